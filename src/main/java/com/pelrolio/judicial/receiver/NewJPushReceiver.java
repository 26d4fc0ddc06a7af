/*
 * Subclasses JPushMessageReceiver without overriding anything and suppresses the LongLogTag lint
 * check.
 */
package com.pelrolio.judicial.receiver;

import android.annotation.SuppressLint;

import cn.jpush.android.service.JPushMessageReceiver;

@SuppressLint("LongLogTag")
public class NewJPushReceiver extends JPushMessageReceiver {
}
