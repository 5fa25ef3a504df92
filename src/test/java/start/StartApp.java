package start;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import backend.BackendServer;
import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

/**
 * The host's part of starting the app, with Robolectric as the host: starts the backend replacement,
 * lets Robolectric create the manifest's Application, launches the launcher activity and then every
 * activity the app starts by itself, writing a PNG of each screen to target/screens and printing its
 * name. Optional arguments: a deep link (opened after the start, through the manifest's VIEW filter)
 * or an activity class name to open next.
 */
public final class StartApp {

    public static void main(String[] args) {
        if (args.length > 0) {
            System.setProperty("start.next", args[0]); // Robolectric loads the run's classes again: a static would not reach it
        }
        // Robolectric sets up its sandbox only through its JUnit runner, so the work runs as a
        // test.
        Result result = new JUnitCore().run(Run.class);
        result.getFailures().forEach(f -> System.out.println("FAILED: " + f.getTrace()));
        // The exit code is 1 on any failure.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /**
     * NATIVE graphics lets draw() produce real pixels. Under PAUSED the main looper runs only when
     * settle or Waits idles it.
     */
    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @LooperMode(LooperMode.Mode.PAUSED)
    public static class Run {
        private final File screens = new File("target/screens");
        private int shown;

        @Test
        public void start() throws Exception {
            // Port 8089 is also the default of BackendServer.main.
            BackendServer backend = BackendServer.start(8089);
            try {
                screens.mkdirs();
                Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                        .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
                Activity activity = follow(launcher);
                String next = System.getProperty("start.next");
                if (next != null) {
                    Intent intent = next.contains("://")
                            ? new Intent(Intent.ACTION_VIEW, Uri.parse(next))
                            : new Intent().setClassName(RuntimeEnvironment.getApplication(), next);
                    // A deep link is resolved through the manifest's filters and made explicit,
                    // because follow needs a component. The first matching activity is taken.
                    if (next.contains("://")) {
                        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager()
                                .queryIntentActivities(intent, 0);
                        intent.setClassName(RuntimeEnvironment.getApplication(), found.get(0).activityInfo.name);
                    }
                    follow(intent);
                }
            } finally {
                backend.stop();
            }
        }

        /** Shows the activity of the intent, then each activity it starts in turn, until none is started. */
        private Activity follow(Intent intent) throws Exception {
            Activity last = null;
            while (intent != null) {
                // Only explicit intents are followed; an intent without a component fails here.
                Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                // setup() takes the activity through create, start, resume and visible.
                ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
                Activity activity = controller.get();
                // The screen is drawn after settling, so it shows what came back in the meantime.
                intent = settle(activity);
                snap(activity);
                last = activity;
            }
            return last;
        }

        /**
         * Runs the main looper while background work (network, database) comes back to it, until the
         * activity starts the next one or 15 s pass; answers the started activity's intent, or null.
         */
        private Intent settle(Activity activity) throws InterruptedException {
            // After 15 s, settle returns null, which ends follow.
            long deadline = System.currentTimeMillis() + 15000;
            Intent next;
            do {
                // With the looper paused, posted results run only when it is idled.
                Shadows.shadowOf(Looper.getMainLooper()).idle();
                // The sleep gives background threads time to post their results.
                Thread.sleep(50);
                next = Shadows.shadowOf(activity).getNextStartedActivity();
                if (next == null) {
                    // Starts made through the application context are recorded on the
                    // application's shadow, not the activity's.
                    next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                }
            } while (next == null && System.currentTimeMillis() < deadline);
            return next;
        }

        private void snap(Activity activity) throws Exception {
            View root = activity.getWindow().getDecorView();
            // The view has no size until it is laid out, so 480 × 800 is used instead.
            int width = root.getWidth() > 0 ? root.getWidth() : 480;
            int height = root.getHeight() > 0 ? root.getHeight() : 800;
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // The counter keeps the files in screen order, for example "03-MainActivity.png".
            File file = new File(screens, String.format("%02d-%s.png", ++shown, activity.getClass().getSimpleName()));
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("SHOWN " + activity.getClass().getName() + " -> " + file);
        }
    }
}
