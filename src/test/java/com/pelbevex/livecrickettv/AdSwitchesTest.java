/*
 * Each test serves one ad config and walks the app from the splash through every screen with an ad
 * slot. It then compares one line per screen against what the slots show after creation and after
 * resume. visit runs each activity's lifecycle in two halves so that onCreate and onResume loading
 * can be told apart. walk builds the config and the route, and slots renders a screen's containers
 * in the short name=label form. Screens stay open until the test ends.
 */
package com.pelbevex.livecrickettv;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.pelbevex.livecrickettv.activity.MatchDetailActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/**
 * Every screen with an ad slot, reached as the app reaches it, under one config.
 * Each line is "Screen: slots after onCreate | slots after onResume", a slot as name=label with
 * n, n1, n2, n3, b for native_container(1, 2, 3) and banner_container, and the stand-in's labels
 * shortened ("AdMob native Template Big" to "Template Big", "Facebook native" to "FB",
 * "Facebook native banner" to "FB banner", "Banner ad" to "Banner"); "" is an empty slot.
 */
public class AdSwitchesTest extends ScreenTestBase {
    /**
     * Parallel arrays: index i of SLOTS is printed under index i of NAMES, so both must change
     * together and in the same order.
     */
    private static final int[] SLOTS = {R.id.native_container, R.id.native_container1, R.id.native_container2,
            R.id.native_container3, R.id.banner_container};
    private static final String[] NAMES = {"n", "n1", "n2", "n3", "b"};
    /**
     * Every controller is kept so leaveScreens can take it back from resumed to stopped once the
     * assertion has run.
     */
    private final List<ActivityController<? extends Activity>> opened = new ArrayList<>();
    /**
     * One line per visit, in visit order, so each expected string lists screens exactly in walk's
     * order.
     */
    private final StringBuilder seen = new StringBuilder();

    @After
    public void leaveScreens() {
        for (ActivityController<? extends Activity> screen : opened) {
            screen.pause().stop();
        }
    }

    private static String slots(Activity screen) {
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < SLOTS.length; i++) {
            View slot = screen.findViewById(SLOTS[i]);
            // A screen lacking a container leaves that name out of its line, which is why
            // MatchDetailActivity and ExitActivity show only b.
            if (slot != null) {
                // Trimming keeps layout whitespace out of the comparison. An empty container gives
                // "", printed as "n=" with nothing after the sign.
                String label = text(slot).trim().replace("AdMob native ", "").replace("Facebook native", "FB").replace(" ad", "");
                shown.append(shown.length() > 0 ? " " : "").append(NAMES[i]).append('=').append(label);
            }
        }
        return shown.toString();
    }

    /** Opens the screen an intent names step by step, noting its slots after onCreate and after onResume. */
    private Activity visit(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // create() alone runs onCreate, so the first reading shows only what onCreate put into the
        // slots.
        ActivityController<? extends Activity> screen = Robolectric.buildActivity(type, intent).create();
        opened.add(screen);
        String created = slots(screen.get());
        // The remaining steps finish the launch. The second reading then adds whatever onResume
        // loaded, so onResume placements show empty on the left of the bar and filled on the
        // right.
        screen.start().postCreate(null).resume().visible();
        seen.append(type.getSimpleName()).append(": ").append(created).append(" | ").append(slots(screen.get())).append('\n');
        return screen.get();
    }

    private Activity visit(Activity from, int button) throws Exception {
        from.findViewById(button).performClick();
        // Opens the activity the click queued, taken from the started-activity queue.
        return visit(nextStarted());
    }

    /**
     * Serves the config (StartMode DoubleStart, extradata values from pairs) and walks the app:
     * splash, skip, tap-to-start, home and its screens, a record's rows; then match detail and exit
     * with the intents their callers send.
     */
    private String walk(ConfigEdit edit, String... pairs) throws Exception {
        // DoubleStart is set on every walk. With it the splash leads to SkipActivity and then
        // TapToStartActivity before home, which is the route walked below.
        config(c -> {
            c.put("StartMode", "DoubleStart");
            JSONObject extra = c.getJSONObject("extradata");
            // pairs must alternate key and value and have an even length; a lone last key would
            // index past the end.
            for (int i = 0; i < pairs.length; i += 2) {
                extra.put(pairs[i], pairs[i + 1]);
            }
            // The test's own edit runs last, so it can override StartMode or any pair.
            edit.apply(c);
        });
        Activity skip = visit(StartApp.launchSplash());
        Activity tap = visit(skip, R.id.btn_skip);
        Activity home = visit(tap, R.id.btn_tap_to_start);
        // Each button is tapped on the same home, which stays open underneath. btn_team is left
        // out because it opens Activity_Schedule again, which would add a duplicate line.
        for (int button : new int[]{R.id.live_scrore, R.id.btn_scheduale, R.id.btn_livescore, R.id.btn_winner, R.id.btn_point, R.id.btn_venue}) {
            visit(home, button);
        }
        Activity records = visit(home, R.id.btn_record);
        // The first row of the records list leads to Activity_Records_Previews.
        shadowOf((ListView) records.findViewById(R.id.list_view)).performItemClick(0);
        visit(nextStarted());
        // Built by hand with the extras these screens' callers pass, all given as strings.
        visit(new Intent(app, MatchDetailActivity.class).putExtra("MatchId", "101").putExtra("Match", "A vs B")
                .putExtra("MatchType", "Result").putExtra("MatchT", "T20"));
        visit(new Intent(app, ExitActivity.class));
        return seen.toString();
    }

    @Test
    public void onCreateAdvancedFillsEachSlotWithItsSizeFromOnCreate() throws Exception {
        // Default load places put both native and banner into onCreate, so each line's two halves
        // match. Each native slot shows the size its screen's switch names. Home puts
        // MainActivityInner's Big in n, n1 and n2 and MainActivity's Medium in n3.
        // Recent_Match_Main has no pair and shows Advanced Medium.
        assertEquals("SkipActivity: n=Advanced Big | n=Advanced Big\n"
                + "TapToStartActivity: n=Advanced Small b=Banner | n=Advanced Small b=Banner\n"
                + "Activity_Main: n=Advanced Big n1=Advanced Big n2=Advanced Big n3=Advanced Medium b=Banner | n=Advanced Big n1=Advanced Big n2=Advanced Big n3=Advanced Medium b=Banner\n"
                + "LiveScoreActivity: n=Advanced Small b=Banner | n=Advanced Small b=Banner\n"
                + "Activity_Schedule: n=Advanced Big b=Banner | n=Advanced Big b=Banner\n"
                + "Activity_Recent_Match_Main: n=Advanced Medium b=Banner | n=Advanced Medium b=Banner\n"
                + "Activity_Winner_List: n=Advanced Big b=Banner | n=Advanced Big b=Banner\n"
                + "Activity_Point_List: n=Advanced Small b=Banner | n=Advanced Small b=Banner\n"
                + "Activity_Venues: n=Advanced Small b=Banner | n=Advanced Small b=Banner\n"
                + "Activity_Records_Match: n=Advanced Big b=Banner | n=Advanced Big b=Banner\n"
                + "Activity_Records_Previews: n=Advanced Small b=Banner | n=Advanced Small b=Banner\n"
                + "MatchDetailActivity: b=Banner | b=Banner\n"
                + "ExitActivity: b=Banner | b=Banner\n",
                walk(c -> { },
                        "SkipActivity_ON_OFF_NativeAds", "Big", "TapToStartActivity_ON_OFF_NativeAds", "Small",
                        "MainActivity_ON_OFF_NativeAds", "Medium", "MainActivityInner_ON_OFF_NativeAds", "Big",
                        "LiveScore_ON_OFF_NativeAds", "Small", "Schedule_ON_OFF_NativeAds", "Big",
                        "WinnerList_ON_OFF_NativeAds", "Big", "PointList_ON_OFF_NativeAds", "Small",
                        "Venues_ON_OFF_NativeAds", "Small", "Record_ON_OFF_NativeAds", "Big",
                        "Repreview_ON_OFF_NativeAds", "Small"));
    }

    @Test
    public void onResumeTemplateFillsSlotsFromOnResumeWithFacebookKindsAndBannerSwitches() throws Exception {
        // With both places at onResume, most slots are empty after onCreate, but home's FB slots
        // are already filled while n3 waits. FB_NATIVE shows FB, FB_NB shows FB banner, and a size
        // shows as Template plus that size. A BannerAds switch set to off keeps that screen's b
        // empty even after resume. Records_ON_OFF_BannerAds empties Activity_Records_Match's
        // banner only.
        assertEquals("SkipActivity: n= | n=FB\n"
                + "TapToStartActivity: n= b= | n=FB banner b=\n"
                + "Activity_Main: n=FB n1=FB n2=FB n3= b= | n=FB n1=FB n2=FB n3=Template Big b=Banner\n"
                + "LiveScoreActivity: n= b= | n=FB b=Banner\n"
                + "Activity_Schedule: n= b= | n=FB banner b=\n"
                + "Activity_Recent_Match_Main: n= b= | n=Template Small b=Banner\n"
                + "Activity_Winner_List: n= b= | n=FB b=Banner\n"
                + "Activity_Point_List: n= b= | n=FB banner b=Banner\n"
                + "Activity_Venues: n= b= | n=Template Medium b=Banner\n"
                + "Activity_Records_Match: n= b= | n=FB b=\n"
                + "Activity_Records_Previews: n= b= | n=FB banner b=Banner\n"
                + "MatchDetailActivity: b= | b=Banner\n"
                + "ExitActivity: b= | b=\n",
                walk(c -> c.put("NativeAdLoadPlace", "onResume").put("NativeAdMainType", "Template").put("BannerAdLoadPlace", "onResume"),
                        "SkipActivity_ON_OFF_NativeAds", "FB_NATIVE", "TapToStartActivity_ON_OFF_NativeAds", "FB_NB",
                        "TapToStartActivity_ON_OFF_BannerAds", "off",
                        "MainActivity_ON_OFF_NativeAds", "Big", "MainActivityInner_ON_OFF_NativeAds", "FB_NATIVE",
                        "LiveScore_ON_OFF_NativeAds", "FB_NATIVE", "Schedule_ON_OFF_NativeAds", "FB_NB",
                        "Schedule_ON_OFF_BannerAds", "off", "RecentMatch_ON_OFF_NativeAds", "Small",
                        "WinnerList_ON_OFF_NativeAds", "FB_NATIVE", "PointList_ON_OFF_NativeAds", "FB_NB",
                        "Record_ON_OFF_NativeAds", "FB_NATIVE", "Records_ON_OFF_BannerAds", "off",
                        "Repreview_ON_OFF_NativeAds", "FB_NB", "ExitActivity_ON_OFF_BannerAds", "off"));
    }

    @Test
    public void missingPlacementShowsNoNativeAnywhereButTheBanners() throws Exception {
        // Without PLACEMENT no native slot fills on any screen, even where a switch names an FB
        // kind. Banners still load in onCreate.
        assertEquals("SkipActivity: n= | n=\n"
                + "TapToStartActivity: n= b=Banner | n= b=Banner\n"
                + "Activity_Main: n= n1= n2= n3= b=Banner | n= n1= n2= n3= b=Banner\n"
                + "LiveScoreActivity: n= b=Banner | n= b=Banner\n"
                + "Activity_Schedule: n= b=Banner | n= b=Banner\n"
                + "Activity_Recent_Match_Main: n= b=Banner | n= b=Banner\n"
                + "Activity_Winner_List: n= b=Banner | n= b=Banner\n"
                + "Activity_Point_List: n= b=Banner | n= b=Banner\n"
                + "Activity_Venues: n= b=Banner | n= b=Banner\n"
                + "Activity_Records_Match: n= b=Banner | n= b=Banner\n"
                + "Activity_Records_Previews: n= b=Banner | n= b=Banner\n"
                + "MatchDetailActivity: b=Banner | b=Banner\n"
                + "ExitActivity: b=Banner | b=Banner\n",
                walk(c -> c.remove("PLACEMENT"), "SkipActivity_ON_OFF_NativeAds", "FB_NATIVE",
                        "MainActivityInner_ON_OFF_NativeAds", "FB_NB", "LiveScore_ON_OFF_NativeAds", "FB_NATIVE"));
    }
}
