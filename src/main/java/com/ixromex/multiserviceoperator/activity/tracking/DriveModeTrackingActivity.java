/*
 * Fetches one order's ride info on creation and shows its customer as a single card in the list.
 * The order id comes from the ORDER_ID extra, and the parsed model is kept in a field, which the
 * card's "CALL_USER" action later reads for the phone number. A successful answer replaces the
 * card. A refused answer, a parse failure or any exception while building the card shows a toast,
 * and a network error offers a Retry that repeats the whole fetch.
 */
package com.ixromex.multiserviceoperator.activity.tracking;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import com.androidnetworking.error.ANError;
import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.activity.BaseActivity;
import com.ixromex.multiserviceoperator.common.EndPoints;
import com.ixromex.multiserviceoperator.common.MainApplication;
import com.ixromex.multiserviceoperator.common.OnApiCallListeners;
import com.ixromex.multiserviceoperator.holders.tracking.HolderUserInfo;
import com.ixromex.multiserviceoperator.models.ModelFoodGroceryRideInfo;
import com.mindorks.placeholderview.PlaceHolderView;

import java.util.HashMap;

/**
 * Tracks the order named by ORDER_ID: fetches its ride info and shows the customer card, whose
 * "CALL_USER" action dials the customer.
 */
public class DriveModeTrackingActivity extends BaseActivity implements OnBottomSheetAction
{
    public PlaceHolderView placeHolderView ;
    public ModelFoodGroceryRideInfo modelFoodGroceryRideInfo ;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drive_mode_tracking);
        placeHolderView = (PlaceHolderView) findViewById(R.id.place_holder_user_info);
        fetchRideInfo();
    }

    private void fetchRideInfo()
    {
        HashMap<String, String> params = new HashMap<>();
        // String concatenation turns a missing extra into the text "null" rather than a null
        // value.
        params.put("order_id", "" + getIntent().getStringExtra("ORDER_ID"));
        getApiManager().postRequest(EndPoints.FoodGroceryRideInfo, new OnApiCallListeners() {
            @Override
            public void onResultOne(String endPoint, String jsonResponse)
            {
                try {
                    modelFoodGroceryRideInfo = MainApplication.getgson().fromJson("" + jsonResponse, ModelFoodGroceryRideInfo.class);
                    // Cleared first so a retried fetch leaves one card, not two.
                    placeHolderView.removeAllViews();
                    // The activity is passed twice: as the context and as the OnBottomSheetAction
                    // that receives the card's actions.
                    placeHolderView.addView(new HolderUserInfo(DriveModeTrackingActivity.this, modelFoodGroceryRideInfo.getData().getCustomer_details(), DriveModeTrackingActivity.this));
                } catch (Exception e)
                {
                    Toast.makeText(DriveModeTrackingActivity.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onResultZero(String endPoint, String jsonResponse)
            {
                // jsonResponse here is the answer's message, or the whole body when it has none.
                Toast.makeText(DriveModeTrackingActivity.this, "" + jsonResponse, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onProgress(String endPoint, String Message)
            {
            }

            @Override
            public void onError(String endPoint, ANError errorType)
            {
                handleApiErroCode(errorType, () -> fetchRideInfo());
            }

            @Override
            public void onApiParseException(String endPoint, String message)
            {
                Toast.makeText(DriveModeTrackingActivity.this, "Parsing Exception: " + message, Toast.LENGTH_SHORT).show();
            }
        }, params);
    }

    @Override
    public void onActionPerformClick(String action)
    {
        if (action.equals("CALL_USER"))
        {
            // The model is set before the card is added, so it is non-null whenever the card can
            // send this action. ACTION_DIAL only opens the dialer with the number filled in.
            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + modelFoodGroceryRideInfo.getData().getCustomer_details().getCustomer_phone())));
        }
    }
}
