/*
 * Base RecyclerView adapter holding a context, a data list and an item click listener; it reports
 * the single view type LIST_ITEM for every position and a count equal to the list size, leaving
 * holder creation and binding to subclasses.
 */
package app.storefront.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.purchase.model.Issue2;
import com.calnovo.baseapplication.common.presentation.common.view.adapter.AnimationClearingAdapter;

import java.util.List;

public abstract class ItemListAdapter<T> extends AnimationClearingAdapter<RecyclerView.ViewHolder> {

    protected static final int LIST_ITEM = 0;
    private Context context;
    /**
     * Held by reference, so changes to the caller's list show up here once the adapter is
     * notified.
     */
    protected List<T> dataSet;
    protected OnItemClickListener onClickItemListener;

    public ItemListAdapter(Context context, List<T> dataSet,
                           OnItemClickListener onClickItemListener) {
        this.context = context;
        this.onClickItemListener = onClickItemListener;
        this.dataSet = dataSet;
    }

    @Override
    protected Context getContext() {
        return context;
    }

    @Override
    public int getItemCount() {
        return dataSet.size();
    }

    @Override
    public int getItemViewType(int position) {
        return LIST_ITEM;
    }

    /**
     * The callback is typed to Issue2 whatever T is.
     */
    public interface OnItemClickListener {
        void onClick(View view, Issue2 issue, int position);
    }
}
