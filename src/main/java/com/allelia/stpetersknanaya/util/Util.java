/*
 * Two small UI helpers: one hides the soft keyboard for an activity's focused view, and one opens
 * the dialer with a number.
 */
package com.allelia.stpetersknanaya.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

public class Util {

    public static void hideSoftKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        // With no focused view there is no window token to pass, so nothing happens.
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Opens the dialer with the number; an empty number only shows a toast.
     */
    public static void call(Context context, String phone) {
        if (phone == null || phone.trim().equals("")) {
            Toast.makeText(context, "No Phone number found", Toast.LENGTH_SHORT).show();
            return;
        }
        // ACTION_DIAL only fills in the dialer, so the user still places the call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phone.trim(), null));
        // NEW_TASK lets a context that is not an activity, such as the application, start the
        // dialer.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
