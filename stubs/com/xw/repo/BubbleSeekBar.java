// Stand-in for the BubbleSeekBar library: a seek bar with an int progress and a float maximum.
// Its listener gets a(...) while the progress moves, b(...) when the user lets go, then c(...).
package com.xw.repo;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.SeekBar;

public class BubbleSeekBar extends FrameLayout {
    private final SeekBar seekBar;
    private b listener;

    public interface b {
        void a(int progress, float progressFloat);

        void b(int progress, float progressFloat);

        void c(int progress, float progressFloat);
    }

    public BubbleSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        seekBar = new SeekBar(context);
        // The maximum is fixed at 100 and the attrs only reach FrameLayout, unlike the
        // BubbleSeekBar library, which reads its min and max from layout attributes.
        seekBar.setMax(100);
        addView(seekBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                if (listener != null) {
                    listener.a(progress, progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                if (listener != null) {
                    listener.b(bar.getProgress(), bar.getProgress());
                    listener.c(bar.getProgress(), bar.getProgress());
                }
            }
        });
    }

    public int getProgress() {
        return seekBar.getProgress();
    }

    public float getMax() {
        return seekBar.getMax();
    }

    public void setProgress(float progress) {
        seekBar.setProgress((int) progress);
    }

    public void setOnProgressChangedListener(b listener) {
        this.listener = listener;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        seekBar.setEnabled(enabled);
    }
}
