/*
 * Wraps the app's default SharedPreferences to read and write consent state: the last-update time,
 * the IAB flag, the user-under-consent flag, the consent host and the IAB consent values. It also
 * registers itself as a preference change listener and forwards changes of the IAB flag and the
 * consent string to every ConfigListener in its list.
 */
package fi.fenravo.kit.sanomakit_base.consent;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import fi.fenravo.kit.sanomakit_base.ConfigListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

class ConsentStorage implements SharedPreferences.OnSharedPreferenceChangeListener {

  private SharedPreferences preferences;
  private List<ConfigListener> listeners;

  /**
   * Registration happens here, so preference changes are forwarded from construction onward.
   */
  ConsentStorage(Context context) {
    listeners = new ArrayList<>();
    preferences = PreferenceManager.getDefaultSharedPreferences(context);
    preferences.registerOnSharedPreferenceChangeListener(this);
  }

  /**
   * A null date removes the key, so getLastUpdateTime then returns null.
   */
  void setLastUpdateTime(Date lastUpdateTime) {
    final SharedPreferences.Editor editor = preferences.edit();
    if (lastUpdateTime != null) {
      editor.putLong("SKit_Consent_LAST_UPDATE_TIME", lastUpdateTime.getTime());
    }else {
      editor.remove("SKit_Consent_LAST_UPDATE_TIME");
    }
    editor.apply();
  }

  Date getLastUpdateTime() {
    // A missing key reads as 0, which is treated as never updated and returns null.
    final long time =  preferences.getLong("SKit_Consent_LAST_UPDATE_TIME", 0l);
    if (time > 0l) {
      return new Date(time);
    }
    return null;
  }

  boolean isUseIab() {
    return preferences.getBoolean("SKit_Consent_USE_IAB", false);
  }

  boolean isUserUnderConsent() {
    // Defaults to true, so until the key is set the consent request is made as a consenting user.
    return preferences.getBoolean("SKit_Consent_USER_UNDER_CONSENT", true);
  }

  String getConsentHost() {
    // Unset means the backend on this machine.
    return preferences.getString("SKit_Consent_HOST", "http://127.0.0.1:8089/");
  }


  @Override
  public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
    // Only two keys are forwarded: a change of the IAB flag goes to setDebug, and a change of the
    // consent string goes to setVersion, with an empty string when the key was removed.
    if (listeners != null && !listeners.isEmpty()) {
      for (ConfigListener listener : listeners) {
        if ("SKit_Consent_USE_IAB".equals(key)) {
          listener.setDebug(sharedPreferences.getBoolean("SKit_Consent_USE_IAB", false));
        }else if ("IABConsent_ConsentString".equals(key)){
          listener.setVersion(sharedPreferences.getString("IABConsent_ConsentString", ""));
        }
      }
    }
  }


  void setSubjectToGdpr(String subjectToGdpr) {
    preferences.edit().putString("IABConsent_SubjectToGDPR", subjectToGdpr).apply();
  }

  void setCmpPresent(boolean cmpPresent) {
    preferences.edit().putBoolean("IABConsent_CMPPresent", cmpPresent).apply();
  }


  String getConsentString() {
    return preferences.getString("IABConsent_ConsentString", "");
  }

  void setConsentString(String consentString) {
    final SharedPreferences.Editor editor = preferences.edit();
    // Null or empty removes the key, so getConsentString then returns the empty default.
    if (TextUtils.isEmpty(consentString)) {
      editor.remove("IABConsent_ConsentString");
    } else {
      editor.putString("IABConsent_ConsentString", consentString);
    }
    editor.apply();
  }
}
