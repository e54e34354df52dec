package gr.cydetro.math.linalg;

/**
 * A mutable 3D vector of doubles.
 */
public class Vec3d {

	public static final Vec3d X_AXIS = new Vec3d(1, 0, 0);
	public static final Vec3d Y_AXIS = new Vec3d(0, 1, 0);

	/** Two vectors are equal when no component differs by more than this. */
	private static final double TOLERANCE = 1e-12;

	private double x, y, z;

	public Vec3d() {
	}

	public Vec3d(double x, double y, double z) {
		set(x, y, z);
	}

	public Vec3d(Vec3d v) {
		set(v);
	}

	public double x() {
		return x;
	}

	public double y() {
		return y;
	}

	public double z() {
		return z;
	}

	public void set(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public void set(Vec3d v) {
		set(v.x, v.y, v.z);
	}

	public double length() {
		return Math.sqrt(x * x + y * y + z * z);
	}

	/**
	 * Scales this vector to unit length in place; a zero vector stays zero.
	 */
	public void normalize() {
		double length = length();
		if (length != 0)
			set(x / length, y / length, z / length);
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof Vec3d))
			return false;
		Vec3d v = (Vec3d) o;
		return Math.abs(x - v.x) <= TOLERANCE && Math.abs(y - v.y) <= TOLERANCE
				&& Math.abs(z - v.z) <= TOLERANCE;
	}
}
