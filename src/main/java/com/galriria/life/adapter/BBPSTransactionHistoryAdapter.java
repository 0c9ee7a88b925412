/*
 * Shows BBPS transaction records as data-bound cards in a RecyclerView. onCreateViewHolder
 * inflates and binds the card layout, and onBindViewHolder hands each holder to setData. setData
 * fills the date, the optional category, transaction id, CA number and operator lines, the amount
 * and the status, then colours the amount and status by whether the status reads as a success. The
 * adapter holds the caller's list by reference and reads it by position, and setDataList swaps in
 * a new list and redraws every row.
 */
package com.galriria.life.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.galriria.life.R;
import com.galriria.life.databinding.BbpsTransactionHistoryRecycleViewListBinding;
import com.galriria.life.models.BBPSTransactionHistoryDataModel;
import com.galriria.life.utils.Utility;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class BBPSTransactionHistoryAdapter extends RecyclerView.Adapter<BBPSTransactionHistoryAdapter.ViewHolder> {

    /**
     * The caller's list, held by reference and not copied; getItemCount and setData read it
     * directly, so it must not change without a notify call.
     */
    private List<BBPSTransactionHistoryDataModel.BBPSTransactionHistoryData> list;

    /**
     * Used to resolve the green and red colour resources for the amount and status.
     */
    private Context context;

    public BBPSTransactionHistoryAdapter(Context context, List<BBPSTransactionHistoryDataModel.BBPSTransactionHistoryData> transactionHistoryDataList) {
        this.context = context;
        this.list = transactionHistoryDataList;
    }

    @NonNull
    @Override
    public BBPSTransactionHistoryAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BbpsTransactionHistoryRecycleViewListBinding view = DataBindingUtil.bind(
                LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.bbps_transaction_history_recycle_view_list, parent, false
                )
        );
        // DataBindingUtil.bind returns null when the inflated view is not a data-binding layout.
        // The check fails fast here instead of at the first access to a field.
        if (view == null) {
            throw new AssertionError();
        }
        return new BBPSTransactionHistoryAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull BBPSTransactionHistoryAdapter.ViewHolder holder, int position) {
        setData(holder, position);
    }

    void setData(BBPSTransactionHistoryAdapter.ViewHolder holder, int position) {
        // Every view, including its visibility, is set again on each bind, because recycled
        // holders would otherwise keep the previous row's text or hidden state.
        holder.binding.tvDate.setText(Utility.dateConvertUTC(list.get(position).getCreatedAt()));

        // A null category and an empty category are handled the same way: the line is hidden.
        if (list.get(position).getCategory() != null) {
            if (!list.get(position).getCategory().isEmpty()) {
                holder.binding.tvCategory.setVisibility(View.VISIBLE);
                holder.binding.tvCategory.setText(list.get(position).getCategory());
            } else {
                holder.binding.tvCategory.setVisibility(View.GONE);
            }
        } else {
            holder.binding.tvCategory.setVisibility(View.GONE);
        }

        if (list.get(position).getTxnId() != null) {
            if (!list.get(position).getTxnId().isEmpty()) {
                holder.binding.tvTxnId.setVisibility(View.VISIBLE);
                // The label and the value are both built as HTML in the same colour, with only the
                // value in bold. Legacy mode parses the markup into styled text.
                String data = "<font color='#161D6F'>TxnID : </font> <font color='#161D6F'><b>"+ list.get(position).getTxnId() +"</b></font>";
                holder.binding.tvTxnId.setText(Html.fromHtml(data, HtmlCompat.FROM_HTML_MODE_LEGACY));
            } else {
                holder.binding.tvTxnId.setVisibility(View.GONE);
            }
        } else {
            holder.binding.tvTxnId.setVisibility(View.GONE);
        }

        // The CA number line follows the same show-or-hide rule as the transaction id.
        if (list.get(position).getCanumber() != null) {
            if (!list.get(position).getCanumber().isEmpty()) {
                holder.binding.tvCaNumber.setVisibility(View.VISIBLE);
                String data = "<font color='#161D6F'>CA Number : </font> <font color='#161D6F'><b>"+ list.get(position).getCanumber() +"</b></font>";
                holder.binding.tvCaNumber.setText(Html.fromHtml(data, HtmlCompat.FROM_HTML_MODE_LEGACY));
            } else {
                holder.binding.tvCaNumber.setVisibility(View.GONE);
            }
        } else {
            holder.binding.tvCaNumber.setVisibility(View.GONE);
        }

        // The operator line is shown only for a non-empty operator, with the same
        // label-and-bold-value styling.
        if (list.get(position).getOperator() != null) {
            if (!list.get(position).getOperator().isEmpty()) {
                holder.binding.tvOperatorId.setVisibility(View.VISIBLE);
                String data = "<font color='#161D6F'>Operator : </font> <font color='#161D6F'><b>"+ list.get(position).getOperator() +"</b></font>";
                holder.binding.tvOperatorId.setText(Html.fromHtml(data, HtmlCompat.FROM_HTML_MODE_LEGACY));
            } else {
                holder.binding.tvOperatorId.setVisibility(View.GONE);
            }
        } else {
            holder.binding.tvOperatorId.setVisibility(View.GONE);
        }

        // The amount is concatenated as returned after the rupee sign, so 250 shows as "₹ 250".
        holder.binding.tvAmount.setText("₹ "+ list.get(position).getAmount());

        String textWithFirstLetterCapital = Utility.capitalizeFirstLetter(list.get(position).getStatus());
        holder.binding.tvStatus.setText(textWithFirstLetterCapital);

        // The status is read without a null check, so each record needs a non-null status. The
        // test is a case-sensitive substring match: "success" gives green, "failed" gives red, and
        // "Success" also gives red.
        if (list.get(position).getStatus().contains("success")) {
            holder.binding.tvAmount.setTextColor(ContextCompat.getColor(context, R.color.color00B400));
            holder.binding.tvStatus.setTextColor(ContextCompat.getColor(context, R.color.color00B400));
        } else {
            holder.binding.tvAmount.setTextColor(ContextCompat.getColor(context, R.color.colorE71322));
            holder.binding.tvStatus.setTextColor(ContextCompat.getColor(context, R.color.colorE71322));
        }

    }

    /**
     * Replaces the list reference without copying it, and redraws all rows because no finer change
     * is reported.
     */
    public void setDataList(List<BBPSTransactionHistoryDataModel.BBPSTransactionHistoryData> dataList) {
        this.list = dataList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds the row's generated binding, so setData reaches each view without findViewById
     * lookups.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        private final BbpsTransactionHistoryRecycleViewListBinding binding;

        public ViewHolder(BbpsTransactionHistoryRecycleViewListBinding b) {
            super(b.getRoot());
            binding = b;
        }
    }
}
