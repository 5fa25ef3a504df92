package app.catalog.dto;

import com.google.gson.annotations.SerializedName;

/**
 * The language a publication is written in, e.g. code "en" and name "English".
 */
public class Locale {
    @SerializedName("code")
    private String code;
    @SerializedName("name")
    private String name;

    public String getName() {
        return name;
    }
}
