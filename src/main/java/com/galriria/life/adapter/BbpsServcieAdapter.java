/*
 * Shows BBPS service cards in a RecyclerView, each with a name and an optional image, and reports
 * taps to the OnItemClick given at construction. onBindViewHolder loads each image from a fixed
 * base URL plus the item's image path. It passes the tapped adapter position back, so the caller
 * maps that index onto the same list it handed in.
 */
package com.galriria.life.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.galriria.life.R;
import com.galriria.life.constant.AppConstants;
import com.galriria.life.databinding.BbpsServiceCardAdapterItemBinding;
import com.galriria.life.interfaces.OnItemClick;
import com.galriria.life.models.BBPSServiceListDataModel;
import com.galriria.life.utils.ImageLoadInView;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class BbpsServcieAdapter extends RecyclerView.Adapter<BbpsServcieAdapter.ViewHolder> {

    /**
     * The caller's list, held by reference; the positions reported on click index into it.
     */
    private List<BBPSServiceListDataModel.BBPSServiceDataList> list;

    private final Context context;

    /**
     * Receives the position of each tapped card; it is used for every row, so it must not be null.
     */
    OnItemClick onItemClick;

    public BbpsServcieAdapter(Context context, List<BBPSServiceListDataModel.BBPSServiceDataList> bbpsCardItemList, OnItemClick onItemClick) {
        this.context = context;
        this.list = bbpsCardItemList;
        this.onItemClick = onItemClick;
    }

    @NonNull
    @Override
    public BbpsServcieAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BbpsServiceCardAdapterItemBinding view = DataBindingUtil.bind(
                LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.bbps_service_card_adapter_item, parent, false
                )
        );
        if (view == null) {
            throw new AssertionError();
        }
        return new BbpsServcieAdapter.ViewHolder(view);
    }

    @SuppressLint("CheckResult")
    @Override
    public void onBindViewHolder(@NonNull @NotNull BbpsServcieAdapter.ViewHolder holder, int position) {

        holder.binding.tvItemName.setText(list.get(position).getName());

        if (list.get(position).getImage() != null) {
            // The image URL is the fixed base in AppConstants.imageBBPSUrl followed directly by
            // the item's image path, with no separator added.
            ImageLoadInView.setBBPSSrcUrl(context, holder.binding.ivServiceImg, AppConstants.imageBBPSUrl + list.get(position).getImage());
        } else {
            // A missing image clears the view, so a recycled card does not keep the previous
            // service's icon.
            holder.binding.ivServiceImg.setImageDrawable(null);
        }

        // The listener captures the position value at bind time and reports that index when the
        // card is tapped.
        holder.binding.cvMain.setOnClickListener(view -> onItemClick.onClick(position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds the card's generated binding for direct access to its name, image and click target.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        final private BbpsServiceCardAdapterItemBinding binding;

        public ViewHolder(BbpsServiceCardAdapterItemBinding b) {
            super(b.getRoot());
            binding = b;
        }
    }
}
