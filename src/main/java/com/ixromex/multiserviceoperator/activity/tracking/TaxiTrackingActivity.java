/*
 * An empty screen; it only inherits from BaseActivity.
 */
package com.ixromex.multiserviceoperator.activity.tracking;

import com.ixromex.multiserviceoperator.activity.BaseActivity;

public class TaxiTrackingActivity extends BaseActivity
{
}
