package com.garsavo.apps.dams.krishnagiriandsathanurdam;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import damsfeed.FeedServer;

import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.function.BooleanSupplier;

/**
 * The feed server's stand-in on a copy of the sample feeds, started once for the whole run (the app reads
 * its base URL once); serve() puts the samples back and a test may then change them. Background tasks run
 * only inside waitUntil, so that none outlives its test.
 */
public final class TestFeeds {
    private static final Path SAMPLES = Paths.get("stubs/feeds/krishnagiri_sathanur");
    private static Path root;
    private static PausedExecutorService executor;

    private TestFeeds() {
    }

    public static synchronized void serve() {
        // A fresh paused executor each time, so a task queued in one test can never run in a later
        // one.
        executor = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(executor);
        try {
            // The directory and server are made only once, since the app keeps the first base URL
            // it reads.
            if (root == null) {
                root = Files.createTempDirectory("feeds");
                // Files.copy does not create parent directories, so the news folders must exist
                // first.
                Files.createDirectories(root.resolve("krishnagiri_sathanur/news"));
                Files.createDirectories(root.resolve("krishnagiri_sathanur/agri_news"));
                FeedServer server = new FeedServer(root, 0).start();
                System.setProperty("dams.base.url", server.baseUrl());
            }
            for (String feed : new String[]{"krishnagiridams.json", "news/krishnagirinews.json",
                    "agri_news/krishnagirinews.json"}) {
                // REPLACE_EXISTING lets serve() restore a sample over a test's own write.
                Files.copy(SAMPLES.resolve(feed), root.resolve("krishnagiri_sathanur").resolve(feed),
                        StandardCopyOption.REPLACE_EXISTING);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Replaces a feed, named by its path under krishnagiri_sathanur/, with the given JSON. */
    public static void write(String feed, String json) throws IOException {
        // root is set only by serve(), so serve() must run first.
        Files.writeString(root.resolve("krishnagiri_sathanur").resolve(feed), json);
    }

    /** Runs the background tasks and the main looper until the condition holds; fails after 10 s. */
    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < deadline) {
            if (executor != null) {
                // executor stays null until serve() has run once.
                executor.runAll();
            }
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // Gives the server thread time to answer the fetch before the next pass.
            Thread.sleep(20);
        }
        fail("condition not met in 10 s");
    }
}
