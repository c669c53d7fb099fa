/*
 * Checks the two password fields and, when both are filled and equal, posts the new password
 * through RestManager together with the device id, a key from CommonUtil and the stored user id. A
 * progress dialog shows while the call runs and is dismissed on both response and failure. The
 * screen closes only when the response body reports status 1; any other outcome leaves the fields
 * in place for another try.
 */
package com.allelia.stpetersknanaya.activities;

import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;

import com.allelia.stpetersknanaya.R;
import com.allelia.stpetersknanaya.model.ChangePassRequest;
import com.allelia.stpetersknanaya.util.BaseActivity;
import com.allelia.stpetersknanaya.util.CommonUtil;
import com.allelia.stpetersknanaya.util.RestManager;
import com.allelia.stpetersknanaya.util.SharedPrefsUtils;
import com.google.gson.JsonObject;

import butterknife.ButterKnife;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sends a new password for the signed-in member; both fields must be filled and equal.
 */
public class ChangePassword extends BaseActivity {

    /**
     * Set by ButterKnife.bind in onCreate; null before it runs.
     */
    AppCompatEditText newpass;
    AppCompatEditText confirmpass;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setToolBar("Change Password");
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.change_password;
    }

    /**
     * Click handler for the submit view. The empty check comes first, so two empty fields give
     * "Enter Password" rather than a mismatch; the comparison is exact, so spaces count.
     */
    void onViewClicked(View view) {
        String password = newpass.getText().toString();
        if (password.equals("") || confirmpass.getText().toString().equals("")) {
            Toast.makeText(context, "Enter Password", Toast.LENGTH_SHORT).show();
        } else if (!password.equals(confirmpass.getText().toString())) {
            Toast.makeText(context, "Passwords do not match", Toast.LENGTH_SHORT).show();
        } else {
            ShowDialog(true);
            // "android" and the device's ANDROID_ID identify the platform and device to the
            // server; the user id is the signed-in member's stored id.
            RestManager.ChangePassword(context, new ChangePassRequest("android", Settings.Secure.getString(getContentResolver(),
                    Settings.Secure.ANDROID_ID), CommonUtil.generateKey(context), password, SharedPrefsUtils.getUserId(context)))
                    .enqueue(new Callback<JsonObject>() {
                        @Override
                        public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                            ShowDialog(false);
                            // A null body, as Retrofit gives for an unsuccessful HTTP response, is
                            // handled the same as a status other than 1.
                            if (response.body() != null && response.body().get("status").getAsInt() == 1) {
                                Toast.makeText(context, "Password changed successfully", Toast.LENGTH_SHORT).show();
                                // finish returns to the screen that opened this one.
                                finish();
                            } else {
                                Toast.makeText(context, "No response,Please try after some time", Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onFailure(Call<JsonObject> call, Throwable t) {
                            ShowDialog(false);
                            Toast.makeText(context, "No Response,Check internet connection", Toast.LENGTH_SHORT).show();
                        }
                    });
        }
    }
}
