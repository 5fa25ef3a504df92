package fi.fenravo.kit.sanomakit_base;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;

import fi.fenravo.kit.sanomakit_base.lifecycle.ActivityCallbacks;
import fi.fenravo.kit.sanomakit_base.network.ConnectivityReceiver;
import fi.fenravo.kit.sanomakit_base.consent.Initializer;

import java.util.ArrayList;
import java.util.List;

/**
 * Base class of the FenravoKit framework. It initializes the libraries
 * asynchronously in the background.
 */
public class FenravoKit
{
	/**
	 * Replaced on every init call; null until the first one.
	 */
	static FenravoKit instance;

	static ActivityCallbacks lifecycleCallbacks;

	/**
	 * It indicates whether FenravoKit logs are put out or not.
	 * <ul>
	 * <li>It is set to false by default.</li>
	 * <li>Set to true to log out contents from FenravoKit.</li>
	 * </ul>
	 * <p>
	 * Set it before the initialization to take effect.
	 */
	public static boolean debug = false;

	static ConnectivityReceiver connectivityReceiver;

	/**
	 * Read by InitTask on a background thread. A null or empty list is skipped.
	 */
	static List<Initializable> initCallbacks;

	String version;

	private Context context;

	private List<NetworkChangeListener> networkListeners;

	private FenravoKit()
	{
		// Singleton pattern
	}

	/**
	 * Get instance of FenravoKit.
	 *
	 * @return <ul>
	 * <li>return instance if initialized.</li>
	 * <li>throw InitializationException if not initialized.</li>
	 * </ul>
	 * @throws InitializationException Thrown if not successfully initialized.
	 */
	public static FenravoKit getInstance() throws InitializationException
	{
		if (instance == null)
		{
			throw new InitializationException("FenravoKit not initialized.");
		}

		return instance;
	}

	/**
	 * Get the advertising id of device.
	 *
	 * @return Advertising ID of type {@link java.lang.String}.
	 */
	public String getVersion()
	{
		return version;
	}

	/**
	 * Get context object passed to FenravoKit on initialization.
	 *
	 * @return The context that is passed in {@link #init(Context, InitCallback)}
	 */
	public Context getContext()
	{
		return context;
	}

	/**
	 * Remove a listener that listen to network changes from FenravoKit.
	 *
	 * @param listener The listener to remove.
	 */
	public void removeNetworkListener(final NetworkChangeListener listener)
	{
		if (networkListeners != null && !networkListeners.isEmpty())
		{
			networkListeners.remove(listener);
		}
	}

	/**
	 * Unregister the given receiver if there is one.
	 *
	 * @param application the application to unregister the receiver
	 * @param receiver    the receiver which will be unregistered
	 */
	static void unregisterReceiverSafely(final Application application, final BroadcastReceiver receiver)
	{
		// A null receiver is ignored. unregisterReceiver throws if the receiver was never
		// registered, so callers pass only registered ones.
		if (receiver == null)
		{
			return;
		}

		application.unregisterReceiver(receiver);
	}

	/**
	 * Registers the lifecycle callbacks and starts the init task.
	 *
	 * @param context  Context to start init task.
	 * @param callback Callback to notify init task interface.
	 */
	private static void startInit(final Context context, final InitCallback callback)
	{
		// Callbacks are registered before the task starts, so activities created during init are
		// already tracked.
		registerLifecycleCallbacks(context);
		InitTask task = new InitTask(context, callback);
		task.execute();
	}

	/**
	 * Initialize FenravoKit with the specific context and config of FenravoKit are initialized.
	 *
	 * <p>When the async task has been complete, {@link InitCallback#onInitialized()} is called, then
	 * {@link FenravoKit} can begin to use.
	 *
	 * @param context  Context, from an activity or application context, to initialize FenravoKit.
	 * @param callback Set a callback to listen to the initialization of FenravoKit. If you don't want to listen to the
	 *                 initialization events, please pass null.
	 */
	public static void init(final Context context, final InitCallback callback)
	{
		// Every call makes a new instance, so listeners added to an earlier instance are dropped.
		final FenravoKit instance = new FenravoKit();
		FenravoKit.instance = instance;
		instance.context = context;
		// Logging is fixed from debug at this point; changing debug later has no effect.
		FenravoLog.enabled = debug;

		// Uses the application context so no activity context is retained.
		Initializer.getInstance().initialize(context.getApplicationContext());

		startInit(context, callback);
	}

	/**
	 * Set the version.
	 *
	 * @param version The new version.
	 */
	public void setVersion(final String version)
	{
		this.version = version;
	}

	/**
	 * Add a listener that listen to network changes from FenravoKit.
	 *
	 * @param listener The listener to add.
	 */
	public void addNetworkListener(final NetworkChangeListener listener)
	{
		if (networkListeners == null)
		{
			networkListeners = new ArrayList<>();
		}

		networkListeners.add(listener);
	}

	public void notifyNetworkChanged(boolean isOnline)
	{
		// If no listener was ever added, network changes are ignored.
		if (networkListeners == null || networkListeners.isEmpty())
		{
			return;
		}

		for (final NetworkChangeListener networkListener: networkListeners)
		{
			networkListener.onNetworkChanged(isOnline);
		}
	}

	/**
	 * Register lifecycle callbacks for managing network status changes.
	 *
	 * @param context the current context
	 */
	private static void registerLifecycleCallbacks(final Context context)
	{
		// The cast assumes the application context is an Application instance.
		Application app = (Application) context.getApplicationContext();
		if (app == null)
		{
			return;
		}

		// The existing callbacks object is reused, so repeated init calls register the same
		// instance again.
		if (lifecycleCallbacks == null)
		{
			lifecycleCallbacks = createLifecycleCallbacks(app);
		}

		app.registerActivityLifecycleCallbacks(lifecycleCallbacks);
	}

	/**
	 * Creates the lifecycle callbacks for the application.
	 *
	 * @param context the application context
	 * @return created lifecycle callback object
	 */
	private static ActivityCallbacks createLifecycleCallbacks(final Application context)
	{
		return new NetworkLifecycleCallbacks(context);
	}

	public interface InitCallback
	{
		/** Fires when init task is completed. */
		void onInitialized();
	}
}
