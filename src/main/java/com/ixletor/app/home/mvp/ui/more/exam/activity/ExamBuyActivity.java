/*
 * Buys one exam paper. It shows the paper passed as the "examBean" extra, asks the presenter for
 * balance details to reveal the allowed payment methods, and sends the chosen method to the
 * presenter when the pay button is tapped. The presenter's reply reaches showPayResult, which
 * starts an Alipay or WeChat payment. Success in either path posts the "buyExams" event that makes
 * ExamActivity reload, then closes this screen. WeChat success arrives as a "wxpay_success"
 * broadcast, so the receiver is registered in initData and unregistered in onDestroy.
 */
package com.ixletor.app.home.mvp.ui.more.exam.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixletor.app.R;
import com.ixletor.app.app.PayResponse;
import com.ixletor.app.newmvp.httpbean.zhengti.Data;
import com.ixletor.app.app.bean.money.BalanceDetails;
import com.ixletor.app.app.bean.user.UserAccount;
import com.ixletor.app.app.event.BuyExamPaperEvent;
import com.ixletor.app.app.receivers.WXPAYReceiver;
import com.ixletor.app.app.utils.PreferenceUtil;
import com.ixletor.app.app.utils.ViewContentSettingUtils;
import com.ixletor.app.app.utils.WXPayUtils;
import com.ixletor.app.home.di.component.DaggerExamComponent;
import com.ixletor.app.home.di.module.ExamModule;
import com.ixletor.app.home.mvp.contract.ExamContract;
import com.ixletor.app.home.mvp.presenter.ExamBuyPresenter;
import com.ixletor.app.home.mvp.view.ShowAgreement;
import com.example.pay.ali.AliPayUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.ArrayList;

import org.simple.eventbus.EventBus;

/**
 * 购买考试
 */

public class ExamBuyActivity extends BaseActivity<ExamBuyPresenter> implements ExamContract.ExamBuyView {
    @BindView(R.id.exam_name)
    TextView examName;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.agreement)
    TextView agreement;
    @BindView(R.id.agree)
    CheckBox agree;
    @BindView(R.id.balance_rb)
    RadioButton balanceRb;
    @BindView(R.id.wxpay_rb)
    RadioButton wxpayRb;
    @BindView(R.id.alpay_rb)
    RadioButton alpayRb;
    /**
     * The paper being bought, read from the intent. If it is null, the title and price are left
     * unset.
     */
    private Data examBean;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerExamComponent
                .builder()
                .appComponent(appComponent)
                .examModule(new ExamModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_buy_exam;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitle(getResources().getString(R.string.mall_buy));
        examBean = (Data) getIntent().getSerializableExtra("examBean");
        // initView fills the title and price first. initData then registers the payment receiver
        // and requests the balance details.
        initView();
        initData();
    }

    private void initData() {
        String token = PreferenceUtil.getInstance(this).getString("oauth_token", null);
        TextUtils.isEmpty(token);
        registerReceivers();
        mPresenter.getBanlanceDetails();
    }
    private void initView() {
        if (examBean == null) return;
        examName.setText(examBean.getExams_paper_title());
        ViewContentSettingUtils.priceSetting(this, price, examBean.getPrice());
    }
    private void registerReceivers() {
        // A WeChat payment success arrives as a broadcast. It tells ExamActivity to reload and
        // then closes this screen.
        receiver = new WXPAYReceiver() {
            @Override
            public void exit() {
                EventBus.getDefault().post(new BuyExamPaperEvent(), "buyExams");
                killMyself();
            }
        };
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("wxpay_success");
        registerReceiver(receiver, intentFilter);
    }

    private void unregisterReceivers() {
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceivers();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String s) {
        Preconditions.checkNotNull(s);
        ArmsUtils.snackbarText(s);
    }

    @Override
    public void launchActivity(Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @OnClick({R.id.agreement, R.id.to_pay, R.id.wxpay_rb, R.id.alpay_rb, R.id.balance_rb})
    public void onViewClicked(View view) {
        // The radio buttons only record the method. Payment starts only from the pay button, using
        // whatever payStyle holds at that moment.
        switch (view.getId()) {
            case R.id.to_pay:
                pay(payStyle);
                break;
            case R.id.wxpay_rb:
                payStyle = "wxpay";
                break;
            case R.id.alpay_rb:
                payStyle = "alipay";
                break;
            case R.id.balance_rb:
                payStyle = "lcnpay";
                break;
            case R.id.agreement:
                ShowAgreement.showAgreement(this, getLayoutInflater(), agree, "buy");
                break;
        }
    }

    /**
     * Server name of the payment method: "wxpay", "alipay" or "lcnpay". It stays empty until the
     * user picks one or showPayView preselects one.
     */
    String payStyle = "";

    private void pay(String payStyle) {
        // The checks run in order: a method must be chosen, then the agreement box must be ticked.
        // Only then is the presenter asked to buy, with the paper id sent as a string.
        if (payStyle.isEmpty()) {
            showMessage("请选择支付方式！");
            return;
        }
        if (!agree.isChecked()) {
            showMessage(getString(R.string.procotol3));
            return;
        }
        mPresenter.buyExamPaper(examBean.getExams_paper_id() + "", payStyle);
    }
    @Override
    public void showPayView(BalanceDetails balanceDetails) {
        // Only methods named in the server's list become visible, and a known first entry is
        // checked and preselected. For example, ["alipay", "lcnpay"] shows both, checks Alipay,
        // sets payStyle to "alipay" and labels the balance button with the balance. Unknown names
        // are ignored, so an unknown first entry leaves nothing preselected.
        ArrayList<String> pay = balanceDetails.getPay();
        if (pay != null && pay.size() > 0) {
            for (int i = 0; i < pay.size(); i++) {
                String mpay = pay.get(i);
                switch (mpay) {
                    case "wxpay":
                        wxpayRb.setVisibility(View.VISIBLE);
                        if (i == 0) {
                            wxpayRb.setChecked(true);
                            payStyle = mpay;
                        }
                        break;
                    case "alipay":
                        alpayRb.setVisibility(View.VISIBLE);
                        if (i == 0) {
                            alpayRb.setChecked(true);
                            payStyle = mpay;
                        }
                        break;
                    case "lcnpay":
                        balanceRb.setVisibility(View.VISIBLE);
                        if (i == 0) {
                            balanceRb.setChecked(true);
                            payStyle = mpay;
                        }
                        balanceRb.setText("余额支付   (当前余额¥" + balanceDetails.getLearncoin_info().getBalance() + ")");
                        break;
                }
            }
        }
    }
    @Override
    public void showUserAccount(UserAccount userAccount) {
        // Overwrites the balance label set in showPayView with the account's learn balance.
        balanceRb.setText("余额支付   (当前余额¥" + userAccount.getLearn() + ")");
    }
    @Override
    public void showPayResult(PayResponse payResponse) {
        // An Alipay payload takes precedence over a WeChat one. If neither is present, nothing
        // happens here.
        if (payResponse.getAlipay() != null) {
            toPayFromAliPayFromService(payResponse.getAlipay().getBasic());
        } else {
            if (payResponse.getWxpay() != null) {
                // A WeChat payload without an app id is treated as a failure: its return message
                // is shown and no payment starts.
                if (payResponse.getWxpay().getBasic().getAppid() == null) {
                    showMessage(payResponse.getWxpay().getBasic().getReturn_msg());
                    return;
                }
                // Every field of the WeChat request, including the sign, comes directly from the
                // server's reply.
                WXPayUtils wxPayUtils = new WXPayUtils.WXPayBuilder()
                        .setAppId(payResponse.getWxpay().getBasic().getAppid())
                        .setPartnerId(payResponse.getWxpay().getBasic().getPartnerid())
                        .setPrepayId(payResponse.getWxpay().getBasic().getPrepayid())
                        .setPackageValue(payResponse.getWxpay().getBasic().getPackages())
                        .setNonceStr(payResponse.getWxpay().getBasic().getNoncestr())
                        .setTimeStamp(payResponse.getWxpay().getBasic().getTimestamp())
                        .setSign(payResponse.getWxpay().getBasic().getSign())
                        .build();
                wxPayUtils.toWXPayNotSign(this, "YOUR_WECHAT_APP_ID");
            }
        }
    }
    WXPAYReceiver receiver;

    /**
     * Passes the server-built order string to Alipay. Success posts "buyExams" and closes the
     * screen, while cancel only shows a message and leaves the screen open so the user can pay
     * again.
     */
    private void toPayFromAliPayFromService(String payInfo) {
        AliPayUtils aliPayUtils = new AliPayUtils(this);
        aliPayUtils.requestPayFromServiceSide(payInfo);
        aliPayUtils.setPayListener(new AliPayUtils.OnAlipayListener() {
            @Override
            public void onSuccess() {
                super.onSuccess();
                EventBus.getDefault().post(new BuyExamPaperEvent(), "buyExams");
                showMessage("支付成功");
                killMyself();
            }

            @Override
            public void onCancel() {
                super.onCancel();
                showMessage("取消支付");
            }
        });
    }
}
