/*
 * Shows the diagnosis result for one of five exam-preparation periods. A background thread reads
 * and parses evaluation.json from assets, then signals the main-thread handler. The handler fills
 * the views from the list entry chosen by the period string passed in as diagnose_position. The
 * destroyed flag and the message purge in onDestroy stop that late signal from touching views
 * after teardown. The retry button reopens DiagnoseActivity flagged as a repeat, and the close
 * button finishes the screen.
 */
package com.pelrolio.judicial.activity;

import android.content.res.AssetManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.pelrolio.app.base.BaseActivity;
import com.pelrolio.app.entity.UserInfoEntity;
import com.pelrolio.app.utils.SerializeUtils;
import com.pelrolio.judicial.R;
import com.pelrolio.judicial.adapter.EvaluationAdapter;
import com.pelrolio.judicial.entity.EvaluationEntity;
import com.pelrolio.judicial.widgets.ExpandListView;
import com.pelrolio.library.base.BaseAppCompatActivity;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;
import com.pelrolio.library.widgets.RoundImageView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 学习诊断-测评结果
 */
public class EvaluationActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.tv_test)
    TextView tvTest;
    @BindView(R.id.icon)
    RoundImageView roundImageView;
    @BindView(R.id.tv_hint_content)
    TextView tvHintContent;
    @BindView(R.id.tv_day)
    TextView tvDay;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.bt_again)
    Button btAgain;
    @BindView(R.id.bt_close)
    Button btClose;
    @BindView(R.id.listview)
    ExpandListView listView;
    /**
     * Written by the loader thread and read only after INIT_COMPLETE arrives, which is sent after
     * the assignment.
     */
    private ArrayList<EvaluationEntity> entityArrayList;
    private String reviewString;
    /**
     * Index into entityArrayList from 0 to 4; it stays 0 when the period string is missing or
     * unrecognised.
     */
    private int reviewPosition;
    /**
     * Both labels are shown fully underlined by setSpannable.
     */
    private String[] strings = {"目前最大的考验是", "温馨提示："};
    private Thread thread;
    /**
     * Message code that marks the end of loading; handleMessage calls setInfo only for this code.
     */
    private final int INIT_COMPLETE = 160;
    /**
     * Set in onDestroy so a message that still arrives after teardown skips setInfo.
     */
    private boolean destroyed;

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_evaluation;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        if (extras != null) {
            reviewString = extras.getString("diagnose_position");
        }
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

    @Override
    protected View getLoadingTargetView() {
        return scrollView;
    }

    @Override
    protected void initViewsAndEvents() {
        mToolbar.setVisibility(View.GONE);

        setClick();
        initJson();
    }

    private void initJson() {
        // File reading and JSON parsing run off the main thread, and the result comes back through
        // handler.
        thread=new Thread(new Runnable() {
            @Override
            public void run() {
                initJsonData();
            }
        });
        thread.start();
    }


    private void initJsonData() {
        String json = getJson("evaluation.json");
        entityArrayList = parseData(json);
        handler.sendEmptyMessage(INIT_COMPLETE);
    }

    /**
     * Created on the main thread as the activity is constructed, so handleMessage runs on the main
     * looper, where views may be touched.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == INIT_COMPLETE && !destroyed) {
                setInfo();
            }
        }
    };

    private void setInfo() {
        setSpannable();
        // setState must run before setBg and before the list lookups below, because both depend on
        // reviewPosition.
        setState();
        setBg();

        UserInfoEntity userInfoEntity = SerializeUtils.getInfoEntity(mContext);
        Glide.with(mContext).load(userInfoEntity.getLoadImage()).into(roundImageView);
        // These lookups need at least reviewPosition + 1 entries in the JSON; for example, the
        // period "7月-8月中旬" gives index 3, so a fourth entry must exist.
        tvHintContent.setText(entityArrayList.get(reviewPosition).getPrompt());
        tvDay.setText(entityArrayList.get(reviewPosition).getLessTime());
        tvTime.setText(entityArrayList.get(reviewPosition).getEffectiveTime());

        EvaluationAdapter evaluationAdapter = new EvaluationAdapter(mContext, entityArrayList.get(reviewPosition).getStudyPlans());
        listView.setAdapter(evaluationAdapter);
        scrollView.smoothScrollTo(0, 0);
    }

    private void setState() {
        if (!TextUtils.isEmpty(reviewString)) {
            // Each period string maps to its place in the JSON array, from 0 for the earliest
            // period to 4 for the stretch just before the exam.
            if ("11月中旬前".equals(reviewString)) {
                reviewPosition = 0;
            } else if ("11月中旬-5月底".equals(reviewString)) {
                reviewPosition = 1;
            } else if ("6月-6月底".equals(reviewString)) {
                reviewPosition = 2;
            } else if ("7月-8月中旬".equals(reviewString)) {
                reviewPosition = 3;
            } else if ("8月中旬后到考试前".equals(reviewString)) {
                reviewPosition = 4;
            }
        }
    }

    private void setBg() {
        // One background image per index; any other value leaves the image unchanged.
        switch (reviewPosition) {
            case 0:
                ivBg.setImageResource(R.mipmap.evaluation0);
                break;
            case 1:
                ivBg.setImageResource(R.mipmap.evaluation1);
                break;
            case 2:
                ivBg.setImageResource(R.mipmap.evaluation2);
                break;
            case 3:
                ivBg.setImageResource(R.mipmap.evaluation3);
                break;
            case 4:
                ivBg.setImageResource(R.mipmap.evaluation4);
                break;
        }
    }

    private void setSpannable() {
        SpannableString spannableStringTest = new SpannableString(strings[0]);
        // The span covers the whole string, from 0 to its length.
        spannableStringTest.setSpan(new UnderlineSpan(), 0, strings[0].length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tvTest.setText(spannableStringTest);
        SpannableString spannableStringHint = new SpannableString(strings[1]);
        spannableStringHint.setSpan(new UnderlineSpan(), 0, strings[1].length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tvHint.setText(spannableStringHint);
    }

    private void setClick() {
        btAgain.setOnClickListener(this);
        btClose.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_again:
                Bundle bundle = new Bundle();
                // Any non-empty value makes DiagnoseActivity skip the 30-day start time and give
                // its intro an empty string.
                bundle.putString("diagnose_again", "1");
                readyGoThenKill(DiagnoseActivity.class, bundle);
                break;
            case R.id.bt_close: {
                finish();
                break;
            }
        }
    }

    public String getJson(String fileName) {
        StringBuilder stringBuilder = new StringBuilder();
        BufferedReader bf = null;
        try {
            AssetManager assetManager = getAssets();
            bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName)));
            String line;
            // Lines are joined without separators, which JSON tolerates. On a read failure the
            // text gathered so far is returned, or an empty string if the file could not be
            // opened.
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (bf != null) {
                try {
                    bf.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return stringBuilder.toString();
    }


    public ArrayList<EvaluationEntity> parseData(String result) {
        ArrayList<EvaluationEntity> detailList = new ArrayList<>();

        try {
            // Empty or malformed text throws here and yields an empty list; an error partway
            // through keeps the entries parsed before it.
            JSONArray array = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < array.length(); i++) {
                // Each array element is re-serialised and mapped onto EvaluationEntity by Gson.
                JSONObject object = array.optJSONObject(i);
                detailList.add(gson.fromJson(object.toString(), EvaluationEntity.class));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detailList;
    }

    @Override
    protected void onDestroy() {
        destroyed = true;
        // Drops any pending INIT_COMPLETE, so the loader's result is discarded once the screen is
        // gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
