package com.ixletor.app.app.bean;

/**
 * A category of the album lists' category window.
 */
public class CommonCategory {
    private String id;
    private String title;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
