package com.mindorks.placeholderview;

/**
 * Stand-in for the list library's swipe decor type, which the swipe binders name as
 * a type parameter.
 */
public class SwipeDecor {
}
