package start;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.Supplier;

/** Waiting as a user does while the app's background work comes back to the main looper. */
public final class Waits {

    private Waits() {
    }

    /** Runs the main looper until the value is there, for 15 s at most. */
    public static <T> T waitFor(Supplier<T> value) {
        long deadline = System.currentTimeMillis() + 15000;
        T found;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            found = value.get();
        } while (found == null && System.currentTimeMillis() < deadline && pause());
        assertNotNull("nothing came within 15 s", found);
        return found;
    }

    private static boolean pause() {
        try {
            Thread.sleep(50);
            return true;
        } catch (InterruptedException e) {
            // Restores the interrupt flag that sleep cleared.
            Thread.currentThread().interrupt();
            return false;
        }
    }
}
