package com.galriria.life.models;

/**
 * One page of the first-run intro. The app builds these itself, so nothing here is parsed from
 * JSON. introImage picks the page layout: 0, 1 and 2 pick the first three, any other value the
 * fourth.
 */
public class IntroModal {
    String title;
    String description;
    int introImage;

    public IntroModal(String title, String description, int introImage) {
        this.title = title;
        this.description = description;
        this.introImage = introImage;
    }

    public int getIntroImage() {
        return introImage;
    }
}
