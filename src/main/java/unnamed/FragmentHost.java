package unnamed;

import android.os.Bundle;

/**
 * A screen that shows fragments by class name.
 */
public interface FragmentHost {
    void showFragment(String className, String backStackName, Bundle args);

    void showFragment(String className, Bundle args);
}
