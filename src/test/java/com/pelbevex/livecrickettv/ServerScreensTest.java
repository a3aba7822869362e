/*
 * Tests the screens that fetch from DataServer (schedule, points table, recent results, live
 * scores and match detail) with both normal answers and empty, failing or unreachable servers.
 * otherServer starts a second DataServer on a temp directory, and config sends chosen URLs to it;
 * deleting a file there makes that request fail. Helpers turn taps and pulls into started intents
 * or refresh calls and read rows back as text. stopOthers stops the live screen and the second
 * server whenever a test leaves them running.
 */
package com.pelbevex.livecrickettv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelbevex.livecrickettv.activity.LiveScoreActivity;
import com.pelbevex.livecrickettv.activity.MatchDetailActivity;
import com.pelbevex.livecrickettv.fragment.TestPlayingXiFragment;
import com.pelbevex.livecrickettv.others.PrefsStore;
import com.pelbevex.livecrickettv.utility.TeamPlayerHeadingView;
import com.pelbevex.livecrickettv.utility.TestHeadView;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;

import stubserver.DataServer;

/** The screens that read the app's server, opened from the home screen. */
public class ServerScreensTest extends ScreenTestBase {
    /**
     * Set by otherServer; otherData is the directory the second server serves.
     */
    private DataServer other;
    private Path otherData;
    /**
     * Kept so that stopOthers can stop the live screen's repeating refresh; a test that stops the
     * screen itself sets this to null.
     */
    private ActivityController<LiveScoreActivity> live;

    @After
    public void stopOthers() {
        // Pausing and stopping ends the live screen's refresh, so it stops polling once the test
        // is over.
        if (live != null) {
            live.pause().stop();
        }
        if (other != null) {
            other.stop();
        }
    }

    @Test
    public void scheduleIsFetchedOnceStoredAndShownByTheNameRules() throws Exception {
        Activity home = startApp();
        Activity schedule = clickOpen(home.findViewById(R.id.btn_scheduale));
        ListView list = schedule.findViewById(R.id.listvideo);
        // The adapter is only set once the schedule answer has arrived, so the test waits for it.
        ListAdapter rows = waitFor(list::getAdapter);

        assertEquals(7, rows.getCount());
        // The answer body is stored unchanged under "MatchList".
        assertEquals(new String(Files.readAllBytes(Paths.get("stubs", "data", "schedule.json")), StandardCharsets.UTF_8),
                PrefsStore.read(app, "MatchList"));
        assertEquals(" 1st Match\nMumbai Indians \nVs\n Chennai Super Kings, 1st Match\n"
                + "29 Mar 2024, 7:30 PM, Wankhede Stadium, Mumbai\nMumbai Indians\n", text(rows.getView(0, null, list)));
        assertEquals(" 2nd Match\nRajasthan Royals \nVs\n Kolkata Knight Riders, 2nd Match\n"
                + "30 Mar 2024, 3:30 PM, Sawai Mansingh Stadium, Jaipur\nLive Score\n", text(rows.getView(1, null, list)));
        // For row 3 only the first child is checked; it shows a short match label instead of the
        // full title.
        assertEquals("Match4\n", text(((ViewGroup) rows.getView(3, null, list)).getChildAt(0)));
        // Teams not known yet: no "Vs", so both logos are the question mark.
        assertEquals(" Qualifier 1\nTBA, Qualifier 1\n21 May 2024, 7:30 PM, Narendra Modi Stadium, Ahmedabad\nLive Score\n",
                text(rows.getView(6, null, list)));
        // Each pair holds the team1 and team2 logo of one row; question stands where a team is not
        // known.
        int[][] logos = {{R.drawable.mi, R.drawable.csk}, {R.drawable.rr, R.drawable.kr}, {R.drawable.sh, R.drawable.rcb},
                {R.drawable.kp, R.drawable.dd}, {R.drawable.question, R.drawable.mi}, {R.drawable.csk, R.drawable.dd},
                {R.drawable.question, R.drawable.question}};
        for (int i = 0; i < 7; i++) {
            View row = rows.getView(i, null, list);
            assertEquals("row " + i, Arrays.toString(logos[i]),
                    Arrays.toString(new int[]{logo(row.findViewById(R.id.imgteam1)), logo(row.findViewById(R.id.imgteam2))}));
        }

        // Live-score text: a match without a forecast ("" or "null") toasts, one with a forecast does not.
        String[] toasts = {"Match is not started yet", null, "Match is not started yet"};
        // Rows 1 and 5 have no forecast and toast; row 2 has one and shows no toast.
        int[] positions = {1, 2, 5};
        for (int i = 0; i < 3; i++) {
            // Reset before each click so that a toast from the previous row is not read.
            ShadowToast.reset();
            rows.getView(positions[i], null, list).findViewById(R.id.tvmatchlivescore).performClick();
            assertEquals("row " + positions[i], toasts[i], ShadowToast.getTextOfLatestToast());
        }

        // With the main server stopped, the team button's screen can only get its seven rows from
        // the stored MatchList.
        server.stop();
        Activity again = clickOpen(home.findViewById(R.id.btn_team));
        ListView storedList = again.findViewById(R.id.listvideo);
        assertEquals(7, waitFor(storedList::getAdapter).getCount());
    }

    @Test
    public void emptyOrFailedAnswersShowComingSoonAndClosePointsTableAndStoreNoSchedule() throws Exception {
        // The second server's schedule and points answers are zero-byte bodies.
        String empty = otherServer();
        config(c -> c.getJSONObject("extradata").put("schedule_url", empty + "schedule").put("point_url", empty + "points"));
        Activity home = startApp();

        Activity schedule = clickOpen(home.findViewById(R.id.btn_scheduale));
        View comingSoon = schedule.findViewById(R.id.commingsoon);
        waitFor(() -> comingSoon.getVisibility() == View.VISIBLE ? true : null);
        assertEquals("Coming soon\n", text(comingSoon));
        assertEquals(View.GONE, schedule.findViewById(R.id.listvideo).getVisibility());

        Activity points = clickOpen(home.findViewById(R.id.btn_point));
        // The points screen closes itself after an empty answer.
        waitFor(() -> points.isFinishing() ? true : null);
        assertTrue(points.isFinishing());
        assertEquals("Try after some time", ShadowToast.getTextOfLatestToast());

        // The server fails (500): the points table closes the same way, and no schedule is stored.
        Files.delete(otherData.resolve("points.json"));
        Files.delete(otherData.resolve("schedule.json"));
        ShadowToast.reset();
        Activity failed = clickOpen(home.findViewById(R.id.btn_point));
        assertEquals("Try after some time", waitFor(ShadowToast::getTextOfLatestToast));
        assertTrue(failed.isFinishing());
        clickOpen(home.findViewById(R.id.btn_scheduale));
        // The latest dialog is the loading dialog, and waiting until it hides makes sure the
        // failed request is over before the stored value is checked.
        Dialog loading = ShadowDialog.getLatestDialog();
        waitFor(() -> loading.isShowing() ? null : true);
        // Nothing was stored, so read gives "".
        assertEquals("", PrefsStore.read(app, "MatchList"));
    }

    @Test
    public void scheduleWithoutAnAdModelShowsComingSoonAndStoresNothing() throws Exception {
        // Without Text_For_Skip the app lands on a screen with an accept button, which has to be
        // clicked to reach home.
        config(c -> c.getJSONObject("extradata").remove("Text_For_Skip"));
        Activity home = clickOpen(startApp().findViewById(R.id.btn_accept));
        Activity schedule = clickOpen(home.findViewById(R.id.btn_scheduale));
        View comingSoon = schedule.findViewById(R.id.commingsoon);
        waitFor(() -> comingSoon.getVisibility() == View.VISIBLE ? true : null);
        assertEquals(View.GONE, schedule.findViewById(R.id.listvideo).getVisibility());
        assertEquals("", PrefsStore.read(app, "MatchList"));
    }

    @Test
    public void pointsTableShowsEachTeamsRow() throws Exception {
        Activity points = clickOpen(startApp().findViewById(R.id.btn_point));
        ListView list = points.findViewById(R.id.lvpointlistview);
        ListAdapter rows = waitFor(list::getAdapter);

        // One row per team, eight in all.
        assertEquals(8, rows.getCount());
        // Layout order: team, matches, won, loss, points, net rate.
        assertEquals("Mumbai Indians\n14\n10\n4\n20\n+0.845\n", text(rows.getView(0, null, list)));
        assertEquals("Kings XI Punjab\n14\n3\n11\n6\n-0.731\n", text(rows.getView(7, null, list)));
    }

    @Test
    public void recentResultsListRowsOneToTenAndOpenMatchDetail() throws Exception {
        // team_url points at the second server's teams/ directory, where only mi.png exists.
        String teams = otherServer() + "teams/";
        config(c -> c.getJSONObject("extradata").put("team_url", teams));
        Activity results = clickOpen(startApp().findViewById(R.id.btn_livescore));
        // loaded waits until both the adapter and the laid-out children number exactly ten.
        RecyclerView list = loaded(results, 10);

        assertEquals(10, list.getAdapter().getItemCount());
        View first = list.getChildAt(0);
        assertEquals("Mumbai Indians vs Chennai Super Kings, 1st Match\nMumbai Indians\nChennai Super Kings\n"
                + "Mumbai Indians won by 5 runs\n", text(first));
        assertTrue(text(list).contains("10th Match") && !text(list).contains("11th Match"));
        // mi.png is served at team_url; csk.png is not, so its row falls back to the question logo.
        ImageView teamA = first.findViewById(R.id.imgTeamA);
        // The logo starts as the question image and changes once mi.png is downloaded; a
        // downloaded image comes from no resource, so logo gives -1.
        waitFor(() -> logo(teamA) != R.drawable.question ? true : null);
        assertEquals(-1, logo(teamA));
        assertEquals(R.drawable.question, logo(first.findViewById(R.id.imgTeamB)));

        // Row 2 is the third match, so the detail gets id 103 and its result extras.
        Intent detail = tap(list, 2);
        assertEquals(MatchDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("103 Result T20 Sunrisers Hyderabad vs Royal Challengers Bangalore, 3rd Match", extras(detail));
    }

    @Test
    public void liveScoresShowTitlesStoreFootersAndOpenDetailByParsedName() throws Exception {
        RecyclerView list = openLive();

        // Each row's tvTitle text is joined line by line.
        assertEquals("India vs Australia, 2nd Match | Live\nIND 120/3 C.RR 6.5 | Day 1\nENG 250/8 | Stumps\n"
                + "Pakistan vs South Africa, 3rd T20\n", titles(list));
        // The last non-empty footer values of the answer are kept.
        SharedPreferences prefs = Live_MyApplication.getInstance().getPrefrences();
        assertEquals("Stumps on day 2", prefs.getString("starMainfooter", null));
        assertEquals("https://example.com/scorecard/201", prefs.getString("starMainfooterurl", null));
        assertEquals("https://example.com/eng-nz", prefs.getString("starMainfooterredirect", null));

        // Titles with "Match", with "C.RR" before "|", plain before "|", and a finished match.
        String[] expected = {"201 Live ODI India vs Australia, 2nd ", "202 Live Test IND 120/3",
                "203 Live Test ENG 250/8 ", "204 Result T20 Pakistan vs South Africa, 3rd T20"};
        for (int i = 0; i < 4; i++) {
            assertEquals(expected[i], extras(tap(list, i)));
        }
    }

    @Test
    public void liveScoresRefreshEachSecondWhileShownAndStopWhenStopped() throws Exception {
        RecyclerView list = openLive();
        SharedPreferences prefs = Live_MyApplication.getInstance().getPrefrences();

        // Removing the footer and waiting for it to come back shows that a refresh ran.
        prefs.edit().remove("starMainfooter").commit();
        // mAdOneTimer counts the refresh ticks and has to grow while the screen is shown.
        int ticks = live.get().mAdOneTimer;
        assertEquals("Stumps on day 2", waitFor(() -> prefs.getString("starMainfooter", null)));
        assertTrue(live.get().mAdOneTimer > ticks);
        assertEquals(4, list.getAdapter().getItemCount());

        live.pause().stop();
        // The pause lets a tick that was already queued finish before the key is removed.
        idle(500);
        prefs.edit().remove("starMainfooter").commit();
        ticks = live.get().mAdOneTimer;
        // 2.5 seconds covers more than two one-second periods, so a timer that was still running
        // would have ticked.
        idle(2500);
        assertEquals(ticks, live.get().mAdOneTimer);
        assertFalse(prefs.contains("starMainfooter"));
        // Cleared so that stopOthers does not pause and stop the screen a second time.
        live = null;
    }

    @Test
    public void matchDetailShowsGroupedPlayersAndRefreshesWithoutDuplicates() throws Exception {
        TestPlayingXiFragment players = openDetail(0);
        Activity detail = players.requireActivity();
        assertEquals("Mumbai Indians vs Chennai Super Kings, 1st Match\nT20 Result\n",
                text(detail.findViewById(R.id.tvMatchTitle)) + text(detail.findViewById(R.id.tvMatchType)));
        // mExpandableView holds team headings, player rows and TestHeadView rows that close each
        // group; groups parses them.
        ViewGroup rows = players.mExpandableView;
        waitFor(() -> rows.getChildCount() > 0 ? true : null);

        // Groups in the order the answer gives them, each group's players reversed.
        String expected = "Mumbai Indians - Innings 1: Suryakumar Yadav, Ishan Kishan, Rohit Sharma\n"
                + "Chennai Super Kings - Innings 1: Ravindra Jadeja, Devon Conway, Ruturaj Gaikwad\n"
                + "Mumbai Indians - Innings 2: Suryakumar Yadav, Ishan Kishan, Rohit Sharma\n"
                + "Chennai Super Kings - Innings 2: Ravindra Jadeja, Devon Conway, Ruturaj Gaikwad";
        assertEquals(expected, groups(rows));

        // A pull turns the spinner on; once it stops, the groups must be the same, with no players
        // added twice.
        pull(players);
        assertTrue(players.swipeView.isRefreshing());
        waitFor(() -> players.swipeView.isRefreshing() ? null : true);
        assertEquals(expected, groups(rows));
    }

    @Test
    public void matchDetailToastsApiErrorNoInternetAndWeakConnectionAndStopsTheSpinner() throws Exception {
        String data = otherServer();
        // base_url points at the second server, whose players.json is a copy of the shipped one.
        config(c -> c.getJSONObject("extradata").put("base_url", data));
        TestPlayingXiFragment players = openDetail(1); // MatchId 102 has no players: success false
        assertEquals(app.getString(R.string.api_error), waitFor(ShadowToast::getTextOfLatestToast));
        assertEquals(0, players.mExpandableView.getChildCount());
        assertFalse(players.swipeView.isRefreshing());

        // A 500 answer has no body.
        Files.delete(otherData.resolve("players.json"));
        ShadowToast.reset();
        pull(players);
        assertEquals(app.getString(R.string.api_error), waitFor(ShadowToast::getTextOfLatestToast));
        assertFalse(players.swipeView.isRefreshing());

        // The active network is kept so that it can be put back after the no-network case.
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // With no active network the toast is read without waiting, so it is shown before any
        // request.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        pull(players);
        assertEquals(app.getString(R.string.no_internet), ShadowToast.getTextOfLatestToast());

        shadowOf(connectivity).setActiveNetworkInfo(network);
        // With the second server stopped the request cannot connect, which is reported as a weak
        // connection.
        other.stop();
        ShadowToast.reset();
        pull(players);
        assertEquals(app.getString(R.string.inter_conn_weak), waitFor(ShadowToast::getTextOfLatestToast));
        assertFalse(players.swipeView.isRefreshing());

        // The user leaves before the failure arrives: the spinner stops and nothing is shown.
        ShadowToast.reset();
        pull(players);
        // commitNow removes the fragment at once, before the failed answer comes back.
        players.getParentFragmentManager().beginTransaction().remove(players).commitNow();
        waitFor(() -> players.swipeView.isRefreshing() ? null : true);
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    /**
     * A second stand-in, serving otherData: its schedule and points answers are empty, its results
     * and players those of stubs/data, and of the team images only teams/mi.png.
     */
    private String otherServer() throws Exception {
        // Kept in otherData so that tests can later delete answers from it.
        Path dir = otherData = Files.createTempDirectory("data");
        Files.copy(Paths.get("stubs", "data", "results.json"), dir.resolve("results.json"));
        Files.copy(Paths.get("stubs", "data", "players.json"), dir.resolve("players.json"));
        Files.createDirectory(dir.resolve("teams"));
        // Copied from the app's own drawables, so that only this one team logo can be downloaded.
        Files.copy(Paths.get("src", "main", "res", "drawable", "mi.png"), dir.resolve("teams").resolve("mi.png"));
        // Zero-byte files make the schedule and points answers empty.
        Files.write(dir.resolve("schedule.json"), new byte[0]);
        Files.write(dir.resolve("points.json"), new byte[0]);
        other = DataServer.start(dir, 0);
        return other.baseUrl();
    }

    private RecyclerView openLive() throws Exception {
        startApp().findViewById(R.id.live_scrore).performClick();
        // Built with buildActivity rather than StartApp.open so that the controller can pause and
        // stop the screen later.
        live = Robolectric.buildActivity(LiveScoreActivity.class, nextStarted()).setup();
        return loaded(live.get(), 4);
    }

    /** Opens the results from home, taps a row and opens the match detail it starts. */
    private TestPlayingXiFragment openDetail(int row) throws Exception {
        Activity results = clickOpen(startApp().findViewById(R.id.btn_livescore));
        Intent intent = tap(loaded(results, 10), row);
        MatchDetailActivity detail = (MatchDetailActivity) StartApp.open(intent);
        return (TestPlayingXiFragment) detail.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /** The screen's recyclerMatches once it has laid out count rows. */
    private static RecyclerView loaded(Activity screen, int count) {
        RecyclerView list = screen.findViewById(R.id.recyclerMatches);
        // Both counts are checked because rows are laid out some time after the adapter gets its
        // data.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count
                && list.getChildCount() == count ? list : null);
        assertEquals(count, list.getChildCount());
        return list;
    }

    /** Taps a row as a finger would (down and up at its centre) and returns the started intent. */
    private Intent tap(RecyclerView list, int row) {
        View child = list.getChildAt(row);
        // getX and getY are relative to the parent, here the list itself, so the point is the
        // row's centre in the list's own coordinates.
        float x = child.getX() + child.getWidth() / 2f;
        float y = child.getY() + child.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up follows the down 50 ms later at the same point, so it reads as a tap rather than
        // a scroll.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        Intent started = nextStarted();
        assertNotNull("no screen started by row " + row, started);
        return started;
    }

    private static String extras(Intent intent) {
        // The four extras are joined with spaces, and a missing extra shows as "null".
        return intent.getStringExtra("MatchId") + " " + intent.getStringExtra("MatchType") + " "
                + intent.getStringExtra("MatchT") + " " + intent.getStringExtra("Match");
    }

    private static String titles(RecyclerView list) {
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.append(text(list.getChildAt(i).findViewById(R.id.tvTitle)));
        }
        return titles.toString();
    }

    /** The groups of players in order: "heading: player, player" for each group closed by its row. */
    private static String groups(ViewGroup rows) {
        // A group only counts once its closing row is seen, so there can never be more groups than
        // children.
        String[] groups = new String[rows.getChildCount()];
        int count = 0;
        StringBuilder group = new StringBuilder();
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if (row instanceof TestHeadView) {
                groups[count++] = group.toString();
                group.setLength(0);
            } else {
                String name = text(row).trim();
                // A TeamPlayerHeadingView starts a group as "heading:", the first player follows
                // after a space and later ones after ", "; heading H with players A and B gives
                // "H: A, B".
                group.append(row instanceof TeamPlayerHeadingView ? name + ":" : (group.toString().endsWith(":") ? " " : ", ") + name);
            }
        }
        // Rows after the last TestHeadView would form a group that is never closed, and the test
        // requires none.
        assertEquals("rows after the last closing row", "", group.toString());
        return String.join("\n", Arrays.copyOf(groups, count));
    }

    /** Pulls to refresh: calls the listener the fragment set on its SwipeRefreshLayout. */
    private static void pull(TestPlayingXiFragment players) throws Exception {
        // SwipeRefreshLayout has no public getter for its listener, so the private mListener field
        // is read by reflection; this depends on that field name in the library.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(players.swipeView)).onRefresh();
    }

    private static int logo(ImageView image) {
        // Gives -1 when the drawable was not made from a resource.
        return shadowOf(image.getDrawable()).getCreatedFromResId();
    }

    /**
     * Waits real wall-clock time, polling through waitFor until the deadline has passed.
     */
    private static void idle(long millis) {
        long end = System.currentTimeMillis() + millis;
        waitFor(() -> System.currentTimeMillis() > end ? true : null);
    }
}
