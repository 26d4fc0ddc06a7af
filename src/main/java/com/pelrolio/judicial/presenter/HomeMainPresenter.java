/*
 * Contract of eleven void calls. Ten of them take sysVerKey, and initialized takes none. Any
 * results must reach callers by some route other than return values.
 */
package com.pelrolio.judicial.presenter;

public interface HomeMainPresenter {
    void checkVersion(String sysVerKey);

    void loadSplashInfo(String sysVerKey);

    void goSignIn(String sysVerKey);

    void getActivity(String sysVerKey);

    void getNotice(String sysVerKey);

    void deleteDb(String sysVerKey);

    void loadAddWeChatInfo(String sysVerKey);

    void loadIcon(String sysVerKey);

    void initialized();

    void loadRecommendAdPages(String sysVerKey);

    void isShowCart(String sysVerKey);

}
