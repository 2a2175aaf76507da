// Stand-in for MVPArms' IModel (com.jess.arms).
package com.jess.arms.mvp;

public interface IModel {

    void onDestroy();
}
