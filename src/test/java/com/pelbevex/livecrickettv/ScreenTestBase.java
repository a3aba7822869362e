/*
 * Base class for the screen tests. Before each test it resets StartApp's host state, the static ad
 * models and the ad SDK's preferences, starts a DataServer on stubs/data with port 0, and points
 * the adsdk.config system property at that server's config. After each test it stops the server
 * and clears the property. Subclasses call config before startApp when they need a changed config,
 * then use startApp, clickOpen and nextStarted to move between screens, and text or slot to read
 * what a screen shows.
 */
package com.pelbevex.livecrickettv;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pesonal.adsdk.AppManage;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.function.Supplier;

import stubserver.DataServer;

/**
 * Each test starts as the app does: the stand-in data server on a loopback port, the ad SDK
 * stand-in pointed at its config, and none of the statics a previous test left behind.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTestBase {
    /**
     * Made again for every test; a test may stop it part-way through to make later requests fail.
     */
    protected DataServer server;
    protected Application app;

    /**
     * Changes the parsed config in place; it may throw the JSONException that the org.json getters
     * raise.
     */
    public interface ConfigEdit {
        void apply(JSONObject config) throws JSONException;
    }

    @Before
    public void startHost() throws Exception {
        // These statics outlive a test within one JVM, so they are reset before anything starts;
        // otherwise state from the previous test would carry over.
        StartApp.host();
        SplashScreen.adModelArrayList.clear();
        AppManage.mysharedpreferences = null;
        server = DataServer.start(Paths.get("stubs", "data"), 0);
        // The config is read from the server's base URL followed by "config".
        System.setProperty("adsdk.config", server.baseUrl() + "config");
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void stopHost() {
        server.stop();
        // Clearing the property keeps a temp-file URL set by config from reaching the next test.
        System.clearProperty("adsdk.config");
    }

    /** Serves the shipped config, changed by edit, from a file: URL. */
    protected void config(ConfigEdit edit) throws Exception {
        // The shipped config.json is read afresh on each call, so edits never pile up between
        // calls.
        String text = new String(Files.readAllBytes(Paths.get("stubs", "data", "config.json")), StandardCharsets.UTF_8);
        // Every {{BASE}} placeholder becomes this test's server URL, so the config's URLs point at
        // the running server.
        JSONObject config = new JSONObject(text.replace("{{BASE}}", server.baseUrl()));
        edit.apply(config);
        // Each call writes a new temp file, which is deleted when the JVM exits.
        Path file = File.createTempFile("config", ".json").toPath();
        file.toFile().deleteOnExit();
        Files.write(file, config.toString().getBytes(StandardCharsets.UTF_8));
        // Overrides the property set in startHost, so only a splash started after this call sees
        // the edit.
        System.setProperty("adsdk.config", file.toUri().toString());
    }

    /** Runs the splash with the current config and opens the screen it starts. */
    protected Activity startApp() throws Exception {
        return StartApp.open(StartApp.launchSplash());
    }

    /** Clicks a view and opens the screen that the click started. */
    protected Activity clickOpen(View view) throws Exception {
        // performClick only queues the start intent; nextStarted takes it and StartApp.open builds
        // the screen from it.
        view.performClick();
        return StartApp.open(nextStarted());
    }

    protected Intent nextStarted() {
        // Each call takes one queued intent, oldest first, and gives null when none is queued.
        return shadowOf(app).getNextStartedActivity();
    }

    protected static <T> T waitFor(Supplier<T> supplier) {
        return StartApp.waitFor(supplier);
    }

    /** The visible texts under a view, one a line. */
    protected static String text(View view) {
        // A view that is not VISIBLE adds nothing, and neither does anything under it.
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        // A TextView ends the descent with its text and a newline; a group holding visible texts
        // "A" and "B" therefore gives "A\nB\n".
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "\n";
        }
        StringBuilder text = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                text.append(text(((ViewGroup) view).getChildAt(i)));
            }
        }
        return text.toString();
    }

    /** What the ad slot with this id shows: its placeholder's label, or "" when it is empty. */
    protected static String slot(Activity activity, int id) {
        // trim drops the final newline, so a slot holding one label compares as that label alone.
        return text(activity.findViewById(id)).trim();
    }
}
