// A plain stand-in for the JPush Android SDK (written from its callers): the SDK's common
// service, which the app subclasses. No push connection is kept, so it binds nothing.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
