/*
 * Binds FragmentObituary's RecyclerView and placeholder FrameLayout fields to the rview_obituary
 * and no_obituary views of the given layout, and nulls both in unbind, which may be called only
 * once.
 */
package com.allelia.stpetersknanaya.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allelia.stpetersknanaya.R;

public class FragmentObituary_ViewBinding implements Unbinder {
  private FragmentObituary target;

  @UiThread
  public FragmentObituary_ViewBinding(FragmentObituary target, View source) {
    this.target = target;

    // A missing id or a view of another type makes the lookup throw with the quoted field text,
    // naming which field failed.
    target.rviewObituary = Utils.findRequiredViewAsType(source, R.id.rview_obituary, "field 'rviewObituary'", RecyclerView.class);
    target.noObituary = Utils.findRequiredViewAsType(source, R.id.no_obituary, "field 'noObituary'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentObituary target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rviewObituary = null;
    target.noObituary = null;
  }
}
