/*
 * Sends action, click and screen events to the Webtrends data collector SDK. Each track call
 * checks its arguments for null and fetches the SDK singleton. It then converts the caller's
 * custom data with toWebtrendsParams. First mapDataKeys renames the shared analytics config and
 * device keys; then mapResourceParams renames the keys whose names come from string resources,
 * each to its Webtrends parameter name. Both steps work on copies, so the caller's map is left
 * unchanged. The only instance state is the Application, which initialises the SDK and resolves
 * resource strings on every call.
 */
package app.tracking.webtrends;

import android.app.Application;

import com.webtrends.mobile.analytics.WebtrendsDataCollector;
import app.analytics.AnalyticsConfig;
import app.analytics.DeviceInfo;
import app.resources.ParamIds;
import app.tracking.ActionTracker;
import app.tracking.ClickTracker;
import app.tracking.ScreenTracker;

import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class WebtrendsTracker implements ActionTracker, ClickTracker, ScreenTracker {
    /**
     * Static holder instance; Defaults has no fields or methods of its own.
     */
    public static final Defaults Defaults = new Defaults(null);
    /**
     * Resource id whose string is the incoming category-id key; mapResourceParams writes its value
     * under localeKey.
     */
    private static final int categoryIdRes = ParamIds.an_param_category_id;
    /**
     * Webtrends parameter names used as target keys; the values stored under them always come from
     * the caller's data.
     */
    private static String dcsVidKey = "wt.dcsvid";
    private static String adNameKey = "WT.a_nm";
    private static String projectIdKey = "WT.z_projectid";
    private static String localeKey = "WT.z_lc";
    private static String deviceOrientationKey = "WT.z_deviceorientation";
    private static String deviceTypeKey = "WT.z_devicetype";
    private static String publicationIdKey = "WT.z_pubid";
    private static String pageKey = "WT.z_pg";
    private static String storyIdKey = "WT.z_storyid";
    private static String cydenexIdKey = "WT.z_newstandid";
    private static String bannerIdKey = "WT.z_bannerid";
    private static String txEventKey = "WT.tx_e";
    private static String skuKey = "WT.pn_sku";
    /**
     * Resource ids for the other parameter keys, resolved through Application.getString on each
     * track call.
     */
    private static final int publicationIdRes = ParamIds.an_param_publication_id;
    private static final int pageNumberRes = ParamIds.zsdk_an_param_page_number;
    private static final int pageRes = ParamIds.zsdk_an_param_page;
    private static final int articleIdRes = ParamIds.an_param_article_id;
    private static final int listIdRes = ParamIds.an_param_list_id;
    private static final int bannerIdRes = ParamIds.an_param_banner_id;
    private static final int issueIdRes = ParamIds.zsdk_an_param_issue_id;
    private final Application application;

    /**
     * Has only constructors; the public one ignores its marker argument and delegates to the
     * private one.
     */
    public static final class Defaults {
        private Defaults() {
        }

        public Defaults(DefaultConstructorMarker marker) {
            this();
        }
    }

    public WebtrendsTracker(Application application) {
        Intrinsics.checkParameterIsNotNull(application, "application");
        this.application = application;
        // Initialises the SDK with the application before any track call, since those calls fetch
        // the shared instance through WebtrendsDataCollector.getInstance().
        WebtrendsDataCollector.getInstance().setApplication(this.application);
    }

    // Replaces the common analytics keys with their Webtrends names.
    private final Map<String, String> mapDataKeys(Map<String, String> map) {
        // Copying into a new HashMap leaves the caller's map untouched; every rename below edits
        // only the copy.
        HashMap hashMap = new HashMap(map);
        String value = AnalyticsConfig.ConfigKey.USER_ID.getValue();
        String value2 = AnalyticsConfig.ConfigKey.PROJECT_ID.getValue();
        String value3 = AnalyticsConfig.ConfigKey.APPLICATION_ID.getValue();
        String value4 = AnalyticsConfig.ConfigKey.CYDENEX_ID.getValue();
        String value5 = DeviceInfo.DeviceInfoKey.DEVICE_ORIENTATION.getValue();
        String value6 = AnalyticsConfig.ConfigKey.DEVICE_TYPE.getValue();
        // All values are read before any removal; a null means the key was absent or held null,
        // and either way that entry is left as it was.
        String str = (String) hashMap.get(value);
        String str2 = (String) hashMap.get(value2);
        String str3 = (String) hashMap.get(value3);
        String str4 = (String) hashMap.get(value4);
        String str5 = (String) hashMap.get(value6);
        String str6 = (String) hashMap.get(value5);
        // Each rename removes the generic key and puts the value under the Webtrends key,
        // overwriting any value the input already had there. Example: an entry under USER_ID's key
        // with value "42" ends up as "wt.dcsvid" -> "42".
        if (str != null) {
            hashMap.remove(value);
            hashMap.put(dcsVidKey, str);
        }
        if (str2 != null) {
            hashMap.remove(value2);
            hashMap.put(projectIdKey, str2);
        }
        if (str4 != null) {
            hashMap.remove(value4);
            hashMap.put(cydenexIdKey, str4);
        }
        if (str3 != null) {
            hashMap.remove(value3);
            hashMap.put(adNameKey, str3);
        }
        if (str6 != null) {
            hashMap.remove(value5);
            hashMap.put(deviceOrientationKey, str6);
        }
        if (str5 != null) {
            hashMap.remove(value6);
            hashMap.put(deviceTypeKey, str5);
        }
        return hashMap;
    }

    // Replaces the parameter keys defined as string resources with their Webtrends names.
    private final Map<String, String> mapResourceParams(Application application, Map<String, String> map) {
        String str;
        // Works on its own copy; each key string is looked up from resources again on every call.
        HashMap hashMap = new HashMap(map);
        String string = application.getString(categoryIdRes);
        // A key present with a null value fails the null check and stays under its original name.
        if (hashMap.containsKey(string)) {
            str = (String) hashMap.get(string);
            if (str != null) {
                hashMap.remove(string);
                hashMap.put(localeKey, str);
            }
        }
        String string2 = application.getString(publicationIdRes);
        if (hashMap.containsKey(string2)) {
            str = (String) hashMap.get(string2);
            if (str != null) {
                hashMap.remove(string2);
                hashMap.put(publicationIdKey, str);
            }
        }
        String string3 = application.getString(pageNumberRes);
        if (hashMap.containsKey(string3)) {
            str = (String) hashMap.get(string3);
            if (str != null) {
                hashMap.remove(string3);
                hashMap.put(pageKey, str);
            }
        }
        // Page number and page both map to pageKey, and page is handled second, so its value wins
        // when both are present. Example: page number "3" and page "5" give "WT.z_pg" -> "5".
        String string4 = application.getString(pageRes);
        if (hashMap.containsKey(string4)) {
            str = (String) hashMap.get(string4);
            if (str != null) {
                hashMap.remove(string4);
                hashMap.put(pageKey, str);
            }
        }
        String string5 = application.getString(articleIdRes);
        if (hashMap.containsKey(string5)) {
            str = (String) hashMap.get(string5);
            if (str != null) {
                hashMap.remove(string5);
                hashMap.put(storyIdKey, str);
            }
        }
        String string6 = application.getString(listIdRes);
        if (hashMap.containsKey(string6)) {
            str = (String) hashMap.get(string6);
            if (str != null) {
                hashMap.remove(string6);
                // The list id is stored under the tx event key.
                hashMap.put(txEventKey, str);
            }
        }
        String string7 = application.getString(issueIdRes);
        if (hashMap.containsKey(string7)) {
            str = (String) hashMap.get(string7);
            // Unlike the other blocks, this removes the issue-id key even when its value is null,
            // so a null issue id is dropped rather than kept.
            hashMap.remove(string7);
            if (str != null) {
                hashMap.put(skuKey, str);
            }
        }
        String string8 = application.getString(bannerIdRes);
        if (hashMap.containsKey(string8)) {
            str = (String) hashMap.get(string8);
            if (str != null) {
                hashMap.remove(string8);
                hashMap.put(bannerIdKey, str);
            }
        }
        return hashMap;
    }

    private final Map<String, String> toWebtrendsParams(Application application, Map<String, String> map) {
        // Data keys are renamed before resource keys, and each step builds its own copy.
        return mapResourceParams(application, mapDataKeys(map));
    }

    @Override
    public void trackAction(String actionName, Map<String, String> customData) {
        // These checks throw before any SDK call if an argument is null.
        Intrinsics.checkParameterIsNotNull(actionName, "actionName");
        Intrinsics.checkParameterIsNotNull(customData, "customData");
        Application application = this.application;
        WebtrendsDataCollector sdk = WebtrendsDataCollector.getInstance();
        // Passes null as the first SDK argument and actionName as the second, followed by the
        // renamed parameters.
        sdk.onCustomEvent(null, actionName, toWebtrendsParams(application, customData));
    }

    @Override
    public void trackClick(String clickName, Map<String, String> customData) {
        Intrinsics.checkParameterIsNotNull(clickName, "clickName");
        Intrinsics.checkParameterIsNotNull(customData, "customData");
        Application application = this.application;
        WebtrendsDataCollector sdk = WebtrendsDataCollector.getInstance();
        // Same flow as trackAction, but through onButtonClick with the fixed string "click".
        sdk.onButtonClick(null, clickName, "click", toWebtrendsParams(application, customData));
    }

    @Override
    public void trackScreen(String screenGroup, String screenName, Map<String, String> customData) {
        Intrinsics.checkParameterIsNotNull(screenGroup, "screenGroup");
        Intrinsics.checkParameterIsNotNull(screenName, "screenName");
        Intrinsics.checkParameterIsNotNull(customData, "customData");
        Application application = this.application;
        WebtrendsDataCollector sdk = WebtrendsDataCollector.getInstance();
        // Goes through onScreenView with the fixed string "view"; screenName is the second
        // argument, and screenGroup comes last, after the parameters.
        sdk.onScreenView(null, screenName, "view", toWebtrendsParams(application, customData), screenGroup);
    }
}
