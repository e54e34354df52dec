package gr.cydetro.viewer3d;

import javax.media.opengl.GL;

/**
 * What an {@link Object3D} draws with in one frame.
 */
public class GLHandle {

	private final GL gl;
	private final Camera camera;

	GLHandle(GL gl, Camera camera) {
		this.gl = gl;
		this.camera = camera;
	}

	public GL getGL() {
		return gl;
	}

	public Camera getCamera() {
		return camera;
	}
}
