/*
 * Binds the two password fields of ChangePassword and routes taps on the submit button to its
 * onViewClicked handler. The fields are assigned straight into the activity, while the button is
 * kept here so unbind can remove its listener. unbind reverses both steps and throws if it is
 * called a second time.
 */
package com.allelia.stpetersknanaya.activities;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allelia.stpetersknanaya.R;

public class ChangePassword_ViewBinding implements Unbinder {
  private ChangePassword target;

  private View view7f0a029d;

  @UiThread
  public ChangePassword_ViewBinding(ChangePassword target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePassword_ViewBinding(final ChangePassword target, View source) {
    this.target = target;

    View view;
    target.newpass = Utils.findRequiredViewAsType(source, R.id.newpass, "field 'newpass'", AppCompatEditText.class);
    target.confirmpass = Utils.findRequiredViewAsType(source, R.id.confirmpass, "field 'confirmpass'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.submit_pass, "method 'onViewClicked'");
    view7f0a029d = view;
    // The debouncing listener keeps a fast double tap from submitting twice.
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
    ChangePassword target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.newpass = null;
    target.confirmpass = null;

    // Clearing the listener releases the anonymous class's reference to the activity.
    view7f0a029d.setOnClickListener(null);
    view7f0a029d = null;
  }
}
