/*
 * Lists extra services in a RecyclerView, showing each service's name and a picture loaded with
 * Glide from AppConstants.websiteUrl plus the item's picture path. A tap on the name text reports
 * the row position to the OnItemClick callback passed in, and the caller maps that position back
 * to its own list. Data, context and callback all come from the constructor and are read at bind
 * time.
 */
package com.galriria.life.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galriria.life.R;
import com.galriria.life.constant.AppConstants;
import com.galriria.life.databinding.AllServiceCardAdapterItemBinding;
import com.galriria.life.interfaces.OnItemClick;
import com.galriria.life.models.OtherServiceDataModel;

import java.util.List;

public class AllOtherServicesAdapter extends RecyclerView.Adapter<AllOtherServicesAdapter.ViewHolder>{
    private final List<OtherServiceDataModel.OtherServiceData> list;
    private final Context context;
    /**
     * Receives the bound position when a row's name is tapped.
     */
    OnItemClick onItemClick;

    public AllOtherServicesAdapter(Context context, List<OtherServiceDataModel.OtherServiceData> list,OnItemClick onItemClick) {
        this.context=context;
        this.list = list;
        this.onItemClick = onItemClick;
    }

    public AllOtherServicesAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with the parent for layout params but not attached, because
        // RecyclerView attaches it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.all_service_card_adapter_item, parent, false);
        AllServiceCardAdapterItemBinding binding = DataBindingUtil.bind(view);

        if (binding == null) {
            // No binding means the layout is not a data binding layout, so the holder cannot be
            // built.
            throw new AssertionError();
        } else {
            return new AllOtherServicesAdapter.ViewHolder(binding);
        }
    }

    public void onBindViewHolder(AllOtherServicesAdapter.ViewHolder holder, int position) {

        // The name is set only when non-null and non-empty; otherwise the text view is cleared.
        if(list.get(position).getName()!=null && !list.get(position).getName().isEmpty())
        {
            holder.binding.tvItemName.setText(list.get(position).getName());
        }
        else
        {
            holder.binding.tvItemName.setText("");
        }
        // The picture path is relative and is prefixed with AppConstants.websiteUrl. A null or
        // empty path skips the load and clears the image view.
        if(list.get(position).getPicture()!=null && !list.get(position).getPicture().isEmpty())
        {
            // The image fades in over a transparent placeholder. The placeholder also replaces any
            // image left from a recycled row until the new one loads.
            Glide.with(context)
                    .load(AppConstants.websiteUrl+list.get(position).getPicture())
                    .placeholder(R.color.transparent)
                    .into(holder.binding.ivServiceImg);
        }
        else
        {
            // Cancels any pending Glide load on a reused view, so an earlier item's picture does
            // not appear for this item.
            Glide.with(context).clear(holder.binding.ivServiceImg);
        }

        // Only the name text is clickable, not the whole card. The position captured is the one
        // given to this bind call.
        holder.binding.tvItemName.setOnClickListener(v->{
            onItemClick.onClick(position);
        });
    }


    public int getItemCount() {
        return this.list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final AllServiceCardAdapterItemBinding binding;

        public ViewHolder( AllServiceCardAdapterItemBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }
    }
}
