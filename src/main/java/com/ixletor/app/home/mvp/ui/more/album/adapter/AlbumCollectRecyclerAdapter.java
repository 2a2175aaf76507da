/*
 * Binds saved albums into rows that show title, formatted price, learner count and cover. Each row
 * also has an agreement button whose visibility and label depend on the album's price and
 * agreement flags. Taps on that button are registered as child clicks, so whoever owns the adapter
 * handles them.
 */
package com.ixletor.app.home.mvp.ui.more.album.adapter;

import android.text.TextUtils;
import android.util.Log;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixletor.app.R;
import com.ixletor.app.app.bean.album.AlbumBean;
import com.ixletor.app.app.utils.GlideLoaderUtil;
import com.ixletor.app.app.utils.ViewContentSettingUtils;

public class AlbumCollectRecyclerAdapter extends BaseQuickAdapter<AlbumBean, BaseViewHolder> {

    public AlbumCollectRecyclerAdapter(){
        super(R.layout.item_album_collect_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, AlbumBean item) {
        helper.setText(R.id.album_title,item.getTitle());
        ViewContentSettingUtils.priceSetting(mContext, helper.getView(R.id.album_price), item.getPrice());
        helper.setText(R.id.album_apply_num, item.getVideo_order_count_mark()+"人在学");

        // Set to visible first because a recycled row may still carry the hidden state from an
        // earlier album.
        helper.setVisible(R.id.album_agreement,true);

        // Serves as the default label and as the log tag; it changes to 查看协议 only when the
        // agreement flag is "1".
        String title = "签订协议";
        Log.e(title, "课程名" + item.getTitle()+"----getIs_have_agree:"+item.getIs_have_agree());
        Log.e(title, "课程名" + item.getTitle()+"----getIs_sign_album:"+item.getIs_sign_agree());

        // Price 0 hides the button whatever the agreement flags say, so free albums never show it.
        if (item.getPrice() == 0) {
            helper.setVisible(R.id.album_agreement, false);
        } else {
            //是否需要协议
            if (TextUtils.equals("0", item.getIs_have_agree())) {
                helper.setVisible(R.id.album_agreement, false);
            } else {
                //0未签 1已签
                if ("1".equals(item.getIs_sign_agree())) {
                    title = "查看协议";
                }
                helper.setText(R.id.album_agreement, title);
            }
        }

        GlideLoaderUtil.LoadImage(helper.itemView.getContext(), item.getImageurl(), helper.getView(R.id.album_cover));

        // Registered on every row, even when the button is hidden, so that taps reach the
        // adapter's child click listener.
        helper.addOnClickListener(R.id.album_agreement);

    }
}
