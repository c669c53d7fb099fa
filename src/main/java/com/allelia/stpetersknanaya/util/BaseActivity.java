/*
 * Subclasses supply a layout id, which onCreate sets right after super.onCreate, so their views
 * exist once that call returns. They call setToolBar after that to install the toolbar and the Up
 * arrow. They call ShowDialog(true) and ShowDialog(false) around slow work. One progress dialog is
 * created on first use and reused, and onDestroy hides it so it does not outlive the window.
 */
package com.allelia.stpetersknanaya.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.allelia.stpetersknanaya.R;

/**
 * Base of the app's screens: sets the layout that getLayoutResource names, the toolbar with its
 * Up arrow, and one progress dialog that ShowDialog shows and hides.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Set to the activity itself in onCreate and null before that, so subclasses read it only from
     * onCreate onward.
     */
    protected Context context;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(getLayoutResource());
    }

    protected abstract int getLayoutResource();

    public void setToolBar(String title) {
        // The layout must contain a Toolbar with the id toolbar for the action bar calls below to
        // work.
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(title);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    protected void ShowDialog(boolean show) {
        if (show) {
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(this);
                progressDialog.setMessage("Please wait...");
                progressDialog.setCancelable(false);
            }
            // Showing a dialog while the activity is finishing can fail with a bad window token,
            // so the show is skipped then.
            if (!isFinishing()) progressDialog.show();
        } else if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Screens that handle Up themselves have already finished by now.
        if (item.getItemId() == android.R.id.home && !isFinishing()) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // Dismissed before the window is torn down so the dialog does not leak it.
        ShowDialog(false);
        super.onDestroy();
    }
}
