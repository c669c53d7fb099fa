/*
 * Reuses the base list dialog, but a tapped number opens a WhatsApp chat link. The empty-list
 * toast stays the base one about phone numbers.
 */
package com.allelia.stpetersknanaya.custom;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;

/**
 * Lists phone numbers; a tap opens a WhatsApp chat with the chosen one.
 */
public class DynamicProgressDialog1 extends DynamicProgressDialog {
    public DynamicProgressDialog1(Context context, boolean cancelable, ArrayList<String> items, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, items, cancelListener);
    }

    @Override
    protected String getTitle() {
        return "WhatsApp";
    }

    @Override
    protected Intent intentFor(String item) {
        // Every non-digit character is stripped before the number goes into the link. For example,
        // "+1 (555) 010" becomes "1555010".
        return new Intent(Intent.ACTION_VIEW, Uri.parse("https://api.whatsapp.com/send?phone=" + item.replaceAll("[^0-9]", "")));
    }
}
