/*
 * Binds the fragment's springView and recyclerView from the inflated layout by id;
 * findRequiredViewAsType fails at bind time if either view is missing or has the wrong type.
 * unbind nulls both fields and the stored target, so a second unbind throws because the target is
 * already cleared.
 */
package com.ixletor.app.home.mvp.ui.more.album.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jess.arms.R;
import com.liaoinstan.springview.widget.SpringView;

public class AlbumCollectListFragment_ViewBinding implements Unbinder {

    private AlbumCollectListFragment target;

    public AlbumCollectListFragment_ViewBinding(AlbumCollectListFragment target, View source) {
        this.target = target;
        target.springView = Utils.findRequiredViewAsType(source, R.id.springview, "field 'springView'", SpringView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        AlbumCollectListFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.springView = null;
        target.recyclerView = null;
    }
}
