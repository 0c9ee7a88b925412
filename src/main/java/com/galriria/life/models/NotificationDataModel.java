package com.galriria.life.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the notification list.
 */
public class NotificationDataModel {
    @SerializedName("status")
    boolean status;
    @SerializedName("data")
    List<NotificationData> data;

    public boolean getStatus() {
        return status;
    }

    public List<NotificationData> getData() {
        return data;
    }

    /**
     * One notification. id is sent back when the user opens it, to mark it read.
     */
    public static class NotificationData {
        @SerializedName("id")
        int id;
        @SerializedName("noti_title")
        String notiTitle;
        @SerializedName("description")
        String description;
        @SerializedName("created_at")
        String createdAt;

        public int getId() {
            return id;
        }

        public String getNotiTitle() {
            return notiTitle;
        }

        public String getDescription() {
            return description;
        }

        public String getCreatedAt() {
            return createdAt;
        }
    }
}
