/*
 * Binds a HolderSegmentCircular to holder_segment_circular. It finds the segment name and the
 * service mark, lets the holder draw itself through setData, sends taps on the whole row to
 * onSegmentClick and keeps mPosition current. When isNullable() is true, unbind clears the
 * holder's views, context, segment and listener and forgets the holder.
 */
package com.ixromex.multiserviceoperator.holders.mainscreen.botomdialog;

import android.view.View;
import android.widget.TextView;

import com.ixromex.multiserviceoperator.R;
import com.mindorks.placeholderview.ViewBinder;
import com.mindorks.placeholderview.annotations.Keep;

@Keep
public class HolderSegmentCircular$ViewBinder extends ViewBinder<HolderSegmentCircular,View> {
    public HolderSegmentCircular$ViewBinder(HolderSegmentCircular resolver) {
        super(resolver, R.layout.holder_segment_circular, false);
    }

    @Override
    public void bindViews(HolderSegmentCircular resolver, View viewProvider) {
        resolver.segmentName = (TextView) viewProvider.findViewById(R.id.segment_name);
        // Looked up as a plain View, since setData only changes its visibility.
        resolver.serviceMark = viewProvider.findViewById(R.id.service_mark);
    }

    @Override
    public void resolveView(HolderSegmentCircular resolver) {
        resolver.setData();
    }

    @Override
    public void bindClick(final HolderSegmentCircular resolver, View viewProvider) {
        // A tap anywhere on the row counts, not only on the name.
        viewProvider.setOnClickListener(new android.view.View.OnClickListener(){
            @Override
            public void onClick(android.view.View view) {
                resolver.onSegmentClick();
            }
        });
    }

    @Override
    public void bindLongClick(HolderSegmentCircular resolver, View viewProvider) {

    }

    @Override
    public void bindViewPosition(HolderSegmentCircular resolver, int viewPosition) {
        // onSegmentClick reports mPosition, so a tap sends whatever position was last stored here.
        resolver.mPosition = viewPosition;
    }

    @Override
    public void recycleView() {

    }

    @Override
    public void unbind() {
        HolderSegmentCircular resolver = getResolver();
        if(resolver != null && isNullable() == true){
            resolver.segmentName = null;
            resolver.serviceMark = null;
            resolver.context = null;
            resolver.placeHolderView = null;
            resolver.segment = null;
            resolver.onSegmentSelectorListener = null;
            setResolver(null);
            setAnimationResolver(null);
        }
    }
}
