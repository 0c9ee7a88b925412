/*
 * Supplies support-ticket services to a dropdown through ArrayAdapter, showing each service's name
 * in a row layout. The constructor keeps a private copy of all services in mList. The custom
 * filter searches that copy by name, and publishResults refills the adapter's own items. Because
 * the copy never changes, each new query starts again from every service.
 */
package com.galriria.life.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.galriria.life.R;
import com.galriria.life.models.SupportTicketsDataModel;

import java.util.ArrayList;
import java.util.List;

public class SupportServiceListDropDownAdapter extends ArrayAdapter<SupportTicketsDataModel.TicketService> {

    List<SupportTicketsDataModel.TicketService> mList;
    private final LayoutInflater layoutInflater;

    public SupportServiceListDropDownAdapter(Context context, int textViewResourceId,
                                             List<SupportTicketsDataModel.TicketService> dataItem) {

        super(context, textViewResourceId, dataItem);
        // Copy sized to the input. The ArrayAdapter's own items are cleared and refilled by
        // filtering, so this copy is the only full set.
        mList = new ArrayList<>(dataItem.size());
        mList.addAll(dataItem);

        layoutInflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View view = convertView;
        if (view == null) {
            // Inflated with a null parent, so no parent applies layout params from the row's root.
            view = layoutInflater.inflate(R.layout.row_commission_plan_selector_item, null);
        }

        // Read from the adapter's current items, which may be filtered, not from mList.
        SupportTicketsDataModel.TicketService customer = getItem(position);

        TextView name = (TextView) view.findViewById(R.id.tvItemName);
        name.setText(customer.getName());

        return view;
    }

    @NonNull
        @Override
        public Filter getFilter() {
            return mFilter;
        }

        private final Filter mFilter = new Filter() {
            @Override
            public String convertResultToString(Object resultValue) {
                // Makes a chosen item's name the text put into the input field, instead of its
                // toString.
                return ((SupportTicketsDataModel.TicketService) resultValue).getName();
            }

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                // A null constraint returns empty results, which publishResults treats as no match
                // and answers by showing every service.
                if (constraint != null) {

                    ArrayList<SupportTicketsDataModel.TicketService> suggestions = new ArrayList<>();
                    for (SupportTicketsDataModel.TicketService data : mList) {

                            // Matches as a case-insensitive substring of the name. For example,
                            // "rech" matches both "Recharge" and "Mobile Recharge".
                            if (data.getName().toLowerCase().contains(constraint.toString().toLowerCase())) {
                                suggestions.add(data);
                            }
                        }
                    results.values = suggestions;
                    results.count = suggestions.size();
                }
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                clear();
                // No match falls back to the full list rather than an empty dropdown. For example,
                // a query with no hits still shows every service.
                if (results != null && results.count > 0) {
                    addAll((ArrayList<SupportTicketsDataModel.TicketService>) results.values);
                } else {
                    addAll(mList);
                }
                notifyDataSetChanged();
            }
        };
}
