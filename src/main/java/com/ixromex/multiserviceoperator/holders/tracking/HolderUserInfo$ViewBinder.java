/*
 * Binds HolderUserInfo to holder_user_info_layout in an ordinary, non-swipe list. bindViews fills
 * the four view fields, resolveView calls setDataonView to show the customer image, name and
 * phone, and bindClick wires the call area to onCallButtonClick. unbind can release every
 * reference the holder keeps.
 */
package com.ixromex.multiserviceoperator.holders.tracking;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixromex.multiserviceoperator.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.mindorks.placeholderview.ViewBinder;
import com.mindorks.placeholderview.annotations.Keep;

@Keep
public class HolderUserInfo$ViewBinder extends ViewBinder<HolderUserInfo,View> {
    public HolderUserInfo$ViewBinder(HolderUserInfo resolver) {
        super(resolver, R.layout.holder_user_info_layout, false);
    }

    @Override
    public void bindViews(HolderUserInfo resolver, View viewProvider) {
        // The layout must contain these ids with these view types. Otherwise a field is null or
        // the cast throws, and setDataonView fails.
        resolver.userImage = (RoundedImageView) viewProvider.findViewById(R.id.user_image);
        resolver.userName = (TextView) viewProvider.findViewById(R.id.user_name);
        resolver.userPhone = (TextView) viewProvider.findViewById(R.id.user_phone);
        resolver.callLayout = (LinearLayout) viewProvider.findViewById(R.id.call_layout);
    }

    @Override
    public void resolveView(HolderUserInfo resolver) {
        resolver.setDataonView();
    }

    @Override
    public void bindClick(final HolderUserInfo resolver, View viewProvider) {
        viewProvider.findViewById(R.id.call_layout).setOnClickListener(new android.view.View.OnClickListener(){
            @Override
            public void onClick(android.view.View view) {
                resolver.onCallButtonClick();
            }
        });
    }

    @Override
    public void bindLongClick(HolderUserInfo resolver, View viewProvider) {

    }

    @Override
    public void bindViewPosition(HolderUserInfo resolver, int viewPosition) {

    }

    @Override
    public void recycleView() {

    }

    @Override
    public void unbind() {
        HolderUserInfo resolver = getResolver();
        // When isNullable() is false nothing is released, so the holder keeps its context and
        // customer data.
        if(resolver != null && isNullable() == true){
            resolver.userImage = null;
            resolver.userName = null;
            resolver.userPhone = null;
            resolver.callLayout = null;
            resolver.sessionManager = null;
            resolver.context = null;
            resolver.mData = null;
            resolver.onBottomSheetAction = null;
            // With the resolver detached, a second unbind call finds none and does nothing.
            setResolver(null);
            setAnimationResolver(null);
        }
    }
}
