/*
 * An empty screen relying wholly on BaseActivity.
 */
package com.ixromex.multiserviceoperator.activity.chat;

import com.ixromex.multiserviceoperator.activity.BaseActivity;

public class ChatActivity extends BaseActivity
{
}
