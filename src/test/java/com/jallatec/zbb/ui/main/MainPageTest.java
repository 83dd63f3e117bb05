/*
 * Builds the main activity against the BackendServer and checks that its bottom bar drives the
 * ViewPager. Each tab must select its page, mark its own tab selected and have that page's
 * fragment attached with a view. The shop and mine tabs need a saved account token; without one
 * they start the login activity, and the pager stays on page 0. openMainPage fills the main and
 * pager fields, and click and assertShows both use them.
 */
package com.jallatec.zbb.ui.main;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.jallatec.zbb.R;
import com.jallatec.zbb.ui.login.activity.LoginMainActivity;
import com.jallatec.zbb.utils.ZbbBuilder;
import com.jallatec.zbb.utils.ZbbSpUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainPageTest {

    private ZbbMainCompatActivity main;
    private ViewPager pager;

    @Before
    public void openMainPage() {
        ZbbBuilder.setServerUrl(BackendServer.url());
        ZbbBuilder.setEnvironment(ZbbBuilder.EnvironmentState.SERVER);
        // setup runs the activity through create, start and resume, so the views and pager exist
        // before any tap.
        main = Robolectric.buildActivity(ZbbMainCompatActivity.class).setup().get();
        pager = main.findViewById(R.id.vp_main);
    }

    @Test
    public void bottomBarSwitchesTabs() {
        assertShows(0, R.id.tv_main_bottom_view_square);
        click(R.id.tv_main_bottom_view_study);
        assertShows(1, R.id.tv_main_bottom_view_study);
        click(R.id.tv_main_bottom_view_square);
        assertShows(0, R.id.tv_main_bottom_view_square);

        // Saving a token in ZbbSpUtil is what lets pages 2 and 3 open for the rest of this test.
        ZbbSpUtil.saveStringData(ZbbSpUtil.ZBB_ACCOUNT_TOKEN, "token");
        click(R.id.tv_main_bottom_view_shooping);
        assertShows(2, R.id.tv_main_bottom_view_shooping);
        click(R.id.tv_main_bottom_view_mine);
        assertShows(3, R.id.tv_main_bottom_view_mine);
    }

    @Test
    public void shopAndMineTabsAskToLogInFirst() {
        click(R.id.tv_main_bottom_view_mine);
        Intent login = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginMainActivity.class.getName(), login.getComponent().getClassName());
        click(R.id.tv_main_bottom_view_shooping);
        assertEquals(LoginMainActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // Both refused taps leave the square page showing, so the pager never moved.
        assertShows(0, R.id.tv_main_bottom_view_square);
    }

    private void click(int id) {
        main.findViewById(id).performClick();
        // Idles the main looper so that page changes posted by the tap have settled before
        // anything is asserted.
        ShadowLooper.idleMainLooper();
    }

    private void assertShows(int page, int tab) {
        assertEquals(page, pager.getCurrentItem());
        assertTrue(main.findViewById(tab).isSelected());
        // The current index alone is not enough, so the fragment the adapter gives for the page
        // must also be added, with a view attached to a parent.
        Fragment shown = (Fragment) pager.getAdapter().instantiateItem(pager, page);
        assertTrue(shown.isAdded() && shown.getView() != null && shown.getView().getParent() != null);
    }
}
