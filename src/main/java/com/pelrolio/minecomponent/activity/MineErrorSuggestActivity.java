/*
 * Collects an error report about a book and posts it to the server. initViewsAndEvents wires the
 * form views, builds a single-choice law dialog and hides the submit button while the soft
 * keyboard is open. Picking a law stores its label in tvLaw and a matching code in lawId. On
 * submit, onClick checks each field in turn and then hands the texts to submit. submit sends them
 * with lawId as JSON and closes the screen on success. onDestroy cancels the tagged request if one
 * was built.
 */
package com.pelrolio.minecomponent.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;

import com.bigkoo.pickerview.OptionsPickerView;
import com.blankj.utilcode.util.KeyboardUtils;
import com.google.gson.reflect.TypeToken;
import com.pelrolio.app.base.BaseActivity;
import com.pelrolio.app.base.BaseResultEntity;
import com.pelrolio.app.http.HttpClient;
import com.pelrolio.app.http.OnResultListener;
import com.pelrolio.app.utils.GsonUtils;
import com.pelrolio.library.base.BaseAppCompatActivity;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;
import com.pelrolio.library.utils.CommonUtils;
import com.pelrolio.library.utils.SingleListDialog;
import com.pelrolio.minecomponent.R;
import com.pelrolio.minecomponent.entity.MineRequestLawIdEntity;

import java.util.Arrays;
import java.util.List;

public class MineErrorSuggestActivity extends BaseActivity implements View.OnClickListener {
    private ScrollView scrollView;
    private TextView tvLaw;
    private EditText etName, etNum, etContent;
    private Button mineBt;
    private static final List<String> pickerData = Arrays.asList("民法", "刑法", "行政", "民诉", "刑诉", "理论", "商经", "三国", "其他");
    private List<String> lawLists;
    /**
     * Each submit replaces this with a new client; a non-null value tells onDestroy there may be a
     * request tagged TAG_LOG to cancel.
     */
    private HttpClient client;
    /**
     * Short code sent as subId, written by updateLaws from the chosen label; it stays null until a
     * label has been picked.
     */
    private String lawId;
    /**
     * Built once in initPickerViewNew and shown again on every tap on the law row.
     */
    private SingleListDialog singleListDialog;

    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.mine_activity_suggest;
    }

    @Override
    protected View getLoadingTargetView() {
        return scrollView;
    }

    @Override
    protected void initViewsAndEvents() {
        textViewTitle.setText("勘误反馈");
        textViewTitle.setTextColor(ResourcesCompat.getColor(getResources(), R.color.text_black_2022, null));
        // Order matters: initUi assigns the view fields that the dialog callback (tvLaw) and the
        // keyboard listener (mineBt) later use.
        initUi();
        initPickerViewNew();
        initKeyBoardListener();
    }


    /**
     * 软键盘弹出时隐藏提交按钮
     */
    private void initKeyBoardListener() {
        KeyboardUtils.registerSoftInputChangedListener(this, new KeyboardUtils.OnSoftInputChangedListener() {
            @Override
            public void onSoftInputChanged(int height) {
                // The height reported by KeyboardUtils is taken as "keyboard open" only above 100,
                // so a small non-zero value still leaves the button visible.
                if (height > 100) {
                    mineBt.setVisibility(View.GONE);
                } else {
                    mineBt.setVisibility(View.VISIBLE);
                }
            }
        });
    }


    private void initUi() {
        scrollView = (ScrollView) findViewById(R.id.scrollView);
        ConstraintLayout mineLlSuggest = (ConstraintLayout) findViewById(R.id.mine_ll_suggest);
        tvLaw = (TextView) findViewById(R.id.mine_tv_law);
        etName = (EditText) findViewById(R.id.mine_et_name);
        etNum = (EditText) findViewById(R.id.mine_et_num);
        etContent = (EditText) findViewById(R.id.mine_et_content);
        mineBt = (Button) findViewById(R.id.mine_bt);
        mineLlSuggest.setOnClickListener(this);
        mineBt.setOnClickListener(this);
        etNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                String num = etNum.getText().toString();
                // String.matches must match the whole text, so only an exact "0" is cleared;
                // typing "0" first empties the field, while "10" is kept.
                boolean matches = num.matches("^0");
                if (matches) {
                    // setText fires this watcher again with "", which does not match, so the
                    // clearing does not loop.
                    etNum.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.mine_ll_suggest) {
            singleListDialog.show();
        } else if (id == R.id.mine_bt) {
            String lawStr = tvLaw.getText().toString().trim();
            String nameStr = etName.getText().toString().trim();
            String numStr = etNum.getText().toString().trim();
            String contentStr = etContent.getText().toString().trim();
            // Fields are checked in order and only the first missing one is reported; the label
            // also fails while it still reads the prompt text.
            if (TextUtils.isEmpty(lawStr) || TextUtils.equals(lawStr, "请选择部门法")) {
                showToast("请选择部门法");
            } else if (TextUtils.isEmpty(nameStr)) {
                showToast("请输入勘误书籍");
            } else if (TextUtils.isEmpty(numStr)) {
                showToast("请输入书籍页码");
            } else if (TextUtils.isEmpty(contentStr)) {
                showToast("请输入详细内容");
            } else {
                // The law label is not passed on; submit reads the code already stored in lawId.
                submit(nameStr, numStr, contentStr);
            }
        }
    }

    private void submit(String nameStr, String numStr, String contentStr) {
        MineRequestLawIdEntity suggestEntity = new MineRequestLawIdEntity();
        suggestEntity.setSubId(lawId);
        suggestEntity.setBookName(nameStr);
        suggestEntity.setPageNum(numStr);
        suggestEntity.setContent(contentStr);
        client = new HttpClient.Builder()
                .tag(TAG_LOG)
                .url("api/center/myErrorSubmit/anon/MY_12")
                .params("data", GsonUtils.getJson(suggestEntity))
                .bodyType(3, new TypeToken<BaseResultEntity<String>>() {
                }.getType())
                .build();
        client.post(mContext, new OnResultListener<BaseResultEntity<String>>() {
            @Override
            public void onSuccess(BaseResultEntity<String> result) {
                hideLoading();
                if (result != null) {
                    // A success code alone is not enough: with null data the else branch shows the
                    // server's message and the screen stays open.
                    if (CommonUtils.isSuccess(result.getCode()) && result.getData() != null) {
                        hideInputMethod();
                        finish();
                        Toast.makeText(mContext, "提交成功", Toast.LENGTH_SHORT).show();
                    } else {
                        showToast(result.getMessage());
                    }
                } else {
                    showToast(getString(R.string.common_error_friendly_msg));
                }
            }

            @Override
            public void onError(int error, String message) {
                hideLoading();
                showToast(getString(R.string.common_error_friendly_msg));
            }

            @Override
            public void onFailure(String msg) {
                hideLoading();
                showToast(getString(R.string.common_error_friendly_msg));
            }
        });
    }

    private void initPickerViewNew() {
        singleListDialog = new SingleListDialog(mContext);
        addLaw();
        // addLaw must run first, because lawLists is null until it is assigned.
        singleListDialog.setPicker(lawLists);
        singleListDialog.setOnCertainClickListener(new SingleListDialog.OnCertainClickListener() {
            @Override
            public void certainClick(int position) {
                // position indexes the same lawLists given to setPicker, so the shown label and
                // the code from updateLaws stay in step.
                String law = lawLists.get(position);
                tvLaw.setText(law);
                tvLaw.setTextColor(ResourcesCompat.getColor(getResources(), R.color.text_black_2022, null));
                updateLaws(law);
            }
        });
    }

    /**
     * 弹出选择法
     */
    private void showPickerView() {
        // Builds a fresh list and a new OptionsPickerView on every call; only the first-level
        // index options1 is read, matching the single-level setPicker below.
        addLaw();
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(mContext, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String law = lawLists.get(options1);
                tvLaw.setText(law);
                tvLaw.setTextColor(ResourcesCompat.getColor(getResources(), R.color.text_black_2022, null));
                updateLaws(law);
            }
        }).build();
        pvOptions.setPicker(lawLists);//单级联动
        pvOptions.show();
    }

    public void addLaw() {
        // Each call assigns a new fixed-size list in the same order, so indexes from either picker
        // map to the same labels.
        lawLists = Arrays.asList("民法", "刑法", "行政", "民诉", "刑诉", "理论", "商经", "三国", "其他");
    }

    /**
     * Exact string match on the picker labels; for example "刑诉" sets "XS". Any other string leaves
     * lawId unchanged.
     */
    private void updateLaws(String str) {
        if ("民法".equals(str)) {
            lawId = "MF";
        } else if ("刑法".equals(str)) {
            lawId = "XF";
        } else if ("行政".equals(str)) {
            lawId = "XZF";
        } else if ("三国".equals(str)) {
            lawId = "SGF";
        } else if ("商经".equals(str)) {
            lawId = "SJF";
        } else if ("刑诉".equals(str)) {
            lawId = "XS";
        } else if ("理论".equals(str)) {
            lawId = "LLF";
        } else if ("民诉".equals(str)) {
            lawId = "MS";
        } else if ("其他".equals(str)) {
            lawId = "QT";
        }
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
    protected void onEventComming(EventCenter eventCenter) {
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {
    }

    @Override
    protected void onNetworkDisConnected() {
    }

    @Override
    protected void onDestroy() {
        if (client != null) {
            // Cancellation goes by tag, not by the client object, so any request started under
            // TAG_LOG is dropped.
            HttpClient.cancel(TAG_LOG);
        }
        super.onDestroy();
    }
}
