/*
 * Supplies BBPS2 service operators to an auto-complete field, matching on operator name. The
 * constructor stores a master copy of the operators. The custom Filter matches that copy
 * case-insensitively by substring and swaps the adapter's visible items for the matches. getView
 * renders each visible operator's name. convertResultToString fills the input with the chosen
 * operator's name. The master copy survives the clear() in publishResults and is shown again when
 * a query is null or finds nothing.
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
import com.galriria.life.models.BBPS2ServiceOperatorDataModel;

import java.util.ArrayList;
import java.util.List;

public class BBPS2ServiceOperatorDropDownItemAdapter extends ArrayAdapter<BBPS2ServiceOperatorDataModel.BBPS2ServiceOperatorData> {
    /**
     * Every operator passed to the constructor. Filtering always reads here, because the adapter's
     * own list is cleared on each publish.
     */
    List<BBPS2ServiceOperatorDataModel.BBPS2ServiceOperatorData> mList;
    private LayoutInflater layoutInflater;

    public BBPS2ServiceOperatorDropDownItemAdapter(Context context, int textViewResourceId, List<BBPS2ServiceOperatorDataModel.BBPS2ServiceOperatorData> dataItem) {
        super(context, textViewResourceId, dataItem);
        // copy all the operators into a master list
        this.mList = new ArrayList<BBPS2ServiceOperatorDataModel.BBPS2ServiceOperatorData>(dataItem.size());
        this.mList.addAll(dataItem);
        // The inflater is obtained once from the context and used for every new row.
        layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            // A new row is created only when nothing can be recycled. Its root layout params are
            // dropped because the parent is null.
            view = layoutInflater.inflate(R.layout.row_commission_plan_selector_item, null);
        }

        BBPS2ServiceOperatorDataModel.BBPS2ServiceOperatorData customer = getItem(position);
        TextView name = (TextView) view.findViewById(R.id.tvItemName);
        // A null operator at this position stops with an error instead of leaving the row without
        // a name.
        if (customer == null) {
            throw new AssertionError();
        } else {
            name.setText(customer.getName());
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
            // The operator's name becomes the text shown in the field after a selection.
            return ((BBPS2ServiceOperatorDataModel.BBPS2ServiceOperatorData) resultValue).getName();
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults filterResults = new FilterResults();
            // Without a constraint the results stay at count 0, which publishResults treats as
            // "show all".
            if (constraint != null) {
                ArrayList<BBPS2ServiceOperatorDataModel.BBPS2ServiceOperatorData> suggestions = new ArrayList<>();
                for (BBPS2ServiceOperatorDataModel.BBPS2ServiceOperatorData customer : mList) {
                    // The match ignores case. For example, "tel" matches an operator named "Telnet
                    // Power" because "telnet power" contains "tel".
                    if (customer.getName().toLowerCase().contains(constraint.toString().toLowerCase())) {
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
            // Matches replace the visible items. No matches put the whole master list back.
            if (results != null && results.count > 0) {
                addAll((ArrayList) results.values);
            } else {
                addAll(mList);
            }
            // Refreshes the dropdown after its items were replaced.
            notifyDataSetChanged();
        }
    };
}
