/*
 * Lists the readings stored for one special occasion and shows a chosen reading's text. The
 * "Title" extra names the occasion both for the toolbar and for the database query. The adapter
 * gets this activity as its GetVerse callback and calls it with the reading to show.
 */
package com.allelia.stpetersknanaya.activities;

import android.database.Cursor;
import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allelia.stpetersknanaya.R;
import com.allelia.stpetersknanaya.adapter.SpecialOcasionDetailsAdapter;
import com.allelia.stpetersknanaya.database.Database;
import com.allelia.stpetersknanaya.util.BaseActivity;

import java.util.ArrayList;

/**
 * The readings of one special occasion ("Title"); a tapped reading is shown below the list.
 */
public class SpecialOccation extends BaseActivity implements SpecialOcasionDetailsAdapter.GetVerse {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra("Title");
        // The title may hold HTML markup, so it is converted and flattened to plain text for the
        // toolbar.
        setToolBar(Html.fromHtml(title).toString());
        ArrayList<String> readings = new ArrayList<>();
        Database db = new Database(this);
        db.openToRead();
        // The raw title, markup included, is the query key.
        Cursor cursor = db.get_specialoccasions(title);
        while (cursor.moveToNext()) {
            readings.add(cursor.getString(cursor.getColumnIndex("readings")));
        }
        cursor.close();
        db.close();
        RecyclerView list = findViewById(R.id.rview_readings);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(new SpecialOcasionDetailsAdapter(this, readings, this));
    }

    /**
     * Renders the verse as HTML in the view below the list, replacing any verse shown before.
     */
    @Override
    public void GetVerse(String verse) {
        ((TextView) findViewById(R.id.verse)).setText(Html.fromHtml(verse));
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.special_occation;
    }
}
