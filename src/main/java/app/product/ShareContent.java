/*
 * Describes one piece of content to share: title, text, link, image URL, subtitle, integer flags,
 * attachments and string extras. Setters return the instance so calls chain. The Parcel
 * constructor, called by ShareCreator, reads fields back in the exact order writeToParcel writes
 * them.
 */
package app.product;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ShareContent implements Parcelable
{
    /*
     * Active parts
     */
    private String title = "Share";
    /**
     * Text fields start empty and the title as "Share", so a new instance parcels without nulls
     * unless a setter stores one.
     */
    private String text = "";
    private String link = "";
    private int flags = 0;
    private String imageUrl = "";
    private String subtitle = "";
    private final ArrayList<String> attachments = new ArrayList<>();
    private final HashMap<String, String> extras = new HashMap<>();


    public ShareContent setTitle(final String title)
    {
        this.title = title;
        return this;
    }

    public ShareContent setImageUrl(final String imageUrl)
    {
        this.imageUrl = imageUrl;
        return this;
    }

    /**
     * A repeated id replaces the earlier value.
     */
    public ShareContent putExtra(String id, String value)
    {
        extras.put(id, value);
        return this;
    }

    public String getImageUrl()
    {
        return imageUrl;
    }

    public HashMap<String, String> getExtras()
    {
        return extras;
    }

    /*
     * Getters
     */
    public String getTitle()
    {
        return title;
    }

    public int getFlags()
    {
        return flags;
    }

    public String getSubtitle()
    {
        return subtitle;
    }

    public String getText()
    {
        return text;
    }

    public String getLink()
    {
        return link;
    }

    public ArrayList<String> getAttachments()
    {
        return attachments;
    }

    /*
     * Parcel implementation
     */

    public static final Parcelable.Creator CREATOR = new ShareCreator();

    public ShareContent()
    {
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    /**
     * Reads must match writeToParcel: five strings, the flags int, the attachment list, then the
     * extras block.
     */
    ShareContent(Parcel in)
    {
        this();

        title = in.readString();
        text = in.readString();
        link = in.readString();
        imageUrl = in.readString();
        subtitle = in.readString();
        flags = in.readInt();

        ArrayList<String> list = (ArrayList<String>) in.readSerializable();
        attachments.addAll(list);

        // extras
        int count = in.readInt();
        // Each extra takes two strings, so a count of 2 consumes four readString calls; a count of
        // 0 leaves extras empty.
        for (int i = 0; i < count; i++)
        {
            String id = in.readString();
            String value = in.readString();
            extras.put(id, value);
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(title);
        dest.writeString(text);
        dest.writeString(link);
        dest.writeString(imageUrl);
        dest.writeString(subtitle);
        // The flags parameter shadows the field, so this.flags writes the content's own flags, not
        // the Parcel write flags.
        dest.writeInt(this.flags);
        dest.writeSerializable(attachments);

        // extras
        dest.writeInt(extras.size());

        // Key then value for each entry, matching the read loop in the Parcel constructor.
        for (Map.Entry<String, String> entry : extras.entrySet())
        {
            dest.writeString(entry.getKey());
            dest.writeString(entry.getValue());
        }
    }
}
