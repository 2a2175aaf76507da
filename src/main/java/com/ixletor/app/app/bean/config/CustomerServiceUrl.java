package com.ixletor.app.app.bean.config;

/**
 * 客服地址
 */
public class CustomerServiceUrl {

    private int code;
    private String msg;
    private String data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getData() {
        return data;
    }
}
