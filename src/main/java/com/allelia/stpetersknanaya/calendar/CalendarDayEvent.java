/*
 * Holds a moment in milliseconds and the colour to mark it with; CompactCalendarView matches it to
 * a day by year, month and day of month.
 */
package com.allelia.stpetersknanaya.calendar;

/**
 * A mark on one day of CompactCalendarView.
 */
public class CalendarDayEvent {
    private final long timeInMillis;
    /**
     * CompactCalendarView reads a colour of 0 as no event, so such an event marks nothing.
     */
    private final int color;

    public CalendarDayEvent(long timeInMillis, int color) {
        this.timeInMillis = timeInMillis;
        this.color = color;
    }

    public long getTimeInMillis() {
        return timeInMillis;
    }

    public int getColor() {
        return color;
    }
}
