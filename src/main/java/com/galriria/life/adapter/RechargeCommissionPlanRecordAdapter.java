/*
 * Read-only RecyclerView list of recharge commission plans, each row showing a plan name and its
 * commission. A commission of type "percentage" gets a " %" suffix. A missing or empty commission
 * shows as zero, and then the plan's type decides whether the percent sign is added. Clicks and
 * list updates are not handled.
 */
package com.galriria.life.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.galriria.life.R;
import com.galriria.life.databinding.RechargeCommissionPlanRecycleViewListBinding;
import com.galriria.life.models.RechargeCommissionPlan;

import java.util.List;

public class RechargeCommissionPlanRecordAdapter extends RecyclerView.Adapter<RechargeCommissionPlanRecordAdapter.ViewHolder> {

    private List<RechargeCommissionPlan.RechargePlanData> list;

    public RechargeCommissionPlanRecordAdapter(List<RechargeCommissionPlan.RechargePlanData> itemList) {

        this.list = itemList;
    }

    @NonNull
    @Override
    public RechargeCommissionPlanRecordAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        final RechargeCommissionPlanRecycleViewListBinding binding = DataBindingUtil.bind(LayoutInflater.from(parent.getContext()).inflate(R.layout.recharge_commission_plan_recycle_view_list, parent, false));
        if (binding != null) {
            return new RechargeCommissionPlanRecordAdapter.ViewHolder(binding);
        } else {
            throw new AssertionError();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RechargeCommissionPlanRecordAdapter.ViewHolder holder, int position) {

        RechargeCommissionPlan.RechargePlanData dataModel = list.get(position);

        holder.binding.tvRechargeName.setText(dataModel.getName());

        // Chooses between the stated commission and a zero default.
        if (dataModel.getCommissionAmount() != null && !dataModel.getCommissionAmount().isEmpty()) {

            // The comparison ignores case, so "Percentage" also matches. For example, amount "2.5"
            // with type "percentage" shows "2.5 %", and with any other type just "2.5".
            if (dataModel.getCommissionType().equalsIgnoreCase("percentage")) {
                holder.binding.tvCommissionAmount.setText(list.get(position).getCommissionAmount() + " %");
            } else {
                holder.binding.tvCommissionAmount.setText(list.get(position).getCommissionAmount());
            }

        } else {

            // The fallback checks getType, not getCommissionType. For example, an empty amount
            // with type "percentage" shows "0 %"; otherwise it shows "0".
            if (dataModel.getType().equalsIgnoreCase("percentage")) {
                holder.binding.tvCommissionAmount.setText("0 %");
            } else {
                holder.binding.tvCommissionAmount.setText("0");
            }
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private final RechargeCommissionPlanRecycleViewListBinding binding;

        public ViewHolder(@NonNull RechargeCommissionPlanRecycleViewListBinding itemView) {

            super(itemView.getRoot());
            binding = itemView;
        }
    }
}
