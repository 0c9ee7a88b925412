package com.galriria.life.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the home-screen news. Each item shows in the scrolling line as "title : message",
 * and image_item lists image paths for the banner dialog.
 */
public class NewsDataModel {
    @SerializedName("status")
    boolean status;
    @SerializedName("data")
    List<NewsData> data;
    @SerializedName("image_item")
    List<String> imageItem;

    public boolean getStatus() {
        return status;
    }

    public List<NewsData> getData() {
        return data;
    }

    public List<String> getImageItem() {
        return imageItem;
    }

    /**
     * One news item. Line breaks in message are shown as spaces.
     */
    public static class NewsData {
        @SerializedName("title")
        String title;
        @SerializedName("message")
        String message;

        public String getTitle() {
            return title;
        }

        public String getMessage() {
            return message;
        }
    }
}
