/*
 * Shows the exam types of one category, passed in as cate_id, in a pull-to-refresh list and opens
 * ExamActivity for the tapped type. newInstance stores cate_id in the arguments, and init reads it
 * back and wires the list, adapter and refresh header. fetchData asks an ExamTypePresenter for
 * that category, and showData puts any ExamTypeBean it receives into the adapter. The list loads
 * in one piece, with no paging.
 */
package com.ixletor.app.home.mvp.ui.more.exam.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixletor.app.R;
import com.ixletor.app.app.utils.AdapterViewUtils;
import com.ixletor.app.home.mvp.ui.more.exam.activity.ExamActivity;
import com.ixletor.app.home.mvp.ui.more.exam.adapter.ExamMoudleListAdapter;
import com.ixletor.app.newmvp.base.BaseFragment;
import com.ixletor.app.newmvp.base.BaseHttpBean;
import com.ixletor.app.newmvp.httpbean.ExamTypeBean;
import com.ixletor.app.newmvp.presenter.ExamTypePresenter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.List;

public class ExamTypeListFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener {


    @BindView(com.jess.arms.R.id.springview)
    SpringView springView;
    @BindView(com.jess.arms.R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.empty)
    ImageView empty;

    private String cate_id;
    private ExamMoudleListAdapter adapter;
    private ExamTypePresenter examTypePresenter;


    /**
     * Use this factory rather than the constructor, since init reads cate_id from the arguments
     * bundle it sets.
     */
    public static ExamTypeListFragment newInstance(String param1) {
        ExamTypeListFragment fragment = new ExamTypeListFragment();
        Bundle args = new Bundle();
        args.putString("cate_id", param1);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void init() {
        // This must run before fetchData, which sends the stored cate_id to the presenter.
        cate_id = getArguments().getString("cate_id");

        springView.setType(SpringView.Type.FOLLOW);
        adapter = new ExamMoudleListAdapter();
        adapter.setOnItemClickListener(this);
        recycleView.setLayoutManager(new LinearLayoutManager(mContext));
        recycleView.setItemAnimator(new DefaultItemAnimator());
        recycleView.setAdapter(adapter);
        // A pull down reloads the whole list, while onLoadmore does nothing because the footer is
        // kept disabled.
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                springView.setEnableFooter(false);
                fetchData();
            }

            @Override
            public void onLoadmore() {
            }
        });
        springView.setHeader(new DefaultHeader(mContext));
        springView.setEnableFooter(false);
    }

    @Override
    public void fetchData() {
        // The presenter is created once, on the first fetch, and is given this fragment; later
        // refreshes reuse it.
        if (examTypePresenter == null) {
            examTypePresenter = new ExamTypePresenter(this);
        }
        examTypePresenter.getExamType(cate_id);
    }

    @Override
    public void showData(BaseHttpBean bean) {
        // Other bean types are ignored, so the list and the refresh state change only for an
        // ExamTypeBean.
        if (bean instanceof ExamTypeBean) {
            List<ExamTypeBean.DataBean> data = ((ExamTypeBean) bean).getData();
            adapter.setNewData(data);
            // An empty result still replaces the old list, through setNewData, and then gets the
            // shared empty view instead of a blank screen.
            if (data.size() == 0) {
                adapter.setEmptyView(AdapterViewUtils.getEmptyViwe(mContext));
            }
            // Ends the header's refresh animation once the new data is in place.
            springView.onFinishFreshAndLoad();
        }

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The item comes from the adapter that was clicked, and its own cate_id shadows the field,
        // so the activity gets the tapped type's id and title, not the fragment's category.
        ExamTypeBean.DataBean dataBean = (ExamTypeBean.DataBean) adapter.getItem(position);
        String cate_id = dataBean.getCate_id();
        String title = dataBean.getTitle();
        Intent intent = new Intent(mContext, ExamActivity.class);
        intent.putExtra("cate_id", cate_id);
        intent.putExtra("title", title);
        startActivity(intent);
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_examtype_list;
    }
}
