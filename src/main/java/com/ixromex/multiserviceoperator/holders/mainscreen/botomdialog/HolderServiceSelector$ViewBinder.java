/*
 * Binds a HolderServiceSelector to holder_service_selector. It finds the checkbox, lets the holder
 * set its text and checked state through setData, and sends taps to onServiceClick. When
 * isNullable() is true, unbind clears the checkbox, service and listener references and forgets
 * the holder.
 */
package com.ixromex.multiserviceoperator.holders.mainscreen.botomdialog;

import android.view.View;
import android.widget.CheckBox;

import com.ixromex.multiserviceoperator.R;
import com.mindorks.placeholderview.ViewBinder;
import com.mindorks.placeholderview.annotations.Keep;

@Keep
public class HolderServiceSelector$ViewBinder extends ViewBinder<HolderServiceSelector,View> {
    public HolderServiceSelector$ViewBinder(HolderServiceSelector resolver) {
        super(resolver, R.layout.holder_service_selector, false);
    }

    @Override
    public void bindViews(HolderServiceSelector resolver, View viewProvider) {
        resolver.serviceCheck = (CheckBox) viewProvider.findViewById(R.id.service_check);
    }

    @Override
    public void resolveView(HolderServiceSelector resolver) {
        resolver.setData();
    }

    @Override
    public void bindClick(final HolderServiceSelector resolver, View viewProvider) {
        // Only the checkbox takes the tap, unlike the segment and language rows, which listen on
        // the whole row.
        viewProvider.findViewById(R.id.service_check).setOnClickListener(new android.view.View.OnClickListener(){
            @Override
            public void onClick(android.view.View view) {
                resolver.onServiceClick();
            }
        });
    }

    @Override
    public void bindLongClick(HolderServiceSelector resolver, View viewProvider) {

    }

    @Override
    public void bindViewPosition(HolderServiceSelector resolver, int viewPosition) {

    }

    @Override
    public void recycleView() {

    }

    @Override
    public void unbind() {
        HolderServiceSelector resolver = getResolver();
        if(resolver != null && isNullable() == true){
            // segmentId is an int, so there is nothing to clear for it.
            resolver.serviceCheck = null;
            resolver.service = null;
            resolver.onServiceSelectLilstener = null;
            setResolver(null);
            setAnimationResolver(null);
        }
    }
}
