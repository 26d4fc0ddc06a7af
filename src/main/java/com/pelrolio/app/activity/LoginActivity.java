package com.pelrolio.app.activity;

/**
 * The log-in screen under the name the base screens open when nobody is signed in: the login
 * component's LoginActivity.
 */
public class LoginActivity extends com.pelrolio.logincomponent.LoginActivity {
}
