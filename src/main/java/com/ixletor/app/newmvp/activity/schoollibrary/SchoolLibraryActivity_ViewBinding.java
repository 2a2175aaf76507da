/*
 * Connects SchoolLibraryActivity's radio buttons, radio group and view pager to views in its
 * layout and routes taps on the toolbar back image to onViewClicked. The one-argument constructor
 * searches the window's decor view. Each lookup throws, with the quoted description, if the view
 * is missing or of the wrong type. unbind nulls the fields and removes the click listener, and it
 * may run only once.
 */
package com.ixletor.app.newmvp.activity.schoollibrary;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixletor.app.R;

public class SchoolLibraryActivity_ViewBinding implements Unbinder {
    private SchoolLibraryActivity target;

    /**
     * The back image is not stored on the activity, so this reference is the only way unbind can
     * reach it to remove its listener.
     */
    private View view2131299275;

    @UiThread
    public SchoolLibraryActivity_ViewBinding(SchoolLibraryActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SchoolLibraryActivity_ViewBinding(final SchoolLibraryActivity target, View source) {
        this.target = target;

        View view;
        target.schoolRadiobuttonSchool = Utils.findRequiredViewAsType(source, R.id.school_radiobutton_school, "field 'schoolRadiobuttonSchool'", RadioButton.class);
        target.schoolRadiobuttonProfessional = Utils.findRequiredViewAsType(source, R.id.school_radiobutton_professional, "field 'schoolRadiobuttonProfessional'", RadioButton.class);
        target.schoolRadiogroup = Utils.findRequiredViewAsType(source, R.id.school_radiogroup, "field 'schoolRadiogroup'", RadioGroup.class);
        target.schoolViewpager = Utils.findRequiredViewAsType(source, R.id.school_viewpager, "field 'schoolViewpager'", ViewPager.class);
        // The back image is bound only for its click, so it is looked up without a type check or
        // field assignment.
        view = Utils.findRequiredView(source, R.id.toolbar_back_image, "method 'onViewClicked'");
        view2131299275 = view;
        // The debouncing listener drops rapid repeat taps, so a quick double tap calls finish
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        SchoolLibraryActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind throw IllegalStateException.
        this.target = null;

        target.schoolRadiobuttonSchool = null;
        target.schoolRadiobuttonProfessional = null;
        target.schoolRadiogroup = null;
        target.schoolViewpager = null;

        view2131299275.setOnClickListener(null);
        view2131299275 = null;
    }
}
