/*
 * Stand-in for JOGL 1.1's javax.media.opengl.GLAutoDrawable, as far as this project uses it; the
 * stand-in GLCanvas hands one to its listeners over JOGL 2.6.0's drawable.
 */
package javax.media.opengl;

public interface GLAutoDrawable {

	GL getGL();
}
