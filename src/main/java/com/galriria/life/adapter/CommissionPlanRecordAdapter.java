/*
 * Shows commission plan slabs in a RecyclerView. Each row has a price range, a commission amount,
 * a type, and optional GST and TDS percentages. onBindViewHolder fills these fields from the item
 * at the position, shows a zero commission when no amount is given, and hides tax fields that have
 * no value. filterList lets the caller replace the shown list, for example with a narrowed set,
 * and redraws all rows.
 */
package com.galriria.life.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.galriria.life.R;
import com.galriria.life.databinding.CommissionPlanRecycleViewListBinding;
import com.galriria.life.models.CommissionPlanRecordModel;
import com.galriria.life.utils.Utility;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class CommissionPlanRecordAdapter  extends RecyclerView.Adapter<CommissionPlanRecordAdapter.ViewHolder> {

    /**
     * Not final, because filterList replaces it; the list is held by reference and not copied.
     */
    private List<CommissionPlanRecordModel.CommissionPlanRecordData> list;

    public CommissionPlanRecordAdapter(List<CommissionPlanRecordModel.CommissionPlanRecordData> list) {
        this.list = list;
    }

    @NonNull
    @NotNull
    @Override
    public CommissionPlanRecordAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        CommissionPlanRecycleViewListBinding view = DataBindingUtil.bind(
                LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.commission_plan_recycle_view_list, parent, false
                )
        );
        // A null binding means the inflated layout is not a data-binding layout, so the adapter
        // stops here instead of failing later on a field access.
        if (view == null) {
            throw new AssertionError();
        }
        return new ViewHolder(view);
    }

    @SuppressLint("CheckResult")
    @Override
    public void onBindViewHolder(@NonNull @NotNull CommissionPlanRecordAdapter.ViewHolder holder, int position) {

        // Both price bounds are shown as returned after a rupee sign, with no number formatting.
        holder.binding.tvFromValue.setText("₹ "+ list.get(position).getPriceFrom());
        holder.binding.tvToValue.setText("₹ "+ list.get(position).getPriceTo());

        // A null or empty commission amount shows "₹ 0", so the cell is never left blank or
        // showing a stale value.
        if (list.get(position).getCommissionAmount() != null && !list.get(position).getCommissionAmount().isEmpty()) {
            holder.binding.tvCommissionAmountValue.setText("₹ "+ list.get(position).getCommissionAmount());
        } else {
            holder.binding.tvCommissionAmountValue.setText("₹ "+ 0);
        }
        // The type is shown unchanged. Unlike the tax fields, it is always visible.
        holder.binding.tvTypeValue.setText(list.get(position).getType());

        // Utility.getDecimalValue is called only with a non-null, non-empty percentage.
        // GST and TDS share the llGst row, so each one shows or hides only its own label and value.
        if (list.get(position).getGstPercentage() != null && !list.get(position).getGstPercentage().isEmpty()) {
            holder.binding.tvGst.setVisibility(View.VISIBLE);
            holder.binding.tvGstValue.setVisibility(View.VISIBLE);
            holder.binding.tvGstValue.setText(Utility.getDecimalValue(list.get(position).getGstPercentage()) );
        } else {
            holder.binding.tvGst.setVisibility(View.GONE);
            holder.binding.tvGstValue.setVisibility(View.GONE);
        }

        // The TDS pair follows the same rule as GST: a value is parsed through
        // Utility.getDecimalValue only when present, and otherwise the label is hidden too.
        if (list.get(position).getTdsPercentage() != null && !list.get(position).getTdsPercentage().isEmpty()) {
            holder.binding.tvTDS.setVisibility(View.VISIBLE);
            holder.binding.tvTDSValue.setVisibility(View.VISIBLE);
            holder.binding.tvTDSValue.setText(Utility.getDecimalValue(list.get(position).getTdsPercentage()));
        } else {
            holder.binding.tvTDS.setVisibility(View.GONE);
            holder.binding.tvTDSValue.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Swaps in the given list reference and redraws every row. The old list is dropped, and the
     * new one is shown as is.
     */
    public void filterList(List<CommissionPlanRecordModel.CommissionPlanRecordData> filterList) {
        list = filterList;
        notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private final CommissionPlanRecycleViewListBinding binding;

        public ViewHolder(CommissionPlanRecycleViewListBinding b) {
            super(b.getRoot());
            binding = b;
        }
    }
}
