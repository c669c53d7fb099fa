/*
 * Sets Disclaimer's content field from the view with id content and clears it on unbind. The
 * one-argument constructor searches the activity's window; unbind may run only once and throws on
 * a second call because target is nulled first.
 */
package com.allelia.stpetersknanaya.activities;

import android.view.View;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allelia.stpetersknanaya.R;

/**
 * Binds Disclaimer's content view.
 */
public class Disclaimer_ViewBinding implements Unbinder {
  private Disclaimer target;

  @UiThread
  public Disclaimer_ViewBinding(Disclaimer target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Disclaimer_ViewBinding(final Disclaimer target, View source) {
    this.target = target;

    // Throws when the view is missing or not an AppCompatTextView.
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Disclaimer target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;
  }
}
