package com.ixletor.app.app.bean.bind;

/**
 * 人脸状态 of the user for a paper: status 0 no face saved, 1 live face, 2 static face;
 * is_verify 1 when the paper asks for the face check before it starts.
 */
public class FaceStatus {

    private int status;
    private int is_verify;

    public int getStatus() {
        return status;
    }

    public int getIs_verify() {
        return is_verify;
    }
}
