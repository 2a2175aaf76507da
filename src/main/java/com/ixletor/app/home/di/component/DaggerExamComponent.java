/*
 * Builds the exam screens' object graph from an ExamModule and the AppComponent, wrapping each
 * binding in DoubleCheck so it is made on its first get() and reused for this component instance.
 * The one ExamModel, passed through the module as the contract's Model, goes to both presenters:
 * ExamPresenter takes the list view, ExamBuyPresenter the buy view. The two MembersInjectors are
 * created once in initialize from the providers and pull from them only when an activity is
 * injected. Because views are fetched lazily, injecting ExamActivity needs a module made with a
 * list view, and ExamBuyActivity one made with a buy view.
 */
package com.ixletor.app.home.di.component;

import com.ixletor.app.home.di.module.ExamModule;
import com.ixletor.app.home.mvp.contract.ExamContract;
import com.ixletor.app.home.mvp.model.ExamModel;
import com.ixletor.app.home.mvp.presenter.ExamBuyPresenter;
import com.ixletor.app.home.mvp.presenter.ExamPresenter;
import com.ixletor.app.home.mvp.ui.more.exam.activity.ExamActivity;
import com.ixletor.app.home.mvp.ui.more.exam.activity.ExamActivity_MembersInjector;
import com.ixletor.app.home.mvp.ui.more.exam.activity.ExamBuyActivity;
import com.ixletor.app.home.mvp.ui.more.exam.activity.ExamBuyActivity_MembersInjector;
import com.ixletor.app.home.mvp.ui.more.exam.adapter.ExamListAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Written by hand in the form Dagger generates for ExamComponent (no annotation processing here).
 * Every binding of ExamModule is scoped, so the list's adapter and presenter are made once per
 * component; a view the module was not made with is never asked for.
 */
public final class DaggerExamComponent implements ExamComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<ExamModel> examModelProvider;

  private Provider<ExamContract.Model> provideExamModelProvider;

  /**
   * Both view providers run checkNotNull on the module's return, so asking for the view the module
   * was not made with throws NullPointerException.
   */
  private Provider<ExamContract.ExamListView> provideExamListViewProvider;

  private Provider<ExamContract.ExamBuyView> provideExamBuyViewProvider;

  /**
   * Given only to ExamActivity; neither presenter takes it.
   */
  private Provider<ExamListAdapter> provideExamListAdapterProvider;

  private Provider<ExamPresenter> examPresenterProvider;

  /**
   * Shares the same model instance with examPresenterProvider when both are built by one
   * component.
   */
  private Provider<ExamBuyPresenter> examBuyPresenterProvider;

  /**
   * Holds the presenter and adapter providers, not their instances, and calls get() on them at
   * each injectMembers.
   */
  private MembersInjector<ExamActivity> examActivityMembersInjector;

  private MembersInjector<ExamBuyActivity> examBuyActivityMembersInjector;

  private DaggerExamComponent(ExamModule examModuleParam, AppComponent appComponentParam) {
    initialize(examModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Nothing is built here, since the providers read sibling fields only inside get(). The two
   * MembersInjectors must still be created last, because create receives the provider objects
   * themselves and would capture null if they were not yet assigned.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final ExamModule examModuleParam, final AppComponent appComponentParam) {
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(appComponentParam);
    this.examModelProvider = DoubleCheck.provider(new Provider<ExamModel>() {
      @Override
      public ExamModel get() {
        return new ExamModel(repositoryManagerProvider.get());
      }
    });
    this.provideExamModelProvider = DoubleCheck.provider(new Provider<ExamContract.Model>() {
      @Override
      public ExamContract.Model get() {
        return Preconditions.checkNotNull(examModuleParam.provideExamModel(examModelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
      }
    });
    this.provideExamListViewProvider = DoubleCheck.provider(new Provider<ExamContract.ExamListView>() {
      @Override
      public ExamContract.ExamListView get() {
        return Preconditions.checkNotNull(examModuleParam.provideExamListView(), "Cannot return null from a non-@Nullable @Provides method");
      }
    });
    this.provideExamBuyViewProvider = DoubleCheck.provider(new Provider<ExamContract.ExamBuyView>() {
      @Override
      public ExamContract.ExamBuyView get() {
        return Preconditions.checkNotNull(examModuleParam.provideExamBuyView(), "Cannot return null from a non-@Nullable @Provides method");
      }
    });
    this.provideExamListAdapterProvider = DoubleCheck.provider(new Provider<ExamListAdapter>() {
      @Override
      public ExamListAdapter get() {
        return Preconditions.checkNotNull(examModuleParam.provideExamListAdapter(), "Cannot return null from a non-@Nullable @Provides method");
      }
    });
    this.examPresenterProvider = DoubleCheck.provider(new Provider<ExamPresenter>() {
      @Override
      public ExamPresenter get() {
        // The first get() here also creates the model and asks the module for the list view.
        return new ExamPresenter(provideExamModelProvider.get(), provideExamListViewProvider.get());
      }
    });
    this.examBuyPresenterProvider = DoubleCheck.provider(new Provider<ExamBuyPresenter>() {
      @Override
      public ExamBuyPresenter get() {
        // The first get() here asks the module for the buy view, so it fails if the module was
        // made with a list view.
        return new ExamBuyPresenter(provideExamModelProvider.get(), provideExamBuyViewProvider.get());
      }
    });
    this.examActivityMembersInjector = ExamActivity_MembersInjector.create(examPresenterProvider, provideExamListAdapterProvider);
    this.examBuyActivityMembersInjector = ExamBuyActivity_MembersInjector.create(examBuyPresenterProvider);
  }

  @Override
  public void inject(ExamActivity activity) {
    // Calls get() on the captured presenter and adapter providers, so the list presenter, model
    // and list view are made now if they were not already.
    examActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ExamBuyActivity activity) {
    // Builds the buy presenter on first use, which asks the module for the buy view.
    examBuyActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private ExamModule examModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder examModule(ExamModule examModule) {
      this.examModule = Preconditions.checkNotNull(examModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Both setters are required; a missing one throws IllegalStateException naming its class.
     */
    public ExamComponent build() {
      Preconditions.checkBuilderRequirement(examModule, ExamModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerExamComponent(examModule, appComponent);
    }
  }

  /**
   * Unscoped bridge to AppComponent.repositoryManager(); its only caller is the scoped
   * examModelProvider, so it is asked once per component.
   */
  private static class com_jess_arms_di_component_AppComponent_repositoryManager implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
