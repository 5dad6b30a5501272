package com.ixromex.multiserviceoperator.holders.tracking;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ixromex.multiserviceoperator.activity.tracking.OnBottomSheetAction;
import com.ixromex.multiserviceoperator.managers.SessionManager;
import com.ixromex.multiserviceoperator.models.ModelFoodGroceryRideInfo;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Customer card showing photo, name and phone. A tap on the call layout is passed to
 * onBottomSheetAction as "CALL_USER".
 */
public class HolderUserInfo {

    public RoundedImageView userImage;

    public TextView userName;

    public TextView userPhone;

    public LinearLayout callLayout;


    public SessionManager sessionManager;

    public Context context;


    public ModelFoodGroceryRideInfo.DataBean.CustomerDetailsBean mData;
    public OnBottomSheetAction onBottomSheetAction;


    public HolderUserInfo(Context context, ModelFoodGroceryRideInfo.DataBean.CustomerDetailsBean mData,
                          OnBottomSheetAction onBottomSheetAction) {

        this.context = context;
        this.mData = mData;
        this.onBottomSheetAction = onBottomSheetAction;
    }

    public void onCallButtonClick() {
        // The receiver tells actions apart by this exact string.
        onBottomSheetAction.onActionPerformClick("CALL_USER");
    }

    public void setDataonView() {

        // Needs context to be set, so this must run before an unbind clears it.
        sessionManager = new SessionManager(context);
        Glide.with(context).load(mData.getCustomer_image()+"").into(userImage);
        userName.setText(mData.getCustomer_name() + "");
        if (sessionManager.getLocale().equals("ar")) {
            // Arabic layout: show the plus sign after the number
            String st = mData.getCustomer_phone();

            // Every '+' is removed, not only a leading one, and one is appended. For example
            // "+1234" becomes "1234+". An empty phone stays empty.
            st = st.replace("+", "");
            userPhone.setText(st.isEmpty() ? "" : st + "+");
        } else {
            userPhone.setText(mData.getCustomer_phone() + "");
        }
        // Only empty text hides the call layout. Nothing here sets it back to VISIBLE.
        if (userPhone.length() == 0) {
            callLayout.setVisibility(LinearLayout.GONE);
        }
    }

}
