/*
 * Shows a class's scheduled live sessions for one calendar month, grouped by day, with arrows to
 * step to the previous or next month. Data is loaded through the presenter's acquireClass with
 * classId and a year-month string, and the results come back through getListData. That method
 * expands them into one row per day of the month held in mYear and mMonth and drops days with no
 * sessions. mYear and mMonth start at the current date and are read by the arrows, the reloads and
 * the day count. Adapter callbacks for live, playback and comment open a line-choice dialog, a web
 * view or the evaluation screen. Results from the web view and the evaluation screen return
 * through onActivityResult to reload the month.
 */
package com.pelrolio.minecomponent.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.pelrolio.app.AppApplication;
import com.pelrolio.app.base.BaseFragment;
import com.pelrolio.app.base.BaseResultEntity;
import com.pelrolio.app.entity.live.MineCCTokenEntity;
import com.pelrolio.app.http.HttpClient;
import com.pelrolio.app.http.MyCookieStore;
import com.pelrolio.app.http.OnResultListener;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;
import com.pelrolio.library.utils.ToastUtils;
import com.pelrolio.library.widgets.Dialog;
import com.pelrolio.minecomponent.R;
import com.pelrolio.minecomponent.activity.MineCCWebViewActivity;
import com.pelrolio.minecomponent.activity.MineEvaluateActivity;
import com.pelrolio.minecomponent.adapter.MineCoursesAdapter;
import com.pelrolio.minecomponent.entity.MineThreeHunredEntity;
import com.pelrolio.minecomponent.presenter.MineThreeHundredPresenter;
import com.pelrolio.minecomponent.presenter.impl.MineThreeHundredPresenterImpl;
import com.pelrolio.minecomponent.view.MineThreeHundredView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;

@Deprecated
public class MineThreeHundredFragment extends BaseFragment implements View.OnClickListener, MineThreeHundredView, MineCoursesAdapter.liveOnClickListenter {
    /**
     * Request code used for the playback web view and the evaluation screen; onActivityResult
     * reloads only when they also return RESULT_CODE.
     */
    public static int REQUEST_CODE = 1000;
    public static int RESULT_CODE = 1001;
    private TextView tvDate;
    private MineThreeHundredPresenter presenter;
    private ImageView ivLeft;
    private ImageView ivRight;
    private RecyclerView recyclerView;
    /**
     * Rebuilt from scratch on every getListData call.
     */
    private ArrayList<MineThreeHunredEntity> entityArrayList;
    private MineCoursesAdapter adapter;
    private String classId;
    /**
     * Year and month (1 to 12) currently shown; the arrows change them, and requestData and
     * getListData read them.
     */
    private int mYear;
    private int mMonth;
    private Calendar calendar;
    private LinearLayout linearLayout;
    private LinearLayout nothing;

    /**
     * The title goes to setName and classId goes into the arguments, which initViewsAndEvents
     * reads back.
     */
    public static MineThreeHundredFragment getInstance(String classId,
                                                       String title) {
        MineThreeHundredFragment sf = new MineThreeHundredFragment();
        sf.setName(title);
        Bundle args = new Bundle();
        args.putString("classId", classId);
        sf.setArguments(args);
        return sf;
    }

    @Override
    protected void initViewsAndEvents() {
        classId = getArguments().getString("classId");
        presenter = new MineThreeHundredPresenterImpl(mContext, this);
        // getDateMonth uses pattern M, so the month has no leading zero, for example "3", and
        // parses directly to 3.
        mYear = Integer.valueOf(getDateYear());
        mMonth = Integer.valueOf(getDateMonth());
        initUi();
    }

    private void initUi() {
        linearLayout = (LinearLayout) view.findViewById(R.id.linearLayout);
        ivLeft = (ImageView) view.findViewById(R.id.mine_iv_left);
        ivRight = (ImageView) view.findViewById(R.id.mine_iv_right);
        tvDate = (TextView) view.findViewById(R.id.mine_tv_date);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        nothing = (LinearLayout) view.findViewById(R.id.no_class);
        ivLeft.setOnClickListener(this);
        ivRight.setOnClickListener(this);
        adapter = new MineCoursesAdapter(mContext, this);
        recyclerView.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onFirstUserVisible() {
        // The first load waits until the fragment is first visible to the user rather than running
        // when the view is created.
        initData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must match; a result with another code leaves the month as it is.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_CODE) {
            requestData(mYear, mMonth);
        }
    }

    private void initData() {
        // Captured once, so the first request and the network retry both ask for the month that
        // was current at setup, in the yyyy-MM form that requestData also produces.
        final String dateCurrent = getDateCurrent();
        tvDate.setText(getDateYear() + "年" + getDateMonth() + "月");
        if (NetUtils.isNetworkConnected(mContext)) {
            if (linearLayout != null) {
                linearLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The loading view is shown first; the presenter then reports through
                        // getListData or showError.
                        showLoading(getResources().getString(R.string.loading), true);
                        presenter.acquireClass(TAG_LOG, mContext, classId, dateCurrent);
                    }
                }, 0);
            }
        } else {
            toggleNetworkError(true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The retry calls the presenter only if the connection is back; otherwise the
                    // tap does nothing.
                    if (NetUtils.isNetworkConnected(mContext))
                        presenter.acquireClass(TAG_LOG, mContext, classId, dateCurrent);
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.mine_iv_left) {
            // January wraps back to December of the previous year, for example 2024/1 becomes
            // 2023/12, and the label and request use the new values.
            if (mMonth == 1) {
                mYear = mYear - 1;
                mMonth = 12;
                showToast(mYear + "");
                tvDate.setText(mYear + "年" + mMonth + "月");
                requestData(mYear, mMonth);
            } else {
                mMonth = mMonth - 1;
                tvDate.setText(mYear + "年" + mMonth + "月");
                requestData(mYear, mMonth);
            }
        } else if (id == R.id.mine_iv_right) {
            // December wraps forward to January of the next year, for example 2023/12 becomes
            // 2024/1.
            if (mMonth == 12) {
                mYear = mYear + 1;
                mMonth = 1;
                tvDate.setText(mYear + "年" + mMonth + "月");
                requestData(mYear, mMonth);
            } else {
                mMonth = mMonth + 1;
                tvDate.setText(mYear + "年" + mMonth + "月");
                requestData(mYear, mMonth);
            }
        }
    }

    @Override
    public void getListData(ArrayList<MineThreeHunredEntity> list) {
        entityArrayList = new ArrayList<>();

        // The day count comes from the fields at the time the response arrives, for example year
        // 2024, month 2 gives 29 rows before filtering.
        int currentDays = getCurrentDays(mYear, mMonth);

        for (int i = 0; i < currentDays; i++) {
            MineThreeHunredEntity entity = new MineThreeHunredEntity();
            entity.setEveryday((i + 1) + "");
            entity.setLiveList(new ArrayList<MineThreeHunredEntity.LiveListEntity>());
            for (int j = 0; j < list.size(); j++) {
                // getDays is treated as milliseconds. Dividing by 1000 gives seconds, which are
                // zero-padded to ten digits for timet, and timet turns them back into a day of the
                // month. For example, 1700000000000 becomes "1700000000".
                String s = String.format("%010d", list.get(j).getDays() / 1000);
                String timet = timet(s);
                // A matching item replaces the day's empty session list; if several items fall on
                // the same day, the last one in the list wins.
                if (timet.equals((i + 1) + "")) {
                    entity.setEveryday(timet);
                    entity.setLiveList(list.get(j).getLiveList());
                }
            }
            entityArrayList.add(entity);
        }
        // Removing through the iterator avoids a ConcurrentModificationException; only days with
        // at least one session remain.
        Iterator<MineThreeHunredEntity> iterator = entityArrayList.iterator();
        while (iterator.hasNext()) {
            MineThreeHunredEntity next = iterator.next();
            if (next.getLiveList() == null || next.getLiveList().size() == 0) {
                iterator.remove();
            }
        }
        adapter.addList(entityArrayList);
        // An empty result hides the list and shows the no-class view; otherwise the reverse.
        if (entityArrayList.size() == 0) {
            recyclerView.setVisibility(View.GONE);
            nothing.setVisibility(View.VISIBLE);
        } else {
            nothing.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * clear resets every field so only year and month are set. The month is shifted to Calendar's
     * 0-based form, and getActualMaximum returns 28 to 31; for example, (2023, 2) gives 28.
     */
    private int getCurrentDays(int year, int month) {
        Calendar cal = Calendar.getInstance();
        cal.clear();
        cal.set(Calendar.YEAR, year);
        cal.set(Calendar.MONTH, month - 1);
        return cal.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * Returns the current month as yyyy-MM, for example "2024-03", the same format requestData
     * builds.
     */
    public String getDateCurrent() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM", Locale.getDefault());
        return simpleDateFormat.format(new Date());
    }

    public String getDateYear() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy", Locale.getDefault());
        return simpleDateFormat.format(new Date());
    }

    public String getDateMonth() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("M", Locale.getDefault());
        return simpleDateFormat.format(new Date());
    }

    public String getDateDay() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd", Locale.getDefault());
        return simpleDateFormat.format(new Date());
    }

    /**
     * Parses the seconds string as an int and formats its day of the month without padding, in the
     * default time zone. The result therefore compares against plain numbers such as "7".
     * Integer.parseInt accepts at most 2147483647 seconds and throws NumberFormatException above
     * that.
     */
    public static String timet(String timet) {
        SimpleDateFormat format = new SimpleDateFormat("d");
        Long.valueOf(timet);
        int i = Integer.parseInt(timet);
        return format.format(new Date(i * 1000L));
    }

    /**
     * Months below 10 are zero-padded so the request matches getDateCurrent's yyyy-MM form, for
     * example (2024, 3) becomes "2024-03".
     */
    public void requestData(int mYear, int mMonth) {
        String month = null;
        if (mMonth < 10) {
            month = "0" + mMonth;
        } else {
            month = mMonth + "";
        }
        presenter.acquireClass(TAG_LOG, mContext, classId, mYear + "-" + month);
    }

    @Override
    public void showError(String msg) {
        // Errors appear only as a toast; unlike the network-error path, there is no retry view.
        showToast(msg);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.mine_fragment_three_hundred;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {
    }

    @Override
    protected View getLoadingTargetView() {
        return view.findViewById(R.id.loadng_view);
    }

    @Override
    public void live(final MineThreeHunredEntity.LiveListEntity entity) {
        // Only sessions of type "1" with live type "cc" react; any other session ignores the tap.
        if ("1".equals(entity.getType())) {
            if ("cc".equals(entity.getLiveType())) {
                Dialog.ShowChoiceLineDialog(mContext,
                        new Dialog.DialogChoiceLineClickListener() {
                            @Override
                            public void confirm(String id) {
                                // Choice "1" requests an enter token for the room. Any other
                                // choice opens the live URL, built from BASE_URL, in the web view
                                // after cookies are attached to that URL.
                                if ("1".equals(id)) {
                                    getCCToken("1", entity.getRoomId(), null, null, 0, 0);
                                } else {
                                    Bundle bundle1 = new Bundle();
                                    String url = HttpClient.BASE_URL + entity.getLiveUrl();
                                    MyCookieStore.addCookieToUrl(mContext, url);
                                    bundle1.putString(
                                            MineCCWebViewActivity.CC_WEB_URL, url);
                                    bundle1.putString(
                                            MineCCWebViewActivity.TITLE, entity.getTitle());
                                    readyGo(MineCCWebViewActivity.class, bundle1);
                                }
                            }

                            @Override
                            public void cancle() {

                            }
                        }
                );
            }
        }
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    public void playBack(final MineThreeHunredEntity.LiveListEntity entity) {
        // Uses the same type and live-type gate as live.
        if ("1".equals(entity.getType())) {
            if ("cc".equals(entity.getLiveType())) {
                Dialog.ShowChoiceLineDialog(mContext,
                        new Dialog.DialogChoiceLineClickListener() {

                            @Override
                            public void confirm(String id) {
                                if ("1".equals(id)) {
                                    // For playback the token request also carries recordId.
                                    getCCToken("2", entity.getRoomId(), entity.getRecordId(), entity.getCcLiveId(), entity.getReplayTime(), entity.getLiveId());
                                } else {
                                    Bundle bundle1 = new Bundle();
                                    String url = HttpClient.BASE_URL + entity.getPlaybackUrl();
                                    MyCookieStore.addCookieToUrl(mContext, url);
                                    bundle1.putString(
                                            MineCCWebViewActivity.CC_WEB_URL, url);
                                    bundle1.putString(
                                            MineCCWebViewActivity.TITLE, entity.getTitle());
                                    bundle1.putString(MineCCWebViewActivity.LIVE_ID, entity.getLiveId() + "");
                                    bundle1.putString(MineCCWebViewActivity.ROOM_ID, entity.getRoomId());
                                    // Started for result, so returning with RESULT_CODE reloads
                                    // the displayed month.
                                    readyGoForResult(MineCCWebViewActivity.class, REQUEST_CODE, bundle1);
                                }
                            }

                            @Override
                            public void cancle() {

                            }
                        });
            }
        }
    }

    @Override
    public void goComment(MineThreeHunredEntity.LiveListEntity entity) {
        // The evaluation screen receives the class id and the session's liveId as its course id,
        // and returning with RESULT_CODE reloads the month.
        Bundle bundle = new Bundle();
        bundle.putString("class_id", classId);
        bundle.putString("course_id", entity.getLiveId() + "");
        readyGoForResult(MineEvaluateActivity.class, REQUEST_CODE, bundle);
    }

    /**
     * Builds an enter-token request for roomId. Type "1" sends only roomId, and any other type
     * also adds recordId.
     */
    private void getCCToken(final String type, String roomId, String recordId, final String ccLiveId, long oldReplayTime, final int liveId) {
        AppApplication.getInstance().getUserId_2();
        HttpClient.Builder httpBulder = new HttpClient.Builder();
        if ("1".equals(type)) {
            httpBulder.url("api/center/live/cc/enterToken")
                    .params("roomId", roomId)
                    .bodyType(3, new TypeToken<BaseResultEntity<MineCCTokenEntity>>() {
                    }.getType());
        } else {
            httpBulder.url("api/center/live/cc/enterToken")
                    .params("roomId", roomId)
                    .params("recordId", recordId)
                    .bodyType(3, new TypeToken<BaseResultEntity<MineCCTokenEntity>>() {
                    }.getType());
        }
        httpBulder.build().post(mContext, new OnResultListener<BaseResultEntity<MineCCTokenEntity>>() {
            @Override
            public void onSuccess(BaseResultEntity<MineCCTokenEntity> result) {
                if (result != null && "1".equals(result.getCode())) {
                    "1".equals(type);
                }
            }

            @Override
            public void onFailure(String failInfo) {
                // Failure and error messages from the client are shown as short toasts.
                ToastUtils.showShortToast(mContext, failInfo);
            }

            @Override
            public void onError(int errorId, String error_msg) {
                ToastUtils.showShortToast(mContext, error_msg);

            }
        });
    }

    @Override
    protected void onUserVisible() {
    }

    @Override
    protected void onUserInvisible() {
    }
}
