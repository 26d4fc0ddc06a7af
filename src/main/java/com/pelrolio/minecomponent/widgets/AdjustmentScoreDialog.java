/*
 * Collects a reason and a score and passes both to a CompleteListener when confirm is tapped. The
 * Builder fixes the layout and width aspect, and its create() builds the dialog with that listener
 * before handing it to the base Builder's apply. bindView must run before any click arrives,
 * because it looks up both inputs and routes confirm and cancel to onClick. Cancel only dismisses;
 * confirm first validates both fields.
 */
package com.pelrolio.minecomponent.widgets;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.pelrolio.app.AppApplication;
import com.pelrolio.app.dialog.Dialog;
import com.pelrolio.library.utils.ToastUtils;
import com.pelrolio.minecomponent.R;

public class AdjustmentScoreDialog extends Dialog implements View.OnClickListener {

    private EditText edittext;
    private TextView confirm;
    private TextView cancel;
    /**
     * Null when the no-argument constructor is used; onClick then treats confirm as a plain close.
     */
    private CompleteListener listener;
    /**
     * Score input, read as raw text and passed on as a String with no numeric parsing here.
     */
    private EditText editScore;

    public AdjustmentScoreDialog() {
    }

    public AdjustmentScoreDialog(CompleteListener listener) {
        this.listener = listener;

    }

    @Override
    protected void bindView(View v) {
        super.bindView(v);
        edittext = v.findViewById(R.id.edit);
        editScore = v.findViewById(R.id.edit_score);
        confirm = v.findViewById(R.id.dialog_confirm);
        cancel = v.findViewById(R.id.dialog_cancel);

        confirm.setOnClickListener(this);
        cancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if(view.getId() == R.id.dialog_confirm) {
           // The reason is checked before the score, so with both blank only the reason toast
           // appears; isEmpty does not trim, so a field holding only spaces passes.
           String text = edittext.getText().toString();
           String score = editScore.getText().toString();
            if(TextUtils.isEmpty(text)){
                ToastUtils.showShortToast(AppApplication.mContext,"理由不能为空");
                return;
            }

            if(TextUtils.isEmpty(score)){
                ToastUtils.showShortToast(AppApplication.mContext,"分数不能为空");
                return;
            }
            // With a listener, confirm does not dismiss the dialog; the listener gets it and decides
            // when to close it.
            if (listener == null) {
                this.dismissAllowingStateLoss();
                return;
            }
            // The dialog itself is passed so the listener can dismiss it once it has handled the
            // reason and score.
            listener.complete(text,score,this);
        } else if (view.getId() == R.id.dialog_cancel) {
            this.dismissAllowingStateLoss();
        }

    }

    public static class Builder extends Dialog.Builder {


        private CompleteListener listener;

        public Builder(FragmentManager fragmentManager, CompleteListener listener) {

            super(fragmentManager);
            this.listener = listener;
            // Layout and the 0.8f screen-width aspect are set here, so every dialog made by this
            // Builder shares them.
            setLayoutRes(R.layout.mine_adjust_score_dialog).setScreenWidthAspect(0.8f);

        }

        @Override
        public Dialog create() {
            AdjustmentScoreDialog dialog = new AdjustmentScoreDialog(listener);
            return apply(dialog);
        }
    }

    public interface CompleteListener {
        //第一个参数是理由，第二个是分数
        void complete(String string, String score,Dialog dialog);
    }
}
