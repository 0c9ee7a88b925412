/*
 * Lists the entries of an AEPS2 mini statement in a RecyclerView. onCreateViewHolder inflates the
 * shared mini-statement row and binds it. onBindViewHolder fills the amount, transaction type and
 * narration of the entry at the bound position. The same row layout and binding class are used by
 * the other mini-statement adapter in this package.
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
import com.galriria.life.models.AEPS2MiniStatementDataModel;

import java.util.List;

public class AEPS2MiniStaementAdapter extends RecyclerView.Adapter<AEPS2MiniStaementAdapter.ViewHolder>{

    /**
     * Held by reference from the constructor. Any edits by the caller need a matching notify call
     * on this adapter.
     */
    private final List<AEPS2MiniStatementDataModel.Aeps2MiniStatementData.AEPS2Ministatement> list;

    public AEPS2MiniStaementAdapter(List<AEPS2MiniStatementDataModel.Aeps2MiniStatementData.AEPS2Ministatement> list) {
        this.list = list;
    }

    public AEPS2MiniStaementAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is not attached here, because RecyclerView attaches it when the holder is laid
        // out.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.aeps_mini_statement_recycle_view_list, parent, false);
        AepsMiniStatementRecycleViewListBinding binding = DataBindingUtil.bind(view);

        if (binding == null) {
            // A null binding means the layout has no data binding root. The adapter cannot fill
            // such a row, so it stops immediately.
            throw new AssertionError();
        } else {
            return new AEPS2MiniStaementAdapter.ViewHolder(binding);
        }
    }

    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(AEPS2MiniStaementAdapter.ViewHolder holder, int position) {

        // The amount is prefixed with the literal text, for example 1500 becomes Rs.1500. The lint
        // suppression above covers this concatenation.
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
