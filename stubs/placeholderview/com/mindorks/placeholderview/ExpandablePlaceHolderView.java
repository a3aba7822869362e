// Stand-in for com.mindorks.placeholderview (no registry serves it): a plain vertical list of Views.
package com.mindorks.placeholderview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** A vertical LinearLayout; the rows added to it are ordinary Views. */
public class ExpandablePlaceHolderView extends LinearLayout {
    public ExpandablePlaceHolderView(Context context) {
        this(context, null);
    }

    public ExpandablePlaceHolderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The library's ExpandablePlaceHolderView is a RecyclerView; this stub lays rows out
        // directly in a column, with no adapter, recycling or expanding.
        setOrientation(VERTICAL);
    }
}
