/*
 * Shows products in a RecyclerView with a name, price, discount, total price and an optional
 * thumbnail loaded from the site's base URL. A tap on a row's card goes to the OnItemClick
 * listener with that row's position. setDataList swaps in a new list reference and redraws all
 * rows.
 */
package com.galriria.life.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.galriria.life.R;
import com.galriria.life.constant.AppConstants;
import com.galriria.life.databinding.ProductsRecycleViewListBinding;
import com.galriria.life.interfaces.OnItemClick;
import com.galriria.life.models.ProductListDataModel;
import com.galriria.life.utils.ImageLoadInView;

import java.util.List;

public class ProductAdapter extends RecyclerView.Adapter<ProductAdapter.ViewHolder> {

    private final Context context;
    /**
     * Not final, because setDataList replaces this reference outright instead of copying entries
     * into it.
     */
    private List<ProductListDataModel.ProductListData> list;

    OnItemClick onItemClick;

    public ProductAdapter(Context context, List<ProductListDataModel.ProductListData> itemList, OnItemClick onItemClick) {
        this.context = context;
        this.list = itemList;
        this.onItemClick = onItemClick;
    }

    @NonNull
    @Override
    public ProductAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final ProductsRecycleViewListBinding binding = DataBindingUtil.bind(LayoutInflater.from(parent.getContext()).inflate(R.layout.products_recycle_view_list, parent, false));
        if (binding != null) {
            return new ProductAdapter.ViewHolder(binding);
        } else {
            throw new AssertionError();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ProductAdapter.ViewHolder holder, int position) {

        holder.binding.tvProductName.setText(list.get(position).getName());

        // Each amount is joined as a string between the rupee sign and "/-". For example, price
        // 499 shows "₹ 499 /- " with a trailing space, while the discount and total lines end
        // without one.
        holder.binding.tvPriceValue.setText("₹ " + list.get(position).getPrice() + " /- ");
        holder.binding.tvDiscountValue.setText("₹ " + list.get(position).getDiscount() + " /-");
        holder.binding.tvTotalPriceValue.setText("₹ " + list.get(position).getTotalPrice() + " /-");

        // Only a null thumbnail hides the image. The thumbnail value is appended directly to
        // AppConstants.websiteUrl, with no separator added.
        if (list.get(position).getThumbnail() != null) {
            holder.binding.imgProductImg.setVisibility(View.VISIBLE);

            ImageLoadInView.setSrcUrl(context, holder.binding.imgProductImg, AppConstants.websiteUrl+list.get(position).getThumbnail());
        }
        else {
            // Hiding the image explicitly is needed because a recycled holder may have been made
            // visible by an earlier row.
            holder.binding.imgProductImg.setVisibility(View.GONE);
        }

        holder.binding.cvMain.setOnClickListener(view -> {
            // onItemClick is called without a null check. It is set only in the constructor, so a
            // listener must be passed there.
            onItemClick.onClick(position);
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * The adapter keeps the given list object itself, so later changes the caller makes show only
     * after another notify call.
     */
    public void setDataList(List<ProductListDataModel.ProductListData> dataList) {

        list = dataList;
        notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private final ProductsRecycleViewListBinding binding;

        public ViewHolder(@NonNull ProductsRecycleViewListBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }
    }
}
