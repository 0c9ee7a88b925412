package com.galriria.life.models;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the home banners. Each banner is an image path relative to the website URL; a path
 * that does not load is left out of the slider.
 */
public class BannerDataModel {
    /**
     * Public because HomeFragment reads the field directly.
     */
    @SerializedName("status")
    public boolean status;
    @SerializedName("data")
    BannerData data;

    public BannerData getData() {
        return data;
    }

    public static class BannerData {
        @SerializedName("banner1")
        String banner1;
        @SerializedName("banner2")
        String banner2;
        @SerializedName("banner3")
        String banner3;
        @SerializedName("banner4")
        String banner4;
        @SerializedName("banner5")
        String banner5;

        public String getBanner1() {
            return banner1;
        }

        public String getBanner2() {
            return banner2;
        }

        public String getBanner3() {
            return banner3;
        }

        public String getBanner4() {
            return banner4;
        }

        public String getBanner5() {
            return banner5;
        }
    }
}
