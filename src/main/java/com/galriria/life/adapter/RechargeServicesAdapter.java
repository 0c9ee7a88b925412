/*
 * Shows recharge services in a RecyclerView, each with a title and a local icon resource, and
 * reports a card tap with the row position through its own nested OnItemClick. Only the item at
 * index 2 gets its icon tinted with darkGreen; every other row clears any tint.
 */
package com.galriria.life.adapter;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.galriria.life.R;
import com.galriria.life.databinding.RechargeServiceCardAdapterItemBinding;
import com.galriria.life.models.ItemModel;

import java.util.List;

public class RechargeServicesAdapter extends RecyclerView.Adapter<RechargeServicesAdapter.ViewHolder> {

    private final List<ItemModel> list;
    private final Context mContext;
    OnItemClick onItemClick;

    public RechargeServicesAdapter(Context context, List<ItemModel> itemList, OnItemClick onItemClick) {
        this.list = itemList;
        this.onItemClick = onItemClick;
        this.mContext = context;
    }

    @NonNull
    @Override
    public RechargeServicesAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        final RechargeServiceCardAdapterItemBinding binding = DataBindingUtil.bind(LayoutInflater.from(parent.getContext()).inflate(R.layout.recharge_service_card_adapter_item, parent, false));
        if (binding != null) {
            return new RechargeServicesAdapter.ViewHolder(binding);
        } else {
            throw new AssertionError();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RechargeServicesAdapter.ViewHolder holder, int position) {

        holder.binding.tvItemName.setText(list.get(position).getTitle());
        // Icons come from resource ids held by the items, not from URLs.
        holder.binding.ivServiceImg.setImageResource(list.get(position).getIconResId());

        holder.binding.cvItem.setOnClickListener(view -> {

                // The listener is called without a null check, so one must be given at
                // construction.
                onItemClick.onClick(position);
        });

        // The tint depends on position, not on the item, so reordering the list moves the tint to
        // whichever item lands at index 2.
        if (position == 2) {

            holder.binding.ivServiceImg.setColorFilter(ContextCompat.getColor(mContext ,R.color.darkGreen), PorterDuff.Mode.SRC_IN );
        } else {
            // Clearing is needed because holders are recycled; a holder that once showed index 2
            // would otherwise keep the tint on another item.
            holder.binding.ivServiceImg.clearColorFilter();
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private final RechargeServiceCardAdapterItemBinding binding;

        public ViewHolder(@NonNull RechargeServiceCardAdapterItemBinding itemView) {

            super(itemView.getRoot());
            binding = itemView;
        }
    }

    public interface OnItemClick{

        /**
         * Receives the tapped row's position from the adapter.
         */
        void onClick(int actionCode);
    }
}
