/*
 * Lifecycle callbacks that bind the shared connectivity receiver to task-root activities. The
 * first task-root creation registers a new receiver for connectivity broadcasts. A task-root
 * destruction unregisters that receiver and these callbacks. The two flags pair each later
 * task-root creation with one ignored destruction.
 */
package fi.fenravo.kit.sanomakit_base;

import android.app.Activity;
import android.app.Application;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;

import fi.fenravo.kit.sanomakit_base.lifecycle.ActivityCallbacks;
import fi.fenravo.kit.sanomakit_base.network.ConnectivityReceiver;

final class NetworkLifecycleCallbacks extends ActivityCallbacks
{
	final Application application;

	private boolean receiverRegistered = false;

	private boolean skipDestroy = false;

	NetworkLifecycleCallbacks(final Application application)
	{
		super();
		this.application = application;
	}

	@Override
	public void onActivityCreated(Activity activity, Bundle savedInstanceState)
	{
		super.onActivityCreated(activity, savedInstanceState);

		// Activities that are not the task root never change registration.
		if (!activity.isTaskRoot())
		{
			return;
		}

		/* Only the first task root creation registers the receiver. */
		if (receiverRegistered)
		{
			/* A later task root creation marks the next task root destruction to be ignored. */
			skipDestroy = true;
		}
		else
		{
			// Clears any receiver left in the shared static field before replacing it with a new
			// one.
			FenravoKit.unregisterReceiverSafely(application, FenravoKit.connectivityReceiver);
			FenravoKit.connectivityReceiver = new ConnectivityReceiver();
			application.registerReceiver(FenravoKit.connectivityReceiver,
				new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
			receiverRegistered = true;
		}
	}

	@Override
	public void onActivityDestroyed(Activity activity)
	{
		super.onActivityDestroyed(activity);

		if (!activity.isTaskRoot())
		{
			return;
		}

		if (skipDestroy)
		{
			skipDestroy = false;
		}
		else
		{
			if (FenravoKit.lifecycleCallbacks != null)
			{
				application.unregisterActivityLifecycleCallbacks(FenravoKit.lifecycleCallbacks);
				// Nulling the field lets the next registerLifecycleCallbacks call build a fresh
				// instance with its flags reset.
				FenravoKit.lifecycleCallbacks = null;
			}

			FenravoKit.unregisterReceiverSafely(application, FenravoKit.connectivityReceiver);
		}
	}
}
