/*
 * Holds the eye position, look-at target, up vector, clip distances and pixel size of a
 * perspective view, and turns them into OpenGL state in apply. Setters only store values, and
 * nothing changes on screen until the viewer's next display, which calls apply before any object
 * renders; reshape feeds setViewSize.
 */
package gr.cydetro.viewer3d;

import gr.cydetro.math.linalg.Vec3d;

import javax.media.opengl.GL;
import javax.media.opengl.glu.GLU;

/**
 * A perspective camera; its viewer keeps the view size current and applies it before each frame.
 */
public class Camera {

	/**
	 * Vertical field of view in degrees, the unit gluPerspective takes.
	 */
	private static final double FIELD_OF_VIEW = 45;

	private final Vec3d position = new Vec3d(0, 0, 1);
	private final Vec3d target = new Vec3d();
	private final Vec3d up = new Vec3d(Vec3d.Y_AXIS);
	private double nearClip = 1, farClip = 1000;
	private int viewWidth = 1, viewHeight = 1;

	public void setPosition(Vec3d position) {
		this.position.set(position);
	}

	public void setNearClip(double nearClip) {
		this.nearClip = nearClip;
	}

	public void setFarClip(double farClip) {
		this.farClip = farClip;
	}

	public void lookAt(Vec3d target, Vec3d up) {
		this.target.set(target);
		this.up.set(up);
	}

	public double aspectRatio() {
		return viewWidth / (double) viewHeight;
	}

	public int getViewWidth() {
		return viewWidth;
	}

	public int getViewHeight() {
		return viewHeight;
	}

	void setViewSize(int width, int height) {
		viewWidth = width;
		// Height is kept at least 1 so aspectRatio never divides by zero; a 640 by 0 view gives a
		// ratio of 640.
		viewHeight = Math.max(height, 1);
	}

	/** Sets the viewport, the projection and the modelview for this camera. */
	void apply(GL gl, GLU glu) {
		gl.glViewport(0, 0, viewWidth, viewHeight);
		gl.glMatrixMode(GL.GL_PROJECTION);
		gl.glLoadIdentity();
		glu.gluPerspective(FIELD_OF_VIEW, aspectRatio(), nearClip, farClip);
		gl.glMatrixMode(GL.GL_MODELVIEW);
		gl.glLoadIdentity();
		glu.gluLookAt(position.x(), position.y(), position.z(), target.x(), target.y(), target.z(),
				up.x(), up.y(), up.z());
	}
}
