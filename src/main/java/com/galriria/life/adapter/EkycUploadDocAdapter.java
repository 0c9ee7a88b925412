/*
 * Lists document-upload slots in a RecyclerView, one data-bound row per ItemModel. Each row shows
 * its title and, depending on the item's image string, either a green "File selected" label or the
 * choose-file area. Taps are forwarded to OnItemClick with the row position. updateData replaces
 * one item in the caller's list and redraws every row.
 */
package com.galriria.life.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.galriria.life.R;
import com.galriria.life.databinding.UploadDocAdapterItemBinding;
import com.galriria.life.interfaces.OnItemClick;
import com.galriria.life.models.ItemModel;

import java.util.List;

public class EkycUploadDocAdapter extends RecyclerView.Adapter<EkycUploadDocAdapter.ViewHolder> {
    private final Context context;
    /**
     * Held by reference, not copied, so updateData also changes the caller's list.
     */
    private final List<ItemModel> list;
    OnItemClick onItemClick;

    public EkycUploadDocAdapter(Context context, List<ItemModel> list, OnItemClick onItemClick) {
        this.context = context;
        this.list = list;
        this.onItemClick = onItemClick;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // bind returns null when the inflated layout is not a data-binding layout, which ends in
        // the AssertionError below.
        UploadDocAdapterItemBinding binding = DataBindingUtil.bind(LayoutInflater.from(parent.getContext()).inflate(R.layout.upload_doc_adapter_item, parent, false));
        if (binding != null) {
            return new ViewHolder(binding);
        } else {
            throw new AssertionError();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.binding.tvTitle.setText(list.get(position).getTitle());
        if (list.get(position).getImage() != null && !list.get(position).getImage().isEmpty()) {
            // Only the exact string "Selected" marks a chosen file. A null, empty or any other
            // value shows the choose-file area again.
            if (list.get(position).getImage().equals("Selected")) {
                holder.binding.tvFileSelected.setText("File selected");
                holder.binding.tvFileSelected.setTextColor(ContextCompat.getColor(context, R.color.color00B400));
                holder.binding.tvFileSelected.setVisibility(View.VISIBLE);
                holder.binding.rlChooseFile.setVisibility(View.GONE);
            } else {
                holder.binding.rlChooseFile.setVisibility(View.VISIBLE);
                holder.binding.tvFileSelected.setVisibility(View.GONE);
            }
        } else {
            holder.binding.rlChooseFile.setVisibility(View.VISIBLE);
            holder.binding.tvFileSelected.setVisibility(View.GONE);
        }

        // The lambda captures the position from this bind. Because updateData refreshes with
        // notifyDataSetChanged, every row is rebound and gets a fresh position.
        holder.binding.rlMain.setOnClickListener(v -> onItemClick.onClick(position));
    }

    public void updateData(ItemModel data, int index) {
        // An index outside 0..size-1 throws IndexOutOfBoundsException from List.set.
        list.set(index, data);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final UploadDocAdapterItemBinding binding;

        public ViewHolder(UploadDocAdapterItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
