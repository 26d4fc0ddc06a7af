// Stand-in for KMedia (com.jcodeing.kmedia), written from this project's callers.
package com.jcodeing.kmedia.assist;

import android.view.MotionEvent;

/** Gesture callbacks of the player's control group. */
public final class GestureDetectorHelper {

    private GestureDetectorHelper() {
    }

    /**
     * Extra handling for touches on a ControlGroupView. Each method returns true when it handled
     * the event. In the scroll methods e1 is the down event, e2 the current event and e the one
     * before it; distanceX/Y are the movement since e (previous minus current), as in
     * GestureDetector.onScroll.
     */
    public static class SimpleGestureListenerExtendProxy {

        /** Every touch event, before the group handles it. */
        public boolean onTouchEvent(MotionEvent event) {
            return false;
        }

        /** A vertical drag on the left half. */
        public boolean onScrollLongitudinalLeft(MotionEvent e1, MotionEvent e2, MotionEvent e, float distanceX, float distanceY) {
            return false;
        }

        /** A vertical drag on the right half. */
        public boolean onScrollLongitudinalRight(MotionEvent e1, MotionEvent e2, MotionEvent e, float distanceX, float distanceY) {
            return false;
        }
    }
}
