/*
 * Fills a RecyclerView with the mini-statement entries of an AEPS response, one row per entry.
 * Rows are inflated from the shared mini-statement layout and wrapped in a data-binding
 * ViewHolder. At bind time the amount, transaction type and narration of the entry are copied into
 * the row.
 */
package com.galriria.life.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.galriria.life.R;
import com.galriria.life.databinding.AepsMiniStatementRecycleViewListBinding;
import com.galriria.life.models.AEPSMiniStatementDataModel;

import java.util.List;

public class AEPSMiniStaementAdapter extends RecyclerView.Adapter<AEPSMiniStaementAdapter.ViewHolder>{

    /**
     * Assigned only in the constructor and read by position in onBindViewHolder. Its size is the
     * row count.
     */
    private List<AEPSMiniStatementDataModel.BaseData.AepsMiniData.Ministatement> list;

    public AEPSMiniStaementAdapter(List<AEPSMiniStatementDataModel.BaseData.AepsMiniData.Ministatement> list) {
        this.list = list;
    }

    public AEPSMiniStaementAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.aeps_mini_statement_recycle_view_list, parent, false);
        // Creates the generated binding for the inflated row. A null result is treated as a fatal
        // setup error.
        AepsMiniStatementRecycleViewListBinding binding = DataBindingUtil.bind(view);

        if (binding == null) {
            throw new AssertionError();
        } else {
            return new AEPSMiniStaementAdapter.ViewHolder(binding);
        }
    }

    /**
     * Suppresses the lint warning about the concatenated currency text set in this method.
     */
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(AEPSMiniStaementAdapter.ViewHolder holder, int position) {

        // The amount is shown with the fixed prefix, for example 75 becomes Rs.75.
        holder.binding.tvAmount.setText("Rs."+list.get(position).getAmount());
        holder.binding.tvTxnType.setText(list.get(position).getTxnType());
        holder.binding.tvNarration.setText(list.get(position).getNarration());
    }


    public int getItemCount() {
        return this.list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final AepsMiniStatementRecycleViewListBinding binding;

        public ViewHolder( AepsMiniStatementRecycleViewListBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }
    }

}
