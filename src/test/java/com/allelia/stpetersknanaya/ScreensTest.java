/*
 * Checks several smaller screens: the vicar's message, the contact form, password change, the
 * terms and the developer page. The form tests assert on server.log, a list of text lines recorded
 * by the test server, and wait on isFinishing, because a successful send ends with the screen
 * finishing. One test swaps in a server that replies 500 to cover the failure path.
 */
package com.allelia.stpetersknanaya;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.allelia.stpetersknanaya.activities.AboutDeveloper;
import com.allelia.stpetersknanaya.activities.AchanMessage;
import com.allelia.stpetersknanaya.activities.ChangePassword;
import com.allelia.stpetersknanaya.activities.ContactUs;
import com.allelia.stpetersknanaya.activities.Disclaimer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest extends AppTest {

    @Test
    public void vicarsMessageShowsTheVicarAndHisMessage() throws Exception {
        signInAndSync();
        AchanMessage screen = Robolectric.buildActivity(AchanMessage.class).setup().get();
        assertEquals("Fr. George Chacko", ((TextView) screen.findViewById(R.id.achans_name)).getText().toString());
        assertEquals("St. Peter's Knanaya Catholic Church", ((TextView) screen.findViewById(R.id.achans_parish)).getText().toString());
        // The message is HTML given to the WebView; the shadow exposes the raw data string.
        assertEquals("<p>Dear parishioners, welcome to our parish app. Let us pray for one another.</p>",
                shadowOf((android.webkit.WebView) screen.findViewById(R.id.achans_message_content)).getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void contactMessageReachesTheServerAndAnEmptyOneIsRefused() throws Exception {
        signInAndSync();
        ContactUs screen = Robolectric.buildActivity(ContactUs.class).setup().get();
        screen.findViewById(R.id.submit_bt).performClick();
        // An empty message is refused on the device: a toast appears and the server log stays
        // empty.
        assertEquals("Enter Message", ShadowToast.getTextOfLatestToast());
        assertTrue(server.log.isEmpty());
        // A pause between the refused attempt and the real one.
        waitFor(() -> true);
        ((EditText) screen.findViewById(R.id.message)).setText("Please add our new address");
        screen.findViewById(R.id.submit_bt).performClick();
        waitFor(screen::isFinishing);
        assertEquals("Message Sent Successfully", ShadowToast.getTextOfLatestToast());
        // The line names the signed-in member and Admin as the recipient; index 0 confirms that
        // the refused attempt logged nothing.
        assertEquals("Contact message from Abraham Thomas to Admin: Please add our new address", server.log.get(0));
    }

    @Test
    public void anErrorReplyKeepsContactOpenAndTermsSayNoResponse() throws Exception {
        signInAndSync();
        // The server is replaced so that it answers with status 500 and an empty body.
        replaceServer(500, "");
        ContactUs contact = Robolectric.buildActivity(ContactUs.class).setup().get();
        ((EditText) contact.findViewById(R.id.message)).setText("Please add our new address");
        contact.findViewById(R.id.submit_bt).performClick();
        // The send shows a progress dialog, and its closing marks the end of the failed request.
        android.app.Dialog progress = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        waitFor(() -> !progress.isShowing());
        // After an error reply the contact screen stays open.
        assertFalse(contact.isFinishing());
        Disclaimer terms = Robolectric.buildActivity(Disclaimer.class).setup().get();
        // The terms screen, loading from the same failing server, shows the no-response toast and
        // leaves its content empty.
        waitFor(() -> "No response,Please try after some time".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, ((TextView) terms.findViewById(R.id.content)).getText().length());
    }

    @Test
    public void changePasswordNeedsTwoEqualFields() throws Exception {
        signInAndSync();
        ChangePassword screen = Robolectric.buildActivity(ChangePassword.class).setup().get();
        ((EditText) screen.findViewById(R.id.newpass)).setText("secret1");
        ((EditText) screen.findViewById(R.id.confirmpass)).setText("secret2");
        screen.findViewById(R.id.submit_pass).performClick();
        // The mismatch is caught before any request is sent, and the screen stays open.
        assertEquals("Passwords do not match", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        waitFor(() -> true);
        ((EditText) screen.findViewById(R.id.confirmpass)).setText("secret1");
        screen.findViewById(R.id.submit_pass).performClick();
        waitFor(screen::isFinishing);
        assertEquals("Password changed successfully", ShadowToast.getTextOfLatestToast());
        // Index 0 shows that the mismatched attempt never reached the server.
        assertEquals("New password for member 101: secret1", server.log.get(0));
    }

    @Test
    public void termsShowTheServersText() throws Exception {
        // There is no signInAndSync here, so the terms load without a signed-in member.
        Disclaimer screen = Robolectric.buildActivity(Disclaimer.class).setup().get();
        TextView content = screen.findViewById(R.id.content);
        // The content arrives after setup, so it is polled until it is non-empty.
        waitFor(() -> content.getText().length() > 0);
        assertEquals("Terms and Conditions\n\nThe directory is for the use of parish members only.", content.getText().toString().trim());
    }

    @Test
    public void aboutDeveloperDials() {
        AboutDeveloper screen = Robolectric.buildActivity(AboutDeveloper.class).setup().get();
        screen.findViewById(R.id.call).performClick();
        Intent dial = shadowOf(screen).getNextStartedActivity();
        // Only the action is checked; ACTION_DIAL opens the dialer without needing a call
        // permission.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
    }
}
