/*
 * Shows a month calendar that marks upcoming prayer meetings, with a bottom sheet list of the
 * meetings on a chosen day. onCreate binds the views, sets the toolbar, and configures the list,
 * the sheet and the calendar. It then attaches the calendar listener and loads today's meetings
 * along with the event markers. Clicking today or a later day reloads the list from the database
 * for that date. Clicking an earlier day, or moving to another month, empties the list.
 * Update_List replaces mdataset and adapter together, so clearing one and notifying the other
 * always acts on the list shown.
 */
package com.allelia.stpetersknanaya.activities;

import android.database.Cursor;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.allelia.stpetersknanaya.R;
import com.allelia.stpetersknanaya.adapter.MeetingsAdapter;
import com.allelia.stpetersknanaya.calendar.CalendarDayEvent;
import com.allelia.stpetersknanaya.calendar.CompactCalendarView;
import com.allelia.stpetersknanaya.database.Database;
import com.allelia.stpetersknanaya.model.MeetingAdapterData;
import com.allelia.stpetersknanaya.util.BaseActivity;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class PrayerMeeting extends BaseActivity {

    @BindView(R.id.next_button2)
    AppCompatImageView nextButton2;
    @BindView(R.id.month_text)
    TextView monthText;
    @BindView(R.id.prev_button2)
    AppCompatImageView prevButton2;
    @BindView(R.id.root1)
    LinearLayout root1;
    @BindView(R.id.compactcalendar_view1)
    CompactCalendarView compactcalendarView1;
    @BindView(R.id.view2)
    View view;
    @BindView(R.id.rview_meeting)
    RecyclerView rviewMeeting;
    @BindView(R.id.main_content)
    CoordinatorLayout mainContent;

    /**
     * Measured height of view2, used as the bottom sheet's peek height. It is 0 until the posted
     * runnable in Init runs.
     */
    private int height = 0;
    private int total_height = 0;
    private SimpleDateFormat dateFormatForMonth = new SimpleDateFormat("MMMM yyyy", Locale.getDefault());
    /**
     * Day-month-year format passed to get_Meeting. addEvents reads pm_date in the same order when
     * it splits on "-".
     */
    SimpleDateFormat dateFormatForMonths = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
    BottomSheetBehavior behavior;
    private MeetingsAdapter adapter;
    private LinearLayoutManager mLayoutManager;
    private ArrayList<MeetingAdapterData> mdataset;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
         setToolBar("Prayer Meeting");
        // Init and Listners run before loaddata, but loaddata's Update_List is what creates
        // mdataset and adapter, which the day and month handlers then use.
        Init();
        Listners();
        loaddata();

    }

    private void Init() {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        total_height = metrics.heightPixels;

        rviewMeeting.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(this);
        rviewMeeting.setLayoutManager(mLayoutManager);
        behavior = BottomSheetBehavior.from(rviewMeeting);
        // Posting defers the read until after layout. Calling getHeight directly in onCreate would
        // return 0.
        view.post(() -> {
            height = view.getHeight();
            behavior.setPeekHeight(height);
        });
        monthText.setText(dateFormatForMonth.format(compactcalendarView1.getFirstDayOfCurrentMonth()));
        compactcalendarView1.drawSmallIndicatorForEvents(false);
        compactcalendarView1.invalidate();
        compactcalendarView1.setShouldShowMondayAsFirstDay(false);
        compactcalendarView1.shouldScrollMonth(false);


    }

    private void Listners() {
        compactcalendarView1.setListener(new CompactCalendarView.CompactCalendarViewListener() {
            @Override
            public void onDayClick(Date dateClicked) {

                // Formatting now and parsing it back with a date-only pattern drops the time and
                // gives midnight today. With the equals check, a clicked date equal to that
                // midnight still counts as today.
                DateFormat df = new SimpleDateFormat("dd/MM/yyyy");
                Date returnDate = null;
                try {
                    returnDate = df.parse(df.format(new Date()));

                } catch (ParseException e) {
                    e.printStackTrace();
                }
                if (dateClicked.after(returnDate) || dateClicked.equals(returnDate)) {
                    Update_List(dateFormatForMonths.format(dateClicked));

                } else {
                    // Past days show no meetings. The current list is emptied in place instead of
                    // being queried.
                    mdataset.clear();
                    adapter.notifyDataSetChanged();
                }

            }

            @Override
            public void onMonthScroll(Date firstDayOfNewMonth) {
                monthText.setText(dateFormatForMonth.format(firstDayOfNewMonth));
            }
        });
    }

    /**
     * Each call builds a new list and a new adapter from the meetings stored for date, so the
     * fields always point at the pair on screen.
     */
    private void Update_List(String date) {
        Database base = new Database(this);
        base.openToRead();
        Cursor cursor = base.get_Meeting(date);
        mdataset = new ArrayList<>();
        if (cursor.moveToFirst()) {
            do {
                mdataset.add(new MeetingAdapterData(cursor.getString(cursor.getColumnIndex
                        ("pm_id")), cursor.getString(cursor.getColumnIndex("pm_hof_id"))
                        , cursor.getString(cursor.getColumnIndex("pm_hof_name")),
                        cursor.getString(cursor.getColumnIndex("pm_hof_phone1")),
                        cursor.getString(cursor.getColumnIndex("pm_hof_phone2")),
                        cursor.getString(cursor.getColumnIndex("pm_hof_image")),
                        cursor.getString(cursor.getColumnIndex("pm_date")),
                        cursor.getString(cursor.getColumnIndex("pm_hof_latitude")),
                        cursor.getString(cursor.getColumnIndex("pm_hof_longitude")),
                        cursor.getString(cursor.getColumnIndex("pm_last_modified")),
                        cursor.getString(cursor.getColumnIndex("pm_prayer_group"))));
            }
            while (cursor.moveToNext());
        }

        cursor.close();
        base.close();
        adapter = new MeetingsAdapter(this, mdataset);
        rviewMeeting.setAdapter(adapter);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
        }
        // Returns the superclass result even after handling the home button.
        return super.onOptionsItemSelected(item);
    }

    private void loaddata() {
        Update_List(dateFormatForMonths.format(new Date()));
        addEvents(compactcalendarView1);
         compactcalendarView1.invalidate();
    }

    /**
     * Adds a calendar marker for each queued meeting whose pm_timestamp is not earlier than now.
     * Markers are added with false, and loaddata calls invalidate afterwards to redraw.
     */
    private void addEvents(CompactCalendarView compactCalendarView) {
        String[] date;
        String dateInString;
        Calendar calendar = Calendar.getInstance();
        int thisyear = calendar.get(Calendar.YEAR);
        Database base = new Database(this);
        base.openToRead();
        // Taking the first 10 of the 13 digits gives whole seconds, e.g. 1700000000123 becomes
        // 1700000000. This holds only while the millisecond count has 13 digits.
        String millis = String.valueOf(new Date().getTime());
        // current time in seconds, to compare with the stored meeting timestamps
        String timestamp = millis.substring(0, 10);
        Cursor cursor = base.queue_meeting();
        if (cursor.moveToFirst()) {
            do {
                if (Long.parseLong(timestamp) <= cursor.getLong(cursor.getColumnIndex("pm_timestamp"))) {
                    dateInString = cursor.getString(cursor.getColumnIndex("pm_date"));
                    // Parts are day, month, then year with anything after it. substring(0, 4)
                    // keeps only the four year digits, so "07-03-" followed by a year and a time
                    // gives day 7 and month index 2.
                    date = dateInString.split("-");
                    calendar.set(Calendar.YEAR, Integer.parseInt(date[2].substring(0, 4)));
                    // Calendar months are zero-based, so a stored month of 3 becomes 2.
                    calendar.set(Calendar.MONTH, Integer.parseInt(date[1])-1);
                    calendar.set(Calendar.DAY_OF_MONTH, Integer.parseInt(date[0]));
                    if (Integer.parseInt(date[2].substring(0, 4)) == thisyear) {
                        compactCalendarView.addEvent(new CalendarDayEvent(calendar.getTimeInMillis(), getResources().getColor(R.color.event)), false);
                    } else {
                        compactCalendarView.addEvent(new CalendarDayEvent(calendar.getTimeInMillis(), getResources().getColor(R.color.event)), false);

                    }


                }
            }
            while (cursor.moveToNext());
        }
        cursor.close();
        base.close();
    }

    /**
     * Changing the month clears the list, so meetings of the previously selected day are not shown
     * under a different month.
     */
    @OnClick({R.id.next_button2, R.id.prev_button2})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.next_button2:
                compactcalendarView1.showNextMonth();
                break;

            case R.id.prev_button2:
                compactcalendarView1.showPreviousMonth();
                break;
        }
        mdataset.clear();
        adapter.notifyDataSetChanged();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.prayer_meeting;
    }
}
