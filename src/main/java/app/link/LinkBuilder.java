package app.link;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds a share link from a base link and the content's parameters (each one a query parameter),
 * then offers it through the system share sheet with the title, text and attachments given.
 */
public class LinkBuilder {
  private final Context context;
  private final ArrayList<String> attachments = new ArrayList<>();
  private final JSONObject parameters = new JSONObject();
  private String title;
  private String text;
  private String imageUrl;
  private String link;
  private String subtitle;
  private int flags;

  public LinkBuilder(Context context) {
    this.context = context;
  }

  public LinkBuilder addAttachments(ArrayList<String> attachments) {
    this.attachments.addAll(attachments);
    return this;
  }

  public LinkBuilder setTitle(String title) {
    this.title = title;
    return this;
  }

  public LinkBuilder setText(String text) {
    this.text = text;
    return this;
  }

  public LinkBuilder setImageUrl(String imageUrl) {
    this.imageUrl = imageUrl;
    return this;
  }

  public LinkBuilder setLink(String link) {
    this.link = link;
    return this;
  }

  public LinkBuilder setSubtitle(String subtitle) {
    this.subtitle = subtitle;
    return this;
  }

  public LinkBuilder setFlags(int flags) {
    this.flags = flags;
    return this;
  }

  /** A later value for the same key replaces the earlier one. */
  public LinkBuilder addParameter(String key, Object value) {
    try {
      // With org.json, a null value removes the key instead of storing it.
      parameters.put(key, value);
    } catch (JSONException e) {
      throw new IllegalArgumentException(e);
    }
    return this;
  }

  /** Makes the link, opens the share sheet with it and reports it to the callback. */
  public void generate(LinkClient.LinkCallback callback) {
    // With no link, the callback gets the error and no share sheet opens.
    if (link == null) {
      callback.onLinkCreated(null, new IllegalStateException("No link to share"));
      return;
    }
    Uri.Builder uri = Uri.parse(link).buildUpon();
    // Parameters are appended in the JSONObject's key order, which is not guaranteed to be
    // insertion order.
    Iterator<String> keys = parameters.keys();
    while (keys.hasNext()) {
      String key = keys.next();
      uri.appendQueryParameter(key, parameters.opt(key).toString());
    }
    String url = uri.build().toString();

    ArrayList<Uri> streams = new ArrayList<>();
    for (String attachment : attachments) {
      streams.add(Uri.parse(attachment));
    }
    // imageUrl is used only when there are no attachments.
    if (streams.isEmpty() && imageUrl != null) {
      streams.add(Uri.parse(imageUrl));
    }
    Intent send = new Intent(streams.size() > 1 ? Intent.ACTION_SEND_MULTIPLE : Intent.ACTION_SEND)
        .setType(streams.isEmpty() ? "text/plain" : "*/*")
        .putExtra(Intent.EXTRA_SUBJECT, title)
        .putExtra(Intent.EXTRA_TEXT, text == null ? url : text + " " + url);
    if (streams.size() == 1) {
      send.putExtra(Intent.EXTRA_STREAM, streams.get(0));
    } else if (streams.size() > 1) {
      send.putParcelableArrayListExtra(Intent.EXTRA_STREAM, streams);
    }
    Intent chooser = Intent.createChooser(send, subtitle);
    // Starting an activity from a context that is not an activity requires FLAG_ACTIVITY_NEW_TASK.
    chooser.addFlags(flags | (context instanceof Activity ? 0 : Intent.FLAG_ACTIVITY_NEW_TASK));
    context.startActivity(chooser);
    // The callback runs once the sheet is started, not when the user finishes sharing.
    callback.onLinkCreated(url, null);
  }
}
