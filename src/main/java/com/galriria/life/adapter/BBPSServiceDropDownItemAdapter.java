/*
 * Fills a drop-down with BBPS service items and suggests the items whose name contains the typed
 * text, ignoring case. The constructor keeps a full copy of the items in mList. getView writes
 * each item's name into a row. The shared mFilter narrows the adapter's shown items by matching
 * names against that copy. Filtering reads only mList, while publishResults rewrites the shown
 * items, so mList stays the full set across every search.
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
import com.galriria.life.models.BBPSServiceListDataModel;

import java.util.ArrayList;
import java.util.List;

public class BBPSServiceDropDownItemAdapter extends ArrayAdapter<BBPSServiceListDataModel.BBPSServiceDataList> {

    /**
     * Full, unfiltered set of items. It is copied from dataItem, so the clear() and addAll() calls
     * in publishResults can change the shown items without losing the originals that later
     * searches start from.
     */
    List<BBPSServiceListDataModel.BBPSServiceDataList> mList;
    private LayoutInflater layoutInflater;

    public BBPSServiceDropDownItemAdapter(@NonNull Context context, int resource, @NonNull List<BBPSServiceListDataModel.BBPSServiceDataList> dataItem) {
        super(context, resource, dataItem);
        mList = new ArrayList<BBPSServiceListDataModel.BBPSServiceDataList>(dataItem.size());
        mList.addAll(dataItem);
        layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View v = convertView;
        if (v == null) {
            // A row is inflated only when no recycled view is offered; otherwise the old row is
            // reused and only its name text is replaced.
            v = layoutInflater.inflate(R.layout.row_commission_plan_selector_item, null);
        }
        BBPSServiceListDataModel.BBPSServiceDataList data = getItem(position);
        TextView tvItemName = (TextView) v.findViewById(R.id.tvItemName);
        tvItemName.setText(data.getName());
        return v;
    }

    @NonNull
    @Override
    public Filter getFilter() {
        // The same Filter instance is returned on every call, so each search runs against mList
        // and updates this adapter.
        return mFilter;
    }

    private Filter mFilter = new Filter() {
        @Override
        public String convertResultToString(Object resultValue) {
            return ((BBPSServiceListDataModel.BBPSServiceDataList) (resultValue)).getName();
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults filterResults = new FilterResults();
            // A null constraint skips the loop and leaves count at 0, which makes publishResults
            // show the full list again.
            if (constraint != null) {
                ArrayList<BBPSServiceListDataModel.BBPSServiceDataList> suggestion = new ArrayList<BBPSServiceListDataModel.BBPSServiceDataList>();
                for (BBPSServiceListDataModel.BBPSServiceDataList data: mList) {
                    // Both the name and the query are lowercased before the substring test, so
                    // typing "ele" matches a name such as "Electricity".
                    if (data.getName().toLowerCase().contains(constraint.toString().toLowerCase())) {
                        suggestion.add(data);
                    }
                }
                filterResults.values = suggestion;
                filterResults.count = suggestion.size();
            }
            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            clear();
            // An empty result also lands in the else branch, so a query that matches nothing, such
            // as "xyz", shows every item rather than an empty drop-down.
            if (results != null && results.count > 0) {
                addAll((ArrayList<BBPSServiceListDataModel.BBPSServiceDataList>) results.values);
            } else {
                addAll(mList);
            }
            notifyDataSetChanged();
        }
    };
}
