/*
 * Shows a static contact screen whose three buttons each hand off to another app through an
 * implicit intent: a dialer, an email chooser or a browser. ButterKnife.bind runs after
 * super.onCreate because the click binding requires the call, email and website views to exist
 * already, and it throws if any is missing.
 */
package com.allelia.stpetersknanaya.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allelia.stpetersknanaya.R;
import com.allelia.stpetersknanaya.util.BaseActivity;

public class AboutDeveloper extends BaseActivity {
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setToolBar("About Developer");
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.about_developer;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Returning true for the toolbar home button marks the event as handled, so it is not also
        // passed to the superclass; every other item falls through to the default handling.
        switch (item.getItemId()){
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick({R.id.call, R.id.email, R.id.open_website})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.call:
                // ACTION_DIAL only opens the dialer with the number filled in, and the user still
                // has to place the call.
                Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:+15550100000"));
                startActivity(callIntent);
                break;
            case R.id.email:
                // ACTION_SENDTO with a mailto URI limits the chooser to apps that handle email;
                // the subject is the app name followed by "-Contact us".
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                        "mailto","contact@developer.example", null));
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name)+"-Contact us");
                startActivity(Intent.createChooser(emailIntent, "Send email..."));
                break;
            case R.id.open_website:
                Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://developer.example/"));
                startActivity(webIntent);
                break;
        }
    }
}
