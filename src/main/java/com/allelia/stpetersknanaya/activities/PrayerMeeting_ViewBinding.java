/*
 * Connects a PrayerMeeting activity to its layout with ButterKnife. The constructor looks up each
 * required view and stores it in the activity's fields, then sends taps on both month arrows to
 * the activity's onClick. unbind reverses this by clearing the fields and detaching the two
 * listeners, and it may run only once.
 */
package com.allelia.stpetersknanaya.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.allelia.stpetersknanaya.calendar.CompactCalendarView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allelia.stpetersknanaya.R;

/**
 * Binds PrayerMeeting's calendar, month bar and meeting list, and routes the month buttons to onClick.
 */
public class PrayerMeeting_ViewBinding implements Unbinder {
  private PrayerMeeting target;

  /**
   * Kept only so unbind can remove the click listener set on it.
   */
  private View view_next_button2;

  private View view_prev_button2;

  @UiThread
  public PrayerMeeting_ViewBinding(PrayerMeeting target) {
    // Binds against the window's decor view, so views are searched for in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrayerMeeting_ViewBinding(final PrayerMeeting target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has the wrong type, and names
    // the field in the message.
    target.nextButton2 = Utils.findRequiredViewAsType(source, R.id.next_button2, "field 'nextButton2'", AppCompatImageView.class);
    target.monthText = Utils.findRequiredViewAsType(source, R.id.month_text, "field 'monthText'", TextView.class);
    target.prevButton2 = Utils.findRequiredViewAsType(source, R.id.prev_button2, "field 'prevButton2'", AppCompatImageView.class);
    target.root1 = Utils.findRequiredViewAsType(source, R.id.root1, "field 'root1'", LinearLayout.class);
    target.compactcalendarView1 = Utils.findRequiredViewAsType(source, R.id.compactcalendar_view1, "field 'compactcalendarView1'", CompactCalendarView.class);
    target.view = Utils.findRequiredView(source, R.id.view2, "field 'view'");
    target.rviewMeeting = Utils.findRequiredViewAsType(source, R.id.rview_meeting, "field 'rviewMeeting'", RecyclerView.class);
    target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", CoordinatorLayout.class);
    view = Utils.findRequiredView(source, R.id.next_button2, "method 'onClick'");
    view_next_button2 = view;
    // The debouncing listener ignores a rapid repeat tap until the current one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both arrows call the same activity onClick, passing the tapped view.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.prev_button2, "method 'onClick'");
    view_prev_button2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PrayerMeeting target = this.target;
    // A second unbind fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nextButton2 = null;
    target.monthText = null;
    target.prevButton2 = null;
    target.root1 = null;
    target.compactcalendarView1 = null;
    target.view = null;
    target.rviewMeeting = null;
    target.mainContent = null;
    // The listeners are removed so the views no longer hold the activity after unbinding.
    view_next_button2.setOnClickListener(null);
    view_next_button2 = null;
    view_prev_button2.setOnClickListener(null);
    view_prev_button2 = null;
  }
}
