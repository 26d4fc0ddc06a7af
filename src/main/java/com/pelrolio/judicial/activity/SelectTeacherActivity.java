/*
 * Lists teachers beneath a header row that holds a title text and a button. On start the presenter
 * is asked for data: right away (posted) when online, or otherwise behind a retry that first
 * checks the network. The answer arrives in getPreparationsInfo, which fills the list adapter and
 * the header. The header button opens a web page, and tapping a teacher row opens a teacher page
 * through the router, passing the entity as a parcelable.
 */
package com.pelrolio.judicial.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.pelrolio.app.base.BaseActivity;
import com.pelrolio.app.base.BaseWebActivity;
import com.pelrolio.app.base.Constants;
import com.pelrolio.app.entity.ChangeTeacherEntity;
import com.pelrolio.app.entity.WebInfoEntity;
import com.pelrolio.judicial.R;
import com.pelrolio.judicial.adapter.SelectTeacherAdapter;
import com.pelrolio.judicial.entity.TeacherListAndWebEntity;
import com.pelrolio.judicial.presenter.SelectTeacherPresenter;
import com.pelrolio.judicial.presenter.impl.SelectTeacherPresenterImpl;
import com.pelrolio.judicial.view.SelectTeacherView;
import com.pelrolio.library.base.BaseAppCompatActivity;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;
import com.luojilab.component.componentlib.router.ui.UIRouter;

import java.util.ArrayList;

public class SelectTeacherActivity extends BaseActivity implements SelectTeacherView, AdapterView.OnItemClickListener {
    @BindView(R.id.listview)
    ListView listView;

    private TextView titleInfo;
    private TextView titleBtn;
    private SelectTeacherAdapter selectTeacherAdapter;
    private SelectTeacherPresenter teacherPresenter;
    /**
     * Relative page name that is appended to Constants.BASE_URL_H5 for the header button.
     */
    private final String chooseTeacherUrl = "chooseTeacher.html";

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected View getLoadingTargetView() {
        return listView;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_select_teacher;
    }

    @Override
    protected void initViewsAndEvents() {
        textViewTitle.setText("挑选老师");
        textViewTitle.setTextColor(-1);
        // The header is inflated against listView with attachToRoot false, so it gets list layout
        // params while addHeaderView does the attaching. It is added here, before any adapter is
        // set in getPreparationsInfo.
        View viewHeader = LayoutInflater.from(SelectTeacherActivity.this).inflate(R.layout.select_teacher_header, listView, false);
        listView.addHeaderView(viewHeader);
        titleInfo = viewHeader.findViewById(R.id.tv_info);
        titleBtn = viewHeader.findViewById(R.id.tv_btn);

        teacherPresenter = new SelectTeacherPresenterImpl(mContext, this);
        if (NetUtils.isNetworkConnected(mContext)) {
            if (listView != null) {
                // A delay of 0 queues the request on the UI thread, so it runs after
                // initViewsAndEvents returns.
                listView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        teacherPresenter.getData(TAG_LOG);
                    }
                }, 0);
            }
        } else {
            toggleNetworkError(true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Retry checks the network again, and while still offline the click does
                    // nothing.
                    if (NetUtils.isNetworkConnected(mContext)) {
                        teacherPresenter.getData(TAG_LOG);
                    }
                }
            });
        }
    }

    @Override
    public void showError(String errorMsg) {
        toggleShowError(true, errorMsg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This retry, unlike the offline one, requests again without checking the network.
                teacherPresenter.getData(TAG_LOG);
            }
        });
    }

    @Override
    public void getPreparationsInfo(TeacherListAndWebEntity listAndWebEntity) {
        // The adapter and row click listener are set only for a non-empty list. Otherwise the list
        // shows just the header, and rows cannot be clicked.
        ArrayList<ChangeTeacherEntity> teacherEntities = listAndWebEntity.getTeacherEntities();
        if (teacherEntities != null && teacherEntities.size() > 0) {
            selectTeacherAdapter = new SelectTeacherAdapter(mContext, teacherEntities);
            listView.setAdapter(selectTeacherAdapter);
            listView.setOnItemClickListener(this);
        }
        final WebInfoEntity infoEntity = listAndWebEntity.getWebInfoEntity();
        // The header text and button are wired only when web info is present. Without it the
        // button has no click listener.
        if (infoEntity != null) {
            titleInfo.setText(infoEntity.getTitle());
            titleBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("BUNDLE_KEY_TITLE", "挑选老师");
                    bundle.putBoolean("BUNDLE_KEY_SHOW_BOTTOM_BAR", false);
                    bundle.putString("BUNDLE_KEY_URL", Constants.BASE_URL_H5 + chooseTeacherUrl);
                    readyGo(BaseWebActivity.class, bundle);
                }
            });
        }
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
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The header takes ListView position 0, so teacher rows start at 1, and subtracting 1
        // gives the adapter index. For example, tapping the first teacher gives position 1 and
        // getItem(0). Clicks on the header are ignored.
        if(position != 0){
            Bundle bundle = new Bundle();
            ChangeTeacherEntity teacherEntity = (ChangeTeacherEntity)selectTeacherAdapter.getItem(position-1);
            bundle.putParcelable("teacherEntity", teacherEntity);
            // The chosen teacher entity travels under the key "teacherEntity" to the
            // mediaTeacherInfo route in the media component.
            UIRouter.getInstance().openUri(mContext,"DDComp://media/mediaTeacherInfo", bundle);
        }
    }
}
