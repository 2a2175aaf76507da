/*
 * Binds ExamActivity's three view fields by id when constructed and sets them back to null on
 * unbind.
 */
package com.ixletor.app.home.mvp.ui.more.exam.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.jess.arms.R;
import com.liaoinstan.springview.widget.SpringView;

public class ExamActivity_ViewBinding implements Unbinder {
  private ExamActivity target;

  public ExamActivity_ViewBinding(ExamActivity target) {
    // Without an explicit root view, lookups run against the activity's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ExamActivity_ViewBinding(ExamActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view with the id is missing or has another type. The
    // SpringView and RecyclerView ids come from the library's R class, and the tab layout id comes
    // from the app's R class.
    target.springview = Utils.findRequiredViewAsType(source, R.id.springview, "field 'springview'", SpringView.class);
    target.recycle_view = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycle_view'", RecyclerView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, com.ixletor.app.R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    ExamActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.springview = null;
    target.recycle_view = null;
    target.tabLayout = null;
  }
}
