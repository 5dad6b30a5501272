package com.mindorks.placeholderview;

/**
 * Stand-in for the list library's swipe binder base: the swipe hooks that the app's swipe binders
 * fill in. PlaceHolderView shows rows through the plain ViewBinder only.
 */
public abstract class SwipeViewBinder<T, V, S, E> extends ViewBinder<T, V> {
    public SwipeViewBinder(T resolver, int layoutId, boolean nullable) {
        super(resolver, layoutId, nullable);
    }

    public abstract void bindSwipeView(V viewProvider);

    public abstract void bindSwipeIn(T resolver);

    public abstract void bindSwipeOut(T resolver);

    public abstract void bindSwipeInState();

    public abstract void bindSwipeOutState();

    public abstract void bindSwipeHead(T resolver);

    public abstract void bindSwipeCancelState();
}
