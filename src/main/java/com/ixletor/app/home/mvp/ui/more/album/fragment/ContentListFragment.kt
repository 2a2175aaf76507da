/*
 * Shows a list of Content items passed in through the fragment arguments. Each row shows the
 * title, category, price, learner count and a nested row of teachers. newInstance stores the list
 * in a Bundle, and fetchData reads it back. fetchData then binds dataAdapter to the ti_rv
 * RecyclerView and adds a click listener. The listener opens SchoolClassActivity with extras
 * chosen by the tapped item's video_type. If the list is empty, nothing is bound.
 */
package com.ixletor.app.home.mvp.ui.more.album.fragment

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixletor.app.R
import com.ixletor.app.app.bean.sindex.Content
import com.ixletor.app.app.bean.sindex.Teacher
import com.ixletor.app.app.utils.GlideLoaderUtil
import com.ixletor.app.newmvp.activity.school.SchoolClassActivity
import com.ixletor.app.newmvp.base.BaseFragment
import com.ixletor.app.newmvp.base.BaseHttpBean

class ContentListFragment : BaseFragment<BaseHttpBean>() {

    /**
     * Built with the fragment. convert fills one item_newhome_list row per Content and, because
     * views are recycled, must reset every field it sets.
     */
    var dataAdapter: BaseQuickAdapter<Content, BaseViewHolder> = object : BaseQuickAdapter<Content, BaseViewHolder>(R.layout.item_newhome_list) {

        override fun convert(viewHolder: BaseViewHolder?, bean: Content?) {
            viewHolder!!.setText(R.id.item_newhome_title,bean!!.title)
            viewHolder.setText(R.id.item_newhome_tag,bean.cate_name)
            try {
                // A price above zero is shown as the Double's text, e.g. 9.9 gives "9.9" and 10
                // gives "10.0". Zero, a negative value, or any exception while converting shows
                // 免费.
                val price=bean.price.toDouble()
                viewHolder.setText(R.id.item_newhome_rtv1,if(price>0) price.toString() else "免费")
            }catch (e:Exception){
                viewHolder.setText(R.id.item_newhome_rtv1,"免费")
            }

            viewHolder.setText(R.id.item_newhome_time,"共有"+bean.order_count+"人在学习")

            val data=bean.teacher_list
            // The teacher row gets an adapter only when teacher_list has entries; a null or empty
            // list removes a recycled row's old one.
            if (null!=data&&data.isNotEmpty()){

                val teacherView=viewHolder.getView<RecyclerView>(R.id.item_newhome_rv)
                // A new nested adapter is built on every bind over that row's teacher_list. Each
                // teacher row shows the name and a circular head image.
                val teacherAdapter=object : BaseQuickAdapter<Teacher,BaseViewHolder>(R.layout.item_newhome_th,data){
                    override fun convert(helper: BaseViewHolder, item: Teacher) {
                        helper.setText(R.id.item_th_tv,item.name)
                        GlideLoaderUtil.LoadCircleImage(mContext,item.head_img,helper.getView<ImageView>(R.id.item_th_img))
                    }

                }
                teacherView.adapter=teacherAdapter
            }else{
                viewHolder.getView<RecyclerView>(R.id.item_newhome_rv).adapter=null
            }
        }
    }
    companion object {
        /**
         * 数据初始化
         */
        @JvmStatic
        fun  newInstance(list: ArrayList<Content>):ContentListFragment{
            // The list goes in under the key "datalist", which fetchData reads back, so the two
            // keys must match.
            val args=Bundle()
            args.putParcelableArrayList("datalist", list)
            val fragment=ContentListFragment()
            fragment.arguments=args
            return fragment
        }
    }
    override fun getLayoutId(): Int {
        return R.layout.fragment_teacherintrocate
    }

    override fun init() {
    }

    override fun fetchData() {
        super.fetchData()
        Log.e("查看加载","fecthdata")
        // Fails with a NullPointerException if the fragment was created without arguments or
        // without a "datalist" entry.
        val args=arguments!!
        val datalist=args.getParcelableArrayList<Content>("datalist")!!
        // An empty list leaves ti_rv without an adapter and without a click listener.
        if (datalist.size>0){
            val rv=requireView().findViewById<RecyclerView>(R.id.ti_rv)
            rv.adapter=dataAdapter
            dataAdapter.setNewData(datalist)
           // The listener reads the item from the adapter's current data by position, so a tap
           // always maps to the list on screen.
           dataAdapter.setOnItemClickListener { adapter, view, position ->

               val id=dataAdapter.getData().get(position).id
               val videotype=dataAdapter.getData().get(position).video_type
               // video_type "1" sends videotype "0", and "3" sends videotype "2". Both also send
               // fragmenttype "1". Any other value, including null, sends only the id.
               if ("1".equals(videotype)){

                   startActivity(Intent(mContext, SchoolClassActivity::class.java)
                           .putExtra("id",id)
                           .putExtra("fragmenttype","1")
                           .putExtra("videotype","0"))
               }else if ("3".equals(videotype)){

                   startActivity(Intent(mContext, SchoolClassActivity::class.java)
                           .putExtra("id",id)
                           .putExtra("fragmenttype","1")
                           .putExtra("videotype","2"))
               }else {

                   startActivity(Intent(mContext, SchoolClassActivity::class.java)
                           .putExtra("id",id)
                   )
               }
           }

            }



    }



}
