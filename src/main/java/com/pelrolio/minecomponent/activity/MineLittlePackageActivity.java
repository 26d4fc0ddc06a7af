/*
 * Two-tab screen that switches between an answer fragment and a download fragment inside
 * R.id.mine_fragment, tagged "first" and "second". onCreate removes fragments the system restored
 * and sets its own layout. It then adds only the answer fragment, and the download fragment is
 * added lazily on the first switch to it. Button clicks route through onClick to setStatue, which
 * hides one fragment and adds or shows the other.
 */
package com.pelrolio.minecomponent.activity;

import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.pelrolio.app.base.BaseActivity;
import com.pelrolio.library.base.BaseAppCompatActivity;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;
import com.pelrolio.minecomponent.R;
import com.pelrolio.minecomponent.fragment.MinePackageAnswerFragment;
import com.pelrolio.minecomponent.fragment.MinePackageDownloadFragment;
import com.lzy.okgo.OkGo;

public class MineLittlePackageActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Tab codes passed to setStatue, which compares them as literal 1 and 2.
     */
    private static final int ANSWER = 1;
    private static final int DOWNLOAD = 2;

    private FragmentManager fragmentManager;
    private MinePackageAnswerFragment answer;
    private MinePackageDownloadFragment download;

    private FragmentTransaction fragmentTransaction;
    private Button leftBt, rightBt;

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The flag is written whenever state is saved, so every recreation from saved state takes
        // the removal path in onCreate.
        outState.putBoolean("isActivityDestroy", true);
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
        outState.putBoolean("isActivityDestroy", true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragmentManager = getSupportFragmentManager();
        // Drop fragments restored by the system so they are not shown twice
        if (savedInstanceState != null) {
            boolean flag = savedInstanceState.getBoolean("isActivityDestroy", false);
            if (flag) {
                MinePackageAnswerFragment answer = (MinePackageAnswerFragment) fragmentManager.findFragmentByTag("first");
                MinePackageDownloadFragment download = (MinePackageDownloadFragment) fragmentManager.findFragmentByTag("second");
                if (answer != null) {
                    fragmentManager.beginTransaction().remove(answer).commit();
                }
                if (download != null) {
                    fragmentManager.beginTransaction().remove(download).commit();
                }
            }
        }
        setContentView(R.layout.mine_activity_package);
        // Initialises the OkGo HTTP client with the application context before any fragment is
        // created.
        OkGo.getInstance().init(getApplication());
        initUi();
        initFragment();
    }

    @Override
    protected void initViewsAndEvents() {

    }

    private void initFragment() {
        answer = MinePackageAnswerFragment.getInstance("1",null,null);
        download=MinePackageDownloadFragment.getInstance("1",null);
        fragmentTransaction = fragmentManager.beginTransaction();
        // Only answer is added here. download is a detached instance at this point, and setStatue
        // adds it later because isAdded is false.
        fragmentTransaction.hide(download).add(R.id.mine_fragment, answer, "first").commit();
    }

    private void initUi() {
        // The base toolbar is hidden, and the two buttons act as the tab header instead.
        mToolbar.setVisibility(View.GONE);
        leftBt = (Button) findViewById(R.id.title_package_bt1);
        rightBt = (Button) findViewById(R.id.title_package_bt2);
        ImageButton imbLeft = (ImageButton) findViewById(R.id.mine_title_ib_leftbtn);
        // The selected state marks the active tab; it starts on the answer tab to match
        // initFragment.
        leftBt.setSelected(true);
        rightBt.setSelected(false);
        leftBt.setOnClickListener(this);
        rightBt.setOnClickListener(this);
        imbLeft.setOnClickListener(this);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.mine_activity_little_package;
    }

    @Override
    protected void getBundleExtras(Bundle extaras) {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.title_package_bt1) {
            setStatue(ANSWER);
        } else if (id == R.id.title_package_bt2) {
            setStatue(DOWNLOAD);
        } else if (id == R.id.mine_title_ib_leftbtn) {
            // The back image button closes the screen.
            finish();
        }
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    private void setStatue(int type) {
        // A fresh transaction is needed on every call, because a committed transaction cannot be
        // reused.
        fragmentTransaction = fragmentManager.beginTransaction();
        if (type == 1) {
            leftBt.setSelected(true);
            rightBt.setSelected(false);
            // Recreates the fragment if it is not attached and adds it under tag "first". Example:
            // first tap on the right tab adds download as "second"; a later tap on the left finds
            // answer added and just shows it while hiding download.
            if (!answer.isAdded()) {
                answer = MinePackageAnswerFragment.getInstance("1", null, null);
                fragmentTransaction.hide(download).add(R.id.mine_fragment, answer, "first").commit();
            } else {
                fragmentTransaction.hide(download).show(answer).commit();
            }
        } else if (type == 2) {
            leftBt.setSelected(false);
            rightBt.setSelected(true);
            // Same lazy pattern for the download tab: it is created and added under "second" on
            // first use, and only shown afterwards.
            if (!download.isAdded()) {
                download = MinePackageDownloadFragment.getInstance("1", null);
                fragmentTransaction.hide(answer).add(R.id.mine_fragment, download, "second").commit();
            } else {
                fragmentTransaction.hide(answer).show(download).commit();
            }
        }
    }
}
