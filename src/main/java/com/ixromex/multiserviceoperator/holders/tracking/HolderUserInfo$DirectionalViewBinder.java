/*
 * Connects a HolderUserInfo to the views of holder_user_info_layout inside a directional swipe
 * card. bindViews copies the image, name, phone and call views into the holder's public fields,
 * resolveView fills them through setDataonView, and bindClick routes taps on the call area to
 * onCallButtonClick. Every swipe and position callback is left empty, and unbind drops the
 * holder's references.
 */
package com.ixromex.multiserviceoperator.holders.tracking;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixromex.multiserviceoperator.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.mindorks.placeholderview.SwipeDecor;
import com.mindorks.placeholderview.SwipeDirection;
import com.mindorks.placeholderview.SwipeDirectionalView.SwipeDirectionalOption;
import com.mindorks.placeholderview.SwipeDirectionalViewBinder;
import com.mindorks.placeholderview.SwipePlaceHolderView.FramedView;
import com.mindorks.placeholderview.annotations.Keep;

@Keep
public class HolderUserInfo$DirectionalViewBinder extends SwipeDirectionalViewBinder<HolderUserInfo,FramedView,SwipeDirectionalOption,SwipeDecor> {
    public HolderUserInfo$DirectionalViewBinder(HolderUserInfo resolver) {
        super(resolver, R.layout.holder_user_info_layout, false);
    }

    @Override
    public void bindViews(HolderUserInfo resolver, FramedView viewProvider) {
        // setDataonView dereferences all four fields, so they must be filled here before
        // resolveView runs. A missing id yields null, and a view of another type makes the cast
        // throw.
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
        // The call area is looked up by id again instead of reusing resolver.callLayout. The
        // listener captures the resolver passed in, not whatever getResolver returns later.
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

    /**
     * No swipe or direction callback changes the card, so swiping leaves the holder's data and
     * views as they are.
     */
    @Override
    public void bindSwipeView(FramedView viewProvider) {

    }

    @Override
    public void bindSwipeIn(HolderUserInfo resolver) {

    }

    @Override
    public void bindSwipeTouch(float x, float y, float adjustX, float adjustY) {

    }

    @Override
    public void bindSwipeOut(HolderUserInfo resolver) {

    }

    @Override
    public void bindSwipeInDirectional(SwipeDirection directional) {

    }

    @Override
    public void bindSwipingDirection(SwipeDirection directional) {

    }

    @Override
    public void bindSwipeOutDirectional(SwipeDirection directional) {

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
        // Clearing happens only when a resolver is attached and isNullable() is true; otherwise
        // every reference stays in place.
        if(resolver != null && isNullable() == true){
            resolver.userImage = null;
            resolver.userName = null;
            resolver.userPhone = null;
            resolver.callLayout = null;
            // Context, session, customer data and callback are cleared along with the views. The
            // holder cannot render or handle a call again until they are reassigned.
            resolver.sessionManager = null;
            resolver.context = null;
            resolver.mData = null;
            resolver.onBottomSheetAction = null;
            setResolver(null);
            setAnimationResolver(null);
        }
    }
}
