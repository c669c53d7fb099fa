/*
 * Checks the prayer meeting calendar and the birthday and anniversary lists, using records edited
 * to match the day the test runs. Each edit also sets a newer last_modified value, and it runs
 * before signInAndSync. The calendar is drawn into a bitmap so one marker pixel can be read. It is
 * then tapped with real touch events at computed cell centres. NATIVE graphics mode makes drawing
 * produce actual pixels.
 */
package com.allelia.stpetersknanaya;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.allelia.stpetersknanaya.activities.BirthdayAnniversary;
import com.allelia.stpetersknanaya.activities.PrayerMeeting;
import com.allelia.stpetersknanaya.calendar.CompactCalendarView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MeetingBirthdayTest extends AppTest {

    /** Where the calendar draws a day of its shown month (Sunday first). */
    private static float[] dayCell(CompactCalendarView view, int day) {
        Calendar month = Calendar.getInstance();
        month.setTime(view.getFirstDayOfCurrentMonth());
        // cell is the zero-based grid index: the weekday offset of the 1st plus day - 1. For
        // example, a month starting on Wednesday gives offset 3, so day 10 is cell 12, in row 1
        // and column 5.
        int cell = month.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY + day - 1;
        // The view is split into 7 equal columns and 7 equal rows; the +1.5 below skips one row
        // and then takes the middle of the day's row.
        float w = view.getWidth() / 7f, h = view.getHeight() / 7f;
        // The third value is the row height, which callers use to move up from the cell centre.
        return new float[]{w * (cell % 7 + 0.5f), h * (cell / 7 + 1.5f), h};
    }

    private static void tap(CompactCalendarView view, int day) throws Exception {
        float[] at = dayCell(view, day);
        long now = SystemClock.uptimeMillis();
        // A DOWN and an UP at the same point and time make a single tap on that day's cell.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at[0], at[1], 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, at[0], at[1], 0));
        // Callers assert on the list right after tap returns, so the pause is part of every tap.
        waitFor(() -> true);
    }

    @Test
    public void todaysMeetingIsMarkedAndListedEarlierDaysAndMonthChangesEmptyTheList() throws Exception {
        // The meeting is moved to today's date in dd-MM-yyyy form, with a timestamp one hour from
        // now, so it falls on whatever day the test runs.
        String today = new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(new Date());
        edit("meetings", "2", "date", today, "timestamp", String.valueOf(System.currentTimeMillis() / 1000 + 3600),
                "last_modified", "2026-12-12 09:00:00");
        signInAndSync();
        PrayerMeeting meetings = Robolectric.buildActivity(PrayerMeeting.class).setup().get();
        CompactCalendarView calendar = meetings.findViewById(R.id.compactcalendar_view1);
        RecyclerView list = meetings.findViewById(R.id.rview_meeting);
        int day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);

        // The calendar is rendered off-screen at its laid-out size so single pixels can be read.
        Bitmap drawn = Bitmap.createBitmap(calendar.getWidth(), calendar.getHeight(), Bitmap.Config.ARGB_8888);
        calendar.draw(new Canvas(drawn));
        float[] at = dayCell(calendar, day);
        // The pixel 0.3 of a row height above the day's centre must have the event colour.
        assertEquals(meetings.getResources().getColor(R.color.event), drawn.getPixel((int) at[0], (int) (at[1] - at[2] * 0.3f)));

        tap(calendar, day);
        assertEquals(Collections.singletonList("Joseph Kurian"), shown(list, R.id.meeting_name));
        // On the 1st there is no earlier day in the month to tap, so the empty-day check is
        // skipped.
        if (day > 1) {
            tap(calendar, day - 1);
            assertEquals(0, list.getAdapter().getItemCount());
            tap(calendar, day);
        }
        // Moving to the next month empties the list and sets the title to 'MMMM yyyy' in the
        // default locale.
        meetings.findViewById(R.id.next_button2).performClick();
        assertEquals(0, list.getAdapter().getItemCount());
        Calendar next = Calendar.getInstance();
        next.add(Calendar.MONTH, 1);
        assertEquals(new SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(next.getTime()),
                ((TextView) meetings.findViewById(R.id.month_text)).getText().toString());
    }

    @Test
    public void listsTodaysBirthdaysAndAnniversaries() throws Exception {
        // Only the day and month come from today, and the years differ, so matches have to be made
        // on day and month alone.
        String today = new SimpleDateFormat("dd/MM/", Locale.US).format(new Date());
        edit("members", "103", "dob", today + "2002", "last_modified", "2026-12-10 09:00:00");
        edit("members", "301", "dob", today + "1978", "last_modified", "2026-12-10 09:00:00");
        edit("members", "201", "wedding", today + "1992", "last_modified", "2026-12-10 09:00:00");
        edit("members", "202", "wedding", today + "1992", "last_modified", "2026-12-10 09:00:00");
        signInAndSync();
        BirthdayAnniversary screen = Robolectric.buildActivity(BirthdayAnniversary.class).setup().get();
        RecyclerView birthdays = screen.findViewById(R.id.rview_birthday);
        // Members 103 and 301 are listed with the priest first; one relation line reads Head of
        // Family and the son's line names his family head.
        assertEquals(Arrays.asList("Fr. George Chacko", "John Abraham"), shown(birthdays, R.id.bishop_adapter_txt));
        assertEquals(Arrays.asList("Head of Family", "SON of Abraham Thomas"), shown(birthdays, R.id.bday_relation));
        assertEquals(Arrays.asList("Annamma Joseph", "Joseph Kurian"), shown(screen.findViewById(R.id.rview_anniversary), R.id.member_adapter_txt));

        // Row 1 is John Abraham, and the click opens family 101, his head's id rather than his
        // own.
        row(birthdays, 1).performClick();
        assertEquals("101", org.robolectric.Shadows.shadowOf(screen).getNextStartedActivity().getStringExtra("hof_id"));
    }
}
