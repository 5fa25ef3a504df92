/*
 * Carries one account record from the JSON layer, with the nested user, the owning project and the
 * status stored as Gson reads them. Getters and setters pass values straight through.
 */
package app.catalog.dto;

import com.google.gson.annotations.SerializedName;

/**
 * Gson DTO linking a cydenex to a user. It holds both the nested user object and a separate
 * userId.
 */
public class CydenexAccount {
    @SerializedName("email")
    private String email;
    @SerializedName("id")
    private int id;
    @SerializedName("legacy_identifier")
    private String legacyIdentifier;
    @SerializedName("cydenex_id")
    private int cydenexId;
    @SerializedName("project_id")
    private int projectId;
    @SerializedName("status")
    private int status;
    /**
     * The nested user and user_id are filled independently from their own JSON keys. Nothing here
     * ties one to the other, and either can be missing while the other is present.
     */
    @SerializedName("user")
    private UserAccount user;
    /**
     * user_id is read as a long, so values above 2147483647 parse here, whereas the int id fields
     * would make Gson throw on the same number.
     */
    @SerializedName("user_id")
    private long userId;

    public String getEmail() {
        return email;
    }

    public int getId() {
        return id;
    }

    public String getLegacyIdentifier() {
        return legacyIdentifier;
    }

    public int getCydenexId() {
        return cydenexId;
    }

    public int getProjectId() {
        return projectId;
    }

    public int getStatus() {
        return status;
    }

    public UserAccount getUser() {
        return user;
    }

    public long getUserId() {
        return userId;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLegacyIdentifier(String legacyIdentifier) {
        this.legacyIdentifier = legacyIdentifier;
    }

    public void setCydenexId(int cydenexId) {
        this.cydenexId = cydenexId;
    }

    public void setProjectId(int projectId) {
        this.projectId = projectId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUser(UserAccount user) {
        this.user = user;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

}
