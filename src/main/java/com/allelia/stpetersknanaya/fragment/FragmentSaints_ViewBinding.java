/*
 * Binds a FragmentSaints to its inflated layout: the constructor finds the web view and relative
 * layout by id and stores them in the fragment's fields, and unbind clears those fields again.
 */
package com.allelia.stpetersknanaya.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allelia.stpetersknanaya.R;

public class FragmentSaints_ViewBinding implements Unbinder {
  private FragmentSaints target;

  public FragmentSaints_ViewBinding(FragmentSaints target, View source) {
    this.target = target;

    target.historyContent = Utils.findRequiredViewAsType(source, R.id.history_content, "field 'historyContent'", WebView.class);
    target.churchHistoryDetail = Utils.findRequiredViewAsType(source, R.id.church_history_detail, "field 'churchHistoryDetail'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentSaints target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.historyContent = null;
    target.churchHistoryDetail = null;
  }
}
