/*
 * Checks that the Login activity, once Robolectric has created and resumed it, shows the
 * mobile-number sign-in form.
 */
package com.allelia.stpetersknanaya;

import android.widget.EditText;

import com.allelia.stpetersknanaya.activities.Login;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherShowsSignIn() {
        Login login = Robolectric.buildActivity(Login.class).setup().get();
        assertNotNull(login.findViewById(R.id.send_otp));
        assertNotNull((EditText) login.findViewById(R.id.mobile_no));
    }
}
