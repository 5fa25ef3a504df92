/*
 * Describes one delivery option from JSON, with a string id, a name and two integer flags for PDF
 * and XML delivery. Getters and setters simply read and overwrite the fields.
 */
package app.catalog.dto;

import com.google.gson.annotations.SerializedName;

public class DeliveryOption {
    @SerializedName("allow_pdf")
    private int allowPdf;
    @SerializedName("allow_xml")
    private int allowXml;
    /**
     * The id is a String here, so Gson keeps a numeric JSON id as its text form.
     */
    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;

    public int getAllowPdf() {
        return this.allowPdf;
    }

    public int getAllowXml() {
        return this.allowXml;
    }

    public String getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    public void setAllowPdf(int allowPdf) {
        this.allowPdf = allowPdf;
    }

    public void setAllowXml(int allowXml) {
        this.allowXml = allowXml;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
