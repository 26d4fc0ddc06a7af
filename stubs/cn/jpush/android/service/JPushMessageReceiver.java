// A plain stand-in for the JPush Android SDK (written from its callers): the SDK's message
// receiver, which the app subclasses. No push messages arrive, so it handles none.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class JPushMessageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
