package start;

import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;

import com.calnovo.baseapplication.initialization.presentation.view.CalnovoApplication;

import java.lang.reflect.Field;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ServiceController;

/**
 * The host's part of starting the app under Robolectric, which hands a bound service's binder
 * only when it was registered before the bind: the reader SDK's download service, which the app
 * binds while it starts, is registered before CalnovoApplication.onCreate and created once that
 * has run, as Android creates a service on its first bind. Android starts the app in a fresh
 * process; Robolectric reuses one, so EventBus's process-wide default (which the reader SDK
 * installs once per process) is cleared first.
 */
public class HostedCalnovoApplication extends CalnovoApplication {

    private static final String DOWNLOADER_SERVICE = "com.calnovo.sdk.presentation.download.view.service.DownloaderService";

    @Override
    public void onCreate() {
        try {
            Field defaultBus = EventBus.class.getDeclaredField("defaultInstance");
            defaultBus.setAccessible(true);
            defaultBus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        ServiceController<? extends Service> downloader;
        try {
            downloader = Robolectric.buildService(Class.forName(DOWNLOADER_SERVICE).asSubclass(Service.class));
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        ComponentName name = new ComponentName(this, DOWNLOADER_SERVICE);
        Shadows.shadowOf(this).setComponentNameAndServiceForBindService(name,
                downloader.get().onBind(new Intent().setComponent(name)));
        super.onCreate();
        downloader.create();
    }
}
