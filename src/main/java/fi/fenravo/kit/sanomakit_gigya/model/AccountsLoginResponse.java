package fi.fenravo.kit.sanomakit_gigya.model;

import com.google.gson.annotations.SerializedName;

/**
 * The signed-in account as the login event carries it, read from its JSON with Gson.
 */
public class AccountsLoginResponse {

    /**
     * The JSON key is the upper-case UID. Gson fills the field by this name, not by the field's
     * own name.
     */
    @SerializedName("UID")
    private String uid;

    /**
     * The account's unique id, or null when the login answer carries none.
     */
    public String getUID() {
        return uid;
    }
}
