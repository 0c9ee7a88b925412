package com.galriria.life.models;

/**
 * A tile or tab the app builds itself: a title, a drawable id and an image marker. Nothing here is
 * parsed from JSON. The upload-document list sets image to "Selected" once a file is picked; the
 * other screens pass an empty string.
 */
public class ItemModel {
    String title;
    int iconResId;
    String image;

    public ItemModel(String title, int iconResId, String image) {
        this.title = title;
        this.iconResId = iconResId;
        this.image = image;
    }

    public String getTitle() {
        return title;
    }

    public int getIconResId() {
        return iconResId;
    }

    public String getImage() {
        return image;
    }
}
