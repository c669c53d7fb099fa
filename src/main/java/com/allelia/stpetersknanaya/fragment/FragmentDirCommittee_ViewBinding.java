/*
 * Binds FragmentDirCommittee's rviewCommittee field to the rview_committee RecyclerView in the
 * given view, and clears it again in unbind, which throws if called a second time.
 */
package com.allelia.stpetersknanaya.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allelia.stpetersknanaya.R;

public class FragmentDirCommittee_ViewBinding implements Unbinder {
  private FragmentDirCommittee target;

  @UiThread
  public FragmentDirCommittee_ViewBinding(FragmentDirCommittee target, View source) {
    this.target = target;

    // Throws with the quoted field text if the layout lacks that id or the view found is not a
    // RecyclerView.
    target.rviewCommittee = Utils.findRequiredViewAsType(source, R.id.rview_committee, "field 'rviewCommittee'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentDirCommittee target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rviewCommittee = null;
  }
}
