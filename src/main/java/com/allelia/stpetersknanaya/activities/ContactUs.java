/*
 * Sends a free-text message to "Admin". The submit handler checks that the text is not empty, then
 * posts it through RestManager.Contact with the username saved in shared preferences and a
 * generated key, and handles the asynchronous reply. The progress dialog stays up from the request
 * until either callback runs, and the screen closes only on a success status.
 */
package com.allelia.stpetersknanaya.activities;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.allelia.stpetersknanaya.R;
import com.allelia.stpetersknanaya.model.ContactRequest;
import com.allelia.stpetersknanaya.util.BaseActivity;
import com.allelia.stpetersknanaya.util.CommonUtil;
import com.allelia.stpetersknanaya.util.RestManager;
import com.allelia.stpetersknanaya.util.SharedPrefsUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ContactUs extends BaseActivity {


    @BindView(R.id.message)
    AppCompatEditText message;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setToolBar("Contact Us");
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The home button goes back, and the result is still taken from the superclass.
        switch (item.getItemId()){
            case android.R.id.home:
                onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.submit_bt)
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.submit_bt:
                // An empty field shows a toast and sends nothing. Text made only of spaces is not
                // equal to "", so it is sent as is.
                if (message.getText().toString().equals("")){
                    Toast.makeText(context, "Enter Message", Toast.LENGTH_SHORT).show();
                }else {
                    ShowDialog(true);
                    // The request carries the sender's username, the fixed recipient "Admin", the
                    // message text and a key from CommonUtil.generateKey, in that constructor
                    // order. Retrofit's enqueue runs the call in the background and delivers the
                    // callbacks on the main thread, so the Toast and finish calls below run on the
                    // UI thread.
                    Call<JsonObject> res=RestManager.Contact(context,new ContactRequest(SharedPrefsUtils.getUsername(context),"Admin",message.getText().toString(), CommonUtil.generateKey(context)));
                    res.enqueue(new Callback<JsonObject>() {
                        @Override
                        public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                            ShowDialog(false);
                            // Status is compared as the string "1". Only then is success shown and
                            // the screen closed. Any other status, or no body, leaves the screen open
                            // with no notice.
                            if (response.body() != null && response.body().get("status").getAsString().equals("1")){
                                Toast.makeText(context, "Message Sent Successfully", Toast.LENGTH_SHORT).show();
                                finish();
                            }
                        }

                        @Override
                        public void onFailure(Call<JsonObject> call, Throwable t) {
                            // On network failure the user is told to check the connection.
                            ShowDialog(false);
                            t.printStackTrace();
                            Toast.makeText(context, "No Response,Check internet connection", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
                break;
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.contact;
    }
}
