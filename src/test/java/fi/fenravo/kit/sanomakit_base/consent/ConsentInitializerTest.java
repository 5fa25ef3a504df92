package fi.fenravo.kit.sanomakit_base.consent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import backend.BackendServer;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Consent files come from the configured host (the backend replacement) and are applied to the IAB preferences. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConsentInitializerTest {
    private BackendServer server;
    private SharedPreferences preferences;

    @Before
    public void setUp() {
        server = BackendServer.start(0);
        Context context = RuntimeEnvironment.getApplication();
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        preferences.edit().putString("SKit_Consent_HOST", server.baseUrl()).commit();
        // IAB is off by default, so initializing only resets the stored consent.
        Initializer.getInstance().initialize(context);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void consentFollowsTheUsersChoiceAndIsResetWithoutCmp() throws Exception {
        Initializer initializer = Initializer.getInstance();
        assertEquals("Nil", preferences.getString("IABConsent_SubjectToGDPR", null));

        initializer.applyConsentInfo(initializer.downloadConsentInfo());
        String underConsent = initializer.getConsentString();
        assertFalse(underConsent.isEmpty());
        assertEquals("1", preferences.getString("IABConsent_SubjectToGDPR", null));
        assertTrue(preferences.getBoolean("IABConsent_CMPPresent", false));

        // A user outside consent gets the other file.
        preferences.edit().putBoolean("SKit_Consent_USER_UNDER_CONSENT", false).commit();
        initializer.applyConsentInfo(initializer.downloadConsentInfo());
        assertNotEquals(underConsent, initializer.getConsentString());

        // Without a CMP the stored values are cleared even though a consent string came back.
        initializer.applyConsentInfo(new Gson().fromJson(
                "{\"CMPPresent\":false,\"ConsentString\":\"BOabc\",\"SubjectToGDPR\":\"1\"}", ConsentInfo.class));
        assertEquals("", initializer.getConsentString());
        assertFalse(preferences.getBoolean("IABConsent_CMPPresent", true));
        assertEquals("Nil", preferences.getString("IABConsent_SubjectToGDPR", null));
    }

    @Test
    public void anErrorPageInsteadOfConsentIsIgnoredByTheUpdateTask() throws Exception {
        HttpServer errorHost = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        errorHost.createContext("/", exchange -> {
            byte[] page = "<html><body><h1>503 Service Unavailable</h1></body></html>".getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "text/html");
            exchange.sendResponseHeaders(503, page.length);
            exchange.getResponseBody().write(page);
            exchange.close();
        });
        errorHost.start();
        try {
            preferences.edit().putString("SKit_Consent_HOST",
                    "http://127.0.0.1:" + errorHost.getAddress().getPort() + "/").commit();
            // The task runs on a background executor in the app, where an exception ends the app.
            new ConsentUpdateTask(Initializer.getInstance()).run();
            assertEquals("Nil", preferences.getString("IABConsent_SubjectToGDPR", null));
            assertEquals("", Initializer.getInstance().getConsentString());
        } finally {
            errorHost.stop(0);
        }
    }
}
