/*
 * The single test method drives one full start. A data server serves a directory, a system
 * property gives the ad code its config address, and the splash is launched. The screen it starts
 * is then opened, and its visible text is written to standard output. The static helpers host,
 * launchSplash, waitFor and open are also used by the test classes to reach screens in the same
 * way. host must run before anything loads Retrofit, because Retrofit checks its platform only
 * once.
 */
package com.pelbevex.livecrickettv;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Paths;
import java.util.function.Supplier;

import stubserver.DataServer;

/**
 * The start. The app has no main: Robolectric is its host here, and this launcher does the host's
 * part and no more. It starts the stand-in data server from stubs/ on a loopback port, points the
 * ad SDK stand-in at its config, launches SplashScreen, lets the config arrive, follows the screen
 * the splash opens and prints what that screen shows. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        DataServer server = DataServer.start(Paths.get("stubs", "data"), 0);
        try {
            // Set before the splash is built, so the ad code already sees the address when the
            // splash asks for its config.
            System.setProperty("adsdk.config", server.baseUrl() + "config");
            host();
            Activity screen = open(launchSplash());
            System.out.println("== " + screen.getClass().getSimpleName());
            print(screen.getWindow().getDecorView());
        } finally {
            // Stopping in finally releases the server even when launching or printing throws.
            server.stop();
        }
    }

    /**
     * The host's part that a device does by itself: Retrofit delivers its callbacks on the main
     * looper only when it finds itself on Dalvik, which it asks of java.vm.name once, so the host
     * names Dalvik while Retrofit looks.
     */
    public static void host() throws ClassNotFoundException {
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            // Class.forName initialises Platform, and that is the moment it reads the VM name. The
            // real name is restored in finally, so later code reports the JVM again.
            Class.forName("retrofit2.Platform");
        } finally {
            System.setProperty("java.vm.name", vm);
        }
    }

    /** Launches SplashScreen and returns the intent of the screen it opens once the config is in. */
    public static Intent launchSplash() {
        Robolectric.buildActivity(SplashScreen.class).setup();
        // The splash starts its next screen only after the config has arrived. The
        // started-activity queue is therefore polled while the main looper runs, and null means
        // nothing was started within ten seconds.
        return waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** Runs the main looper until the supplier gives a value, as a device's main thread would. */
    public static <T> T waitFor(Supplier<T> supplier) {
        long deadline = System.currentTimeMillis() + 10000;
        T value;
        // The supplier is checked before each idle, so a value already present returns at once.
        // The 10 ms sleep gives background network threads time to post their results before the
        // next idle.
        while ((value = supplier.get()) == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt ends the wait early and returns whatever the last check gave,
                // possibly null.
                break;
            }
        }
        return value;
    }

    /** Creates, starts and resumes the activity an intent names, as the system would. */
    public static Activity open(Intent intent) throws ClassNotFoundException {
        // The class is loaded by name from the intent's component, so any activity the app starts
        // can be opened without listing it here.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void print(View view) {
        // INVISIBLE and GONE subtrees are both skipped, so switched-off buttons and their children
        // print nothing.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Views without an id return NO_ID (-1), so the positive-id test avoids a resource
            // lookup for a name that does not exist.
            String name = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : "";
            // Only a container with children gets the label, so an empty ad slot prints nothing,
            // and the ad's own text follows its label.
            if (group.getChildCount() > 0 && (name.startsWith("native_container") || name.equals("banner_container"))) {
                System.out.print("[ad slot " + name + "] ");
            }
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        }
    }
}
