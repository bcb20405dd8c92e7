package unnamed;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import lanvaza.zn.facemakeup.R;

/**
 * Shows each fragment, tagged with its class name, in the activity's container.
 */
public class BaseActivity extends AppCompatActivity implements FragmentHost {
    private boolean doneState;
    private boolean editState;

    @Override
    public void showFragment(String className, String backStackName, Bundle args) {
        Fragment fragment = Fragment.instantiate(this, className, args);
        android.support.v4.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, fragment, className);
        if (backStackName != null) {
            transaction.addToBackStack(backStackName);
        }
        transaction.commitAllowingStateLoss();
    }

    /**
     * Shows a fragment from another one, on the back stack under its own class name.
     */
    @Override
    public void showFragment(String className, Bundle args) {
        showFragment(className, className, args);
    }

    public void setDoneState(boolean doneState) {
        this.doneState = doneState;
    }

    public void setEditState(boolean editState) {
        this.editState = editState;
    }
}
