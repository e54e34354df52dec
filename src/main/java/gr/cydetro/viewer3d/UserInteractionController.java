package gr.cydetro.viewer3d;

import java.awt.Point;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;

/**
 * Takes the mouse and key events of a {@link Viewer3D}'s canvas, once installed there; a
 * subclass overrides the callbacks it needs.
 */
public abstract class UserInteractionController extends MouseAdapter implements KeyListener {

	/** Where the mouse was last seen over the canvas. */
	public abstract Point getMouseLocation();

	public void keyPressed(KeyEvent e) {
	}

	public void keyReleased(KeyEvent e) {
	}

	public void keyTyped(KeyEvent e) {
	}
}
