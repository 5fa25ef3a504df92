package fi.fenravo.kit.sanomakit_base.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import fi.fenravo.kit.sanomakit_base.FenravoKit;
import fi.fenravo.kit.sanomakit_base.FenravoLog;
import fi.fenravo.kit.sanomakit_base.InitializationException;

/**
 * Tells FenravoKit's network listeners whether the device is online after each connectivity
 * change.
 */
public class ConnectivityReceiver extends BroadcastReceiver
{
	@Override
	public void onReceive(Context context, Intent intent)
	{
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A missing manager or no active network counts as offline.
		NetworkInfo network = manager != null ? manager.getActiveNetworkInfo() : null;
		try
		{
			// Checks isConnected and not only whether a network exists, because an active network
			// may still be connecting.
			FenravoKit.getInstance().notifyNetworkChanged(network != null && network.isConnected());
		}
		catch (InitializationException e)
		{
			// A broadcast can arrive before FenravoKit is initialized. The change is then logged
			// and dropped.
			FenravoLog.log(FenravoLog.LogLevel.ERROR, "Network change before FenravoKit was initialized.");
		}
	}
}
