package gr.cydetro.math.linalg;

/**
 * A rotation in 3D, kept as a 3x3 matrix.
 */
public class Rot {

	private final double[][] m = new double[3][3];

	/** The identity. */
	public Rot() {
		m[0][0] = m[1][1] = m[2][2] = 1;
	}

	/**
	 * A right-handed rotation by angle radians about axis (Rodrigues' formula), as glRotated turns.
	 */
	public Rot(Vec3d axis, double angle) {
		Vec3d u = new Vec3d(axis);
		u.normalize();
		double c = Math.cos(angle), s = Math.sin(angle), t = 1 - c;
		double x = u.x(), y = u.y(), z = u.z();
		m[0][0] = t * x * x + c;     m[0][1] = t * x * y - s * z; m[0][2] = t * x * z + s * y;
		m[1][0] = t * x * y + s * z; m[1][1] = t * y * y + c;     m[1][2] = t * y * z - s * x;
		m[2][0] = t * x * z - s * y; m[2][1] = t * y * z + s * x; m[2][2] = t * z * z + c;
	}

	public void set(Rot r) {
		for (int i = 0; i < 3; i++)
			m[i] = r.m[i].clone();
	}

	/** The composition this·r: r is applied first, then this. */
	public Rot times(Rot r) {
		Rot p = new Rot();
		for (int i = 0; i < 3; i++)
			for (int j = 0; j < 3; j++)
				p.m[i][j] = m[i][0] * r.m[0][j] + m[i][1] * r.m[1][j] + m[i][2] * r.m[2][j];
		return p;
	}

	public Vec3d rotateVector(Vec3d v) {
		double[] r = new double[3];
		for (int i = 0; i < 3; i++)
			r[i] = m[i][0] * v.x() + m[i][1] * v.y() + m[i][2] * v.z();
		return new Vec3d(r[0], r[1], r[2]);
	}
}
