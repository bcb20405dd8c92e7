package unnamed;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

/**
 * Spaces a list's items apart.
 */
public class RecyclerViewDecorator {
    /** Puts spacing (in dp) on each side of every item of list. */
    public static void decorate(RecyclerView list, int spacing) {
        final int px = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, spacing,
                list.getResources().getDisplayMetrics()));
        list.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.set(px, px, px, px);
            }
        });
    }
}
