/*
 * Fetches the terms and conditions from the server once in onCreate and shows them as styled text.
 * The activity is its own Retrofit callback. The request is built from "android", the device's
 * ANDROID_ID, a generated key and a fixed numeric string, and the progress dialog is dismissed by
 * whichever callback runs.
 */
package com.allelia.stpetersknanaya.activities;

import android.os.Bundle;
import android.provider.Settings;
import android.text.Html;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonObject;
import com.allelia.stpetersknanaya.R;
import com.allelia.stpetersknanaya.model.RequestData;
import com.allelia.stpetersknanaya.util.BaseActivity;
import com.allelia.stpetersknanaya.util.CommonUtil;
import com.allelia.stpetersknanaya.util.RestManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Disclaimer extends BaseActivity implements Callback<JsonObject> {

    @BindView(R.id.content)
    AppCompatTextView content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setToolBar("Terms & Conditions");
        RequestData requestData=new RequestData("android",Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID),CommonUtil.generateKey(this),"31516200");
        // Although the call is enqueued before ShowDialog(true), Retrofit posts its callbacks to
        // the main thread, so neither callback can dismiss the dialog before it is shown.
        RestManager.Disclaimer(context,requestData).enqueue(this);
        ShowDialog(true);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The home button goes back, and the return value still comes from the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        ShowDialog(false);
        // Only integer status 1 renders terms.term_condition, as HTML converted to styled text.
        // Any other status, or no body, shows a toast.
        if (response.body() != null && response.body().get("status").getAsInt() == 1) {
            content.setText(Html.fromHtml(response.body().get("terms").getAsJsonObject().get("term_condition").getAsString()));
        } else {
            Toast.makeText(context, "No response,Please try after some time", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(Call<JsonObject> call, Throwable t) {
        ShowDialog(false);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.disclaimer;
    }
}
