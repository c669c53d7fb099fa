/*
 * Shows a list of strings in a dialog. A tap closes the dialog and starts an activity with an
 * intent built from the chosen string. This base class dials the number. Subclasses replace
 * getTitle, emptyMessage and intentFor to change the title, the empty-list toast and the intent.
 * show checks for an empty list first, so callers do not need to check it themselves.
 */
package com.allelia.stpetersknanaya.custom;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import java.util.ArrayList;

/**
 * Lists phone numbers; a tap opens the dialer with the chosen one. The subclasses open other
 * apps with the chosen entry.
 */
public class DynamicProgressDialog extends Dialog {
    /**
     * Kept so show can test for an empty list; the adapter reads this same list.
     */
    private final ArrayList<String> items;

    public DynamicProgressDialog(Context context, boolean cancelable, ArrayList<String> items, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.items = items;
        ListView list = new ListView(context);
        list.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, items));
        // dismiss runs before startActivity, so the dialog is already closed when the other app
        // comes up.
        list.setOnItemClickListener((parent, view, position, id) -> {
            dismiss();
            Intent intent = intentFor(items.get(position));
            // NEW_TASK lets the start succeed even when the dialog's context is not an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getContext().startActivity(intent);
        });
        // The getTitle hook runs inside the superclass constructor, before a subclass's own fields
        // are set. Overrides must therefore return values that do not depend on those fields.
        setTitle(getTitle());
        setContentView(list);
    }

    protected String getTitle() {
        return "Call";
    }

    protected String emptyMessage() {
        return "No Phone number found";
    }

    protected Intent intentFor(String item) {
        return new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", item, null));
    }

    @Override
    public void show() {
        // With no entries the dialog is never shown; a short toast appears instead.
        if (items.isEmpty()) {
            Toast.makeText(getContext(), emptyMessage(), Toast.LENGTH_SHORT).show();
        } else {
            super.show();
        }
    }
}
