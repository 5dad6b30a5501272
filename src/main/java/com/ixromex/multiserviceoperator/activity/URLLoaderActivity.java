/*
 * A screen that only inherits what BaseActivity gives.
 */
package com.ixromex.multiserviceoperator.activity;

public class URLLoaderActivity extends BaseActivity
{
}
