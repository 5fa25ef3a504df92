/*
 * View event carrying Chartbeat extras: timing, referrer, section, author and zone lists, and a
 * load time, exposed only through getters. The Chartbeat backend prefers these values and falls
 * back to the generic backend params when a list is null or empty or the referrer is empty.
 */
package fi.fenravo.kit.sanomakit_analytics_chartbeat.event;

import app.analytics4.event.ViewEvent;

import java.util.List;

public class PageViewEvent extends ViewEvent {

  /**
   * When null, the backend sends -1 for all four timing values.
   */
  private ViewTiming timing;
  private String referrer;
  private List<String> sections;
  private List<String> authors;
  private List<String> zones;
  /**
   * A value of exactly 0 means the backend sends no load time.
   */
  private float viewLoadTime;

  protected PageViewEvent() {
    super(null, null, null, null, 0L, null, null);
  }

  public ViewTiming getTiming() {
    return timing;
  }

  public String getReferrer() {
    return referrer;
  }

  public List<String> getSections() {
    return sections;
  }

  public List<String> getAuthors() {
    return authors;
  }

  public float getViewLoadTime() {
    return viewLoadTime;
  }

  public List<String> getZones() {
    return zones;
  }

  public class ViewTiming {

    public int getFourth() {
      throw null;
    }

    public int getFirst() {
      throw null;
    }

    public int getSecond() {
      throw null;
    }

    public int getThird() {
      throw null;
    }
  }
}
