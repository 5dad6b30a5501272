/*
 * Draws one segment of the work configuration as a rounded label and reports taps by list position
 * through OnSegmentSelectorListener. The label is red with white text when this segment is the
 * same object as the difussor's selected segment, and grey with dark text otherwise. A separate
 * mark shows when at least one of its services is selected.
 */
package com.ixromex.multiserviceoperator.holders.mainscreen.botomdialog;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.ixromex.multiserviceoperator.activity.VehicleChangeActivity;
import com.ixromex.multiserviceoperator.models.ModelWorkConfiguration.DataBean.OnlineConfigBean.ArrSegmentBean;
import com.ixromex.multiserviceoperator.utils.StatusUtil;
import com.mindorks.placeholderview.PlaceHolderView;

/**
 * One segment in the work configuration. It is drawn selected when it is the screen's selected
 * segment, and marked when any of its services is selected. A tap reports its position.
 */
public class HolderSegmentCircular {

    public interface OnSegmentSelectorListener {
        void onSegmentelect(int segmentPosition);
    }

    public int mPosition;

    public TextView segmentName;

    public View serviceMark;

    public Context context;
    public PlaceHolderView placeHolderView;
    public ArrSegmentBean segment;
    public OnSegmentSelectorListener onSegmentSelectorListener;

    public HolderSegmentCircular(Context context, PlaceHolderView placeHolderView, ArrSegmentBean segment,
                                 OnSegmentSelectorListener onSegmentSelectorListener) {
        this.context = context;
        this.placeHolderView = placeHolderView;
        this.segment = segment;
        this.onSegmentSelectorListener = onSegmentSelectorListener;
    }

    public void onSegmentClick() {
        // Sends the row position, not the segment itself.
        onSegmentSelectorListener.onSegmentelect(mPosition);
    }

    public void setData() {
        segmentName.setText("" + segment.getName());
        // Reference comparison: the holder must hold the very bean from the difussor's
        // configuration. Also, context must be a VehicleChangeActivity, or the cast throws
        // ClassCastException.
        boolean selected = segment == ((VehicleChangeActivity) context).workDataDifussor.getSelectedSegment();
        segmentName.setBackground(StatusUtil.getRoundCornerBackground(selected ? "E33A45" : "DDDDDD"));
        segmentName.setTextColor(Color.parseColor(selected ? "#ffffff" : "#333333"));
        // An empty service list leaves this false and hides the mark.
        boolean anyServiceSelected = false;
        for (ArrSegmentBean.ArrServiceBean service : segment.getArr_service()) {
            anyServiceSelected |= service.isSelected();
        }
        serviceMark.setVisibility(anyServiceSelected ? View.VISIBLE : View.GONE);
    }
}
