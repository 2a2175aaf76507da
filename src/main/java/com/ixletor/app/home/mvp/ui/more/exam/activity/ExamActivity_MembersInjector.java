/*
 * Fills ExamActivity's injected members: the presenter through the BaseActivity injector, then the
 * exam list adapter through the public adapter field. Each injectMembers call takes one value from
 * each provider.
 */
package com.ixletor.app.home.mvp.ui.more.exam.activity;

import com.ixletor.app.home.mvp.presenter.ExamPresenter;
import com.ixletor.app.home.mvp.ui.more.exam.adapter.ExamListAdapter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExamActivity_MembersInjector implements MembersInjector<ExamActivity> {
  private final Provider<ExamPresenter> mPresenterProvider;

  private final Provider<ExamListAdapter> adapterProvider;

  public ExamActivity_MembersInjector(
      Provider<ExamPresenter> mPresenterProvider, Provider<ExamListAdapter> adapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<ExamActivity> create(
      Provider<ExamPresenter> mPresenterProvider, Provider<ExamListAdapter> adapterProvider) {
    return new ExamActivity_MembersInjector(mPresenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(ExamActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  /**
   * A direct field write, so ExamActivity.adapter must stay non-private.
   */
  public static void injectAdapter(ExamActivity instance, ExamListAdapter adapter) {
    instance.adapter = adapter;
  }
}
