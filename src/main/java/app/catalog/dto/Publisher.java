package app.catalog.dto;

import com.google.gson.annotations.SerializedName;

/**
 * The publisher of a publication.
 */
public class Publisher {
    /**
     * id is parsed but has no getter; only getName() reads this DTO.
     */
    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;

    public String getName() {
        return name;
    }
}
