/*
 * Drives the dashboard under Robolectric. A member record is stored first so the header can show a
 * name and prayer group, and the test polls for the flash news text. It then clicks two tiles and
 * one drawer item and checks the Intent each one starts. getNextStartedActivity takes one Intent
 * per call, so each click is checked before the next one is made.
 */
package com.allelia.stpetersknanaya;

import android.view.MenuItem;
import android.widget.TextView;

import com.allelia.stpetersknanaya.activities.AboutChurch;
import com.allelia.stpetersknanaya.activities.Dashboard;
import com.allelia.stpetersknanaya.activities.ParishDirectory;
import com.allelia.stpetersknanaya.util.SharedPrefsUtils;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.content.Intent;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest extends AppTest {

    @Test
    public void showsMemberAndActiveFlashNewsAndOpensScreens() throws Exception {
        // The member is stored before the activity is built, because the header fields are
        // asserted right after setup; the fifth argument, St. Mary's, is what pg_name must show.
        SharedPrefsUtils.setUser(RuntimeEnvironment.getApplication(), "101", "Abraham Thomas", "55501001", "St. Mary's", "");
        Dashboard dashboard = Robolectric.buildActivity(Dashboard.class).setup().get();
        TextView flash = dashboard.findViewById(R.id.flash_news);
        // The flash news text is still empty after setup, so the test polls until it is non-empty
        // instead of reading it at once.
        waitFor(() -> flash.getText().length() > 0);
        assertEquals("Christmas midnight mass at 11 pm on 24 December", flash.getText().toString());
        assertEquals("Abraham Thomas", ((TextView) dashboard.findViewById(R.id.username)).getText().toString());
        assertEquals("St. Mary's", ((TextView) dashboard.findViewById(R.id.pg_name)).getText().toString());

        dashboard.findViewById(R.id.parish_directory).performClick();
        assertEquals(ParishDirectory.class.getName(), shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());
        dashboard.findViewById(R.id.committee_members).performClick();
        Intent committee = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(AboutChurch.class.getName(), committee.getComponent().getClassName());
        // The committee tile opens the same AboutChurch screen with page 8; getIntExtra falls back
        // to 0, so a missing extra fails this check.
        assertEquals(8, committee.getIntExtra("page", 0));

        MenuItem aboutChurch = ((NavigationView) dashboard.findViewById(R.id.nav_view)).getMenu().findItem(R.id.nav_about_church);
        // The drawer handler is called directly with the item taken from the real menu, instead of
        // simulating a tap inside the drawer.
        dashboard.onNavigationItemSelected(aboutChurch);
        assertEquals(0, shadowOf(dashboard).getNextStartedActivity().getIntExtra("page", 0));
    }
}
