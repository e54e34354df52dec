/*
 * Puts one GL canvas in a Swing panel and acts as its GL listener. On each display the single
 * camera sets the viewport and matrices, then every added object renders, in the order added,
 * through one GLHandle made for that frame; reshape only records the size for the camera's next
 * apply. Adding an object links it to the canvas so its renderStateChanged can ask for a repaint.
 */
package gr.cydetro.viewer3d;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.List;

import javax.media.opengl.GL;
import javax.media.opengl.GLAutoDrawable;
import javax.media.opengl.GLCanvas;
import javax.media.opengl.GLEventListener;
import javax.media.opengl.glu.GLU;
import javax.swing.JPanel;

/**
 * A 3D "Universe": a GL canvas that draws its {@link Object3D}s through its active
 * {@link Camera}.
 */
public class Viewer3D extends JPanel implements GLEventListener {

	private static final long serialVersionUID = 1L;

	private final GLCanvas canvas = new GLCanvas();
	private final Camera camera = new Camera();
	private final GLU glu = new GLU();
	private final List<Object3D> objects = new ArrayList<Object3D>();

	public Viewer3D() {
		setLayout(new BorderLayout());
		canvas.addGLEventListener(this);
		add(canvas, BorderLayout.CENTER);
	}

	public Camera getActiveCamera() {
		return camera;
	}

	public void addObject3D(Object3D object) {
		object.canvas = canvas;
		objects.add(object);
		canvas.repaint();
	}

	/** Registers the controller on the canvas for its mouse, mouse motion and key events. */
	public void installUserInteractionController(UserInteractionController controller) {
		canvas.addMouseListener(controller);
		canvas.addMouseMotionListener(controller);
		canvas.addKeyListener(controller);
	}

	public void display(GLAutoDrawable drawable) {
		GL gl = drawable.getGL();
		// Must come before the objects, since it loads identity into both matrices and would undo
		// any transform set ahead of it.
		camera.apply(gl, glu);
		GLHandle handle = new GLHandle(gl, camera);
		for (Object3D object : objects)
			object.render(handle);
	}

	public void reshape(GLAutoDrawable drawable, int x, int y, int width, int height) {
		camera.setViewSize(width, height);
	}
}
