/*
 * Adds nothing to BaseActivity; it inherits the session, API and state recording.
 */
package com.ixromex.multiserviceoperator.activity;

public class CMSActivity extends BaseActivity
{
}
