package com.ixletor.app.app.bean.comment;

/**
 * 专辑评论
 */
public class AlbumComments {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
