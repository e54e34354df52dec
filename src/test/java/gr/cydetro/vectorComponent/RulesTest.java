package gr.cydetro.vectorComponent;

import static org.junit.Assert.assertEquals;

import gr.cydetro.math.linalg.Rot;
import gr.cydetro.math.linalg.Vec3d;
import gr.cydetro.vectorComponent.event.GyroscopeStatusChangedEvent;

import org.junit.Test;

/**
 * The rules that the jobs rest on: the event's angles, and the label rotation.
 */
public class RulesTest {

	private static final double EPS = 1e-12;

	@Test
	public void eventAnglesComeFromTheVectorsAndAZeroViewStaysZero() {
		GyroscopeStatusChangedEvent e = new GyroscopeStatusChangedEvent(this, 0, new Vec3d(0, 2, -2),
				new Vec3d());
		assertEquals(-Math.PI / 2, e.getAzimuth(), EPS);
		assertEquals(Math.PI / 4, e.getHeight(), EPS);
		assertEquals(new Vec3d(), e.getViewDirection());
		assertEquals(0, e.getViewAzimuth(), 0);
		assertEquals(0, e.getViewHeight(), 0);
	}

	@Test
	public void labelRotationTurnsByAzimuthFirstThenHeight() {
		// As Gyroscope.rotateVector composes it for the E W N S labels.
		Rot azimuthRot = new Rot(Vec3d.Y_AXIS, Math.PI / 2);
		Rot heightRot = new Rot(Vec3d.X_AXIS, Math.PI / 2);
		Rot r = new Rot();
		r.set(heightRot.times(azimuthRot));
		assertEquals(new Vec3d(0, 0, -1), azimuthRot.rotateVector(new Vec3d(1, 0, 0)));
		assertEquals(new Vec3d(0, 1, 0), r.rotateVector(new Vec3d(1, 0, 0)));
	}
}
