/*
 * Binds ExMembers.searchName to the view with id search_name and clears it again on unbind.
 */
package com.allelia.stpetersknanaya.activities;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allelia.stpetersknanaya.R;

public class ExMembers_ViewBinding implements Unbinder {
    private ExMembers target;

    public ExMembers_ViewBinding(ExMembers target) {
        // Uses the window's decor view as the root to search for the view.
        this(target, target.getWindow().getDecorView());
    }

    public ExMembers_ViewBinding(ExMembers target, View source) {
        this.target = target;

        target.searchName = Utils.findRequiredViewAsType(source, R.id.search_name, "field 'searchName'", AppCompatEditText.class);
    }

    @Override
    public void unbind() {
        ExMembers target = this.target;
        // A second call to unbind throws, because the target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.searchName = null;
    }
}
