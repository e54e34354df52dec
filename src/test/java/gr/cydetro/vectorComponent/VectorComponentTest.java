/*
 * Drives the open VectorComponent window with dispatched mouse events and its public setters, then
 * checks angles, direction vectors, recorded gyroscope events and screen pixels. start opens the
 * window once and finds the panel and its GL canvas, and every test shares that panel, so state
 * one test leaves carries into the next. Drawing checks poll Robot screen captures for pixels that
 * pass loose colour thresholds.
 */
package gr.cydetro.vectorComponent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import gr.cydetro.math.linalg.Vec3d;
import gr.cydetro.vectorComponent.event.GyroscopeStatusChangedAdapter;
import gr.cydetro.vectorComponent.event.GyroscopeStatusChangedEvent;
import gr.cydetro.vectorComponent.event.GyroscopeStatusChangedListener;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;
import java.util.function.IntPredicate;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * The jobs of the panel, run on the window that VectorComponent.main opens (under Xvfb). The
 * names run in order, so that the left-drag test starts from the gyroscope's start angles.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class VectorComponentTest {

	private static final double EPS = 1e-9;
	private static VectorComponent vector;
	private static Component canvas;
	private static Robot robot;

	/**
	 * Instance fields, so JUnit 4 gives every test method empty lists and its own recorder, which
	 * listen adds.
	 */
	private final List<GyroscopeStatusChangedEvent> directionEvents = new ArrayList<>();
	private final List<GyroscopeStatusChangedEvent> viewEvents = new ArrayList<>();
	private final GyroscopeStatusChangedListener recorder = new GyroscopeStatusChangedListener() {
		public void directionChanged(GyroscopeStatusChangedEvent e) {
			directionEvents.add(e);
		}

		public void viewDirectionChanged(GyroscopeStatusChangedEvent e) {
			viewEvents.add(e);
		}
	};

	@BeforeClass
	public static void start() throws Exception {
		// main opens the window; the loop keeps the content pane of the frame titled
		// VectorComponent, and if none matches, vector stays null and the next line throws a
		// NullPointerException.
		VectorComponent.main(new String[0]);
		for (Frame frame : Frame.getFrames())
			if ("VectorComponent".equals(frame.getTitle()))
				vector = (VectorComponent) ((JFrame) frame).getContentPane();
		// The panel's first child is a container whose first child is the GL canvas; drag sends
		// its mouse events straight to it.
		canvas = ((Container) vector.getComponent(0)).getComponent(0);
		robot = new Robot();
	}

	@Before
	public void listen() {
		vector.addDirectionChangedListener(recorder);
	}

	@Test
	public void a_leftDragTurnsDirectionOneDegreeAPixelWithHeightHeld() throws Exception {
		double azimuth = vector.getAzimuthAngle(), height = vector.getHeightAngle();
		// Three pixels right and five down must add 3 and 5 degrees, one per pixel, with a single
		// direction event for the move and drag together.
		drag(InputEvent.BUTTON1_DOWN_MASK, 3, 5);
		assertEquals(azimuth + Math.toRadians(3), vector.getAzimuthAngle(), EPS);
		assertEquals(height + Math.toRadians(5), vector.getHeightAngle(), EPS);
		assertEquals(1, directionEvents.size());
		// A 500-pixel drag would add 500 degrees; the height must stop at exactly pi/2.
		drag(InputEvent.BUTTON1_DOWN_MASK, 0, 500);
		assertEquals(Math.PI / 2, vector.getHeightAngle(), EPS);
	}

	@Test
	public void b_rightDragTurnsViewOnlyWhileEnabled() throws Exception {
		vector.setViewDirection(0, 0);
		assertTrue(vector.isSViewEnabled());
		drag(InputEvent.BUTTON3_DOWN_MASK, 10, -20);
		assertEquals(Math.toRadians(10), vector.getViewAzimuthAngle(), EPS);
		assertEquals(Math.toRadians(-20), vector.getViewHeightAngle(), EPS);
		// The test expects two view events: one from setViewDirection(0, 0) and one from the drag.
		assertEquals(2, viewEvents.size());

		vector.setSViewEnabled(false);
		assertFalse(vector.isSViewEnabled());
		// With the view disabled, this drag must leave the view azimuth at 10 degrees and fire no
		// event.
		drag(InputEvent.BUTTON3_DOWN_MASK, 30, 30);
		vector.setSViewEnabled(true);
		assertEquals(Math.toRadians(10), vector.getViewAzimuthAngle(), EPS);
		assertEquals(2, viewEvents.size());
	}

	@Test
	public void c_setDirectionTakesAndGivesNormalizedCopies() {
		Vec3d direction = new Vec3d(2, 0, 2);
		vector.setDirection(direction);
		// Setting an equal direction twice must fire one event only, and the caller's vector must
		// stay (2, 0, 2), not normalized in place.
		vector.setDirection(direction);
		assertEquals(new Vec3d(2, 0, 2), direction);
		assertEquals(1, directionEvents.size());
		Vec3d got = vector.getDirection();
		// (2, 0, 2) has length sqrt(8), so each nonzero part becomes 2/sqrt(8) = sqrt(0.5);
		// changing the returned vector must leave the panel at azimuth pi/4 and height 0.
		assertEquals(new Vec3d(Math.sqrt(0.5), 0, Math.sqrt(0.5)), got);
		got.set(0, 1, 0);
		assertEquals(Math.PI / 4, vector.getAzimuthAngle(), EPS);
		assertEquals(0, vector.getHeightAngle(), EPS);

		Gyroscope gyroscope = new Gyroscope(vector);
		Vec3d changed = gyroscope.getVector();
		changed.set(0, 1, 0);
		// The same Vec3d is passed twice with new contents; height 0 after the second call shows
		// the gyroscope compares against its own copy, not the caller's object.
		gyroscope.setVector(changed);
		changed.set(1, 0, 0);
		gyroscope.setVector(changed);
		assertEquals(0, gyroscope.getHeightAngle(), EPS);
	}

	@Test
	public void d_setDirectionByAnglesInRadians() {
		// An azimuth of 2 pi plus 0.3 must come back as 0.3; the vector has y = sin(height), with
		// x and z split by the cosine and sine of the azimuth.
		vector.setDirection(2 * Math.PI + 0.3, -0.2);
		assertEquals(0.3, vector.getAzimuthAngle(), EPS);
		assertEquals(-0.2, vector.getHeightAngle(), EPS);
		assertEquals(new Vec3d(Math.cos(-0.2) * Math.cos(0.3), Math.sin(-0.2),
				Math.cos(-0.2) * Math.sin(0.3)), vector.getDirection());
	}

	@Test
	public void e_setViewDirectionTurnsTheDrawnView() throws Exception {
		vector.setViewDirection(0, 0);
		// A 15-pixel strip at the left edge; red is the label colour, as the h test shows by
		// hiding the labels.
		Rectangle leftEdge = new Rectangle(0, 0, 15, vector.getHeight());
		assertTrue(shows(leftEdge, VectorComponentTest::red, true));
		vector.setViewDirection(0.5, 0.4);
		assertEquals(0.5, vector.getViewAzimuthAngle(), EPS);
		assertEquals(0.4, vector.getViewHeightAngle(), EPS);
		assertTrue(shows(leftEdge, VectorComponentTest::red, false));
		vector.setViewDirection(0, 0);
	}

	@Test
	public void f_listenersAndAdaptersGetEventsUntilRemoved() {
		List<GyroscopeStatusChangedEvent> adapted = new ArrayList<>();
		GyroscopeStatusChangedAdapter adapter = new GyroscopeStatusChangedAdapter() {
			public void directionChanged(GyroscopeStatusChangedEvent e) {
				adapted.add(e);
			}
		};
		vector.addDirectionChangedListener(adapter);
		// View azimuth pi/2 with height 0 gives view direction (cos 0 cos pi/2, sin 0, cos 0 sin
		// pi/2) = (0, 0, 1); the adapter overrides only directionChanged, so this view change adds
		// nothing to it.
		vector.setViewDirection(Math.PI / 2, 0);
		vector.setDirection(new Vec3d(1, 1, 0));
		assertEquals(1, adapted.size());
		GyroscopeStatusChangedEvent e = directionEvents.get(0);
		assertEquals(new Vec3d(Math.sqrt(0.5), Math.sqrt(0.5), 0), e.getDirection());
		// (1, 1, 0) normalizes to (sqrt 0.5, sqrt 0.5, 0): z = 0 gives azimuth 0 and y = sqrt 0.5
		// gives height pi/4.
		assertEquals(0, e.getAzimuth(), EPS);
		assertEquals(Math.PI / 4, e.getHeight(), EPS);
		assertEquals(new Vec3d(0, 0, 1), e.getViewDirection());
		assertEquals(Math.PI / 2, e.getViewAzimuth(), EPS);
		assertEquals(0, e.getViewHeight(), EPS);

		vector.removeDirectionChanged(adapter);
		vector.removeDirectionChanged(recorder);
		vector.setDirection(new Vec3d(0, 0, 1));
		assertEquals(1, adapted.size());
		assertEquals(1, directionEvents.size());
		vector.setViewDirection(0, 0);
	}

	@Test
	public void g_startDrawsSphereHalvesAndLabels() throws Exception {
		int w = vector.getWidth(), h = vector.getHeight();
		assertTrue(shows(new Rectangle(0, 0, w, h / 2), VectorComponentTest::blue, true));
		assertTrue(shows(new Rectangle(0, h / 2, w, h / 2), VectorComponentTest::gold, true));
		assertTrue(shows(new Rectangle(0, 0, w, h), VectorComponentTest::red, true));
	}

	@Test
	public void h_directionLabelsHideAndShow() throws Exception {
		Rectangle all = new Rectangle(0, 0, vector.getWidth(), vector.getHeight());
		vector.setDirectionLabelsVisible(false);
		assertTrue(shows(all, VectorComponentTest::red, false));
		vector.setDirectionLabelsVisible(true);
		assertTrue(shows(all, VectorComponentTest::red, true));
	}

	/** A mouse move, then a drag by (dx, dy) with the given button down, as AWT delivers them. */
	private static void drag(int buttonMask, int dx, int dy) throws Exception {
		// invokeAndWait runs the dispatch on the event thread and returns after the listeners ran,
		// so the caller's asserts see the result; the move at (100, 100) is the point the drag's
		// offset counts from.
		SwingUtilities.invokeAndWait(() -> {
			long now = System.currentTimeMillis();
			canvas.dispatchEvent(new MouseEvent(canvas, MouseEvent.MOUSE_MOVED, now, 0, 100, 100, 0, false));
			canvas.dispatchEvent(new MouseEvent(canvas, MouseEvent.MOUSE_DRAGGED, now, buttonMask,
					100 + dx, 100 + dy, 0, false));
		});
	}

	/**
	 * Waits up to ten seconds until the panel's area on screen shows, or no longer shows, a pixel
	 * that passes the test.
	 */
	private static boolean shows(Rectangle area, IntPredicate test, boolean shown) throws Exception {
		// 100 captures with a 100 ms pause after each miss; a repaint that a setter asks for runs
		// later, so a single capture could still see the old frame.
		for (int i = 0; i < 100; i++) {
			Rectangle r = new Rectangle(area);
			r.translate(vector.getLocationOnScreen().x, vector.getLocationOnScreen().y);
			BufferedImage image = robot.createScreenCapture(r);
			boolean found = false;
			for (int y = 0; y < image.getHeight() && !found; y++)
				for (int x = 0; x < image.getWidth() && !found; x++)
					found = test.test(image.getRGB(x, y));
			if (found == shown)
				return true;
			Thread.sleep(100);
		}
		return false;
	}

	private static boolean red(int rgb) {
		return r(rgb) > 200 && g(rgb) < 90 && b(rgb) < 90;
	}

	private static boolean blue(int rgb) {
		return b(rgb) > 200 && b(rgb) - r(rgb) > 60 && b(rgb) - g(rgb) > 60;
	}

	private static boolean gold(int rgb) {
		// Red above 120 and both red and green clearly above blue: (230, 180, 40) passes, as 230 >
		// 120, 190 > 40 and 140 > 30.
		return r(rgb) > 120 && r(rgb) - b(rgb) > 40 && g(rgb) - b(rgb) > 30;
	}

	private static int r(int rgb) {
		// getRGB packs alpha, red, green and blue from high byte to low; for 0xFFAABBCC this gives
		// 0xAA, and g and b give 0xBB and 0xCC.
		return rgb >> 16 & 0xff;
	}

	private static int g(int rgb) {
		return rgb >> 8 & 0xff;
	}

	private static int b(int rgb) {
		return rgb & 0xff;
	}
}
