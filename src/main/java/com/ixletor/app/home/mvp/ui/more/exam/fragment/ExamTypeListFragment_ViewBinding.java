/*
 * Binds the list, empty image and pull-to-refresh container of ExamTypeListFragment and clears
 * them on unbind. init uses the list and the container, so binding must run before it.
 */
package com.ixletor.app.home.mvp.ui.more.exam.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jess.arms.R;
import com.liaoinstan.springview.widget.SpringView;

public class ExamTypeListFragment_ViewBinding implements Unbinder {
  private ExamTypeListFragment target;

  public ExamTypeListFragment_ViewBinding(ExamTypeListFragment target, View source) {
    this.target = target;

    // The list and refresh-container ids come from the library's R, while the empty image id comes
    // from the app's R; each must exist in the fragment's layout, or the lookup throws.
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.empty = Utils.findRequiredViewAsType(source, com.ixletor.app.R.id.empty, "field 'empty'", ImageView.class);
    target.springView = Utils.findRequiredViewAsType(source, R.id.springview, "field 'springView'", SpringView.class);
  }

  @Override
  public void unbind() {
    ExamTypeListFragment target = this.target;
    // Unbinding twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;
    target.empty = null;
    target.springView = null;
  }
}
