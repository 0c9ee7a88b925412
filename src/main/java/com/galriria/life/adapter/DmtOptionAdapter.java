/*
 * Shows DMT options as tappable title cards in a RecyclerView and passes the tapped position to
 * the OnItemClick supplied at construction. setAdapter swaps in a new list of ItemModel entries
 * and redraws, so the caller must map reported positions onto that same list.
 */
package com.galriria.life.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.galriria.life.R;
import com.galriria.life.databinding.DmtOptionServiceAdapterItemBinding;
import com.galriria.life.interfaces.OnItemClick;
import com.galriria.life.models.ItemModel;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class DmtOptionAdapter extends RecyclerView.Adapter<DmtOptionAdapter.ViewHolder> {

    private List<ItemModel> list;

    /**
     * Receives the position of each tapped card; it is called for every row, so it must not be
     * null.
     */
    OnItemClick onItemClick;

    public DmtOptionAdapter(List<ItemModel> dmtOptionListModelList, OnItemClick onItemClick) {
        this.list = dmtOptionListModelList;
        this.onItemClick = onItemClick;
    }

    @NonNull
    @NotNull
    @Override
    public DmtOptionAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        DmtOptionServiceAdapterItemBinding view = DataBindingUtil.bind(
                LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.dmt_option_service_adapter_item, parent, false
                )
        );
        // Binding fails to null only when the layout is not a data-binding layout, and the adapter
        // stops immediately in that case.
        if (view == null) {
            throw new AssertionError();
        }
        return new ViewHolder(view);
    }

    @SuppressLint("CheckResult")
    @Override
    public void onBindViewHolder(@NonNull @NotNull DmtOptionAdapter.ViewHolder holder, int position) {
        holder.binding.tvTitle.setText(list.get(position).getTitle());

        // The click reports the position captured when this row was bound, not a value looked up
        // at tap time.
        holder.binding.cvMain.setOnClickListener(view -> {
            onItemClick.onClick(position);
        });
    }

    /**
     * Replaces the list reference without copying it and redraws all rows, because no finer change
     * is reported.
     */
    public void setAdapter(List<ItemModel> dataList) {
        this.list = dataList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private final DmtOptionServiceAdapterItemBinding binding;

        public ViewHolder(DmtOptionServiceAdapterItemBinding b) {
            super(b.getRoot());
            binding = b;
        }
    }
}
