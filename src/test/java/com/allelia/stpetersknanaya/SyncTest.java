package com.allelia.stpetersknanaya;

import android.database.Cursor;

import com.allelia.stpetersknanaya.database.Database;
import com.allelia.stpetersknanaya.util.SharedPrefsUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class SyncTest extends AppTest {

    /**
     * Returns each result row as its columns joined by "|", for example "101|Abraham Thomas". A
     * NULL column appears as the text "null".
     */
    private static List<String> rows(String sql) {
        Database db = new Database(RuntimeEnvironment.getApplication());
        db.openToRead();
        Cursor c = db.getallMembers();
        c.close();
        // A separate read-only connection to the file at Database.DB_PATH allows any SQL, not only
        // the Database class's own queries.
        android.database.sqlite.SQLiteDatabase raw = android.database.sqlite.SQLiteDatabase.openDatabase(
                Database.DB_PATH, null, android.database.sqlite.SQLiteDatabase.OPEN_READONLY);
        Cursor cursor = raw.rawQuery(sql, null);
        List<String> rows = new ArrayList<>();
        while (cursor.moveToNext()) {
            StringBuilder row = new StringBuilder();
            for (int i = 0; i < cursor.getColumnCount(); i++) row.append(i > 0 ? "|" : "").append(cursor.getString(i));
            rows.add(row.toString());
        }
        cursor.close();
        raw.close();
        db.close();
        return rows;
    }

    @Test
    public void secondSyncAppliesChangesAdditionsAndDeletions() throws Exception {
        sync();
        assertEquals(Arrays.asList("101|Abraham Thomas", "102|Mary Abraham", "103|John Abraham", "201|Joseph Kurian",
                "202|Annamma Joseph", "203|Teresa Joseph", "301|Fr. George Chacko", "401|Chacko Mathew", "402|Elsy Chacko"),
                rows("select id, name from MEMBERS order by id"));
        // The second sync rebuilds this index: the added B entry lands between A and F, and the
        // later values each move up by one.
        assertEquals(Arrays.asList("A|0", "F|1", "J|2"), rows("select parishmap_key, parishmap_value from directory_map_index order by id"));
        // The stored members date is the newest last_modified among the data file's member rows at
        // the first sync.
        assertEquals("2026-12-01 10:00:00", SharedPrefsUtils.getLocalDate(RuntimeEnvironment.getApplication(), "members"));
        assertEquals("2026-12-01 10:00:00", SharedPrefsUtils.get_worship_server(RuntimeEnvironment.getApplication()));

        // On the server: John is renamed, Teresa deleted, a new family added, a meeting cancelled.
        edit("members", "103", "name", "Johny Abraham", "last_modified", "2026-12-10 09:00:00");
        edit("members", "203", "del_status", "1", "last_modified", "2026-12-10 09:00:00");
        edit("members", "501", "church_id", "KN005", "name", "Baby Philip", "relationid", "1", "relationship", "HoF",
                "mobile", "", "prayer_groupid", "1", "prayer_group", "St. Mary's", "latitude", "", "longitude", "",
                "last_modified", "2026-12-11 09:00:00", "del_status", "0");
        edit("meetings", "2", "del_status", "1", "last_modified", "2026-12-12 09:00:00");
        sync();
        assertEquals(Arrays.asList("101|Abraham Thomas", "102|Mary Abraham", "103|Johny Abraham", "201|Joseph Kurian",
                "202|Annamma Joseph", "301|Fr. George Chacko", "401|Chacko Mathew", "402|Elsy Chacko", "501|Baby Philip"),
                rows("select id, name from MEMBERS order by id"));
        assertEquals(Arrays.asList("A|0", "B|1", "F|2", "J|3"), rows("select parishmap_key, parishmap_value from directory_map_index order by id"));
        // Meeting 2 was marked del_status 1 on the server, so the sync removes it locally, leaving
        // 1 and 3.
        assertEquals(Arrays.asList("1", "3"), rows("select pm_id from PRAYER_MEETING order by pm_id"));
        // The newest members date is now Baby Philip's 2026-12-11 09:00:00, not the 12-10 edits.
        assertEquals("2026-12-11 09:00:00", SharedPrefsUtils.getLocalDate(RuntimeEnvironment.getApplication(), "members"));
    }

    @Test
    public void failedCallLeavesDataAndDatesAsTheyWere() throws Exception {
        sync();
        // Selecting every column makes any change to any member field show up in the comparison.
        List<String> before = rows("select * from MEMBERS order by id");
        edit("members", "101", "name", "Abraham T", "last_modified", "2026-12-15 09:00:00");
        server.stop();
        sync();
        assertEquals(before, rows("select * from MEMBERS order by id"));
        // Both the local and the server date for members must keep their values from the first
        // sync, so a later sync still asks for the missed change.
        assertEquals("2026-12-01 10:00:00", SharedPrefsUtils.getLocalDate(RuntimeEnvironment.getApplication(), "members"));
        assertEquals("2026-12-01 10:00:00", SharedPrefsUtils.getServerDate(RuntimeEnvironment.getApplication(), "members"));
    }
}
