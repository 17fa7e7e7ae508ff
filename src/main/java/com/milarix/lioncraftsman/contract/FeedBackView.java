/*
 * Single callback telling the feedback screen that its submission succeeded.
 */
package com.milarix.lioncraftsman.contract;

import com.milarix.mymvp.base.mvp.BaseModel;
import com.milarix.mymvp.base.mvp.BaseView;

public interface FeedBackView extends BaseView {
    void onUpFeedBackSuccess(BaseModel<Object> model);
}
