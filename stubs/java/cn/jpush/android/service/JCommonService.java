// Stand-in for the JPush client SDK's JCommonService (not served): the service the app declares for JPush;
// here a plain Service that nothing binds to.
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
