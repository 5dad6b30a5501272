/*
 * Adds nothing beyond what BaseActivity provides to every screen.
 */
package com.ixromex.multiserviceoperator.activity.finalscreen;

import com.ixromex.multiserviceoperator.activity.BaseActivity;

public class TaxiFinalActivity extends BaseActivity
{
}
