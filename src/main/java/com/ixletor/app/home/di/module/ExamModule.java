/*
 * Supplies the exam activities' view, model and list adapter, each activity-scoped; which view it
 * holds depends on the constructor used.
 */
package com.ixletor.app.home.di.module;

import com.ixletor.app.home.mvp.contract.ExamContract;
import com.ixletor.app.home.mvp.model.ExamModel;
import com.ixletor.app.home.mvp.ui.more.exam.adapter.ExamListAdapter;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

/**
 * Made with the exam list's view or the purchase's view; the other one stays null.
 */
@Module
public class ExamModule {

    /**
     * Only the field of the chosen constructor is set; the provider for the other returns null,
     * which the component's check turns into NullPointerException.
     */
    private ExamContract.ExamListView listView;
    private ExamContract.ExamBuyView buyView;

    public ExamModule(ExamContract.ExamListView view) {
        this.listView = view;
    }

    public ExamModule(ExamContract.ExamBuyView view) {
        this.buyView = view;
    }

    @ActivityScope
    @Provides
    public ExamContract.ExamListView provideExamListView() {
        return this.listView;
    }

    @ActivityScope
    @Provides
    public ExamContract.ExamBuyView provideExamBuyView() {
        return this.buyView;
    }

    @ActivityScope
    @Provides
    public ExamContract.Model provideExamModel(ExamModel model) {
        return model;
    }

    @ActivityScope
    @Provides
    public ExamListAdapter provideExamListAdapter() {
        // Makes a new adapter on each call, but the scope makes the component call this only once.
        return new ExamListAdapter();
    }
}
