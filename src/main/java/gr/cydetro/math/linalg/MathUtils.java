package gr.cydetro.math.linalg;

public final class MathUtils {

	private MathUtils() {
	}

	/** Radians to decimal degrees. */
	public static double rad2dec(double rad) {
		return Math.toDegrees(rad);
	}

	/** Decimal degrees to radians. */
	public static double dec2rad(double dec) {
		return Math.toRadians(dec);
	}

	/** 2 to the power n, for n from 0 to 30. */
	public static int power2(int n) {
		return 1 << n;
	}
}
