/*
 * Shows one saved image full screen and lets the user go back, delete it or share it. onCreate
 * reads the "filepath" string array and the "position" int from the launching intent and decodes
 * filePaths[position] into fullImageView. The three button listeners close over those same two
 * final values, so every action targets the image on screen. The banner view is handled in
 * onCreate and in the pause, resume and destroy callbacks, and loadInterstitialAd runs once from
 * onCreate.
 */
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

public class ViewImage extends Activity {
    AdView adView;
    ImageView fullImageView;
    uj interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_image);
        ImageView deleteButton = findViewById(R.id.delete);
        ImageView shareButton = findViewById(R.id.share);
        ImageView backButton = findViewById(R.id.back);
        ((TextView) findViewById(R.id.txt_view)).setTypeface(Typeface.createFromAsset(getAssets(), "HELVETICA BOLD.TTF"));
        Intent intent = getIntent();
        this.adView = findViewById(R.id.adView);
        this.adView.a(new uf.a().a());
        loadInterstitialAd();
        // The intent must carry extras holding "position" and "filepath", and position must index
        // the array; otherwise the extras read, the array read or the index throws before anything
        // is shown.
        final int position = intent.getExtras().getInt("position");
        final String[] filePaths = intent.getStringArrayExtra("filepath");
        this.fullImageView = findViewById(R.id.full_image_view);
        Bitmap bitmap = BitmapFactory.decodeFile(filePaths[position]);
        this.fullImageView.setImageBitmap(bitmap);
        // The bitmap is logged as text, which reads "null" when decodeFile could not read the file.
        Log.println(Log.ASSERT, "bmp", bitmap + "");
        backButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                ViewImage.this.onBackPressed();
            }
        });
        deleteButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Deletion runs only when the file exists. Either way a new MyCreation_Activity is
                // started and this activity is finished, so the user leaves this screen even when
                // delete returns false.
                File file = new File(filePaths[position]);
                if (file.exists()) {
                    if (file.delete()) {
                        System.out.println("file Deleted :" + filePaths[position]);
                    } else {
                        System.out.println("file not Deleted :" + filePaths[position]);
                    }
                }
                ViewImage.this.startActivity(new Intent(ViewImage.this, MyCreation_Activity.class));
                ViewImage.this.finish();
            }
        });
        shareButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The path is sent as a file URI stream with a generic image type, and
                // createChooser lets the user pick the receiving app.
                Intent i = new Intent(Intent.ACTION_SEND);
                i.setType("image/*");
                i.putExtra(Intent.EXTRA_STREAM, Uri.parse("file:///" + filePaths[position]));
                ViewImage.this.startActivity(Intent.createChooser(i, "Share Image via"));
            }
        });
    }

    private void loadInterstitialAd() {
        this.interstitialAd = new uj(this);
        this.interstitialAd.a(getString(R.string.admob_inter_id));
        this.interstitialAd.a(new uf.a().a());
    }

    public void onPause() {
        // Each ad callback checks adView for null because findViewById may return null.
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
