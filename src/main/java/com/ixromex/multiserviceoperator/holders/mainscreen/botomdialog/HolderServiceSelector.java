/*
 * Toggles a service bean's selected flag, which is the state that WorkDataDifussor.getWorkCriteria
 * and HolderSegmentCircular's mark read.
 */
package com.ixromex.multiserviceoperator.holders.mainscreen.botomdialog;

import android.widget.CheckBox;

import com.ixromex.multiserviceoperator.models.ModelWorkConfiguration.DataBean.OnlineConfigBean.ArrSegmentBean.ArrServiceBean;

/**
 * One service of the selected segment, shown with whether it is selected. A tap toggles it.
 */
public class HolderServiceSelector {

    public interface OnServiceSelectLilstener {
        void onServiceSelected();
    }

    public CheckBox serviceCheck;

    public ArrServiceBean service;
    public int segmentId;
    public OnServiceSelectLilstener onServiceSelectLilstener;

    public HolderServiceSelector(ArrServiceBean service, int segmentId, OnServiceSelectLilstener onServiceSelectLilstener) {
        this.service = service;
        this.segmentId = segmentId;
        this.onServiceSelectLilstener = onServiceSelectLilstener;
    }

    public void onServiceClick() {
        // The flag is flipped first so setData redraws the new state, and the listener is told
        // last so it sees that state too.
        service.setSelected(!service.isSelected());
        setData();
        onServiceSelectLilstener.onServiceSelected();
    }

    public void setData() {
        serviceCheck.setText("" + service.getName());
        // The box's own toggle on tap is overwritten here with the bean's flag, so the two cannot
        // drift apart.
        serviceCheck.setChecked(service.isSelected());
    }
}
