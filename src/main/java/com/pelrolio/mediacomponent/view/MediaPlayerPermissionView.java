/*
 * Callback that reports a boolean permission result to the view through getMediaPermission.
 */
package com.pelrolio.mediacomponent.view;

import com.pelrolio.app.view.BaseView;

public interface MediaPlayerPermissionView extends BaseView {

    //加载完成下一步
    void getMediaPermission(boolean  isPermission);

}
