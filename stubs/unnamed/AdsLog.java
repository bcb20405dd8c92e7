// Stand-in for the ad SDK's logger: writes to the Android log.
package unnamed;

import android.util.Log;

final class AdsLog
{
    private static final String TAG = "Ads";
    
    private AdsLog() {
    }
    
    static void warn(final String message, final Throwable throwable) {
        Log.w(TAG, message, throwable);
    }
    
    static void error(final String message) {
        Log.e(TAG, message);
    }
}
