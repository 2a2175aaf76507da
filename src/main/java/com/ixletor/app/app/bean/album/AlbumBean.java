/*
 * Holds one album as the server sends it: its titles, intro, cover, price, category, counts,
 * teacher, agreement fields and the courses that belong to it. There are only getters, so the
 * values come from parsing a reply. AlbumDetailBean wraps one album and AlbumListBean a list of
 * them.
 */
package com.ixletor.app.app.bean.album;

import com.ixletor.app.app.bean.live.CourseOnline;

import java.util.ArrayList;

/**
 * 专辑
 */
public class AlbumBean {

    private String id;
    private String title;
    /**
     * title and album_title are separate fields, and each is filled from its own key of the reply.
     */
    private String album_title;
    private String intro;
    private String imageurl;
    /**
     * price is the only numeric money field here. The counts below arrive as strings and must be
     * parsed before any arithmetic.
     */
    private double price;
    private String category_name;
    private String video_count;
    private String video_order_count_mark;
    private String order_count;
    private String order_count_mark;
    private String teacher_name;
    private String teacher_headimg;
    private int has_event;
    /**
     * These three is_ fields are strings, not booleans, so a check has to compare their text.
     */
    private String is_have_agree;
    private String is_sign_agree;
    private String is_sign_album;
    private String agree_info_url;
    /**
     * Each row is a CourseOnline, the same type the course page uses.
     */
    private ArrayList<CourseOnline> course_list;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getAlbum_title() {
        return album_title;
    }

    public String getIntro() {
        return intro;
    }

    public String getImageurl() {
        return imageurl;
    }

    public double getPrice() {
        return price;
    }

    public String getCategory_name() {
        return category_name;
    }

    public String getVideo_count() {
        return video_count;
    }

    public String getVideo_order_count_mark() {
        return video_order_count_mark;
    }

    public String getOrder_count() {
        return order_count;
    }

    public String getOrder_count_mark() {
        return order_count_mark;
    }

    public String getTeacher_name() {
        return teacher_name;
    }

    public String getTeacher_headimg() {
        return teacher_headimg;
    }

    public int getHas_event() {
        return has_event;
    }

    public String getIs_have_agree() {
        return is_have_agree;
    }

    public String getIs_sign_agree() {
        return is_sign_agree;
    }

    public String getIs_sign_album() {
        return is_sign_album;
    }

    public String getAgree_info_url() {
        return agree_info_url;
    }

    public ArrayList<CourseOnline> getCourse_list() {
        return course_list;
    }
}
