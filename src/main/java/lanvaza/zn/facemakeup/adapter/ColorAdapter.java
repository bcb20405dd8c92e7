/*
 * Fills a RecyclerView with one row_color row per ColorItem, showing each item's thumbnail and
 * highlighting the row at selectedPosition. bindHolder stores the ColorItem and its position as
 * view tags on the row frame. A tap reads them back in ColorHolder.onClick, moves the selection
 * and hands the ColorItem to the ResultCallback. Taps are ignored while the loading indicator
 * passed to the constructor is visible.
 */
package lanvaza.zn.facemakeup.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.OnClick;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.wang.avi.AVLoadingIndicatorView;

import unnamed.ColorItem;
import unnamed.ResultCallback;
import unnamed.lj;

import lanvaza.zn.facemakeup.R;

public class ColorAdapter extends RecyclerView.Adapter {
    int[] colorResIds = new int[]{R.mipmap.none, R.drawable.th1, R.drawable.th2, R.drawable.th3, R.drawable.th4, R.drawable.th5, R.drawable.th6, R.drawable.th7, R.drawable.th8, R.drawable.th9, R.drawable.th10, R.drawable.th11, R.drawable.th12, R.drawable.th13, R.drawable.th14, R.drawable.th15, R.drawable.th16, R.drawable.th17, R.drawable.th18, R.drawable.th19, R.drawable.th20};
    private Context context;
    private ColorItem[] colors;
    private AVLoadingIndicatorView loadingView;
    private ResultCallback listener;
    boolean locked;
    private int selectedPosition;

    class ColorHolder extends RecyclerView.ViewHolder {
        View frame;
        ImageView colorImage;

        public ColorHolder(View v) {
            super(v);
            this.frame = v.findViewById(R.id.frame);
            this.colorImage = v.findViewById(R.id.ivColor);
        }

        @OnClick
        void onClick(View v) {
            // The keyed tag holds the position Integer and the plain tag holds the ColorItem, both
            // set in bindHolder; the selection moves before listener.onResult runs. Example: with
            // selectedPosition 2, a tap on row 5 sets it to 5 and every row rebinds, so row 5 gets
            // actionbar_bg and row 2 turns transparent, then the listener gets colors[5].
            int currentPos = (Integer) v.getTag(R.id.color);
            // ignore clicks while loading and on the item already selected
            if (ColorAdapter.this.loadingView.getVisibility() != View.VISIBLE && currentPos != ColorAdapter.this.selectedPosition) {
                ColorAdapter.this.setSelectedPosition(currentPos);
                ColorAdapter.this.listener.onResult(v.getTag());
            }
        }
    }

    public class ColorHolder_ViewBinding implements Unbinder {
        @Override
        public void unbind() {
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((ColorHolder) holder, position);
    }

    public ColorAdapter(Context context, AVLoadingIndicatorView loadingView, int selectedPosition, ColorItem[] colors, ResultCallback listener, boolean locked) {
        this.colors = colors;
        this.context = context;
        this.listener = listener;
        this.selectedPosition = selectedPosition;
        this.loadingView = loadingView;
        this.locked = locked;
    }

    public ColorHolder createHolder(ViewGroup parent, int viewTypeId) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        return new ColorHolder(LayoutInflater.from(this.context).inflate(R.layout.row_color, parent, false));
    }

    public void bindHolder(final ColorHolder holder, final int position) {
        if (this.selectedPosition == position) {
            holder.frame.setBackgroundResource(R.drawable.actionbar_bg);
        } else {
            holder.frame.setBackgroundResource(R.color.transparent);
        }
        // A thumbnailRes of 0 means the item has no thumbnail, so the none image is loaded in its
        // place.
        if(colors[position].thumbnailRes==0) {
            lj.b(this.context).a(R.mipmap.none).a(holder.colorImage);
        }
        else {
            lj.b(this.context).a(colors[position].thumbnailRes).a(holder.colorImage);
        }
        holder.frame.setTag(this.colors[position]);
        holder.frame.setTag(R.id.color, position);
        // The listener is set again on every bind because holders are recycled across positions;
        // DebouncingOnClickListener drops repeat taps that arrive too quickly.
        holder.frame.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                holder.onClick(v);
            }
        });
    }

    public void setSelectedPosition(int selectedPosition) {
        // notifyDataSetChanged rebinds every row, which clears the old highlight as well as
        // drawing the new one.
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null colors array counts as an empty list.
        return colors == null ? 0 : colors.length;
    }
}
