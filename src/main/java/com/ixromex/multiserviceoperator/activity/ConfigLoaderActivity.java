/*
 * An empty screen; all its behaviour comes from BaseActivity.
 */
package com.ixromex.multiserviceoperator.activity;

public class ConfigLoaderActivity extends BaseActivity
{
}
