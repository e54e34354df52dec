package gr.cydetro.math.geog;

import gr.cydetro.math.linalg.Vec3i;

public final class GeographicUtils {

	private GeographicUtils() {
	}

	/**
	 * Degrees, minutes and whole seconds (rounded) of a decimal angle; each part carries the
	 * angle's sign.
	 */
	public static Vec3i decimalTodms(double angle) {
		long seconds = Math.round(Math.abs(angle) * 3600);
		int sign = angle < 0 ? -1 : 1;
		return new Vec3i(sign * (int) (seconds / 3600), sign * (int) (seconds % 3600 / 60),
				sign * (int) (seconds % 60));
	}
}
