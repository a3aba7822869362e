/*
 * Tests the home-screen buttons that open screens of bundled info: the winners list, the record
 * categories with their rows, and the venues list with its ad slots. Each test starts the app
 * through the base class, clicks a home button through open, and reads the opened activity's
 * views, with rows turning a ListView into strings and check reading both ad slots. The venue
 * tests first change the ad config through venues, which clears the splash's ad models so that the
 * edit is read. They also read the ad SDK's interstitial calls back from the log.
 */
package com.pelbevex.livecrickettv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelbevex.livecrickettv.activity.Activity_Records_Match;
import com.pelbevex.livecrickettv.activity.Activity_Records_Previews;
import com.pelbevex.livecrickettv.activity.Activity_Venues;
import com.pelbevex.livecrickettv.activity.Activity_Winner_List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

public class InfoScreensTest extends ScreenTestBase {

    /**
     * Starts the app again on every call, so each screen opened here comes from a new home screen;
     * button is the id of a view on that home screen.
     */
    private Activity open(int button) throws Exception {
        return clickOpen(startApp().findViewById(button));
    }

    /**
     * Each row string is String.valueOf of the adapter item, so the comparisons depend on the
     * items' toString; an empty adapter gives an empty list.
     */
    private static List<String> rows(ListView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            rows.add(String.valueOf(list.getAdapter().getItem(i)));
        }
        return rows;
    }

    @Test
    public void winnersListsThirteenSeasonsNewestFirstAndHomeCloses() throws Exception {
        Activity winners = open(R.id.btn_winner);
        assertEquals(Activity_Winner_List.class, winners.getClass());
        assertEquals("IPL Winner (2008-20)", winners.getTitle().toString());
        RecyclerView list = winners.findViewById(R.id.winnerlist_recylerView);
        // RecyclerView rows are laid out later than the activity is created, so the test waits
        // until exactly 13 children exist before reading them.
        waitFor(() -> list.getChildCount() == 13 ? list : null);
        assertEquals(13, list.getChildCount());
        for (int i = 0; i < 13; i++) {
            // Row 0 is the newest season and each next row is one year older, so the thirteenth
            // row, i = 12, is the oldest.
            int year = 2020 - i;
            // The lookbehind split keeps each newline on the piece before it, so element 0 is the
            // first text line with its newline, which here is the year.
            assertEquals(year + "\n", text(list.getChildAt(i)).split("(?<=\n)")[0]);
            ImageView image = list.getChildAt(i).findViewById(R.id.imgSeason);
            // The expected image is found by the name "champion" plus the year, so every season
            // needs a drawable of that name; getIdentifier gives 0 when there is none, and the
            // assertion then fails.
            assertEquals(winners.getResources().getIdentifier("champion" + year, "drawable", winners.getPackageName()),
                    shadowOf(image.getDrawable()).getCreatedFromResId());
        }
        assertEquals("2020\nWinner: Mumbai Indians\nRunner-up: Delhi Capitals\nOrange Cap: KL Rahul(KXIP)\n"
                + "Purple Cap: Kagiso Rabada(DC)\nFinal Man of the Match: Trent Boult(MI)\n"
                + "Player of the Tournament: Jofra Archer(RR)\n", text(list.getChildAt(0)));
        assertEquals("2008\nWinner: Rajasthan Royals\nRunner-up: Chennai Super Kings\nOrange Cap: Shaun Marsh(KXIP)\n"
                + "Purple Cap: Sohail Tanvir(RR)\nFinal Man of the Match: Yusuf Pathan(RR)\n"
                + "Player of the Tournament: Shane Watson(RR)\n", text(list.getChildAt(12)));

        assertFalse(winners.isFinishing());
        // Selecting the home item is expected to finish the screen.
        winners.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(winners.isFinishing());
    }

    @Test
    public void recordsListTenCategoriesAndTapOpensThatRecordsRows() throws Exception {
        Activity records = open(R.id.btn_record);
        assertEquals(Activity_Records_Match.class, records.getClass());
        assertEquals("Record Corner", records.getTitle().toString());
        ListView list = records.findViewById(R.id.list_view);
        assertEquals("[Most Run, Most Sixes, Highest Scores, Best Batting Strike Rate, Most Fifties, Most Centuries, "
                + "Fastest Fifties, Fastest Centuries, Most Wickets, Best Bowling Economy]", rows(list).toString());

        // Position 8 is the ninth category in the list above; the click only records the start
        // intent, which nextStarted then takes.
        shadowOf(list).performItemClick(8);
        Intent tapped = nextStarted();
        assertEquals("Most Wickets", tapped.getStringExtra("Record Name"));
        // The intent is opened by hand because a click in Robolectric only queues it.
        Activity previews = StartApp.open(tapped);
        assertEquals(Activity_Records_Previews.class, previews.getClass());
        assertEquals("[Lasith Malinga (MI) - 170, Amit Mishra (DC) - 160, Piyush Chawla (CSK) - 156, "
                + "Dwayne Bravo (CSK) - 153, Harbhajan Singh (CSK) - 150]",
                rows(previews.findViewById(R.id.records_list)).toString());
    }

    @Test
    public void recordWithNoRowsShowsAnEmptyList() throws Exception {
        // startApp only sets up the app; the previews screen is then built directly with a record
        // name that has no rows.
        startApp();
        Activity previews = Robolectric.buildActivity(Activity_Records_Previews.class,
                new Intent(app, Activity_Records_Previews.class).putExtra("Record Name", "Most Catches")).setup().get();
        assertEquals(0, ((ListView) previews.findViewById(R.id.records_list)).getAdapter().getCount());
        assertFalse(previews.isFinishing());
    }

    private Activity venues(ConfigEdit edit) throws Exception {
        // venues is called several times within one test, and clearing the ad models between calls
        // makes each splash read the newly edited config.
        SplashScreen.adModelArrayList.clear();
        config(edit);
        return open(R.id.btn_venue);
    }

    /**
     * Both values are the slot's visible text, trimmed, and are "" when the slot shows nothing.
     */
    private static void check(Activity venues, String nativeAd, String banner) {
        assertEquals(nativeAd, slot(venues, R.id.native_container));
        assertEquals(banner, slot(venues, R.id.banner_container));
    }

    @Test
    public void venuesListTheVenuesWithTheShippedSlots() throws Exception {
        Activity venues = open(R.id.btn_venue);
        assertEquals(Activity_Venues.class, venues.getClass());
        List<String> rows = rows(venues.findViewById(R.id.venues_list));
        assertEquals(12, rows.size());
        assertEquals("Wankhede Stadium, Mumbai", rows.get(0));
        assertEquals("Sharjah Cricket Stadium, Sharjah", rows.get(11));
        check(venues, "AdMob native Advanced Medium", "Banner ad");
        // With the shipped config no interstitial call is logged at all.
        assertEquals("[]", interstitialCalls().toString());
    }

    /** The ad stand-in's interstitial calls, as logged. */
    private static List<String> interstitialCalls() {
        // Keeps only "AppManage" log messages that mention "Interstitial", each cut at its first
        // colon to leave the call name.
        List<String> calls = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AppManage")) {
            if (item.msg.contains("Interstitial")) {
                calls.add(item.msg.split(":")[0]);
            }
        }
        return calls;
    }

    @Test
    public void venuesLoadAndShowTheInterstitialWhenTheButtonsSwitchIsOn() throws Exception {
        // The edit must come before startApp so that the splash reads it.
        config(c -> c.getJSONObject("extradata").put("MainAllBtn_ON_OFF_InterAds", "on"));
        Activity home = startApp();
        // Clearing the log after startup leaves only the calls made by the venue click and by the
        // new screen.
        ShadowLog.clear();
        assertEquals(Activity_Venues.class, clickOpen(home.findViewById(R.id.btn_venue)).getClass());
        // Loading must be logged before showing.
        assertEquals("[loadInterstitialAd, ShowInterstitialAdsOnCreate]", interstitialCalls().toString());
    }

    @Test
    public void venuesSwitchesShowOtherKindsOrNothing() throws Exception {
        // Edits never add up between checks, because config reads the shipped file afresh on every
        // call.
        check(venues(c -> {
            c.put("NativeAdMainType", "Template").put("NativeAdLoadPlace", "onResume").put("BannerAdLoadPlace", "onResume");
            c.getJSONObject("extradata").put("Venues_ON_OFF_NativeAds", "Small");
        }), "AdMob native Template Small", "Banner ad");
        check(venues(c -> c.getJSONObject("extradata").put("Venues_ON_OFF_NativeAds", "FB_NATIVE")), "Facebook native", "Banner ad");
        check(venues(c -> c.getJSONObject("extradata").put("Venues_ON_OFF_NativeAds", "FB_NB")), "Facebook native banner", "Banner ad");
        // Turning off both venue switches leaves both slots empty.
        check(venues(c -> c.getJSONObject("extradata").put("Venues_ON_OFF_NativeAds", "off").put("Venues_ON_OFF_BannerAds", "off")), "", "");
        // A main native type of "none" empties the native slot, but the banner is still shown.
        check(venues(c -> c.put("NativeAdMainType", "none")), "", "Banner ad");
    }
}
