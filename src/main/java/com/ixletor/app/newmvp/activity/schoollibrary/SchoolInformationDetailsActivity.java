/*
 * Shows one school news item fetched by the "id" intent extra and lets the user share it. init
 * sets the toolbar's right-hand button icon and the title, then asks SchoolGuidePresenter for the
 * details. When showData is handed a SchoolInformationDetailsBean, it stores that bean's data and
 * fills the headline, time, read count and HTML body. share and getShare_url both read that stored
 * bean, so a tap on the share button does nothing until showData has run.
 */
package com.ixletor.app.newmvp.activity.schoollibrary;

import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixletor.addis.umeng.UmengUtil;
import com.ixletor.app.R;
import com.ixletor.app.app.utils.URLImageParser;
import com.ixletor.app.newmvp.base.BaseActivity;
import com.ixletor.app.newmvp.base.BaseHttpBean;
import com.ixletor.app.newmvp.httpbean.school.SchoolInformationDetailsBean;
import com.ixletor.app.newmvp.presenter.SchoolGuidePresenter;

public class SchoolInformationDetailsActivity extends BaseActivity {

    @BindView(R.id.toolbar_right_text)
    TextView toolbar_right_text;

    private SchoolGuidePresenter schoolGuidePresenter;
    /**
     * Null until showData receives a details bean. share checks it before use, and getShare_url
     * reads it.
     */
    SchoolInformationDetailsBean.DataBean dataBean;

    URLImageParser urlImageParser;
    @BindView(R.id.tv_content_title)
    TextView tv_content_title;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_read)
    TextView tv_read;
    @BindView(R.id.tv_abstract)
    TextView tv_abstract;
    @BindView(R.id.tv_content)
    TextView tv_content;


    @Override
    public void init() {
        toolbar_right_text.setBackgroundResource(R.drawable.ic_more_operate);
        Intent intent = getIntent();
        String id = intent.getStringExtra("id");
        setTitle(intent.getStringExtra("title"));

        // The presenter is created only once, so a repeated init reuses it.
        if (null == schoolGuidePresenter) {
            schoolGuidePresenter = new SchoolGuidePresenter(this);
        }
        schoolGuidePresenter.getSchoolInformationDetailsPresenter(id);
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_news_details;
    }

    @Override
    public void showData(BaseHttpBean baseHttpBean) {
        if (baseHttpBean instanceof SchoolInformationDetailsBean) {
            dataBean = ((SchoolInformationDetailsBean) baseHttpBean).getData();
            // Each field is set only when its value is non-empty, so a missing value leaves that
            // view's layout default text in place.
            if (!TextUtils.isEmpty(dataBean.getTitle())) {
                tv_content_title.setText(dataBean.getTitle());
            }
            if (!TextUtils.isEmpty(dataBean.getCtime())) {
                tv_time.setText("发布时间："+dataBean.getCtime());
            }
            if (!TextUtils.isEmpty(dataBean.getReadcount())) {
                tv_read.setText(getResources().getString(R.string.info_read_it)+dataBean.getReadcount());
            }
            if (!TextUtils.isEmpty(dataBean.getText())) {
                // The parser is given the target TextView and passed to Html.fromHtml as its image
                // getter, so img tags in the body are resolved through it. The tag handler is
                // null, so unknown tags get the framework's default handling.
                urlImageParser = new URLImageParser(this, tv_content);
                Spanned htmlSpan = Html.fromHtml(dataBean.getText(), urlImageParser, null);
                tv_content.setText(htmlSpan);
            }
        }
    }

    @OnClick(R.id.toolbar_right_text)
    void share(View view) {
        // A tap before the details arrive is ignored, which also keeps getShare_url from reading a
        // null bean.
        if (null == dataBean){
            return;
        }
        String shareUrl  =  dataBean.getCover();
        if (TextUtils.isEmpty(shareUrl)){
            // With no cover, the thumbnail falls back to the packaged icon as an android.resource
            // URI.
            shareUrl = imageTranslateUri(R.mipmap.iccon);
        }

        // Passes the page link, the headline as title, an empty description and the thumbnail URI.
        UmengUtil.shareUrl(this,getShare_url(),dataBean.getTitle(),"",shareUrl);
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
     * The link is the fixed prefix plus the item id plus ".html"; an id of 42 gives
     * .../news/42.html.
     */
    public String getShare_url(){
        /**
         *分享的链接
         */
        return  "https://share.example/news/"+dataBean.getId()+".html";
    }
}
