package app.events.upload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.GZIPInputStream;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

/** The event store keeps the newest events up to its cap; sends post them in batches and drop what was sent. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EventUploadTest {
    private HttpServer server;
    private final List<JSONObject> posted = new ArrayList<>();
    private volatile int status = 200;
    private Environment environment;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free loopback port; the events URL below reads it back.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/v1/events", exchange -> {
            // The client gzips the request body, so it is unpacked before it is parsed as JSON.
            try (InputStream in = new GZIPInputStream(exchange.getRequestBody())) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    body.write(buffer, 0, n);
                }
                posted.add(new JSONObject(body.toString("UTF-8")));
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            // A length of -1 sends no response body; the status is whatever the running test set.
            exchange.sendResponseHeaders(status, -1);
            exchange.close();
        });
        server.start();
        Context context = RuntimeEnvironment.getApplication();
        environment = new Environment(context);
        EndpointConfig config = new EndpointConfig(context);
        environment.setConfig(config);
        assertTrue(config.set("wt_dc_url", "http://127.0.0.1:" + server.getAddress().getPort() + "/v1/events"));
        // A batch size of zero is refused, and the setting keeps its previous value.
        assertFalse(config.set("wt_max_events_per_request", "0"));
        // Batches of 2 and a cap of 5 stored events let seven events test both trimming and a
        // short last batch.
        config.set("wt_max_events_per_request", "2");
        config.set("wt_max_persisted_events", "5");
        environment.setEventStore(new EventStore(context, config));
        environment.setHttpClient(new HttpClient());
    }

    @After
    public void tearDown() {
        server.stop(0);
        // These settings outlive the test, so their defaults are written back for the next one.
        Settings.DC_URL.setValue("http://127.0.0.1:8089/v1/events");
        Settings.MAX_EVENTS_PER_REQUEST.setValue("50");
        Settings.MAX_PERSISTED_EVENTS.setValue("10000");
    }

    private void addEvents(int count) {
        for (int i = 1; i <= count; i++) {
            QueryParams params = new QueryParams();
            params.put("WT.ti", "event " + i);
            environment.getEventStore().addEvent(params);
        }
    }

    private SendTask forcedSend() throws Exception {
        // The scheduler's own first run is skipped while tracking is off; the test sends by hand.
        Settings.ENABLED.setValue("false");
        SendScheduler scheduler = new SendScheduler(environment, new ConnectivityGuard(environment.getContext()));
        // Waits for an empty task on the executor, then stops it, so only the SendTask built here
        // sends.
        scheduler.executor.submit(() -> { }).get();
        scheduler.executor.shutdownNow();
        Settings.ENABLED.setValue("true");
        // Anything posted while the scheduler was built is dropped, so each send is counted from
        // zero.
        posted.clear();
        return new SendTask(true, environment, scheduler);
    }

    @Test
    public void storeKeepsNewestEventsAndSendPostsBatchesThenEmptiesIt() throws Exception {
        addEvents(7);
        EventStore store = environment.getEventStore();
        // Seven events with a cap of 5: events 1 and 2 are dropped.
        assertEquals(5, store.size());
        // The oldest kept event is event 3; in form encoding the key is lower case and the space
        // becomes "+".
        assertEquals("wt.ti=event+3", new String(store.getEvents(1).toFormBytes(), StandardCharsets.UTF_8));

        forcedSend().call();
        // Five events in batches of 2 make 2 + 2 + 1 = 3 posts.
        assertEquals(3, posted.size());
        assertEquals(2, posted.get(0).getJSONArray("events").length());
        assertEquals("event 3", posted.get(0).getJSONArray("events").getJSONObject(0).getString("wt.ti"));
        assertEquals(1, posted.get(2).getJSONArray("events").length());
        assertEquals(0, store.size());
    }

    @Test
    public void clientErrorDropsTheBatchWhileServerErrorKeepsEverything() throws Exception {
        addEvents(3);
        status = 500;
        forcedSend().call();
        // The server error stops the send after its first batch, and all three events stay stored.
        assertEquals(1, posted.size());
        assertEquals(3, environment.getEventStore().size());

        status = 400;
        forcedSend().call();
        // With the 400 answer both batches, 2 and 1 events, are posted and dropped.
        assertEquals(2, posted.size());
        assertEquals(0, environment.getEventStore().size());
    }
}
