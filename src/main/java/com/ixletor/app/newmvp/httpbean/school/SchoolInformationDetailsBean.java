/*
 * Gson fills the private fields by name from the reply's data object. Only getters are exposed, so
 * screens that receive the bean can read it but not change it.
 */
package com.ixletor.app.newmvp.httpbean.school;

import com.ixletor.app.newmvp.base.BaseHttpBean;

/**
 * 院校资讯详情与招生简章详情 (news.getInformationInfo / news.getRegulationInfo)
 */
public class SchoolInformationDetailsBean extends BaseHttpBean {

    /**
     * Null when the reply has no data object. SchoolGuidePresenter checks for this before passing
     * the bean on.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Every field is a String, readcount and ctime included, so any formatting or arithmetic is
     * left to the caller.
     */
    public static class DataBean {
        private String id;
        private String title;
        private String ctime;
        private String readcount;
        private String text;
        private String cover;
        private String direction;
        private String school_time;
        private String tuition;
        private String way;
        private String area;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getCtime() {
            return ctime;
        }

        public String getReadcount() {
            return readcount;
        }

        public String getText() {
            return text;
        }

        public String getCover() {
            return cover;
        }

        public String getDirection() {
            return direction;
        }

        public String getSchool_time() {
            return school_time;
        }

        public String getTuition() {
            return tuition;
        }

        public String getWay() {
            return way;
        }

        public String getArea() {
            return area;
        }
    }
}
