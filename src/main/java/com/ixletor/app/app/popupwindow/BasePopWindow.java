package com.ixletor.app.app.popupwindow;

import android.view.View;

/**
 * Base of the app's popups: outView is the backdrop around the popup's content; tapping it closes the popup.
 */
public abstract class BasePopWindow {
    protected View outView;
}
