/*
 * Carries a direction and a view direction with their angles in radians. The constructor stores
 * both vectors, calls normalize on each, then derives an azimuth and a height for each. The
 * getters return those values unchanged.
 */
package gr.cydetro.vectorComponent.event;

import gr.cydetro.math.linalg.Vec3d;

import java.util.EventObject;

public class GyroscopeStatusChangedEvent extends EventObject 
{
	private static final long serialVersionUID = 2206575332733919275L;

	// Event ID
	int eventID;
	
	Vec3d direction, viewDirection;
	
	double azimuth, height;
	
	double viewAzimuth, viewHeight;
	
	public GyroscopeStatusChangedEvent(Object source, int id, Vec3d direction, Vec3d viewDirection) 
	{
		super(source);
		
		eventID = id;
	
		// Transform the direction Vector
		this.direction = direction;
		
		this.direction.normalize();
				
		double x = direction.x();
		double z = direction.z();
		// Azimuth runs from +x toward +z within (-π, π]; e.g. direction (0,0,1) gives atan2(1, 0)
		// = π/2.
		azimuth = Math.atan2(z, x);
		double horizontalLength = Math.sqrt(x*x + z*z);
		// Height is the angle above the x–z plane within [-π/2, π/2]; e.g. (1,1,0) gives atan2(1,
		// 1) = π/4, and a vertical vector gives ±π/2 because horizontalLength is 0.
		height = Math.atan2(direction.y(), horizontalLength);
		
		// Transform the view-direction Vector 
		this.viewDirection = viewDirection;
		
		viewDirection.normalize();
		x = viewDirection.x();
		z = viewDirection.z();
		viewAzimuth = Math.atan2(z, x);
		horizontalLength = Math.sqrt(x*x + z*z);
		viewHeight =  Math.atan2(viewDirection.y(), horizontalLength);
	}
	
	public Vec3d getDirection()
	{
		return this.direction;
	}

	public double getAzimuth()
	{
		return this.azimuth;
	}
	
	public double getHeight()
	{
		return this.height;
	}
	
	public Vec3d getViewDirection()
	{
		return this.viewDirection;
	}
	
	public double getViewAzimuth()
	{
		return this.viewAzimuth;
	}
	
	public double getViewHeight()
	{
		return this.viewHeight;
	}
}
