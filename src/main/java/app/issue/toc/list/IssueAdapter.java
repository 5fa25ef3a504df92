/*
 * Shows issues in a RecyclerView, building on LoadMoreAdapter for the paging rows. Each data row
 * inflates the issue item layout, loads the cover through Glide and sets the publication and issue
 * names. Clicks are forwarded to the listener with the cover view, the item, the list identifier
 * and the bound position.
 */
package app.issue.toc.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.util.StringUtils;
import app.rx.UiUtils;
import app.purchase.model.Issue2;

import com.audiencemedia.app483.R;
import com.calnovo.baseapplication.common.presentation.common.view.adapter.LoadMoreAdapter;
import com.calnovo.baseapplication.common.presentation.storefront.view.adapter.holder.IssueViewHolder;

import java.util.List;

public class IssueAdapter
    extends LoadMoreAdapter<Issue2, IssueViewHolder> {
  private IssueClickListener mListener;
  private String issueListIdentifier;

  public IssueAdapter(Context context, List<Issue2> items,
      IssueClickListener mListener, String identifier) {
    super(context, items);
    this.mListener = mListener;
    this.issueListIdentifier = identifier;
  }

  @Override public void onBindDataViewHolder(IssueViewHolder holder, int position) {
    final Issue2 item = getItem(position);
    // Null or empty cover URLs become an empty string before the image load.
    String image = (StringUtils.isEmptyOrNull(item.getCoverImage())) ? "" : item.getCoverImage();
    UiUtils.glideLoadScaledImage(getContext(), holder.ivCover, image);
    holder.tvTitle.setText(item.getPublicationName());
    holder.tvSubTitle.setText(item.getName());
    holder.itemView.setOnClickListener(v -> {
      // The listener is checked at click time, so with a null listener rows do nothing on click.
      if (mListener != null) {
        mListener.onClickIssueItem(holder.ivCover, item, issueListIdentifier, position);
      }
    });
  }

  @Override
  public IssueViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.issue_recycler_item, parent, false);
    return new IssueViewHolder(view);
  }

  /**
   * The identifier passed back is the one given to the constructor, so one handler can tell
   * several lists apart.
   */
  public interface IssueClickListener {
    void onClickIssueItem(View coverView, Issue2 item,
        String issueListIdentifier, int listPosition);
  }
}
