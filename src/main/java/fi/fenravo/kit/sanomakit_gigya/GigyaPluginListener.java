/*
 * Adapts the SDK's plugin callbacks from the screen-set dialog to the manager's optional hooks.
 * Each callback logs in debug mode and then forwards to the manager's pluginEventListener or
 * customTemplateProvider. Those fields are read at the moment of each call, so a later change on
 * the manager applies to the dialog that is already open.
 */
package fi.fenravo.kit.sanomakit_gigya;

import android.util.Log;

import com.gigya.socialize.GSObject;
import com.gigya.socialize.android.GSPluginFragment;
import com.gigya.socialize.android.event.GSPluginListener;

import fi.fenravo.kit.sanomakit_base.FenravoKit;

class GigyaPluginListener implements GSPluginListener {

    final GigyaLoginManager manager;

    GigyaPluginListener(GigyaLoginManager manager) {
        this.manager = manager;
    }

    //custom template support for Gigya login interface
    @Override
    public String getCustomTemplate() {
        if (FenravoKit.debug) {
            Log.d(GigyaLoginManager.logTag, "Custom template requested.");
        }
        // Returns null when no provider is set.
        if (this.manager.customTemplateProvider != null) {
            return this.manager.customTemplateProvider.getCustomTemplate();
        }
        return null;
    }

    @Override
    public void onError(GSPluginFragment fragment, GSObject err) {
        //Error occurred in the plugin
        if (FenravoKit.debug) {
            // getInt falls back to -1 when the error object has no errorCode entry.
            Log.e(GigyaLoginManager.logTag, "Error occurred in " + fragment +
                    "! ErrorCode: " + err.getInt("errorCode", -1));
        }
        if (this.manager.pluginEventListener != null) {
            this.manager.pluginEventListener.onError(fragment, err);
        }
    }

    @Override
    public void onEvent(GSPluginFragment fragment, GSObject eventObj) {
        if (FenravoKit.debug) {
            Log.d(GigyaLoginManager.logTag, "Event occurred for " + fragment + ": \n\t" +
                    (eventObj != null ? eventObj.toString() : "event is null."));
        }
        // If no listener is set, the event is only logged, and only in debug mode.
        if (this.manager.pluginEventListener != null) {
            this.manager.pluginEventListener.onEvent(fragment, eventObj);
        }
    }

    @Override
    public void onLoad(GSPluginFragment fragment, GSObject loadObj) {
        if (FenravoKit.debug) {
            Log.d(GigyaLoginManager.logTag, fragment + " has finished loading");
        }
        if (this.manager.pluginEventListener != null) {
            this.manager.pluginEventListener.onLoad(fragment, loadObj);
        }
    }
}
