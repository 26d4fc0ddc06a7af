/*
 * Implements the componentservice ReadMineHomeService, handing MineHomeFragment to callers typed
 * only as an androidx Fragment.
 */
package com.pelrolio.minecomponent.serviceimp;

import androidx.fragment.app.Fragment;

import com.pelrolio.minecomponent.fragment.MineHomeFragment;
import com.luojilab.componentservice.readerbook.ReadMineHomeService;

/**
 * 我的: each call builds a new MineHomeFragment.
 */
public class ReadMineHomeServiceImpl implements ReadMineHomeService {
    @Override
    public Fragment getMineHomeFragment() {
        return new MineHomeFragment();
    }
}
