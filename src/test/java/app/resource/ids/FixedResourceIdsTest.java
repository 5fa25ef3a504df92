package app.resource.ids;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.res.Resources;
import app.resources.BooleanRes;
import app.resources.ParamIds;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The resource build must give every id that the code holds as a number the resource of that name. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FixedResourceIdsTest {
    @Test
    public void everyFixedIdNamesItsOwnResource() throws Exception {
        Resources resources = RuntimeEnvironment.getApplication().getResources();
        for (Class<?> holder : new Class<?>[] {ViewIds.class, ParamIds.class, BooleanRes.class}) {
            for (Field field : holder.getFields()) {
                // getFields sees only public fields, and getInt(null) needs each one to be a
                // static int. The holder's name is the failure message, so a mismatch says which
                // holder it came from.
                assertEquals(holder.getSimpleName(), field.getName(), resources.getResourceEntryName(field.getInt(null)));
            }
        }
    }
}
