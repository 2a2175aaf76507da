/*
 * Connects SchoolTypeActivity's tab layout and view pager to views in its layout; there are no
 * click handlers. The one-argument constructor searches the window's decor view, and each lookup
 * throws if the view is missing or of the wrong type.
 */
package com.ixletor.app.newmvp.activity.schoollibrary;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixletor.app.R;
import com.google.android.material.tabs.TabLayout;

public class SchoolTypeActivity_ViewBinding  implements Unbinder {
    private SchoolTypeActivity target;

    @UiThread
    public SchoolTypeActivity_ViewBinding(SchoolTypeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SchoolTypeActivity_ViewBinding(SchoolTypeActivity target, View source) {
        this.target = target;
        target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.projectPager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        SchoolTypeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a repeated unbind throw instead of silently nulling fields
        // again.
        this.target = null;

        target.tabs = null;
        target.viewPager = null;
    }
}
