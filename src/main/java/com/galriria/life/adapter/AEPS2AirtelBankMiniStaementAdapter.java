/*
 * Shows mini-statement transactions in a RecyclerView, with one row for each entry of the list
 * given to the constructor. onCreateViewHolder inflates the row layout and wraps its data binding
 * in a ViewHolder. onBindViewHolder then writes the amount, type and details of the entry at the
 * bound position into that binding.
 */
package com.galriria.life.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.galriria.life.R;
import com.galriria.life.databinding.AepsAirtelMiniStatementRecycleViewListBinding;
import com.galriria.life.models.MiNIAirtelNPCITransactionData;

import java.util.List;

public class AEPS2AirtelBankMiniStaementAdapter extends RecyclerView.Adapter<AEPS2AirtelBankMiniStaementAdapter.ViewHolder>{

    /**
     * The caller's list, kept by reference and not copied. If the caller changes it, the caller
     * must also notify the adapter, because getItemCount reads the size on every call.
     */
    private final List<MiNIAirtelNPCITransactionData> list;

    public AEPS2AirtelBankMiniStaementAdapter(List<MiNIAirtelNPCITransactionData> list) {
        this.list = list;
    }

    public AEPS2AirtelBankMiniStaementAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself. The parent
        // is still passed so that the layout params from the XML take effect.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.aeps_airtel_mini_statement_recycle_view_list, parent, false);
        AepsAirtelMiniStatementRecycleViewListBinding binding = DataBindingUtil.bind(view);

        if (binding == null) {
            // DataBindingUtil.bind returns null when the inflated layout is not a data binding
            // layout, so a wrong layout fails here when the row is created.
            throw new AssertionError();
        } else {
            return new AEPS2AirtelBankMiniStaementAdapter.ViewHolder(binding);
        }
    }

    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(AEPS2AirtelBankMiniStaementAdapter.ViewHolder holder, int position) {

        // The amount is concatenated after a fixed prefix, so an amount of 250 is shown as Rs.250.
        holder.binding.tvAmount.setText("Rs."+list.get(position).getAmount());
        holder.binding.tvTxnType.setText(list.get(position).getType());
        holder.binding.tvNarration.setText(list.get(position).getDetails());
    }


    public int getItemCount() {
        return this.list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final AepsAirtelMiniStatementRecycleViewListBinding binding;

        public ViewHolder( AepsAirtelMiniStatementRecycleViewListBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }
    }

}
