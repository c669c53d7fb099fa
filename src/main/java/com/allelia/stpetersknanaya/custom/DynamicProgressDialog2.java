/*
 * Reuses the base list dialog for e-mail addresses, with its own title, its own empty-list toast,
 * and a mailto intent for the tapped address.
 */
package com.allelia.stpetersknanaya.custom;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;

/**
 * Lists e-mail addresses; a tap opens a mail app addressed to the chosen one.
 */
public class DynamicProgressDialog2 extends DynamicProgressDialog {
    public DynamicProgressDialog2(Context context, boolean cancelable, ArrayList<String> items, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, items, cancelListener);
    }

    @Override
    protected String getTitle() {
        return "E-mail";
    }

    @Override
    protected String emptyMessage() {
        return "No e-mail address found";
    }

    @Override
    protected Intent intentFor(String item) {
        // SENDTO with a mailto URI is matched by mail apps; fromParts places the address as the
        // scheme-specific part.
        return new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", item, null));
    }
}
