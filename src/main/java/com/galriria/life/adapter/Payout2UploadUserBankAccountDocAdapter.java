package com.galriria.life.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.galriria.life.models.Payout2UserBankDataModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Drop-down of the user's added payout accounts, shown and searched by bank name. Used to pick the
 * account whose documents are uploaded or whose status is shown.
 */
public class Payout2UploadUserBankAccountDocAdapter extends ArrayAdapter<Payout2UserBankDataModel.Payout2UserBankData> {

    /**
     * Every item, kept apart from the adapter's own list, which the filter empties and refills.
     */
    private final List<Payout2UserBankDataModel.Payout2UserBankData> mList;
    private final int resource;
    private final int textViewResourceId;
    private final int textSizeSp;

    /**
     * resource is the row layout, textViewResourceId the id of its TextView and textSizeSp the
     * size of the row text in sp. The adapter works on a copy of the list, so filtering never
     * changes the caller's list.
     */
    public Payout2UploadUserBankAccountDocAdapter(Context context, int resource, int textViewResourceId,
                                                  List<Payout2UserBankDataModel.Payout2UserBankData> dataItem, int textSizeSp) {
        super(context, resource, textViewResourceId, new ArrayList<>(dataItem));
        this.mList = new ArrayList<>(dataItem);
        this.resource = resource;
        this.textViewResourceId = textViewResourceId;
        this.textSizeSp = textSizeSp;
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = LayoutInflater.from(getContext()).inflate(resource, parent, false);
        }
        TextView name = view.findViewById(textViewResourceId);
        name.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
        name.setText(textOf(getItem(position)));
        return view;
    }

    /**
     * The text of a row, the bank name; a null item or value shows nothing.
     */
    private static String textOf(Payout2UserBankDataModel.Payout2UserBankData item) {
        if (item == null || item.getBankName() == null) {
            return "";
        }
        return item.getBankName();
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
            return textOf((Payout2UserBankDataModel.Payout2UserBankData) resultValue);
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults filterResults = new FilterResults();
            // A null constraint leaves the count at 0, and publishResults shows every item.
            if (constraint != null) {
                String query = constraint.toString().toLowerCase();
                ArrayList<Payout2UserBankDataModel.Payout2UserBankData> suggestions = new ArrayList<>();
                for (Payout2UserBankDataModel.Payout2UserBankData item : mList) {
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
                addAll((List<Payout2UserBankDataModel.Payout2UserBankData>) results.values);
            } else {
                addAll(mList);
            }
            notifyDataSetChanged();
        }
    };
}
