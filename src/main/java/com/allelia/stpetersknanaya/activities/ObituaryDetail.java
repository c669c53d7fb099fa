/*
 * Extends the message screen: after MsgDetail has set the title and the HTML text, it reveals the
 * photo view and fills it from the "url" extra, under an "Obituary" toolbar title.
 */
package com.allelia.stpetersknanaya.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.allelia.stpetersknanaya.R;
import com.squareup.picasso.Picasso;

/**
 * One obituary: the news item's title and text, with the photo at "url".
 */
public class ObituaryDetail extends MsgDetail {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView photo = findViewById(R.id.msg_photo);
        photo.setVisibility(View.VISIBLE);
        String url = getIntent().getStringExtra("url");
        // A missing or empty url shows the default person image; otherwise that image stays as the
        // placeholder while the photo loads.
        if (url == null || url.equals("")) {
            photo.setImageResource(R.drawable.no_person);
        } else {
            Picasso.get().load(url).placeholder(R.drawable.no_person).into(photo);
        }
    }

    @Override
    protected String getTitleText() {
        return "Obituary";
    }
}
