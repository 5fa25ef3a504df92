/*
 * RecyclerView adapter that shows Issue2 items as rows with a cover, publication name and issue
 * name, and relies on ItemListAdapter for the list, context and click listener. Only the LIST_ITEM
 * view type gets a holder and a binding; binding loads the cover through UiUtils, fills both text
 * views and wires a row click that reports the cover view, the issue and its position.
 */
package app.storefront.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.util.StringUtils;
import app.purchase.model.Issue2;
import app.rx.UiUtils;

import com.audiencemedia.app483.R;
import com.calnovo.baseapplication.common.presentation.storefront.view.adapter.holder.IssueViewHolder;

import java.util.List;

public class IssueAdapter extends ItemListAdapter<Issue2> {

    public IssueAdapter(Context context, List<Issue2> dataSet,
                        OnItemClickListener onClickItemListener) {
        super(context, dataSet, onClickItemListener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == LIST_ITEM) {
            View rowView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.issue_recycler_item, parent, false);

            return new IssueViewHolder(rowView);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The cast below relies on onCreateViewHolder having built an IssueViewHolder for this
        // view type.
        if (getItemViewType(position) == LIST_ITEM) {
            Issue2 issue =  dataSet.get(position);
            bindIssueViewHolder((IssueViewHolder) holder, issue, position);
        }
    }

    private void bindIssueViewHolder(IssueViewHolder holder, Issue2 issue, int position) {
        UiUtils.glideLoadScaledImage(getContext(), holder.ivCover,
                !StringUtils.isEmptyOrNull(issue.getCoverImage()) ? issue.getCoverImage() : "");
        holder.tvTitle.setText(issue.getPublicationName());
        holder.tvSubTitle.setText(issue.getName() );
        // The position is captured at bind time, and the listener is checked when the click
        // happens, so a null listener just ignores clicks.
        holder.itemView.setOnClickListener(v -> {
            if(onClickItemListener != null) {
                onClickItemListener.onClick(holder.ivCover, issue, position);
            }
        });
    }
}
