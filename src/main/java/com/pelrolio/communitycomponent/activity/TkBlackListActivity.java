/*
 * Shows the blacklist by hosting one TkCollectionFragment created with title "黑名单" and type "5".
 * The toolbar's right button toggles the fragment's delete mode through changeBtnVisibility, and
 * the value that call returns becomes isBtnVisibility. While that flag is true, the back key
 * leaves delete mode instead of taking the default path. The public showDeleteView and
 * hideDeleteView show or hide the right button with the delete icon, and hiding also clears the
 * flag.
 */
package com.pelrolio.communitycomponent.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.pelrolio.app.base.BaseActivity;
import com.pelrolio.communitycomponent.R;
import com.pelrolio.communitycomponent.fragment.TkCollectionFragment;
import com.pelrolio.library.base.BaseAppCompatActivity;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;

public class TkBlackListActivity extends BaseActivity {


    /**
     * Mirrors the fragment's delete mode; it changes only through changeBtnVisibility's return
     * value or hideDeleteView.
     */
    private boolean isBtnVisibility=false;
    private TkCollectionFragment collectionFragment;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.tk_activity_black_list;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void initViewsAndEvents() {
        initView();
        initFragment();
        initClick();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (collectionFragment != null) {
            // Back is consumed only in delete mode, after asking the fragment to leave it; in
            // every other case the key goes to the default handling.
            if (isBtnVisibility) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    isBtnVisibility = collectionFragment.changeBtnVisibility(!isBtnVisibility);
                    return true;
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    private void initClick() {
        rightBtn.setOnClickListener(view -> {
            if (collectionFragment != null) {
                // Requests the opposite of the current mode but stores whatever state the fragment
                // reports, so the flag follows the fragment even if the change does not happen.
                isBtnVisibility = collectionFragment.changeBtnVisibility(!isBtnVisibility);
            }
        });
    }

    private void initFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // initFragment runs only from initViewsAndEvents, so this creates the single fragment
        // instance.
        if (collectionFragment == null) {
            collectionFragment = TkCollectionFragment.getInstance("黑名单", "5");
        }
        fragmentTransaction.add(R.id.black_fragment, collectionFragment);
        fragmentTransaction.show(collectionFragment).commit();
    }

    private void initView() {
        // The title divider is hidden so the fragment's content sits directly under the toolbar.
        findViewById(R.id.iv_title_line).setVisibility(View.GONE);
        setTitle("黑名单");
    }


    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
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
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    public void showDeleteView() {
        rightBtn.setVisibility(View.VISIBLE);
        rightBtn.setImageResource(R.mipmap.tk_icon_delete);
    }

    public void hideDeleteView() {
        rightBtn.setVisibility(View.GONE);
        isBtnVisibility=false;
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

}
