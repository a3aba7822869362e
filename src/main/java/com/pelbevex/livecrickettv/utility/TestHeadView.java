/*
 * Builds a light grey line in code, whose minimum height is the screen density cast to int. That
 * is one dp rounded down, for example 2 px at density 2.0.
 */
package com.pelbevex.livecrickettv.utility;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

/**
 * A thin divider closing a group of players.
 */
public class TestHeadView extends View {

    public TestHeadView(Context context) {
        super(context);
        setBackgroundColor(Color.LTGRAY);
        setMinimumHeight((int) getResources().getDisplayMetrics().density);
    }
}
