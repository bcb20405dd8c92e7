/*
 * Runs a face-makeup editing screen that loads one image and gets face points for it. It then
 * drives a MakeupProcessor through smoothing and makeup passes and shows the result in a
 * GPUImageView. Both kinds of pass run in AsyncTasks, and the progress bar's visibility serves as
 * the busy flag: applySmoothing and applyMakeup return at once while it is visible. A smoothing
 * pass that finishes with the activity attached chains into a makeup pass. Tabs, seek bars and
 * colour adapters only write settings into the shared engine and then request a new pass. The
 * filter tab, the blush tab and the Done button first show an interstitial when one is loaded, and
 * currentTabKind tells the close callback which action to resume.
 */
package lanvaza.zn.facemakeup.ui;

import android.annotation.SuppressLint;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.ImageViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cloudream.ishow.algorithm.Feature;
import com.cloudream.ishow.algorithm.Makeup;
import com.cloudream.ishow.gpuimage.GPUImageView;
import com.wang.avi.AVLoadingIndicatorView;
import com.xw.repo.BubbleSeekBar;

import unnamed.AdEventListener;
import unnamed.AdRequestConfig;
import unnamed.AppConfig;
import unnamed.BitmapHelper;
import unnamed.ColorItem;
import unnamed.ColorPalette;
import unnamed.FilterAdapter;
import unnamed.FilterManager;
import unnamed.FilterTools;
import unnamed.FragmentHost;
import unnamed.FullScreenAd;
import unnamed.MakeupProcessor;
import unnamed.OnItemSelectListener;
import unnamed.PanelAnimator;
import unnamed.RecyclerViewDecorator;

import lanvaza.zn.facemakeup.R;
import lanvaza.zn.facemakeup.adapter.ColorAdapter;
import lanvaza.zn.facemakeup.component.TouchImageView;

/**
 * 美妆功能页
 *
 */
public class MakeupFrag extends Fragment {

    /**
     * Bundle key whose string value is either a drawable resource id written as digits or a file
     * path; onViewCreated tells the two apart with TextUtils.isDigitsOnly.
     */
    private static final String ARGUMENT_SELECTION = "SELECTED_IMAGES";
    /**
     * 第一个子视图的颜色随美颜开关变化
     */
    LinearLayout tabStrip;
    /**
     * 美化 图标
     */
    ImageView ivShining;
    /**
     * 滤镜 图标
     */
    ImageView ivFilter;
    /**
     * 唇彩 图标
     */
    ImageView ivLipstick;
    /**
     * 粉底 图标
     */
    ImageView ivFoundation;
    /**
     * 瞳孔 图标
     */
    ImageView ivLens;
    /**
     * 眉毛 图标
     */
    ImageView ivEyebrow;
    /**
     * 睫毛 图标
     */
    ImageView ivMascara;
    /**
     * 眼影 图标
     */
    ImageView ivEyeShadow;
    /**
     * 主要的视图
     */
    @BindView(R.id.fl_main)
    FrameLayout flMain;
    /**
     * 按住时显示原图用于对比的按钮
     */
    @BindView(R.id.compare_border)
    View imgCompare;
    /**
     * 用于对比照片的 ImageView
     */
    @BindView(R.id.iv_image)
    TouchImageView ivImage;
    /**
     * 美妆的底部栏
     */
    @BindView(R.id.bottom_toolbar)
    View bottomToolbar;
    /**
     * 图片滤镜预览滤镜效果视图
     */
    @BindView(R.id.gpuimg_instafilter)
    GPUImageView ivInstafilter;
    /**
     * 进度条
     */
    @BindView(R.id.progress_bar)
    AVLoadingIndicatorView progressBar;
    /**
     * Shown by showPanel for the BLUSHES tab, but only after the interstitial closes when an ad is
     * loaded at the time the tab is picked.
     */
    @BindView(R.id.rv_blush)                 // 腮红的列表
            RecyclerView rvBlush;
    /**
     * 眼眉的列表
     */
    @BindView(R.id.rv_eyebrow)
    RecyclerView rvEyeBrow;
    /**
     * 睫毛的列表
     */
    @BindView(R.id.rv_eyelash)
    RecyclerView rvEyeLash;
    /**
     * 瞳孔的列表
     */
    @BindView(R.id.rv_iris)
    RecyclerView rvIris;
    /**
     * 眼影的列表
     */
    @BindView(R.id.rv_eyeshadow)
    RecyclerView rvEyeShadow;
    /**
     * 唇彩列表
     */
    @BindView(R.id.rv_lipstick)
    RecyclerView rvLipstick;
    /**
     * 滤镜列表
     */
    @BindView(R.id.rv_filters)
    RecyclerView rvFilters;
    /**
     * 闪光动图的效果
     */
    @BindView(R.id.sparkle_effect)
    View viewSparkleEffect;
    /**
     * 基底 Tab栏
     */
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    /**
     * 磨皮用的 BubbleSeekBar
     */
    @BindView(R.id.sb_smooth)
    BubbleSeekBar sbSmooth;
    /**
     * 唇彩的调节 seek
     */
    @BindView(R.id.sb_lipstick)
    BubbleSeekBar sbLipstick;
    /**
     * 腮红的调节 seek
     */
    @BindView(R.id.sb_blush)
    BubbleSeekBar sbBlush;
    /**
     * 眉毛的调节 seek
     */
    @BindView(R.id.sb_eyebrow)
    BubbleSeekBar sbEyeBrow;
    /**
     * 睫毛调节的 seek
     */
    @BindView(R.id.sb_eyelash)
    BubbleSeekBar sbEyeLash;
    /**
     * 眼影调节的 seek
     */
    @BindView(R.id.sb_eye_shadow)
    BubbleSeekBar sbEyeShadow;
    /**
     * 插页广告关闭后要继续的操作：0 完成，1 滤镜，2 腮红
     */
    int currentTabKind;
    // 插页广告
    private FullScreenAd mInterstitialAd;
    /**
     * 滤镜管理的单例
     */
    private FilterManager filterManager;
    /**
     * 进入当前的界面的时候需要显示的主图连接
     */
    private String selectedImages;
    /**
     * 用户当前选择的 Tab
     */
    private TabType selectedTab;
    /**
     * 保存的异步任务
     */
    private AsyncTask<Void, Void, String> saveTask;
    /**
     * 磨皮的操作的 Task
     */
    private AsyncTask<Void, Void, Void> smoothTask;
    /**
     * 化妆界面的 Task
     */
    private AsyncTask<Void, Void, Void> makeupTask;
    /**
     * 化妆部分的工具
     */
    private MakeupProcessor makeupEngine;
    /**
     * 当前的 Tab
     */
    private TabType currentTab;
    /**
     * 位图的 helper 类
     */
    private BitmapHelper bitmapHelper;
    /**
     * 预览区域的大小
     */
    private Point viewSize;
    /**
     * 原始的图像缩略图
     */
    private Bitmap sourceBitmap;
    // ColorAdapter部分
    private ColorAdapter blushAdapter;
    /**
     * Each colour adapter is built only on the first onViewCreated, inside the same null branch
     * that writes the engine default for that feature, so a recreated view for the same fragment
     * instance reuses the adapter and does not reset the engine.
     */
    private ColorAdapter lipstickAdapter;
    private ColorAdapter eyeBrowAdapter;
    private ColorAdapter eyeLashAdapter;
    private ColorAdapter irisAdapter;
    private ColorAdapter eyeShadowAdapter;
    /**
     * Filter picks only change the filter on ivInstafilter, never the engine, so switching filters
     * starts no smoothing or makeup pass.
     */
    private FilterAdapter filterAdapter;
    /**
     * Source of every colour list; entry 1 of each list seeds the engine defaults in
     * onViewCreated, so each list needs at least two entries.
     */
    private ColorPalette colorPalette;
    // 各个功能点的具体信息
    /**
     * 识别出的人脸点
     */
    private PointF[] facePoints;

    /**
     * Reads the image argument and sets up the singletons and the interstitial. The ad object is
     * built whether or not ads are enabled, so the isLoaded checks in selectTab and onClick always
     * have an object to ask; with ads off no load is requested here.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getArguments() must be non-null; the fragment expects a bundle holding
        // ARGUMENT_SELECTION.
        selectedImages = getArguments().getString(ARGUMENT_SELECTION);
        bitmapHelper = BitmapHelper.getInstance();
        filterManager =FilterManager.getInstance();
        colorPalette = ColorPalette.getInstance(getResources());
        mInterstitialAd = new FullScreenAd(getActivity());
        if (AppConfig.adsEnabled) {
            try{
                // Unit id, listener and first load run in sequence inside the try; an exception at
                // any step leaves the later steps undone.
                mInterstitialAd.setAdUnitId(getResources().getString(R.string.admob_inter_id));
                mInterstitialAd.setAdListener(new InterstitialListener());
                requestAd();
            }catch (Exception ex){

            }

        }
    }

    /**
     * Starts loading the next interstitial; called once at creation and again from onAdClosed, so
     * a fresh ad is requested after each shown ad closes.
     */
    private void requestAd() {
        mInterstitialAd.loadAd(new AdRequestConfig.Builder()
                .addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
                .build());
    }

    /**
     * The eight tab icons and tabStrip are looked up by hand and the rest bound by ButterKnife;
     * all must be in place before onViewCreated, which uses them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View layoutView = inflater.inflate(R.layout.frag_makeup, container, false);
        ivShining = layoutView.findViewById(R.id.shining);
        ivFilter = layoutView.findViewById(R.id.filter);
        ivLipstick = layoutView.findViewById(R.id.lipstick);
        ivFoundation = layoutView.findViewById(R.id.foundation);
        ivLens = layoutView.findViewById(R.id.lens);
        ivEyebrow = layoutView.findViewById(R.id.eyebrow);
        ivMascara = layoutView.findViewById(R.id.mascara);
        ivEyeShadow = layoutView.findViewById(R.id.eye_shadow);
        tabStrip = layoutView.findViewById(R.id.beautyAuto);
       // Binds the @BindView fields and the @OnClick handler to this layout.
       ButterKnife.bind(this, layoutView);

        return layoutView;
    }

    /**
     * Builds the editing state in order: layout fitting, source decode, face points, engine,
     * adapters with engine defaults, seek bars, then the first smoothing pass and tab selection.
     * The engine must exist before any adapter block, since each block writes its default colour
     * into it.
     */
    @SuppressLint("WrongConstant")
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // 配置预览的窗口大小
        fitToImageRatio(flMain);
        // 将对比图应用上去
        imgCompare.setOnTouchListener(new CompareTouchListener());

        // 读取原图
        if (TextUtils.isDigitsOnly(selectedImages)) {
            // A digits-only argument is parsed as a resource id and decoded from resources.
            sourceBitmap = bitmapHelper.decodeResource(getResources(), Integer.parseInt(selectedImages));
        } else {
            // Any other value is treated as a file path and decoded through the helper with 1000
            // and 1000 as its size arguments.
            sourceBitmap = bitmapHelper.decodeFile(selectedImages, 1000, 1000);
        }

        // 进行化妆以及基础信息的准备
        Bitmap bitmap = sourceBitmap.copy(sourceBitmap.getConfig(), true);
        // The mutable copy made above is what the engine receives, while sourceBitmap stays as
        // decoded for the compare view, for layout sizing and for the save size; facePoints keeps
        // the array Feature.a returns for that copy.
        facePoints = Feature.a(getActivity(), bitmap, selectedImages);  // 判断是否识别到人脸
        // An empty result ends setup here: the toast is shown and leaving is posted rather than
        // done inline, so onBackPressed runs after onViewCreated has returned, and no engine or
        // adapter is created.
        if (facePoints.length <= 0) {       // 未识别到任何人脸时，进行提示
            Toast.makeText(getActivity(), R.string.no_face_detected, Toast.LENGTH_LONG).show();
            ivInstafilter.post(new NoFaceExitTask());
            return;
        }
        // The null check keeps an existing engine, with all its settings, if the view is created
        // again for the same fragment instance.
        if (makeupEngine == null) {
            makeupEngine = new MakeupProcessor(getActivity(), bitmap, facePoints);
        }
        // Shows the engine's bitmap before any pass has run; it is replaced when the first makeup
        // pass finishes.
        ivInstafilter.setImage(makeupEngine.getBitmap());       // 显示初始图像

        // 底部的滤镜选择列表
        rvFilters.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        if (filterAdapter == null) {
            filterAdapter = new FilterAdapter(
                    getActivity(), progressBar, FilterTools.getFilterList(), new FilterItemListener());
        }
        rvFilters.setAdapter(filterAdapter);

        // 底部的唇彩选择列表
        rvLipstick.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        if (lipstickAdapter == null) {
            // Defaults come from entry 1 of the lipstick palette and are written only when the
            // adapter is first built; 1 is also what the adapter receives as its third argument.
            makeupEngine.lipstickColor = colorPalette.getLipstickColors()[1].color;
            lipstickAdapter = new ColorAdapter(
                    getActivity(), progressBar, 1, colorPalette.getLipstickColors(), new LipstickColorListener(), false);
        }
        rvLipstick.setAdapter(lipstickAdapter);

        // 底部的腮红选择列表
        rvBlush.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        if (blushAdapter == null) {
            // Blush gets a fixed shape, Makeup.a.DISK, together with the default colour; no other
            // code in this class changes the shape.
            makeupEngine.blushShape = Makeup.a.DISK;
            makeupEngine.blushColor = colorPalette.getBlushColors()[1].color;
            blushAdapter = new ColorAdapter(
                    getActivity(), progressBar, 1, colorPalette.getBlushColors(), new BlushColorListener(), false);
        }
        rvBlush.setAdapter(blushAdapter);

        // 底部的眉毛选择列表
        rvEyeBrow.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        if (eyeBrowAdapter == null) {
            // Brows and lashes each get a palette colour plus a fixed black base colour, set once
            // here.
            makeupEngine.eyeBrowColor = colorPalette.getEyeBrowColors()[1].color;
            makeupEngine.eyeBrowBaseColor = Color.BLACK;
            eyeBrowAdapter = new ColorAdapter(
                    getActivity(), progressBar, 1, colorPalette.getEyeBrowColors(), new EyeBrowColorListener(), false);
        }
        rvEyeBrow.setAdapter(eyeBrowAdapter);

        // 底部的睫毛选择列表
        rvEyeLash.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        if (eyeLashAdapter == null) {
            makeupEngine.eyeLashColor = colorPalette.getEyeLashColors()[1].color;
            makeupEngine.eyeLashBaseColor = Color.BLACK;
            eyeLashAdapter = new ColorAdapter(
                    getActivity(), progressBar, 1, colorPalette.getEyeLashColors(), new EyeLashColorListener(), false);
        }
        rvEyeLash.setAdapter(eyeLashAdapter);

        // 底部的瞳孔选择列表
        rvIris.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        if (irisAdapter == null) {
            makeupEngine.irisColor = colorPalette.getIrisColors()[1].color;
            irisAdapter = new ColorAdapter(
                    getActivity(), progressBar, 1, colorPalette.getIrisColors(), new IrisColorListener(), false);
        }
        rvIris.setAdapter(irisAdapter);

        // 底部的眼影选择列表
        rvEyeShadow.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        if (eyeShadowAdapter == null) {
            // Eye shadow takes a colour list and a style from the palette entry instead of one
            // colour, and its adapter is the only one built with true as the last argument.
            makeupEngine.eyeShadowColors = colorPalette.getEyeShadows()[1].colors;
            makeupEngine.eyeShadowStyle = colorPalette.getEyeShadows()[1].style;
            eyeShadowAdapter = new ColorAdapter(
                    getActivity(), progressBar, 1, colorPalette.getEyeShadows(), new EyeShadowColorListener(), true);
        }
        rvEyeShadow.setAdapter(eyeShadowAdapter);

        // decorate the recycler views
        RecyclerViewDecorator.decorate(rvFilters, 1);
        RecyclerViewDecorator.decorate(rvLipstick, 1);
        RecyclerViewDecorator.decorate(rvBlush, 1);
        RecyclerViewDecorator.decorate(rvEyeBrow, 1);
        RecyclerViewDecorator.decorate(rvEyeLash, 1);
        RecyclerViewDecorator.decorate(rvIris, 1);
        RecyclerViewDecorator.decorate(rvEyeShadow, 1);

        // Initial strengths are set before any listener is attached, so these calls start no pass;
        // the first pass is the explicit applySmoothing call below.
        sbLipstick.setProgress(70);
        sbBlush.setProgress(60);
        sbEyeBrow.setProgress(60);
        sbEyeLash.setProgress(70);
        sbEyeShadow.setProgress(70);
        sbSmooth.setProgress(15);
        // One listener class serves all six bars; it compares its stored bar with the fields to
        // route the smoothing bar to applySmoothing and the others to applyMakeup.
        sbSmooth.setOnProgressChangedListener(new SmoothSeekListener(sbSmooth));
        sbLipstick.setOnProgressChangedListener(new SmoothSeekListener(sbLipstick));
        sbBlush.setOnProgressChangedListener(new SmoothSeekListener(sbBlush));
        sbEyeBrow.setOnProgressChangedListener(new SmoothSeekListener(sbEyeBrow));
        sbEyeLash.setOnProgressChangedListener(new SmoothSeekListener(sbEyeLash));
        sbEyeShadow.setOnProgressChangedListener(new SmoothSeekListener(sbEyeShadow));
        // Starts the first smoothing pass, which chains into the first makeup pass. Because
        // executeOnExecutor runs onPreExecute synchronously and that shows the progress bar, the
        // applySmoothing inside refreshTabIcons a few lines below returns early.
        applySmoothing();
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Turns the tab position straight into an enum value, so the tab order in the
                // layout must match TabType's declaration order.
                selectTab(TabType.values()[tab.getPosition()]);
                refreshTabIcons();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Only the tab being left is retinted here, to white; the newly picked tab's look
                // comes from the icon and tint changes in selectTab.
                setTabTint(false, tab.getPosition());
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // Seeds the tints so position 0 starts highlighted with tabcolor and every other tab
        // white, matching the BEAUTYFI selection made right after.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            if (i == 0) {
                setTabTint(true, i);
            } else {
                setTabTint(false, i);
            }
            resetTabAt(i);
        }
        // Called directly rather than through the tab listener, so it shows the smoothing bar
        // without any TabLayout selection event.
        selectTab(TabType.BEAUTYFI);
        refreshTabIcons();
    }

    /**
     * Tints the first child of tabStrip white when beauty is on and tabcolor when off, then
     * requests a smoothing pass so the preview follows beautyEnabled; the request is dropped if a
     * pass is running.
     */
    private void refreshTabIcons() {
        int color = makeupEngine.beautyEnabled ?
                ContextCompat.getColor(getActivity(), R.color.white) :
                ContextCompat.getColor(getActivity(), R.color.tabcolor);
        ImageView tabImg = (ImageView) tabStrip.getChildAt(0);
        tabImg.setColorFilter(color);
        applySmoothing();
    }

    /**
     * Runs the engine's smooth step off the UI thread and then chains applyMakeup, so each
     * smoothing change is followed by a full makeup pass. Calls made while the progress bar is
     * visible are dropped, not queued; a later pass reads the bar afresh.
     */
    @SuppressLint("WrongConstant")
    private void applySmoothing() {
        if (progressBar.getVisibility() == View.VISIBLE) return;
        // Bar progress is scaled by 10 before it reaches the engine; the default of 15 gives 150.
        final float smoothVal = sbSmooth.getProgress() * 10.0F;
        // A cancelled AsyncTask does not reach onPostExecute, so a cancelled smoothing pass never
        // chains into applyMakeup.
        if (smoothTask != null) {
            smoothTask.cancel(true);
        }
        smoothTask = new AsyncTask<Void, Void, Void>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // The visible progress bar marks the engine as busy for applySmoothing,
                // applyMakeup, the beauty toggle and non-silent saves; all six bars stay disabled
                // for the same span.
                progressBar.setVisibility(View.VISIBLE);
                sbSmooth.setEnabled(false);
                sbLipstick.setEnabled(false);
                sbBlush.setEnabled(false);
                sbEyeBrow.setEnabled(false);
                sbEyeLash.setEnabled(false);
                sbEyeShadow.setEnabled(false);
            }

            @Override
            protected Void doInBackground(Void... params) {
                makeupEngine.smooth(smoothVal);
                return null;
            }

            @SuppressLint("WrongConstant")
            @Override
            protected void onPostExecute(Void result) {
                super.onPostExecute(result);
                // A fragment detached during the pass skips every UI update and the chained makeup
                // pass.
                if (getActivity() == null) return;
                // The bar must be hidden before applyMakeup is called, because applyMakeup returns
                // at once while it is visible.
                progressBar.setVisibility(View.GONE);
                sbSmooth.setEnabled(true);
                sbLipstick.setEnabled(true);
                sbBlush.setEnabled(true);
                sbEyeBrow.setEnabled(true);
                sbEyeLash.setEnabled(true);
                sbEyeShadow.setEnabled(true);

                applyMakeup();
            }
        };
        smoothTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Copies the current bar values into the engine, runs its process step in the background and
     * shows the result. The values are read in onPreExecute on the UI thread, so a bar moved
     * during a pass is only seen by the next one.
     */
    @SuppressLint("WrongConstant")
    private void applyMakeup() {         // 若当前正在进行化妆操作，则不响应本次
        if (progressBar.getVisibility() == View.VISIBLE) return;
        if (makeupTask != null) {
            makeupTask.cancel(true);
        }
        makeupTask = new AsyncTask<Void, Void, Void>() {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // Lipstick gets the raw progress plus 80, so the default 70 gives 150.
                makeupEngine.lipstickAmount = sbLipstick.getProgress() + 80;
                // Blush intensity is progress over five times the bar maximum; with a maximum of
                // 100 the default 60 gives 60 / 500 = 0.12.
                makeupEngine.blushIntensity = sbBlush.getProgress() / (sbBlush.getMax() * 5.f);
                // Brows, lashes and shadow use progress over the bar maximum with no extra factor.
                makeupEngine.eyeBrowIntensity = sbEyeBrow.getProgress() / sbEyeBrow.getMax();
                makeupEngine.eyeLashIntensity = sbEyeLash.getProgress() / sbEyeLash.getMax();
                makeupEngine.eyeShadowIntensity = sbEyeShadow.getProgress() / sbEyeShadow.getMax();

                progressBar.setVisibility(View.VISIBLE);
                sbSmooth.setEnabled(false);
                sbLipstick.setEnabled(false);
                sbBlush.setEnabled(false);
                sbEyeBrow.setEnabled(false);
                sbEyeLash.setEnabled(false);
                sbEyeShadow.setEnabled(false);
            }

            @Override
            protected Void doInBackground(Void... params) {
                makeupEngine.process();
                return null;
            }

            @SuppressLint("WrongConstant")
            @Override
            protected void onPostExecute(Void result) {
                super.onPostExecute(result);
                if (getActivity() == null) return;
                progressBar.setVisibility(View.GONE);
                // The preview is reloaded from the engine's bitmap after every completed makeup
                // pass.
                ivInstafilter.setImage(makeupEngine.getBitmap());

                sbSmooth.setEnabled(true);
                sbLipstick.setEnabled(true);
                sbBlush.setEnabled(true);
                sbEyeBrow.setEnabled(true);
                sbEyeLash.setEnabled(true);
                sbEyeShadow.setEnabled(true);
                // The sparkle view's visibility acts as a first-pass flag: this class makes it
                // visible here and never hides it, so the animation, the silent save and the tab
                // trimming happen only after the first completed makeup pass.
                if (viewSparkleEffect.getVisibility() != View.VISIBLE) {
                    // 播放动图
                    viewSparkleEffect.setVisibility(View.VISIBLE);
                    viewSparkleEffect.post(new SparkleRunnable());
                    // A silent save writes no file and returns null, so it opens no screen; it
                    // also leaves the progress bar and seek bars alone.
                    saveAndOpenDone(true);
                    // Without eye features the view returns to tab 0 and the eye tabs are removed
                    // from the highest index down, EYE_SHADOW, EYElASH, then BROWS, so each
                    // removal leaves the next ordinal still pointing at its tab; positions 0 to 4
                    // then still map onto the first five TabType values.
                    if (!makeupEngine.eyeFeaturesAvailable) {
                        tabLayout.getTabAt(0).select();
                        tabLayout.removeTabAt(TabType.EYE_SHADOW.ordinal());
                        tabLayout.removeTabAt(TabType.EYElASH.ordinal());
                        tabLayout.removeTabAt(TabType.BROWS.ordinal());
                    }
                }
            }

            // Restarts the frame animation set as the sparkle view's background and plays the
            // magic sound once; it is posted to that view, so it runs on a later main-thread turn
            // after the visibility change. The background must be an AnimationDrawable for the
            // cast to hold.
            class SparkleRunnable implements Runnable {
                @Override
                public void run() {
                    AnimationDrawable anim = (AnimationDrawable) viewSparkleEffect.getBackground();
                    if (anim.isRunning()) {
                        anim.stop();
                    }
                    anim.start();
                    MediaPlayer mp = MediaPlayer.create(getActivity(), R.raw.magic);
                    // The player releases itself once playback completes, so no reference to it is
                    // kept.
                    mp.setOnCompletionListener(MediaPlayer::release);
                    mp.start();
                }
            }
        };
        makeupTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Renders the filtered image at the source bitmap's size in the background and, unless silent,
     * saves it and opens DoneFragment with the saved path and the original argument. A silent call
     * skips the busy check and never touches the progress bar, so it can run while a pass is busy.
     */
    @SuppressLint("WrongConstant")
    private void saveAndOpenDone(final boolean silent) {
        if (!silent && progressBar.getVisibility() == View.VISIBLE) return;
        // A new request cancels any pending save, so only the latest save can open DoneFragment; a
        // user save can thereby cancel an unfinished silent one.
        if (saveTask != null) {
            saveTask.cancel(true);
        }
        saveTask = new AsyncTask<Void, Void, String>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                if (!silent) {
                    progressBar.setVisibility(View.VISIBLE);
                    sbSmooth.setEnabled(false);
                    sbLipstick.setEnabled(false);
                    sbBlush.setEnabled(false);
                    sbEyeBrow.setEnabled(false);
                    sbEyeLash.setEnabled(false);
                    sbEyeShadow.setEnabled(false);
                }
            }

            @Override
            protected String doInBackground(Void... params) {
                return saveBitmap(silent);
            }

            @Override
            protected void onPostExecute(String result) {
                super.onPostExecute(result);
                if (getActivity() == null) return;
                // A silent save set neither, and a pass started since may still hold them.
                if (!silent) {
                    progressBar.setVisibility(View.GONE);
                    sbSmooth.setEnabled(true);
                    sbLipstick.setEnabled(true);
                    sbBlush.setEnabled(true);
                    sbEyeBrow.setEnabled(true);
                    sbEyeLash.setEnabled(true);
                    sbEyeShadow.setEnabled(true);
                }
                // Null comes from a silent run or from an InterruptedException in saveBitmap, and
                // then no screen opens. The host activity must implement FragmentHost for this
                // cast to hold.
                if (result != null) {
                    ((FragmentHost) getActivity()).showFragment(DoneFragment.class.getName(),
                            DoneFragment.createArguments(result, selectedImages));
                }
            }
        };
        saveTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }


    private void resetTabAt(int pos) {
    }

    /**
     * Finds the icon as child 0 of the tab view at pos inside the TabLayout's first child, so it
     * depends on that view nesting and on each tab's first child being an ImageView; highlighted
     * tabs get tabcolor, others white.
     */
    private void setTabTint(boolean highlight, int pos) {
        if (highlight) {
            ImageView tabImg = (ImageView) ((ViewGroup) ((ViewGroup) tabLayout.getChildAt(0)).getChildAt(pos)).getChildAt(0);
            tabImg.setColorFilter(ContextCompat.getColor(
                    getActivity(), R.color.tabcolor));
        } else {
            ImageView tabImg = (ImageView) ((ViewGroup) ((ViewGroup) tabLayout.getChildAt(0)).getChildAt(pos)).getChildAt(0);
            tabImg.setColorFilter(ContextCompat.getColor(
                    getActivity(), R.color.white));
        }
    }

    /**
     * 选择指定的 Tab
     */
    private void selectTab(TabType tab) {
        // Stored before the switch so onAdClosed can pass it to showPanel once an ad closes. Each
        // case gives one icon tabcolor and its selected image and puts the other seven back to
        // white and their plain images.
        currentTab = tab;
        switch (tab) {
            case BEAUTYFI:
                showPanel(sbSmooth, tab);
                ivShining.setImageResource(R.mipmap.shining1);
                ImageViewCompat.setImageTintList(ivShining, ColorStateList.valueOf(getResources().getColor(R.color.tabcolor)));
                ImageViewCompat.setImageTintList(ivFilter, ColorStateList.valueOf(getResources().getColor(R.color.white)));
                ImageViewCompat.setImageTintList(ivLipstick, ColorStateList.valueOf(getResources().getColor(R.color.white)));
                ImageViewCompat.setImageTintList(ivFoundation, ColorStateList.valueOf(getResources().getColor(R.color.white)));
                ImageViewCompat.setImageTintList(ivLens, ColorStateList.valueOf(getResources().getColor(R.color.white)));
                ImageViewCompat.setImageTintList(ivEyebrow, ColorStateList.valueOf(getResources().getColor(R.color.white)));
                ImageViewCompat.setImageTintList(ivMascara, ColorStateList.valueOf(getResources().getColor(R.color.white)));
                ImageViewCompat.setImageTintList(ivEyeShadow, ColorStateList.valueOf(getResources().getColor(R.color.white)));
                ivFilter.setImageResource(R.mipmap.filter);
                ivLipstick.setImageResource(R.mipmap.lipstick);
                ivFoundation.setImageResource(R.mipmap.foundation);
                ivLens.setImageResource(R.mipmap.lens);
                ivEyebrow.setImageResource(R.mipmap.eyebrow);
                ivMascara.setImageResource(R.mipmap.mascara);
                ivEyeShadow.setImageResource(R.mipmap.eye_shadow);
                break;
            case FILTERS:

                // With an ad loaded, only the ad is shown here and the panel, tints and icons are
                // applied later by onAdClosed, which kind 1 routes to the filter branch; without
                // one they are applied at once.
                currentTabKind = 1;
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }else{
                    ImageViewCompat.setImageTintList(ivFilter, ColorStateList.valueOf(getResources().getColor(R.color.tabcolor)));
                    ImageViewCompat.setImageTintList(ivEyeShadow, ColorStateList.valueOf(getResources().getColor(R.color.white)));
                    ImageViewCompat.setImageTintList(ivShining, ColorStateList.valueOf(getResources().getColor(R.color.white)));
                    ImageViewCompat.setImageTintList(ivLipstick, ColorStateList.valueOf(getResources().getColor(R.color.white)));
                    ImageViewCompat.setImageTintList(ivMascara, ColorStateList.valueOf(getResources().getColor(R.color.white)));
                    ImageViewCompat.setImageTintList(ivFoundation, ColorStateList.valueOf(getResources().getColor(R.color.white)));
                    ImageViewCompat.setImageTintList(ivEyebrow, ColorStateList.valueOf(getResources().getColor(R.color.white)));
                    ImageViewCompat.setImageTintList(ivLens, ColorStateList.valueOf(getResources().getColor(R.color.white)));
                    showPanel(rvFilters, tab);
                    ivShining.setImageResource(R.mipmap.shining);
                    ivFilter.setImageResource(R.mipmap.filter1);
                    ivLipstick.setImageResource(R.mipmap.lipstick);
                    ivFoundation.setImageResource(R.mipmap.foundation);
                    ivLens.setImageResource(R.mipmap.lens);
                    ivEyebrow.setImageResource(R.mipmap.eyebrow);
                    ivMascara.setImageResource(R.mipmap.mascara);
                    ivEyeShadow.setImageResource(R.mipmap.eye_shadow);
                }
                break;
            case LIPSTICK:
                showPanel(rvLipstick, tab);
                ivShining.setImageResource(R.mipmap.shining);
                ivFilter.setImageResource(R.mipmap.filter);
                ivLipstick.setImageResource(R.mipmap.lipstick2);
                ImageViewCompat.setImageTintList(ivLipstick, ColorStateList.valueOf(getResources().getColor(R.color.tabcolor)));
                ImageViewCompat.setImageTintList(ivFilter, ColorStateList.valueOf(getResources().getColor(R.color.white)));
                ImageViewCompat.setImageTintList(ivShining, ColorStateList.valueOf(getResources().getColor(R.color.white)));
                ImageViewCompat.setImageTintList(ivFoundation, ColorStateList.valueOf(getResources().getColor(R.color.white)));
                ImageViewCompat.setImageTintList(ivLens, ColorStateList.valueOf(getResources().getColor(R.color.white)));
                ImageViewCompat.setImageTintList(ivEyebrow, ColorStateList.valueOf(getResources().getColor(R.color.white)));
                ImageViewCompat.setImageTintList(ivMascara, ColorStateList.valueOf(getResources().getColor(R.color.white)));
                ImageViewCompat.setImageTintList(ivEyeShadow, ColorStateList.valueOf(getResources().getColor(R.color.white)));
                ivFoundation.setImageResource(R.mipmap.foundation);
                ivLens.setImageResource(R.mipmap.lens);
                ivEyebrow.setImageResource(R.mipmap.eyebrow);
                ivMascara.setImageResource(R.mipmap.mascara);
                ivEyeShadow.setImageResource(R.mipmap.eye_shadow);
                break;
            case BLUSHES:
                // Kind 2 sends onAdClosed to the blush branch; the blush tab's icon is
                // ivFoundation.
                currentTabKind = 2;
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
                else{
                    ImageViewCompat.setImageTintList(ivFoundation, ColorStateList.valueOf(getResources().getColor(R.color.tabcolor)));
                    ImageViewCompat.setImageTintList(ivFilter, ColorStateList.valueOf(getResources().getColor(R.color.white)));
                    ImageViewCompat.setImageTintList(ivShining, ColorStateList.valueOf(getResources().getColor(R.color.white)));
                    ImageViewCompat.setImageTintList(ivLipstick, ColorStateList.valueOf(getResources().getColor(R.color.white)));
                    ImageViewCompat.setImageTintList(ivLens, ColorStateList.valueOf(getResources().getColor(R.color.white)));
                    ImageViewCompat.setImageTintList(ivEyebrow, ColorStateList.valueOf(getResources().getColor(R.color.white)));
                    ImageViewCompat.setImageTintList(ivMascara, ColorStateList.valueOf(getResources().getColor(R.color.white)));
                    ImageViewCompat.setImageTintList(ivEyeShadow, ColorStateList.valueOf(getResources().getColor(R.color.white)));
                    showPanel(rvBlush, tab);
                    ivShining.setImageResource(R.mipmap.shining);
                    ivFilter.setImageResource(R.mipmap.filter);
                    ivLipstick.setImageResource(R.mipmap.lipstick);
                    ivFoundation.setImageResource(R.mipmap.foundation1);
                    ivLens.setImageResource(R.mipmap.lens);
                    ivEyebrow.setImageResource(R.mipmap.eyebrow);
                    ivMascara.setImageResource(R.mipmap.mascara);
                    ivEyeShadow.setImageResource(R.mipmap.eye_shadow);
                }
                break;
            case IRIS:
                ImageViewCompat.setImageTintList(ivLens, ColorStateList.valueOf(getResources().getColor(R.color.tabcolor)));
                ImageViewCompat.setImageTintList(ivFilter, ColorStateList.valueOf(getResources().getColor(R.color.white)));
                ImageViewCompat.setImageTintList(ivShining, ColorStateList.valueOf(getResources().getColor(R.color.white)));
                ImageViewCompat.setImageTintList(ivLipstick, ColorStateList.valueOf(getResources().getColor(R.color.white)));
                ImageViewCompat.setImageTintList(ivMascara, ColorStateList.valueOf(getResources().getColor(R.color.white)));
                ImageViewCompat.setImageTintList(ivFoundation, ColorStateList.valueOf(getResources().getColor(R.color.white)));
                ImageViewCompat.setImageTintList(ivEyebrow, ColorStateList.valueOf(getResources().getColor(R.color.white)));
                ImageViewCompat.setImageTintList(ivEyeShadow, ColorStateList.valueOf(getResources().getColor(R.color.white)));
                showPanel(rvIris, tab);
                ivShining.setImageResource(R.mipmap.shining);
                ivFilter.setImageResource(R.mipmap.filter);
                ivLipstick.setImageResource(R.mipmap.lipstick);
                ivFoundation.setImageResource(R.mipmap.foundation);
                ivLens.setImageResource(R.mipmap.lens1);
                ivEyebrow.setImageResource(R.mipmap.eyebrow);
                ivMascara.setImageResource(R.mipmap.mascara);
                ivEyeShadow.setImageResource(R.mipmap.eye_shadow);
                break;
            case BROWS:
                ImageViewCompat.setImageTintList(ivEyebrow, ColorStateList.valueOf(getResources().getColor(R.color.tabcolor)));
                ImageViewCompat.setImageTintList(ivFilter, ColorStateList.valueOf(getResources().getColor(R.color.white)));
                ImageViewCompat.setImageTintList(ivShining, ColorStateList.valueOf(getResources().getColor(R.color.white)));
                ImageViewCompat.setImageTintList(ivLipstick, ColorStateList.valueOf(getResources().getColor(R.color.white)));
                ImageViewCompat.setImageTintList(ivLens, ColorStateList.valueOf(getResources().getColor(R.color.white)));
                ImageViewCompat.setImageTintList(ivFoundation, ColorStateList.valueOf(getResources().getColor(R.color.white)));
                ImageViewCompat.setImageTintList(ivMascara, ColorStateList.valueOf(getResources().getColor(R.color.white)));
                ImageViewCompat.setImageTintList(ivEyeShadow, ColorStateList.valueOf(getResources().getColor(R.color.white)));
                showPanel(rvEyeBrow, tab);
                ivShining.setImageResource(R.mipmap.shining);
                ivFilter.setImageResource(R.mipmap.filter);
                ivLipstick.setImageResource(R.mipmap.lipstick);
                ivFoundation.setImageResource(R.mipmap.foundation);
                ivLens.setImageResource(R.mipmap.lens);
                ivEyebrow.setImageResource(R.mipmap.eyebrow1);
                ivMascara.setImageResource(R.mipmap.mascara);
                ivEyeShadow.setImageResource(R.mipmap.eye_shadow);
                break;
            case EYElASH:
                ImageViewCompat.setImageTintList(ivMascara, ColorStateList.valueOf(getResources().getColor(R.color.tabcolor)));
                ImageViewCompat.setImageTintList(ivFilter, ColorStateList.valueOf(getResources().getColor(R.color.white)));
                ImageViewCompat.setImageTintList(ivShining, ColorStateList.valueOf(getResources().getColor(R.color.white)));
                ImageViewCompat.setImageTintList(ivLipstick, ColorStateList.valueOf(getResources().getColor(R.color.white)));
                ImageViewCompat.setImageTintList(ivLens, ColorStateList.valueOf(getResources().getColor(R.color.white)));
                ImageViewCompat.setImageTintList(ivFoundation, ColorStateList.valueOf(getResources().getColor(R.color.white)));
                ImageViewCompat.setImageTintList(ivEyebrow, ColorStateList.valueOf(getResources().getColor(R.color.white)));
                ImageViewCompat.setImageTintList(ivEyeShadow, ColorStateList.valueOf(getResources().getColor(R.color.white)));
                showPanel(rvEyeLash, tab);
                ivShining.setImageResource(R.mipmap.shining);
                ivFilter.setImageResource(R.mipmap.filter);
                ivLipstick.setImageResource(R.mipmap.lipstick);
                ivFoundation.setImageResource(R.mipmap.foundation);
                ivLens.setImageResource(R.mipmap.lens);
                ivEyebrow.setImageResource(R.mipmap.eyebrow);
                ivMascara.setImageResource(R.mipmap.mascara1);
                ivEyeShadow.setImageResource(R.mipmap.eye_shadow);
                break;
            case EYE_SHADOW:
                ImageViewCompat.setImageTintList(ivEyeShadow, ColorStateList.valueOf(getResources().getColor(R.color.tabcolor)));
                ImageViewCompat.setImageTintList(ivFilter, ColorStateList.valueOf(getResources().getColor(R.color.white)));
                ImageViewCompat.setImageTintList(ivShining, ColorStateList.valueOf(getResources().getColor(R.color.white)));
                ImageViewCompat.setImageTintList(ivLipstick, ColorStateList.valueOf(getResources().getColor(R.color.white)));
                ImageViewCompat.setImageTintList(ivMascara, ColorStateList.valueOf(getResources().getColor(R.color.white)));
                ImageViewCompat.setImageTintList(ivFoundation, ColorStateList.valueOf(getResources().getColor(R.color.white)));
                ImageViewCompat.setImageTintList(ivEyebrow, ColorStateList.valueOf(getResources().getColor(R.color.white)));
                ImageViewCompat.setImageTintList(ivLens, ColorStateList.valueOf(getResources().getColor(R.color.white)));
                showPanel(rvEyeShadow, tab);
                ivShining.setImageResource(R.mipmap.shining);
                ivFilter.setImageResource(R.mipmap.filter);
                ivLipstick.setImageResource(R.mipmap.lipstick);
                ivFoundation.setImageResource(R.mipmap.foundation);
                ivLens.setImageResource(R.mipmap.lens);
                ivEyebrow.setImageResource(R.mipmap.eyebrow);
                ivMascara.setImageResource(R.mipmap.mascara);
                ivEyeShadow.setImageResource(R.mipmap.eye_shadow1);
                break;
        }
    }

    /**
     * Animates out the panel of the previously shown tab, records the new tab, then shows its
     * strength bar and animates the new panel in. selectedTab names the panel on screen, so it can
     * lag currentTab while an ad is open.
     */
    @SuppressLint("WrongConstant")
    private void showPanel(View panel, TabType tabToSelect) {

        if (selectedTab != null) {
            if (selectedTab == TabType.BEAUTYFI) {
                PanelAnimator.getInstance().hide(sbSmooth, null);
            } else if (selectedTab == TabType.LIPSTICK) {
                PanelAnimator.getInstance().hide(rvLipstick, null);
            } else if (selectedTab == TabType.BLUSHES) {
                PanelAnimator.getInstance().hide(rvBlush, null);
            } else if (selectedTab == TabType.BROWS) {
                PanelAnimator.getInstance().hide(rvEyeBrow, null);
            } else if (selectedTab == TabType.EYElASH) {
                PanelAnimator.getInstance().hide(rvEyeLash, null);
            } else if (selectedTab == TabType.IRIS) {
                PanelAnimator.getInstance().hide(rvIris, null);
            } else if (selectedTab == TabType.EYE_SHADOW) {
                PanelAnimator.getInstance().hide(rvEyeShadow, null);
            } else if (selectedTab == TabType.FILTERS) {
                PanelAnimator.getInstance().hide(rvFilters, null);
            }
        }
        selectedTab = tabToSelect;
        // 先隐藏所有的调节 seek
        sbLipstick.setVisibility(View.GONE);
        sbBlush.setVisibility(View.GONE);
        sbEyeBrow.setVisibility(View.GONE);
        sbEyeLash.setVisibility(View.GONE);
        sbEyeShadow.setVisibility(View.GONE);

        /**
         * 显示当前 Tab 对应的调节 seek
         */
        if (tabToSelect == TabType.LIPSTICK && makeupEngine.lipstickColor != 0) {
            // A strength bar appears only for a non-zero colour, or for eye shadow only when a
            // colour list is set; the colour listeners apply the same rule on each pick.
            sbLipstick.setVisibility(View.VISIBLE);
        } else if (tabToSelect == TabType.BLUSHES && makeupEngine.blushColor != 0) {
            sbBlush.setVisibility(View.VISIBLE);
        } else if (tabToSelect == TabType.BROWS && makeupEngine.eyeBrowColor != 0) {
            sbEyeBrow.setVisibility(View.VISIBLE);
        } else if (tabToSelect == TabType.EYElASH && makeupEngine.eyeLashColor != 0) {
            sbEyeLash.setVisibility(View.VISIBLE);
        } else if (tabToSelect == TabType.EYE_SHADOW && makeupEngine.eyeShadowColors != null) {
            sbEyeShadow.setVisibility(View.VISIBLE);
        }

        // A null panel skips the show step; otherwise the panel is set visible before
        // PanelAnimator.show is called.
        if (panel != null) {
            if (panel.getVisibility() != View.VISIBLE) {
                panel.setVisibility(View.VISIBLE);
            }
            PanelAnimator.getInstance().show(panel, null);
        }
    }

    /**
     * 根据 imageSize 和 anchor 获取图片的合适大小
     *
     * @param imageSize Size.x: Image width; Size.y: Image height
     * @param anchor    Size.x: Anchor view width; Size.y: Anchor view height
     * @return Fitted size
     */
    public Point fitSize(Point imageSize, Point anchor) {
        // Scales to the anchor width first and falls back to the anchor height when that is too
        // tall. An 800x600 image in a 1080x1500 anchor: ratio 1.333, height 810, result 1080x810.
        // A 600x1200 image: ratio 0.5, height 2160 exceeds 1500, so 750x1500. A zero image height
        // gives an infinite ratio and a result of anchor width by 0.
        float widthRatio = (float) imageSize.x / imageSize.y;
        float fitHeight = anchor.x / widthRatio;  // default: match anchor width and adjust height
        float fitWidth = anchor.x;
        if (fitHeight > anchor.y) { // height over flow, using anchor height
            fitHeight = anchor.y;
            fitWidth = fitHeight * widthRatio;
        }
        return new Point((int) fitWidth, (int) fitHeight);
    }

    /**
     * Fit view port to image preview ratio
     */
    private void fitToImageRatio(final View view) {
        // Waits for the view's next global layout, then resizes it to the image's fitted size and
        // may enlarge the bottom toolbar. The listener reads sourceBitmap, which onViewCreated
        // decodes after registering it, so it relies on that layout coming after the decode.
        if (view == null) return;
        ViewTreeObserver vto = view.getViewTreeObserver();
        if (!vto.isAlive()) return;
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @SuppressWarnings("deprecation")
            @Override
            public void onGlobalLayout() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    // Removed on the first callback so the resize runs once; left in place, each
                    // layout its own changes cause would call it again.
                    view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
                viewSize = new Point(view.getWidth(), view.getHeight());
                Point imageSize = new Point(sourceBitmap.getWidth(), sourceBitmap.getHeight());
                Point fitSize = fitSize(imageSize, viewSize);
                ViewGroup.LayoutParams lp = view.getLayoutParams();
                lp.width = fitSize.x;
                lp.height = fitSize.y;
                view.setLayoutParams(lp);
                // view.getHeight() is still the pre-resize height, since new layout params take
                // effect on the next layout, and it is compared with the fitted width. For a
                // 1080x1500 view fitted to 1080x810 with a 200-pixel toolbar: 1500 > 1080, spare
                // height 200 + 1500 - 810 = 890, which is at least 1500 / 3 = 500, so the toolbar
                // becomes 500.
                if (view.getHeight() > fitSize.x) { // longer
                    int leftHeight = bottomToolbar.getHeight() + view.getHeight() - fitSize.y;
                    if (leftHeight >= view.getHeight() / 3) {
                        bottomToolbar.getLayoutParams().height = view.getHeight() / 3;
                    } else {
                        bottomToolbar.getLayoutParams().height = leftHeight;
                    }
                    bottomToolbar.setLayoutParams(bottomToolbar.getLayoutParams());
                }
            }
        });
    }

    /**
     * beautyAuto flips the engine's beauty flag and reruns smoothing through refreshTabIcons, and
     * is ignored while the progress bar is visible. fabDone shows the interstitial first when one
     * is loaded and leaves the save to onAdClosed through kind 0; otherwise it saves at once.
     */
    @SuppressLint("WrongConstant")
    @OnClick({R.id.beautyAuto, R.id.fabBack, R.id.fabDone})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.beautyAuto:
                if (progressBar.getVisibility() == View.VISIBLE) break;
                // do beauty switch
                makeupEngine.beautyEnabled = !makeupEngine.beautyEnabled;
                refreshTabIcons();
                break;

            case R.id.fabBack:
                getActivity().onBackPressed();
                break;

            case R.id.fabDone:
                currentTabKind = 0;
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    saveAndOpenDone(false);
                }
                break;
        }
    }

    /**
     * 保存图片
     */
    private String saveBitmap(boolean silent) {
        // Runs on the save task's background thread. ivInstafilter.a is called with the source
        // bitmap's width and height and the bitmap it returns is recycled afterwards; only a
        // non-silent call writes it to the helper's output directory and tells the gallery,
        // returning that path. An InterruptedException leaves the result null.
        String imagePath = null;
        try {
            System.out.println("start:" + System.currentTimeMillis());
            Bitmap sourceImage = ivInstafilter.a(sourceBitmap.getWidth(),
                    sourceBitmap.getHeight());
            System.out.println("complete: " + System.currentTimeMillis());
            if (!silent) {
                imagePath = bitmapHelper.saveBitmap(
                        sourceImage, BitmapHelper.getInstance().getOutputDir(getActivity()).toString());
                bitmapHelper.notifyGallery(getActivity(), imagePath);
            }
            sourceImage.recycle();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return imagePath;
    }

    /**
     * 返回上一页
     */
    public void goBack() {
        // Pops this fragment's manager back stack directly, unlike fabBack, which goes through the
        // activity's onBackPressed.
        getFragmentManager().popBackStack();
    }

    @Override
    public void onDestroy() {
        // Cancels all three tasks so none reaches onPostExecute after destruction; the getActivity
        // checks in those callbacks cover passes that end after detach.
        if (saveTask != null) {
            saveTask.cancel(true);
        }
        if (smoothTask != null) {
            smoothTask.cancel(true);
        }
        if (makeupTask != null) {
            makeupTask.cancel(true);
        }
        super.onDestroy();
    }

    /**
     * 展示对比部分的监听器
     */
    class CompareTouchListener implements View.OnTouchListener {
        /**
         * Press shows sourceBitmap in ivImage over the preview; release hides it and loads the
         * engine's bitmap back into it. Returning true consumes ACTION_DOWN, which is what lets
         * this listener receive the matching ACTION_UP.
         */
        @SuppressLint("WrongConstant")
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                imgCompare.setActivated(false);
                ivImage.setVisibility(View.GONE);
                ivImage.setImageBitmap(makeupEngine.getBitmap());
            } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
                imgCompare.setActivated(true);
                ivImage.setVisibility(View.VISIBLE);
                ivImage.setImageBitmap(sourceBitmap);
            }
            return true;
        }
    }

    /**
     * Leaves the screen through the activity's back handling; posted from onViewCreated when
     * facePoints is empty.
     */
    class NoFaceExitTask implements Runnable {
        @Override
        public void run() {
            getActivity().onBackPressed();
        }
    }

    /**
     * Resumes the action held back by the ad: kind 0 saves and opens DoneFragment, 1 shows the
     * filter panel and 2 the blush panel, each with the same tints and icons selectTab would have
     * set. A new ad is requested after every close.
     */
    class InterstitialListener extends AdEventListener{
        @Override
        public void onAdClosed() {
            if(currentTabKind == 0){
                saveAndOpenDone(false);
            }
            if(currentTabKind == 1){
                ImageViewCompat.setImageTintList(ivFilter, ColorStateList.valueOf(getResources().getColor(R.color.tabcolor)));
                ImageViewCompat.setImageTintList(ivEyeShadow, ColorStateList.valueOf(getResources().getColor(R.color.white)));
                ImageViewCompat.setImageTintList(ivShining, ColorStateList.valueOf(getResources().getColor(R.color.white)));
                ImageViewCompat.setImageTintList(ivLipstick, ColorStateList.valueOf(getResources().getColor(R.color.white)));
                ImageViewCompat.setImageTintList(ivMascara, ColorStateList.valueOf(getResources().getColor(R.color.white)));
                ImageViewCompat.setImageTintList(ivFoundation, ColorStateList.valueOf(getResources().getColor(R.color.white)));
                ImageViewCompat.setImageTintList(ivEyebrow, ColorStateList.valueOf(getResources().getColor(R.color.white)));
                ImageViewCompat.setImageTintList(ivLens, ColorStateList.valueOf(getResources().getColor(R.color.white)));
                // The panel opens only now; while the ad was up selectedTab still named the
                // earlier tab, so showPanel hides that tab's panel here and records currentTab.
                showPanel(rvFilters, currentTab);
                ivShining.setImageResource(R.mipmap.shining);
                ivFilter.setImageResource(R.mipmap.filter1);
                ivLipstick.setImageResource(R.mipmap.lipstick);
                ivFoundation.setImageResource(R.mipmap.foundation);
                ivLens.setImageResource(R.mipmap.lens);
                ivEyebrow.setImageResource(R.mipmap.eyebrow);
                ivMascara.setImageResource(R.mipmap.mascara);
                ivEyeShadow.setImageResource(R.mipmap.eye_shadow);
            }
            if(currentTabKind == 2){
                ImageViewCompat.setImageTintList(ivFoundation, ColorStateList.valueOf(getResources().getColor(R.color.tabcolor)));
                ImageViewCompat.setImageTintList(ivFilter, ColorStateList.valueOf(getResources().getColor(R.color.white)));
                ImageViewCompat.setImageTintList(ivShining, ColorStateList.valueOf(getResources().getColor(R.color.white)));
                ImageViewCompat.setImageTintList(ivLipstick, ColorStateList.valueOf(getResources().getColor(R.color.white)));
                ImageViewCompat.setImageTintList(ivLens, ColorStateList.valueOf(getResources().getColor(R.color.white)));
                ImageViewCompat.setImageTintList(ivEyebrow, ColorStateList.valueOf(getResources().getColor(R.color.white)));
                ImageViewCompat.setImageTintList(ivMascara, ColorStateList.valueOf(getResources().getColor(R.color.white)));
                ImageViewCompat.setImageTintList(ivEyeShadow, ColorStateList.valueOf(getResources().getColor(R.color.white)));
                showPanel(rvBlush, currentTab);
                ivShining.setImageResource(R.mipmap.shining);
                ivFilter.setImageResource(R.mipmap.filter);
                ivLipstick.setImageResource(R.mipmap.lipstick);
                ivFoundation.setImageResource(R.mipmap.foundation1);
                ivLens.setImageResource(R.mipmap.lens);
                ivEyebrow.setImageResource(R.mipmap.eyebrow);
                ivMascara.setImageResource(R.mipmap.mascara);
                ivEyeShadow.setImageResource(R.mipmap.eye_shadow);
            }
            requestAd();

        }
    }

    /**
     * Declaration order must match the tabs' order in the layout, since positions are turned into
     * values by index and the eye tabs are removed by ordinal.
     */
    enum TabType {
        BEAUTYFI, FILTERS, LIPSTICK, BLUSHES, IRIS, BROWS, EYElASH, EYE_SHADOW
    }

    /**
     * 调节 seek 的进度监听
     */
    class SmoothSeekListener implements BubbleSeekBar.b {
        /**
         * The bar this listener was created for, compared by reference with the fragment's fields
         * to choose which pass to run.
         */
        private BubbleSeekBar seekBar;

        public SmoothSeekListener(BubbleSeekBar seekBar) {
            this.seekBar = seekBar;
        }

        /**
         * Of the three callbacks only b starts work: the smoothing bar reruns smoothing, which
         * chains makeup, and the five makeup bars run makeup only; either call is dropped while a
         * pass is running.
         */
        @Override
        public void b(int progress, float progressFloat) {
            if (seekBar == sbSmooth) {
                applySmoothing();
            } else {
                if (seekBar == sbLipstick || seekBar == sbBlush ||
                        seekBar == sbEyeBrow || seekBar == sbEyeLash || seekBar == sbEyeShadow) {
                    applyMakeup();
                }
            }
        }

        @Override
        public void a(int progress, float progressFloat) {

        }

        @Override
        public void c(int progress, float progressFloat) {

        }
    }

    /**
     * Builds the filter for the clicked position and sets it on the GPU view; the engine and the
     * pass pipeline are not involved.
     */
    class FilterItemListener implements FilterAdapter.OnFilterClickListener {
        @Override
        public void onFilterClick(FilterTools.FilterType f, int pos) {
            ivInstafilter.setFilter(FilterTools.createFilter(getActivity(), pos));
        }
    }

    /**
     * Stores the picked colour and requests a pass, then shows the strength bar only for a
     * non-zero colour. If applyMakeup drops the request because a pass is running, the colour
     * stays in the engine and the next pass uses it.
     */
    class LipstickColorListener implements OnItemSelectListener {
        @SuppressLint("WrongConstant")
        @Override
        public void onItemSelected(Object value) {
            final ColorItem item = (ColorItem) value;
            makeupEngine.lipstickColor = item.color;
            applyMakeup();
            if (makeupEngine.lipstickColor == 0) {
                sbLipstick.setVisibility(View.GONE);
            } else {
                sbLipstick.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Same pattern for blush: colour stored, pass requested, bar shown only for a non-zero colour.
     */
    class BlushColorListener implements OnItemSelectListener {
        @SuppressLint("WrongConstant")
        @Override
        public void onItemSelected(Object value) {
            final ColorItem item = (ColorItem) value;
            makeupEngine.blushColor = item.color;
            applyMakeup();
            if (makeupEngine.blushColor == 0) {
                sbBlush.setVisibility(View.GONE);
            } else {
                sbBlush.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Same pattern for brows; the black base colour set in onViewCreated is left unchanged.
     */
    class EyeBrowColorListener implements OnItemSelectListener {
        @SuppressLint("WrongConstant")
        @Override
        public void onItemSelected(Object value) {
            final ColorItem item = (ColorItem) value;
            makeupEngine.eyeBrowColor = item.color;
            applyMakeup();
            if (makeupEngine.eyeBrowColor == 0) {
                sbEyeBrow.setVisibility(View.GONE);
            } else {
                sbEyeBrow.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Same pattern for lashes; the black base colour set in onViewCreated is left unchanged.
     */
    class EyeLashColorListener implements OnItemSelectListener {
        @SuppressLint("WrongConstant")
        @Override
        public void onItemSelected(Object value) {
            final ColorItem item = (ColorItem) value;
            makeupEngine.eyeLashColor = item.color;
            applyMakeup();
            if (makeupEngine.eyeLashColor == 0) {
                sbEyeLash.setVisibility(View.GONE);
            } else {
                sbEyeLash.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Iris has no strength bar, so only the colour is stored and a pass requested.
     */
    class IrisColorListener implements OnItemSelectListener {
        @Override
        public void onItemSelected(Object value) {
            final ColorItem item = (ColorItem) value;
            makeupEngine.irisColor = item.color;
            applyMakeup();
        }
    }

    /**
     * Eye shadow takes both the colour list and the style from the picked item; its bar's
     * visibility is left to showPanel.
     */
    class EyeShadowColorListener implements OnItemSelectListener {
        @Override
        public void onItemSelected(Object value) {
            final ColorItem item = (ColorItem) value;
            makeupEngine.eyeShadowColors = item.colors;
            makeupEngine.eyeShadowStyle = item.style;
            applyMakeup();
        }
    }
}
