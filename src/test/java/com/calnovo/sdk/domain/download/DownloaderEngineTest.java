package com.calnovo.sdk.domain.download;

import android.app.Application;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.calnovo.sdk.data.database.DatabaseHelper;
import com.calnovo.sdk.data.database.DatabaseRepositoryImpl;
import com.calnovo.sdk.data.filesystem.FileSystemRepositoryImpl;
import com.calnovo.sdk.data.webservice.model.PageDto;
import com.calnovo.sdk.domain.repository.ConnectivityRepository;
import com.calnovo.sdk.domain.repository.DatabaseRepository;
import com.calnovo.sdk.presentation.download.PausedStatus;
import com.calnovo.sdk.presentation.download.model.DownloadIssueRequest;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The download engine against pages served over local HTTP: completion, priorities, pause and
 * errors, with the real database and file system repositories.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DownloaderEngineTest {
    private static final int PUBLICATION = 7;

    private HttpServer server;
    private volatile boolean connected = true;
    private final ConnectivityRepository connectivity = new ConnectivityRepository() {
        @Override public boolean isConnected() { return connected; }
        @Override public boolean isMobileData() { return false; }
        @Override public boolean isWifi() { return connected; }
    };
    private volatile boolean serverFails;
    private DatabaseRepositoryImpl database;
    private FileSystemRepositoryImpl files;
    private DownloaderEngine engine;
    private final List<String> events = Collections.synchronizedList(new ArrayList<>());

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = ("%PDF-1.4 " + exchange.getRequestURI()).getBytes(StandardCharsets.ISO_8859_1);
            exchange.sendResponseHeaders(serverFails ? 404 : 200, serverFails ? -1 : body.length);
            if (!serverFails) {
                exchange.getResponseBody().write(body);
            }
            exchange.close();
        });
        server.start();

        Context context = RuntimeEnvironment.getApplication();
        database = new DatabaseRepositoryImpl(new DatabaseHelper(context, 1));
        files = new FileSystemRepositoryImpl(context);
        engine = new DownloaderEngine(database, connectivity, files, context);
        engine.setStatusCallback(new Recorder());
    }

    @After
    public void tearDown() {
        engine.stopEngine();
        server.stop(0);
    }

    @Test
    public void downloadsEveryPageAndReportsTheIssueCompleted() throws Exception {
        assertTrue(engine.addNewDownloads(request(10, 2)));

        runEngine();

        assertTrue(files.getPdfFile(PUBLICATION, 10, 0).exists());
        assertTrue(files.getPdfFile(PUBLICATION, 10, 1).exists());
        assertTrue(events.contains("page 10/0") && events.contains("page 10/1"));
        assertTrue(events.contains("all pages 10"));
        assertTrue(events.contains("completed 10"));
        assertEquals("finished", events.get(events.size() - 1));
        assertEquals(0, database.getPriorityDownloadsCount());
        assertTrue(database.getPendingDownloadFiles(PUBLICATION, 10).isEmpty());
    }

    @Test
    public void theNewestRequestIsDownloadedFirst() throws Exception {
        engine.addNewDownloads(request(10, 1));
        Thread.sleep(5);
        engine.addNewDownloads(request(11, 1));

        runEngine();

        List<String> started = new ArrayList<>();
        for (String event : events) {
            if (event.startsWith("started")) {
                started.add(event);
            }
        }
        assertEquals("started 11", started.get(0));
        assertTrue(started.contains("started 10"));
    }

    @Test
    public void withoutConnectionTheIssuePausesAndKeepsItsPlace() throws Exception {
        connected = false;
        engine.addNewDownloads(request(10, 1));

        runEngine();

        assertTrue(events.contains("paused 10 " + PausedStatus.NO_INTERNET_CONNECTION));
        assertFalse(events.contains("finished"));
        assertEquals(1, database.getPriorityDownloadsCount());
        assertEquals(2, database.getPendingDownloadFiles(PUBLICATION, 10).size());
    }

    @Test
    public void aFailingIssueIsRetriedThreeTimesThenTheEngineStops() throws Exception {
        serverFails = true;
        engine.addNewDownloads(request(10, 1));

        runEngine();

        int errors = 0;
        for (String event : events) {
            errors += event.equals("error 10") ? 1 : 0;
        }
        assertEquals(4, errors);
        assertEquals(0L, database.getPriorityDownload(PUBLICATION, 10).getPriority());
        assertFalse(events.contains("finished"));
    }

    @Test
    public void aRequestWithNothingToDownloadIsRolledBack() throws Exception {
        DownloadIssueRequest empty = new DownloadIssueRequest(PUBLICATION, 12, 12, "Publication", "Issue",
                url("/cover.jpg"), new Date(), false, false, true, true, Collections.emptyList(),
                Collections.emptyList(), Collections.emptyList(), null, false, 1L, 1);

        assertFalse(engine.addNewDownloads(empty));
        assertFalse(database.existsIssue(PUBLICATION, 12));
    }

    @Test
    public void aFailingPriorityQueryEndsTheRunAndTheEngineStartsAgainLater() throws Exception {
        AtomicInteger failingQueries = new AtomicInteger();
        DatabaseRepository failingOnce = (DatabaseRepository) Proxy.newProxyInstance(
                DatabaseRepository.class.getClassLoader(), new Class<?>[]{DatabaseRepository.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("getMostPriorityDownload") && failingQueries.get() == 0) {
                        failingQueries.incrementAndGet();
                        throw new SQLException("database is locked");
                    }
                    try {
                        return method.invoke(database, args);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                });
        engine = new DownloaderEngine(failingOnce, connectivity, files, RuntimeEnvironment.getApplication());
        engine.setStatusCallback(new Recorder());
        engine.addNewDownloads(request(10, 1));

        engine.startEngine();
        long deadline = System.currentTimeMillis() + 5000;
        while ((failingQueries.get() == 0 || engine.isRunning()) && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
        }
        assertFalse(engine.isRunning());
        assertEquals(1, database.getPriorityDownloadsCount());

        runEngine();

        assertTrue(events.contains("completed 10"));
        assertTrue(files.getPdfFile(PUBLICATION, 10, 0).exists());
    }

    @Test
    public void anIssueRemovedJustBeforeThePriorityQueryEndsTheRunAsFinished() throws Exception {
        DatabaseRepository removing = (DatabaseRepository) Proxy.newProxyInstance(
                DatabaseRepository.class.getClassLoader(), new Class<?>[]{DatabaseRepository.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("getMostPriorityDownload")) {
                        database.deletePriorityDownload(PUBLICATION, 10);
                    }
                    return method.invoke(database, args);
                });
        engine = new DownloaderEngine(removing, connectivity, files, RuntimeEnvironment.getApplication());
        engine.setStatusCallback(new Recorder());
        engine.addNewDownloads(request(10, 1));

        runEngine();

        assertFalse(engine.isRunning());
        assertTrue(events.contains("finished"));
    }

    private DownloadIssueRequest request(int issueId, int pages) {
        List<PageDto> pageList = new ArrayList<>();
        for (int i = 0; i < pages; i++) {
            String base = "/issues/" + issueId + "/" + i;
            pageList.add(new PageDto(String.valueOf(i), String.valueOf(i + 1), url(base + ".pdf"), "", "",
                    "pdf", "application/pdf", 600, 800, url(base + ".jpg")));
        }
        return new DownloadIssueRequest(PUBLICATION, issueId, issueId, "Publication", "Issue " + issueId,
                url("/cover.jpg"), new Date(), true, false, true, false, pageList,
                Collections.emptyList(), Collections.emptyList(), null, false, 1L, 1);
    }

    private String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    private void runEngine() throws InterruptedException {
        engine.startEngine();
        long deadline = System.currentTimeMillis() + 20000;
        while (events.isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
        }
        while (engine.isRunning() && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
        }
    }

    private class Recorder implements DownloaderStatusCallback {
        @Override public void onProgressChanged(int publicationId, int issueId, float progress, String statusMessage) { }
        @Override public void onError(int publicationId, int issueId, Exception exception) { events.add("error " + issueId); }
        @Override public void onStoryCompleted(int publicationId, int issueId, int storyId, int storyIndex) { }
        @Override public void onAllStoriesCompleted(int publicationId, int issueId) { }
        @Override public void onPdfPageCompleted(int publicationId, int issueId, int pageIndex) { events.add("page " + issueId + "/" + pageIndex); }
        @Override public void onAllPdfPagesCompleted(int publicationId, int issueId) { events.add("all pages " + issueId); }
        @Override public void onPaused(int publicationId, int issueId, PausedStatus status) { events.add("paused " + issueId + " " + status); }
        @Override public void onFinished() { events.add("finished"); }
        @Override public void onIssueStarted(int publicationId, int issueId, long timestamp) { events.add("started " + issueId); }
        @Override public void onIssueCompleted(int publicationId, int issueId, long timestamp) { events.add("completed " + issueId); }
        @Override public void onIssueStopped(int publicationId, int issueId, long timestamp) { events.add("stopped " + issueId); }
        @Override public void onStoryAdCompleted(int publicationId, int issueId, int storyId, int adId, int adPosition) { }
    }
}
