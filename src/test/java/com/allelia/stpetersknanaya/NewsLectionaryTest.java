/*
 * Covers the announcement list and its detail page, the lectionary's month and special-occasion
 * screens, and the IM Doothan issue list along with a direct database lookup. Each test syncs,
 * builds one activity and reads the rows it shows. Where a tap starts another screen, the test
 * builds that screen from the same Intent, so the sender and the receiver are checked together.
 */
package com.allelia.stpetersknanaya;

import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.allelia.stpetersknanaya.activities.IMDoothan;
import com.allelia.stpetersknanaya.activities.Lectionary;
import com.allelia.stpetersknanaya.activities.MsgDetail;
import com.allelia.stpetersknanaya.activities.NewsEvents;
import com.allelia.stpetersknanaya.activities.SpecialOccation;
import com.allelia.stpetersknanaya.database.Database;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NewsLectionaryTest extends AppTest {

    @Test
    public void announcementsNewestFirstOpenTheirItemAndNoObituariesShowsTheFrame() throws Exception {
        // The only obituary is marked deleted before the sync, so none are listed and the
        // placeholder frame must be visible.
        edit("obituary", "1", "del_status", "1", "last_modified", "2026-12-14 09:00:00");
        signInAndSync();
        NewsEvents news = Robolectric.buildActivity(NewsEvents.class).setup().get();
        RecyclerView list = news.findViewById(R.id.rview_list);
        assertEquals(Arrays.asList("Christmas midnight mass", "Christmas carol rounds"), shown(list, R.id.news_title));
        // The day is shown with two digits and the month as a short name, so 1 December becomes 01
        // and Dec; the newest item comes first.
        assertEquals(Arrays.asList("10", "01"), shown(list, R.id.news_day));
        assertEquals(Arrays.asList("Dec", "Dec"), shown(list, R.id.news_month));
        assertEquals(View.VISIBLE, news.findViewById(R.id.no_obituary).getVisibility());

        row(list, 0).findViewById(R.id.news_layout).performClick();
        Intent item = shadowOf(news).getNextStartedActivity();
        assertEquals(MsgDetail.class.getName(), item.getComponent().getClassName());
        // The detail screen is built from the exact Intent the list started, so it reads the
        // extras the list put in.
        MsgDetail detail = Robolectric.buildActivity(MsgDetail.class, item).setup().get();
        assertEquals("Christmas midnight mass", ((TextView) detail.findViewById(R.id.msg_title)).getText().toString());
        // The body is HTML loaded into a WebView; the shadow returns the raw data passed to
        // loadDataWithBaseURL.
        assertEquals("<p>Midnight mass at 11 pm on 24 December.</p>",
                shadowOf((android.webkit.WebView) detail.findViewById(R.id.msg_content)).getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void monthsShowTheirWeeksAndASpecialOccasionItsReadings() throws Exception {
        signInAndSync();
        Lectionary lectionary = Robolectric.buildActivity(Lectionary.class).setup().get();
        Spinner months = lectionary.findViewById(R.id.month_spinner);
        // Two months are offered; after the second is selected its weeks text is polled until
        // Epiphany appears.
        assertEquals(2, months.getAdapter().getCount());
        months.setSelection(1);
        waitFor(() -> ((TextView) lectionary.findViewById(R.id.weeks)).getText().toString().contains("Epiphany"));
        String weeks = ((TextView) lectionary.findViewById(R.id.weeks)).getText().toString();
        // Each week starts with 'date - name', followed by Lessons and Gospels lines; only the
        // start is compared, and the full text is the failure message.
        assertTrue(weeks, weeks.startsWith("03-01-2027 - Epiphany\nLessons: Isaiah 60:1-6, Ephesians 3:2-6\nGospels: Matthew 2:1-12"));

        RecyclerView occasions = lectionary.findViewById(R.id.rview_special);
        assertEquals(Arrays.asList("Christmas", "Easter"), shown(occasions, R.id.specialocationadapter_name_tv));
        // Row 0 is Christmas, and its name travels to the next screen as the Title extra.
        row(occasions, 0).performClick();
        Intent open = shadowOf(lectionary).getNextStartedActivity();
        assertEquals("Christmas", open.getStringExtra("Title"));
        SpecialOccation occasion = Robolectric.buildActivity(SpecialOccation.class, open).setup().get();
        RecyclerView readings = occasion.findViewById(R.id.rview_readings);
        // Readings use the same row text id as the occasion list.
        assertEquals(Arrays.asList("Isaiah 9:2-7", "Luke 2:1-14"), shown(readings, R.id.specialocationadapter_name_tv));
        row(readings, 1).performClick();
        // Tapping a reading puts its reference into the verse view.
        assertEquals("Luke 2:1-14", ((TextView) occasion.findViewById(R.id.verse)).getText().toString());
    }

    @Test
    public void imDoothanListsTheIssuesAndATapOpensOne() throws Exception {
        signInAndSync();
        IMDoothan screen = Robolectric.buildActivity(IMDoothan.class).setup().get();
        ListView list = screen.findViewById(R.id.list);
        assertEquals(2, list.getAdapter().getCount());
        // Each row is the title, a newline and the date, with the newest issue first; tapping row
        // 1 opens the older issue's PDF with ACTION_VIEW.
        assertEquals("IM Doothan December 2026\n01-12-2026", list.getAdapter().getItem(0));
        list.performItemClick(null, 1, 1);
        Intent view = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://example.com/imdoothan/2026-11.pdf", view.getDataString());

        // One issue is also found by its id.
        Cursor issue = new Database(RuntimeEnvironment.getApplication()).openToRead().getimdoothanById(1);
        assertTrue(issue.moveToFirst());
        assertEquals("IM Doothan November 2026", issue.getString(issue.getColumnIndex("imdoothan_title")));
        // The test owns this cursor, so it closes it explicitly.
        issue.close();
    }
}
