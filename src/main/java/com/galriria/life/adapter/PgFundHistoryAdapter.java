/*
 * Lists payment-gateway fund history entries with a date, an optional type and transaction id, an
 * amount and a colored status, and lets the user search them. The constructor uses the given list
 * as the shown list and keeps a copy of it in searchList. filter rebuilds the shown list from that
 * copy by amount or transaction id, and setData restores the whole copy. Both refill the list in
 * place and redraw every row. The copy is made once, so entries added to the caller's list later
 * never reach search results.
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
import com.galriria.life.databinding.PgFundHistoryRecycleViewListBinding;
import com.galriria.life.models.RazorpayHistoryDataModel;
import com.galriria.life.utils.Utility;

import java.util.ArrayList;
import java.util.List;

public class PgFundHistoryAdapter extends RecyclerView.Adapter<PgFundHistoryAdapter.ViewHolder> {

    private final Context context;
    /**
     * These are the shown rows and the same object as the caller's list, so filter and setData
     * change the caller's list too.
     */
    private final List<RazorpayHistoryDataModel.RazorpayHistoryData> list;
    /**
     * Full copy taken at construction and used as the source for every filter pass.
     */
    private final List<RazorpayHistoryDataModel.RazorpayHistoryData> searchList;

    OnItemClick onItemClick;

    public PgFundHistoryAdapter(Context context, List<RazorpayHistoryDataModel.RazorpayHistoryData> itemList,OnItemClick onItemClick) {
        this.context = context;
        this.list = itemList;
        searchList = new ArrayList<>(itemList);
        this.onItemClick = onItemClick;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final PgFundHistoryRecycleViewListBinding binding = DataBindingUtil.bind(LayoutInflater.from(parent.getContext()).inflate(R.layout.pg_fund_history_recycle_view_list, parent, false));
        if (binding != null) {
            return new ViewHolder(binding);
        } else {
            throw new AssertionError();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        holder.binding.tvDate.setText(Utility.dateConvert(list.get(position).getCreatedAt()));

        // The type row shows only when the type is non-null and non-empty. Otherwise it is hidden,
        // so a recycled row does not keep the previous entry's type.
        if(list.get(position).getType()!=null && !list.get(position).getType().isEmpty()){

            String html = "<font color='#173B45'>" + "Type: " + "</font>" + " "
                    + "<font color='#173B45'><b>" + list.get(position).getType() + "</b></font>";

            holder.binding.tvType.setVisibility(View.VISIBLE);

            // The label and value are rendered from HTML so the value appears bold in the same
            // color as the label.
            holder.binding.tvType.setText(Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY));

        }else{

            holder.binding.tvType.setVisibility(View.GONE);
        }

        // Unlike the type, an empty but non-null transaction id still shows this row, holding only
        // the label.
        if(list.get(position).getTxnId()!=null){

            holder.binding.tvTxnId.setVisibility(View.VISIBLE);
            String html = "<font color='#173B45'>" + "TxnID: " + "</font>" + " "
                    + "<font color='#173B45'><b>" + list.get(position).getTxnId() + "</b></font>";

            holder.binding.tvTxnId.setText(Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY));
        }else{

            holder.binding.tvTxnId.setVisibility(View.GONE);
        }

        holder.binding.tvAmount.setText("₹ "+ list.get(position).getAmount());

        // The displayed text passes through Utility.capitalizeFirstLetter, but the color check
        // below uses the raw status.
        String status = Utility.capitalizeFirstLetter(list.get(position).getStatus());

        holder.binding.tvStatus.setText(status);

        // This is a case-sensitive substring check: a status containing "PAID" gets color00B400,
        // and any other status, including lower-case "paid", gets colorE71322.
        if(list.get(position).getStatus().contains("PAID")){
            holder.binding.tvStatus.setTextColor(ContextCompat.getColor(context, R.color.color00B400));
        }
        else{
            holder.binding.tvStatus.setTextColor(ContextCompat.getColor(context, R.color.colorE71322));
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Drops any active search and shows every entry from the copy again.
     */
    public void setData(){

        list.clear();
        list.addAll(searchList);
        notifyDataSetChanged();
    }

    public void filter(final String txt) {

        list.clear();
        // An empty query shows the full copy.
        if(txt.isEmpty()){
            list.addAll(searchList);
        } else {

            for(RazorpayHistoryDataModel.RazorpayHistoryData detail : searchList){

                // Matches the query as a case-insensitive substring of the amount or of a non-null
                // transaction id. For example, the query "50" keeps amount "150" and transaction
                // id "AB50X". An entry with no transaction id can still match on its amount.
                if (detail.getAmount().toLowerCase().contains(txt.toLowerCase()) || (detail.getTxnId() != null && detail.getTxnId().toLowerCase().contains(txt.toLowerCase()))) {
                    list.add(detail);
                }
            }
        }
        notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private final PgFundHistoryRecycleViewListBinding binding;

        public ViewHolder(@NonNull PgFundHistoryRecycleViewListBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }
    }

    public interface OnItemClick {

        void onClick(int position);
    }
}
