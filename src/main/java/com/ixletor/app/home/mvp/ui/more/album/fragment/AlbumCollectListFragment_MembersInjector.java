/*
 * Fills an AlbumCollectListFragment's injected fields from two providers. injectMembers passes the
 * presenter to BaseFragment's injector and then sets the adapter. Each injection calls get() on
 * both providers, so whether instances are shared depends on the providers' scopes. injectAdapter
 * writes the fragment's package-private adapter field directly, which only works from this same
 * package.
 */
package com.ixletor.app.home.mvp.ui.more.album.fragment;

import com.ixletor.app.home.mvp.presenter.AlbumPresenter;
import com.ixletor.app.home.mvp.ui.more.album.adapter.AlbumCollectRecyclerAdapter;
import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AlbumCollectListFragment_MembersInjector
    implements MembersInjector<AlbumCollectListFragment> {
  private final Provider<AlbumPresenter> mPresenterProvider;

  private final Provider<AlbumCollectRecyclerAdapter> adapterProvider;

  public AlbumCollectListFragment_MembersInjector(
      Provider<AlbumPresenter> mPresenterProvider,
      Provider<AlbumCollectRecyclerAdapter> adapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<AlbumCollectListFragment> create(
      Provider<AlbumPresenter> mPresenterProvider,
      Provider<AlbumCollectRecyclerAdapter> adapterProvider) {
    return new AlbumCollectListFragment_MembersInjector(mPresenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(AlbumCollectListFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  public static void injectAdapter(
      AlbumCollectListFragment instance, AlbumCollectRecyclerAdapter adapter) {
    instance.adapter = adapter;
  }
}
