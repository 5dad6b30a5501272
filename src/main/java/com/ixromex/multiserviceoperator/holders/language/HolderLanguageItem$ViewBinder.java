/*
 * Binds a HolderLanguageItem to the holder_language_item layout for PlaceHolderView. It finds the
 * text view, has the holder fill it through setdata, routes a tap anywhere on the row to
 * onitemClick and stores the row position in mPosition. unbind drops the holder's references and
 * the binder's own link to it, but only when isNullable() is true.
 */
package com.ixromex.multiserviceoperator.holders.language;

import android.view.View;
import android.widget.TextView;

import com.ixromex.multiserviceoperator.R;
import com.mindorks.placeholderview.ViewBinder;
import com.mindorks.placeholderview.annotations.Keep;

@Keep
public class HolderLanguageItem$ViewBinder extends ViewBinder<HolderLanguageItem,View> {
    public HolderLanguageItem$ViewBinder(HolderLanguageItem resolver) {
        super(resolver, R.layout.holder_language_item, false);
    }

    @Override
    public void bindViews(HolderLanguageItem resolver, View viewProvider) {
        resolver.text = (TextView) viewProvider.findViewById(R.id.text);
    }

    @Override
    public void resolveView(HolderLanguageItem resolver) {
        resolver.setdata();
    }

    @Override
    public void bindClick(final HolderLanguageItem resolver, View viewProvider) {
        // The listener sits on the whole row view, not on the text alone.
        viewProvider.setOnClickListener(new android.view.View.OnClickListener(){
            @Override
            public void onClick(android.view.View view) {
                resolver.onitemClick();
            }
        });
    }

    @Override
    public void bindLongClick(HolderLanguageItem resolver, View viewProvider) {

    }

    @Override
    public void bindViewPosition(HolderLanguageItem resolver, int viewPosition) {
        resolver.mPosition = viewPosition;
    }

    @Override
    public void recycleView() {

    }

    @Override
    public void unbind() {
        HolderLanguageItem resolver = getResolver();
        // With isNullable() false, the holder keeps all its references.
        if(resolver != null && isNullable() == true){
            resolver.text = null;
            resolver.language = null;
            resolver.localeManager = null;
            resolver.placeHolderView = null;
            setResolver(null);
            setAnimationResolver(null);
        }
    }
}
