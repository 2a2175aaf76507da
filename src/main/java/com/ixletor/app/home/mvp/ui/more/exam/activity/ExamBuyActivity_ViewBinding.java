/*
 * Connects an ExamBuyActivity to the views of its layout. The constructor looks up each view by
 * id, fails with an error naming the field when one is missing, and assigns the activity's fields.
 * It sends clicks on the agreement text, the three payment radio buttons and the pay button to
 * onViewClicked. The five clicked views are kept here because unbind needs them to remove their
 * listeners, and to_pay has no field on the activity. unbind clears the fields, the listeners and
 * the target, so it can run only once.
 */
package com.ixletor.app.home.mvp.ui.more.exam.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixletor.app.R;

public class ExamBuyActivity_ViewBinding implements Unbinder {
  private ExamBuyActivity target;

  private View agreementView;

  private View balanceRbView;

  private View wxpayRbView;

  private View alpayRbView;

  private View toPayView;

  /**
   * This form binds against the window's decor view, so it has to run after setContentView, or the
   * required views are not found.
   */
  public ExamBuyActivity_ViewBinding(ExamBuyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExamBuyActivity_ViewBinding(final ExamBuyActivity target, View source) {
    this.target = target;

    View view;
    target.examName = Utils.findRequiredViewAsType(source, R.id.exam_name, "field 'examName'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    view = Utils.findRequiredView(source, R.id.agreement, "field 'agreement' and method 'onViewClicked'");
    target.agreement = Utils.castView(view, R.id.agreement, "field 'agreement'", TextView.class);
    agreementView = view;
    // The debouncing listener ignores a second tap that comes before the first has been handled,
    // so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.agree = Utils.findRequiredViewAsType(source, R.id.agree, "field 'agree'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.balance_rb, "field 'balanceRb' and method 'onViewClicked'");
    target.balanceRb = Utils.castView(view, R.id.balance_rb, "field 'balanceRb'", RadioButton.class);
    balanceRbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wxpay_rb, "field 'wxpayRb' and method 'onViewClicked'");
    target.wxpayRb = Utils.castView(view, R.id.wxpay_rb, "field 'wxpayRb'", RadioButton.class);
    wxpayRbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.alpay_rb, "field 'alpayRb' and method 'onViewClicked'");
    target.alpayRb = Utils.castView(view, R.id.alpay_rb, "field 'alpayRb'", RadioButton.class);
    alpayRbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // to_pay is only clicked and never stored on the activity, so it is looked up without a cast.
    view = Utils.findRequiredView(source, R.id.to_pay, "method 'onViewClicked'");
    toPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ExamBuyActivity target = this.target;
    // target doubles as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.examName = null;
    target.price = null;
    target.agreement = null;
    target.agree = null;
    target.balanceRb = null;
    target.wxpayRb = null;
    target.alpayRb = null;

    // Removing the listeners stops these views from calling into the activity after unbinding.
    agreementView.setOnClickListener(null);
    agreementView = null;
    balanceRbView.setOnClickListener(null);
    balanceRbView = null;
    wxpayRbView.setOnClickListener(null);
    wxpayRbView = null;
    alpayRbView.setOnClickListener(null);
    alpayRbView = null;
    toPayView.setOnClickListener(null);
    toPayView = null;
  }
}
