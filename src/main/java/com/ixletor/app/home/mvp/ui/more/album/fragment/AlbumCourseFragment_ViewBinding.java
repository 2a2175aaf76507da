/*
 * Binds AlbumCourseFragment's recyclerView field to the recycle_view view and fails with an error
 * naming the field if that view is missing. unbind clears the field and the target, so a second
 * unbind throws.
 */
package com.ixletor.app.home.mvp.ui.more.album.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jess.arms.R;

public class AlbumCourseFragment_ViewBinding implements Unbinder {

    private AlbumCourseFragment target;

    public AlbumCourseFragment_ViewBinding(AlbumCourseFragment target, View source) {
        this.target = target;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        AlbumCourseFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.recyclerView = null;
    }
}
