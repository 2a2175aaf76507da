/*
 * Supplies an ExamBuyActivity with its presenter. create wraps a Provider of ExamBuyPresenter.
 * injectMembers calls get() on it once for each activity it injects and stores the result through
 * BaseActivity_MembersInjector.injectMPresenter.
 */
package com.ixletor.app.home.mvp.ui.more.exam.activity;

import com.ixletor.app.home.mvp.presenter.ExamBuyPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExamBuyActivity_MembersInjector implements MembersInjector<ExamBuyActivity> {
  private final Provider<ExamBuyPresenter> mPresenterProvider;

  public ExamBuyActivity_MembersInjector(Provider<ExamBuyPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ExamBuyActivity> create(
      Provider<ExamBuyPresenter> mPresenterProvider) {
    return new ExamBuyActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ExamBuyActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
