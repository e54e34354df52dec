/*
 * Stand-in for JOGL 1.1's javax.media.opengl.glu.GLU: the calls this project makes, handed on to
 * JOGL 2.6.0's GLU, which draws into the current GL context.
 */
package javax.media.opengl.glu;

public class GLU {

	private final com.jogamp.opengl.glu.GLU glu = new com.jogamp.opengl.glu.GLU();

	public GLUquadric gluNewQuadric() {
		return new GLUquadric(glu.gluNewQuadric());
	}

	public void gluCylinder(GLUquadric q, double base, double top, double height, int slices, int stacks) {
		glu.gluCylinder(q.quadric, base, top, height, slices, stacks);
	}

	public void gluDisk(GLUquadric q, double inner, double outer, int slices, int loops) {
		glu.gluDisk(q.quadric, inner, outer, slices, loops);
	}

	public void gluPerspective(double fovy, double aspect, double zNear, double zFar) {
		glu.gluPerspective(fovy, aspect, zNear, zFar);
	}

	public void gluLookAt(double eyeX, double eyeY, double eyeZ, double centerX, double centerY,
			double centerZ, double upX, double upY, double upZ) {
		glu.gluLookAt(eyeX, eyeY, eyeZ, centerX, centerY, centerZ, upX, upY, upZ);
	}
}
