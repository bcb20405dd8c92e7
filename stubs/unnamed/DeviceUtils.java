// Stand-in for the ad SDK's device helpers: whether the keyguard is locked.
package unnamed;

import android.app.KeyguardManager;
import android.content.Context;

final class DeviceUtils
{
    static boolean isDeviceLocked(final Context context) {
        return context.getSystemService(KeyguardManager.class).isKeyguardLocked();
    }
}
