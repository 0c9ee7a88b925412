/*
 * Lists an operator's recharge plans with price, name, and data plus validity on two lines, and
 * reports a card tap as the row position. setDataList replaces the list and clearData empties it
 * in place; both redraw all rows.
 */
package com.galriria.life.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.galriria.life.R;
import com.galriria.life.databinding.RechargeOperatorPlanRecycleViewListBinding;
import com.galriria.life.interfaces.OnItemClick;
import com.galriria.life.models.RechargePlanDataModel;

import java.util.List;

public class RechargePlanOperatorPlanAdapter extends RecyclerView.Adapter<RechargePlanOperatorPlanAdapter.ViewHolder> {

    private List<RechargePlanDataModel.PlanItem> list;
    OnItemClick onItemClick;

    public RechargePlanOperatorPlanAdapter(List<RechargePlanDataModel.PlanItem> itemList, OnItemClick onItemClick) {
        this.list = itemList;
        this.onItemClick = onItemClick;
    }

    @NonNull
    @Override
    public RechargePlanOperatorPlanAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        final RechargeOperatorPlanRecycleViewListBinding binding = DataBindingUtil.bind(LayoutInflater.from(parent.getContext()).inflate(R.layout.recharge_operator_plan_recycle_view_list, parent, false));
        if (binding != null) {
            return new RechargePlanOperatorPlanAdapter.ViewHolder(binding);
        } else {
            throw new AssertionError();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RechargePlanOperatorPlanAdapter.ViewHolder holder, int position) {

        holder.binding.tvPrice.setText("₹ " + list.get(position).getPrice());
        holder.binding.tvData.setText(list.get(position).getName());
        // Data and validity are joined with a newline so they stack in one text view. For example,
        // "1.5GB/day" and "28 days" show on two lines.
        holder.binding.tvDataValue.setText(list.get(position).getData() + "\n" + list.get(position).getValidity());

        holder.binding.cvMain.setOnClickListener(view -> {
            // onItemClick is called without a null check, so a listener must be given at
            // construction.
            onItemClick.onClick(position);
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Replaces the reference only; the previous list object is left as it was.
     */
    public void setDataList(List<RechargePlanDataModel.PlanItem> dataList) {
        list = dataList;
        notifyDataSetChanged();
    }

    /**
     * Clears the current list object in place, so a list the caller passed in earlier is emptied
     * as well.
     */
    public void clearData(){
        list.clear();
        notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private final RechargeOperatorPlanRecycleViewListBinding binding;

        public ViewHolder(@NonNull RechargeOperatorPlanRecycleViewListBinding itemView) {

            super(itemView.getRoot());
            binding = itemView;
        }
    }
}
