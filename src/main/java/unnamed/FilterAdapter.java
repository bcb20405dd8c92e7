/*
 * Binds one row per entry of the given filter list, showing the constant's name, and forwards taps
 * to the listener. The loading indicator it is given acts as a lock: no tap is reported while that
 * indicator is visible.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wang.avi.AVLoadingIndicatorView;

import java.util.List;

import lanvaza.zn.facemakeup.R;

/**
 * Lists the photo filters by name. A click, while the loading indicator is hidden, reports the
 * filter and its position.
 */
public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.FilterHolder> {
    private final Context context;
    private final AVLoadingIndicatorView loadingView;
    private final List<FilterTools.FilterType> filters;
    private final OnFilterClickListener listener;

    /**
     * Receives the tapped filter together with its index in the adapter's list.
     */
    public interface OnFilterClickListener {
        void onFilterClick(FilterTools.FilterType type, int position);
    }

    static class FilterHolder extends RecyclerView.ViewHolder {
        final TextView name;

        FilterHolder(View v) {
            super(v);
            name = v.findViewById(R.id.filter_name);
        }
    }

    public FilterAdapter(Context context, AVLoadingIndicatorView loadingView, List<FilterTools.FilterType> filters,
                         OnFilterClickListener listener) {
        this.context = context;
        this.loadingView = loadingView;
        this.filters = filters;
        this.listener = listener;
    }

    @Override
    public FilterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FilterHolder(LayoutInflater.from(context).inflate(R.layout.row_filter, parent, false));
    }

    @Override
    public void onBindViewHolder(final FilterHolder holder, int position) {
        // Shows the enum constant's name as written, such as SEPIA.
        holder.name.setText(filters.get(position).name());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Read at tap time, so the index follows the row's current place and not the place
                // it was bound at.
                int current = holder.getAdapterPosition();
                // Taps made while the indicator is visible are dropped, not queued.
                if (loadingView.getVisibility() != View.VISIBLE) {
                    listener.onFilterClick(filters.get(current), current);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return filters.size();
    }
}
