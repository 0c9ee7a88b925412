/*
 * Shows the user's active services as a RecyclerView list with a name and an icon per row. Each
 * bind sets the name. It then either loads the service image with Glide from
 * AppConstants.websiteUrl plus the item's relative path, or, when the path is null or empty,
 * cancels any load and shows a bundled default icon. The context passed in is shared by Glide and
 * resource lookups.
 */
package com.galriria.life.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galriria.life.R;
import com.galriria.life.constant.AppConstants;
import com.galriria.life.databinding.ActiveServicesRecycleviewListBinding;
import com.galriria.life.models.ActiveServiceModel;

import java.util.List;

public class ActiveServicesAdapter extends RecyclerView.Adapter<ActiveServicesAdapter.ViewHolder>{
    private final List<ActiveServiceModel.ActiveServiceData> list;
    /**
     * Used for Glide requests and for loading the fallback drawable. It is not taken from the
     * parent view.
     */
    private final Context context;

    public ActiveServicesAdapter(Context context,List<ActiveServiceModel.ActiveServiceData> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    public ActiveServicesAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.active_services_recycleview_list, parent, false);
        ActiveServicesRecycleviewListBinding binding = DataBindingUtil.bind(view);

        // DataBindingUtil.bind yields null for a layout without a data binding root. Throwing here
        // stops the adapter from creating unusable holders.
        if (binding == null) {
            throw new AssertionError();
        } else {
            return new ActiveServicesAdapter.ViewHolder(binding);
        }
    }

    public void onBindViewHolder(ActiveServicesAdapter.ViewHolder holder, int position) {
        holder.binding.tvItemName.setText(list.get(position).getName());
        // A null or empty image path selects the fallback branch. Only a non-empty path is sent to
        // Glide.
        if(list.get(position).getServiceImg()!=null && !list.get(position).getServiceImg().isEmpty())
        {
            // The path is relative to the site URL. With a path such as img/x.png, the request is
            // websiteUrl followed by img/x.png. A transparent placeholder shows while the image
            // loads.
            Glide.with(context)
                    .load(AppConstants.websiteUrl+list.get(position).getServiceImg())
                    .placeholder(R.color.transparent)
                    .into(holder.binding.ivServiceImg);
        }
        else {
            // A recycled row may still have a Glide request from an earlier item. Clearing it
            // first stops that image from landing after the default icon is set.
            Glide.with(context).clear(holder.binding.ivServiceImg);
            holder.binding.ivServiceImg.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.active_service_icon));
        }


    }


    public int getItemCount() {
        return this.list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final ActiveServicesRecycleviewListBinding binding;

        public ViewHolder(ActiveServicesRecycleviewListBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }
    }
}
