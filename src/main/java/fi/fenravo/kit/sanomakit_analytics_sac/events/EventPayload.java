/*
 * Abstract analytics event whose subclasses must supply an event type string. toJsonArray creates
 * a new JSON array and returns it empty while no source is attached.
 */
package fi.fenravo.kit.sanomakit_analytics_sac.events;

import app.analytics.event.AnalyticsEvent;

import fi.fenravo.kit.sanomakit_analytics_sac.sources.EventSource;

import org.json.JSONArray;

public abstract class EventPayload extends AnalyticsEvent
{
	private EventSource listener;

	public EventPayload()
	{
		super();
	}

	public abstract String getEventType();

	public JSONArray toJsonArray()
	{
		JSONArray array = new JSONArray();
		if (listener != null)
		{
			listener.getSource();
			throw new NullPointerException();
		}

		return array;
	}
}
