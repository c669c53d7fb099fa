/*
 * Wires a ContactUs activity's views: it stores the message field on the target and gives
 * submit_bt a debouncing click listener that calls target.onViewClicked. unbind reverses both and
 * may run once; a second call throws, since target is cleared on the first.
 */
package com.allelia.stpetersknanaya.activities;

import android.view.View;
import androidx.appcompat.widget.AppCompatEditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allelia.stpetersknanaya.R;

/**
 * Binds ContactUs' message field and routes submit_bt to onViewClicked.
 */
public class ContactUs_ViewBinding implements Unbinder {
  private ContactUs target;

  private View view_submit_bt;

  @UiThread
  public ContactUs_ViewBinding(ContactUs target) {
    // Searches the window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContactUs_ViewBinding(final ContactUs target, View source) {
    this.target = target;

    View view;
    // Throws when the view is missing or is not an AppCompatEditText, naming the field in the
    // message.
    target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.submit_bt, "method 'onViewClicked'");
    view_submit_bt = view;
    // DebouncingOnClickListener drops a click that arrives right after one it has just handled, so
    // a double tap submits once.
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
    ContactUs target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.message = null;
    // Removing the listener stops the view from keeping a reference to the activity.
    view_submit_bt.setOnClickListener(null);
    view_submit_bt = null;
  }
}
