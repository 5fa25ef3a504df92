/*
 * Adapter for a paged list that adds one loading footer row after the data while a load is in
 * progress. Subclasses create and bind the data rows; the view type at a position decides whether
 * it is data or footer. setLoading changes the loading flag and posts the footer's insertion or
 * removal to a Handler on the thread that built the adapter. The list is held by reference:
 * setDataSet replaces it and clearDataSet empties it in place.
 */
package com.calnovo.baseapplication.common.presentation.common.view.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.audiencemedia.app483.R;
import com.calnovo.baseapplication.common.presentation.common.view.LoadingViewHolder;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class LoadMoreAdapter<T, H extends RecyclerView.ViewHolder>
        extends AnimationClearingAdapter<RecyclerView.ViewHolder> {

    /**
     * Any view type other than LOADING_ITEM is sent to onCreateDataViewHolder, so subclasses may
     * use their own data types.
     */
    protected static final int DATA_ITEM = 1000;
    protected static final int LOADING_ITEM = 1001;

    private Context context;
    private List<T> data;
    private AtomicBoolean isLoading = new AtomicBoolean();
    /**
     * Handler() binds to the constructing thread's Looper, so the adapter must be built on a
     * thread that has one.
     */
    private final Handler handler = new Handler();

    public LoadMoreAdapter(Context context, List<T> issues) {
        this.context = context;
        data = issues;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return viewType != LOADING_ITEM
                ? onCreateDataViewHolder(viewGroup, viewType)
                : new LoadingViewHolder(LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.loading_recycler_item, viewGroup, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) != LOADING_ITEM) {
            // The cast is unchecked: onCreateDataViewHolder must return holders of type H.
            onBindDataViewHolder((H) holder, position);
        } else {
            bindLoadingView((LoadingViewHolder) holder);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // A null list makes every position a data position.
        if (data == null) return DATA_ITEM;
        // Positions past the data belong to the loading footer
        return position >= data.size() ? LOADING_ITEM : DATA_ITEM;
    }

    @Override
    public int getItemCount() {
        // Without data there are no rows, footer included; with 10 items while loading the count
        // is 11 and position 10 is the footer.
        if (data == null || data.isEmpty()) return 0;
        return data.size() + (isLoading.get() ? 1 : 0);
    }

    public boolean isLoadingFooter(int position) {
        return getItemViewType(position) == LOADING_ITEM;
    }

    public abstract H onCreateDataViewHolder(ViewGroup viewGroup, int viewType);

    public abstract void onBindDataViewHolder(H holder, int position);

    @Override
    protected Context getContext() {
        return context;
    }

    private void bindLoadingView(LoadingViewHolder holder) {
        if (isLoading.get()) {
            holder.itemView.setVisibility(data.isEmpty() ? View.GONE : View.VISIBLE);
        } else {
            // A footer bound after loading has stopped is hidden rather than removed.
            holder.itemView.setVisibility(View.GONE);
        }
    }

    public void setLoading(boolean loading) {
        boolean old = this.isLoading.get();
        // The swap only happens when the flag holds the opposite value, so setting the same state
        // twice posts no notification.
        this.isLoading.compareAndSet(!loading, loading);
        if (this.isLoading.get() != old) {
            // Posted to the handler so the change is not notified in the middle of a layout pass.
            // The footer sits right after the data and exists only with data (see getItemCount),
            // so it is inserted or removed there, as the data stands when the post runs.
            handler.post(() -> {
                if (data.isEmpty()) return;
                if (loading) notifyItemInserted(data.size()); else notifyItemRemoved(data.size());
            });
        }
    }

    public T getItem(int position) {
        return data.get(position);
    }

    public boolean isLoading() {
        return isLoading.get();
    }

    /**
     * Matching uses equals; an item not in the list gives -1.
     */
    public int getIndexOf(T issue) {
        if (data.contains(issue)) {
            return data.indexOf(issue);
        }
        return -1;
    }

    /**
     * A null list is allowed and shows no rows, but getItem and getIndexOf then throw.
     */
    public void setDataSet(List<T> issue) {
        this.data = issue;
        notifyDataSetChanged();
    }

    public void clearDataSet() {
        // The list is emptied itself, so the caller's list passed to the constructor or setDataSet
        // is emptied too.
        data.clear();
        notifyDataSetChanged();
    }
}
