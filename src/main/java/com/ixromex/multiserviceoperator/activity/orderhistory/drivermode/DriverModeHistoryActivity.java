/*
 * A screen whose only behaviour comes from BaseActivity.
 */
package com.ixromex.multiserviceoperator.activity.orderhistory.drivermode;

import com.ixromex.multiserviceoperator.activity.BaseActivity;

public class DriverModeHistoryActivity extends BaseActivity
{
}
