/*
 * Declares nothing; all behaviour is inherited from BaseActivity.
 */
package com.ixromex.multiserviceoperator.activity.wallet;

import com.ixromex.multiserviceoperator.activity.BaseActivity;

public class WalletActivity extends BaseActivity
{
}
