package fi.fenravo.kit.sanomakit_base.consent;

import com.google.gson.annotations.SerializedName;

/**
 * Gson fills these fields from the consent service JSON; keys missing there keep Java defaults,
 * null strings and false.
 */
public class ConsentInfo {
  /** Whether the user is subject to GDPR */
  @SerializedName("SubjectToGDPR")
  private String subjectToGdpr;
  /** If CMP (Consent Management Platform) is present in client device */
  @SerializedName("CMPPresent")
  private boolean cmpPresent;
  /** IAB consent string */
  @SerializedName("ConsentString")
  private String consentString;

  public String getConsentString() {
    return consentString;
  }

  public String getSubjectToGdpr() {
    return subjectToGdpr;
  }

  public boolean getCmpPresent() {
    return cmpPresent;
  }
}
