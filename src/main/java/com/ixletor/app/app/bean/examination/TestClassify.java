package com.ixletor.app.app.bean.examination;

/**
 * 考试分类 (one tab of the exam list)
 */
public class TestClassify {

    private String cate_id;
    private String title;

    public String getCate_id() {
        return cate_id;
    }

    public String getTitle() {
        return title;
    }
}
