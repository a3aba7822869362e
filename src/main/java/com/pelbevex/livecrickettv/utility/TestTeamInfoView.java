/*
 * Shows a player's name, indented past the heading's 12 dp with 24 dp of left padding. Top and
 * bottom padding are a third of 12 dp in pixels, for example 8 px at density 2.0.
 */
package com.pelbevex.livecrickettv.utility;

import android.content.Context;
import android.widget.TextView;

import com.pelbevex.livecrickettv.model.GetAllPlayersPojo;

/**
 * One player row under a TeamPlayerHeadingView.
 */
public class TestTeamInfoView extends TextView {

    public TestTeamInfoView(Context context, GetAllPlayersPojo.Playerslist player) {
        super(context);
        setText(player.getPlayerName());
        setTextColor(0xFF212121);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(padding * 2, padding / 3, padding, padding / 3);
    }
}
