/*
 * Binds an album's courses into list rows: title, formatted price, section count, intro text and
 * cover image. It adds no click handling of its own.
 */
package com.ixletor.app.home.mvp.ui.more.album.adapter;


import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixletor.app.R;
import com.ixletor.app.app.bean.live.CourseOnline;
import com.ixletor.app.app.utils.GlideLoaderUtil;
import com.ixletor.app.app.utils.HtmlUtils;
import com.ixletor.app.app.utils.ViewContentSettingUtils;

/**
 * 更多 课程详情
 */

public class AlbumCourseListAdapter extends BaseQuickAdapter<CourseOnline, BaseViewHolder> {

    public AlbumCourseListAdapter() {
        super(R.layout.item_album_course_list);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CourseOnline item) {
        baseViewHolder.setText(R.id.course_name, item.getVideo_title());
        // Price layout is handed to ViewContentSettingUtils, the same helper the album adapters
        // use for their prices.
        ViewContentSettingUtils.priceSetting(mContext, baseViewHolder.getView(R.id.course_price),item.getT_price());
        baseViewHolder.setText(R.id.course_time, "课时:" + item.getSectionNum() + "节");
        // The intro may contain HTML markup, so tags are stripped before it is set as plain text.
        baseViewHolder.setText(R.id.course_intro, HtmlUtils.delHTMLTag(item.getVideo_intro()));

        GlideLoaderUtil.LoadImage(mContext,item.getImageurl(), baseViewHolder.getView(R.id.course_cover));
    }
}
