/*
 * Gives empty bodies for both callbacks, so subclasses override only what they need.
 */
package gr.cydetro.vectorComponent.event;

public abstract class GyroscopeStatusChangedAdapter implements GyroscopeStatusChangedListener
{
	public void directionChanged(GyroscopeStatusChangedEvent e) {}
	
	public void viewDirectionChanged(GyroscopeStatusChangedEvent e){}
}
