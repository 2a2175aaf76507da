/*
 * Connects the activity's view fields to views found in its layout and routes clicks on the
 * toolbar's right text to share. The one-argument constructor searches the window's decor view,
 * and the two-argument one searches any given root. Each lookup is required: a missing view or one
 * of the wrong type throws, with the quoted description naming the field or method. unbind nulls
 * every field and detaches the listener, and it can run only once.
 */
package com.ixletor.app.newmvp.activity.schoollibrary;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixletor.app.R;

public class SchoolInformationDetailsActivity_ViewBinding  implements Unbinder{
    private SchoolInformationDetailsActivity target;

    /**
     * The clicked view is kept only so unbind can remove its listener.
     */
    private View view2131299281;
    @UiThread
    public SchoolInformationDetailsActivity_ViewBinding(SchoolInformationDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SchoolInformationDetailsActivity_ViewBinding(final SchoolInformationDetailsActivity target, View source) {
        this.target = target;

        View view;
        // One lookup serves both the share field and the share click handler, which is why the
        // description names both.
        view = Utils.findRequiredView(source, R.id.toolbar_right_text, "field 'toolbar_right_text' and method 'share'");
        target.toolbar_right_text = Utils.castView(view, R.id.toolbar_right_text, "field 'toolbar_right_text'", TextView.class);
        view2131299281 = view;
        // ButterKnife's debouncing listener drops a rapid repeat click, so one tap triggers at
        // most one share.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.share(p0);
            }
        });

        target.tv_content_title = Utils.findRequiredViewAsType(source, R.id.tv_content_title, "field 'tv_content_title'", TextView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        target.tv_read = Utils.findRequiredViewAsType(source, R.id.tv_read, "field 'tv_read'", TextView.class);
        target.tv_abstract = Utils.findRequiredViewAsType(source, R.id.tv_abstract, "field 'tv_abstract'", TextView.class);
        target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    }

    @Override
    public void unbind() {
        SchoolInformationDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first marks the binding as spent, so a second unbind throws.
        this.target = null;

        target.toolbar_right_text = null;
        target.tv_content_title = null;
        target.tv_time = null;
        target.tv_read = null;
        target.tv_abstract = null;
        target.tv_content = null;

        view2131299281.setOnClickListener(null);
        view2131299281 = null;
    }
}
