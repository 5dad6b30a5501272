package com.mindorks.placeholderview;

/**
 * Stand-in for the list library's view binder base, which the app's binders extend: it holds the
 * resolver, the row layout and whether unbind clears the resolver.
 */
public abstract class ViewBinder<T, V> {
    private T resolver;
    private final int layoutId;
    private final boolean nullable;

    public ViewBinder(T resolver, int layoutId, boolean nullable) {
        this.resolver = resolver;
        this.layoutId = layoutId;
        this.nullable = nullable;
    }

    public abstract void bindViews(T resolver, V viewProvider);

    public abstract void resolveView(T resolver);

    public abstract void bindClick(T resolver, V viewProvider);

    public abstract void bindLongClick(T resolver, V viewProvider);

    public abstract void bindViewPosition(T resolver, int viewPosition);

    public abstract void recycleView();

    public abstract void unbind();

    public int getLayoutId() {
        return layoutId;
    }

    public T getResolver() {
        return resolver;
    }

    public void setResolver(T resolver) {
        this.resolver = resolver;
    }

    public void setAnimationResolver(Object animationResolver) {
    }

    public boolean isNullable() {
        return nullable;
    }
}
