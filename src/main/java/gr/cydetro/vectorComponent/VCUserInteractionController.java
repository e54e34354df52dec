/*
 * Turns mouse drags into gyroscope angle changes: a left drag turns the vector, a right drag turns
 * the view when gyroscope.vc reports isSViewEnabled. Each drag is measured in pixels from the last
 * recorded mouse position, so mouseMoved and mouseDragged both keep that position current.
 */
package gr.cydetro.vectorComponent;

import gr.cydetro.math.linalg.MathUtils;
import gr.cydetro.viewer3d.UserInteractionController;

import java.awt.Point;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

public class VCUserInteractionController extends UserInteractionController {

	private Gyroscope gyroscope;

	private Point mouseLocation = new Point();

	VCUserInteractionController(Gyroscope gyroscope) {
		this.gyroscope = gyroscope;
	}

	@Override
	public void keyPressed(KeyEvent e) {

	}

	@Override
	public Point getMouseLocation() {
		return null;
	}

	@Override
	public void mouseMoved(MouseEvent e) {

		this.mouseLocation.setLocation(e.getX(), e.getY());
	}

	@Override
	public void mouseDragged(MouseEvent e) {

		double azimuthDeg = MathUtils.rad2dec(gyroscope.getAzimuthAngle());
		double heightDeg = MathUtils.rad2dec(gyroscope.getHeightAngle());

		if (SwingUtilities.isLeftMouseButton(e)) {

			// One pixel counts as one degree; a drag from x=100 to x=110 adds 10 degrees of
			// azimuth.
			azimuthDeg += e.getX() - mouseLocation.getX();
			heightDeg += e.getY() - mouseLocation.getY();

			// Height is clamped to [-90, 90] so it stops at the poles.
			if (heightDeg > 90)
				heightDeg = 90;
			if (heightDeg < -90)
				heightDeg = -90;

			// Java's % keeps the dividend's sign, so 370 becomes 10 and -370 becomes -10.
			azimuthDeg %= 360;

			gyroscope.setAngles(MathUtils.dec2rad(azimuthDeg), MathUtils
					.dec2rad(heightDeg));
		} else if (SwingUtilities.isRightMouseButton(e)) {

			if (gyroscope.vc.isSViewEnabled()) {
				double viewAzimuthDeg = MathUtils.rad2dec(gyroscope
						.getViewAzimuthAngle());
				double viewHeightDeg = MathUtils.rad2dec(gyroscope
						.getViewHeightAngle());

				viewAzimuthDeg += e.getX() - mouseLocation.getX();
				viewHeightDeg += e.getY() - mouseLocation.getY();

				if (viewHeightDeg > 90)
					viewHeightDeg = 90;
				if (viewHeightDeg < -90)
					viewHeightDeg = -90;

				viewAzimuthDeg %= 360;

				gyroscope.setViewAngles(MathUtils.dec2rad(viewAzimuthDeg),
						MathUtils.dec2rad(viewHeightDeg));

				gyroscope.renderStateChanged();
			}
		}
		// Without this, the next drag's delta would be measured from an older point and jump.
		this.mouseLocation.setLocation(e.getX(), e.getY());
	}

}
