/*
 * Declares the two callbacks, one for a direction change and one for a view direction change.
 */
package gr.cydetro.vectorComponent.event;

import java.util.EventListener;

public interface GyroscopeStatusChangedListener extends EventListener
{
	public void directionChanged(GyroscopeStatusChangedEvent e);
	
	public void viewDirectionChanged(GyroscopeStatusChangedEvent e);
}
