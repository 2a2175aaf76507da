/*
 * Connects SchoolRegulationInfoDetailsActivity's toolbar views, labelled text fields and content
 * view to views in its layout. It also routes clicks on the toolbar's right text to share. The
 * one-argument constructor searches the window's decor view, and each lookup throws with the
 * quoted description if the view is missing or of the wrong type. unbind clears every field and
 * the click listener in one call, and it may run only once. Views are assigned in layout lookup
 * order, so the first missing id stops the binding at that point.
 */
package com.ixletor.app.newmvp.activity.schoollibrary;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixletor.app.R;

public class SchoolRegulationInfoDetailsActivity_ViewBinding implements Unbinder {
    private SchoolRegulationInfoDetailsActivity target;

    /**
     * The right-text view is held here so unbind can detach its listener even after the activity's
     * field is cleared.
     */
    private View view2131299281;

    @UiThread
    public SchoolRegulationInfoDetailsActivity_ViewBinding(SchoolRegulationInfoDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SchoolRegulationInfoDetailsActivity_ViewBinding(final SchoolRegulationInfoDetailsActivity target, View source) {
        this.target = target;

        View view;
        // The back image, back container, title and toolbar are bound as fields only, with no
        // click handlers.
        target.toolbarBackImage = Utils.findRequiredViewAsType(source, R.id.toolbar_back_image, "field 'toolbarBackImage'", ImageView.class);
        target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", RelativeLayout.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        // This single lookup feeds both the toolbarRightText field and the share click, so the
        // error text names both.
        view = Utils.findRequiredView(source, R.id.toolbar_right_text, "field 'toolbarRightText' and method 'share'");
        target.toolbarRightText = Utils.castView(view, R.id.toolbar_right_text, "field 'toolbarRightText'", TextView.class);
        view2131299281 = view;
        // The debouncing listener drops rapid repeat taps, so a quick double tap shares once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.share(p0);
            }
        });
        // The five labelled fields, the abstract and the content view are all required, even
        // though the activity never writes tvAbstract.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvContentTitle = Utils.findRequiredViewAsType(source, R.id.tv_content_title, "field 'tvContentTitle'", TextView.class);
        target.tvEducational = Utils.findRequiredViewAsType(source, R.id.tv_educational, "field 'tvEducational'", TextView.class);
        target.tvTuition = Utils.findRequiredViewAsType(source, R.id.tv_tuition, "field 'tvTuition'", TextView.class);
        target.tvWay = Utils.findRequiredViewAsType(source, R.id.tv_way, "field 'tvWay'", TextView.class);
        target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
        target.tvAbstract = Utils.findRequiredViewAsType(source, R.id.tv_abstract, "field 'tvAbstract'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    }

    @Override
    public void unbind() {
        SchoolRegulationInfoDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before nulling the fields makes any later unbind throw
        // IllegalStateException.
        this.target = null;

        target.toolbarBackImage = null;
        target.toolbarBack = null;
        target.toolbarTitle = null;
        target.toolbarRightText = null;
        target.toolbar = null;
        target.tvContentTitle = null;
        target.tvEducational = null;
        target.tvTuition = null;
        target.tvWay = null;
        target.tvArea = null;
        target.tvAbstract = null;
        target.tvContent = null;

        // Removing the listener stops the detached view from keeping a reference back to the
        // activity through share.
        view2131299281.setOnClickListener(null);
        view2131299281 = null;
    }
}
