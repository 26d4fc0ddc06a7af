/*
 * Two things start in onCreate and run independently. One is the splash request, whose answer may
 * replace the picture; the other is a main-thread timer that opens the main screen whether or not
 * that request has answered. onDestroy clears the handler, so a pending navigation cannot fire
 * after the activity is destroyed.
 */
package com.pelrolio.judicial.splash;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.luojilab.component.componentlib.router.ui.UIRouter;
import com.pelrolio.judicial.R;
import com.pelrolio.judicial.entity.SplashEntity;
import com.pelrolio.judicial.presenter.impl.SplashPresenterImpl;
import com.pelrolio.judicial.utils.JPushHelper;
import com.pelrolio.judicial.view.SplashView;

import java.util.ArrayList;

/**
 * The launcher (started through the com.pelrolio.judicial.launch&lt;ICON&gt; aliases): shows the
 * start-up picture, asks for the start-up advertisement, and after SPLASH_TIME opens the main
 * screen, handing on a push payload under JPushHelper.PUSH_EXTRA. It stays below the main screen,
 * which finishes it on exit (event 471).
 */
public class SplashActivity extends SplashBaseActivity implements SplashView {

    /**
     * The value is in milliseconds, the unit Handler.postDelayed expects.
     */
    private static final long SPLASH_TIME = 2000;

    /**
     * The handler is bound to the main looper, so goMain runs on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ImageView ivSplash;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ivSplash = findViewById(R.id.iv_splash);
        // The presenter is not kept in a field. Its tag is the simple class name,
        // "SplashActivity".
        new SplashPresenterImpl(this, this).getData(getClass().getSimpleName());
        handler.postDelayed(this::goMain, SPLASH_TIME);
    }

    private void goMain() {
        Bundle bundle = new Bundle();
        String pushExtra = getIntent().getStringExtra(JPushHelper.PUSH_EXTRA);
        // A null or empty extra is skipped, so the bundle carries the key only when a payload
        // exists.
        if (!TextUtils.isEmpty(pushExtra)) {
            bundle.putString(JPushHelper.PUSH_EXTRA, pushExtra);
        }
        UIRouter.getInstance().openUri(this, "DDComp://app/mainActivity", bundle);
    }

    @Override
    public void getSplashAdvertisement(ArrayList<SplashEntity> list) {
        // Each level is checked because the response may lack entries. isDestroyed keeps Glide
        // from being called on a destroyed activity, where Glide.with throws. Entries beyond the
        // first are ignored.
        if (list != null && !list.isEmpty() && list.get(0).getStartImList() != null
                && !list.get(0).getStartImList().isEmpty() && !isDestroyed()) {
            Glide.with(this).load(list.get(0).getStartImList().get(0).getImgUrl()).into(ivSplash);
        }
    }

    @Override
    protected View getLoadingTargetView() {
        // Supplies rl_splash as the view the base class targets for loading display.
        return findViewById(R.id.rl_splash);
    }

    @Override
    public void showCustomTargetView(String bookId, int code) {
    }

    @Override
    protected void onDestroy() {
        // A null token removes every pending callback and message, including the delayed goMain.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
