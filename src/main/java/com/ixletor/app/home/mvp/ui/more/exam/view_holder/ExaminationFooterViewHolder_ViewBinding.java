/*
 * Wires the footer of an exam question view, with the answer, analysis and navigation views, into
 * ExaminationFooterViewHolder. Four of these views are clickable, and all of them call the
 * holder's single onClick with the clicked view. The binding keeps its own references to those
 * four views so that unbind can detach their listeners after nulling the holder's fields.
 */
package com.ixletor.app.home.mvp.ui.more.exam.view_holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixletor.app.R;

public class ExaminationFooterViewHolder_ViewBinding implements Unbinder {
  private ExaminationFooterViewHolder target;

  /**
   * Kept only for unbind, which needs the views to remove their click listeners even after the
   * holder's fields are nulled.
   */
  private View openTheAnswerView;
  private View collectTheExamView;
  private View nextView;
  private View lastView;

  public ExaminationFooterViewHolder_ViewBinding(final ExaminationFooterViewHolder target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView followed by castView gives both the typed field and the raw view for the
    // listener; a missing id or a wrong type throws here.
    view = Utils.findRequiredView(source, R.id.open_the_answer, "field 'open_the_answer' and method 'onClick'");
    target.open_the_answer = Utils.castView(view, R.id.open_the_answer, "field 'open_the_answer'", TextView.class);
    openTheAnswerView = view;
    // The debouncing listener drops rapid repeat taps, so one tap on "open the answer" runs
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through, so onClick has to tell the buttons apart by that
        // view.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.collect_the_exam, "field 'collect_the_exam' and method 'onClick'");
    target.collect_the_exam = Utils.castView(view, R.id.collect_the_exam, "field 'collect_the_exam'", TextView.class);
    collectTheExamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.examination_site = Utils.findRequiredViewAsType(source, R.id.examination_site, "field 'examination_site'", TextView.class);
    target.analysis_ll = Utils.findRequiredViewAsType(source, R.id.analysis_ll, "field 'analysis_ll'", LinearLayout.class);
    target.answe_ll = Utils.findRequiredViewAsType(source, R.id.answe_ll, "field 'answe_ll'", LinearLayout.class);
    target.answer_txt_lin = Utils.findRequiredViewAsType(source, R.id.answer_txt_lin, "field 'answer_txt_lin'", LinearLayout.class);
    target.answer_select_lin = Utils.findRequiredViewAsType(source, R.id.answer_select_lin, "field 'answer_select_lin'", LinearLayout.class);
    target.answer_txt = Utils.findRequiredViewAsType(source, R.id.answer_txt, "field 'answer_txt'", TextView.class);
    target.answer = Utils.findRequiredViewAsType(source, R.id.answer, "field 'answer'", TextView.class);
    target.select_answer_right = Utils.findRequiredViewAsType(source, R.id.select_answer_right, "field 'select_answer_right'", LinearLayout.class);
    target.me_answer = Utils.findRequiredViewAsType(source, R.id.me_answer, "field 'me_answer'", TextView.class);
    target.analysis = Utils.findRequiredViewAsType(source, R.id.analysis, "field 'analysis'", TextView.class);
    // The next and last controls are wired the same way, through the same onClick.
    view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onClick'");
    target.next = Utils.castView(view, R.id.next, "field 'next'", TextView.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.last, "field 'last' and method 'onClick'");
    target.last = Utils.castView(view, R.id.last, "field 'last'", TextView.class);
    lastView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws, because the target is nulled on the first call.
    ExaminationFooterViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.open_the_answer = null;
    target.collect_the_exam = null;
    target.examination_site = null;
    target.analysis_ll = null;
    target.answe_ll = null;
    target.answer_txt_lin = null;
    target.answer_select_lin = null;
    target.answer_txt = null;
    target.answer = null;
    target.select_answer_right = null;
    target.me_answer = null;
    target.analysis = null;
    target.next = null;
    target.last = null;

    // Listeners are removed so that the clicked views no longer hold the holder through the
    // anonymous listeners, which capture the final target.
    openTheAnswerView.setOnClickListener(null);
    openTheAnswerView = null;
    collectTheExamView.setOnClickListener(null);
    collectTheExamView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    lastView.setOnClickListener(null);
    lastView = null;
  }
}
