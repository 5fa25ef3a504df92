/*
 * Shows a list of categories as rows, each with an image and a title, and reports row taps to an
 * optional listener. The list starts empty and is replaced as a whole through setDataSet, which
 * asks for a full rebind. onCreateViewHolder inflates one row layout per holder. onBindViewHolder
 * reads the current list at the bound position, loads the image through a scaled image loader and
 * sets the title.
 */
package app.category.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.issue.model.Category;
import app.rx.UiUtils;
import app.util.StringUtils;

import com.audiencemedia.app483.R;
import com.calnovo.baseapplication.common.presentation.category.view.adapter.holder.CategoryViewHolder;
import com.calnovo.baseapplication.common.presentation.common.view.ItemClickListener;
import com.calnovo.baseapplication.common.presentation.common.view.adapter.AnimationClearingAdapter;

import java.util.ArrayList;
import java.util.List;

public class CategoryAdapter extends AnimationClearingAdapter<CategoryViewHolder> {
    private Context context;
    private List<Category> dataSet;
    private ItemClickListener<Category> mOnItemClickedListener;

    public CategoryAdapter(Context context, ItemClickListener<Category> onItemClickedListener) {
        this.context = context;
        this.dataSet = new ArrayList<>();
        this.mOnItemClickedListener = onItemClickedListener;
    }

    @Override
    protected Context getContext() {
        return context;
    }

    @Override
    public int getItemCount() {
        return dataSet.size();
    }

    /**
     * The list is kept as passed, not copied, so later changes made by the caller are visible
     * here; notifyDataSetChanged makes every visible row rebind from it.
     */
    public void setDataSet(List<Category> dataSet) {
        this.dataSet = dataSet;
        notifyDataSetChanged();
    }

    public void setOnItemClickedListener(ItemClickListener<Category> onItemClickedListener) {
        mOnItemClickedListener = onItemClickedListener;
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, int position) {
        Category category = dataSet.get(position);

        // The handler captures the position as it was at bind time. The listener field is read on
        // each click, so a later setOnItemClickedListener also takes effect for rows that are
        // already bound.
        holder.itemView.setOnClickListener(view -> {
            if (mOnItemClickedListener != null) {
                mOnItemClickedListener.onItemClicked(holder.tvCategoryTitle, position, category);
            }
        });

        String thumbnail = category.getImage();

        // A null or empty image value is turned into an empty string, so the loader is never
        // handed null.
        UiUtils.glideLoadScaledImage(
                context,
                holder.ivCategoryImage,
                !StringUtils.isEmptyOrNull(thumbnail) ? thumbnail : "");

        holder.tvCategoryTitle.setText(category.getName());
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.category_recycler_item, parent, false);

        return new CategoryViewHolder(view);
    }
}
