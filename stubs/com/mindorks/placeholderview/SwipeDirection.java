package com.mindorks.placeholderview;

/**
 * Stand-in for the list library's swipe direction.
 */
public enum SwipeDirection {
}
