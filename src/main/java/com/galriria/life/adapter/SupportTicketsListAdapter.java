/*
 * Lists support tickets with the service, ticket id, transaction id, the user's message, the admin
 * reply, the status and an update date. Each field shows only when it is non-null and non-empty;
 * otherwise its view is hidden, which also resets views reused from a previous ticket. Most
 * labeled fields are built as small HTML strings, so the label is plain and the value is bold in
 * the same color. The adapter shows the list as given and never changes it.
 */
package com.galriria.life.adapter;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.galriria.life.R;
import com.galriria.life.databinding.SupportTicketHistoryListRecycleViewListBinding;
import com.galriria.life.models.SupportTicketsDataModel;
import com.galriria.life.utils.Utility;

import java.util.List;

public class SupportTicketsListAdapter extends RecyclerView.Adapter<SupportTicketsListAdapter.ViewHolder> {

    /**
     * Held by reference; changes the caller makes appear only after a notify call from outside
     * this adapter.
     */
    private final List<SupportTicketsDataModel.Ticket> list;

    public SupportTicketsListAdapter(List<SupportTicketsDataModel.Ticket> itemList) {
        this.list = itemList;
    }

    @NonNull
    @Override
    public SupportTicketsListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final SupportTicketHistoryListRecycleViewListBinding binding = DataBindingUtil.bind(LayoutInflater.from(parent.getContext()).inflate(R.layout.support_ticket_history_list_recycle_view_list, parent, false));
        if (binding != null) {
            return new SupportTicketsListAdapter.ViewHolder(binding);
        } else {
            throw new AssertionError();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull SupportTicketsListAdapter.ViewHolder holder, int position) {

        // The ticket is read once and reused for every field below.
        SupportTicketsDataModel.Ticket data = list.get(position);

        if (data.getService() != null && !data.getService().isEmpty()) {

            String htmlStatus = "<font color='#eb1165'>" + "Service:" + "</font>" + " " +
                    "<font color='#eb1165'><b>" + "  " + data.getService() + "</b></font>";

            // The service is set as plain text without a label, unlike the fields below.
            holder.binding.tvService.setText(data.getService());
            holder.binding.tvService.setVisibility(View.VISIBLE);

        } else {
            holder.binding.tvService.setVisibility(View.GONE);
        }

        // Each block below follows the same pattern: build the label and bold value as markup,
        // render it, and show the view. When the value is null or empty, the view is hidden
        // instead.
        if (data.getTicketid() != null && !data.getTicketid().isEmpty()) {

            String htmlTicketId = "<font color='#173B45'>" + "Ticket Id:" + "</font>" + " " +
                    "<font color='#173B45'><b>" + "  " + data.getTicketid() + "</b></font>";

            // FROM_HTML_MODE_LEGACY parses the markup into styled text; plain setText would show
            // the tags themselves.
            holder.binding.tvTicketId.setText(Html.fromHtml(htmlTicketId, Html.FROM_HTML_MODE_LEGACY));
            holder.binding.tvTicketId.setVisibility(View.VISIBLE);

        } else {
            holder.binding.tvTicketId.setVisibility(View.GONE);
        }

        // The same pattern for the transaction id; the reused local variable holds this field's
        // markup.
        if (data.getTxnid() != null && !data.getTxnid().isEmpty()) {

            String htmlTicketId = "<font color='#173B45'>" + "Transaction Id :" + "</font>" + " " +
                    "<font color='#173B45'><b>" + "  " + data.getTxnid() + "</b></font>";

            holder.binding.tvTxnId.setText(Html.fromHtml(htmlTicketId, Html.FROM_HTML_MODE_LEGACY));
            holder.binding.tvTxnId.setVisibility(View.VISIBLE);

        } else {
            holder.binding.tvTxnId.setVisibility(View.GONE);
        }

        // The message is placed inside HTML, so markup characters in it are parsed rather than
        // shown literally.
        if (data.getMessage() != null && !data.getMessage().isEmpty()) {

            String htmlTicketId = "<font color='#173B45'>" + "Message:" + "</font>" + " " +
                    "<font color='#173B45'><b>" + "  " + data.getMessage() + "</b></font>";

            holder.binding.tvMessage.setText(Html.fromHtml(htmlTicketId, Html.FROM_HTML_MODE_LEGACY));

            holder.binding.tvMessage.setVisibility(View.VISIBLE);

        } else {
            holder.binding.tvMessage.setVisibility(View.GONE);
        }

        // The admin reply row is hidden whenever that value is null or empty.
        if (data.getAdminmsg() != null && !data.getAdminmsg().isEmpty()) {
            String htmlTicketId = "<font color='#173B45'>" + "Admin Message:" + "</font>" + " " +
                    "<font color='#173B45'><b>" + "  " + data.getAdminmsg() + "</b></font>";

            holder.binding.tvAdminMessage.setText(Html.fromHtml(htmlTicketId, Html.FROM_HTML_MODE_LEGACY));
            holder.binding.tvAdminMessage.setVisibility(View.VISIBLE);

        } else {
            holder.binding.tvAdminMessage.setVisibility(View.GONE);
        }

        // The status is shown as given, with no color change by value, unlike the status in the
        // fund history list.
        if (data.getStatus() != null && !data.getStatus().isEmpty()) {

            String htmlStatus = "<font color='#173B45'>" + "Status:" + "</font>" + " " +
                    "<font color='#173B45'><b>" + "  " + data.getStatus() + "</b></font>";

            holder.binding.tvStatus.setText(Html.fromHtml(htmlStatus, Html.FROM_HTML_MODE_LEGACY));
            holder.binding.tvStatus.setVisibility(View.VISIBLE);

        } else {
            holder.binding.tvStatus.setVisibility(View.GONE);
        }

        // Uses the update timestamp rather than a creation time, converted by Utility.dateConvert;
        // a null or empty value hides the date.
        if (data.getUpdatedAt() != null && !data.getUpdatedAt().isEmpty()) {

            holder.binding.tvDate.setText(Utility.dateConvert(list.get(position).getUpdatedAt()));
            holder.binding.tvDate.setVisibility(View.VISIBLE);
        } else {
            holder.binding.tvDate.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds the row's binding so onBindViewHolder reaches its views without repeated lookups.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        private final SupportTicketHistoryListRecycleViewListBinding binding;

        public ViewHolder(@NonNull SupportTicketHistoryListRecycleViewListBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }
    }
}
