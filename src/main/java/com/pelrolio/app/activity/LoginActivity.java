package com.pelrolio.app.activity;

import android.app.Activity;
import android.os.Bundle;

import com.luojilab.component.componentlib.router.ui.UIRouter;

/**
 * The log-in screen the base screens open when nobody is signed in: hands over to the login
 * component's current screen ("/loginHome", NewLoginActivity) with the same extras. The login
 * component's older LoginActivity is the other class of this name.
 */
public class LoginActivity extends Activity {

    private static final String LOGIN_URI = "DDComp://login/loginHome";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UIRouter.getInstance().openUri(this, LOGIN_URI, getIntent().getExtras());
        finish();
    }
}
