/*
 * Is itself a listener, so it can stand wherever one listener is expected, and each callback
 * forwards the event to every member of the set.
 */
package gr.cydetro.vectorComponent.event;

import java.util.HashSet;
import java.util.Iterator;

public class GyroscopeStatusChangedEventMulticaster extends HashSet<GyroscopeStatusChangedListener> implements GyroscopeStatusChangedListener
{
	private static final long serialVersionUID = 
		"DirectionChangedEventMulticaster".hashCode();

	@Override
	public void directionChanged(GyroscopeStatusChangedEvent e)
	{
		// HashSet gives no fixed call order, and a listener added twice is called once; changing
		// the set during this loop makes the iterator throw ConcurrentModificationException.
		Iterator<GyroscopeStatusChangedListener> it = iterator();
	        
		while (it.hasNext())
		{
			GyroscopeStatusChangedListener listener = it.next();
			
			listener.directionChanged(e);
		}
	}
	
	@Override
	public void viewDirectionChanged(GyroscopeStatusChangedEvent e)
	{
		Iterator<GyroscopeStatusChangedListener> it = iterator();
	        
		while (it.hasNext())
		{
			GyroscopeStatusChangedListener listener = it.next();
			
			listener.viewDirectionChanged(e);
		}
	}
}
