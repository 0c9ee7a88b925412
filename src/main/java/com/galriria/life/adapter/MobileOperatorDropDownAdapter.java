/*
 * Backs a drop-down of mobile operators, each row showing getName(). mList keeps a copy of the
 * items given at construction. The Filter hands that copy back unchanged, and publishResults
 * refills the adapter's displayed items from mList whichever branch runs.
 */
package com.galriria.life.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import com.galriria.life.R;
import com.galriria.life.models.OperatorDataListModel;

import java.util.ArrayList;
import java.util.List;

public class MobileOperatorDropDownAdapter extends ArrayAdapter<OperatorDataListModel.OperatorListData> {

    /**
     * Separate copy of the operators. results.values points at this same list, so it must not be
     * the adapter's own list, which clear() empties before addAll reads the results.
     */
    List<OperatorDataListModel.OperatorListData> mList;
    private LayoutInflater layoutInflater;

    public MobileOperatorDropDownAdapter(Context context, int textViewResourceId, List<OperatorDataListModel.OperatorListData> dataItem) {
        super(context, textViewResourceId, dataItem);
        mList = new ArrayList<>(dataItem.size());
        mList.addAll(dataItem);
        layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View view = convertView;

        if (view == null) {
            view = layoutInflater.inflate(R.layout.row_commission_plan_selector_item, null);
        }

        OperatorDataListModel.OperatorListData customer = getItem(position);
        TextView name = view.findViewById(R.id.tvItemName);
        name.setText(customer.getName());

        return view;
    }

    private Filter mFilter = new Filter() {
        @Override
        public String convertResultToString(Object resultValue) {
            // Puts the picked operator's name into the input field.
            return ((OperatorDataListModel.OperatorListData) resultValue).getName();
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults filterResults = new FilterResults();

            // A null constraint leaves count at 0, which publishResults also answers with the full
            // list.
            if (constraint != null) {
                // Always offers the full operator list, whatever was typed
                filterResults.values = mList;
                filterResults.count = mList.size();
            }

            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            clear();

            // An empty operator list gives a count of 0 and takes the else branch, which adds
            // nothing.
            if ((results != null) && (results.count > 0)) {
                addAll((ArrayList<OperatorDataListModel.OperatorListData>) results.values);
            } else {
                addAll(mList);
            }

            notifyDataSetChanged();
        }
    };

    @Override
    public Filter getFilter() {
        return mFilter;
    }
}
