/*
 * An empty BaseActivity subclass with no members of its own.
 */
package com.ixromex.multiserviceoperator.activity.mainactivity;

import com.ixromex.multiserviceoperator.activity.BaseActivity;

public class MainActivity extends BaseActivity
{
}
