/*
 * Injects an AlbumCourseFragment. injectMembers passes the presenter from its provider to
 * BaseFragment's injector and then assigns an adapter from the second provider. Each injection
 * calls get() on both providers, so sharing depends on their scopes. injectAdapter can set the
 * adapter field only because that field is package-private and this class is in the same package.
 */
package com.ixletor.app.home.mvp.ui.more.album.fragment;

import com.ixletor.app.home.mvp.presenter.AlbumPresenter;
import com.ixletor.app.home.mvp.ui.more.album.adapter.AlbumCourseListAdapter;
import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AlbumCourseFragment_MembersInjector
    implements MembersInjector<AlbumCourseFragment> {
  private final Provider<AlbumPresenter> mPresenterProvider;

  private final Provider<AlbumCourseListAdapter> adapterProvider;

  public AlbumCourseFragment_MembersInjector(
      Provider<AlbumPresenter> mPresenterProvider,
      Provider<AlbumCourseListAdapter> adapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<AlbumCourseFragment> create(
      Provider<AlbumPresenter> mPresenterProvider,
      Provider<AlbumCourseListAdapter> adapterProvider) {
    return new AlbumCourseFragment_MembersInjector(mPresenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(AlbumCourseFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  public static void injectAdapter(
      AlbumCourseFragment instance, AlbumCourseListAdapter adapter) {
    instance.adapter = adapter;
  }
}
