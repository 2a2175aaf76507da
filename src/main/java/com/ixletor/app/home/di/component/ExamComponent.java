/*
 * Declares the activity-scoped injector for the two exam activities, filled from ExamModule and
 * the repository manager that AppComponent exposes.
 */
package com.ixletor.app.home.di.component;

import com.ixletor.app.home.di.module.ExamModule;
import com.ixletor.app.home.mvp.ui.more.exam.activity.ExamActivity;
import com.ixletor.app.home.mvp.ui.more.exam.activity.ExamBuyActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = ExamModule.class, dependencies = AppComponent.class)
public interface ExamComponent {

    void inject(ExamActivity activity);

    void inject(ExamBuyActivity activity);
}
