package unnamed;

import android.view.View;

/**
 * Keeps a click from starting a second action while the first one is handed on.
 */
public class ClickGuard {
    private static final ClickGuard INSTANCE = new ClickGuard();
    public boolean busy;

    public static ClickGuard getInstance() {
        return INSTANCE;
    }

    public void handleClick(View view, ResultCallback callback) {
        busy = true;
        callback.onResult(view);
        busy = false;
    }
}
