/*
 * Renders ItemModel entries as tabs, each with a title and icon, and keeps one tab highlighted.
 * The shared state is selectedPosition. onBindViewHolder compares each row against it to choose
 * select or deselect styling. A tap stores the new index, rebinds every row with
 * notifyDataSetChanged, then reports the index to the listener.
 */
package com.galriria.life.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.galriria.life.R;
import com.galriria.life.models.ItemModel;

import java.util.ArrayList;

public class TransactionTabsAdapter extends RecyclerView.Adapter<TransactionTabsAdapter.ViewHolder> {
    /**
     * Starts at 0, so the first tab is highlighted before any tap.
     */
    int selectedPosition = 0;
    private final ArrayList<ItemModel> dataSet;
    private final Context context;
    private final OnItemClickListener listener;

    static class ViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout relativeLayout;
        ImageView icon;
        TextView title;

        ViewHolder(View itemView) {
            super(itemView);
            relativeLayout = itemView.findViewById(R.id.rl_tab_main);
            icon = itemView.findViewById(R.id.iv_tab_icon);
            title = itemView.findViewById(R.id.lbl_title);
        }
    }

    public TransactionTabsAdapter(ArrayList<ItemModel> data, Context context, OnItemClickListener listener) {
        // Set in the constructor because RecyclerView refuses this change once the adapter has
        // observers; getItemId supplies the position as the id.
        setHasStableIds(true);
        this.dataSet = data;
        this.context = context;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.transaction_tab_custom, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        TextView title = holder.title;
        ImageView icon = holder.icon;
        RelativeLayout relativeLayout = holder.relativeLayout;

        ItemModel currModel = dataSet.get(position);
        // A null entry keeps the text and icon the recycled holder last showed, but it still gets
        // selection styling.
        if (currModel != null) {
            title.setText(currModel.getTitle());
            icon.setImageDrawable(AppCompatResources.getDrawable(context, currModel.getIconResId()));
        }

        // Update the selected position colors
        if (selectedPosition == position) {
            select(holder);
        } else {
            deselect(holder);
        }

        // Example: with tab 0 highlighted, tapping tab 2 sets selectedPosition to 2. The full
        // rebind deselects tab 0 and selects tab 2, and only then does the listener receive 2.
        relativeLayout.setOnClickListener(view -> {
            selectedPosition = position;
            notifyDataSetChanged();
            if (listener != null) {
                listener.onItemClick(position);
            }
        });
    }

    private void select(ViewHolder holder) {
        holder.title.setTextColor(ContextCompat.getColor(context, R.color.white));
        // Tints the drawable that onBindViewHolder has just set, so styling must run after
        // setImageDrawable.
        Drawable drawable = holder.icon.getDrawable();
        DrawableCompat.setTint(
                drawable, ContextCompat.getColor(context, R.color.white));
        holder.relativeLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.solid_yellow_border));
    }

    private void deselect(ViewHolder holder) {
        // Restores the unselected colours and border, which is needed because a recycled holder
        // may still carry the highlighted look.
        holder.title.setTextColor(ContextCompat.getColor(context, R.color.darkGreen));
        Drawable drawable = holder.icon.getDrawable();
        DrawableCompat.setTint(
                drawable, ContextCompat.getColor(context, R.color.darkGreen));
        holder.relativeLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.zara_yellow_border));
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return dataSet.size();
    }

    public interface OnItemClickListener {
        /**
         * Receives the tapped index after the highlight has already moved.
         */
        void onItemClick(int position);
    }
}
