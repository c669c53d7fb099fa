/*
 * Draws one month as a square grid of seven rows and reports day taps and month changes to a
 * listener. The month field holds the first day of the shown month. onDraw, the tap mapping and
 * moveMonth all read it, and drawing and hit-testing use the same firstColumn and cell size.
 * Events are kept in a list and matched to a day each time that day is drawn.
 */
package com.allelia.stpetersknanaya.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * A month grid: a row of weekday letters and six week rows. Days with events are marked in the
 * event's colour (a dot under the number when small indicators are on), today is ringed, a tap on
 * a day reports that day at midnight, and showNextMonth/showPreviousMonth (or a horizontal swipe
 * when month scrolling is on) change the month.
 */
public class CompactCalendarView extends View {

    public interface CompactCalendarViewListener {
        void onDayClick(Date dateClicked);

        void onMonthScroll(Date firstDayOfNewMonth);
    }

    /**
     * Starts at the first of the current month with its time set to midnight; only moveMonth
     * changes it, and only by whole months.
     */
    private final Calendar month = Calendar.getInstance();
    private final List<CalendarDayEvent> events = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private CompactCalendarViewListener listener;
    private boolean smallIndicator = false;
    private boolean mondayFirst = false;
    private boolean scrollMonth = true;
    /**
     * The x of the last ACTION_DOWN, compared with ACTION_UP to detect a swipe.
     */
    private float downX;

    public CompactCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        month.set(Calendar.DAY_OF_MONTH, 1);
        clearTime(month);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    private static void clearTime(Calendar c) {
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
    }

    public Date getFirstDayOfCurrentMonth() {
        return month.getTime();
    }

    public void drawSmallIndicatorForEvents(boolean small) {
        // This setter does not invalidate, so the change shows on the next redraw.
        smallIndicator = small;
    }

    public void setShouldShowMondayAsFirstDay(boolean mondayFirst) {
        this.mondayFirst = mondayFirst;
        invalidate();
    }

    public void shouldScrollMonth(boolean scroll) {
        scrollMonth = scroll;
    }

    public void setListener(CompactCalendarViewListener listener) {
        this.listener = listener;
    }

    /**
     * Passing false lets many events be added with a single invalidate afterwards.
     */
    public void addEvent(CalendarDayEvent event, boolean shouldInvalidate) {
        events.add(event);
        if (shouldInvalidate) invalidate();
    }

    public void showNextMonth() {
        moveMonth(1);
    }

    public void showPreviousMonth() {
        moveMonth(-1);
    }

    private void moveMonth(int by) {
        // Because the day is 1, adding months never spills over into the following month.
        month.add(Calendar.MONTH, by);
        invalidate();
        if (listener != null) listener.onMonthScroll(month.getTime());
    }

    /** Column (0-6) of the first day of the shown month. */
    private int firstColumn() {
        // DAY_OF_WEEK runs from SUNDAY (1) to SATURDAY (7), so dow is 0 for Sunday. Shifting by 6
        // mod 7 puts Monday at 0. For example, a month starting on a Wednesday gives column 3
        // Sunday-first and column 2 Monday-first, and a Sunday start gives column 6 Monday-first.
        int dow = month.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        return mondayFirst ? (dow + 6) % 7 : dow;
    }

    /**
     * Returns the colour of the first matching event in insertion order, or 0 when none matches,
     * which onDraw takes as no mark; one Calendar is reused for every event.
     */
    private int eventColor(int day) {
        Calendar c = Calendar.getInstance();
        for (CalendarDayEvent event : events) {
            c.setTimeInMillis(event.getTimeInMillis());
            if (c.get(Calendar.YEAR) == month.get(Calendar.YEAR) && c.get(Calendar.MONTH) == month.get(Calendar.MONTH)
                    && c.get(Calendar.DAY_OF_MONTH) == day) {
                return event.getColor();
            }
        }
        return 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // The height is forced to equal the width, so the seven rows and seven columns give square
        // cells.
        setMeasuredDimension(width, width);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Seven rows: the letter header plus six week rows, which is enough for a 31-day month
        // starting in the last column.
        float cellW = getWidth() / 7f, cellH = getHeight() / 7f;
        paint.setTextSize(cellH * 0.35f);
        String letters = mondayFirst ? "MTWTFSS" : "SMTWTFS";
        paint.setColor(Color.DKGRAY);
        for (int i = 0; i < 7; i++) {
            canvas.drawText(letters.substring(i, i + 1), cellW * (i + 0.5f), cellH * 0.6f, paint);
        }
        Calendar today = Calendar.getInstance();
        int days = month.getActualMaximum(Calendar.DAY_OF_MONTH), first = firstColumn();
        for (int day = 1; day <= days; day++) {
            int cell = first + day - 1;
            // Example: with first column 3, day 10 is cell 12, which is column 5 and week row 1,
            // drawn at 2.5 cell heights because the header takes the top row.
            float cx = cellW * (cell % 7 + 0.5f), cy = cellH * (cell / 7 + 1.5f);
            int color = eventColor(day);
            if (color != 0) {
                paint.setColor(color);
                // A small dot below the number, or a filled disc behind it.
                if (smallIndicator) canvas.drawCircle(cx, cy + cellH * 0.32f, cellH * 0.06f, paint);
                else canvas.drawCircle(cx, cy, cellH * 0.4f, paint);
            }
            if (today.get(Calendar.YEAR) == month.get(Calendar.YEAR) && today.get(Calendar.MONTH) == month.get(Calendar.MONTH)
                    && today.get(Calendar.DAY_OF_MONTH) == day) {
                paint.setColor(Color.GRAY);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(3);
                canvas.drawCircle(cx, cy, cellH * 0.42f, paint);
                // The paint is shared, so the style goes back to fill for the discs that follow.
                paint.setStyle(Paint.Style.FILL);
            }
            // White keeps the number readable on a filled disc.
            paint.setColor(color != 0 && !smallIndicator ? Color.WHITE : Color.BLACK);
            canvas.drawText(String.valueOf(day), cx, cy + cellH * 0.12f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            // Returning true on down is what lets the view receive the matching ACTION_UP.
            return true;
        }
        if (event.getAction() != MotionEvent.ACTION_UP) return true;
        float dx = event.getX() - downX;
        // A horizontal move of more than a quarter of the width counts as a swipe. A leftward move
        // (negative dx) shows the next month and a rightward move the previous one; shorter moves
        // fall through as taps.
        if (scrollMonth && Math.abs(dx) > getWidth() / 4f) {
            moveMonth(dx < 0 ? 1 : -1);
            return true;
        }
        int col = (int) (event.getX() / (getWidth() / 7f));
        int row = (int) (event.getY() / (getHeight() / 7f)) - 1;
        // Inverts the drawing layout, with row 0 as the first week row under the header. For
        // example, with first column 3, a tap in column 5 of week row 1 gives 7 + 5 - 3 + 1 = 10.
        int day = row * 7 + col - firstColumn() + 1;
        // Taps on the header (row -1) and on cells before day 1 or after the month's last day
        // report nothing.
        if (row >= 0 && day >= 1 && day <= month.getActualMaximum(Calendar.DAY_OF_MONTH) && listener != null) {
            // Cloned so the shown month stays on day 1; the clicked date keeps the month's
            // midnight time.
            Calendar clicked = (Calendar) month.clone();
            clicked.set(Calendar.DAY_OF_MONTH, day);
            listener.onDayClick(clicked.getTime());
        }
        return true;
    }
}
