/*
 * Provides bank suggestions for an auto-complete field. It keeps a master copy of the banks and
 * filters it by a case-insensitive substring of the bank name, and shows each entry's name in a
 * simple text row. The filter's results replace the adapter's visible items on each pass. The
 * master copy restores them when the query is empty or matches nothing.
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
import com.galriria.life.models.AepsBankListDataModel.Banks;

import java.util.ArrayList;
import java.util.List;

public class AepsBankListDropDownAdapter extends ArrayAdapter<Banks> {
    /**
     * Full bank list copied at construction. The filter scans this copy, because clear() in
     * publishResults empties the list that the adapter itself displays.
     */
    List<Banks> mList;
    private LayoutInflater layoutInflater;

    public AepsBankListDropDownAdapter(Context context, int textViewResourceId, List<Banks> dataItem) {
        super(context, textViewResourceId, dataItem);
        // copy all the customers into a master list
        this.mList = new ArrayList<Banks>(dataItem.size());
        this.mList.addAll(dataItem);
        layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            // Recycled views are reused as they are. A new row is inflated only when convertView
            // is null.
            view = layoutInflater.inflate(R.layout.row_commission_plan_selector_item, null);
        }

        Banks customer = getItem(position);
        TextView name = (TextView) view.findViewById(R.id.tvItemName);
        name.setText(customer.getBankName());

        return view;
    }

    @NonNull
    @Override
    public Filter getFilter() {
        return mFilter;
    }

    /**
     * Returned by getFilter so that the auto-complete view runs this logic instead of
     * ArrayAdapter's default prefix filter.
     */
    private Filter mFilter = new Filter() {
        @Override
        public String convertResultToString(Object resultValue) {
            return ((Banks) resultValue).getBankName();
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults filterResults = new FilterResults();
            // A null query yields empty results, so publishResults shows every bank again.
            if (constraint != null) {
                ArrayList<Banks> suggestions = new ArrayList<>();
                for (Banks customer : mList) {
                    // Both the bank name and the query are lowercased, so "BANK" and "bank" match
                    // the same entries.
                    if (customer.getBankName().toLowerCase().contains(constraint.toString().toLowerCase())) {
                        suggestions.add(customer);
                    }
                }
                filterResults.values = suggestions;
                filterResults.count = suggestions.size();
            }
            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            clear();
            if (results != null && results.count > 0) {
                addAll((ArrayList) results.values);
            } else {
                // An empty match set restores the full list instead of showing nothing.
                addAll(mList);
            }
            notifyDataSetChanged();
        }
    };
}
