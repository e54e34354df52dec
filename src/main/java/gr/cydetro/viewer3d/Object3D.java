package gr.cydetro.viewer3d;

import java.awt.Component;

/**
 * Something a {@link Viewer3D} draws.
 */
public abstract class Object3D {

	/** The canvas of the viewer that holds this object, set by {@link Viewer3D#addObject3D}. */
	Component canvas;

	/**
	 * Draws this object into the frame that the handle gives.
	 */
	public abstract int render(GLHandle handle);

	/**
	 * Tells the viewer that holds this object to redraw.
	 */
	public void renderStateChanged() {
		if (canvas != null)
			canvas.repaint();
	}
}
