/*
 * Shows fund history entries in a RecyclerView and supports text search over them. The constructor
 * keeps the caller's list as the displayed list and takes a snapshot in searchList. filter and
 * setData empty the displayed list in place, refill it from that snapshot, then refresh every row.
 * onBindViewHolder formats the date, optional type and transaction id, user, amount and status,
 * and colours the amount and status by the raw status text.
 */
package com.galriria.life.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.galriria.life.R;
import com.galriria.life.databinding.FundHistoryRecycleViewListBinding;
import com.galriria.life.models.FundHistoryDataModel.AddFundHistoryData;
import com.galriria.life.utils.Utility;

import java.util.ArrayList;
import java.util.List;

public class FundHistoryAdapter extends RecyclerView.Adapter<FundHistoryAdapter.ViewHolder> {
    private final Context context;
    /**
     * Displayed rows. This is the caller's own list, so filter and setData also change it.
     */
    private final List<AddFundHistoryData> list;
    /**
     * Fixed copy taken at construction. Later edits to the caller's list are not seen by filter or
     * setData.
     */
    private final List<AddFundHistoryData> searchList;

    public FundHistoryAdapter(Context context, List<AddFundHistoryData> list) {
        this.context = context;
        this.list = list;
        searchList = new ArrayList<>(list);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        FundHistoryRecycleViewListBinding binding = DataBindingUtil.bind(LayoutInflater.from(parent.getContext()).inflate(R.layout.fund_history_recycle_view_list, parent, false));
        if (binding != null) {
            return new ViewHolder(binding);
        } else {
            throw new AssertionError();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.binding.tvDate.setText(Utility.dateConvert(list.get(position).getCreatedAt()));
        // The type row is hidden for a null or empty type. The TxnID row below hides only for
        // null, so an empty id still shows its label.
        if (list.get(position).getType() != null && !list.get(position).getType().isEmpty()) {

            String type = "<font color='#173B45'>Type: </font> "
                    + "<font color='#173B45'><b>" + list.get(position).getType() + "</b></font>";

            holder.binding.tvType.setVisibility(View.VISIBLE);
            // The two-argument fromHtml with flag 0 renders the inline font colour and bold tags.
            holder.binding.tvType.setText(Html.fromHtml(type, 0));

        } else {
            holder.binding.tvType.setVisibility(View.GONE);
        }
        holder.binding.tvReceiverName.setText(list.get(position).getUser().getName());
        holder.binding.tvMobileNumber.setText("+91 " + list.get(position).getUser().getMobile());
        if (list.get(position).getTxnId() != null) {
            holder.binding.tvTxnId.setVisibility(View.VISIBLE);
            String txnId = "<font color='#161D6F'>TxnID: </font> "
                    + "<font color='#161D6F'><b>" + list.get(position).getTxnId() + "</b></font>";
            holder.binding.tvTxnId.setText(Html.fromHtml(txnId, 0));
        } else {
            holder.binding.tvTxnId.setVisibility(View.GONE);
        }
        holder.binding.tvAmount.setText("₹ " + list.get(position).getAmount());
        String status = Utility.capitalizeFirstLetter(list.get(position).getStatus());


        holder.binding.tvStatus.setText(status);

        // The test is case-sensitive on the raw status. Any status containing "success" or
        // "approved" turns green; "Approved" or "pending" turns red.
        if (list.get(position).getStatus().contains("success") || list.get(position).getStatus().contains("approved")) {
            holder.binding.tvAmount.setTextColor(ContextCompat.getColor(context, R.color.color00B400));
            holder.binding.tvStatus.setTextColor(ContextCompat.getColor(context, R.color.color00B400));
        } else {
            holder.binding.tvAmount.setTextColor(ContextCompat.getColor(context, R.color.colorE71322));
            holder.binding.tvStatus.setTextColor(ContextCompat.getColor(context, R.color.colorE71322));
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final FundHistoryRecycleViewListBinding binding;

        public ViewHolder(FundHistoryRecycleViewListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Restores the full snapshot regardless of any active search.
     */
    public void setData() {
        list.clear();
        list.addAll(searchList);
        notifyDataSetChanged();
    }

    /**
     * searchText must be non-null; an empty string restores every snapshot entry.
     */
    public void filter(String searchText) {
        list.clear();
        if (searchText.isEmpty()) {
            list.addAll(searchList);
        } else {
            for (AddFundHistoryData item : searchList) {
                // An entry stays if its amount, its transaction id when present, or its user name
                // contains the text, ignoring case. For example, searching "50" keeps an amount of
                // "1500".
                if (item.getAmount().toLowerCase().contains(searchText.toLowerCase()) || (item.getTxnId() != null && item.getTxnId().toLowerCase().contains(searchText.toLowerCase())) || item.getUser().getName().toLowerCase().contains(searchText.toLowerCase())) {
                    list.add(item);
                }
            }
        }
        notifyDataSetChanged();
    }
}
