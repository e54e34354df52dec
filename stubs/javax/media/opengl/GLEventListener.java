/*
 * Stand-in for JOGL 1.1's javax.media.opengl.GLEventListener, as far as this project uses it;
 * the stand-in GLCanvas calls it from JOGL 2.6.0's listener.
 */
package javax.media.opengl;

public interface GLEventListener {

	void display(GLAutoDrawable drawable);

	void reshape(GLAutoDrawable drawable, int x, int y, int width, int height);
}
