/*
 * Two-step sign-in. When a user id is already stored, onCreate opens the Dashboard and finishes.
 * Otherwise send_otp posts the mobile number through RestManager.SendOtp and, on status 1, shows
 * the OTP field; verify_otp posts the number with the code and, on status 1, stores the returned
 * member and opens the Dashboard. Both calls share Reply, which hides the progress dialog and
 * shows the server's "response" text or a network message. From onResume to onStop the activity is
 * registered with EventBus, so an SmsChanged event can fill the code field.
 */
package com.allelia.stpetersknanaya.activities;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.allelia.stpetersknanaya.R;
import com.allelia.stpetersknanaya.model.OtpVerifyData;
import com.allelia.stpetersknanaya.model.SmsChanged;
import com.allelia.stpetersknanaya.util.BaseActivity;
import com.allelia.stpetersknanaya.util.CommonUtil;
import com.allelia.stpetersknanaya.util.RestManager;
import com.allelia.stpetersknanaya.util.SharedPrefsUtils;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sign-in: the member's mobile number, then the OTP the server sends to it (typed, or taken from
 * the incoming SMS). A member already stored goes straight to the Dashboard.
 */
public class Login extends BaseActivity {
    private EditText mobileNo, otpCode;
    private View otpLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!SharedPrefsUtils.getUserId(this).equals("")) {
            openDashboard();
            // Returning here skips the view setup, since the activity is already finishing.
            return;
        }
        mobileNo = findViewById(R.id.mobile_no);
        otpCode = findViewById(R.id.otp_code);
        otpLayout = findViewById(R.id.otp_layout);
        findViewById(R.id.send_otp).setOnClickListener(v -> sendOtp());
        findViewById(R.id.verify_otp).setOnClickListener(v -> verifyOtp());
        // Asks for RECEIVE_SMS, which incoming SMS delivery needs, with request code 1.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECEIVE_SMS}, 1);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.login;
    }

    /**
     * Both calls send this body; sendOtp passes "" as the OTP. The mobile number is trimmed.
     */
    private OtpVerifyData request(String otp) {
        return new OtpVerifyData("android", Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID),
                CommonUtil.generateKey(this), mobileNo.getText().toString().trim(), otp);
    }

    /**
     * Shared callback: subclasses supply only success, while dialog and error handling stay here.
     */
    private abstract class Reply implements Callback<JsonObject> {
        abstract void success(JsonObject body);

        @Override
        public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
            ShowDialog(false);
            if (response.body() != null && response.body().get("status").getAsInt() == 1) {
                success(response.body());
            } else {
                // With a body but a status other than 1, the server's "response" string is shown;
                // a null body gets a fixed message.
                Toast.makeText(context, response.body() == null ? "No response,Please try after some time"
                        : response.body().get("response").getAsString(), Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onFailure(Call<JsonObject> call, Throwable t) {
            ShowDialog(false);
            Toast.makeText(context, "No Response,Check internet connection", Toast.LENGTH_SHORT).show();
        }
    }

    private void sendOtp() {
        // Only emptiness is checked; the number's format is left to the server.
        if (mobileNo.getText().toString().trim().equals("")) {
            Toast.makeText(context, "Enter Mobile Number", Toast.LENGTH_SHORT).show();
            return;
        }
        ShowDialog(true);
        RestManager.SendOtp(context, request("")).enqueue(new Reply() {
            @Override
            void success(JsonObject body) {
                // The OTP section appears only after the server accepted the send.
                otpLayout.setVisibility(View.VISIBLE);
                Toast.makeText(context, "OTP sent", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void verifyOtp() {
        if (otpCode.getText().toString().trim().equals("")) {
            Toast.makeText(context, "Enter OTP", Toast.LENGTH_SHORT).show();
            return;
        }
        ShowDialog(true);
        RestManager.VerifyOtp(context, request(otpCode.getText().toString().trim())).enqueue(new Reply() {
            @Override
            void success(JsonObject body) {
                JsonObject m = body.getAsJsonObject("member");
                // Stores the member's id, name, mobile, prayer group and image; the stored id is
                // what onCreate checks on later launches.
                SharedPrefsUtils.setUser(context, m.get("id").getAsString(), m.get("name").getAsString(),
                        m.get("mobile").getAsString(), m.get("prayer_group").getAsString(), m.get("image").getAsString());
                openDashboard();
            }
        });
    }

    private void openDashboard() {
        startActivity(new Intent(this, Dashboard.class));
        // finish removes Login from the back stack, so back from the Dashboard does not return
        // here.
        finish();
    }

    /**
     * The OTP SMS: its first run of four to six digits fills the code field.
     */
    @Subscribe
    public void onSmsReceived(SmsChanged sms) {
        // Example: "Your OTP is 482913" gives "482913"; in "Code 12 is 4829" the "12" is too
        // short, so "4829" is taken. A longer run yields its first six digits.
        Matcher matcher = Pattern.compile("\\d{4,6}").matcher(sms.getMsg());
        // otpCode is null when onCreate returned early for a stored user.
        if (otpCode != null && matcher.find()) {
            otpCode.setText(matcher.group());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume can run again after onPause without onStop, and EventBus throws when an object
        // registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pairs with the registration in onResume; events posted while stopped are not delivered
        // here.
        EventBus.getDefault().unregister(this);
    }
}
