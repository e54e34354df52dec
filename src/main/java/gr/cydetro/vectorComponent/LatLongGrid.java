package gr.cydetro.vectorComponent;

import gr.cydetro.math.geog.GeographicUtils;
import gr.cydetro.math.linalg.MathUtils;
import gr.cydetro.math.linalg.Vec3i;

import java.awt.Font;
import java.awt.FontMetrics;

import javax.media.opengl.GL;
import javax.swing.JLabel;

/**
 * Creates a transparent sphere that contains a lat/long grid 
 */
public class LatLongGrid {

	/** The radius. */
	private double radius = 1.0;

	/** The circle display list. */
	private int circleDisplayList = -1;

	private int baseDisplayList = -1;
	private int customLineDisplayList = -1; //opaque circle for the equator and one meridian
	/** The scale. */
	private double scale;

	/** The arcs display lists. */
	private int[] arcsDisplayLists;

	/** The initialized. */
	private boolean initialized = false;

	/**
	 * Metrics of the font used for the lat/lon labels.
	 */
	private FontMetrics fontMetrics;

	/**
	 * Instantiates a new lat long grid.
	 */
	public LatLongGrid() {
		radius = 1.0;
	}

	/**
	 * Initialize.
	 * 
	 * @param gl
	 *            the gl
	 * @param levels
	 *            the levels
	 */
	private void initialize(GL gl, int levels) {

		// Metrics are taken from a throwaway JLabel so no on-screen component is needed to measure
		// label text.
		Font font = new Font("Helvetica", Font.PLAIN, 11);
		fontMetrics = new JLabel().getFontMetrics(font);

		arcsDisplayLists = new int[levels];
		int cnt = 300;
		for (int i = 0; i < levels; i++) {
			// Arc span halves with each level: level 0 covers PI over 300 segments, level 8 covers
			// PI/256, so finer levels draw shorter arcs with the same segment count.
			double theta = Math.PI / MathUtils.power2(i) / cnt;
			arcsDisplayLists[i] = gl.glGenLists(1);
			gl.glNewList(arcsDisplayLists[i], GL.GL_COMPILE);
			gl.glPushMatrix();
			gl.glDisable(GL.GL_TEXTURE_2D);
			gl.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
			gl.glBegin(GL.GL_LINES);
			// k runs from -149 to 149, so the arc is centred on angle 0 in the XZ plane and each
			// segment joins angle (k-1)*theta to k*theta.
			for (int k = -cnt / 2 + 1; k < cnt / 2; k++) {
				gl.glVertex3d(Math.cos((k - 1) * theta), 0, Math
						.sin((k - 1)
						* theta));
				gl.glVertex3d(Math.cos(k * theta), 0, Math.sin(k * theta));
			}
			gl.glEnd();
			gl.glPopMatrix();
			gl.glEndList();
		}

		initialized = true;
	}

	/**
	 * Render.
	 * 
	 * @param gl
	 *            the gl
	 */
	public void render(GL gl) {
		gl.glMatrixMode(GL.GL_MODELVIEW);
		gl.glPushMatrix();
		// All attributes are pushed here and popped before return, so state set below does not
		// leak to the caller.
		gl.glPushAttrib(GL.GL_ALL_ATTRIB_BITS);
		int levels = 9;
		if (!initialized) {
			this.initialize(gl, levels);
		}
		gl.glEnable(GL.GL_LINE_SMOOTH);
		gl.glEnable(GL.GL_BLEND);
		gl.glBlendFunc(GL.GL_SRC_ALPHA, GL.GL_ONE_MINUS_SRC_ALPHA);
		gl.glHint(GL.GL_LINE_SMOOTH_HINT, GL.GL_NICEST);
		gl.glLineWidth(0.5f);

		this.renderBaseGrid(gl);

		gl.glPopAttrib();
		gl.glMatrixMode(GL.GL_MODELVIEW);
		gl.glPopMatrix();
	}

	/**
	 * @param gl
	 */
	public void renderBaseGrid(GL gl) {

		int cnt = 300;
		// 300 segments of 2*PI/300 each; the loop draws segments 0..298 and the closing pair below
		// adds the last one back to (1,0,0).
		double theta = 2 * Math.PI / cnt;

		// Each display list is compiled once and reused; -1 marks "not yet generated", so these
		// need a current GL context on first call.
		if (circleDisplayList == -1) {

			circleDisplayList = gl.glGenLists(1);
			gl.glNewList(circleDisplayList, GL.GL_COMPILE);
			gl.glDisable(GL.GL_TEXTURE_2D);

			gl.glColor4f(1.0f, 1.0f, 1.0f, 0.8f);
			gl.glBegin(GL.GL_LINES);
			for (int i = 1; i < cnt; i++) {
				gl.glVertex3d(Math.cos((i - 1) * theta), 0, Math.sin((i - 1)
						* theta));
				gl.glVertex3d(Math.cos(i * theta), 0, Math.sin(i * theta));
			}

			//complete the circle
			gl.glVertex3d(Math.cos((cnt - 1) * theta), 0, Math.sin((cnt - 1)
					* theta));
			gl.glVertex3d(1, 0, 0);

			gl.glEnd();
			gl.glEndList();
		}

		if (customLineDisplayList == -1) {

			customLineDisplayList = gl.glGenLists(1);
			gl.glNewList(customLineDisplayList, GL.GL_COMPILE);
			gl.glDisable(GL.GL_TEXTURE_2D);

			gl.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
			gl.glBegin(GL.GL_LINES);
			for (int i = 1; i < cnt; i++) {
				gl.glVertex3d(Math.cos((i - 1) * theta), 0, Math.sin((i - 1)
						* theta));
				gl.glVertex3d(Math.cos(i * theta), 0, Math.sin(i * theta));
			}

			//complete the circle
			gl.glVertex3d(Math.cos((cnt - 1) * theta), 0, Math.sin((cnt - 1)
					* theta));
			gl.glVertex3d(1, 0, 0);

			gl.glEnd();
			gl.glEndList();
		}

		// On the first call the list is compiled (GL_COMPILE) and then called, so the base grid
		// appears from the first call on.
		if (baseDisplayList == -1) {

			baseDisplayList = gl.glGenLists(1);
			gl.glNewList(baseDisplayList, GL.GL_COMPILE);

			gl.glPushAttrib(GL.GL_ALL_ATTRIB_BITS);
			gl.glPushMatrix();

			gl.glEnable(GL.GL_LINE_SMOOTH);
			gl.glEnable(GL.GL_BLEND);
			gl.glBlendFunc(GL.GL_SRC_ALPHA, GL.GL_ONE_MINUS_SRC_ALPHA);
			gl.glHint(GL.GL_LINE_SMOOTH_HINT, GL.GL_NICEST);
			gl.glLineWidth(1.0f);

			//render parallels
			for (int lat = -90; lat <= 90; lat += 30) {
				// A unit circle scaled by cos(lat) and lifted by sin(lat) lies on the unit sphere;
				// at lat = +-90 the scale is 0 and the circle collapses to a pole point.
				double scaleFactor = Math.cos(MathUtils.dec2rad(lat));
				double height = Math.sin(MathUtils.dec2rad(lat));

				gl.glPushMatrix();
				gl.glTranslated(0, height, 0);
				gl.glScaled(scaleFactor, 1, scaleFactor);

				// The equator uses the opaque list; the other parallels use the 0.8 alpha list.
				if (lat == 0)
					gl.glCallList(customLineDisplayList);
				else
					gl.glCallList(circleDisplayList);

				gl.glPopMatrix();
			}

			//clip region
			gl.glClipPlane(GL.GL_CLIP_PLANE1, new double[] { 0, -1, 0,
					radius * 0.99 }, 0);
			gl.glEnable(GL.GL_CLIP_PLANE1);
			gl.glClipPlane(GL.GL_CLIP_PLANE2, new double[] { 0, 1, 0,
					radius * 0.99 }, 0);
			gl.glEnable(GL.GL_CLIP_PLANE2);

			//render meridians
			for (int lon = -180; lon < 0; lon += 30) {

				gl.glPushMatrix();
				// Rotating the XZ circle 90 degrees about Z stands it upright through the poles
				// before turning it to its longitude.
				gl.glRotated(90, 0, 0, 1);
				gl.glRotated(lon, 1, 0, 0);

				// -90 selects the one meridian drawn with the opaque list.
				if (lon == -90)
					gl.glCallList(customLineDisplayList);
				else
					gl.glCallList(circleDisplayList);

				gl.glPopMatrix();
			}

			gl.glDisable(GL.GL_CLIP_PLANE1);
			gl.glDisable(GL.GL_CLIP_PLANE2);

			gl.glPopMatrix();
			gl.glPopAttrib();

			gl.glEndList();
		}
		gl.glCallList(baseDisplayList);
	}

	/**
	 * Gets the level.
	 * 
	 * @param distanceFromSurface
	 *            the distance from surface
	 * 
	 * @return the level
	 */
	private int getLevel(double distanceFromSurface) {
		int level = 0;
		double height = 1.6e7;
		double bias = 0.75;
		// Halves height from 1.6e7 until distance exceeds 0.75*height; e.g. distance 5e6 fails at
		// height 1.6e7 and 8e6 and passes at 4e6 (limit 3e6), giving level 2.
		while ((distanceFromSurface > bias * height) == false) {
			level++;
			// Guards against an endless loop for distances of zero or below: once height
			// underflows to negligible, level 0 is returned.
			if ((height + 1.0) == 1.0)
				return 0;
			height = height / 2;
		}
		return level;
	}

	/**
	 * Gets the longitudal angle string representation.
	 * 
	 * @param angle
	 *            the angle
	 * 
	 * @return the longitudal angle string representation
	 */
	private String getLongitudalAngleStringRepresentation(double angle) {
		Vec3i degDMS = GeographicUtils.decimalTodms(angle);
		// Positive angles get one hemisphere letter, negative ones the other; zero returns before
		// any letter is added.
		String hemisphereIndicator = angle > 0 ? "\u0391" : "\u0394";
		String s = "" + Math.abs(degDMS.x()) + "°";
		if (angle == 0) {
			return s;
		}
		// Minutes and seconds are shown only when non-zero; seconds force minutes to be shown even
		// when they are zero.
		if ((degDMS.y() == 0) && (degDMS.z() == 0)) {
			s += hemisphereIndicator;
		} else if (degDMS.z() == 0) {
			s += "" + Math.abs(degDMS.y()) + "'" + hemisphereIndicator;
		} else {
			s += "" + Math.abs(degDMS.y()) + "'" + Math.abs(degDMS.z()) + "\""
					+ hemisphereIndicator;
		}
		return s;
	}

	/**
	 * Gets the latitudal angle string representation.
	 * 
	 * @param angle
	 *            the angle
	 * 
	 * @return the latitudal angle string representation
	 */
	private String getLatitudalAngleStringRepresentation(double angle) {
		// Values beyond +-90 are folded: 100 becomes 90 - 10 = 80, -100 becomes -90 + 10 = -80.
		if (Math.abs(angle) > 90) {
			angle = Math.copySign(90.0, angle) - (angle % 90);
		}
		Vec3i degDMS = GeographicUtils.decimalTodms(angle);
		String hemisphereIndicator = angle > 0 ? "\u0392" : "\u039d";
		String s = "" + Math.abs(degDMS.x()) + "°";
		if (angle == 0) {
			return s;
		}
		if ((degDMS.y() == 0) && (degDMS.z() == 0)) {
			s += hemisphereIndicator;
		} else if (degDMS.z() == 0) {
			s += "" + Math.abs(degDMS.y()) + "'" + hemisphereIndicator;
		} else {
			s += "" + Math.abs(degDMS.y()) + "'" + Math.abs(degDMS.z()) + "\""
					+ hemisphereIndicator;
		}
		return s;
	}
}
