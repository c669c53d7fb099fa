package com.allelia.stpetersknanaya;

import android.os.Looper;

import com.allelia.stpetersknanaya.util.SyncData;
import com.squareup.picasso.PicassoProvider;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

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
    /** What stands in the stand-in's place after replaceServer, and its answer. */
    private com.sun.net.httpserver.HttpServer replacement;
    private volatile int status;
    private volatile String body;
    /** While true, the replacement keeps its answers back. */
    protected volatile boolean hold;

    @Before
    public void startServer() throws Exception {
        org.robolectric.Robolectric.setupContentProvider(PicassoProvider.class);
        // ButterKnife takes one click per frame through a static flag; a test that ended before the
        // next frame leaves it off.
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
        data = File.createTempFile("parish-data", ".json");
        Files.copy(new File("stubs/parish-data.json").toPath(), data.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        server = new ParishServer(8080, data.getPath(), "stpeters-parish");
        server.start();
    }

    @After
    public void stopServer() {
        server.stop();
        hold = false;
        if (replacement != null) replacement.stop(0);
        data.delete();
    }

    /**
     * Stops the stand-in and answers each later request, once not held, with this HTTP status and
     * body; status 0 closes the connection with no answer.
     */
    protected void replaceServer(int status, String body) throws Exception {
        this.status = status;
        this.body = body;
        if (replacement != null) return;
        server.stop();
        replacement = com.sun.net.httpserver.HttpServer.create(new java.net.InetSocketAddress("127.0.0.1", 8080), 0);
        replacement.createContext("/", exchange -> {
            while (hold) {
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    throw new java.io.IOException(e);
                }
            }
            if (this.status > 0) {
                byte[] bytes = this.body.getBytes(StandardCharsets.UTF_8);
                exchange.sendResponseHeaders(this.status, bytes.length == 0 ? -1 : bytes.length);
                exchange.getResponseBody().write(bytes);
            }
            exchange.close();
        });
        replacement.start();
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

    /**
     * Changes the stand-in's data: sets the given keys and values on the row of a list section with
     * that id, adding the row when there is none.
     */
    protected void edit(String section, String id, String... keysAndValues) throws Exception {
        JsonObject all = JsonParser.parseString(new String(Files.readAllBytes(data.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        JsonObject row = null;
        for (JsonElement e : all.getAsJsonArray(section)) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) row = e.getAsJsonObject();
        }
        if (row == null) {
            row = new JsonObject();
            row.addProperty("id", id);
            all.getAsJsonArray(section).add(row);
        }
        for (int i = 0; i < keysAndValues.length; i += 2) row.addProperty(keysAndValues[i], keysAndValues[i + 1]);
        Files.write(data.toPath(), all.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** Signs in as Abraham Thomas and syncs the local tables with the stand-in. */
    protected static void signInAndSync() throws Exception {
        com.allelia.stpetersknanaya.util.SharedPrefsUtils.setUser(RuntimeEnvironment.getApplication(), "101", "Abraham Thomas", "55501001", "St. Mary's", "");
        sync();
    }

    /** The row a list shows at this position, laid out. */
    protected static android.view.View row(androidx.recyclerview.widget.RecyclerView list, int position) throws Exception {
        waitFor(() -> true);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 10000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The texts of the view with this id in each row a list shows. */
    protected static java.util.List<String> shown(androidx.recyclerview.widget.RecyclerView list, int id) throws Exception {
        java.util.List<String> texts = new java.util.ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            texts.add(((android.widget.TextView) row(list, i).findViewById(id)).getText().toString());
        }
        return texts;
    }

    /** The list of the last number or address picker shown (custom.DynamicProgressDialog). */
    protected static android.widget.ListView pickerList() {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        return (android.widget.ListView) ((android.view.ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
    }

    /** Syncs the local tables with the stand-in, as the Dashboard does when it starts. */
    protected static void sync() throws Exception {
        boolean[] done = {false};
        new SyncData(RuntimeEnvironment.getApplication(), () -> done[0] = true).start();
        waitFor(() -> done[0]);
    }
}
