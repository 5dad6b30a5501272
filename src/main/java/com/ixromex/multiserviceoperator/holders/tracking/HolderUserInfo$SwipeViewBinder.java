/*
 * Plays the same role as the directional binder, but for a plain swipe card. The same four views
 * of holder_user_info_layout are bound into HolderUserInfo, setDataonView fills them, and taps on
 * call_layout call onCallButtonClick. This binder has no touch or direction callbacks, and every
 * swipe hook it does have is empty.
 */
package com.ixromex.multiserviceoperator.holders.tracking;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixromex.multiserviceoperator.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.mindorks.placeholderview.SwipeDecor;
import com.mindorks.placeholderview.SwipePlaceHolderView.FramedView;
import com.mindorks.placeholderview.SwipePlaceHolderView.SwipeOption;
import com.mindorks.placeholderview.SwipeViewBinder;
import com.mindorks.placeholderview.annotations.Keep;

@Keep
public class HolderUserInfo$SwipeViewBinder extends SwipeViewBinder<HolderUserInfo,FramedView,SwipeOption,SwipeDecor> {
    public HolderUserInfo$SwipeViewBinder(HolderUserInfo resolver) {
        super(resolver, R.layout.holder_user_info_layout, false);
    }

    @Override
    public void bindViews(HolderUserInfo resolver, FramedView viewProvider) {
        // Each lookup must succeed before resolveView, since setDataonView writes to all four
        // fields without null checks.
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
    public void bindClick(final HolderUserInfo resolver, FramedView viewProvider) {
        // Only the call area reacts to taps; a long press does nothing because bindLongClick is
        // empty.
        viewProvider.findViewById(R.id.call_layout).setOnClickListener(new android.view.View.OnClickListener(){
            @Override
            public void onClick(android.view.View view) {
                resolver.onCallButtonClick();
            }
        });
    }

    @Override
    public void bindLongClick(HolderUserInfo resolver, FramedView viewProvider) {

    }

    @Override
    public void bindSwipeView(FramedView viewProvider) {

    }

    /**
     * Swiping in or out leaves the holder and its views unchanged.
     */
    @Override
    public void bindSwipeIn(HolderUserInfo resolver) {

    }

    @Override
    public void bindSwipeOut(HolderUserInfo resolver) {

    }

    @Override
    public void bindSwipeInState() {

    }

    @Override
    public void bindSwipeOutState() {

    }

    @Override
    public void bindSwipeHead(HolderUserInfo resolver) {

    }

    @Override
    public void bindSwipeCancelState() {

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
        // Both conditions must hold. When isNullable() is false, the holder keeps its views,
        // context and data after unbind.
        if(resolver != null && isNullable() == true){
            resolver.userImage = null;
            resolver.userName = null;
            resolver.userPhone = null;
            resolver.callLayout = null;
            resolver.sessionManager = null;
            resolver.context = null;
            resolver.mData = null;
            resolver.onBottomSheetAction = null;
            // With the resolver detached, a later unbind finds none and skips the clearing.
            setResolver(null);
            setAnimationResolver(null);
        }
    }
}
