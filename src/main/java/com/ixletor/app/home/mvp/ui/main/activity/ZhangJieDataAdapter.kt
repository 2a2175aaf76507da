/*
 * Binds one chapter row with its title, a done/total text, and a SeekBar whose maximum is
 * question_count and whose progress is do_count. For example, 7 done of 20 shows "7/20" and a bar
 * 35% full.
 */
package com.ixletor.app.home.mvp.ui.main.activity

import android.widget.SeekBar

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixletor.app.R
import com.ixletor.app.newmvp.httpbean.zhangjie.Data

class ZhangJieDataAdapter(layoutResId: Int) :  BaseQuickAdapter<Data, BaseViewHolder>(layoutResId)  {
    override fun convert(helper: BaseViewHolder, item: Data) {
        helper.setText(R.id.zj_title,item.title)
        helper.setText(R.id.zj_count,item.do_count.toString()+"/"+item.question_count)
       helper.getView<SeekBar>(R.id.zj_seekbar).setMax(item.question_count.toInt())
       helper.getView<SeekBar>(R.id.zj_seekbar).setProgress(item.do_count)
    }
}
