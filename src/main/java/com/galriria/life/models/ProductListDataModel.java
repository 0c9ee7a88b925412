package com.galriria.life.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Gson model of the product catalogue.
 */
public class ProductListDataModel {
    @SerializedName("status")
    boolean status;
    @SerializedName("message")
    String message;
    @SerializedName("data")
    List<ProductListData> productListData;

    public boolean isStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<ProductListData> getProductListData() {
        return productListData;
    }

    /**
     * One product. Prices are text. thumbnail is an image path relative to the website URL.
     * Serializable because the chosen product goes to the result screen in a Bundle.
     */
    public static class ProductListData implements Serializable {
        @SerializedName("id")
        int id;
        @SerializedName("name")
        String name;
        @SerializedName("price")
        String price;
        @SerializedName("discount")
        String discount;
        @SerializedName("total_price")
        String totalPrice;
        @SerializedName("thumbnail")
        String thumbnail;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }

        public String getDiscount() {
            return discount;
        }

        public String getTotalPrice() {
            return totalPrice;
        }

        public String getThumbnail() {
            return thumbnail;
        }
    }
}
