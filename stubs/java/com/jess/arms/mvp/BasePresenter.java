// Stand-in for MVPArms' BasePresenter (com.jess.arms): holds the model and the view; registers with the EventBus while alive.
package com.jess.arms.mvp;

import com.jess.arms.utils.Preconditions;

import org.simple.eventbus.EventBus;

public class BasePresenter<M extends IModel, V extends IView> implements IPresenter {

    protected M mModel;
    protected V mRootView;

    public BasePresenter(M model, V rootView) {
        Preconditions.checkNotNull(model, "model cannot be null");
        this.mModel = model;
        this.mRootView = Preconditions.checkNotNull(rootView, "rootView cannot be null");
        onStart();
    }

    public BasePresenter(V rootView) {
        this.mRootView = Preconditions.checkNotNull(rootView, "rootView cannot be null");
        onStart();
    }

    @Override
    public void onStart() {
        // Registers every presenter, whereas MVPArms first checks useEventBus() and also observes
        // the view's lifecycle when the view is a LifecycleOwner.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        if (mModel != null) {
            mModel.onDestroy();
        }
        mModel = null;
        mRootView = null;
    }
}
