/*
 * Shows one message: the "title" extra as text and the "msg_content" extra rendered as HTML in a
 * WebView, under a toolbar title that subclasses replace through getTitleText.
 */
package com.allelia.stpetersknanaya.activities;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import com.allelia.stpetersknanaya.R;
import com.allelia.stpetersknanaya.util.BaseActivity;

/**
 * One news item: its "title" and its HTML "msg_content".
 */
public class MsgDetail extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolBar(getTitleText());
        ((TextView) findViewById(R.id.msg_title)).setText(getIntent().getStringExtra("title"));
        ((WebView) findViewById(R.id.msg_content)).loadDataWithBaseURL(null, getIntent().getStringExtra("msg_content"), "text/html; charset=utf-8", "UTF-8", null);
    }

    /**
     * Called during onCreate, so an override changes the toolbar title before any content is set.
     */
    protected String getTitleText() {
        return "News & Events";
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.msg_detail;
    }
}
