/*
 * Inherits everything from BaseActivity and declares nothing.
 */
package com.ixromex.multiserviceoperator.activity.specifichistory;

import com.ixromex.multiserviceoperator.activity.BaseActivity;

public class FoodGrocerySpecificHistoryActivity extends BaseActivity
{
}
