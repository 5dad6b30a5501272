package com.mindorks.placeholderview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the list library's view, under the member names that the app calls. Each row is a
 * resolver shown through its generated-style binder "<resolver class>$ViewBinder";
 * addView(resolver) adds a row, refresh() binds every row again and removeAllViews() clears the rows.
 */
public class PlaceHolderView extends LinearLayout {
    private final List<ViewBinder<Object, View>> binders = new ArrayList<>();

    public PlaceHolderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressWarnings("unchecked")
    public <T> PlaceHolderView addView(T resolver) {
        ViewBinder<Object, View> binder;
        try {
            binder = (ViewBinder<Object, View>) Class.forName(resolver.getClass().getName() + "$ViewBinder", true,
                    resolver.getClass().getClassLoader()).getConstructor(resolver.getClass()).newInstance(resolver);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("No view binder for " + resolver.getClass(), e);
        }
        View view = LayoutInflater.from(getContext()).inflate(binder.getLayoutId(), this, false);
        binder.bindViews(resolver, view);
        binder.bindViewPosition(resolver, binders.size());
        binder.resolveView(resolver);
        binder.bindClick(resolver, view);
        binder.bindLongClick(resolver, view);
        binders.add(binder);
        addView(view);
        return this;
    }

    /** Binds every row again, as the list does when its data changed. */
    public void refresh() {
        for (int i = 0; i < binders.size(); i++) {
            ViewBinder<Object, View> binder = binders.get(i);
            binder.bindViewPosition(binder.getResolver(), i);
            binder.resolveView(binder.getResolver());
        }
    }

    @Override
    public void removeAllViews() {
        for (ViewBinder<Object, View> binder : binders) {
            binder.unbind();
        }
        binders.clear();
        super.removeAllViews();
    }
}
