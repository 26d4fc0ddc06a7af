/*
 * Lets the user report an error in one question. The question type and id come in through the
 * bundle, and if either is empty the screen closes at once. Otherwise the view model loads the
 * list of error types, and the user picks one from a bottom list dialog and writes up to 150
 * characters. The type id and text are then submitted. Three observed LiveData streams hide the
 * loading dialog and show the outcome. A finished submission, whether it succeeded or not, also
 * closes the screen.
 */
package com.pelrolio.communitycomponent.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.pelrolio.app.base.BaseActivity;
import com.pelrolio.app.base.ModelErrorEntity;
import com.pelrolio.app.utils.ViewModelUtils;
import com.pelrolio.communitycomponent.R;
import com.pelrolio.communitycomponent.entity.ErrorTypeEntity;
import com.pelrolio.communitycomponent.viewmodel.TkQuestionFeedViewModel;
import com.pelrolio.library.base.BaseAppCompatActivity;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;
import com.pelrolio.library.widgets.Dialog2023;

import java.util.ArrayList;

/**
 * desc  : 题目反馈
 */
public class TkQuestionFeedActivity extends BaseActivity {

    private TkQuestionFeedViewModel viewModel;
    private String qtType;
    private String qtId;

    /**
     * Builds the extras this screen expects; the keys must match those read in getBundleExtras.
     */
    public static Bundle getBundle(String qtType, String qtId) {
        Bundle bundle = new Bundle();
        bundle.putString("qtType", qtType);
        bundle.putString("qtId", qtId);
        return bundle;
    }

    @Override
    protected void getBundleExtras(android.os.Bundle bundle) {
        qtType = bundle.getString("qtType");
        qtId = bundle.getString("qtId");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.tk_activity_question_feed;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected View getLoadingTargetView() {
        // The loading overlay is anchored on the type selector view.
        return findViewById(R.id.maqf_select);
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected void initViewsAndEvents() {
        setTitle("题目报错");
        findViews();
        // findViews runs before this check, but the view model and listeners are set up only after
        // it. An early finish therefore never leaves a click handler pointing at a null view
        // model.
        if (TextUtils.isEmpty(qtType) || TextUtils.isEmpty(qtId)) {
            showToast("参数错误");
            finish();
            return;
        }
        viewModel = ViewModelUtils.getViewModel(this, TkQuestionFeedViewModel.class);
        initClick();
        initModel();
        showDialogLoading();
        viewModel.getErrorTypeListData();
    }

    private void initModel() {
        // The entity type names the request that failed. With no server message, each request
        // falls back to its own text. An empty message with any other type shows nothing.
        viewModel.errorMsg.observe(this, entity -> {
            hideDialogLoading();
            if (TextUtils.isEmpty(entity.getMessage())) {
                if (TextUtils.equals("getErrorTypeListData", entity.getType())) {
                    showToast("获取反馈类型失败，请退出稍候再试");
                } else if (TextUtils.equals("problemFeedBack", entity.getType())) {
                    showToast("提交失败，请稍候再试");
                }
            } else {
                showToast(entity.getMessage());
            }
        });
        // This only reports an empty result; the list itself is read again from the view model
        // whenever the selector is tapped.
        viewModel.errorTypeList.observe(this, list -> {
            hideDialogLoading();
            if (list == null || list.size() == 0) {
                showToast("获取反馈类型失败，请退出稍候再试");
            }
        });
        // An empty or null result counts as success, and any other text is shown as the server's
        // reply. Both cases close the screen.
        viewModel.feedResult.observe(this, s -> {
            hideDialogLoading();
            if (TextUtils.isEmpty(s)) {
                showToast("反馈成功");
            } else {
                showToast(s);
            }
            finish();
        });
    }

    private void initClick() {
        maqf_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only shows the count, for example "12/150" after 12 characters; the length limit
                // itself is enforced at submit time.
                maqf_txt_num.setText(s.length() + "/150");
            }
        });

        maqf_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list is fetched at tap time, so tapping before loading completes ends in the
                // empty-list toast inside showDialog.
                showDialog(viewModel.getTypeList());
            }
        });

        question_submit_again.setOnClickListener(view -> {
            // Checks run in order: type chosen, then text not empty, then at most 150 characters.
            // For example, 151 characters is rejected, and no request is sent.
            if (currentEntity == null) {
                showToast("请选择问题类型");
                return;
            }
            Editable text = maqf_et.getText();
            if (TextUtils.isEmpty(text)) {
                showToast("内容不能为空");
                return;
            }
            if (text.length() > 150) {
                showToast("字数超出限制");
                return;
            }
            showDialogLoading();
            // Sends the selected entity's type value, not its list position.
            viewModel.problemFeedBack(qtType, qtId, currentEntity.getType(), text.toString());
        });
    }

    private TextView maqf_select;
    private EditText maqf_et;
    private TextView maqf_txt_num;
    private TextView question_submit_again;

    private void findViews() {
        maqf_select = findViewById(R.id.maqf_select);
        maqf_et = findViewById(R.id.maqf_et);
        maqf_txt_num = findViewById(R.id.maqf_txt_num);
        question_submit_again = findViewById(R.id.question_submit_again);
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

    /**
     * -1 means nothing is selected yet. The value is handed to the dialog so that it can mark the
     * previous choice when reopened.
     */
    private int currentIndex = -1;
    private ErrorTypeEntity currentEntity;

    private void showDialog(ArrayList<ErrorTypeEntity> list) {
        if (list == null || list.size() == 0) {
            showToast("获取反馈类型失败，请退出稍候再试");
            return;
        }
        // Picking an item stores both its position and the entity, and shows its name on the
        // selector.
        Dialog2023.showBottomListDialog(mContext, list, new Dialog2023.BottomListListener<ErrorTypeEntity>() {
            @Override
            public String getItemText(ErrorTypeEntity errorTypeEntity) {
                return errorTypeEntity.getName();
            }

            @Override
            public int getSelectedIndex() {
                return currentIndex;
            }

            @Override
            public void isSelected(int position, ErrorTypeEntity errorTypeEntity) {
                currentIndex = position;
                currentEntity = errorTypeEntity;
                maqf_select.setText(currentEntity.getName());
            }
        });
    }
}
