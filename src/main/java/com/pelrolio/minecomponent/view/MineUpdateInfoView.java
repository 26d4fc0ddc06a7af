/*
 * Profile-edit screen contract: receives an icon URL string, and message strings for sex and area.
 */
package com.pelrolio.minecomponent.view;

import com.pelrolio.app.view.BaseView;

public interface MineUpdateInfoView extends BaseView {
    void onSuccessIcon(String iconUrl);

    void onSuccessSex(String msg);

    void onSuccessArea(String msg);
}
