/*
 * Banner adding a title, an action id, a target resource and a campaign code to the base fields.
 * The parcel layout is the five base values, then these four strings. CampaignBannerCreator
 * rebuilds instances from that layout.
 */
package app.issue.model;

import android.os.Parcel;

public class CampaignBanner extends BannerBase {


  public CampaignBanner() {
  }


  public String getActionId() {
    return actionId;
  }

  public void setActionId(String actionId) {
    this.actionId = actionId;
  }

  public String getCampaignCode() {
    return campaignCode;
  }

  public void setCampaignCode(String campaignCode) {
    this.campaignCode = campaignCode;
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
  private String campaignCode;
  private String targetResource;
  private String title;

  /**
   * The order is title, actionId, targetResource, then campaignCode. It does not follow
   * declaration order, and the constructor below depends on it.
   */
  @Override public void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);
    dest.writeString(this.title);
    dest.writeString(this.actionId);
    dest.writeString(this.targetResource);
    dest.writeString(this.campaignCode);
  }

  /**
   * Reads after the base constructor has consumed its values. campaignCode comes last, matching
   * the final write.
   */
  protected CampaignBanner(Parcel in) {
    super(in);
    this.title = in.readString();
    this.actionId = in.readString();
    this.targetResource = in.readString();
    this.campaignCode = in.readString();
  }

  /**
   * Looked up by name during unparcelling, and delegates to CampaignBannerCreator.
   */
  public static final Creator<CampaignBanner> CREATOR = new CampaignBannerCreator();

  @Override public int describeContents() {
    return 0;
  }

}
