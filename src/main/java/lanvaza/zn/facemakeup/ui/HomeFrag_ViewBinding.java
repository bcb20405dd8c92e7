/*
 * Binds HomeFrag.btnEdit and makes its debounced taps call HomeFrag.onClick; unbind clears the
 * field and the listener and throws if called a second time.
 */
package lanvaza.zn.facemakeup.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lanvaza.zn.facemakeup.R;

public class HomeFrag_ViewBinding implements Unbinder {
    private HomeFrag target;
    private View btnEditView;

    public HomeFrag_ViewBinding(final HomeFrag target, View source) {
        this.target = target;
        // The same view is stored in the fragment field and here, so unbind can still remove the
        // listener after the field is nulled.
        this.btnEditView = target.btnEdit = Utils.findRequiredView(source, R.id.btnEdit, "field 'btnEdit' and method 'onClick'");
        this.btnEditView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        HomeFrag target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.btnEdit = null;
        btnEditView.setOnClickListener(null);
        btnEditView = null;
    }
}
