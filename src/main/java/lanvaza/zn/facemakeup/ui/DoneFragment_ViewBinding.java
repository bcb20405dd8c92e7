/*
 * Connects DoneFragment to its frag_done views for ButterKnife. The constructor fills the
 * fragment's three bound fields and gives each of eight share views a DebouncingOnClickListener
 * that forwards to DoneFragment.onClick, keeping each view in its own field. unbind reverses this
 * by nulling the fragment's fields, removing every listener and dropping the stored views, after
 * which the object cannot be used again.
 */
package lanvaza.zn.facemakeup.ui;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lanvaza.zn.facemakeup.R;

public class DoneFragment_ViewBinding implements Unbinder {
    private DoneFragment target;
    private View shareView;
    private View shareInstaView;
    private View shareWhatsappView;
    private View shareFacebookView;
    private View shareLineView;
    private View shareWeChatView;
    private View shareMessageView;
    private View shareTwitterView;

    /**
     * Each findRequired call throws with the given description when its id is missing from source,
     * so the layout must contain all eleven ids; the fields are filled before any listener exists.
     */
    public DoneFragment_ViewBinding(final DoneFragment target, View source) {
        this.target = target;
        target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
        target.imageViewOld = Utils.findRequiredViewAsType(source, R.id.imageViewOld, "field 'imageViewOld'", ImageView.class);
        target.bottomlayout = Utils.findRequiredViewAsType(source, R.id.bottomlayout, "field 'bottomlayout'", HorizontalScrollView.class);
        // The local view variable is reused for each button, while the field assignment keeps the
        // reference unbind needs to clear that button's listener.
        View view = Utils.findRequiredView(source, R.id.share, "method 'onClick'");
        this.shareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.shareInsta, "method 'onClick'");
        this.shareInstaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.sharewhatsapp, "method 'onClick'");
        this.shareWhatsappView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.shareFacebook, "method 'onClick'");
        this.shareFacebookView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.shareLine, "method 'onClick'");
        this.shareLineView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.shareWeChat, "method 'onClick'");
        this.shareWeChatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.shareMessage, "method 'onClick'");
        this.shareMessageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.shareTwitter, "method 'onClick'");
        this.shareTwitterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        DoneFragment target = this.target;
        // A second unbind finds target already null and throws, so this object unbinds only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields so that the check above fails on any later call.
        this.target = null;
        target.imageView = null;
        target.imageViewOld = null;
        target.bottomlayout = null;
        // Every stored view is non-null here, since the constructor would have thrown otherwise,
        // so the loop clears each listener without checks.
        for (View view : new View[]{shareView, shareInstaView, shareWhatsappView, shareFacebookView,
                shareLineView, shareWeChatView, shareMessageView, shareTwitterView}) {
            view.setOnClickListener(null);
        }
        // Dropping the views lets them be collected with the fragment's view hierarchy once
        // unbinding is done.
        shareView = shareInstaView = shareWhatsappView = shareFacebookView = null;
        shareLineView = shareWeChatView = shareMessageView = shareTwitterView = null;
    }
}
