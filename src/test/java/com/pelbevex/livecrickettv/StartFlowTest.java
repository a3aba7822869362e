/*
 * Drives the splash screen through Robolectric with a config edited per test, and checks where it
 * sends the user next. StartMode picks the tap-to-start or skip screen, the privacy policy shows
 * until it is accepted, and otherwise the app goes home. Each test edits the served config through
 * splash or dialog, then either reads the splash's next intent or opens that screen and clicks on
 * through clickOpen. Acceptance is kept in the "privacy_pref" preferences, so once stored it
 * changes where every later splash in the same test goes. The update and install dialogs, and the
 * reload on an unreadable config, follow from the callbacks ADS_SplashActivity posts after it
 * reads the config.
 */
package com.pelbevex.livecrickettv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.pelbevex.livecrickettv.activity.Activity_Main;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The splash's routing, its dialogs and reload, and the start screens. */
public class StartFlowTest extends ScreenTestBase {

    /** Serves the config changed by edit (to a fresh ad model list) and returns the splash's next screen. */
    private Intent splash(ConfigEdit edit) throws Exception {
        // The model list is static and outlives each launch, so it is emptied first; the size
        // checks of zero below rely on each launch starting from none.
        SplashScreen.adModelArrayList.clear();
        config(edit);
        return StartApp.launchSplash();
    }

    private static String screen(Intent intent) {
        // Only explicit intents name a component, so an implicit one such as ACTION_VIEW would
        // throw a NullPointerException here.
        return intent.getComponent().getClassName();
    }

    private boolean policyAccepted() {
        // The flag defaults to true and accepting stores false, so a first run with nothing stored
        // reads as not accepted.
        return !app.getSharedPreferences("privacy_pref", 0).getBoolean("privacyPolicy", true);
    }

    /**
     * StartMode is checked before the policy switch: with the switch on, SingleStart still opens
     * tap-to-start and DoubleStart opens skip, and only the third case, which keeps the served
     * StartMode, reaches the policy screen.
     */
    @Test
    public void splashRoutesByStartModeBeforeThePolicySwitch() throws Exception {
        assertEquals(TapToStartActivity.class.getName(), screen(splash(c -> {
            c.put("StartMode", "SingleStart");
            c.getJSONObject("extradata").put("PrivacyPolicyActivity_ON_OFF", "on");
        })));
        assertEquals(SkipActivity.class.getName(), screen(splash(c -> {
            c.put("StartMode", "DoubleStart");
            c.getJSONObject("extradata").put("PrivacyPolicyActivity_ON_OFF", "on");
        })));
        assertEquals(PrivacyPolicyActivity.class.getName(), screen(splash(c ->
                c.getJSONObject("extradata").put("PrivacyPolicyActivity_ON_OFF", "on"))));
    }

    @Test
    public void extradataMissingAKeyAddsNoModelAndRoutesByFirstRunAlone() throws Exception {
        // The policy switch is "off", which would open home, but without a model only first-run counts.
        ConfigEdit lacking = c -> c.getJSONObject("extradata").remove("Thankyou_ON_OFF_InterAds");
        // Nothing is stored in privacy_pref yet, so this first run opens the policy.
        assertEquals(PrivacyPolicyActivity.class.getName(), screen(splash(lacking)));
        assertEquals(0, SplashScreen.adModelArrayList.size());

        // Storing false marks the policy as accepted, so the same incomplete config now opens
        // home, and still adds no model.
        app.getSharedPreferences("privacy_pref", 0).edit().putBoolean("privacyPolicy", false).commit();
        assertEquals(Activity_Main.class.getName(), screen(splash(lacking)));
        assertEquals(0, SplashScreen.adModelArrayList.size());
    }

    /** Runs the splash with edit and returns its dialog's view, once shown. */
    private View dialog(ConfigEdit edit) throws Exception {
        config(edit);
        // The latest dialog is noted before the launch so that waitFor waits for a new one, not
        // the dialog left from an earlier call in the same test.
        Dialog before = ShadowDialog.getLatestDialog();
        Robolectric.buildActivity(SplashScreen.class).setup();
        Dialog dialog = waitFor(() -> ShadowDialog.getLatestDialog() != before ? ShadowDialog.getLatestDialog() : null);
        assertTrue(dialog.isShowing());
        // The update button's root view holds the whole dialog content, so callers can look up its
        // title and description from it.
        return dialog.findViewById(R.id.update).getRootView();
    }

    private void tapOpens(View dialog, String url) {
        dialog.findViewById(R.id.update).performClick();
        // Tapping the button is expected to start an ACTION_VIEW intent carrying the URL the
        // config gave.
        Intent view = nextStarted();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(url, view.getDataString());
    }

    /**
     * deliver checks version before redirect_url, so version 2 gives the update dialog; the second
     * config keeps the served version, which must not exceed the app's version code for the
     * install dialog to show.
     */
    @Test
    public void newerVersionShowsUpdateAndRedirectShowsInstallEachOpeningItsUrl() throws Exception {
        View update = dialog(c -> c.put("version", 2).put("update_url", "https://example.com/update"));
        assertEquals("Update our new app now and enjoy\nUpdate Now\n",
                text(update.findViewById(R.id.txt_title)) + text(update.findViewById(R.id.update)));
        // The update dialog hides its description, while the install dialog below fills it with a
        // fixed notice.
        assertEquals(View.GONE, update.findViewById(R.id.txt_decription).getVisibility());
        tapOpens(update, "https://example.com/update");

        View install = dialog(c -> c.put("redirect_url", "https://example.com/new-app"));
        assertEquals("Install our new app now and enjoy\nInstall Now\n",
                text(install.findViewById(R.id.txt_title)) + text(install.findViewById(R.id.update)));
        assertEquals("We have transferred our server, so install our new app by clicking the button below "
                + "to enjoy the new features of app.", ((TextView) install.findViewById(R.id.txt_decription)).getText());
        tapOpens(install, "https://example.com/new-app");
    }

    @Test
    public void unreadableConfigRestartsTheSplash() throws Exception {
        // An unserved path makes opening the config URL throw, so ADSinit posts onReload instead
        // of any other callback.
        System.setProperty("adsdk.config", server.baseUrl() + "no-such-config");
        ActivityController<SplashScreen> first = Robolectric.buildActivity(SplashScreen.class).setup();
        Intent restart = waitFor(this::nextStarted);
        assertEquals(SplashScreen.class.getName(), screen(restart));
        // The first splash finishes itself as it starts the new one, so only the restarted splash
        // stays.
        assertTrue(first.get().isFinishing());

        // The restarted splash reads the config again, now served, and goes on to home.
        System.setProperty("adsdk.config", server.baseUrl() + "config");
        // The restart intent is passed on so the second splash starts just as the first one asked.
        Robolectric.buildActivity(SplashScreen.class, restart).setup();
        assertEquals(Activity_Main.class.getName(), screen(waitFor(this::nextStarted)));
    }

    private static void assertButton(Activity screen, int id, String text) {
        Button button = screen.findViewById(id);
        assertEquals(text, button.getText().toString());
        // The cast fails unless the background is a plain ColorDrawable, so the colour must be set
        // as a solid colour.
        assertEquals(Color.parseColor("#FF8800"), ((ColorDrawable) button.getBackground()).getColor());
    }

    /**
     * DoubleStart leads through both start screens, each finishing as it opens the next, and with
     * the policy switch on the last step is the policy screen.
     */
    @Test
    public void skipThenTapToStartShowTheirTextsInTheColourAndLeadToThePolicy() throws Exception {
        Activity skip = StartApp.open(splash(c -> {
            c.put("StartMode", "DoubleStart");
            c.getJSONObject("extradata").put("Text_For_Skip", "Skip ahead").put("Text_For_TapToStart", "Let's go")
                    .put("Skip_TapToStart_Button_Color", "#FF8800").put("PrivacyPolicyActivity_ON_OFF", "on");
        }));
        assertButton(skip, R.id.btn_skip, "Skip ahead");
        Activity tap = clickOpen(skip.findViewById(R.id.btn_skip));
        assertTrue(skip.isFinishing());
        assertEquals(TapToStartActivity.class, tap.getClass());
        assertButton(tap, R.id.btn_tap_to_start, "Let's go");
        Activity policy = clickOpen(tap.findViewById(R.id.btn_tap_to_start));
        assertTrue(tap.isFinishing());
        assertEquals(PrivacyPolicyActivity.class, policy.getClass());
    }

    /**
     * With the served policy switch off, tap-to-start goes home; removing Text_For_Skip leaves
     * extradata incomplete, so no model is made and this first run opens the policy instead.
     */
    @Test
    public void tapToStartOpensHomeWhenPolicyIsOffAndThePolicyWithoutAModel() throws Exception {
        Activity tap = StartApp.open(splash(c -> c.put("StartMode", "SingleStart")));
        assertEquals(Activity_Main.class, clickOpen(tap.findViewById(R.id.btn_tap_to_start)).getClass());

        tap = StartApp.open(splash(c -> {
            c.put("StartMode", "SingleStart");
            c.getJSONObject("extradata").remove("Text_For_Skip");
        }));
        assertEquals(PrivacyPolicyActivity.class, clickOpen(tap.findViewById(R.id.btn_tap_to_start)).getClass());
    }

    @Test
    public void acceptingThePolicyStoresItOpensHomeAndTheNextSplashGoesHome() throws Exception {
        ConfigEdit policyOn = c -> c.getJSONObject("extradata").put("PrivacyPolicyActivity_ON_OFF", "on");
        Activity policy = StartApp.open(splash(policyOn));
        assertEquals(PrivacyPolicyActivity.class, policy.getClass());
        // The expected text puts a newline after each shown text, so the screen's first text must
        // be exactly the title.
        assertTrue(text(policy.getWindow().getDecorView()).startsWith("Privacy Policy\n"));
        assertFalse(policyAccepted());

        // Accepting stores false under privacyPolicy, the flag policyAccepted reads and the splash
        // checks on its next launch.
        Activity home = clickOpen(policy.findViewById(R.id.btn_accept));
        assertTrue(policyAccepted());
        assertTrue(policy.isFinishing());
        assertEquals(Activity_Main.class, home.getClass());

        // With the acceptance stored, the splash skips the policy even though its switch is on.
        assertEquals(Activity_Main.class.getName(), screen(splash(policyOn)));
    }
}
