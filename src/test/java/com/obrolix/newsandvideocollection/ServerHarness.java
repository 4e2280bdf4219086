/*
 * Shared base for the app's Robolectric tests. The server process and data file are static and
 * shared by all tests in one class, while data is reloaded before every test. The helpers drive
 * MainActivity and pump the main looper until network answers show up on screen. A typical test
 * calls start, then section or tab, then list or texts to read what is shown.
 */
package com.obrolix.newsandvideocollection;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.obrolix.newsandvideocollection.Activities.MainActivity;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileWriter;
import java.io.InputStreamReader;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

/**
 * Runs stubs/server.py on a file of data that each test starts afresh from the tests' data.json,
 * and points the app at it through the proxy setting.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerHarness {
    /**
     * There is one process per test class, shared by its tests and ended in stopServer.
     */
    static Process server;
    /**
     * This is the file the server is given; freshData and saveData overwrite it.
     */
    static File dataFile;
    /**
     * Edits to this per-test copy change what the server answers only after saveData writes them
     * out.
     */
    protected JSONObject data;

    @BeforeClass
    public static void startServer() throws Exception {
        // A new temp file is made for each test class; it stays empty until the first freshData
        // writes it.
        dataFile = File.createTempFile("data", ".json");
        startServer(dataFile);
    }

    public static void startServer(File data) throws Exception {
        server = new ProcessBuilder("python3", "stubs/server.py", data.getPath(), "0").start();
        // readLine blocks until the server prints its first line, which is taken as its port, so
        // the proxy is set only once the server is ready.
        String port = new BufferedReader(new InputStreamReader(server.getInputStream())).readLine();
        // These JVM-wide properties route plain-HTTP requests that use the JDK's default proxy
        // selection to the local server, whatever host the app names.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", port);
    }

    @AfterClass
    public static void stopServer() {
        server.destroy();
    }

    @Before
    public void freshData() throws Exception {
        // The \\A delimiter matches only at the start of input, so next returns the whole resource
        // as one token.
        data = new JSONObject(new Scanner(getClass().getResourceAsStream("/data.json"), "UTF-8").useDelimiter("\\A").next());
        saveData();
    }

    protected void saveData() throws Exception {
        try (FileWriter writer = new FileWriter(dataFile)) {
            writer.write(data.toString());
        }
    }

    /** Runs the main looper until the condition holds; fails after ten seconds. */
    public static void waitFor(BooleanSupplier condition) {
        // The deadline is wall-clock time rather than looper time, because answers come from
        // another process.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            // Each round runs due looper tasks and sleeps briefly, so worker threads can post
            // their results before the next check.
            idle();
        }
    }

    public static void idle() {
        // idleFor runs tasks due within the next 20 ms of looper time; the real 10 ms sleep lets
        // background network calls progress.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    protected MainActivity start() {
        // setup takes the activity through create, start, resume and visible before returning it.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Picks a section from MainActivity's menu. */
    protected Fragment section(MainActivity activity, int id) {
        // This hands a menu item with this id to the activity's item-selection handler, as a
        // drawer or menu tap would.
        shadowOf(activity).clickMenuItem(id);
        idle();
        // A section counts as shown once its fragment has replaced the one in
        // android.R.id.content.
        return activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    protected void tab(MainActivity activity, int id) {
        ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation)).setSelectedItemId(id);
        // setSelectedItemId fires the bottom navigation's selection listener; idle then lets the
        // resulting view change run.
        idle();
    }

    /** The view in the section's frame, or the wallet's list. */
    protected View shown(MainActivity activity) {
        ViewGroup frame = activity.findViewById(R.id.fragment_frame);
        // Without fragment_frame in the layout, the wallet's recyclerview is used; otherwise only
        // the frame's first child counts.
        return frame == null ? activity.findViewById(R.id.recyclerview) : frame.getChildAt(0);
    }

    /** The list shown, once it shows at least the given number of rows. */
    protected RecyclerView list(MainActivity activity, int rows) {
        // shown is looked up again on every poll because a tab or section change can replace the
        // view; with rows set to 0, this only waits for a RecyclerView to appear.
        waitFor(() -> shown(activity) instanceof RecyclerView && ((RecyclerView) shown(activity)).getChildCount() >= rows);
        return (RecyclerView) shown(activity);
    }

    /** The texts shown under a view, in order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // Hidden or empty TextViews add nothing.
        if (view instanceof TextView && view.isShown() && ((TextView) view).length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        // The walk is depth-first with children in index order, so texts come out in layout order;
        // for example, a video row gives its title, then its Save button's text.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }
}
