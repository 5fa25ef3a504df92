/*
 * Background step of FenravoKit init. doInBackground stores the advertising id into the shared
 * instance's version and runs each registered Initializable off the main thread. onPostExecute
 * then calls the optional callback on the main thread.
 */
package fi.fenravo.kit.sanomakit_base;

import android.content.Context;
import android.os.AsyncTask;

import fi.fenravo.kit.sanomakit_base.util.DeviceUtils;

final class InitTask extends AsyncTask<Void, Void, Void>
{
	final Context context;
	final FenravoKit.InitCallback listener;

	InitTask(final Context context, final FenravoKit.InitCallback callback)
	{
		this.context = context;
		this.listener = callback;
	}

	@Override
	protected Void doInBackground(Void... params)
	{
		// FenravoKit.instance must be non-null here; init assigns it before startInit executes
		// this task.
		FenravoKit.instance.version = DeviceUtils.getAdvertisingId(context);
		if (FenravoKit.initCallbacks != null && !FenravoKit.initCallbacks.isEmpty())
		{
			for (final Initializable callback : FenravoKit.initCallbacks)
			{
				callback.initialize();
			}
		}

		return null;
	}

	@Override
	protected void onPostExecute(Void v)
	{
		if (listener != null)
		{
			listener.onInitialized();
		}
	}
}
