/*
 * Adds no members to BaseActivity; everything is inherited.
 */
package com.ixromex.multiserviceoperator.activity.allotment;

import com.ixromex.multiserviceoperator.activity.BaseActivity;

public class AllotmentActivity extends BaseActivity
{
}
