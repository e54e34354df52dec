package gr.cydetro.math.linalg;

/**
 * An immutable 3D vector of ints.
 */
public class Vec3i {

	private final int x, y, z;

	public Vec3i(int x, int y, int z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public int x() {
		return x;
	}

	public int y() {
		return y;
	}

	public int z() {
		return z;
	}
}
