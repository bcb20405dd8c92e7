package lanvaza.zn.facemakeup;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import java.io.File;

import unnamed.uf;
import unnamed.uj;

/**
 * Full-screen viewer for one saved image, picked from the "filepath" array by the "position"
 * extra. It offers back, delete and share.
 */
public class ViewImage extends Activity {
    AdView adView;
    ImageView fullImageView;
    uj interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ImageView backButton;
        ImageView deleteButton;
        ImageView shareButton;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_image);
        deleteButton = (ImageView) findViewById(R.id.delete);
        shareButton = (ImageView) findViewById(R.id.share);
        backButton = (ImageView) findViewById(R.id.back);
        ((TextView) findViewById(R.id.txt_view)).setTypeface(Typeface.createFromAsset(getAssets(), "HELVETICA BOLD.TTF"));
        Intent iin = getIntent();
        this.adView = (AdView) findViewById(R.id.adView);
        this.adView.a(new uf.a().a());
        loadInterstitialAd();
        // The launching intent must carry both extras, and position must index into filePaths.
        Bundle b = iin.getExtras();
        final int position = b.getInt("position");
        final String[] filePaths = iin.getStringArrayExtra("filepath");
        this.fullImageView = (ImageView) findViewById(R.id.full_image_view);
        Bitmap bitmap = BitmapFactory.decodeFile(filePaths[position]);
        this.fullImageView.setImageBitmap(bitmap);
        // Priority 7 is Log.ASSERT. The bitmap is logged as text, which reads "null" when
        // decodeFile could not read the file.
        Log.println(7, "bmp", bitmap + "");
        backButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                ViewImage.this.onBackPressed();
            }
        });
        final int deletePosition = position;
        final String[] deletePaths = filePaths;
        deleteButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                File file = new File(deletePaths[deletePosition]);
                if (file.exists()) {
                    if (file.delete()) {
                        System.out.println("file Deleted :" + deletePaths[deletePosition]);
                    } else {
                        System.out.println("file not Deleted :" + deletePaths[deletePosition]);
                    }
                }
                // Opens MyCreation_Activity and finishes whether the file was missing, deleted or
                // not deleted, so the viewer never stays on that image.
                ViewImage.this.startActivity(new Intent(ViewImage.this, MyCreation_Activity.class));
                ViewImage.this.finish();
            }
        });
        final int sharePosition = position;
        final String[] sharePaths = filePaths;
        shareButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent i = new Intent("android.intent.action.SEND");
                i.setType("image/*");
                i.putExtra("android.intent.extra.STREAM", Uri.parse("file:///" + sharePaths[sharePosition]));
                ViewImage.this.startActivity(Intent.createChooser(i, "Share Image via"));
            }
        });
    }

    private void loadInterstitialAd() {
        this.interstitialAd = new uj(this);
        this.interstitialAd.a(getString(R.string.admob_inter_id));
        this.interstitialAd.a(new uf.a().a());
    }

    /**
     * The ad view is handled before super.onPause here, and after super.onResume in onResume, so
     * the two mirror each other.
     */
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
}
