/*
 * Shows a fixed grid or list of service cards built from ItemModel entries, each with a title and
 * a drawable resource icon. Tapping a card passes its bound position to the OnItemClick callback
 * from the constructor. No network images are loaded, because icons come straight from resources.
 */
package com.galriria.life.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.galriria.life.R;
import com.galriria.life.databinding.AllServiceCardAdapterItemBinding;
import com.galriria.life.interfaces.OnItemClick;
import com.galriria.life.models.ItemModel;

import java.util.List;

public class AllServicesAdapter extends RecyclerView.Adapter<AllServicesAdapter.ViewHolder>{
    /**
     * The caller's list, used as given. Its size is the number of cards.
     */
    private List<ItemModel> list;
    OnItemClick onItemClick;
    public AllServicesAdapter(List<ItemModel> list,OnItemClick onItemClick) {
        this.list = list;
        this.onItemClick = onItemClick;
    }

    public AllServicesAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.all_service_card_adapter_item, parent, false);
        AllServiceCardAdapterItemBinding binding = DataBindingUtil.bind(view);

        if (binding == null) {
            // A null binding from DataBindingUtil.bind means the layout has no binding root.
            // Creation stops here.
            throw new AssertionError();
        } else {
            return new AllServicesAdapter.ViewHolder(binding);
        }
    }

    public void onBindViewHolder(AllServicesAdapter.ViewHolder holder, int position) {
        holder.binding.tvItemName.setText(list.get(position).getTitle());
        // The icon is a drawable resource id that is set directly, so no placeholder or async load
        // is involved.
        holder.binding.ivServiceImg.setImageResource(list.get(position).getIconResId());
        // The whole card reacts to taps, unlike AllOtherServicesAdapter, which listens only on the
        // name text.
        holder.binding.cvItem.setOnClickListener(v->{
            onItemClick.onClick(position);
        });
    }


    public int getItemCount() {
        return this.list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final AllServiceCardAdapterItemBinding binding;

        public ViewHolder( AllServiceCardAdapterItemBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }
    }
}
