package start;

import android.app.Service;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ProviderInfo;
import android.os.Handler;
import android.os.Looper;

import com.calnovo.baseapplication.initialization.presentation.view.CalnovoApplication;
import com.google.firebase.FirebaseApp;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ServiceController;

/**
 * The host's part of starting the app under Robolectric, which hands a bound service's binder only
 * when it was registered before the bind: each service the app binds (through its Application, as
 * the app binds them all) gets its own binder, registered for that service's intent (an intent
 * naming an action and the app's package binds the manifest's service for it). As Android does, a
 * service is created on its first bind (after what runs on the main thread now, as the app's
 * onCreate) and destroyed when its last connection unbinds. Android starts the app in a fresh
 * process; Robolectric reuses one, so EventBus's process-wide default (which the reader SDK installs
 * once per process) and Firebase's apps are cleared first. Android creates the manifest's content providers
 * (Firebase and the Facebook SDK start from their own) before the app's onCreate; Robolectric creates none, so
 * the host does.
 */
public class HostedCalnovoApplication extends CalnovoApplication {

    /**
     * Holds one controller per service component, from its first bind until its last connection
     * unbinds.
     */
    private final Map<ComponentName, ServiceController<? extends Service>> running = new HashMap<>();
    /**
     * Maps each connection to the service it bound; several connections may name the same service.
     */
    private final Map<ServiceConnection, ComponentName> connections = new HashMap<>();

    @Override
    public void onCreate() {
        // EventBus and FirebaseApp are cleared before the providers are created. Firebase's
        // provider initializes its default app, and a default app left from an earlier test would
        // clash with it.
        clearEventBus();
        FirebaseApp.clearInstancesForTest();
        try {
            // Providers are created before super.onCreate, in the order Android uses.
            for (ProviderInfo provider : getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_PROVIDERS).providers) {
                Robolectric.setupContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class), provider.authority);
            }
        } catch (ClassNotFoundException | PackageManager.NameNotFoundException e) {
            // onCreate cannot throw checked exceptions, so a provider class or package that cannot
            // be found fails the start here.
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }

    /** Leaves EventBus's process-wide default unset, as a fresh process has it. */
    public static void clearEventBus() {
        try {
            Field defaultBus = EventBus.class.getDeclaredField("defaultInstance");
            defaultBus.setAccessible(true);
            // The field is static, so the target object is null.
            defaultBus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public boolean bindService(Intent service, ServiceConnection connection, int flags) {
        ComponentName name = service.getComponent();
        // Only an intent without a component but with a package is resolved through the manifest;
        // otherwise name stays null and nothing is registered for it.
        ResolveInfo resolved = name == null && service.getPackage() != null ? getPackageManager().resolveService(service, 0) : null;
        if (resolved != null) {
            name = new ComponentName(resolved.serviceInfo.packageName, resolved.serviceInfo.name);
        }
        if (name != null && !running.containsKey(name)) {
            ServiceController<? extends Service> controller;
            try {
                controller = Robolectric.buildService(Class.forName(name.getClassName()).asSubclass(Service.class), service);
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
            // The binder must be registered before super.bindService, which hands it to the
            // connection. onBind runs now, before create, which is only posted.
            Shadows.shadowOf(this).setComponentNameAndServiceForBindServiceForIntent(service, name, controller.get().onBind(service));
            running.put(name, controller);
            // Posting to the main looper runs create after the work already queued there, such as
            // the app's onCreate.
            new Handler(Looper.getMainLooper()).post(controller::create);
        }
        if (name != null) {
            // Binding the same connection again replaces the service it names.
            connections.put(connection, name);
        }
        return super.bindService(service, connection, flags);
    }

    @Override
    public void unbindService(ServiceConnection connection) {
        ComponentName name = connections.remove(connection);
        super.unbindService(connection);
        // The service is destroyed only when no remaining connection names it.
        if (name != null && !connections.containsValue(name)) {
            running.remove(name).destroy();
        }
    }
}
