/*
 * Holds a short view of a publication decoded by Gson: its description, name, id and latest Issue,
 * with plain accessors.
 */
package app.catalog.dto;

import com.google.gson.annotations.SerializedName;

public class PublicationSummary {
    @SerializedName("description")
    private String description;
    /**
     * latestIssue is null when the JSON omits latest_issue.
     */
    @SerializedName("latest_issue")
    private Issue latestIssue;
    @SerializedName("name")
    private String name;
    /**
     * The JSON id is read into a String, so a numeric id arrives as its text; for example, 42
     * becomes "42".
     */
    @SerializedName("id")
    private String publicationId;

    public String getDescription() {
        return description;
    }

    public Issue getLatestIssue() {
        return latestIssue;
    }

    public String getName() {
        return name;
    }

    public String getPublicationId() {
        return publicationId;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setLatestIssue(Issue latestIssue) {
        this.latestIssue = latestIssue;
    }


    public void setName(String name) {
        this.name = name;
    }

    public void setPublicationId(String publicationId) {
        this.publicationId = publicationId;
    }

}
