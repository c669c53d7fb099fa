/*
 * Binds a FragmentVicars to its inflated layout: the constructor finds the required web view and
 * relative layout by id and assigns them to the fragment's fields, which onViewCreated then uses.
 */
package com.allelia.stpetersknanaya.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allelia.stpetersknanaya.R;

public class FragmentVicars_ViewBinding implements Unbinder {
  private FragmentVicars target;

  public FragmentVicars_ViewBinding(FragmentVicars target, View source) {
    this.target = target;

    target.historyContent = Utils.findRequiredViewAsType(source, R.id.history_content, "field 'historyContent'", WebView.class);
    target.churchHistoryDetail = Utils.findRequiredViewAsType(source, R.id.church_history_detail, "field 'churchHistoryDetail'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentVicars target = this.target;
    // Unbinding twice is rejected: after the first call target is null, so the second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.historyContent = null;
    target.churchHistoryDetail = null;
  }
}
