/*
 * Gson-mapped short form of an issue for lists: id, name, cover, and the owning publication both
 * as a nested DeliveryOption object and as a separate id string.
 */
package app.catalog.dto;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class IssueSummaryDto {

    /**
     * Parsed directly into a Date here, whereas IssueDto3 keeps cover_date as a String.
     */
    @SerializedName("cover_date")
    private Date coverDate;

    @SerializedName("cover_image")
    private String coverImage;

    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String name;

    @SerializedName("publication")
    private DeliveryOption publication;

    /**
     * A String here, set independently of the nested publication object, which is null when the
     * key is absent.
     */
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

    public DeliveryOption getPublication() {
        return publication;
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

    public void setPublication(DeliveryOption publication) {
        this.publication = publication;
    }

    public void setPublicationId(String publicationId) {
        this.publicationId = publicationId;
    }

}
