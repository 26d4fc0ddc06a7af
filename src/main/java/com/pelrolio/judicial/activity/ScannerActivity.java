package com.pelrolio.judicial.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Stand-in for the QR code scanner (no camera here): the sign-in code is typed in, and
 * confirming hands it back as the "SCAN_RESULT" extra with RESULT_OK, as a scan would. Back
 * cancels.
 */
public class ScannerActivity extends AppCompatActivity {
    public static final String SCAN_RESULT = "SCAN_RESULT";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = (LinearLayout) EmptyActivity.pageOf(this, "扫一扫", "请输入二维码内容");
        final EditText editText = new EditText(this);
        root.addView(editText);
        Button button = new Button(this);
        button.setText("确定");
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String code = editText.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    return;
                }
                setResult(RESULT_OK, new Intent().putExtra(SCAN_RESULT, code));
                finish();
            }
        });
        root.addView(button);
        setContentView(root);
    }
}
