/*
 * Shows a paged, pull-to-refresh list of albums. The type argument passed to newInstance picks
 * either the user's collected albums or their own albums. Dagger injects the presenter and
 * adapter, and initData reads the type, wires the list and starts the first loadData for page 1.
 * The presenter answers through the AlbumContract.View callbacks such as hideLoading and
 * showSpingViewFooterEnable, and the page field is shared by refresh, load-more and the reload
 * after signing. A row's agreement button opens a signing dialog that posts the album id to
 * course.userGetAgreement, while a row tap opens album or course details depending on the parent
 * fragment.
 */
package com.ixletor.app.home.mvp.ui.more.album.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixletor.app.app.MApplication;
import com.ixletor.app.app.bean.CommonCategory;
import com.ixletor.app.app.bean.album.AlbumBean;
import com.ixletor.app.app.utils.M;
import com.ixletor.app.app.utils.PreferenceUtil;
import com.ixletor.app.app.utils.Utils;
import com.ixletor.app.home.di.component.DaggerAlbumComponent;
import com.ixletor.app.home.di.module.AlbumModule;
import com.ixletor.app.home.mvp.contract.AlbumContract;
import com.ixletor.app.home.mvp.presenter.AlbumPresenter;
import com.ixletor.app.home.mvp.ui.course.activity.CourseDetailsFragment;
import com.ixletor.app.home.mvp.ui.course.fragment.CourseOwnerMainFragment;
import com.ixletor.app.home.mvp.ui.more.album.adapter.AlbumCollectRecyclerAdapter;
import com.ixletor.app.home.mvp.ui.owner.collect.CollectMainFragment;
import com.ixletor.app.newmvp.customview.SignedAgreementDialog;
import com.ixletor.app.newmvp.customview.SignedAgreementNewDialog;
import com.ixletor.app.newmvp.customview.ZYLoadingProgress;
import com.ixletor.app.newmvp.http.ZYConsts;
import com.ixletor.app.newmvp.httpbean.AgreementBean;
import com.google.gson.Gson;
import com.jess.arms.R;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;

import javax.inject.Inject;

import okhttp3.ResponseBody;

/**
 * 已报名的专辑列表，同时用于专辑中心的收藏的专辑
 */
public class AlbumCollectListFragment extends BaseFragment<AlbumPresenter> implements AlbumContract.View, BaseQuickAdapter.OnItemClickListener {

    //收藏的专辑
    public static int COLLECT_ALBUM = 1;
    //我的专辑
    public static int MY_ALBUM = 2;

    /**
     * Assigned by the view binding class from R.id.springview, so it must stay package-private for
     * that class to write it.
     */
    @BindView(R.id.springview)
    SpringView springView;  //下拉刷新插件

    @BindView(R.id.recycle_view)
    RecyclerView recyclerView;

    /**
     * Either COLLECT_ALBUM or MY_ALBUM. Any other value, including the 0 that getInt returns when
     * the argument is missing, makes loadData request nothing.
     */
    private int type; //列表类型

    /**
     * 1-based page sent to the presenter. It is reset to 1 on refresh and after a successful
     * signing, and increased by one on each load-more.
     */
    private int page = 1; //页数

    private int count = 10; //每页数量

    /**
     * Written by AlbumCollectListFragment_MembersInjector, which is why the field is
     * package-private.
     */
    @Inject
    AlbumCollectRecyclerAdapter adapter;

    /**
     * Created in initData and used by showLoading, hideLoading and signed, so none of these may
     * run before initData.
     */
    private ZYLoadingProgress mLoadingProgress;

    /**
     * The only shown way to supply the type argument. A fragment created otherwise has null
     * arguments, and initData would throw.
     */
    public static AlbumCollectListFragment newInstance(int type) {
        AlbumCollectListFragment albumFragment = new AlbumCollectListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        albumFragment.setArguments(bundle);
        return albumFragment;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Uses this fragment as the view for AlbumModule and injects mPresenter and adapter, which
        // initView and loadData rely on.
        DaggerAlbumComponent
                .builder()
                .appComponent(appComponent)
                .albumModule(new AlbumModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(com.ixletor.app.R.layout.fragment_album_collect, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Built before initView, which starts the first load, so the loading callbacks already
        // have a dialog to show.
        mLoadingProgress = new ZYLoadingProgress(_mActivity, getString(com.ixletor.app.R.string.strLoading), true, null);
        //列表类型
        type = getArguments().getInt("type");
        initView();
    }

    private void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        // Child clicks are routed by view id, and only the agreement button is handled. The
        // album's is_sign_album value is handed to the dialog as its time.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter1, View view, int position) {
                AlbumBean albumBean = (AlbumBean) adapter1.getItem(position);
                switch (view.getId()) {
                    case com.ixletor.app.R.id.album_agreement:
                        String time = albumBean.getIs_sign_album();
                        String url = albumBean.getAgree_info_url();
                        String id = albumBean.getId();
                        String is_sign_agree = albumBean.getIs_sign_agree();
                        showSignDialogNew(time, url, id, is_sign_agree);
                        break;
                }
            }
        });

        //下拉刷新头部
        springView.setType(SpringView.Type.FOLLOW);
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                // The footer is switched off here and comes back only when
                // showSpingViewFooterEnable(true) is called.
                springView.setEnableFooter(false);
                loadData(page, true);
            }

            @Override
            public void onLoadmore() {
                // Load-more asks for the next page. For example, after page 2 it requests page 3
                // with count 10.
                page++;
                loadData(page, false);
            }
        });
        springView.setHeader(new DefaultHeader(getActivity()));
        springView.setFooter(new DefaultFooter(getActivity()));
        // Load-more stays off until showSpingViewFooterEnable(true) turns it on.
        springView.setEnableFooter(false);

        //默认加载数据
        loadData(page, true);
    }

    /**
     * The page parameter shadows the field, so the caller picks the page. isRefresh is true for
     * the first load, pull-to-refresh and the reload after signing, and false only for load-more.
     */
    private void loadData(int page, boolean isRefresh) {
        //获取我的收藏的专辑列表
        if (type == COLLECT_ALBUM) {
            mPresenter.getAlbumCollectList(page, count, isRefresh);
        } else if (type == MY_ALBUM) { //获取我的专辑
            mPresenter.getMyAlbumList(page, count, isRefresh);
        }
    }

    /**
     * Fills the older agreement dialog with the stored phone and real name, both read from
     * preferences with empty defaults. Cancel dismisses it.
     */
    private void showSignDialog(final String time, final String url, final String id) {

        PreferenceUtil preferenceUtil = PreferenceUtil.getInstance(getContext());
        final String phone = preferenceUtil.getString("user_phone", "");
        final String trueName = preferenceUtil.getString("user_truename", "");

        final SignedAgreementDialog signedAgreementDialog = new SignedAgreementDialog(getContext());
        signedAgreementDialog.setTime(time);
        signedAgreementDialog.setClassName(url);
        signedAgreementDialog.setPhone(phone);
        signedAgreementDialog.setUserName(trueName);
        signedAgreementDialog.setConfirmClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        signedAgreementDialog.setCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                signedAgreementDialog.dismiss();
            }
        });
        signedAgreementDialog.show();
    }

    /**
     * Confirm hands the album id and this dialog to signed, which closes the dialog only on
     * success. Cancel just dismisses it, and is_sign_agree reaches the dialog unchanged.
     */
    private void showSignDialogNew(final String time, final String url, final String id, String is_sign_agree) {


        final SignedAgreementNewDialog signedAgreementDialog = new SignedAgreementNewDialog(getContext());
        signedAgreementDialog.setTime(time);
        signedAgreementDialog.setUrl(url);
        signedAgreementDialog.setIs_sign_agree(is_sign_agree);

        signedAgreementDialog.setConfirmClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                signed(id, signedAgreementDialog);
            }
        });

        signedAgreementDialog.setCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                signedAgreementDialog.dismiss();
            }
        });
        signedAgreementDialog.show();
    }


    /**
     * Shows the progress, builds the en-params header from the album id through M, and posts it
     * along with the oauth token. An exception while building the header is only printed, and the
     * request is still sent.
     */
    private void signed(String id, final SignedAgreementNewDialog signedAgreementDialog) {

        mLoadingProgress.show();

        String encryptData = "";
        try {
            String mapString = M.getMapString("id", id);
            encryptData = M.getEncryptData(MApplication.getCodedLock(), mapString);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Tagged with this fragment, so OkGo can cancel the request by that tag.
        OkGo.<AgreementBean>post(ZYConsts.API_URL + "/service/course.userGetAgreement")
                .tag(this)
                .headers("en-params", encryptData)
                .headers("oauth-token", Utils.getNewAouthToken())
                .execute(new AbsCallback<AgreementBean>() {

                    @Override
                    public void onSuccess(Response<AgreementBean> response) {
                        // Only code 1 closes the dialog and reloads the list. Any other code, or no
                        // reply body, leaves the dialog open and shows no message.
                        mLoadingProgress.hide();
                        AgreementBean bean = response.body();
                        int code = bean == null ? 0 : bean.getCode();
                        if (code == 1) {
                            // Shows the server's message, closes the dialog and resets page so the
                            // list is fetched again from the first page.
                            Toast.makeText(_mActivity, bean.getMsg(), Toast.LENGTH_SHORT).show();
                            signedAgreementDialog.dismiss();
                            page = 1;
                            loadData(page, true);
                        }
                    }

                    @Override
                    public AgreementBean convertResponse(okhttp3.Response response) throws Throwable {
                        // A null returned from here reaches onSuccess as a null body, which counts
                        // as code 0.
                        if (response == null) {
                            return null;
                        }
                        ResponseBody body = response.body();
                        if (body == null) {
                            return null;
                        }
                        // body.string() reads the whole body once. A body that isn't valid JSON
                        // for AgreementBean makes Gson throw instead of returning null.
                        return new Gson().fromJson(body.string(), AgreementBean.class);
                    }

                    @Override
                    public void onError(Response<AgreementBean> response) {
                        super.onError(response);
                        mLoadingProgress.hide();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // onFinish follows success or error, so the progress ends hidden on every
                        // path, even though the other callbacks also hide it.
                        mLoadingProgress.hide();
                    }
                });
    }


    @Override
    public void setData(Object data) {

    }

    @Override
    public void showLoading() {
        mLoadingProgress.show();
    }

    @Override
    public void hideLoading() {
        mLoadingProgress.hide();
        // Also ends the refresh or load-more animation, so the spinner stops only when hideLoading
        // is called.
        springView.onFinishFreshAndLoad();
    }

    @Override
    public void showMessage(String message) {
        // A null message throws here rather than showing an empty snackbar.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {

    }

    /**
     * 打开专辑详情页
     *
     * @param adapter
     * @param view
     * @param position
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        AlbumBean albumBean = (AlbumBean) adapter.getItem(position);
        //所在的父级容器
        Fragment parentFragment = getParentFragment();
        // The parent decides the target. Under CollectMainFragment the album detail opens, under
        // CourseOwnerMainFragment course details open with a last argument of 1, and under any
        // other parent nothing happens.
        if (parentFragment instanceof CollectMainFragment) {
            ((CollectMainFragment) parentFragment).startBrotherFragment(AlbumDetailFragment.newInstance(albumBean.getId(), albumBean.getHas_event() == 1));
        } else if (parentFragment instanceof CourseOwnerMainFragment) {
            //有单独协议且不免费时，需先签署协议才能进入详情
            String time = albumBean.getIs_sign_album();
            String is_sign_agree = albumBean.getIs_sign_agree();
            String is_have_agree = albumBean.getIs_have_agree();
            // For example, is_have_agree "1", a non-zero price and is_sign_agree "0" show the
            // toast, while is_have_agree "0" or a price of 0 opens details directly. A null
            // is_have_agree is not equal to "0", so it counts as having an agreement, and a null
            // is_sign_agree blocks entry.
            if (!TextUtils.equals("0", is_have_agree) && albumBean.getPrice() != 0) {
                if ("1".equals(is_sign_agree)) { //是否签过专辑单独的协议
                    ((CourseOwnerMainFragment) parentFragment).startBrotherFragment(CourseDetailsFragment.newInstance(albumBean.getId(), "0", "0", null, albumBean.getHas_event() == 1, 1));
                } else {
                    Toast.makeText(getContext(), "请先签署协议", Toast.LENGTH_SHORT).show();
                }
            } else {
                ((CourseOwnerMainFragment) parentFragment).startBrotherFragment(CourseDetailsFragment.newInstance(albumBean.getId(), "0", "0", null, albumBean.getHas_event() == 1, 1));
            }

        }

    }

    @Override
    public void showSpingViewFooterEnable(boolean enable) {
        // Turns load-more on or off; a refresh switches it off again.
        springView.setEnableFooter(enable);
    }

    @Override
    public void showStateViewState(int state) {

    }

    @Override
    public void showCategoryWindows(ArrayList<CommonCategory> cats) {

    }
}
