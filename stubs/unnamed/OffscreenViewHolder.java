// Stand-in for the ad SDK's offscreen view holder: keeps a view in a window off the screen until detached.
package unnamed;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

public final class OffscreenViewHolder
{
    private WindowManager windowManager;
    private FrameLayout container;
    
    public void attach(final Context context, final View view) {
        this.windowManager = context.getSystemService(WindowManager.class);
        this.container = new FrameLayout(context);
        this.container.addView(view);
        final WindowManager.LayoutParams params = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.TYPE_APPLICATION, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.TOP | Gravity.START;
        params.x = -10000;
        this.windowManager.addView(this.container, params);
    }
    
    /**
     * The view leaves the holder too, so it can be shown elsewhere.
     */
    public void detach() {
        this.windowManager.removeView(this.container);
        this.container.removeAllViews();
    }
}
