/*
 * Shows two fragments in one container and switches between them with two title buttons. A third
 * title button closes the activity. onCreate first removes any fragments the system restored, then
 * adds a fresh answer fragment tagged "first". setStatue later adds the download fragment under
 * "second" the first time it is chosen. After both fragments are added, switching only hides one
 * and shows the other, so each keeps its own view state.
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

public class MineProperActivity extends BaseActivity implements View.OnClickListener {

    private Button leftBt;
    private Button rightBt;
    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;
    private MinePackageAnswerFragment answer;
    private MinePackageDownloadFragment download;
    /**
     * Values passed to setStatue to pick which fragment and which title button become active.
     */
    private static final int ANSWER = 1;
    private static final int DOWNLOAD = 2;

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
        // Sets the flag onCreate checks to decide whether this launch is a recreation that carries
        // system-restored fragments.
        outState.putBoolean("isActivityDestroy", true);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("isActivityDestroy", true);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.mine_activity_proper;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        fragmentManager = getSupportFragmentManager();
        // The flag defaults to false, so a fresh launch with a null or unmarked bundle skips the
        // cleanup.
        if (savedInstanceState != null && savedInstanceState.getBoolean("isActivityDestroy", false)) {
            // Drop fragments restored by the system; fresh ones are added below
            MinePackageAnswerFragment answerf = (MinePackageAnswerFragment) fragmentManager.findFragmentByTag("first");
            MinePackageDownloadFragment pf = (MinePackageDownloadFragment) fragmentManager.findFragmentByTag("second");
            if (answerf != null) {
                fragmentManager.beginTransaction().remove(answerf).commit();
            }
            if (pf != null) {
                fragmentManager.beginTransaction().remove(pf).commit();
            }
        }
        setContentView(R.layout.mine_activity_package);
        // Sets up the OkGo HTTP client with the application object before the UI and fragments are
        // created.
        OkGo.getInstance().init(getApplication());
        initUi();


        initFragment();

    }

    private void initFragment() {
        answer = MinePackageAnswerFragment.getInstance("3", null, null);
        download = MinePackageDownloadFragment.getInstance("3", null);
        fragmentTransaction = fragmentManager.beginTransaction();
        // Only the answer fragment is added at start, under the tag onCreate searches for on
        // recreation; the download fragment is first added by setStatue.
        fragmentTransaction.hide(download).add(R.id.mine_fragment, answer, "first").commit();
    }

    private void initUi() {
        mToolbar.setVisibility(View.GONE);
        leftBt = (Button) findViewById(R.id.title_package_bt1);
        rightBt = (Button) findViewById(R.id.title_package_bt2);
        ImageButton btn = (ImageButton) findViewById(R.id.mine_title_ib_leftbtn);
        // The left button starts selected to match the answer fragment that initFragment shows.
        leftBt.setSelected(true);
        rightBt.setSelected(false);
        leftBt.setOnClickListener(this);
        rightBt.setOnClickListener(this);
        btn.setOnClickListener(this);
    }

    @Override
    protected void initViewsAndEvents() {

    }

    @Override
    public void onClick(View v) {
        // The two tab buttons switch fragments through setStatue, and the back image button closes
        // the activity.
        int id = v.getId();
        if (id == R.id.title_package_bt1) {
            setStatue(MineProperActivity.ANSWER);
        } else if (id == R.id.title_package_bt2) {
            setStatue(MineProperActivity.DOWNLOAD);
        } else if (id == R.id.mine_title_ib_leftbtn) {
            finish();
        }
    }

    /**
     * Any score other than ANSWER or DOWNLOAD opens a transaction but commits nothing. For
     * example, the first DOWNLOAD tap finds download not added, so it builds a new instance, hides
     * answer and adds download as "second". A later ANSWER tap finds answer added and only swaps
     * which one is shown.
     */
    private void setStatue(int score) {

        // A new transaction is started on every call because a FragmentTransaction can be
        // committed only once.
        fragmentTransaction = fragmentManager.beginTransaction();
        if (score == MineProperActivity.ANSWER) {
            leftBt.setSelected(true);
            rightBt.setSelected(false);
            if (!answer.isAdded()) {
                // The field is replaced, so later hide and show calls act on the instance that is
                // actually in the container.
                answer = MinePackageAnswerFragment.getInstance("3", null, null);
                fragmentTransaction.hide(download).add(R.id.mine_fragment, answer, "first").commit();
            } else {
                fragmentTransaction.hide(download).show(answer).commit();
            }

        } else if (score == MineProperActivity.DOWNLOAD) {
            leftBt.setSelected(false);
            rightBt.setSelected(true);
            if (!download.isAdded()) {
                download = MinePackageDownloadFragment.getInstance("3", null);
                fragmentTransaction.hide(answer).add(R.id.mine_fragment, download, "second").commit();
            } else {
                fragmentTransaction.hide(answer).show(download).commit();
            }
        }
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        // Returning false turns off the transition override, and the next method supplies no
        // transition mode.
        return false;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected boolean isBindEventBusHere() {
        // Returning false leaves this activity off the event bus, and onEventComming has an empty
        // body.
        return false;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

}
