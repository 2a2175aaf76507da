package com.ixletor.app.app.bean.live;

/**
 * 课程 (course or live class): an album's course row and the course page of video.getInfo.
 */
public class CourseOnline {

    private String id;
    private String type;
    private String video_title;
    private String imageurl;
    private String t_price;
    private int sectionNum;
    private String video_intro;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getVideo_title() {
        return video_title;
    }

    public String getImageurl() {
        return imageurl;
    }

    public String getT_price() {
        return t_price;
    }

    public int getSectionNum() {
        return sectionNum;
    }

    public String getVideo_intro() {
        return video_intro;
    }
}
