/*
 * Turns taps on RecyclerView items into ad requests. Touches are checked in onInterceptTouchEvent
 * through a GestureDetector built with a SingleTapListener. When the detector accepts an event
 * that landed on a child, the child's adapter position goes to the category fragment's adManager
 * with placement "cats". Every path returns false, so the RecyclerView still receives and handles
 * all touches itself.
 */
package com.app.utils;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.CategoryListener;

public final class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {
    public final CategoryListener listener;
    public final GestureDetector gestureDetector;

    public RecyclerTouchListener(FragmentActivity fragmentActivity, CategoryListener categoryListener) {
        this.listener = categoryListener;
        this.gestureDetector = new GestureDetector(fragmentActivity, new callbacks.SingleTapListener(this, 1));
    }

    @Override
    public final boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        View findChildViewUnder = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
        if (findChildViewUnder != null) {
            CategoryListener categoryListener = this.listener;
            // The detector is fed only events that land on a child and only when listener is
            // non-null, so touches between or outside items never reach it.
            if (categoryListener != null && this.gestureDetector.onTouchEvent(motionEvent)) {
                int childAdapterPosition = recyclerView.getChildAdapterPosition(findChildViewUnder);
                categoryListener.fragment.adManager.showAdWithProgress(childAdapterPosition, "cats", true, true, AppConfig.adsLoaded);
                return false;
            }
        }
        return false;
    }

    @Override
    public final void onRequestDisallowInterceptTouchEvent(boolean z) {
    }

    @Override
    public final void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
    }
}
