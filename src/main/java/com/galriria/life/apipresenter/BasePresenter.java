package com.galriria.life.apipresenter;

import com.galriria.life.interfaces.IView;

/**
 * To emit events from the presenter to view Model -> Responsible for bridging
 * the gap between view and the model.
 */
public abstract class BasePresenter<I extends IView> {
    /**
     * The view attached to this presenter.
     */
    private I iView;

    /**
     * Returns null until setView is called, and subclass callbacks use it without checking.
     */
    public I getView() {
        return iView;
    }

    public void setView(I iView) {
        this.iView = iView;
    }
}
