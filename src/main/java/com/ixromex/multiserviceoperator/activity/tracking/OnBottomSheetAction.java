/*
 * Receives a named action string; DriveModeTrackingActivity acts on "CALL_USER".
 */
package com.ixromex.multiserviceoperator.activity.tracking;

public interface OnBottomSheetAction
{
    void onActionPerformClick(String action);
}
