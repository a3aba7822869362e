/*
 * Runs the app from the splash with the served config unchanged and checks that home shows every
 * menu button, and that its third native slot holds the AppManage placeholder for an Advanced, Big
 * AdMob native ad.
 */
package com.pelbevex.livecrickettv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.pelbevex.livecrickettv.activity.Activity_Main;

import org.junit.Test;

public class StartTest extends ScreenTestBase {

    @Test
    public void splashLoadsTheConfigAndOpensTheHomeScreen() throws Exception {
        Activity home = startApp();

        assertEquals(Activity_Main.class, home.getClass());
        String shown = text(home.getWindow().getDecorView());
        for (String button : new String[]{"Live Score", "Schedule", "Teams", "Recent Matches", "IPL Winners", "Points Table", "Venues", "Records"}) {
            // Matching the label followed by a newline requires it to end one of the shown texts.
            assertTrue(button + " in " + shown, shown.contains(button + "\n"));
        }
        assertEquals("AdMob native Advanced Big", slot(home, R.id.native_container3));
    }
}
