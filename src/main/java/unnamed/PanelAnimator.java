/*
 * Slides a panel up from below into view and back down, over 200 ms each way. show makes the panel
 * VISIBLE before sliding it, and hide sets it GONE once its slide ends.
 */
package unnamed;

import android.animation.Animator;
import android.view.View;

/**
 * Slides the makeup screen's panels in and out; a hidden panel is left GONE.
 */
public class PanelAnimator {
    private static final PanelAnimator INSTANCE = new PanelAnimator();
    private static final long DURATION = 200;

    public static PanelAnimator getInstance() {
        return INSTANCE;
    }

    public void show(View panel, Animator.AnimatorListener listener) {
        panel.setVisibility(View.VISIBLE);
        // The panel starts one full height below its place; if it has not been laid out yet, the
        // height is 0 and it appears without sliding.
        panel.setTranslationY(panel.getHeight());
        panel.animate().translationY(0).setDuration(DURATION).setListener(listener).start();
    }

    public void hide(final View panel, Animator.AnimatorListener listener) {
        panel.animate().translationY(panel.getHeight()).setDuration(DURATION).setListener(listener)
                .withEndAction(new Runnable() {
                    public void run() {
                        panel.setVisibility(View.GONE);
                    }
                }).start();
    }
}
