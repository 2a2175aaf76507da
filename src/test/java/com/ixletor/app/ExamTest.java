/*
 * Robolectric tests of the exam paper list, the question screen, paper purchase and the face-check
 * prompt. They are driven by helpers imported statically from QuestionBankTest and TestSupport.
 * Each test signs in where it needs to, opens a screen with string extras, and acts on list rows,
 * popups and buttons. It then asserts on visible texts and on the next Intent the screen started.
 */
package com.ixletor.app;

import static com.ixletor.app.QuestionBankTest.*;
import static com.ixletor.app.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.tabs.TabLayout;
import com.ixletor.app.app.event.BuyExamPaperEvent;
import com.ixletor.app.home.mvp.ui.login.activity.LoginActivity;
import com.ixletor.app.home.mvp.ui.main.activity.ZhenTiActivity;
import com.ixletor.app.home.mvp.ui.more.exam.activity.*;
import com.ixletor.app.home.mvp.ui.owner.bind.fragment.BindFaceChedkActivity;
import com.liaoinstan.springview.widget.SpringView;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.simple.eventbus.EventBus;

@RunWith(RobolectricTestRunner.class)
public class ExamTest {
    @BeforeClass public static void api() { server(); }

    /**
     * Starting a paper takes two clicks: the row's start button shows a popup, and the popup's
     * start button launches the paper or, for paper 1 below, the buy screen.
     */
    static void start(ExamActivity a, int i) {
        row(root(a), R.id.recycle_view, i).findViewById(R.id.item_exam_start).performClick();
        pop().findViewById(R.id.exam_pop_start).performClick();
    }

    @Test public void examList() {
        signIn();
        ExamActivity a = go(ExamActivity.class, "cate_id", "2", "title", "历年真题");
        TabLayout t = a.findViewById(R.id.tab_layout);
        see(root(a), "历年真题");
        // Waits for two tabs and two papers. The list ends after one page, so the no-more-data
        // text appears and the SpringView footer is switched off.
        assertTrue(waitFor(() -> t.getTabCount() == 2 && a.adapter.getData().size() == 2));
        settle();
        see(lay(root(a), R.id.recycle_view), "暂无更多数据");
        assertFalse(((SpringView) a.findViewById(R.id.springview)).isEnableFooter());
        t.getTabAt(1).select();
        assertTrue(waitFor(() -> a.adapter.getData().size() == 2 && a.adapter.getItem(1).getExams_paper_id() == 4));
        start(a, 0);
        opens(a, ExaminationActivity.class, "mode", 1);
        start(a, 1);
        opens(a, ExamBuyActivity.class);
        // Clearing the adapter and then posting BuyExamPaperEvent under the buyExams tag checks
        // that the list reloads its two papers on that event.
        a.adapter.setNewData(null);
        EventBus.getDefault().post(new BuyExamPaperEvent(), "buyExams");
        assertTrue(waitFor(() -> a.adapter.getData().size() == 2));
    }

    @Test public void signedOutAndEmpty() {
        // cate_id 9 with zhengti set yields the empty-list text. Signed out, cate_id 3 hides the
        // tab layout, and the start button leads to the login screen.
        see(lay(root(go(ExamActivity.class, "cate_id", "9", "title", "", "zhengti", "1")), R.id.recycle_view), "暂无数据");
        ExamActivity a = go(ExamActivity.class, "cate_id", "3", "title", "");
        row(root(a), R.id.recycle_view, 0).findViewById(R.id.item_exam_start).performClick();
        assertFalse(a.findViewById(R.id.tab_layout).isShown());
        opens(a, LoginActivity.class);
        ExamBuyActivity b = buyScreen();
        see(root(b), "请先登录");
        // Signed out, no payment option is preset, so pay answers with the choose-a-method text.
        click(b.findViewById(R.id.to_pay));
        see(root(b), "请选择支付方式！");
    }

    @Test public void examScreen() {
        signIn();
        ExaminationActivity e = paper(0);
        assertEquals("1", text(e, R.id.now_number));
        assertEquals("判断题", text(e, R.id.exam_type));
        assertEquals("考研英语二的翻译为英译汉段落翻译。", text(e, R.id.topic));
        ((ViewGroup) e.findViewById(R.id.examination_options)).getChildAt(0).performClick();
        click(e.findViewById(R.id.open_the_answer));
        see(root(e), "A  回答正确");
        see(root(e), "英语二翻译为段落英译汉，共15分。");
        View next = e.findViewById(R.id.next), last = e.findViewById(R.id.last);
        // Going back from the first question stays at 1, and next stops at the last of three
        // questions, so the numbers read 2, 3, 3.
        click(last);
        assertEquals("1", text(e, R.id.now_number));
        for (String n : new String[] {"2", "3", "3"}) {
            click(next);
            assertEquals(n, text(e, R.id.now_number));
        }
        assertEquals("单选题", text(e, R.id.exam_type));
        click(e.findViewById(R.id.collect_the_exam));
        see(root(e), "已收藏");
    }

    static ExamBuyActivity buyScreen() {
        ZhenTiActivity z = go(ZhenTiActivity.class, "cate_id", "2", "title", "");
        // The buy screen is built from the Intent z recorded after row 3, so its extras are the
        // ones the list itself sends.
        row(root(z), R.id.zhengti_rv, 3);
        return go(next(z));
    }

    @Test public void buy() {
        signIn();
        ExamBuyActivity b = buyScreen();
        View pay = b.findViewById(R.id.to_pay);
        see(root(b), "2016年考研英语二真题");
        assertTrue(waitFor(() -> ((CompoundButton) b.findViewById(R.id.balance_rb)).isChecked()));
        assertTrue(b.findViewById(R.id.alpay_rb).isShown() && b.findViewById(R.id.wxpay_rb).isShown());
        // Pay is pressed three times. Without the agreement it shows the protocol text; with the
        // balance option it reports too little balance; with alpay_rb it shows the cancel text
        // while the screen stays open.
        click(pay);
        see(root(b), b.getString(R.string.procotol3));
        b.findViewById(R.id.agree).performClick();
        click(pay);
        see(root(b), "余额不足");
        click(b.findViewById(R.id.alpay_rb));
        click(pay);
        see(root(b), "取消支付");
        assertFalse(b.isFinishing());
    }

    @Test public void faceCheck() {
        signIn();
        ExamActivity a = go(ExamActivity.class, "cate_id", "3", "title", "", "zhengti", "1");
        row(root(a), R.id.recycle_view, 0);
        pop().findViewById(R.id.exam_pop_start).performClick();
        // The dialog appears asynchronously, so the latest dialog is polled until it is a
        // MaterialDialog.
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog));
        MaterialDialog d = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("登录需要扫脸验证，是否开始扫脸验证？", d.getContentView().getText().toString());
        d.getActionButton(DialogAction.POSITIVE).performClick();
        Intent f = next(a);
        assertEquals(2, f.getIntExtra("OperationType", 0));
        BindFaceChedkActivity c = go(f);
        see(root(c), "人脸验证需要设备的摄像头，此处无法进行验证");
        c.findViewById(R.id.toolbar_back).performClick();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(c).getResultCode());
        // Feeding the cancelled result back to a must not start another activity.
        shadowOf(a).receiveResult(f, shadowOf(c).getResultCode(), null);
        assertNull(next(a));
    }
}
