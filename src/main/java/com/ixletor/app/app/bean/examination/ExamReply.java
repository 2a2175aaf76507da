package com.ixletor.app.app.bean.examination;

/**
 * The reply of the exam endpoints: code 1 is success, msg the server's message, data the payload.
 */
public class ExamReply<T> {

    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
