/*
 * Shows saved bank accounts as data-bound cards in a RecyclerView. Each bind writes the holder
 * name, account number, IFSC code and bank name as HTML label and value pairs. It then fills a
 * status strip whose text colours and background depend on the account's status string. The list
 * given to the constructor is held by reference and read by position, and no method in the adapter
 * replaces it.
 */
package com.galriria.life.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.galriria.life.R;
import com.galriria.life.databinding.BankListRecycleViewListBinding;
import com.galriria.life.models.AddBankAccountListDataModel;
import com.galriria.life.utils.Utility;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class BankListAdapter extends RecyclerView.Adapter<BankListAdapter.ViewHolder> {

    /**
     * The caller's list, not copied; getItemCount and onBindViewHolder read it directly by
     * position.
     */
    private List<AddBankAccountListDataModel.BankAccountListData> list;

    /**
     * Needed to resolve the colour and drawable resources for the status strip.
     */
    private final Context context;

    public BankListAdapter(Context context, List<AddBankAccountListDataModel.BankAccountListData> accountListData) {
        this.context = context;
        this.list = accountListData;
    }

    @NonNull
    @Override
    public BankListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BankListRecycleViewListBinding view = DataBindingUtil.bind(
                LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.bank_list_recycle_view_list, parent, false
                )
        );
        // A null binding means the inflated layout is not a data-binding layout, so creation stops
        // here rather than at the first field access.
        if (view == null) {
            throw new AssertionError();
        }
        return new BankListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull BankListAdapter.ViewHolder holder, int position) {

        // Each field is a label and a bold value in the same colour, parsed in legacy HTML mode.
        // The bold value starts with two spaces to separate it from the label.
        String accountHolderName = "<font color='#173B45'>A/c Holder Name:</font> <font color='#173B45'><b>  "+ list.get(position).getName() +"</b></font>";
        holder.binding.tvAccountHolderName.setText(Html.fromHtml(accountHolderName, HtmlCompat.FROM_HTML_MODE_LEGACY));

        String accountNumber = "<font color='#173B45'>A/c Number:</font> <font color='#173B45'><b>  "+ list.get(position).getAccountNumber() +"</b></font>";
        holder.binding.tvAccountNumber.setText(Html.fromHtml(accountNumber, HtmlCompat.FROM_HTML_MODE_LEGACY));

        String ifscCode = "<font color='#173B45'>IFSC Code:</font> <font color='#173B45'><b>  "+ list.get(position).getIfscCode() +"</b></font>";
        holder.binding.tvIfscCode.setText(Html.fromHtml(ifscCode, HtmlCompat.FROM_HTML_MODE_LEGACY));

        String bankName = "<font color='#173B45'>Bank Name:</font> <font color='#173B45'><b>  "+ list.get(position).getBankName() +"</b></font>";
        holder.binding.tvBankName.setText(Html.fromHtml(bankName, HtmlCompat.FROM_HTML_MODE_LEGACY));

        // A null status clears both status texts and removes the strip background. A recycled
        // holder would otherwise keep the previous account's date, status and colour.
        if (list.get(position).getStatus() != null) {
            // A case-sensitive substring test: any status containing "success" gets green text and
            // a green strip, and every other status gets red text and a pink strip.
            if (list.get(position).getStatus().contains("success")) {
                holder.binding.tvStatus.setTextColor(ContextCompat.getColor(context, R.color.color00B400));
                holder.binding.tvStatusValue.setTextColor(ContextCompat.getColor(context, R.color.color00B400));
                holder.binding.rlStatus.setBackground(ContextCompat.getDrawable(context, R.drawable.green_top_round_corner));
            } else {
                holder.binding.tvStatus.setTextColor(ContextCompat.getColor(context, R.color.colorFF0012));
                holder.binding.tvStatusValue.setTextColor(ContextCompat.getColor(context, R.color.colorFF0012));
                holder.binding.rlStatus.setBackground(ContextCompat.getDrawable(context, R.drawable.light_pink_top_round_corner));
            }

            // tvStatus carries the converted creation date, and tvStatusValue carries the raw
            // status string.
            holder.binding.tvStatus.setText(Utility.dateConvertUTC(list.get(position).getCreatedAt()));
            holder.binding.tvStatusValue.setText(list.get(position).getStatus());
        } else {
            holder.binding.tvStatus.setText("");
            holder.binding.tvStatusValue.setText("");
            holder.binding.rlStatus.setBackground(null);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Keeps the generated binding so the bind code can reach each view directly.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        private final BankListRecycleViewListBinding binding;

        public ViewHolder(BankListRecycleViewListBinding b) {
            super(b.getRoot());
            binding = b;
        }
    }
}
