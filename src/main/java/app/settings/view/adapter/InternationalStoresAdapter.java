/*
 * Binds a list of Catalog entries into rows with a name, a country icon and a radio button, and
 * tracks which cydenex id is current. On each bind the radio button is checked by comparing the
 * row's id with mCurrentCydenexId, and a checked-change listener sets the name's colour. A row
 * click stores the new current id and hands the Catalog to the OnCydenexClickListener.
 * setCurrentCydenexId lets the owner set the id from outside.
 */
package app.settings.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.issue.model.Catalog;
import app.util.StringUtils;
import app.rx.UiUtils;

import com.audiencemedia.app483.R;
import com.calnovo.baseapplication.common.presentation.settings.view.adapter.holder.InternationalStoresViewHolder;

import java.util.List;

/**
 * Lists catalogs as selectable newsstands; the one whose id equals mCurrentCydenexId is shown
 * checked.
 */
public class InternationalStoresAdapter extends RecyclerView.Adapter<InternationalStoresViewHolder> {

    private List<Catalog> mDataset;
    private Context mContext;
    /**
     * Id of the catalog shown as checked; it is compared with Catalog.getCydenexId() on every bind
     * and every click.
     */
    private int mCurrentCydenexId;

    private OnCydenexClickListener mListener;

    public InternationalStoresAdapter(Context context,
                                      List<Catalog> catalogList,
                                      int currentCydenexId,
                                      OnCydenexClickListener listener) {

        mDataset = catalogList;
        mContext = context;
        mCurrentCydenexId = currentCydenexId;
        mListener = listener;
    }

    @Override
    public InternationalStoresViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new InternationalStoresViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout
                .international_stores_recycler_item, parent, false));
    }

    @Override
    public void onBindViewHolder(InternationalStoresViewHolder holder, int position) {

        Catalog cydenex = mDataset.get(position);

        holder.tvCydenexCountryName.setText(!StringUtils.isEmptyOrNull(cydenex.getName())
                ? cydenex.getName()
                : "");

        String countryCode = getCountryCodeFromLocale(cydenex);
        holder.ivCountryIcon.setImageResource(UiUtils.getCountryImageResource(mContext, countryCode));

        // The listener is attached before setChecked below, so a state change made during bind
        // also recolours the name: the accent colour when checked, the secondary text colour
        // otherwise.
        holder.radioButton.setOnCheckedChangeListener((view, checked) -> {

            int textColor = checked ?
                    ContextCompat.getColor(mContext, R.color.colorAccentNeutral) :
                    ContextCompat.getColor(mContext, R.color.secondary_text);

            holder.tvCydenexCountryName.setTextColor(textColor);
        });

        // Exactly one row is checked only while cydenex ids are unique in the list; duplicates
        // would check every match.
        holder.radioButton.setChecked(cydenex.getCydenexId() == mCurrentCydenexId);

        holder.itemView.setOnClickListener(view -> {
            // Clicking the already current cydenex does nothing, so the listener fires only on
            // an actual change.
            if (cydenex.getCydenexId() != mCurrentCydenexId) {
                // The new id is stored before the listener runs, so the adapter already holds it
                // when onClickCydenex is called.
                mCurrentCydenexId = cydenex.getCydenexId();
                mListener.onClickCydenex(cydenex);
            }
        });

    }

    @Override
    public int getItemCount() {
        return mDataset.size();
    }

    /**
     * Only replaces the stored id; rows already on screen keep their checked state until they are
     * bound again.
     */
    public void setCurrentCydenexId(int currentCydenexId) {
        this.mCurrentCydenexId = currentCydenexId;
    }

    private String getCountryCodeFromLocale(Catalog cydenex) {

        String localeCode = cydenex.getLocaleCode();

        // split("_")[1] takes the second segment: "en_GB" gives "GB", and "zh_Hant_TW" gives
        // "Hant". A locale code with no underscore gives "", and that value is still passed to
        // UiUtils.getCountryImageResource.
        return localeCode.contains("_") ? localeCode.split("_")[1] : "";
    }

    /**
     * Called when a row whose id differs from the current one is clicked; receives that row's
     * Catalog.
     */
    public interface OnCydenexClickListener {

        void onClickCydenex(Catalog cydenex);
    }
}
