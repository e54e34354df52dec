package gr.cydetro.vectorComponent;

import gr.cydetro.math.linalg.Vec3d;
import gr.cydetro.vectorComponent.event.GyroscopeStatusChangedEventMulticaster;
import gr.cydetro.vectorComponent.event.GyroscopeStatusChangedListener;
import gr.cydetro.viewer3d.Viewer3D;

import java.awt.BorderLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 * VectorComponent is a panel component.
 * 
 * <p>A gyroscope that allows the user to view or change the direction of
 * a vector.</p> 
 * 
 * <p>The constructor creates a 3D "Universe" (Viewer3D) in which 
 * {@link Gyroscope} is added as a {@link gr.cydetro.viewer3d.Object3D}.</p>  
 * 
 * <p>The user may drag with the left mouse button to define a new direction for the vector. 
 * Also, the {@link #setDirection(double, double)} method allows the direction to be set programatically.</p>
 * 
 * <p>This direction can be retrieved using {@link #getDirection()}.</p>
 * 
 * <p>{@link #addDirectionChangedListener(GyroscopeStatusChangedListener)} allows one to add
 * an implemented  {@link GyroscopeStatusChangedListener} in order 
 * to receive notifications from this cponent regarding direction changes.</p>
 * 
 * <p> For debugging purposes the main method makes it possible to show this 
 * component as a stand alone applicaton</p> 
 *
 */

public class VectorComponent extends JPanel {

	private static final long serialVersionUID = -8417781769472903868L;

	/** The 3D Object added to the 3D "Universe". */
	private final Gyroscope gyroscope;
	
	private boolean viewEnabled = true;

	/** 
	 * A multicaster that allows listeners for this component's state changes to
	 * be notified from different parts of the program.
	 */
	GyroscopeStatusChangedEventMulticaster directionChangedListener = 
		new GyroscopeStatusChangedEventMulticaster();

	/** 
	 * Creates a new {@link VectorComponent} panel. The {@link Gyroscope} is
	 * added to this panel as part of a 3D {@link Viewer3D} "Universe".  
	 */
	public VectorComponent() {

		this.setLayout(new BorderLayout());

		Viewer3D viewer3d = new Viewer3D();
		// The camera sits 10000 units along -X looking at the origin, well inside the 10..100000
		// clip range.
		viewer3d.getActiveCamera().setPosition(new Vec3d(-10000,0,0));
		viewer3d.getActiveCamera().setNearClip(10);
		viewer3d.getActiveCamera().setFarClip( 100000);
		viewer3d.getActiveCamera().lookAt(new Vec3d(0,0,0),Vec3d.Y_AXIS);
		// The Gyroscope keeps a back reference to this panel for its view-enabled state.
		gyroscope = new Gyroscope(this);		
		viewer3d.addObject3D(gyroscope);
				
		this.add(viewer3d, BorderLayout.CENTER);
		
		VCUserInteractionController  controller = new VCUserInteractionController(gyroscope);
		viewer3d.installUserInteractionController(controller);
		
	}

	public void addDirectionChangedListener(GyroscopeStatusChangedListener l){
		// The multicaster is set at construction, so this check only matters if the field is later
		// reassigned.
		if (directionChangedListener != null) {
			directionChangedListener.add(l);
		}
	}

	public void removeDirectionChanged(GyroscopeStatusChangedListener l){
		if (directionChangedListener != null) {
			directionChangedListener.remove(l);
		}
	}
	
	public void setDirection(Vec3d direction) {
		
		// The argument is copied before normalizing so the caller's vector is left unchanged.
		Vec3d norm = new Vec3d(direction);
		norm.normalize();
		this.gyroscope.setVector(norm);
	}

	public Vec3d getDirection() {
		// The returned vector is a normalized copy; changing it does not affect the gyroscope.
		Vec3d norm = new Vec3d(gyroscope.getVector());
		norm.normalize();
		return norm;
	}

	public void setDirectionLabelsVisible(boolean visible) {
		this.gyroscope.setDirectionLabelsVisible(visible);
	}
	
	/**
	 * Sets the direction of the vector represented by
	 * the axis pointer from the {@link Gyroscope} Object3D, given
	 * as an azimuth angle and a height angle.
	 * 
	 * @param azimuth the angle
	 * @param height the height
	 */
	public void setDirection(double azimuth, double height) {
		// Angles are passed in radians, matching what getAzimuthAngle and getHeightAngle return.
		this.gyroscope.setAngles(azimuth, height);
	}

	
	public double getAzimuthAngle() {
		return gyroscope.getAzimuthAngle();
	}
	
	public double getHeightAngle() {
		return this.gyroscope.getHeightAngle();
	}
	
	public void setViewDirection(double azimuth, double height) {
		this.gyroscope.setViewAngles(azimuth, height);
		// A render state change is signalled so the new view angles are redrawn.
		this.gyroscope.renderStateChanged();
	}
	
	public double getViewAzimuthAngle() {
		return gyroscope.getViewAzimuthAngle();
	}
	
	public double getViewHeightAngle() {
		return this.gyroscope.getViewHeightAngle();
	}

	
	public void setSViewEnabled(boolean b) {
		this.viewEnabled = b;
		// Toggling the view also triggers a redraw, and right-button drags check this flag.
		this.gyroscope.renderStateChanged();
	}

	public boolean isSViewEnabled() {
		return this.viewEnabled ;
	}
	
	
	/**
	 * main method used in order to test this class in a stand-alone frame
	 *
	 * @param args unused
	 */
	public static void main(String [] args)
	{
		VectorComponent vc = new VectorComponent();
		
		JFrame f = new JFrame("VectorComponent");
		f.setContentPane(vc);
		f.setSize(400, 400);
		f.setVisible(true);
		f.addWindowListener(new WindowAdapter(){
			// Closing the test frame ends the whole JVM.
			public void windowClosing(WindowEvent e) {System.exit(0);}
			});
	}

	
}
