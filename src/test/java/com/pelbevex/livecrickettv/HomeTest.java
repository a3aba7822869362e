/*
 * Most tests start through startApp, which under the default config lands directly on
 * Activity_Main. home() applies a config edit first and clicks through the start screens when a
 * start mode adds them. Tests then press buttons or back and read the started-activity queue: a
 * class name for navigation, or null when a screen closed without starting anything. The exit
 * screen's promoted apps arrive asynchronously and are checked by their text and by the intents
 * their taps send.
 */
package com.pelbevex.livecrickettv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelbevex.livecrickettv.activity.Activity_Main;
import com.pelbevex.livecrickettv.activity.Activity_Point_List;
import com.pelbevex.livecrickettv.activity.Activity_Recent_Match_Main;
import com.pelbevex.livecrickettv.activity.Activity_Records_Match;
import com.pelbevex.livecrickettv.activity.Activity_Schedule;
import com.pelbevex.livecrickettv.activity.Activity_Venues;
import com.pelbevex.livecrickettv.activity.Activity_Winner_List;
import com.pelbevex.livecrickettv.activity.LiveScoreActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The home screen's buttons, its back press and the exit screen. */
public class HomeTest extends ScreenTestBase {

    /** Runs the splash with edit and follows the start buttons to home. */
    private Activity home(ConfigEdit edit) throws Exception {
        // The static list outlives activities, so it is emptied first. Otherwise entries from an
        // earlier home() call in the same test would remain.
        SplashScreen.adModelArrayList.clear();
        config(edit);
        Activity screen = startApp();
        // Skip and tap-to-start appear only under a start mode, and each is passed by its own
        // button.
        if (screen instanceof SkipActivity) {
            screen = clickOpen(screen.findViewById(R.id.btn_skip));
        }
        if (screen instanceof TapToStartActivity) {
            screen = clickOpen(screen.findViewById(R.id.btn_tap_to_start));
        }
        assertEquals(Activity_Main.class, screen.getClass());
        return screen;
    }

    @Test
    public void homeButtonsAndLiveScoreTileOpenTheirScreens() throws Exception {
        // A Wi-Fi-only device has no mobile network info.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        Activity home = startApp();
        // btn_scheduale and btn_team both lead to Activity_Schedule.
        Object[][] buttons = {
                {R.id.live_scrore, LiveScoreActivity.class}, {R.id.btn_scheduale, Activity_Schedule.class},
                {R.id.btn_team, Activity_Schedule.class}, {R.id.btn_livescore, Activity_Recent_Match_Main.class},
                {R.id.btn_winner, Activity_Winner_List.class}, {R.id.btn_point, Activity_Point_List.class},
                {R.id.btn_venue, Activity_Venues.class}, {R.id.btn_record, Activity_Records_Match.class}};
        for (Object[] button : buttons) {
            home.findViewById((Integer) button[0]).performClick();
            assertEquals(((Class<?>) button[1]).getName(), nextStarted().getComponent().getClassName());
        }
        // Each click started exactly one activity, so the queue is empty after the loop; a click
        // that started two would leave one here.
        assertNull(nextStarted());
    }

    @Test
    public void liveScoreAndRecentMatchSwitchesHideTheirOwnViewOnly() throws Exception {
        // Each switch hides only its own button. The second run also checks that an unrelated
        // button stays visible.
        Activity home = home(c -> c.getJSONObject("extradata").put("LiveScore_Button_OnOFF", "off"));
        assertEquals(View.GONE, home.findViewById(R.id.live_scrore).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.btn_livescore).getVisibility());

        home = home(c -> c.getJSONObject("extradata").put("RecentMatch_Button_OnOFF", "off"));
        assertEquals(View.VISIBLE, home.findViewById(R.id.live_scrore).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.btn_livescore).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.btn_scheduale).getVisibility());
    }

    /** Presses back on home and returns the screen that opened. */
    private Activity back(Activity home) throws Exception {
        home.onBackPressed();
        assertTrue(home.isFinishing());
        Intent next = nextStarted();
        assertEquals(ExitActivity.class.getName(), next.getComponent().getClassName());
        // The exit screen is opened from the very intent home sent, so it receives any extras home
        // attached.
        return StartApp.open(next);
    }

    @Test
    public void backOnHomeOpensTheExitScreenAndCloses() throws Exception {
        Activity exit = back(startApp());
        assertEquals(ExitActivity.class, exit.getClass());
    }

    @Test
    public void backOnHomeWithAStartModeClosesThroughTheAdSdk() throws Exception {
        // Under either start mode one press finishes home without queuing ExitActivity, even with
        // DoubleBackToExit on.
        for (String mode : new String[]{"SingleStart", "DoubleStart"}) {
            Activity home = home(c -> c.put("StartMode", mode).put("DoubleBackToExit", "on"));
            home.onBackPressed();
            assertTrue(mode, home.isFinishing());
            assertNull(mode, nextStarted());
        }
    }

    @Test
    public void doubleBackToExitNeedsASecondPressWithinTwoSeconds() throws Exception {
        Activity home = home(c -> c.put("DoubleBackToExit", "on"));
        home.onBackPressed();
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());

        // 2.1 s later the two-second window has lapsed, so this press counts as a new first press
        // and shows a second toast.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        home.onBackPressed();
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(home.isFinishing());

        // 1.9 s after the second press falls within the window, so home finishes without a third
        // toast or an exit screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        home.onBackPressed();
        assertTrue(home.isFinishing());
        assertEquals(2, ShadowToast.shownToastCount());
        assertNull(nextStarted());
    }

    @Test
    public void exitScreenShowsThePromotedAppsNoReturnsHomeAndYesCloses() throws Exception {
        Activity exit = back(startApp());
        RecyclerView apps = exit.findViewById(R.id.more_apps_list);
        assertEquals(3, ((GridLayoutManager) apps.getLayoutManager()).getSpanCount());
        // Rows appear only after the app list arrives. The Boolean-or-null form fits waitFor,
        // which stops on the first non-null value.
        waitFor(() -> apps.getChildCount() == 2 ? true : null);
        assertEquals("Cricket Quiz\nInstall\nCricket Rules\nInstall\n", text(apps.getChildAt(0)) + text(apps.getChildAt(1)));

        // No finishes the exit screen and starts Activity_Main again. Yes, below, finishes without
        // starting anything.
        exit.findViewById(R.id.btn_no).performClick();
        assertTrue(exit.isFinishing());
        Intent main = nextStarted();
        assertEquals(Activity_Main.class.getName(), main.getComponent().getClassName());

        // A new exit screen is reached from the new home, because the first one has already
        // finished.
        exit = back(StartApp.open(main));
        exit.findViewById(R.id.btn_yes).performClick();
        assertTrue(exit.isFinishing());
        assertNull(nextStarted());
    }

    @Test
    public void promotedAppOpensAnHttpLinkInACustomTabAndAPackageOnThePlayStore() throws Exception {
        RecyclerView apps = back(startApp()).findViewById(R.id.more_apps_list);
        waitFor(() -> apps.getChildCount() == 2 ? true : null);

        // Row 1 holds an http link and opens as an ACTION_VIEW bound to a browser package. Row 0
        // holds a package name, which becomes a store details link with no package set, leaving
        // the choice to the system.
        apps.getChildAt(1).performClick();
        Intent tab = nextStarted();
        assertEquals(Intent.ACTION_VIEW, tab.getAction());
        assertEquals("https://example.com/cricket-rules", tab.getDataString());
        assertEquals("com.android.chrome", tab.getPackage());

        apps.getChildAt(0).performClick();
        Intent store = nextStarted();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("http://play.google.com/store/apps/details?id=com.example.cricketquiz", store.getDataString());
        assertNull(store.getPackage());
    }
}
