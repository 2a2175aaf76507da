/*
 * Binds the question header views of ExaminationHeaderViewHolder, which are the current number,
 * the total count, the exam type and the topic. The constructor fills the holder's fields, and
 * unbind nulls them.
 */
package com.ixletor.app.home.mvp.ui.more.exam.view_holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixletor.app.R;

public class ExaminationHeaderViewHolder_ViewBinding implements Unbinder {
  private ExaminationHeaderViewHolder target;

  /**
   * Each view is required, so a layout without one of these ids, or with a different view type,
   * makes the constructor throw.
   */
  public ExaminationHeaderViewHolder_ViewBinding(ExaminationHeaderViewHolder target, View source) {
    this.target = target;

    target.now_number = Utils.findRequiredViewAsType(source, R.id.now_number, "field 'now_number'", TextView.class);
    target.all_number = Utils.findRequiredViewAsType(source, R.id.all_number, "field 'all_number'", TextView.class);
    target.exam_type = Utils.findRequiredViewAsType(source, R.id.exam_type, "field 'exam_type'", TextView.class);
    target.topic = Utils.findRequiredViewAsType(source, R.id.topic, "field 'topic'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is nulled before the fields, so calling unbind again throws
    // IllegalStateException.
    ExaminationHeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.now_number = null;
    target.all_number = null;
    target.exam_type = null;
    target.topic = null;
  }
}
