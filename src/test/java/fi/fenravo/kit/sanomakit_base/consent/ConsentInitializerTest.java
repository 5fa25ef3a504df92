package fi.fenravo.kit.sanomakit_base.consent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import org.robolectric.RuntimeEnvironment;

import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Consent files are fetched from the configured host and applied to the IAB preferences. */
@RunWith(RobolectricTestRunner.class)
public class ConsentInitializerTest {
    private HttpServer server;
    private final List<String> paths = new ArrayList<>();
    private SharedPreferences preferences;

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/html/consent/", exchange -> {
            paths.add(exchange.getRequestURI().getPath());
            boolean yes = exchange.getRequestURI().getPath().endsWith("consent_yes.json");
            byte[] body = ("{\"CMPPresent\":" + yes + ",\"ConsentString\":\"BOabc\",\"SubjectToGDPR\":\"1\"}")
                    .getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        Context context = RuntimeEnvironment.getApplication();
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        preferences.edit().putString("SKit_Consent_HOST", "http://127.0.0.1:" + server.getAddress().getPort() + "/").commit();
        // IAB is off by default, so initializing only resets the stored consent.
        Initializer.getInstance().initialize(context);
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    @Test
    public void consentUnderUserChoiceIsStoredAndWithoutCmpIsReset() throws Exception {
        Initializer initializer = Initializer.getInstance();
        assertEquals("Nil", preferences.getString("IABConsent_SubjectToGDPR", null));

        initializer.applyConsentInfo(initializer.downloadConsentInfo());
        assertEquals("/html/consent/consent_yes.json", paths.get(0));
        assertEquals("BOabc", initializer.getConsentString());
        assertEquals("1", preferences.getString("IABConsent_SubjectToGDPR", null));

        // A user outside consent gets the "no" file, whose missing CMP clears the stored values.
        preferences.edit().putBoolean("SKit_Consent_USER_UNDER_CONSENT", false).commit();
        initializer.applyConsentInfo(initializer.downloadConsentInfo());
        assertEquals("/html/consent/consent_no.json", paths.get(1));
        assertEquals("", initializer.getConsentString());
        assertFalse(preferences.getBoolean("IABConsent_CMPPresent", true));
        assertEquals("Nil", preferences.getString("IABConsent_SubjectToGDPR", null));
    }
}
