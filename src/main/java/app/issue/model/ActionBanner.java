/*
 * Banner that adds a title, an action id and a target resource to the shared banner fields. It is
 * parcelled by writing its three strings after the five base values, and it is rebuilt through
 * ActionBannerCreator.
 */
package app.issue.model;

import android.os.Parcel;

public class ActionBanner extends BannerBase {

  public ActionBanner() {
  }

  public String getActionId() {
    return actionId;
  }

  public void setActionId(String actionId) {
    this.actionId = actionId;
  }

  public String getTargetResource() {
    return targetResource;
  }

  public void setTargetResource(String targetResource) {
    this.targetResource = targetResource;
  }

  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  private String actionId;

  private String targetResource;

  private String title;

  /**
   * The order is title, actionId, targetResource, which differs from the field declaration order.
   * The Parcel constructor must read the strings in exactly this sequence.
   */
  @Override public void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);
    dest.writeString(this.title);
    dest.writeString(this.actionId);
    dest.writeString(this.targetResource);
  }

  /**
   * super(in) consumes the base values first, so reading starts at the title string.
   */
  protected ActionBanner(Parcel in) {
    super(in);
    this.title = in.readString();
    this.actionId = in.readString();
    this.targetResource = in.readString();
  }

  /**
   * Android finds this field by name when unparcelling.
   */
  public static final Creator<ActionBanner> CREATOR = new ActionBannerCreator();

  @Override public int describeContents() {
    return 0;
  }

}
