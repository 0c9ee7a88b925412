package com.galriria.life.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.galriria.life.models.CommissionPlanDataModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Drop-down of the services that have a commission plan, shown and searched by service name.
 */
public class CommissionPlanDropDownItemAdapter extends ArrayAdapter<CommissionPlanDataModel.CommissionPlanService> {

    /**
     * Every item, kept apart from the adapter's own list, which the filter empties and refills.
     */
    private final List<CommissionPlanDataModel.CommissionPlanService> mList;
    private final int resource;
    private final int textViewResourceId;

    /**
     * resource is the row layout and textViewResourceId the id of its TextView. The adapter works
     * on a copy of the list, so filtering never changes the caller's list.
     */
    public CommissionPlanDropDownItemAdapter(Context context, int resource, int textViewResourceId,
                                             List<CommissionPlanDataModel.CommissionPlanService> dataItem) {
        super(context, resource, textViewResourceId, new ArrayList<>(dataItem));
        this.mList = new ArrayList<>(dataItem);
        this.resource = resource;
        this.textViewResourceId = textViewResourceId;
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = LayoutInflater.from(getContext()).inflate(resource, parent, false);
        }
        TextView name = view.findViewById(textViewResourceId);
        name.setText(textOf(getItem(position)));
        return view;
    }

    /**
     * The text of a row, the service name; a null item or value shows nothing.
     */
    private static String textOf(CommissionPlanDataModel.CommissionPlanService item) {
        if (item == null || item.getName() == null) {
            return "";
        }
        return item.getName();
    }

    @NonNull
    @Override
    public Filter getFilter() {
        return mFilter;
    }

    private final Filter mFilter = new Filter() {
        @Override
        public String convertResultToString(Object resultValue) {
            // Text written into the field when a row is picked.
            return textOf((CommissionPlanDataModel.CommissionPlanService) resultValue);
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults filterResults = new FilterResults();
            // A null constraint leaves the count at 0, and publishResults shows every item.
            if (constraint != null) {
                String query = constraint.toString().toLowerCase();
                ArrayList<CommissionPlanDataModel.CommissionPlanService> suggestions = new ArrayList<>();
                for (CommissionPlanDataModel.CommissionPlanService item : mList) {
                    // Case-insensitive substring match.
                    if (textOf(item).toLowerCase().contains(query)) {
                        suggestions.add(item);
                    }
                }
                filterResults.values = suggestions;
                filterResults.count = suggestions.size();
            }
            return filterResults;
        }

        @SuppressWarnings("unchecked")
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            clear();
            // No match shows the whole list again rather than an empty drop-down.
            if (results != null && results.count > 0) {
                addAll((List<CommissionPlanDataModel.CommissionPlanService>) results.values);
            } else {
                addAll(mList);
            }
            notifyDataSetChanged();
        }
    };
}
