package app.account.interactor;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import app.catalog.dto.VersionDto;
import com.calnovo.baseapplication.common.domain.exception.AndroidVersionException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Proxy;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The app runs only when its core version is at least the minimum the server asks for. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MinVersionRuleTest {

    /** The start-up interactor with the given core version; every other collaborator answers nothing. */
    private static Throwable check(String coreVersion, String minimum) throws Exception {
        Constructor<?> constructor = InitialDataInteractor.class.getConstructors()[0];
        Class<?>[] types = constructor.getParameterTypes();
        Object[] arguments = new Object[types.length];
        for (int i = 0; i < types.length; i++) {
            arguments[i] = types[i].isInterface()
                    ? Proxy.newProxyInstance(types[i].getClassLoader(), new Class<?>[] {types[i]},
                            (proxy, method, args) -> method.getName().equals("getString") ? coreVersion : null)
                    : 0;
        }
        InitialDataInteractor interactor = (InitialDataInteractor) constructor.newInstance(arguments);
        return new MinVersionCheckFunc(interactor).call(new VersionDto(minimum)).materialize().toBlocking().first()
                .getThrowable();
    }

    @Test
    public void versionBelowTheMinimumIsRefused() throws Exception {
        assertTrue(check("2.0.9", "2.1.0") instanceof AndroidVersionException);
        assertTrue(check("1.9.9", "2.0.0") instanceof AndroidVersionException);
    }

    @Test
    public void sameOrNewerVersionPasses() throws Exception {
        assertNull(check("2.1.0", "2.1.0"));
        assertNull(check("2.1.1", "2.1.0"));
        assertNull(check("3.0.0", "2.9.9"));
    }

    @Test
    public void partsCompareAsNumbersNotText() throws Exception {
        assertNull(check("2.10.0", "2.9.0"));
        assertTrue(check("2.9.0", "2.10.0") instanceof AndroidVersionException);
    }
}
