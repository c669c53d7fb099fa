/*
 * Binds a FragmentWorshipTime to its layout by finding the required recycler view by id and
 * assigning it to rviewWorship; unbind clears it and throws IllegalStateException if called a
 * second time.
 */
package com.allelia.stpetersknanaya.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allelia.stpetersknanaya.R;

public class FragmentWorshipTime_ViewBinding implements Unbinder {
  private FragmentWorshipTime target;

  public FragmentWorshipTime_ViewBinding(FragmentWorshipTime target, View source) {
    this.target = target;

    // Must run before onViewCreated, which configures rviewWorship.
    target.rviewWorship = Utils.findRequiredViewAsType(source, R.id.rview_worship, "field 'rviewWorship'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentWorshipTime target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rviewWorship = null;
  }
}
