/*
 * Checks the order of the main screen's pager pages when a stub question-bank service is
 * registered with the router. The router is a process-wide singleton, so the stub is removed after
 * each test. Only pages 0, 1 and 3 are checked by type or identity; the store and mine pages are
 * counted but not inspected.
 */
package com.pelrolio.judicial.interactor.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.luojilab.component.componentlib.router.Router;
import com.luojilab.componentservice.readerbook.ReadTkService;
import com.pelrolio.judicial.fragment.HomeFragment;
import com.pelrolio.judicial.fragment.LearnHomeFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * The five tabs: home and learn are the shell's own; store, question bank and mine come from
 * the services registered with the router, each in its fixed place.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeInteractorImplTest {

    @After
    public void tearDown() {
        // Uses the same simple-name key as the registration, so later tests see no leftover stub.
        Router.getInstance().removeService(ReadTkService.class.getSimpleName());
    }

    @Test
    public void tabsKeepTheirPlacesWhateverServicesAreRegistered() {
        final Fragment tk = new Fragment();
        // The stub returns one fixed fragment, so assertSame at index 3 proves that the interactor
        // puts the service's own fragment into that slot.
        Router.getInstance().addService(ReadTkService.class.getSimpleName(), new ReadTkService() {
            @Override
            public Fragment getTkHomeFragment() {
                return tk;
            }
        });
        // The last two constructor arguments are passed as null because getPagerFragments is the
        // only method under test.
        List<Fragment> tabs = new HomeInteractorImpl(RuntimeEnvironment.getApplication(), null, null)
                .getPagerFragments(RuntimeEnvironment.getApplication());

        assertEquals(5, tabs.size());
        assertTrue(tabs.get(0) instanceof HomeFragment);
        assertTrue(tabs.get(1) instanceof LearnHomeFragment);
        assertSame(tk, tabs.get(3));
    }
}
