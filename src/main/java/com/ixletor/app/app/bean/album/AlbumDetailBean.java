/*
 * Wraps the album detail reply: the server's code and msg, and one AlbumBean in data.
 */
package com.ixletor.app.app.bean.album;

/**
 * 专辑详情
 */
public class AlbumDetailBean {

    private int code;
    private String msg;
    private AlbumBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public AlbumBean getData() {
        return data;
    }
}
