/*
 * Stand-in for JOGL 1.1's javax.media.opengl.GL: only the constants and methods this project
 * calls, each handing on to JOGL 2.6.0's GL2 of the drawable being drawn.
 */
package javax.media.opengl;

import com.jogamp.opengl.GL2;

/**
 * JOGL 1.1's GL is an interface covering the whole OpenGL API; this stub is a concrete class with
 * only the listed methods, and its package-private constructor means only code in this package,
 * such as the stub GLCanvas, can make one.
 */
public class GL {

	public static final int GL_ALL_ATTRIB_BITS = GL2.GL_ALL_ATTRIB_BITS;
	public static final int GL_AMBIENT = GL2.GL_AMBIENT;
	public static final int GL_BLEND = GL2.GL_BLEND;
	public static final int GL_CLIP_PLANE1 = GL2.GL_CLIP_PLANE1;
	public static final int GL_CLIP_PLANE2 = GL2.GL_CLIP_PLANE2;
	public static final int GL_CLIP_PLANE3 = GL2.GL_CLIP_PLANE3;
	public static final int GL_COLOR_BUFFER_BIT = GL2.GL_COLOR_BUFFER_BIT;
	public static final int GL_COMPILE = GL2.GL_COMPILE;
	public static final int GL_CULL_FACE = GL2.GL_CULL_FACE;
	public static final int GL_DEPTH_BUFFER_BIT = GL2.GL_DEPTH_BUFFER_BIT;
	public static final int GL_DEPTH_TEST = GL2.GL_DEPTH_TEST;
	public static final int GL_DIFFUSE = GL2.GL_DIFFUSE;
	public static final int GL_EMISSION = GL2.GL_EMISSION;
	public static final int GL_FRONT_AND_BACK = GL2.GL_FRONT_AND_BACK;
	public static final int GL_LIGHT0 = GL2.GL_LIGHT0;
	public static final int GL_LIGHTING = GL2.GL_LIGHTING;
	public static final int GL_LINES = GL2.GL_LINES;
	public static final int GL_LINE_SMOOTH = GL2.GL_LINE_SMOOTH;
	public static final int GL_LINE_SMOOTH_HINT = GL2.GL_LINE_SMOOTH_HINT;
	public static final int GL_MODELVIEW = GL2.GL_MODELVIEW;
	public static final int GL_NICEST = GL2.GL_NICEST;
	public static final int GL_ONE_MINUS_SRC_ALPHA = GL2.GL_ONE_MINUS_SRC_ALPHA;
	public static final int GL_POSITION = GL2.GL_POSITION;
	public static final int GL_PROJECTION = GL2.GL_PROJECTION;
	public static final int GL_SHININESS = GL2.GL_SHININESS;
	public static final int GL_SMOOTH = GL2.GL_SMOOTH;
	public static final int GL_SPECULAR = GL2.GL_SPECULAR;
	public static final int GL_SRC_ALPHA = GL2.GL_SRC_ALPHA;
	public static final int GL_TEXTURE_2D = GL2.GL_TEXTURE_2D;

	private final GL2 gl;

	GL(GL2 gl) {
		this.gl = gl;
	}

	public void glBegin(int mode) { gl.glBegin(mode); }
	public void glBlendFunc(int sfactor, int dfactor) { gl.glBlendFunc(sfactor, dfactor); }
	public void glCallList(int list) { gl.glCallList(list); }
	public void glClear(int mask) { gl.glClear(mask); }
	public void glClearColor(float r, float g, float b, float a) { gl.glClearColor(r, g, b, a); }
	public void glClipPlane(int plane, double[] equation, int offset) { gl.glClipPlane(plane, equation, offset); }
	public void glColor3f(float r, float g, float b) { gl.glColor3f(r, g, b); }
	public void glColor4f(float r, float g, float b, float a) { gl.glColor4f(r, g, b, a); }
	public void glDisable(int cap) { gl.glDisable(cap); }
	public void glEnable(int cap) { gl.glEnable(cap); }
	public void glEnd() { gl.glEnd(); }
	public void glEndList() { gl.glEndList(); }
	public int glGenLists(int range) { return gl.glGenLists(range); }
	public void glHint(int target, int mode) { gl.glHint(target, mode); }
	public void glLightfv(int light, int pname, float[] params, int offset) { gl.glLightfv(light, pname, params, offset); }
	public void glLineWidth(float width) { gl.glLineWidth(width); }
	public void glLoadIdentity() { gl.glLoadIdentity(); }
	public void glMaterialfv(int face, int pname, float[] params, int offset) { gl.glMaterialfv(face, pname, params, offset); }
	public void glMatrixMode(int mode) { gl.glMatrixMode(mode); }
	public void glNewList(int list, int mode) { gl.glNewList(list, mode); }
	public void glOrtho(double l, double r, double b, double t, double n, double f) { gl.glOrtho(l, r, b, t, n, f); }
	public void glPopAttrib() { gl.glPopAttrib(); }
	public void glPopMatrix() { gl.glPopMatrix(); }
	public void glPushAttrib(int mask) { gl.glPushAttrib(mask); }
	public void glPushMatrix() { gl.glPushMatrix(); }
	public void glRotated(double angle, double x, double y, double z) { gl.glRotated(angle, x, y, z); }
	public void glScaled(double x, double y, double z) { gl.glScaled(x, y, z); }
	public void glShadeModel(int mode) { gl.glShadeModel(mode); }
	public void glTranslated(double x, double y, double z) { gl.glTranslated(x, y, z); }
	public void glVertex3d(double x, double y, double z) { gl.glVertex3d(x, y, z); }
	public void glViewport(int x, int y, int width, int height) { gl.glViewport(x, y, width, height); }
}
