/*
 * Public class with a no-argument constructor and a source accessor.
 */
package fi.fenravo.kit.sanomakit_analytics_sac.sources;

public class EventSource
{
	public EventSource()
	{
	}

	public String getSource()
	{
		throw new NullPointerException();
	}
}
