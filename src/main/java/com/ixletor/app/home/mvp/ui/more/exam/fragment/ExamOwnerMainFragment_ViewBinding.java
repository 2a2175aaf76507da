/*
 * Binds the tab strip, page pager and status view of ExamOwnerMainFragment from an inflated layout
 * and clears them again on unbind. The constructor fills the fragment's fields, and unbind nulls
 * them, so the fragment must not touch these fields after unbinding.
 */
package com.ixletor.app.home.mvp.ui.more.exam.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixletor.app.R;
import com.google.android.material.tabs.TabLayout;
import com.yanzhenjie.sofia.StatusView;

public class ExamOwnerMainFragment_ViewBinding implements Unbinder {
  private ExamOwnerMainFragment target;

  /**
   * Each lookup throws if the id is missing from the layout or the view has a different type, so a
   * layout change fails here rather than later.
   */
  public ExamOwnerMainFragment_ViewBinding(ExamOwnerMainFragment target, View source) {
    this.target = target;

    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.projectPager, "field 'viewPager'", ViewPager.class);
    target.statusView = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'statusView'", StatusView.class);
  }

  @Override
  public void unbind() {
    // The target reference is nulled before the fields, so a second unbind call hits the null
    // check and throws instead of silently repeating.
    ExamOwnerMainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabs = null;
    target.viewPager = null;
    target.statusView = null;
  }
}
