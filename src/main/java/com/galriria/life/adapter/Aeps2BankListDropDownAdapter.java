/*
 * Backs an auto-complete bank picker for AEPS2 that matches by bank name. The constructor copies
 * the given banks into mList. The custom Filter searches that copy case-insensitively and then
 * replaces the adapter's visible items with the matches. getView draws each visible item as its
 * bank name, and convertResultToString puts the chosen bank's name into the text field. Because
 * publishResults clears the adapter's own items, mList is the only full set left for later
 * searches.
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
import com.galriria.life.models.Aeps2BankListDataModel;

import java.util.ArrayList;
import java.util.List;

public class Aeps2BankListDropDownAdapter extends ArrayAdapter<Aeps2BankListDataModel.Aeps2Data> {
    /**
     * Master copy of every bank, taken once in the constructor. publishResults clears the
     * ArrayAdapter's backing list, so filtering always reads from this copy instead.
     */
    List<Aeps2BankListDataModel.Aeps2Data> mList;
    private LayoutInflater layoutInflater;

    public Aeps2BankListDropDownAdapter(Context context, int textViewResourceId, List<Aeps2BankListDataModel.Aeps2Data> dataItem) {
        super(context, textViewResourceId, dataItem);
        // copy all the customers into a master list
        this.mList = new ArrayList<Aeps2BankListDataModel.Aeps2Data>(dataItem.size());
        this.mList.addAll(dataItem);
        // The inflater is fetched once here and reused for every row that has no convertView to
        // recycle.
        layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            // The row is inflated without a parent, so the root's XML layout params are not
            // applied.
            view = layoutInflater.inflate(R.layout.row_commission_plan_selector_item, null);
        }

        Aeps2BankListDataModel.Aeps2Data customer = getItem(position);
        TextView name = (TextView) view.findViewById(R.id.tvItemName);
        // getItem returns the entry at the position in the currently visible, filtered items. A
        // null entry is treated as a fatal error instead of leaving the row blank.
        if (customer == null) {
            throw new AssertionError();
        } else {
            name.setText(customer.getBankName());
        }

        return view;
    }

    @NonNull
    @Override
    public Filter getFilter() {
        return mFilter;
    }

    private Filter mFilter = new Filter() {
        @Override
        public String convertResultToString(Object resultValue) {
            // Supplies the text placed in the input field when a suggestion is picked, which is
            // the bank's name.
            return ((Aeps2BankListDataModel.Aeps2Data) resultValue).getBankName();
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults filterResults = new FilterResults();
            // A null constraint leaves the results empty with a count of 0. publishResults then
            // restores the full list.
            if (constraint != null) {
                ArrayList<Aeps2BankListDataModel.Aeps2Data> suggestions = new ArrayList<>();
                for (Aeps2BankListDataModel.Aeps2Data customer : mList) {
                    // The match is a case-insensitive substring test. For example, typing "nor"
                    // matches "North Bank" because "north bank" contains "nor".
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
            // Zero matches also fall back to the full master list, so the dropdown is never left
            // empty.
            if (results != null && results.count > 0) {
                addAll((ArrayList) results.values);
            } else {
                addAll(mList);
            }
            // Tells the attached view that the visible items were replaced.
            notifyDataSetChanged();
        }
    };
}
