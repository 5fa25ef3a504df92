package app.catalog.dto;

import com.google.gson.annotations.SerializedName;

/**
 * An issue as a publication lists it: the issue's details plus its classification in the list
 * (0 recent, 1 special).
 */
public class IssueDto extends IssueDto3 {
    /**
     * A missing "classification" key leaves 0, which counts as recent.
     */
    @SerializedName("classification")
    private int classification;

    public int getClassification() {
        return classification;
    }
}
