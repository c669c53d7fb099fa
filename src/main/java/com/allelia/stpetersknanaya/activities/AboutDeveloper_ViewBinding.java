/*
 * Wires the three contact buttons of AboutDeveloper to its single onViewClicked handler, and keeps
 * each view in a field so unbind can detach the listeners later. The one-argument constructor
 * binds against the window's decor view, so it must run after the activity's content is set,
 * because each lookup is required and fails if its view is absent.
 */
package com.allelia.stpetersknanaya.activities;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allelia.stpetersknanaya.R;

public class AboutDeveloper_ViewBinding implements Unbinder {
  private AboutDeveloper target;

  private View view7f0a008a;

  private View view7f0a00f6;

  private View view7f0a01e9;

  @UiThread
  public AboutDeveloper_ViewBinding(AboutDeveloper target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutDeveloper_ViewBinding(final AboutDeveloper target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.call, "method 'onViewClicked'");
    view7f0a008a = view;
    // The debouncing listener ignores a quick repeat tap, so a double tap does not start the same
    // intent twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.email, "method 'onViewClicked'");
    view7f0a00f6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.open_website, "method 'onViewClicked'");
    view7f0a01e9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target first is what makes a second unbind fail here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing each listener drops the anonymous class's reference to the activity, so it no
    // longer holds the activity after unbind.
    view7f0a008a.setOnClickListener(null);
    view7f0a008a = null;
    view7f0a00f6.setOnClickListener(null);
    view7f0a00f6 = null;
    view7f0a01e9.setOnClickListener(null);
    view7f0a01e9 = null;
  }
}
