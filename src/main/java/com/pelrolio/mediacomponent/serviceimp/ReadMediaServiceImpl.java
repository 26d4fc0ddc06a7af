/*
 * Supplies the media home screen for the ReadMediaHomeService contract, and builds a new
 * MediaHomeFragment on every call instead of reusing one.
 */
package com.pelrolio.mediacomponent.serviceimp;

import androidx.fragment.app.Fragment;

import com.pelrolio.mediacomponent.fragment.MediaHomeFragment;
import com.luojilab.componentservice.readerbook.ReadMediaHomeService;

public class ReadMediaServiceImpl implements ReadMediaHomeService {
    @Override
    public Fragment getMediaHomeFragment() {
        return new MediaHomeFragment();
    }
}
