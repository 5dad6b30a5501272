package com.mindorks.placeholderview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import k.p.a.m_2;

/**
 * Stand-in for the list library's view, under the member names that the app calls. Each row is a
 * resolver shown through its generated-style binder "<resolver class>$ViewBinder"; a(resolver)
 * adds a row, I() binds every row again and removeAllViews() clears the rows.
 */
public class PlaceHolderView extends LinearLayout {
    private final List<m_2<Object, View>> binders = new ArrayList<>();

    public PlaceHolderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressWarnings("unchecked")
    public <T> PlaceHolderView a(T resolver) {
        m_2<Object, View> binder;
        try {
            binder = (m_2<Object, View>) Class.forName(resolver.getClass().getName() + "$ViewBinder", true,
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
    public void I() {
        for (int i = 0; i < binders.size(); i++) {
            m_2<Object, View> binder = binders.get(i);
            binder.bindViewPosition(binder.getResolver(), i);
            binder.resolveView(binder.getResolver());
        }
    }

    @Override
    public void removeAllViews() {
        for (m_2<Object, View> binder : binders) {
            binder.unbind();
        }
        binders.clear();
        super.removeAllViews();
    }
}
