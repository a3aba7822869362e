/*
 * Builds a bold heading in code, with the text "<team> - Innings <n>" taken from the player it is
 * given.
 */
package com.pelbevex.livecrickettv.utility;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

import com.pelbevex.livecrickettv.model.GetAllPlayersPojo;

/**
 * Heading of one group of players: the team and the innings.
 */
public class TeamPlayerHeadingView extends TextView {

    public TeamPlayerHeadingView(Context context, GetAllPlayersPojo.Playerslist player) {
        super(context);
        setText(player.getTeamName() + " - Innings " + player.getInning());
        setTypeface(Typeface.DEFAULT_BOLD);
        setTextColor(0xFF212121);
        // 12 dp in pixels: at density 2.0 this is 24 px on three sides and 12 px at the bottom, as
        // set below.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding / 2);
    }
}
