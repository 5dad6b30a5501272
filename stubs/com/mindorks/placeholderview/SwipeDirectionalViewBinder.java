package com.mindorks.placeholderview;

/**
 * Stand-in for the list library's directional swipe binder base: the touch and direction hooks on
 * top of the swipe ones.
 */
public abstract class SwipeDirectionalViewBinder<T, V, S, E> extends SwipeViewBinder<T, V, S, E> {
    public SwipeDirectionalViewBinder(T resolver, int layoutId, boolean nullable) {
        super(resolver, layoutId, nullable);
    }

    public abstract void bindSwipeTouch(float x, float y, float adjustX, float adjustY);

    public abstract void bindSwipeInDirectional(SwipeDirection directional);

    public abstract void bindSwipingDirection(SwipeDirection directional);

    public abstract void bindSwipeOutDirectional(SwipeDirection directional);
}
