/*
 * Dagger component that injects the album fragments. It takes app-wide objects from AppComponent
 * and the album bindings from AlbumModule.
 */
package com.ixletor.app.home.di.component;

import com.ixletor.app.home.di.module.AlbumModule;
import com.ixletor.app.home.mvp.ui.more.album.fragment.AlbumCollectListFragment;
import com.ixletor.app.home.mvp.ui.more.album.fragment.AlbumCourseFragment;
import com.ixletor.app.home.mvp.ui.more.album.fragment.AlbumDetailFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.Component;

/**
 * Objects scoped to the fragment are shared within one instance of this component, not across
 * instances.
 */
@FragmentScope
@Component(modules = AlbumModule.class, dependencies = AppComponent.class)
public interface AlbumComponent {

    void inject(AlbumCollectListFragment fragment);

    void inject(AlbumCourseFragment fragment);

    void inject(AlbumDetailFragment fragment);
}
