package com.allelia.stpetersknanaya;

import android.content.Intent;
import android.widget.EditText;

import com.allelia.stpetersknanaya.activities.Dashboard;
import com.allelia.stpetersknanaya.activities.Login;
import com.allelia.stpetersknanaya.model.SmsChanged;
import com.allelia.stpetersknanaya.util.SharedPrefsUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SignInTest extends AppTest {

    /**
     * Returns once the Login has shown any toast for this click, whatever its text, so it serves
     * for both accepted and refused numbers.
     */
    private Login typeNumber(String mobile) throws Exception {
        Login login = Robolectric.buildActivity(Login.class).setup().get();
        ((EditText) login.findViewById(R.id.mobile_no)).setText(mobile);
        ShadowToast.reset();
        login.findViewById(R.id.send_otp).performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        return login;
    }

    @Test
    public void printedCodeSignsInAndLaterStartsGoStraightToDashboard() throws Exception {
        Login login = typeNumber("55502001");
        // The SMS with the code fills the code field.
        EventBus.getDefault().post(new SmsChanged("Your parish app OTP is " + server.otpFor("55502001"), "PARISH"));
        login.findViewById(R.id.verify_otp).performClick();
        waitFor(() -> login.isFinishing());
        assertEquals(Dashboard.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        // 201 and the name come from the data file's member with mobile 55502001, whose fields
        // verify_otp returns.
        assertEquals("201", SharedPrefsUtils.getUserId(login));
        assertEquals("Joseph Kurian", SharedPrefsUtils.getUsername(login));

        // A fresh Login, built after a sign-in, starts the Dashboard itself, because the stored
        // user persists.
        Login again = Robolectric.buildActivity(Login.class).setup().get();
        Intent next = shadowOf(again).getNextStartedActivity();
        assertEquals(Dashboard.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void mistakesShowAMessageAndStay() throws Exception {
        Login login = Robolectric.buildActivity(Login.class).setup().get();
        // With no number typed, the toast is checked without waiting, so it must be shown during
        // the click.
        login.findViewById(R.id.send_otp).performClick();
        assertEquals("Enter Mobile Number", ShadowToast.getTextOfLatestToast());

        typeNumber("99999999");
        assertEquals("Mobile number not registered", ShadowToast.getTextOfLatestToast());

        login = typeNumber("55501001");
        // Clears the send toast so that the wait below only matches the verification result.
        ShadowToast.reset();
        ((EditText) login.findViewById(R.id.otp_code)).setText("wrong");
        login.findViewById(R.id.verify_otp).performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Invalid OTP", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        // No user id is stored after a failed verification; the empty string is what it reads as
        // then.
        assertEquals("", SharedPrefsUtils.getUserId(login));
    }
}
