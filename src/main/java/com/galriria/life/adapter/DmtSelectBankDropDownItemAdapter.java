/*
 * Backs a searchable drop-down of banks, each row showing getBankName(). mList holds a copy of the
 * items given at construction. The Filter below scans that copy, and publishResults swaps the
 * adapter's displayed items for the matches or, when there are none, for every bank in the copy.
 * getFilter returns that one Filter instance.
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
import com.galriria.life.models.DmtBankStateDataModel;

import java.util.ArrayList;
import java.util.List;

public class DmtSelectBankDropDownItemAdapter extends ArrayAdapter<DmtBankStateDataModel.DMTBank> {

    /**
     * Source list for filtering. It is kept apart from the adapter's own list, which
     * publishResults clears on every pass.
     */
    List<DmtBankStateDataModel.DMTBank> mList;
    private LayoutInflater layoutInflater;

    public DmtSelectBankDropDownItemAdapter(Context context, int textViewResourceId, List<DmtBankStateDataModel.DMTBank> dataItem) {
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

        // The item comes from the adapter's current, possibly filtered, list, so position counts
        // only the banks now shown.
        DmtBankStateDataModel.DMTBank data = getItem(position);
        TextView name = view.findViewById(R.id.tvItemName);
        name.setText(data.getBankName());

        return view;
    }

    private Filter mFilter = new Filter() {
        @Override
        public String convertResultToString(Object resultValue) {
            // Makes a picked suggestion fill the input with the bank name rather than the object's
            // toString().
            return ((DmtBankStateDataModel.DMTBank) resultValue).getBankName();
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults filterResults = new FilterResults();

            if (constraint != null) {
                ArrayList<DmtBankStateDataModel.DMTBank> suggestions = new ArrayList<>();
                for (DmtBankStateDataModel.DMTBank data : mList) {
                    // Both sides are lowercased, so typing "state" matches a bank named "State
                    // Bank".
                    if (data.getBankName().toLowerCase().contains(constraint.toString().toLowerCase())) {
                        suggestions.add(data);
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

            if ((results != null) && (results.count > 0)) {
                addAll((ArrayList<DmtBankStateDataModel.DMTBank>) results.values);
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
