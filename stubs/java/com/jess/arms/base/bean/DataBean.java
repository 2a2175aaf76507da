// Stand-in for the arms-side DataBean (com.jess.arms): a reply's code and msg.
package com.jess.arms.base.bean;

public class DataBean {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
