/*
 * Fills a drop-down with BBPS operators and suggests the operators whose name contains the typed
 * text, ignoring case. The constructor copies the operators into mList. getView writes one
 * operator name per row and fails at once if the adapter returns no item for a position. The
 * shared mFilter builds suggestions only from mList, and publishResults replaces the adapter's
 * shown items with the matches or with the full copy.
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
import com.galriria.life.models.BBPSServiceOperatorDataModel;

import java.util.ArrayList;
import java.util.List;

public class BBPSServiceOperatorDropDownItemAdapter extends ArrayAdapter<BBPSServiceOperatorDataModel.Opretor> {

    /**
     * Full operator list kept apart from the adapter's shown items, so filtering always starts
     * from every operator, not from the previous result.
     */
    List<BBPSServiceOperatorDataModel.Opretor> mList;
    private LayoutInflater layoutInflater;

    public BBPSServiceOperatorDropDownItemAdapter(@NonNull Context context, int resource, @NonNull List<BBPSServiceOperatorDataModel.Opretor> dataItem) {
        super(context, resource, dataItem);
        mList = new ArrayList<BBPSServiceOperatorDataModel.Opretor>(dataItem.size());
        mList.addAll(dataItem);
        layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View v = convertView;
        if (v == null) {
            // A new row is inflated only when no recycled view is offered; a reused row just has
            // its name text overwritten.
            v = layoutInflater.inflate(R.layout.row_commission_plan_selector_item, null);
        }
        BBPSServiceOperatorDataModel.Opretor data = getItem(position);
        TextView tvItemName = (TextView) v.findViewById(R.id.tvItemName);

        // A null item stops the bind with an AssertionError instead of a later
        // NullPointerException on getName.
        if (data == null) {
            throw new AssertionError();
        }

        tvItemName.setText(data.getName());
        return v;
    }

    @NonNull
    @Override
    public Filter getFilter() {
        // One shared Filter instance is returned, so each search reads from mList and publishes
        // into this adapter.
        return mFilter;
    }

    private Filter mFilter = new Filter() {
        @Override
        public String convertResultToString(Object resultValue) {
            return ((BBPSServiceOperatorDataModel.Opretor) (resultValue)).getName();
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults filterResults = new FilterResults();
            // When the constraint is null, count stays 0 and publishResults falls back to showing
            // all operators.
            if (constraint != null) {
                ArrayList<BBPSServiceOperatorDataModel.Opretor> suggestion = new ArrayList<BBPSServiceOperatorDataModel.Opretor>();
                for (BBPSServiceOperatorDataModel.Opretor data: mList) {
                    // Both sides are lowercased, so a query of "JIO" and an operator named "Jio
                    // Prepaid" match.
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
            // Zero matches are not shown as an empty list: the else branch restores every operator
            // from mList.
            if (results != null && results.count > 0) {
                addAll((ArrayList<BBPSServiceOperatorDataModel.Opretor>) results.values);
            } else {
                addAll(mList);
            }
            notifyDataSetChanged();
        }
    };
}
