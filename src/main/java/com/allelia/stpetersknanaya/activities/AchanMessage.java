/*
 * Builds the vicar message screen from the local database. The parish row supplies the parish name
 * and the vicar's member id, which is looked up for a name and a photo, and a separate query
 * supplies the message as HTML. That HTML is rendered in a WebView whose client shows a progress
 * dialog while loading, adds page margins and sends web links out to another app. All queries run
 * synchronously in onCreate, so loadMessage runs only after vicar_msg has been filled.
 */
package com.allelia.stpetersknanaya.activities;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allelia.stpetersknanaya.R;
import com.allelia.stpetersknanaya.database.Database;
import com.allelia.stpetersknanaya.util.BaseActivity;
import com.squareup.picasso.Picasso;

public class AchanMessage extends BaseActivity {

    @BindView(R.id.achans_photo)
    ImageView achansPhoto;
    @BindView(R.id.achans_name)
    AppCompatTextView achans_name;
    @BindView(R.id.achans_parish)
    AppCompatTextView achans_parish;
    @BindView(R.id.achans_message_content)
    WebView achansMessageContent;
    /**
     * Starts empty, so the WebView renders a blank page when no parish row or message row exists.
     */
    private String vicar_msg = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setToolBar("Achen's Message");
        Database db = new Database(this);
        db.openToRead();
        Cursor cursor = db.get_Parish();
        // The member and message lookups run only when a parish row exists; without one, the name,
        // photo and parish text keep their layout values.
        if (cursor.moveToFirst()) {
            achans_parish.setText(cursor.getString(cursor.getColumnIndex("parish_name")));
            // A second Database is opened for the member and message queries while the first is
            // still open with its parish cursor; each one is closed after its own cursors.
            Database db1 = new Database(this);
            db1.openToRead();
            Cursor cursor1 = db1.getMember(cursor.getString(cursor.getColumnIndex("parish_vicar_id")));
            if (cursor1.moveToFirst()) {
                achans_name.setText(cursor1.getString(cursor1.getColumnIndex("name")));
                // An empty image string skips Picasso and leaves the layout's own image in place.
                // Otherwise fit and centerCrop scale the photo to the view's bounds, with the
                // priest icon shown until the photo loads.
                if (!cursor1.getString(cursor1.getColumnIndex("image")).equals("")) {
                    Picasso.get().load(cursor1.getString(cursor1.getColumnIndex("image"))).fit().centerCrop().placeholder(R.drawable.ic_priest).into(achansPhoto);
                }
            }
            cursor1.close();
            Cursor cursor2=db1.getachenMessage();
            if (cursor2.moveToFirst()){
                vicar_msg=cursor2.getString(cursor2.getColumnIndex("vicar_message"));
            }
            cursor2.close();
            db1.close();
        }
        cursor.close();
        db.close();
        loadMessage();
    }

    private void loadMessage() {
        // With a null base URL, relative links inside the stored message have no site to resolve
        // against.
        achansMessageContent.loadDataWithBaseURL(null, vicar_msg, "text/html; charset=utf-8", "UTF-8", null);
        achansMessageContent.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                ShowDialog(true);
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                ShowDialog(false);
                // After each page load, a script sets the body margin to 16% of the page, because
                // the stored HTML is shown without any styling of its own.
                achansMessageContent.loadUrl("javascript:document.body.style.margin=\"16%\"; void 0");
                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String urlNewString) {
                // http and https links are opened by another app through ACTION_VIEW, and
                // returning true stops the WebView from navigating to them itself.
                if (urlNewString != null && (urlNewString.startsWith("http://") || urlNewString.startsWith("https://"))) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(urlNewString));
                    view.getContext().startActivity(intent);
                    return true;
                }
                if (urlNewString.startsWith("intent://")) {
                    try {
                        Intent intent = Intent.parseUri(urlNewString, Intent.URI_INTENT_SCHEME);
                        if (intent != null) {
                            String fallbackUrl = intent.getStringExtra("browser_fallback_url");
                            if (fallbackUrl != null) {
                                achansMessageContent.loadUrl(fallbackUrl);
                                return true;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return false;
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The home button triggers back navigation, but the return value still comes from the
        // superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.achan_message;
    }
}
