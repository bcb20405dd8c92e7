/*
 * Home screen with two entry points: the my-creation view opens MyCreation_Activity and btnEdit
 * asks MainActivity to start EDIT mode. Both check interstitialAd.a() first. When it returns true
 * they call b() and leave the navigation to HomeAdListener.c(), which reads pendingAction to know
 * which button was tapped and then calls loadAd again. btnEdit taps pass through the ClickGuard,
 * whose busy flag is cleared on every resume.
 */
package lanvaza.zn.facemakeup.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.AdView;

import unnamed.AppConfig;
import unnamed.ClickGuard;
import unnamed.ResultCallback;
import unnamed.ud;
import unnamed.uf;
import unnamed.uj;

import lanvaza.zn.facemakeup.MyCreation_Activity;
import lanvaza.zn.facemakeup.R;

public class HomeFrag extends Fragment {
    @BindView(R.id.btnEdit)
    View btnEdit;
    private ClickGuard guard;
    private uj interstitialAd;
    ImageView myCreationView;
    /**
     * 0 means open MyCreation_Activity and 1 means start EDIT mode; each click handler sets it
     * before b() so c() can act on it.
     */
    int pendingAction;

    class HomeAdListener extends ud {
        @SuppressLint({"WrongConstant"})
        public void c() {
            // Any other value runs neither branch, though loadAd still runs.
            if (pendingAction == 0) {
                Intent intent = new Intent(HomeFrag.this.getContext(), MyCreation_Activity.class);
                HomeFrag.this.startActivity(intent);
            }
            if (pendingAction == 1)
            {
                ((MainActivity)HomeFrag.this.getActivity()).startMode("EDIT");
            }
            HomeFrag.this.loadAd();
        }

        public void a() {
        }
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.guard = ClickGuard.getInstance();
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.frag_home, container, false);
        this.interstitialAd = new uj(getContext());
        // The id, listener and first load are set only when AppConfig.adsEnabled is true; the
        // object is created either way because both click handlers call it.
        if (AppConfig.adsEnabled) {
            this.interstitialAd.a(getString(R.string.admob_inter_id));
            this.interstitialAd.a(new HomeAdListener());
            loadAd();
        }
        ButterKnife.bind(this, v);
        ((AdView) v.findViewById(R.id.adView)).a(new uf.a().a());

        myCreationView=v.findViewById(R.id.my_creation);
        myCreationView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pendingAction=0;
                if(interstitialAd.a())
                {
                    interstitialAd.b();
                }
                else {
                    Intent intent=new Intent(getContext(),MyCreation_Activity.class);
                    startActivity(intent);
                }
            }
        });

        return v;
    }

    public void onResume() {
        super.onResume();
        // guard.busy is cleared here so that btnEdit taps are accepted again after the user
        // returns to this screen.
        this.guard.busy = false;
    }

    @OnClick
    void onClick(View view) {
        if (!this.guard.busy) {
            handleEditClick(view);
        }
    }

    private void handleEditClick(View view) {
        this.guard.handleClick(view, new ResultCallback() {
            public void onResult(Object data) {
                if (view.getId() == R.id.btnEdit) {

                    pendingAction=1;
                    if(interstitialAd.a())
                    {
                        interstitialAd.b();
                    }
                    else {
                        ((MainActivity) HomeFrag.this.getActivity()).startMode("EDIT");
                    }
                }
            }
        });
    }

    private void loadAd() {
        this.interstitialAd.a(new uf.a().b("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID").a());
    }
}
