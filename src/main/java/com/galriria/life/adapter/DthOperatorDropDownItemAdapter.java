/*
 * Feeds a spinner-style list of DTH operators. It inflates the shared row layout itself and writes
 * each operator's getName() into tvItemName.
 */
package com.galriria.life.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.galriria.life.R;
import com.galriria.life.models.DTHOperatorDataModel;

import java.util.List;

public class DthOperatorDropDownItemAdapter extends ArrayAdapter<DTHOperatorDataModel.DTHOperatorData> {

    private final LayoutInflater layoutInflater;

    public DthOperatorDropDownItemAdapter(Context context, int resource, int textViewResourceId, List<DTHOperatorDataModel.DTHOperatorData> objects) {
        super(context, resource, textViewResourceId, objects);

        // The context must be an Activity; any other Context fails this cast with a
        // ClassCastException.
        layoutInflater = ((Activity) context).getLayoutInflater();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            // Inflating against parent with attachToRoot false gives the row the parent's layout
            // params without adding it to the parent.
            convertView = layoutInflater.inflate(R.layout.row_commission_plan_selector_item, parent, false);
        }

        DTHOperatorDataModel.DTHOperatorData spinnerItem = getItem(position);

        TextView itemName = (TextView) convertView.findViewById(R.id.tvItemName);

        // Now assign the values to the UI component
        if (spinnerItem == null) {
            // A null item stops binding with an AssertionError, before getName() would throw a
            // NullPointerException.
            throw new AssertionError();
        }

        itemName.setText(spinnerItem.getName());
        return convertView;
    }
}
