package app.deeplink;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import io.branch.referral.Defines.Jsonkey;
import app.link.LinkBuilder;
import app.link.LinkClient;
import app.product.Product;
import app.product.ShareContent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ContentItem implements Parcelable {
  public static final Parcelable.Creator CREATOR = new ContentItemCreator();
  private Product linkProperties = new Product();
  private final ArrayList<String> keywords = new ArrayList();
  private String canonicalIdentifier = "";
  private String canonicalUrl = "";
  private String title = "";
  private String description = "";
  private String imageUrl;
  private Visibility visibility;
  private Visibility indexVisibility;
  private long expiryTime;
  private long creationTime;

  /**
   * Reads fields in exactly the order writeToParcel writes them; any change to one side must be
   * mirrored in the other.
   */
  ContentItem(Parcel parcel) {
    // Runs the defaults first; creationTime and both visibilities are then overwritten from the
    // parcel.
    this();
    this.creationTime = parcel.readLong();
    this.canonicalIdentifier = parcel.readString();
    this.canonicalUrl = parcel.readString();
    this.title = parcel.readString();
    this.description = parcel.readString();
    this.imageUrl = parcel.readString();
    this.expiryTime = parcel.readLong();
    // Visibility travels as its ordinal, so reordering or removing enum constants changes how
    // stored parcels decode.
    this.visibility = Visibility.values()[parcel.readInt()];
    ArrayList keywordList = (ArrayList)parcel.readSerializable();
    // A null keyword list leaves keywords empty instead of failing.
    if (keywordList != null) {
      this.keywords.addAll(keywordList);
    }

    this.linkProperties = (Product)parcel.readParcelable(Product.class.getClassLoader());
    this.indexVisibility = Visibility.values()[parcel.readInt()];
  }

  /**
   * New items are public, have no expiry (0 is never sent), and are stamped with the current time.
   */
  public ContentItem() {
    this.visibility = Visibility.PUBLIC;
    this.indexVisibility = this.visibility;
    this.expiryTime = 0L;
    this.creationTime = System.currentTimeMillis();
  }

  public int describeContents() {
    return 0;
  }

  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeLong(this.creationTime);
    parcel.writeString(this.canonicalIdentifier);
    parcel.writeString(this.canonicalUrl);
    parcel.writeString(this.title);
    parcel.writeString(this.description);
    parcel.writeString(this.imageUrl);
    parcel.writeLong(this.expiryTime);
    parcel.writeInt(this.visibility.ordinal());
    parcel.writeSerializable(this.keywords);
    parcel.writeParcelable(this.linkProperties, flags);
    parcel.writeInt(this.indexVisibility.ordinal());
  }

  public ContentItem setCanonicalIdentifier(String canonicalIdentifier) {
    this.canonicalIdentifier = canonicalIdentifier;
    return this;
  }

  public ContentItem setImageUrl(String imageUrl) {
    this.imageUrl = imageUrl;
    return this;
  }

  public ContentItem setTitle(String title) {
    this.title = title;
    return this;
  }

  public void showShareSheet(Context context, ShareContent shareContent, LinkClient.LinkCallback callback) {
    this.toLinkBuilder(context, shareContent).generate(callback);
  }

  private LinkBuilder toLinkBuilder(Context context, ShareContent shareContent) {
    LinkBuilder builder = new LinkBuilder(context);
    if (shareContent.getAttachments() != null) {
      builder.addAttachments(shareContent.getAttachments());
    }

    if (shareContent.getTitle() != null) {
      builder.setTitle(shareContent.getTitle());
    }

    if (shareContent.getText() != null) {
      builder.setText(shareContent.getText());
    }

    if (shareContent.getImageUrl() != null) {
      builder.setImageUrl(shareContent.getImageUrl());
    }

    if (shareContent.getLink() != null) {
      builder.setLink(shareContent.getLink());
    }

    if (shareContent.getSubtitle() != null) {
      builder.setSubtitle(shareContent.getSubtitle());
    }

    // Zero or negative flags leave the builder's flags untouched.
    if (shareContent.getFlags() > 0) {
      builder.setFlags(shareContent.getFlags());
    }

    // Empty or null content fields are omitted rather than sent as empty parameters.
    if (!TextUtils.isEmpty(this.title)) {
      builder.addParameter(Jsonkey.ContentTitle.getKey(), this.title);
    }

    if (!TextUtils.isEmpty(this.canonicalIdentifier)) {
      builder.addParameter(Jsonkey.CanonicalIdentifier.getKey(), this.canonicalIdentifier);
    }

    if (!TextUtils.isEmpty(this.canonicalUrl)) {
      builder.addParameter(Jsonkey.CanonicalUrl.getKey(), this.canonicalUrl);
    }

    JSONArray keywordArray = this.getKeywords();
    if (keywordArray.length() > 0) {
      builder.addParameter(Jsonkey.ContentKeyWords.getKey(), keywordArray);
    }

    if (!TextUtils.isEmpty(this.description)) {
      builder.addParameter(Jsonkey.ContentDesc.getKey(), this.description);
    }

    if (!TextUtils.isEmpty(this.imageUrl)) {
      builder.addParameter(Jsonkey.ContentImgUrl.getKey(), this.imageUrl);
    }

    if (this.expiryTime > 0L) {
      // Expiry goes as a decimal string, e.g. 86400000 becomes "86400000".
      builder.addParameter(Jsonkey.ContentExpiryTime.getKey(), "" + this.expiryTime);
    }

    // Always sent, as "true" or "false"; it follows visibility only, not indexVisibility.
    builder.addParameter(Jsonkey.PublicallyIndexable.getKey(), "" + this.isPublic());
    JSONObject properties = this.linkProperties.toJson();

    // A JSONException stops copying the remaining link properties; those already added stay on the
    // builder.
    try {
      Iterator propertyKeys = properties.keys();

      while(propertyKeys.hasNext()) {
        String key = (String)propertyKeys.next();
        builder.addParameter(key, properties.getString(key));
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }

    // Share extras are added after all content and link parameters.
    HashMap<String, String> extras = shareContent.getExtras();
    Iterator extraKeys = extras.keySet().iterator();

    while(extraKeys.hasNext()) {
      String key = (String)extraKeys.next();
      builder.addParameter(key, extras.get(key));
    }

    return builder;
  }

  /**
   * Builds a new array on each call; changing it does not change the item's keywords.
   */
  public JSONArray getKeywords() {
    JSONArray array = new JSONArray();
    Iterator iterator = this.keywords.iterator();

    while(iterator.hasNext()) {
      String keyword = (String)iterator.next();
      array.put(keyword);
    }

    return array;
  }

  public Product getLinkProperties() {
    return this.linkProperties;
  }

  public boolean isPublic() {
    return this.visibility == Visibility.PUBLIC;
  }

  public static enum Visibility {
    PUBLIC,
    PRIVATE;
  }
}
