/*
 * Connects MakeupFrag to its layout. The constructor copies every view the fragment needs from
 * source into the fragment's fields, and hooks three buttons to the fragment's onClick. It keeps
 * those buttons so that unbind can detach their listeners and null every field again. Each lookup
 * fails at once when a view is missing from the layout, and the text after each id names the field
 * or method in that error.
 */
package lanvaza.zn.facemakeup.ui;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cloudream.ishow.gpuimage.GPUImageView;
import com.wang.avi.AVLoadingIndicatorView;
import com.xw.repo.BubbleSeekBar;

import lanvaza.zn.facemakeup.R;
import lanvaza.zn.facemakeup.component.TouchImageView;

/**
 * Fills MakeupFrag's bound fields and routes the beauty toggle, back and done to its onClick.
 */
public class MakeupFrag_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; null marks the binding as already released.
     */
    private MakeupFrag target;
    /**
     * The three clickable views are held only so that unbind can remove their listeners.
     */
    private View beautyAutoView;
    private View fabBackView;
    private View fabDoneView;

    public MakeupFrag_ViewBinding(final MakeupFrag target, View source) {
        this.target = target;
        target.flMain = Utils.findRequiredViewAsType(source, R.id.fl_main, "field 'flMain'", FrameLayout.class);
        // imgCompare is bound as a plain View, so no type check runs on it, unlike the fields
        // bound with a class.
        target.imgCompare = Utils.findRequiredView(source, R.id.compare_border, "field 'imgCompare'");
        target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", TouchImageView.class);
        target.bottomToolbar = Utils.findRequiredView(source, R.id.bottom_toolbar, "field 'bottomToolbar'");
        target.ivInstafilter = Utils.findRequiredViewAsType(source, R.id.gpuimg_instafilter, "field 'ivInstafilter'", GPUImageView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", AVLoadingIndicatorView.class);
        target.rvBlush = Utils.findRequiredViewAsType(source, R.id.rv_blush, "field 'rvBlush'", RecyclerView.class);
        target.rvEyeBrow = Utils.findRequiredViewAsType(source, R.id.rv_eyebrow, "field 'rvEyeBrow'", RecyclerView.class);
        target.rvEyeLash = Utils.findRequiredViewAsType(source, R.id.rv_eyelash, "field 'rvEyeLash'", RecyclerView.class);
        target.rvIris = Utils.findRequiredViewAsType(source, R.id.rv_iris, "field 'rvIris'", RecyclerView.class);
        target.rvEyeShadow = Utils.findRequiredViewAsType(source, R.id.rv_eyeshadow, "field 'rvEyeShadow'", RecyclerView.class);
        target.rvLipstick = Utils.findRequiredViewAsType(source, R.id.rv_lipstick, "field 'rvLipstick'", RecyclerView.class);
        target.rvFilters = Utils.findRequiredViewAsType(source, R.id.rv_filters, "field 'rvFilters'", RecyclerView.class);
        target.viewSparkleEffect = Utils.findRequiredView(source, R.id.sparkle_effect, "field 'viewSparkleEffect'");
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        target.sbSmooth = Utils.findRequiredViewAsType(source, R.id.sb_smooth, "field 'sbSmooth'", BubbleSeekBar.class);
        target.sbLipstick = Utils.findRequiredViewAsType(source, R.id.sb_lipstick, "field 'sbLipstick'", BubbleSeekBar.class);
        target.sbBlush = Utils.findRequiredViewAsType(source, R.id.sb_blush, "field 'sbBlush'", BubbleSeekBar.class);
        target.sbEyeBrow = Utils.findRequiredViewAsType(source, R.id.sb_eyebrow, "field 'sbEyeBrow'", BubbleSeekBar.class);
        target.sbEyeLash = Utils.findRequiredViewAsType(source, R.id.sb_eyelash, "field 'sbEyeLash'", BubbleSeekBar.class);
        target.sbEyeShadow = Utils.findRequiredViewAsType(source, R.id.sb_eye_shadow, "field 'sbEyeShadow'", BubbleSeekBar.class);
        View view;
        // One local is reused for each of the three buttons; each button is stored in its own
        // field before the next lookup replaces it.
        view = Utils.findRequiredView(source, R.id.beautyAuto, "method 'onClick'");
        this.beautyAutoView = view;
        // The debouncing listener ignores further clicks until the main thread has moved past the
        // first one, so a rapid double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All three buttons go to the fragment's single onClick, which receives the
                // clicked view; its id tells which button it was.
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fabBack, "method 'onClick'");
        this.fabBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fabDone, "method 'onClick'");
        this.fabDoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Copying target to a local and clearing the field first makes a second unbind fail with
        // the exception below, rather than clear the views twice.
        MakeupFrag target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Nulling each field leaves the fragment holding no views from the released layout.
        target.flMain = null;
        target.imgCompare = null;
        target.ivImage = null;
        target.bottomToolbar = null;
        target.ivInstafilter = null;
        target.progressBar = null;
        target.rvBlush = null;
        target.rvEyeBrow = null;
        target.rvEyeLash = null;
        target.rvIris = null;
        target.rvEyeShadow = null;
        target.rvLipstick = null;
        target.rvFilters = null;
        target.viewSparkleEffect = null;
        target.tabLayout = null;
        target.sbSmooth = null;
        target.sbLipstick = null;
        target.sbBlush = null;
        target.sbEyeBrow = null;
        target.sbEyeLash = null;
        target.sbEyeShadow = null;
        // Listeners are removed before the fields are dropped, so the buttons no longer call into
        // the fragment.
        beautyAutoView.setOnClickListener(null);
        beautyAutoView = null;
        fabBackView.setOnClickListener(null);
        fabBackView = null;
        fabDoneView.setOnClickListener(null);
        fabDoneView = null;
    }
}
