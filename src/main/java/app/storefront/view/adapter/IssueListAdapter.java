/*
 * Shows issues as rows with a cover, a publication name and an issue name, and reports each tap to
 * a listener. Along with the tap it passes the cover view, the row position and the adapter's list
 * code, type and title. Those three strings and the listener can be replaced after construction
 * through setters. The click lambda reads the fields when the tap happens, so a later setter also
 * affects rows that are already bound. getContext returns the constructor's context for the
 * AnimationClearingAdapter base.
 */
package app.storefront.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.purchase.model.Issue2;
import app.rx.UiUtils;
import app.util.StringUtils;

import com.audiencemedia.app483.R;
import com.calnovo.baseapplication.common.presentation.common.view.adapter.AnimationClearingAdapter;
import com.calnovo.baseapplication.common.presentation.storefront.view.adapter.holder.IssueViewHolder;

import java.util.List;

public class IssueListAdapter extends AnimationClearingAdapter<IssueViewHolder> {

    /**
     * Package-private; passed unchanged to the click listener.
     */
    String listCode;
    private List<Issue2> mDataset;
    private OnClickIssueItemListener mOnClickIssueItemListener;
    private Context mContext;
    private String type;
    private String title;

    public IssueListAdapter(
            Context context,
            List<Issue2> issues,
            OnClickIssueItemListener onClickIssueItemListener,
            String listCode,
            String type,
            String title
    ) {

        mContext = context;
        mDataset = issues;
        mOnClickIssueItemListener = onClickIssueItemListener;
        this.listCode = listCode;
        this.type = type;
        this.title = title;
    }

    public void setListCode(String listCode) {

        this.listCode = listCode;
    }

    public void setOnClickIssueItemListener(OnClickIssueItemListener onClickIssueItemListener) {

        this.mOnClickIssueItemListener = onClickIssueItemListener;
    }

    public void setTitle(String title) {

        this.title = title;
    }

    public void setType(String type) {

        this.type = type;
    }

    @Override
    protected Context getContext() {

        return mContext;
    }

    @Override
    public int getItemCount() {

        return mDataset.size();
    }

    @Override
    public void onBindViewHolder(IssueViewHolder holder, int position) {

        Issue2 issue = mDataset.get(position);

        // position is the value captured when this row was last bound, and that value is what the
        // listener receives. The listener field is read at tap time and may be null, in which case
        // taps do nothing.
        holder.itemView.setOnClickListener(view -> {

            if (mOnClickIssueItemListener != null) {

                // holder.ivCover is passed as the view argument.
                mOnClickIssueItemListener.onClickIssueItem(
                        holder.ivCover,
                        issue,
                        listCode,
                        position,
                        type,
                        title
                );
            }
        });

        // A null or empty cover URL is replaced with "" before loading, so
        // UiUtils.glideLoadScaledImage never receives null from here.
        UiUtils.glideLoadScaledImage(mContext, holder.ivCover,
                !StringUtils.isEmptyOrNull(issue.getCoverImage()) ?
                        issue.getCoverImage() : "");

        holder.tvTitle.setText(issue.getPublicationName());
        holder.tvSubTitle.setText(issue.getName());
    }

    @Override
    public IssueViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new IssueViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout
                .issue_recycler_item, parent, false));
    }

    /**
     * Receives the tapped cover view, the issue, and the list code, row position, type and title
     * held by the adapter at tap time.
     */
    public interface OnClickIssueItemListener {

        void onClickIssueItem(View view, Issue2 issue, String listCode, int position, String type, String title);
    }
}
