/*
 * Sends analytics events to the Chartbeat Tracker. initialize reads accountId and hostDomain from
 * the property file, sets up the tracker and keeps the context that later trackView calls need, so
 * it must run before send; shutdown stops the tracker. send drops events the base class rejects.
 * It routes view and simple events either to userLeftView on a Disappear action or to a trackView
 * call, and interaction events to userInteracted or userTyped. After a view is tracked, sections,
 * authors and zones come from the event's own data when present, otherwise from the Chartbeat
 * entries of the event's merged params.
 */
package fi.fenravo.kit.sanomakit_analytics_chartbeat;

import android.content.Context;
import android.text.TextUtils;

import com.chartbeat.androidsdk.Tracker;

import app.analytics4.event.ViewEvent;
import app.analytics4.event.DeepLinkPresenter;
import app.analytics.event.AnalyticsEvent;
import app.analytics4.event.DalreVioFragment;
import app.analytics4.AnalyticsEngine;

import fi.fenravo.kit.sanomakit_analytics_base.backend.Backend;
import fi.fenravo.kit.sanomakit_analytics_base.backend.BackendType;
import fi.fenravo.kit.sanomakit_analytics_base.backend.BaseBackend;
import fi.fenravo.kit.sanomakit_analytics_chartbeat.event.PageViewEvent;
import fi.fenravo.kit.sanomakit_analytics_chartbeat.event.InteractionEvent;
import fi.fenravo.kit.sanomakit_analytics_chartbeat.event.InteractionType;

import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.json.JSONException;

/**
 * Chartbeat backend.
 */
public class Chartbeat extends BaseBackend {

  /**
   * Context captured by initialize and handed to every trackView call, so it stays unset until
   * initialize succeeds.
   */
  private Context appContext;

  public Chartbeat() {
    super(BackendType.CHARTBEAT.getPropertyFile());
  }

  @Override
  public Backend initialize(Context context) throws Backend.BackEndInitializationException {

    // A missing property file aborts initialization before the context is stored or the tracker is
    // set up.
    Properties properties = loadProperties(context);
    if (properties == null)
      throw new Backend.BackEndInitializationException(getPropertyFile() + " could not be found.");

    appContext = context;

    // Absent keys come back as null and are passed to the tracker unchanged.
    final String accountId = properties.getProperty("accountId");
    final String hostDomain = properties.getProperty("hostDomain");
    initTracker(context, accountId, hostDomain);

    return this;
  }

  private void initTracker(Context context, String accountId, String hostDomain) {
    // Log Backend created
    if (AnalyticsEngine.logEnabled)
      log(  //
              "SKit_Chartbeat",
              ""
                      + "Create Chartbeat backend with the following data:\n" + "\tAccountId: "
                      + accountId + "\n" + "\tHost domain: " + hostDomain);
    // Set up the Chartbeat tracker
    Tracker.setupTracker(accountId, hostDomain, context);
  }

  @Override
  public void shutdown() {
    Tracker.stopTracker();
  }

  @Override
  public void send(AnalyticsEvent event) throws JSONException {
    // Events the base class does not accept are dropped without error.
    if (!acceptsEvent(event)) return;

    // Track views
    if (event instanceof ViewEvent) {
      handleViewEvent((ViewEvent) event);
    }

    // Track simple events
    if (event instanceof DalreVioFragment) {
      // This chain starts a new if, so a ViewEvent that is also a DalreVioFragment reaches this
      // handler as well as the view handler above.
      handleSimpleEvent((DalreVioFragment) event);
    }

    // Track interactions
    else if (event instanceof InteractionEvent) {
      handleInteraction((InteractionEvent) event);
    }
  }

  @Override
  public BackendType getType() {
    return BackendType.CHARTBEAT;
  }

  private void handleViewEvent(ViewEvent event) {
    if (event instanceof PageViewEvent) {
      final PageViewEvent view = (PageViewEvent) event;
      // Disappear closes the view by its path; every other action, null included, is tracked as a
      // page view.
      if (view.getViewAction() == DeepLinkPresenter.ViewAction.Disappear) {
        Tracker.userLeftView(view.getPath());
      } else {
        handlePageView(view);
      }

    } else {
      if (event.getViewAction() == DeepLinkPresenter.ViewAction.Disappear) {
        Tracker.userLeftView(event.getPath());
      } else {
        // Plain view events carry no timing or list extras, so they take the legacy path driven by
        // section names and backend params.
        sendLegacyEvent(event);
      }
    }
  }

  /**
   * Keys looked up by name in the backend param map; REFERRER is read only by sendReferrerFromMap,
   * while sendParam forwards the other three.
   */
  private enum ParamKey {
    REFERRER("referrer"),
    SECTIONS("sections"),
    AUTHORS("authors"),
    ZONES("zones");
    String value;

    ParamKey(String value) {
      this.value = value;
    }

    public String getValue() {
      return value;
    }
  }

  private void handleSimpleEvent(DalreVioFragment simpleEvent) {
    if (simpleEvent.getViewAction() == DeepLinkPresenter.ViewAction.Disappear) {
      Tracker.userLeftView(simpleEvent.getPath());
    } else {
      sendLegacyEvent(simpleEvent);
    }
  }

  private void handleInteraction(InteractionEvent event) {
    if (event.getType() == InteractionType.USER_INTERACTED) {
      Tracker.userInteracted();
    } else if (event.getType() == InteractionType.USER_TYPED) {
      Tracker.userTyped();
    }
  }

  /**
   * Sets one list-valued Chartbeat field; a null or empty list leaves the tracker untouched, and
   * REFERRER matches no branch.
   */
  private void sendParamList(List<String> list, ParamKey key) {
    if (list == null || list.isEmpty()) return;

    if (key == ParamKey.SECTIONS) {
      Tracker.setSections(list);
    } else if (key == ParamKey.AUTHORS) {
      Tracker.setAuthors(list);
    } else if (key == ParamKey.ZONES) {
      Tracker.setZones(list);
    }
  }

  /**
   * String counterpart of sendParamList: looks up the key's name and forwards the value only if it
   * is non-empty, e.g. a map entry authors=A,B calls setAuthors with A,B.
   */
  private void sendParam(Map<String, String> map, ParamKey key) {
    if (map != null && !map.isEmpty() && map.containsKey(key.getValue())) {

      String paramValue = map.get(key.getValue());
      if (TextUtils.isEmpty(paramValue)) return;

      if (key == ParamKey.SECTIONS) {
        Tracker.setSections(paramValue);
      } else if (key == ParamKey.AUTHORS) {
        Tracker.setAuthors(paramValue);
      } else if (key == ParamKey.ZONES) {
        Tracker.setZones(paramValue);
      }
    }
  }

  /**
   * The referrer is sent whether or not the path is usable, while sections, authors and zones are
   * sent only after a view was actually tracked.
   */
  private void sendLegacyEvent(DeepLinkPresenter event) {
    if (event == null) return;

    final Map<String, String> params = getBackendParams(event);

    sendReferrerFromMap(params);

    boolean viewTracked = trackView(event.getPath(), event.getJointSections());
    if (viewTracked) {
      // sections
      if (hasSections(event)) {
        // Section names from the event win over the map and are joined with commas, e.g. news and
        // sport become news,sport.
        Tracker.setSections(TextUtils.join(",", event.getSectionNames()));
      } else {
        sendParam(params, ParamKey.SECTIONS);
      }

      // authors
      sendParam(params, ParamKey.AUTHORS);

      // zones
      sendParam(params, ParamKey.ZONES);
    }
  }

  private void sendReferrerFromMap(Map<String, String> params) {
    if (params != null && !params.isEmpty()) {
      if (params.containsKey(ParamKey.REFERRER.getValue())) {
        setReferrer(params.get(ParamKey.REFERRER.getValue()));
      }
    }
  }

  /**
   * The event's own referrer takes precedence; the map's referrer is the fallback when it is null
   * or empty.
   */
  private void sendReferrer(PageViewEvent view, Map<String, String> params) {
    if (!TextUtils.isEmpty(view.getReferrer())) {
      setReferrer(view.getReferrer());
    } else {
      sendReferrerFromMap(params);
    }
  }

  private void setReferrer(String referrer) {
    if (TextUtils.isEmpty(referrer)) return;
    Tracker.setAppReferrer(referrer);
  }

  /**
   * Each timing helper returns -1 when the event has no timing, so all four slots get -1 together.
   */
  private int firstTiming(PageViewEvent.ViewTiming t) {
    return t == null ? -1 : t.getFirst();
  }

  private int secondTiming(PageViewEvent.ViewTiming t) {
    return t == null ? -1 : t.getSecond();
  }

  private int thirdTiming(PageViewEvent.ViewTiming t) {
    return t == null ? -1 : t.getThird();
  }

  private int fourthTiming(PageViewEvent.ViewTiming t) {
    return t == null ? -1 : t.getFourth();
  }

  /**
   * Like sendSections and sendAuthors, a non-empty list on the event beats the single string in
   * the params.
   */
  private void sendZones(PageViewEvent view, Map<String, String> params) {
    if (view.getZones() != null && !view.getZones().isEmpty()) {
      sendParamList(view.getZones(), ParamKey.ZONES);
    } else {
      sendParam(params, ParamKey.ZONES);
    }
  }

  private void setViewLoadTime(PageViewEvent view) {
    // Exactly 0 is treated as not set, so no load time is sent.
    if (view.getViewLoadTime() == 0.0f) return;

    Tracker.setViewLoadTime(view.getViewLoadTime());
  }

  /**
   * True only for a non-null, non-empty section name array.
   */
  private boolean hasSections(DeepLinkPresenter event) {
    return event != null && event.getSectionNames() != null && event.getSectionNames().length != 0;
  }

  private boolean trackView(String path, String jointSections) {
    // A null or empty path tracks nothing and returns false, which callers use to skip the
    // section, author and zone calls.
    if (TextUtils.isEmpty(path)) return false;
    Tracker.trackView(appContext, path, jointSections);
    return true;
  }

  /**
   * Same contract as trackView, but also passes the four timing values, each -1 when timing is
   * absent.
   */
  private boolean trackViewWithTimes(
      String path, String jointSections, int first, int second, int third, int fourth) {
    if (TextUtils.isEmpty(path)) return false;
    Tracker.trackView(appContext, path, jointSections, first, second, third, fourth);
    return true;
  }

  private Map<String, String> getBackendParams(AnalyticsEvent event) {
    // A null event gives a null map, which every sender in this class checks before reading.
    return event != null ? event.getMergedValues(BackendType.CHARTBEAT) : null;
  }

  /**
   * Referrer goes first, then a timed trackView, and only when that succeeds the lists and load
   * time.
   */
  private void handlePageView(PageViewEvent view) {
    if (view == null) return;

    // Getting backend-specific optional data
    final Map<String, String> params = getBackendParams(view);
    // Setting referrer is separated from the trackView action
    sendReferrer(view, params);
    // Track view with the timing values
    final PageViewEvent.ViewTiming timing = view.getTiming();
    boolean viewTracked =
        trackViewWithTimes(
            view.getPath(),
            view.getJointSections(),
            firstTiming(timing),
            secondTiming(timing),
            thirdTiming(timing),
            fourthTiming(timing));
    if (viewTracked) {

      // sections
      sendSections(view, params);
      // authors
      sendAuthors(view, params);
      // zones
      sendZones(view, params);
      // load time
      setViewLoadTime(view);
    }
  }

  private void sendSections(PageViewEvent view, Map<String, String> params) {
    if (view.getSections() != null && !view.getSections().isEmpty()) {
      sendParamList(view.getSections(), ParamKey.SECTIONS);
    } else {
      sendParam(params, ParamKey.SECTIONS);
    }
  }

  private void sendAuthors(PageViewEvent view, Map<String, String> params) {
    if (view.getAuthors() != null && !view.getAuthors().isEmpty()) {
      sendParamList(view.getAuthors(), ParamKey.AUTHORS);
    } else {
      sendParam(params, ParamKey.AUTHORS);
    }
  }
}
