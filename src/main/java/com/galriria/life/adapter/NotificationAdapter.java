/*
 * Shows notifications in a RecyclerView, one row per entry with its title and a formatted creation
 * date. The adapter keeps the caller's list itself, so removeData edits that same list and then
 * tells the view which single row went away. A tap on a row's card goes to the OnItemClick
 * listener as the row's current adapter position. The listener can be replaced later through
 * setOnItemClickListener.
 */
package com.galriria.life.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.galriria.life.R;
import com.galriria.life.databinding.NotificationRecycleViewListBinding;
import com.galriria.life.interfaces.OnItemClick;
import com.galriria.life.models.NotificationDataModel;
import com.galriria.life.utils.Utility;

import java.util.List;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.ViewHolder> {

    /**
     * Held by reference, not copied, so every removal made here also changes the caller's list.
     */
    private final List<NotificationDataModel.NotificationData> list;
    OnItemClick onItemClick;

    public NotificationAdapter(List<NotificationDataModel.NotificationData> itemList,OnItemClick onItemClick) {
        this.list = itemList;
        this.onItemClick = onItemClick;
    }

    @NonNull
    @Override
    public NotificationAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates the row without attaching it to the parent, because RecyclerView attaches row
        // views itself, then binds the data-binding object to it.
        final NotificationRecycleViewListBinding binding = DataBindingUtil.bind(LayoutInflater.from(parent.getContext()).inflate(R.layout.notification_recycle_view_list, parent, false));
        if (binding != null) {
            return new NotificationAdapter.ViewHolder(binding);
        } else {
            // A null binding means the inflated layout is not a data-binding layout, so row
            // creation stops at once.
            throw new AssertionError();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull NotificationAdapter.ViewHolder holder, int position) {

        if (!list.isEmpty()) {
            NotificationDataModel.NotificationData dataModel = list.get(position);

            holder.binding.tvNotificationTitle.setText(dataModel.getNotiTitle());

            holder.binding.tvDate.setText(Utility.dateConvert(dataModel.getCreatedAt()));

            holder.binding.cvMain.setOnClickListener(view -> {
                // Reads the position when the tap happens rather than at bind time, so a row
                // shifted by an earlier removal reports its new index. NO_POSITION, a row that is
                // being removed, is ignored.
                if(onItemClick!=null && holder.getBindingAdapterPosition() != RecyclerView.NO_POSITION){
                    onItemClick.onClick(holder.getBindingAdapterPosition());
                }
            });
        }
    }

    /**
     * Removes the entry at position and animates only that row. For example, removing index 2 from
     * 5 entries leaves 4, and the old rows 3 and 4 move up. An index outside the list makes
     * List.remove throw.
     */
    public void removeData(int position){

        if(list!=null && !list.isEmpty()){
            list.remove(position);
            notifyItemRemoved(position);
        }
    }

    public void setOnItemClickListener(OnItemClick listener){
        onItemClick = listener;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private final NotificationRecycleViewListBinding binding;

        public ViewHolder(@NonNull NotificationRecycleViewListBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }
    }
}
