/*
 * Lists the IM Doothan issues read from the local database, one row per issue with title and date
 * on two lines, and opens the issue's link with ACTION_VIEW on a tap. Two parallel lists are kept:
 * issues holds the objects and rows their display text, at the same index.
 */
package com.allelia.stpetersknanaya.activities;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.allelia.stpetersknanaya.R;
import com.allelia.stpetersknanaya.database.Database;
import com.allelia.stpetersknanaya.model.IMDoothanDataAdapter;
import com.allelia.stpetersknanaya.util.BaseActivity;

import java.util.ArrayList;

/**
 * The IM Doothan issues, newest first; a tap opens the issue.
 */
public class IMDoothan extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolBar("IM Doothan");
        ArrayList<IMDoothanDataAdapter> issues = new ArrayList<>();
        // Filled in the same order as issues, so a list position indexes both.
        ArrayList<String> rows = new ArrayList<>();
        Database db = new Database(this);
        db.openToRead();
        Cursor c = db.get_imdoothan();
        while (c.moveToNext()) {
            IMDoothanDataAdapter issue = new IMDoothanDataAdapter(c.getString(c.getColumnIndex("imdoothan_id")),
                    c.getString(c.getColumnIndex("imdoothan_title")), c.getString(c.getColumnIndex("imdoothan_date")),
                    c.getString(c.getColumnIndex("imdoothan_content")));
            issues.add(issue);
            rows.add(issue.getimdoothan_title() + "\n" + issue.getimdoothan_date());
        }
        c.close();
        db.close();
        ListView list = findViewById(R.id.list);
        // simple_list_item_1 has a single TextView; the newline puts the date under the title.
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
        // The system picks, or asks for, the app that handles the parsed URI.
        list.setOnItemClickListener((parent, view, position, id) ->
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(issues.get(position).getimdoothan_url()))));
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.list_activity;
    }
}
