/*
 * The fragment from a fresh ReadTkServiceImpl fills android.R.id.content, the activity's root
 * content frame, so the activity needs no layout of its own.
 */
package com.pelrolio.communitycomponent.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.luojilab.router.facade.annotation.RouteNode;
import com.pelrolio.communitycomponent.serviceimp.ReadTkServiceImpl;

/**
 * Opens the question-bank home page on its own, outside the main screen's tabs (route /communityHome).
 */
@RouteNode(path = "/communityHome", desc = "题库首页")
public class CommunityHomeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on first creation: after recreation the fragment manager restores the fragment
        // itself, and replacing again would build a second instance.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, new ReadTkServiceImpl().getTkHomeFragment())
                    .commit();
        }
    }
}
