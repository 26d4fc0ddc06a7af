/*
 * Groups the home screen's startup requests, each taking a tag string and returning nothing, so
 * any result must come back by other means. It also declares a factory that returns the pager's
 * fragment list for a context.
 */
package com.pelrolio.judicial.interactor;

import android.content.Context;

import androidx.fragment.app.Fragment;

import java.util.List;

public interface HomeMainInteractor {

    void loadAddWeChatInfo(String tag);

    void getActivity(String requestTag);

    void getNotice(String requestTag);

    void deleteDb(String requestTag);

    void loadRecommendAdPages(String tag);

    void checkVersion(String tag);

    void loadIcon(String tag);

    void loadSplashInfo(String tag);

    void goSignIn(String tag);

    void isShowCart(String tag);

    List<Fragment> getPagerFragments(Context context);
}
