package com.galriria.life.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.galriria.life.models.Payout2VerifyBankDataModel;

import java.util.List;

/**
 * Drop-down of the user's verified payout accounts to send money to, each row showing the bank name.
 */
public class Payout2VerifyBankAccountAdapter extends ArrayAdapter<Payout2VerifyBankDataModel.Payout2VerifyBankDataList> {

    private final LayoutInflater layoutInflater;
    private final int resource;
    private final int textViewResourceId;
    private final int textSizeSp;

    /**
     * resource is the row layout and textViewResourceId the id of its TextView, textSizeSp the size of the row text in sp.
     */
    public Payout2VerifyBankAccountAdapter(Context context, int resource, int textViewResourceId,
            List<Payout2VerifyBankDataModel.Payout2VerifyBankDataList> objects, int textSizeSp) {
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
        itemName.setText(getItem(position).getBankname());
        return convertView;
    }
}
