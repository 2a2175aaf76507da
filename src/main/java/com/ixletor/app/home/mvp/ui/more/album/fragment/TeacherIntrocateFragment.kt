/*
 * Loads the teachers of one album from a remote endpoint. Each teacher is shown with name, info,
 * one-line text and a round head image. newInstance stores the album id. fetchData reads the id
 * and calls postData only when it is present. postData posts the id, parses the reply with Gson
 * into TeacherIntroBean, and on success binds dataAdapter to ti_rv and fills it with the result's
 * data. mLoadingProgress is hidden when the request ends.
 */
package com.ixletor.app.home.mvp.ui.more.album.fragment

import android.os.Bundle
import android.util.Log
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixletor.app.R
import com.ixletor.app.app.bean.teacherintro.Data
import com.ixletor.app.app.bean.teacherintro.TeacherIntroBean
import com.ixletor.app.app.utils.GlideLoaderUtil
import com.ixletor.app.newmvp.base.BaseFragment
import com.ixletor.app.newmvp.base.BaseHttpBean
import com.google.gson.Gson
import com.lzy.okgo.OkGo
import com.lzy.okgo.callback.AbsCallback
import okhttp3.Response

class TeacherIntrocateFragment: BaseFragment<BaseHttpBean>() {

    var dataAdapter: BaseQuickAdapter<Data, BaseViewHolder> = object : BaseQuickAdapter<Data, BaseViewHolder>(R.layout.item_theacherintro) {

        override fun convert(helper: BaseViewHolder?, item: Data?) {
            helper!!.setText(R.id.item_ti_name,item!!.name)
            helper.setText(R.id.item_ti_intro,item.info)
            helper.setText(R.id.item_ti_work,item.one_word)
            GlideLoaderUtil.LoadCircleImage(mContext,item.head_img,helper.getView<ImageView>(R.id.item_ti_img))
        }
    }
    companion object {
        /**
         * 数据初始化
         */
        @JvmStatic
        fun  newInstance(albumId: String):TeacherIntrocateFragment{
            val args=Bundle()
            // Stored under "albumId", the key fetchData reads.
            args.putString("albumId", albumId)
            val fragment=TeacherIntrocateFragment()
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

        val args=arguments!!
        val albumId=args.getString("albumId")
        // Without an id no request is sent, and ti_rv keeps no adapter.
        if (albumId!=null){
            postData(albumId)
        }

    }


    fun postData(id:String){
        // Tagging the request with this fragment lets OkGo cancel it by that tag.
        OkGo.post<TeacherIntroBean>("https://service-host.example/service/album.getAlbumTeacherList")
                .tag(this)
                .params("id",id)
                .execute(object : AbsCallback<TeacherIntroBean>() {
                    // body.string() consumes the stream, so the text is read once and reused for
                    // both the log and Gson. A missing body returns null, and onSuccess then
                    // receives a null body.
                    override fun convertResponse(response: Response): TeacherIntroBean? {
                        val body = response.body() ?: return null
                        val jsonStr = body.string()
                        Log.e("NEWFENLEI", jsonStr)
                        return Gson().fromJson(jsonStr, TeacherIntroBean::class.java)
                    }

                    override fun onError(response: com.lzy.okgo.model.Response<TeacherIntroBean>) {
                        super.onError(response)
                        mLoadingProgress.hide()
                    }

                    // OkGo calls onFinish after success and after error, so the progress indicator
                    // is hidden in every outcome.
                    override fun onFinish() {
                        super.onFinish()
                        mLoadingProgress.hide()
                    }

                    override fun onSuccess(response: com.lzy.okgo.model.Response<TeacherIntroBean>?) {
                        if (null!=response) {
                          // A null body, e.g. when convertResponse found no body, gives an empty list.
                          val data=response.body()?.data
                            // requireView throws IllegalStateException if the fragment's view no
                            // longer exists when the reply arrives.
                            val rv=requireView().findViewById<RecyclerView>(R.id.ti_rv)
                            rv.adapter=dataAdapter
                            dataAdapter.setNewData(data)
                        }
                    }

                })
    }


}
