/*
 * Robolectric tests of the AboutChurch screen. Each test signs in and syncs against the local
 * parish server that AppTest starts. The tests open the screen on a chosen tab through the "page"
 * extra and check the tab titles, the parish contacts and links, the history and letter pages and
 * the committee list. They also check worship timings, including a worship reply that arrives
 * after the screen has been destroyed.
 */
package com.allelia.stpetersknanaya;

import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.allelia.stpetersknanaya.activities.AboutChurch;
import com.allelia.stpetersknanaya.database.Database;
import com.allelia.stpetersknanaya.fragment.FragmentHistory;
import com.allelia.stpetersknanaya.fragment.WebViewPdfFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AboutChurchTest extends AppTest {

    /**
     * setup() takes the activity through create, start and resume, so the chosen tab's page is
     * built when it returns.
     */
    private static AboutChurch open(int page) {
        return Robolectric.buildActivity(AboutChurch.class, new Intent(RuntimeEnvironment.getApplication(), AboutChurch.class)
                .putExtra("page", page)).setup().get();
    }

    private static String text(AboutChurch screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void tabsAndTheParishContacts() throws Exception {
        signInAndSync();
        AboutChurch screen = open(0);
        ViewPager pager = screen.findViewById(R.id.pager);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < pager.getAdapter().getCount(); i++) titles.add(pager.getAdapter().getPageTitle(i).toString());
        assertEquals(Arrays.asList("About Parish", "Knanaya History", "Parish History", "Our Saints", "Our Bishops", "Office Bearers",
                "Trustee Secretary Message", "Convenor Message", "Committee Members", "E-Directory Committee", "Worship Timings"), titles);
        assertEquals("Church Street, Salmiya, Kuwait", text(screen, R.id.church_address));
        assertEquals("Fr. George Chacko", text(screen, R.id.vicar_name));
        assertEquals("vicar@example.com", text(screen, R.id.vicar_email));

        screen.findViewById(R.id.parish_phone).performClick();
        // Tapping the parish phone opens a picker; its first two items are the parish's two
        // numbers.
        assertEquals(Arrays.asList("55500001", "55500002"), Arrays.asList(pickerList().getAdapter().getItem(0), pickerList().getAdapter().getItem(1)));
        waitFor(() -> true);  // ButterKnife takes one click per frame
        screen.findViewById(R.id.parish_website).performClick();
        // Tapping the website starts an activity whose data is the stored website address.
        assertEquals("http://www.example.com", shadowOf(screen).getNextStartedActivity().getDataString());

        // Knanaya History (page 2) and Parish History (page 3) show different columns.
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof FragmentHistory) {
                String shown = shadowOf((WebView) fragment.getView().findViewById(R.id.history_content)).getLastLoadDataWithBaseURL().data;
                assertEquals(fragment.getArguments().getInt("ARG_PAGE") == 2 ? "<p>The Knanaya community traces its history to the migration of AD 345.</p>"
                        : "<p>The parish was founded in 1985 by Knanaya families in Kuwait.</p>", shown);
            }
        }
    }

    @Test
    public void letterTabsLoadTheStoredPdfInTheViewer() throws Exception {
        signInAndSync();
        AboutChurch screen = open(6);
        List<String> urls = new ArrayList<>();
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof WebViewPdfFragment) {
                urls.add(shadowOf((WebView) fragment.getView().findViewById(R.id.webView)).getLastLoadedUrl());
            }
        }
        // The list is sorted because the fragment manager's order need not follow tab order.
        // Opening tab 6 builds both letter pages.
        Collections.sort(urls);
        // Each stored PDF address is loaded wrapped in a document-viewer address rather than
        // opened directly.
        assertEquals(Arrays.asList("https://docs.google.com/gview?embedded=true&url=https://example.com/convenor.pdf",
                "https://docs.google.com/gview?embedded=true&url=https://example.com/trustee.pdf"), urls);
    }

    @Test
    public void committeeIsGroupedByCategoryAndAPhoneTapOffersTheMembersNumbers() throws Exception {
        signInAndSync();
        AboutChurch screen = open(8);
        RecyclerView list = screen.findViewById(R.id.rview_list);
        List<String> rows = new ArrayList<>();
        // A row is either a category header, which has committee_cat_name, or a member row, read
        // as name and designation.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = row(list, i);
            rows.add(row.findViewById(R.id.committee_cat_name) != null ? ((TextView) row.findViewById(R.id.committee_cat_name)).getText().toString()
                    : ((TextView) row.findViewById(R.id.committee_mem_name)).getText() + " - " + ((TextView) row.findViewById(R.id.designation)).getText());
        }
        // Each category header is followed by its members.
        assertEquals(Arrays.asList("Parish Council", "Joseph Kurian - Trustee", "Abraham Thomas - Secretary", "Youth League", "Teresa Joseph - President"), rows);

        // Row 2 is the first category's second member. Its phone offers both of that member's
        // numbers, and tapping the row opens a screen with the member's id, 101, as hof_id.
        row(list, 2).findViewById(R.id.committee_phone).performClick();
        assertEquals(2, pickerList().getAdapter().getCount());
        assertEquals("55501002", pickerList().getAdapter().getItem(1));
        row(list, 2).findViewById(R.id.committee_layout).performClick();
        assertEquals("101", shadowOf(screen).getNextStartedActivity().getStringExtra("hof_id"));
    }

    private static List<String> worship() {
        Database db = new Database(RuntimeEnvironment.getApplication());
        db.openToRead();
        Cursor c = db.get_worship();
        List<String> rows = new ArrayList<>();
        while (c.moveToNext()) rows.add(c.getString(0) + " " + c.getString(2) + " " + c.getString(3));
        c.close();
        db.close();
        return rows;
    }

    @Test
    public void aWorshipReplyAfterTheTabIsLeftIsStillHandled() throws Exception {
        signInAndSync();
        // Page 10 is the worship tab, which runs its own fetch when shown.
        Intent worshipTab = new Intent(RuntimeEnvironment.getApplication(), AboutChurch.class).putExtra("page", 10);
        // hold keeps the reply back until the activity has been destroyed.
        hold = true;
        // Status 0 closes the connection without an answer, so the call fails.
        replaceServer(0, "");
        Robolectric.buildActivity(AboutChurch.class, worshipTab).setup().pause().stop().destroy();
        hold = false;
        // The failure toast still appears even though the screen is gone.
        waitFor(() -> "No Response,Check internet connection".equals(ShadowToast.getTextOfLatestToast()));

        hold = true;
        // Calling replaceServer again only swaps the answer, because the replacement server is
        // already running.
        replaceServer(200, "{\"status\":1,\"modified_date\":\"2026-12-01 10:00:00\",\"workshiptime\":[{\"id\":\"1\","
                + "\"title\":\"Holy Qurbana\",\"day\":\"Friday\",\"time\":\"7:00 AM\",\"last_modified\":\"2026-12-01 10:00:00\",\"del_status\":\"0\"}]}");
        Robolectric.buildActivity(AboutChurch.class, worshipTab).setup().pause().stop().destroy();
        hold = false;
        // The one-row reply is stored even though its screen was destroyed first.
        waitFor(() -> worship().size() == 1);
        assertEquals(Collections.singletonList("1 Friday 7:00 AM"), worship());
    }

    @Test
    public void worshipTimingsSyncFromTheServer() throws Exception {
        signInAndSync();
        open(10);
        waitFor(() -> worship().size() == 2);
        assertEquals(Arrays.asList("1 Friday 7:00 AM", "2 Sunday 6:30 PM"), worship());

        // A deleted row goes, an unknown id is inserted, a changed one updated.
        edit("worship", "1", "del_status", "1", "last_modified", "2026-12-14 09:00:00");
        edit("worship", "2", "time", "7:00 PM", "last_modified", "2026-12-14 09:00:00");
        edit("worship", "3", "title", "Rosary", "day", "Saturday", "time", "6:00 PM", "last_modified", "2026-12-14 09:00:00", "del_status", "0");
        // Syncing again stores the server's current worship date, which the tab reads when it is
        // opened next.
        sync();
        open(10);
        // The row count is 2 both before and after the change, so the wait also checks that row 1
        // is gone.
        waitFor(() -> worship().size() == 2 && worship().get(0).startsWith("2 "));
        assertEquals(Arrays.asList("2 Sunday 7:00 PM", "3 Saturday 6:00 PM"), worship());
    }
}
