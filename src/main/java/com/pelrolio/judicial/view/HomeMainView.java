/*
 * Extends BaseView with the callbacks an implementer receives for the main home screen. These
 * deliver the fragment list to show, the sign-in message, notice, version-check, activity and
 * contact entities, and a package synchronization list passed to deleteDb. Every method returns
 * void, so results arrive as arguments.
 */
package com.pelrolio.judicial.view;

import androidx.fragment.app.Fragment;

import com.pelrolio.app.entity.AddWeChatEntity;
import com.pelrolio.app.view.BaseView;
import com.pelrolio.judicial.entity.HomeAdEntity;
import com.pelrolio.judicial.entity.NoticeDialogEntity;
import com.pelrolio.judicial.entity.PackageVipSynchronizationEntity;
import com.pelrolio.judicial.entity.UpgradeEntity;

import java.util.ArrayList;
import java.util.List;

public interface HomeMainView extends BaseView{
    void initializeViews(List<Fragment> list);
    void SignInSuccess(String msg);
    void getNoticeSuccess(NoticeDialogEntity noticeDialogEntity);
    void checkVersionSuccess(UpgradeEntity upgradeEntity);
    void getActivitySuccess(HomeAdEntity.IndexBean indexBean);
    void deleteDb(ArrayList<PackageVipSynchronizationEntity> list);
    void getAddWeChatEntity(AddWeChatEntity addWeChatEntity);
}
