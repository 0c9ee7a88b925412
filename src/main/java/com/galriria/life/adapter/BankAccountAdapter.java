package com.galriria.life.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.galriria.life.models.PayoutBankListDataModel;

import java.util.List;

/**
 * Drop-down of the user's payout bank accounts, each row showing the account number.
 */
public class BankAccountAdapter extends ArrayAdapter<PayoutBankListDataModel.TransactionBankListData> {

    private final LayoutInflater layoutInflater;
    private final int resource;
    private final int textViewResourceId;

    /**
     * resource is the row layout and textViewResourceId the id of its TextView.
     */
    public BankAccountAdapter(Context context, int resource, int textViewResourceId,
            List<PayoutBankListDataModel.TransactionBankListData> objects) {
        super(context, resource, textViewResourceId, objects);
        layoutInflater = LayoutInflater.from(context);
        this.resource = resource;
        this.textViewResourceId = textViewResourceId;
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        // A recycled row is reused when given.
        if (convertView == null) {
            convertView = layoutInflater.inflate(resource, parent, false);
        }
        TextView itemName = convertView.findViewById(textViewResourceId);
        itemName.setText(getItem(position).getAccountNumber());
        return convertView;
    }
}
