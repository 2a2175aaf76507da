/*
 * Builds and holds the object graph for the album fragments, wrapping each binding in a
 * DoubleCheck provider so that each object is made on its first get() and then reused for the life
 * of this component instance. The repository manager comes from the AppComponent and feeds
 * AlbumModel, which the module passes back as the contract's Model. The presenter is built from
 * that model, the module's view and the collect adapter. Each inject method sets that presenter
 * through the base fragment injector, and the two list fragments also get their adapter. Instances
 * come only from builder(), which needs both the module and the AppComponent.
 */
package com.ixletor.app.home.di.component;

import com.ixletor.app.home.di.module.AlbumModule;
import com.ixletor.app.home.mvp.contract.AlbumContract;
import com.ixletor.app.home.mvp.model.AlbumModel;
import com.ixletor.app.home.mvp.presenter.AlbumPresenter;
import com.ixletor.app.home.mvp.ui.more.album.adapter.AlbumCollectRecyclerAdapter;
import com.ixletor.app.home.mvp.ui.more.album.adapter.AlbumCourseListAdapter;
import com.ixletor.app.home.mvp.ui.more.album.fragment.AlbumCollectListFragment;
import com.ixletor.app.home.mvp.ui.more.album.fragment.AlbumCollectListFragment_MembersInjector;
import com.ixletor.app.home.mvp.ui.more.album.fragment.AlbumCourseFragment;
import com.ixletor.app.home.mvp.ui.more.album.fragment.AlbumCourseFragment_MembersInjector;
import com.ixletor.app.home.mvp.ui.more.album.fragment.AlbumDetailFragment;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Written by hand in the form Dagger generates for AlbumComponent (no annotation processing here).
 * Every binding of AlbumModule is scoped, so one view, model and adapter pair is shared by the
 * fragment and its presenter.
 */
public final class DaggerAlbumComponent implements AlbumComponent {
  /**
   * Unscoped: it asks the AppComponent on every get(), but its only caller is albumModelProvider,
   * which is scoped, so it is asked once per component.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<AlbumModel> albumModelProvider;

  /**
   * The AlbumModel as returned by AlbumModule.provideAlbumModel; a null return makes get() throw
   * NullPointerException with the given message.
   */
  private Provider<AlbumContract.Model> provideAlbumModelProvider;

  /**
   * Returns the view the module was made with; an AlbumModule made with a null view makes the
   * first get() throw.
   */
  private Provider<AlbumContract.View> provideAlbumViewProvider;

  /**
   * This one collect adapter goes to both AlbumPresenter and AlbumCollectListFragment, so rows the
   * presenter sets or appends appear in that fragment's list.
   */
  private Provider<AlbumCollectRecyclerAdapter> provideAlbumCollectRecyclerAdapterProvider;

  /**
   * Only AlbumCourseFragment receives this adapter; the presenter does not hold it.
   */
  private Provider<AlbumCourseListAdapter> provideAlbumCourseListAdapterProvider;

  /**
   * One presenter per component, shared by every fragment injected through this instance.
   */
  private Provider<AlbumPresenter> albumPresenterProvider;

  private DaggerAlbumComponent(AlbumModule albumModuleParam, AppComponent appComponentParam) {
    initialize(albumModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The anonymous providers read the sibling fields only inside get(), so the order of assignments
   * here does not matter as long as all are set before the first inject call; nothing is
   * constructed while this runs.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final AlbumModule albumModuleParam, final AppComponent appComponentParam) {
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(appComponentParam);
    // DoubleCheck runs the wrapped get() at most once and returns that instance afterwards,
    // locking so concurrent callers see one object.
    this.albumModelProvider = DoubleCheck.provider(new Provider<AlbumModel>() {
      @Override
      public AlbumModel get() {
        return new AlbumModel(repositoryManagerProvider.get());
      }
    });
    this.provideAlbumModelProvider = DoubleCheck.provider(new Provider<AlbumContract.Model>() {
      @Override
      public AlbumContract.Model get() {
        return Preconditions.checkNotNull(albumModuleParam.provideAlbumModel(albumModelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
      }
    });
    this.provideAlbumViewProvider = DoubleCheck.provider(new Provider<AlbumContract.View>() {
      @Override
      public AlbumContract.View get() {
        return Preconditions.checkNotNull(albumModuleParam.provideAlbumView(), "Cannot return null from a non-@Nullable @Provides method");
      }
    });
    this.provideAlbumCollectRecyclerAdapterProvider = DoubleCheck.provider(new Provider<AlbumCollectRecyclerAdapter>() {
      @Override
      public AlbumCollectRecyclerAdapter get() {
        return Preconditions.checkNotNull(albumModuleParam.provideAlbumCollectRecyclerAdapter(), "Cannot return null from a non-@Nullable @Provides method");
      }
    });
    this.provideAlbumCourseListAdapterProvider = DoubleCheck.provider(new Provider<AlbumCourseListAdapter>() {
      @Override
      public AlbumCourseListAdapter get() {
        return Preconditions.checkNotNull(albumModuleParam.provideAlbumCourseListAdapter(), "Cannot return null from a non-@Nullable @Provides method");
      }
    });
    this.albumPresenterProvider = DoubleCheck.provider(new Provider<AlbumPresenter>() {
      @Override
      public AlbumPresenter get() {
        // These three gets build the model, view and adapter now if no earlier call has.
        return new AlbumPresenter(provideAlbumModelProvider.get(), provideAlbumViewProvider.get(), provideAlbumCollectRecyclerAdapterProvider.get());
      }
    });
  }

  @Override
  public void inject(AlbumCollectListFragment fragment) {
    injectAlbumCollectListFragment(fragment);
  }

  @Override
  public void inject(AlbumCourseFragment fragment) {
    injectAlbumCourseFragment(fragment);
  }

  @Override
  public void inject(AlbumDetailFragment fragment) {
    injectAlbumDetailFragment(fragment);
  }

  /**
   * Because both providers are scoped, a second call with another fragment instance hands it the
   * same presenter and adapter.
   */
  private AlbumCollectListFragment injectAlbumCollectListFragment(AlbumCollectListFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, albumPresenterProvider.get());
    AlbumCollectListFragment_MembersInjector.injectAdapter(instance, provideAlbumCollectRecyclerAdapterProvider.get());
    return instance;
  }

  private AlbumCourseFragment injectAlbumCourseFragment(AlbumCourseFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, albumPresenterProvider.get());
    AlbumCourseFragment_MembersInjector.injectAdapter(instance, provideAlbumCourseListAdapterProvider.get());
    return instance;
  }

  /**
   * The detail fragment receives only the presenter.
   */
  private AlbumDetailFragment injectAlbumDetailFragment(AlbumDetailFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, albumPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private AlbumModule albumModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * A null module throws NullPointerException here rather than at build().
     */
    public Builder albumModule(AlbumModule albumModule) {
      this.albumModule = Preconditions.checkNotNull(albumModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Throws IllegalStateException naming the missing class if either setter was not called.
     */
    public AlbumComponent build() {
      Preconditions.checkBuilderRequirement(albumModule, AlbumModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerAlbumComponent(albumModule, appComponent);
    }
  }

  /**
   * Turns AppComponent.repositoryManager() into a Provider; a null result throws
   * NullPointerException with the component-method message.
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
