/*
 * Binds FragmentHistory's WebView and RelativeLayout fields to the history_content and
 * church_history_detail views of the given layout, and clears both in unbind.
 */
package com.allelia.stpetersknanaya.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allelia.stpetersknanaya.R;

public class FragmentHistory_ViewBinding implements Unbinder {
  private FragmentHistory target;

  @UiThread
  public FragmentHistory_ViewBinding(FragmentHistory target, View source) {
    this.target = target;

    // Either lookup throws with the quoted field text when the id is missing or the view has
    // another type.
    target.historyContent = Utils.findRequiredViewAsType(source, R.id.history_content, "field 'historyContent'", WebView.class);
    target.churchHistoryDetail = Utils.findRequiredViewAsType(source, R.id.church_history_detail, "field 'churchHistoryDetail'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentHistory target = this.target;
    // A second unbind finds target null and throws rather than clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.historyContent = null;
    target.churchHistoryDetail = null;
  }
}
