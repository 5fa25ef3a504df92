/*
 * Holds one issue as Gson reads it: cover date, cover image, numeric id, name and owning
 * publication id, each exposed through a plain getter and setter.
 */
package app.catalog.dto;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class Issue {
    /**
     * How cover_date text becomes a Date depends on the date format configured on the Gson
     * instance that parses this class. A value it cannot parse makes parsing fail.
     */
    @SerializedName("cover_date")
    private Date coverDate;
    @SerializedName("cover_image")
    private String coverImage;

    @SerializedName("id")
    private int id;
    /**
     * getName and setName work on the JSON key internal_name, not name.
     */
    @SerializedName("internal_name")
    private String name;
    @SerializedName("publication_id")
    private String publicationId;

    public Date getCoverDate() {
        return coverDate;
    }


    public String getCoverImage() {
        return coverImage;
    }


    public int getId() {
        return id;
    }


    public String getName() {
        return name;
    }

    public String getPublicationId() {
        return publicationId;
    }



    public void setCoverDate(Date coverDate) {
        this.coverDate = coverDate;
    }

    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }

    public void setId(int id) {
        this.id = id;
    }


    public void setName(String name) {
        this.name = name;
    }

    public void setPublicationId(String publicationId) {
        this.publicationId = publicationId;
    }





}
