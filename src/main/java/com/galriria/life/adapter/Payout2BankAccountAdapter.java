package com.galriria.life.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.galriria.life.models.Payout2BankDataModel;

import java.util.List;

/**
 * Drop-down of the banks a payout account can be added for, each row showing the bank name.
 */
public class Payout2BankAccountAdapter extends ArrayAdapter<Payout2BankDataModel.Payout2BankData> {

    private final LayoutInflater layoutInflater;
    private final int resource;
    private final int textViewResourceId;
    private final int textSizeSp;

    /**
     * resource is the row layout and textViewResourceId the id of its TextView, textSizeSp the size of the row text in sp.
     */
    public Payout2BankAccountAdapter(Context context, int resource, int textViewResourceId,
            List<Payout2BankDataModel.Payout2BankData> objects, int textSizeSp) {
        super(context, resource, textViewResourceId, objects);
        layoutInflater = LayoutInflater.from(context);
        this.resource = resource;
        this.textViewResourceId = textViewResourceId;
        this.textSizeSp = textSizeSp;
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        // A recycled row is reused when given.
        if (convertView == null) {
            convertView = layoutInflater.inflate(resource, parent, false);
        }
        TextView itemName = convertView.findViewById(textViewResourceId);
        itemName.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
        itemName.setText(getItem(position).getBankName());
        return convertView;
    }
}
