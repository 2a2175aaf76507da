/*
 * Wraps the album list reply: the server's code and msg, and the albums as AlbumBean rows in data.
 */
package com.ixletor.app.app.bean.album;

import java.util.ArrayList;

/**
 * 专辑列表
 */
public class AlbumListBean {

    private int code;
    private String msg;
    private ArrayList<AlbumBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public ArrayList<AlbumBean> getData() {
        return data;
    }
}
