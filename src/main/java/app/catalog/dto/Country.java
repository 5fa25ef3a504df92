package app.catalog.dto;

import com.google.gson.annotations.SerializedName;

/**
 * The country of a catalog: its code, e.g. "US", and its name.
 */
public class Country {
    /**
     * Gson maps "code" and "name"; the setters let code change them after parsing.
     */
    @SerializedName("code")
    private String code;
    @SerializedName("name")
    private String name;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
