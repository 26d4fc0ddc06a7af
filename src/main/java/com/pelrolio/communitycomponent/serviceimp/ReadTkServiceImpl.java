/*
 * Implements a service that supplies the question-bank home screen, returning a newly built
 * fragment on each call.
 */
package com.pelrolio.communitycomponent.serviceimp;

import androidx.fragment.app.Fragment;

import com.pelrolio.communitycomponent.fragment.TkNewHomeFragment;
import com.luojilab.componentservice.readerbook.ReadTkService;

public class ReadTkServiceImpl implements ReadTkService {
    @Override
    public Fragment getTkHomeFragment() {
        return new TkNewHomeFragment();
    }
}
