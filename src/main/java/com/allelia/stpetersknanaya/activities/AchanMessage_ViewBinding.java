/*
 * Looks up the four views AchanMessage displays and assigns them into its fields, checking each
 * view against its expected class. Each lookup is required, so a missing or wrongly typed view
 * fails when binding starts rather than later. unbind nulls the same fields and throws if it has
 * already been run.
 */
package com.allelia.stpetersknanaya.activities;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allelia.stpetersknanaya.R;

public class AchanMessage_ViewBinding implements Unbinder {
  private AchanMessage target;

  @UiThread
  public AchanMessage_ViewBinding(AchanMessage target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AchanMessage_ViewBinding(AchanMessage target, View source) {
    this.target = target;

    target.achansPhoto = Utils.findRequiredViewAsType(source, R.id.achans_photo, "field 'achansPhoto'", ImageView.class);
    target.achans_name = Utils.findRequiredViewAsType(source, R.id.achans_name, "field 'achans_name'", AppCompatTextView.class);
    target.achans_parish = Utils.findRequiredViewAsType(source, R.id.achans_parish, "field 'achans_parish'", AppCompatTextView.class);
    target.achansMessageContent = Utils.findRequiredViewAsType(source, R.id.achans_message_content, "field 'achansMessageContent'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local variable so the fields can still be cleared after this.target is reset,
    // which is what lets a repeated unbind be detected.
    AchanMessage target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.achansPhoto = null;
    target.achans_name = null;
    target.achans_parish = null;
    target.achansMessageContent = null;
  }
}
