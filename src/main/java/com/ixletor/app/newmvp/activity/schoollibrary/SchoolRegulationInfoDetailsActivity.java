/*
 * Shows one admission programme fetched with getRegulationInfoPresenter using the "id" extra and
 * lets the user share it. When showData is handed a SchoolInformationDetailsBean, it stores that
 * bean's data, uses its direction as the headline, and writes length of study, tuition, mode and
 * place, each behind a fixed label. The HTML body is rendered with images resolved by
 * URLImageParser. share reads the stored bean, so it does nothing until showData has run.
 */
package com.ixletor.app.newmvp.activity.schoollibrary;

import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixletor.addis.umeng.UmengUtil;
import com.ixletor.app.R;
import com.ixletor.app.app.utils.URLImageParser;
import com.ixletor.app.newmvp.base.BaseActivity;
import com.ixletor.app.newmvp.base.BaseHttpBean;
import com.ixletor.app.newmvp.httpbean.school.SchoolInformationDetailsBean;
import com.ixletor.app.newmvp.presenter.SchoolGuidePresenter;

public class SchoolRegulationInfoDetailsActivity extends BaseActivity {

    @BindView(R.id.toolbar_back_image)
    ImageView toolbarBackImage;
    @BindView(R.id.toolbar_back)
    RelativeLayout toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right_text)
    TextView toolbarRightText;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    private SchoolGuidePresenter schoolGuidePresenter;
    /**
     * Null until showData receives a details bean. share checks it, and getShare_url depends on
     * that check.
     */
    private SchoolInformationDetailsBean.DataBean dataBean;
    URLImageParser urlImageParser;

    @BindView(R.id.tv_content_title)
    TextView tvContentTitle;
    @BindView(R.id.tv_educational)
    TextView tvEducational;
    @BindView(R.id.tv_tuition)
    TextView tvTuition;
    @BindView(R.id.tv_way)
    TextView tvWay;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.tv_abstract)
    TextView tvAbstract;
    @BindView(R.id.tv_content)
    TextView tvContent;

    @Override
    public int getLayoutID() {
        return R.layout.activity_schooldetails;
    }

    @Override
    public void init() {
        toolbarRightText.setBackgroundResource(R.drawable.ic_more_operate);
        Intent intent = getIntent();
        String id = intent.getStringExtra("id");
        String title = intent.getStringExtra("title");
        setTitle(title);
        // A new presenter is created each time init runs.
        schoolGuidePresenter = new SchoolGuidePresenter(this);
        schoolGuidePresenter.getRegulationInfoPresenter(id);

    }

    @Override
    public void showData(BaseHttpBean baseHttpBean) {
        if (baseHttpBean instanceof SchoolInformationDetailsBean){
            dataBean =  ((SchoolInformationDetailsBean) baseHttpBean).getData();

            String schoolTime = dataBean.getSchool_time();
            String tuition = dataBean.getTuition();
            String way = dataBean.getWay();
            String area = dataBean.getArea();
            String direction = dataBean.getDirection();

            // TextView shows a null headline as empty text.
            tvContentTitle.setText(direction);
            // The labelled fields are written without an emptiness check, so a null value appears
            // as the text "null" after its label.
            tvEducational.setText("学制："+schoolTime);
            tvTuition.setText("学费："+tuition);
            tvWay.setText("方式："+way);
            tvArea.setText("地点："+area);

            // The body is parsed only when non-empty. Otherwise the content view keeps its layout
            // text.
            if (!TextUtils.isEmpty(dataBean.getText())) {
                urlImageParser = new URLImageParser(this, tvContent);
                Spanned htmlSpan = Html.fromHtml(dataBean.getText(), urlImageParser, null);
                tvContent.setText(htmlSpan);
            }
        }
    }

    @OnClick(R.id.toolbar_right_text)
    void share(View view) {
        // Ignores taps before the data arrives, so getShare_url never reads a null bean.
        if (null == dataBean){
            return;
        }

        String shareUrl  =  dataBean.getCover();
        if (TextUtils.isEmpty(shareUrl)){
            // With no cover, the thumbnail is the packaged icon as an android.resource URI.
            shareUrl = imageTranslateUri(R.mipmap.iccon);
        }

        // The direction is the share title and a fixed string is the description.
        UmengUtil.shareUrl(this,getShare_url(),dataBean.getDirection(),"简章",shareUrl);

    }
    private String imageTranslateUri(int resId)
    {
        Resources r = getResources();
        String  uri = Uri.parse("android.resource://" + r.getResourcePackageName(resId) + "/"
                + r.getResourceTypeName(resId) + "/"
                + r.getResourceEntryName(resId)).toString();
        return  uri;
    }
    /**
     * The link joins the fixed prefix, the item id and ".html"; an id of 7 gives .../news/7.html.
     */
    public String getShare_url(){
        /**
         *分享的链接
         */
        return  "https://share.example/news/"+dataBean.getId()+".html";
    }

}
