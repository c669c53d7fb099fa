package com.allelia.stpetersknanaya;

import android.os.Looper;

import com.allelia.stpetersknanaya.util.SyncData;
import com.squareup.picasso.PicassoProvider;

import org.junit.After;
import org.junit.Before;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.Callable;

import org.robolectric.RuntimeEnvironment;
import parishserver.ParishServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shared set-up of the app's tests: the parish-server stand-in on the app's address, serving a
 * copy of its data file that a test may change.
 */
public abstract class AppTest {
    protected ParishServer server;
    protected File data;

    @Before
    public void startServer() throws Exception {
        org.robolectric.Robolectric.setupContentProvider(PicassoProvider.class);
        data = File.createTempFile("parish-data", ".json");
        Files.copy(new File("stubs/parish-data.json").toPath(), data.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        server = new ParishServer(8080, data.getPath(), "stpeters-parish");
        server.start();
    }

    @After
    public void stopServer() {
        server.stop();
        data.delete();
    }

    /** Runs the main looper until the condition holds (server replies arrive on other threads). */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) return;
            Thread.sleep(25);
        }
        assertTrue("timed out", condition.call());
    }

    /** Replaces text in the stand-in's data file. */
    protected void editData(String from, String to) throws Exception {
        String text = new String(Files.readAllBytes(data.toPath()), StandardCharsets.UTF_8);
        assertTrue(from, text.contains(from));
        Files.write(data.toPath(), text.replace(from, to).getBytes(StandardCharsets.UTF_8));
    }

    /** Syncs the local tables with the stand-in, as the Dashboard does when it starts. */
    protected static void sync() throws Exception {
        boolean[] done = {false};
        new SyncData(RuntimeEnvironment.getApplication(), () -> done[0] = true).start();
        waitFor(() -> done[0]);
    }
}
