/*
 * Binds album entries into course-class rows: category tag, title, course count, teacher portrait,
 * learner count and price. The divider under a row is hidden only on the last row. Which learner
 * count appears depends on the MarketStatus preference, which is read again on every bind.
 */
package com.ixletor.app.home.mvp.ui.more.album.adapter;

import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixletor.app.R;
import com.ixletor.app.app.bean.album.AlbumBean;
import com.ixletor.app.app.utils.GlideLoaderUtil;
import com.ixletor.app.app.utils.PreferenceUtil;
import com.ixletor.app.app.utils.ViewContentSettingUtils;
import com.ixletor.app.widget.RoundImageView;

import java.util.List;

/**
 * 更多 专辑精品
 */

public class AlbumListAdapter extends BaseQuickAdapter<AlbumBean, BaseViewHolder> {

    public AlbumListAdapter() {
        super(R.layout.item_courseclass_list);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, AlbumBean album) {
        List<AlbumBean> data = getData();
        int position = baseViewHolder.getAdapterPosition();
        // Hides the divider only on the final row: with 5 albums, position 4 gives size 5 == 4 +
        // 1, while positions 0 to 3 show it again after recycling.
        if (data.size()==position+1){
            baseViewHolder.getView(R.id.item_course_line).setVisibility(View.GONE);
        }else {
            baseViewHolder.getView(R.id.item_course_line).setVisibility(View.VISIBLE);
        }

        baseViewHolder.setText(R.id.item_course_tag, album.getCategory_name());//课程标签
        baseViewHolder.setText(R.id.item_course_title, album.getAlbum_title());//标题
        baseViewHolder.setText(R.id.item_course_intro, "包含:"+album.getVideo_count() + "门课程");//简介
        // The teacher label is fixed text and is not taken from the album.
        baseViewHolder.setText(R.id.item_course_teacher, "读研名师");// 名师


        String teacher_headimg = album.getTeacher_headimg();//图像
        boolean noTeacherName = TextUtils.isEmpty(album.getTeacher_name());
        // A recycled row drops the portrait of the album it showed before.
        Glide.with(baseViewHolder.itemView.getContext()).clear((View) baseViewHolder.getView(R.id.item_course_teacher_img));
        // The portrait loads only when a teacher name exists and the image path starts with http;
        // otherwise the view stays cleared.
        if (!noTeacherName) {
            if (teacher_headimg.startsWith("http")) {
                GlideLoaderUtil.LoadPortraitImage(baseViewHolder.itemView.getContext(), teacher_headimg, (RoundImageView) baseViewHolder.getView(R.id.item_course_teacher_img));
            }
        }
        // MarketStatus 0, which is also the value when it is unset, shows the raw order count; any
        // other value shows the marked count.
        int numType = PreferenceUtil.getInstance(baseViewHolder.itemView.getContext()).getInt("MarketStatus", 0);
        String studyNum = numType == 0 ? album.getOrder_count() : album.getOrder_count_mark();
        baseViewHolder.setText(R.id.item_course_apply_num, studyNum + "人在学习");

        ViewContentSettingUtils.priceSetting(mContext, baseViewHolder.getView(R.id.item_course_price), album.getPrice());
    }

}
