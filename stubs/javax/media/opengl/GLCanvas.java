/*
 * Stand-in for JOGL 1.1's javax.media.opengl.GLCanvas: JOGL 2.6.0's AWT GLCanvas with a GL2
 * profile, calling JOGL 1.1 listeners.
 */
package javax.media.opengl;

import com.jogamp.opengl.GLCapabilities;
import com.jogamp.opengl.GLProfile;

public class GLCanvas extends com.jogamp.opengl.awt.GLCanvas {

	private static final long serialVersionUID = 1L;

	public GLCanvas() {
		super(new GLCapabilities(GLProfile.get(GLProfile.GL2)));
	}

	public void addGLEventListener(final GLEventListener listener) {
		addGLEventListener(new com.jogamp.opengl.GLEventListener() {
			// JOGL 1.1's GLCanvas passes init on to its listeners; this stub drops init and
			// dispose and forwards only display and reshape.
			public void init(com.jogamp.opengl.GLAutoDrawable drawable) {
			}

			public void dispose(com.jogamp.opengl.GLAutoDrawable drawable) {
			}

			public void display(com.jogamp.opengl.GLAutoDrawable drawable) {
				listener.display(wrap(drawable));
			}

			public void reshape(com.jogamp.opengl.GLAutoDrawable drawable, int x, int y, int width,
					int height) {
				listener.reshape(wrap(drawable), x, y, width, height);
			}
		});
	}

	private static GLAutoDrawable wrap(com.jogamp.opengl.GLAutoDrawable drawable) {
		final GL gl = new GL(drawable.getGL().getGL2());
		return new GLAutoDrawable() {
			public GL getGL() {
				return gl;
			}
		};
	}
}
