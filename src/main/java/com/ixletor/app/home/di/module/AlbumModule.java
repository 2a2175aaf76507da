/*
 * Supplies the album fragments' view, model and two list adapters, each fragment-scoped so that a
 * component makes one of each; the view is the one passed to the constructor.
 */
package com.ixletor.app.home.di.module;

import com.ixletor.app.home.mvp.contract.AlbumContract;
import com.ixletor.app.home.mvp.model.AlbumModel;
import com.ixletor.app.home.mvp.ui.more.album.adapter.AlbumCollectRecyclerAdapter;
import com.ixletor.app.home.mvp.ui.more.album.adapter.AlbumCourseListAdapter;
import com.jess.arms.di.scope.FragmentScope;

import dagger.Module;
import dagger.Provides;

@Module
public class AlbumModule {

    /**
     * Returned as-is; if it is null, the component's non-null check throws on first use.
     */
    private AlbumContract.View view;

    public AlbumModule(AlbumContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    public AlbumContract.View provideAlbumView() {
        return this.view;
    }

    @FragmentScope
    @Provides
    public AlbumContract.Model provideAlbumModel(AlbumModel model) {
        return model;
    }

    @FragmentScope
    @Provides
    public AlbumCollectRecyclerAdapter provideAlbumCollectRecyclerAdapter() {
        // Makes a new adapter on each call, but the scope makes the component call this only once.
        return new AlbumCollectRecyclerAdapter();
    }

    @FragmentScope
    @Provides
    public AlbumCourseListAdapter provideAlbumCourseListAdapter() {
        return new AlbumCourseListAdapter();
    }
}
