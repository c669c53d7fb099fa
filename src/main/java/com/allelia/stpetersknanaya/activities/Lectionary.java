/*
 * The lectionary screen. onCreate reads the months and the special occasions from the local
 * database, puts the months in a spinner and the occasions in a RecyclerView. Choosing a month,
 * including the spinner's own first selection once its adapter is set, calls showWeeks, which
 * queries that month's weeks and renders them as HTML into one TextView.
 */
package com.allelia.stpetersknanaya.activities;

import android.database.Cursor;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allelia.stpetersknanaya.R;
import com.allelia.stpetersknanaya.adapter.SpecialOcationAdapter;
import com.allelia.stpetersknanaya.database.Database;
import com.allelia.stpetersknanaya.util.BaseActivity;

import java.util.ArrayList;

/**
 * The lectionary: a month's weeks with their titles and readings, and the special occasions.
 */
public class Lectionary extends BaseActivity {
    /**
     * Kept as a field because showWeeks, run later from the spinner, writes into it.
     */
    private TextView weeks;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolBar("Lectionary");
        weeks = findViewById(R.id.weeks);
        ArrayList<String> months = new ArrayList<>(), occasions = new ArrayList<>();
        Database db = new Database(this);
        db.openToRead();
        Cursor cursor = db.Get_Lectionary_Month();
        while (cursor.moveToNext()) months.add(cursor.getString(0));
        cursor.close();
        cursor = db.get_specialoccasions();
        while (cursor.moveToNext()) occasions.add(cursor.getString(0));
        cursor.close();
        db.close();
        Spinner month = findViewById(R.id.month_spinner);
        month.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, months));
        month.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // months is the spinner's own data, so the position indexes it directly.
                showWeeks(months.get(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        RecyclerView list = findViewById(R.id.rview_special);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(new SpecialOcationAdapter(this, occasions));
    }

    /**
     * Opens and closes its own connection, since the one from onCreate is already closed; each
     * call replaces the text shown before.
     */
    void showWeeks(String month) {
        StringBuilder html = new StringBuilder();
        Database db = new Database(this);
        db.openToRead();
        Cursor c = db.Get_Lectionary_Weeks(month);
        while (c.moveToNext()) {
            // Each week gives a bold "date - title" line, then lessons, gospels and readings, with
            // a blank line before the next week; "tittle" is the column name as stored.
            html.append("<b>").append(c.getString(c.getColumnIndex("date"))).append(" - ").append(c.getString(c.getColumnIndex("tittle")))
                    .append("</b><br>Lessons: ").append(pair(c, "lesson1", "lesson2"))
                    .append("<br>Gospels: ").append(pair(c, "gospel1", "gospel2"))
                    .append("<br>Readings: ").append(pair(c, "reading1", "reading2"))
                    .append("<br><br>");
        }
        c.close();
        db.close();
        // Html.fromHtml turns the tags into bold text and line breaks.
        weeks.setText(Html.fromHtml(html.toString()));
    }

    /**
     * Two readings of a week, the second left out when empty.
     */
    private static String pair(Cursor c, String first, String second) {
        String other = c.getString(c.getColumnIndex(second));
        // Example: lesson1 "A" and lesson2 "" give "A"; with lesson2 "B" the result is "A, B".
        return c.getString(c.getColumnIndex(first)) + (other.equals("") ? "" : ", " + other);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.lectionary;
    }
}
