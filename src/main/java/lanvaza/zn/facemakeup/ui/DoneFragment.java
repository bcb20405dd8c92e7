/*
 * Shows the result after an image is saved: the image at url, the image at urlOld, a row of share
 * buttons, and buttons that go back, to MyCreation_Activity or to MainActivity. The two paths
 * arrive through the arguments built by createArguments and are read in onCreate. onCreateView
 * inflates frag_done, wires the navigation buttons, sets up the banner and interstitialAd and
 * binds the annotated fields with ButterKnife. onViewCreated then posts ImageLoader so images load
 * once the view is in place. Share taps reach onClick from DoneFragment_ViewBinding and pass
 * through the ClickGuard, whose callback picks the MediaHelper method by view id.
 */
package lanvaza.zn.facemakeup.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.AdView;

import unnamed.BaseActivity;
import unnamed.ClickGuard;
import unnamed.MediaHelper;
import unnamed.ResultCallback;
import unnamed.gcb;
import unnamed.lj;
import unnamed.ud;
import unnamed.uf;
import unnamed.uj;

import lanvaza.zn.facemakeup.MyCreation_Activity;
import lanvaza.zn.facemakeup.R;

public class DoneFragment extends Fragment {
    @BindView(R.id.bottomlayout)
    HorizontalScrollView bottomlayout;
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.imageViewOld)
    ImageView imageViewOld;
    uj interstitialAd;
    ImageView creationFab;
    private AdView adView;
    private ClickGuard guard;
    private MediaHelper shareHelper;
    ImageView savedImage;
    TextView title, subtitle;
    private String url, urlOld;

    /**
     * Runs on the UI thread through imageView.post, loading url into both savedImage and imageView
     * and urlOld into imageViewOld. It reads savedImage, set in onCreateView, and the two bound
     * image fields, so it must not run before onCreateView and ButterKnife.bind have both
     * finished.
     */
    class ImageLoader implements Runnable {
        public void run() {

            Log.println(Log.ASSERT, "url", DoneFragment.this.url);
            lj.a(DoneFragment.this.getActivity()).a(DoneFragment.this.url).a(DoneFragment.this.savedImage);
            lj.a(DoneFragment.this.getActivity()).a(DoneFragment.this.url).a(DoneFragment.this.imageView);
            if (TextUtils.isDigitsOnly(urlOld)) {
                lj.a(DoneFragment.this.getActivity()).a(urlOld).a(DoneFragment.this.imageViewOld);
            } else {
                lj.a(DoneFragment.this.getActivity()).a(urlOld).a(DoneFragment.this.imageViewOld);
            }

        }
    }

    /**
     * The keys must match the ones onCreate reads; a missing key leaves url or urlOld null.
     */
    public static Bundle createArguments(String url, String urlOld) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("url_old", urlOld);
        return bundle;
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments must be non-null, so the fragment has to be created with createArguments or
        // an equal bundle.
        this.url = getArguments().getString("url");
        this.urlOld = getArguments().getString("url_old");
        this.shareHelper = MediaHelper.getInstance();
        this.guard = ClickGuard.getInstance();
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((BaseActivity) getActivity()).setDoneState(true);
        ((BaseActivity) getActivity()).setEditState(false);
        View v = inflater.inflate(R.layout.frag_done, container, false);
        this.adView = v.findViewById(R.id.adView);
        this.adView.a(new uf.a().a());
        this.savedImage = v.findViewById(R.id.savelay);
        this.creationFab = v.findViewById(R.id.fabcreation);
        this.title = v.findViewById(R.id.textView);
        this.subtitle = v.findViewById(R.id.textView2);
        // The title shows the saved file's url string itself.
        this.title.setText(this.url);

        ImageView back = v.findViewById(R.id.fabBack);
        ImageView done = v.findViewById(R.id.fabDone);
        creationFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When interstitialAd.a() returns true, the navigation is deferred into the c()
                // callback of a ud listener registered just before b() is called; otherwise
                // MyCreation_Activity starts at once. Both paths open the same screen.
                if(interstitialAd.a()) {
                    interstitialAd.a(new ud() {
                        @Override
                        public void c() {
                            Intent intent = new Intent(getContext(), MyCreation_Activity.class);
                            startActivity(intent);
                        }
                    });
                    interstitialAd.b();
                }
                else
                {
                    Intent intent = new Intent(getContext(), MyCreation_Activity.class);
                    startActivity(intent);
                }
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                DoneFragment.this.getActivity().onBackPressed();
            }
        });
        done.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Same pattern as the creation button, with MainActivity as the target.
                if(interstitialAd.a()) {
                    interstitialAd.a(new ud() {
                        @Override
                        public void c() {
                            Intent intent = new Intent(getContext(), MainActivity.class);
                            startActivity(intent);
                        }
                    });
                    interstitialAd.b();
                }
                else
                {
                    Intent intent = new Intent(getContext(), MainActivity.class);
                    startActivity(intent);
                }
            }
        });
        // interstitialAd must be set before any tap, since both click listeners call it without a
        // null check; this runs inside onCreateView, before the view can receive taps.
        loadInterstitialAd();
        // ButterKnife.bind fills imageView, imageViewOld and bottomlayout and wires the share
        // buttons; onViewCreated, which reads those fields, runs only after this method returns.
        ButterKnife.bind(this, v);
        return v;
    }

    public void onPause() {
        if (this.adView != null) {
            this.adView.b();
        }
        super.onPause();
    }

    public void onResume() {
        super.onResume();
        if (this.adView != null) {
            this.adView.a();
        }
    }

    public void onDestroy() {
        if (this.adView != null) {
            this.adView.c();
        }
        super.onDestroy();
    }

    private void loadInterstitialAd() {
        interstitialAd = new uj(getContext());
        interstitialAd.a(getString(R.string.admob_inter_id));
        interstitialAd.a(new uf.a().a());
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        gcb.a(this.bottomlayout);
        this.imageView.post(new ImageLoader());
    }

    @OnClick
    protected void onClick(View view) {
        // A tap is dropped while guard.busy is true; otherwise handleShareClick hands the view to
        // the guard.
        if (!this.guard.busy) {
            handleShareClick(view);
        }
    }

    private void handleShareClick(View view) {
        this.guard.handleClick(view, new ResultCallback() {
            public void onResult(Object data) {
                // The switch reads the id of the tapped view passed into handleShareClick. The
                // generic share passes null where the app-specific shares pass bottomlayout, and
                // any other id does nothing.
                switch (view.getId()) {
                    case R.id.share:
                        DoneFragment.this.shareHelper.share(DoneFragment.this.getActivity(), DoneFragment.this.url, null);
                        return;
                    case R.id.shareFacebook:
                        DoneFragment.this.shareHelper.shareFacebook(DoneFragment.this.getActivity(), DoneFragment.this.url, DoneFragment.this.bottomlayout);
                        return;
                    case R.id.shareInsta:
                        DoneFragment.this.shareHelper.shareInstagram(DoneFragment.this.getActivity(), DoneFragment.this.url, DoneFragment.this.bottomlayout);
                        return;
                    case R.id.shareLine:
                        DoneFragment.this.shareHelper.shareLine(DoneFragment.this.getActivity(), DoneFragment.this.url, DoneFragment.this.bottomlayout);
                        return;
                    case R.id.shareMessage:
                        DoneFragment.this.shareHelper.shareMessage(DoneFragment.this.getActivity(), DoneFragment.this.url, DoneFragment.this.bottomlayout);
                        return;
                    case R.id.shareTwitter:
                        DoneFragment.this.shareHelper.shareTwitter(DoneFragment.this.getActivity(), DoneFragment.this.url, DoneFragment.this.bottomlayout);
                        return;
                    case R.id.shareWeChat:
                        DoneFragment.this.shareHelper.shareWeChat(DoneFragment.this.getActivity(), DoneFragment.this.url, DoneFragment.this.bottomlayout);
                        return;
                    case R.id.sharewhatsapp:
                        DoneFragment.this.shareHelper.shareWhatsApp(DoneFragment.this.getActivity(), DoneFragment.this.url, DoneFragment.this.bottomlayout);
                        return;
                    default:
                        return;
                }
            }
        });
    }
}
