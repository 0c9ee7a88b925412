package com.galriria.life.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.galriria.life.models.CommissionPlanDataModel;

import java.util.List;

/**
 * Drop-down of the services that have a commission plan, each row showing the service name.
 */
public class CommissionPlanDropDownItemAdapter extends ArrayAdapter<CommissionPlanDataModel.CommissionPlanService> {

    private final LayoutInflater layoutInflater;
    private final int resource;
    private final int textViewResourceId;

    /**
     * resource is the row layout and textViewResourceId the id of its TextView.
     */
    public CommissionPlanDropDownItemAdapter(Context context, int resource, int textViewResourceId,
            List<CommissionPlanDataModel.CommissionPlanService> objects) {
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
        itemName.setText(getItem(position).getName());
        return convertView;
    }
}
