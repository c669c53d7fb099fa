/*
 * Fills the searchName and churchSearch fields of a ParishDirectory from its views, and nulls them
 * again on unbind.
 */
package com.allelia.stpetersknanaya.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allelia.stpetersknanaya.R;

public class ParishDirectory_ViewBinding implements Unbinder {
  private ParishDirectory target;

  public ParishDirectory_ViewBinding(ParishDirectory target) {
    // With only the activity given, the window's decor view is the root that the views are looked
    // up in.
    this(target, target.getWindow().getDecorView());
  }

  public ParishDirectory_ViewBinding(ParishDirectory target, View source) {
    this.target = target;

    // Throws if no view with this id exists or it is not of the given type.
    target.searchName = Utils.findRequiredViewAsType(source, R.id.search_name, "field 'searchName'", EditText.class);
    target.churchSearch = Utils.findRequiredViewAsType(source, R.id.church_search, "field 'churchSearch'", ImageButton.class);
  }

  @Override
  public void unbind() {
    ParishDirectory target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchName = null;
    target.churchSearch = null;
  }
}
