/*
 * Receives the screen-set plugin errors, events and load notices that GigyaPluginListener
 * forwards.
 */
package fi.fenravo.kit.sanomakit_gigya;

import com.gigya.socialize.GSObject;
import com.gigya.socialize.android.GSPluginFragment;

public interface PluginEventListener {

    void onError(GSPluginFragment fragment, GSObject err);
    void onEvent(GSPluginFragment fragment, GSObject eventObj);
    void onLoad(GSPluginFragment fragment, GSObject loadObj);
}
