/*
 * Lists the members whose birthday and whose wedding anniversary fall on today's day and month,
 * read from the local database in onCreate. Each birthday row is completed with the member's
 * relation and the name of the family head, found with a second query by church id; each
 * anniversary row carries the prayer group instead. Both lists are built in full before the
 * database is closed and then given to two RecyclerViews.
 */
package com.allelia.stpetersknanaya.activities;

import android.database.Cursor;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allelia.stpetersknanaya.R;
import com.allelia.stpetersknanaya.adapter.AnniversaryAdapter;
import com.allelia.stpetersknanaya.adapter.Dob_Adapter;
import com.allelia.stpetersknanaya.database.Database;
import com.allelia.stpetersknanaya.model.AnniversaryViewData;
import com.allelia.stpetersknanaya.model.BirthdayViewData;
import com.allelia.stpetersknanaya.util.BaseActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * Today's birthdays and wedding anniversaries, from the dd/MM/yyyy dates of the members.
 */
public class BirthdayAnniversary extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolBar("Birthdays & Anniversaries");
        // Today's day and month followed by any four-character year.
        String today = new SimpleDateFormat("dd/MM/", Locale.US).format(new Date()) + "____";
        ArrayList<BirthdayViewData> birthdays = new ArrayList<>();
        ArrayList<AnniversaryViewData> anniversaries = new ArrayList<>();
        Database db = new Database(this);
        db.openToRead();
        // Cursor over the members whose date matches today's pattern.
        Cursor cursor = db.queue_by_date(today);
        while (cursor.moveToNext()) {
            String[] phone = phones(cursor);
            String churchId = cursor.getString(cursor.getColumnIndex("church_id"));
            // relation_id "1" marks the head of the family, shown as "HoF"; everyone else shows
            // the stored relationship text.
            String relation = cursor.getString(cursor.getColumnIndex("relation_id")).equals("1") ? "HoF"
                    : cursor.getString(cursor.getColumnIndex("relationship"));
            String hofName = "";
            // One extra query per birthday row, closed at once; when no head row comes back the
            // name stays "".
            Cursor head = db.getHeadMember(churchId);
            if (head.moveToFirst()) hofName = head.getString(head.getColumnIndex("name"));
            head.close();
            birthdays.add(new BirthdayViewData(cursor.getString(cursor.getColumnIndex("id")), churchId,
                    cursor.getString(cursor.getColumnIndex("name")), cursor.getString(cursor.getColumnIndex("image")),
                    relation, hofName, phone[0], phone[1]));
        }
        // The first cursor is closed before the variable is reused for the anniversary query.
        cursor.close();
        cursor = db.queue_anniversary(today);
        while (cursor.moveToNext()) {
            String[] phone = phones(cursor);
            anniversaries.add(new AnniversaryViewData(cursor.getString(cursor.getColumnIndex("id")),
                    cursor.getString(cursor.getColumnIndex("church_id")), cursor.getString(cursor.getColumnIndex("name")),
                    cursor.getString(cursor.getColumnIndex("image")), cursor.getString(cursor.getColumnIndex("prayer_group")),
                    phone[0], phone[1]));
        }
        cursor.close();
        // Closed only after both loops, since the cursors read through this connection.
        db.close();
        RecyclerView birthdayList = findViewById(R.id.rview_birthday);
        birthdayList.setLayoutManager(new LinearLayoutManager(this));
        birthdayList.setAdapter(new Dob_Adapter(this, birthdays));
        RecyclerView anniversaryList = findViewById(R.id.rview_anniversary);
        anniversaryList.setLayoutManager(new LinearLayoutManager(this));
        anniversaryList.setAdapter(new AnniversaryAdapter(this, anniversaries));
    }

    /**
     * The first two of the member's comma-separated mobile numbers, "" where there is none.
     */
    private static String[] phones(Cursor cursor) {
        // A value with no comma splits into one element, so the second number becomes "". Example:
        // "123, 456" gives {"123", "456"}; "123" gives {"123", ""}; "" gives {"", ""}.
        String[] numbers = cursor.getString(cursor.getColumnIndex("mobile")).split(",");
        return new String[]{numbers[0].trim(), numbers.length > 1 ? numbers[1].trim() : ""};
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.birthday_anniversary;
    }
}
