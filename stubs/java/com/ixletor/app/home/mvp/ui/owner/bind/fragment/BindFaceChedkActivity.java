// Stand-in for the camera face check (a device): no camera here, so the check never succeeds.
package com.ixletor.app.home.mvp.ui.owner.bind.fragment;

import com.ixletor.app.R;
import com.ixletor.app.newmvp.base.BaseActivity;

/**
 * Stand-in for the face check, which needs a device's camera: the screen says so, and leaving it
 * returns without the success result (702), so nothing waiting for the check goes on.
 */
public class BindFaceChedkActivity extends BaseActivity {

    @Override
    public int getLayoutID() {
        return R.layout.activity_bind_face_check;
    }

    @Override
    public void init() {
        setTitle("人脸验证");
    }
}
