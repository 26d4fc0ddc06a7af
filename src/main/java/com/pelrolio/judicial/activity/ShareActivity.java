/*
 * Starts a one-key share from intent extras and then closes itself. getBundleExtras stores the
 * extras in fields, and initViewsAndEvents hides the toolbar and builds the OnekeyShare with a
 * platform picked by the type code. It then runs the link share for shareType "1" or the image-URL
 * share for "2", and each share path calls show and then finish right away. The loading overlay is
 * shown on resume and hidden on pause, so it stays up until the activity leaves the foreground.
 */
package com.pelrolio.judicial.activity;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.pelrolio.app.base.BaseActivity;
import com.pelrolio.app.utils.WindowStateBarUtils;
import com.pelrolio.judicial.R;
import com.pelrolio.library.base.BaseAppCompatActivity;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;
import com.luojilab.router.facade.annotation.RouteNode;
import com.mob.MobSDK;

@RouteNode(desc = "分享", path = "/share")
public class ShareActivity extends BaseActivity {
    /**
     * Picks which bundled icon the link share uses as its image; it defaults to false when the
     * extra is absent.
     */
    private boolean is360 = false;
    private String typePlatform;
    private String url;
    private String title;
    private String description;
    private String shareType;
    /**
     * Built lazily by initOks, which must run before either share method because both call methods
     * on it without a null check.
     */
    OnekeyShare oks;

    @Override
    protected void getBundleExtras(Bundle extras) {
        is360 = extras.getBoolean("is360");
        shareType = extras.getString("shareType");
        typePlatform = extras.getString("type");
        url = extras.getString("url");
        title = extras.getString("title");
        description = extras.getString("description");
    }

    @Override
    protected void initViewsAndEvents() {
        setSystemBarTintDrawable(getResources().getDrawable(R.color.write));
        WindowStateBarUtils.setWindowStatus(getWindow(), true);
        mToolbar.setVisibility(View.GONE);
        initOks();
        // Any shareType other than "1" or "2", including null, starts no share and does not
        // finish, so the screen stays on its loading overlay.
        if (TextUtils.equals(shareType, "1")) {
            shareUrl();
        } else if (TextUtils.equals(shareType, "2")) {
            shareImgUrl();
        }
    }


    private void initOks() {
        // The share object is created once per instance; later calls only change its platform.
        if (oks == null) {
            oks = new OnekeyShare();
        }
        // Maps the type code to one platform name. Any other code, including null, leaves the
        // platform unset.
        if (TextUtils.equals(typePlatform, "WX")) {
            oks.setPlatform(Wechat.NAME);
        } else if (TextUtils.equals(typePlatform, "WXPYQ")) {
            oks.setPlatform(WechatMoments.NAME);
        } else if (TextUtils.equals(typePlatform, "QQ")) {
            oks.setPlatform(QQ.NAME);
        } else if (TextUtils.equals(typePlatform, "WB")) {
            oks.setPlatform(SinaWeibo.NAME);
        }
    }

    private void shareUrl() {
        oks.setTitle(title);
        // The same url is both the title link and, below, the share URL.
        oks.setTitleUrl(url);
        oks.setText(description);
        if (is360) {
            // 图片
            oks.setImageData(BitmapFactory
                    .decodeResource(getResources(),
                            R.mipmap.ic_share_icon));
        } else {
            // 图片
            oks.setImageData(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_icon_default));
        }
        oks.setUrl(url);
        // The share is shown with the context MobSDK holds rather than this activity, which
        // finishes on the next line.
        oks.show(MobSDK.getContext());
        finish();
    }

    private void shareImgUrl() {
        // The image share sets only the image URL and no title or text.
        oks.setImageUrl(url);
        oks.show(MobSDK.getContext());
        finish();
    }


    private void back(final String type) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.equals(type, "1")) {
                    showToast("分享成功");
                } else if (TextUtils.equals(type, "2")) {
                    showToast("分享失败");
                } else if (TextUtils.equals(type, "3")) {
                    showToast("取消分享");
                }
                ShareActivity.this.finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // An empty message is passed, with false as the second argument.
        showLoading("", false);
    }

    @Override
    protected void onPause() {
        super.onPause();
        hideLoading();
    }

    @Override
    protected View getLoadingTargetView() {
        return findViewById(R.id.share_parent);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_share;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }


}
