// Stand-in for ButterKnife's debouncing click listener under its short name; hands on to
// butterknife.internal.DebouncingOnClickListener.
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public abstract class ld extends DebouncingOnClickListener {
    @Override
    public void doClick(View v) {
        a(v);
    }

    public abstract void a(View v);
}
