package com.mindorks.placeholderview;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Stand-in for the list library's swipe list, holding only the types that the swipe binders name:
 * the row that they search for their views, and the swipe option.
 */
public class SwipePlaceHolderView {
    public static class FramedView extends FrameLayout {
        public FramedView(Context context) {
            super(context);
        }
    }

    public static class SwipeOption {
    }
}
