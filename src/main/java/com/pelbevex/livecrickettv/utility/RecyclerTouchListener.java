/*
 * Registered on a RecyclerView as an item touch listener, it sees every touch event before the
 * rows do. onInterceptTouchEvent passes each event to the GestureDetector and reports a click when
 * the detector signals a finished single tap. Long presses reach the listener from the detector's
 * own callback instead. Intercept always returns false, so the list still scrolls and rows keep
 * their own click handling.
 */
package com.pelbevex.livecrickettv.utility;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Reports a tap or a long press on a RecyclerView row, with the row's view and position.
 */
public class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {

    public interface ClickListener {
        void onClick(View view, int position);

        void onLongClick(View view, int position);
    }

    private final GestureDetector gestureDetector;
    private final ClickListener clickListener;

    public RecyclerTouchListener(Context context, final RecyclerView recyclerView, final ClickListener clickListener) {
        this.clickListener = clickListener;
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Returning true here makes the detector's onTouchEvent return true for the
                // lifting event. onInterceptTouchEvent takes that as a tap.
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                // A long press over empty space between or below rows finds no child and reports
                // nothing.
                if (child != null) {
                    clickListener.onLongClick(child, recyclerView.getChildLayoutPosition(child));
                }
            }
        });
    }

    /**
     * The layout position is the row as drawn, which stays valid while a data change awaits the
     * next layout (the adapter position is then NO_POSITION).
     */
    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent e) {
        View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
        // The detector runs on every event, even when no row is under the finger, so its gesture
        // state stays consistent. The click is reported only when both a tap and a row are
        // present.
        if (gestureDetector.onTouchEvent(e) && child != null) {
            clickListener.onClick(child, recyclerView.getChildLayoutPosition(child));
        }
        // Returning false never claims the gesture, so the list's scrolling still receives every
        // event.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
