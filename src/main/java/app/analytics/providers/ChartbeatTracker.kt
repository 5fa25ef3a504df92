/*
 * Forwards screen, click and action tracking calls to AnalyticsEngine as events of three different
 * types. Each method builds its event, copies every customData entry onto it with addValue, null
 * values included, and sends it at once. Constructing the tracker also sets the engine's flush
 * interval, so that setting is in place before the first event is sent.
 */
package app.analytics.providers

import app.analytics4.AnalyticsEngine
import app.analytics4.ActionEvent
import app.analytics.event.AnalyticsEvent
import app.analytics.event.LabeledEvent
import app.analytics.event.Event
import app.analytics.event.FlaggedEvent
import app.tracking.ActionTracker
import app.tracking.ClickTracker
import app.tracking.ScreenTracker
import fi.fenravo.kit.sanomakit_analytics_chartbeat.event.InteractionEvent
import fi.fenravo.kit.sanomakit_analytics_chartbeat.event.InteractionType

class ChartbeatTracker : ScreenTracker, ClickTracker, ActionTracker {
    override fun trackAction(actionName: String, customData: Map<String, String?>) {
        val event = InteractionEvent()
        event.setLabel(actionName)
        event.type = InteractionType.USER_INTERACTED
        customData.forEach {
            event.addValue(it.key, it.value)
        }
        AnalyticsEngine.send(event)
    }

    override fun trackClick(clickName: String, customData: Map<String, String?>) {
        val event: AnalyticsEvent = LabeledEvent(clickName, null, null, ActionEvent.of(ActionEvent.Type.Click), 0, Event.EventType.Click)
        customData.forEach {
            event.addValue(it.key, it.value)
        }
        AnalyticsEngine.send(event)
    }

    override fun trackScreen(screenGroup: String, screenName: String, customData: Map<String, String?>) {
        // Screen events carry the group and the name as separate arguments, not as one joined
        // string.
        val event: AnalyticsEvent = FlaggedEvent(null, ActionEvent.of(ActionEvent.Type.Sectionpage), null, false, 0, Event.EventType.Appear, screenGroup, screenName)
        customData.forEach {
            event.addValue(it.key, it.value)
        }
        AnalyticsEngine.send(event)
    }

    /**
     * Runs on every construction, so each new tracker sets the interval to 120 again.
     */
    init {
        AnalyticsEngine.setFlushInterval(120)
    }
}
