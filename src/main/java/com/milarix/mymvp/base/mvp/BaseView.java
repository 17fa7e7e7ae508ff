package com.milarix.mymvp.base.mvp;

/**
 * What every screen offers its presenter; failures arrive through showError.
 */
public interface BaseView {
    void showError(String msg);
}
