// Stand-in for the over-scroll decorator library: gives a scroll view its over-scroll effect.
package unnamed;

import android.view.View;
import android.widget.HorizontalScrollView;

public final class gcb {
    public static void a(HorizontalScrollView view) {
        view.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
    }
}
