package com.mindorks.placeholderview;

/**
 * Stand-in for the list library's directional swipe list, holding only the option type that the
 * directional binders name as a type parameter.
 */
public class SwipeDirectionalView {
    public static class SwipeDirectionalOption {
    }
}
