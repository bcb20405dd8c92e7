// Stand-in for the ad SDK's banner view. The ad service is not rebuilt: no request fills, so the
// banner stays empty.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import unnamed.uf;

public class AdView extends FrameLayout {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void a(uf request) {
    }

    public void a() {
    }

    public void b() {
    }

    public void c() {
    }
}
