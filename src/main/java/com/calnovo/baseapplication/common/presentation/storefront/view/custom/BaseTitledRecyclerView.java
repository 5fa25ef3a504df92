/*
 * Base for a titled horizontal list: a header label, a view-all link and a RecyclerView inflated
 * from one layout. Every constructor calls init, which inflates and binds the layout, configures
 * the RecyclerView and then asks the subclass for an adapter through initAdapter. The view-all
 * click reports the stored list code, title, type and listViewTypeId to the registered listener.
 */
package com.calnovo.baseapplication.common.presentation.storefront.view.custom;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.issue.model.BaseDto;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.audiencemedia.app483.R;
import com.calnovo.baseapplication.common.presentation.common.view.SpacingItemDecoration;

public abstract class BaseTitledRecyclerView extends LinearLayout {
  /**
   * Values for listViewTypeId, set by subclasses so the view-all listener knows which kind of list
   * was clicked.
   */
  public static final int ISSUES_LIST = 0;
  public static final int STORIES_LIST = 1;
  public static final int PUBLICATION_LIST = 2;

  @BindView(R.id.tv_title) TextView tvTitle;
  @BindView(R.id.tv_view_all) TextView tvViewAll;
  @BindView(R.id.recycler_view) RecyclerView mRecyclerView;

  protected String listCode;
  protected String title;
  protected String type;
  protected int listViewTypeId;
  protected OnViewAllClickedListener viewAllClickedListener;

  public BaseTitledRecyclerView(final Context context) {
    super(context);
    init(context);
  }

  public BaseTitledRecyclerView(final Context context, final AttributeSet attrs) {
    super(context, attrs);

    init(context);
  }

  public BaseTitledRecyclerView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    init(context);
  }

  @TargetApi(21)
  public BaseTitledRecyclerView(final Context context, final AttributeSet attrs, final int defStyleAttr, final int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);

    init(context);
  }

  private void initRecycler() {
    SpacingItemDecoration spacingDecoration =
        new SpacingItemDecoration(getContext(), R.dimen.horizontal_item_margin);
    LinearLayoutManager layoutManager
        = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
    mRecyclerView.setLayoutManager(layoutManager);
    mRecyclerView.addItemDecoration(spacingDecoration);
    // Nested scrolling is off so this horizontal list stays out of a scrolling parent's nested
    // scroll.
    mRecyclerView.setNestedScrollingEnabled(false);

    initAdapter();
  }

  /**
   * Runs from the base constructor before subclass field initializers, so a subclass field
   * initialized in its declaration would overwrite what this assigns.
   */
  abstract void initAdapter();

  protected void init(Context context) {
    LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    // Without an inflater nothing is inflated or bound, leaving the view fields and the adapter
    // null.
    if (inflater != null) {
      View view = inflater.inflate(R.layout.titled_recycler_view, this, true);

      // Inflating with attachToRoot true returns this view, so the bind fills this object's
      // fields; initRecycler must follow because it uses mRecyclerView.
      ButterKnife.bind(view);
      initRecycler();
    }
  }

  @OnClick(R.id.tv_view_all)
  public void onTvViewAllClicked() {
    if (viewAllClickedListener != null) {
      viewAllClickedListener.onViewAllClicked(listCode, title, type, listViewTypeId);
    }
  }

  public void setListCode(String listCode) {
    this.listCode = listCode;
  }

  public void setOnViewAllClickedListener(OnViewAllClickedListener listener) {
    this.viewAllClickedListener = listener;
  }

  public void setTitle(String title) {
    this.title = title;
    this.tvTitle.setText(title);
  }

  public void setType(String type) {
    this.type = type;
  }

  /**
   * Changes only code and type; the title and header text change through setTitle.
   */
  public void updateDataset(BaseDto data) {
    this.listCode = data.getCode();
    this.type = data.getType();
  }

  public interface OnViewAllClickedListener {
    void onViewAllClicked(String listCode, String title, String type, int listViewTypeId);
  }
}
