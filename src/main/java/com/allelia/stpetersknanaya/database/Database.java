package com.allelia.stpetersknanaya.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Table and column names are public constants, and the Cursors returned below expose columns under
 * exactly these names, so callers can pass the same constants to getColumnIndex.
 */
public class Database {
    /**
     * One name serves as the file name under the app's database directory (see the constructor)
     * and as the asset name opened by copyDataBase, so the asset must carry this exact name.
     */
    public static final String MYDATABASE_NAME = "CHURCH.sqlite";
    /**
     * Passed to every SQLiteHelper; SQLiteOpenHelper compares it with the version stored in the
     * file, and because onUpgrade has an empty body, a higher value changes no table by itself.
     */
    public static final int MYDATABASE_VERSION = 1;

    /**
     * The create scripts below spell table names as literals instead of using these constants, so
     * renaming a table means changing both the constant and its script.
     */
    public static final String MYDATABASE_TABLE_MEMBERS = "MEMBERS";
    /**
     * The only lowercase table name; SQLite matches table names without regard to ASCII case, so
     * lookups work either way.
     */
    public static final String MYDATABASE_TABLE_DirectorymapIndex = "directory_map_index";
    public static final String MYDATABASE_TABLE_LECTIONARY = "LECTIONARY";
    public static final String MYDATABASE_TABLE_SPECIALOCCASION = "SPECIALOCCASION";
    /**
     * The constant name and its value differ: it names the MESSAGES table, which insert_message,
     * delete_message and getachenMessage use.
     */
    public static final String MYDATABASE_TABLE_ACHANS_MESSAGES = "MESSAGES";
    public static final String MYDATABASE_TABLE_PARISH = "PARISH";
    public static final String MYDATABASE_TABLE_COMMITTEE = "COMMITTEE";
    public static final String MYDATABASE_TABLE_PRAYER_MEETING = "PRAYER_MEETING";
    public static final String MYDATABASE_TABLE_NEWS_EVENTS = "NEWS_EVENTS";
    public static final String MYDATABASE_TABLE_IMDOOTHAN = "IMDOOTHAN";
    public static final String MYDATABASE_TABLE_CHURCH_HISTORY = "CHURCH_HISTORY";
    public static final String MYDATABASE_TABLE_FLASHNEWS = "FLASHNEWS";
    public static final String MYDATABASE_TABLE_OBITUARY = "OBITUARY";
    public static final String MYDATABASE_TABLE_WORSHIPTIME = "WORSHIPTIME";

    /**
     * As with tables, each column constant's value is repeated as a literal in the create scripts,
     * so a column can only be renamed by editing both places.
     */
    public static final String PRAYER_GROUP = "prayer_group";
    public static final String NAME = "name";
    /**
     * ID is shared between tables: MEMBERS declares it as a plain string column with no
     * uniqueness, while LECTIONARY, SPECIALOCCASION and directory_map_index declare it as an
     * integer autoincrement primary key that the inserts below leave for SQLite to fill.
     */
    public static final String ID = "id";
    public static final String CHURCH_ID = "church_id";
    public static final String WEDDING = "wedding";
    public static final String RELATIONSHIP = "relationship";
    public static final String DOB = "dob";
    public static final String MARITAL_STATUS = "marital_status";
    public static final String RESIDENCY_STATUS = "residency_status";
    public static final String HOME_PARISH = "home_parish";
    public static final String HOME_ADDRESS = "home_address";
    public static final String HOME_PHONE_NO = "home_phone_no";
    public static final String BLOOD_GROUP = "blood_group";
    public static final String OFFICE_NAME = "office_name";
    public static final String RELATIONSHIP_SORT_ORDER = "relationship_sort_order";
    /**
     * Queries treat relation_id '1' as the row getHeadMember returns for a church_id:
     * getallMembers, getallMemberName, queueAllMembersHaveLocation and both distance queries keep
     * only those rows, while get_allFamily returns every other row that shares the church_id.
     */
    public static final String RELATION_ID = "relation_id";
    public static final String ADDRESS1 = "address1";
    public static final String ADDRESS2 = "address2";
    public static final String AREA = "area";
    public static final String MOBILE = "mobile";
    public static final String LANDPHONE = "landphone";
    public static final String EMAIL = "email";
    public static final String IMAGE = "image";
    public static final String FAMILY_PHOTO = "family_photo";
    /**
     * lat and lon are stored as the text given; an empty lat marks a row without a location, which
     * Member_Insert, Member_Update and queueAllMembersHaveLocation all check.
     */
    public static final String LAT = "lat";
    public static final String LON = "lon";
    /**
     * These four are never passed in: Member_Insert and Member_Update derive them from lat and
     * lon, so the distance queries need only multiplications and additions in SQL.
     */
    public static final String COS_LAT_RAD = "cos_lat_rad";
    public static final String SIN_LAT_RAD = "sin_lat_rad";
    public static final String COS_LON_RAD = "cos_lon_rad";
    public static final String SIN_LON_RAD = "sin_lon_rad";
    /**
     * Queries read del_status as a code: getallMembers keeps '0' and getallExMembers keeps '2', so
     * rows with any other value are returned by neither.
     */
    public static final String DELSTATUS = "del_status";
    public static final String LAST_MODIFIED = "last_modified";
    //Prayer_group
    public static final String PRAYER_GROUP_ID = "prayer_group_id";

    //lectionary
    public static final String MONTH = "month";
    public static final String DATE = "date";
    /**
     * The spelling tittle is the real column name in both LECTIONARY and SPECIALOCCASION, and
     * inserts and queries must use it as written.
     */
    public static final String TITTLE = "tittle";
    public static final String LESSON1 = "lesson1";
    public static final String GOSPEL1 = "gospel1";
    public static final String LESSON2 = "lesson2";
    public static final String GOSPEL2 = "gospel2";
    /**
     * Only SPECIALOCCASION has this column; LECTIONARY keeps its texts in the numbered lesson,
     * gospel and reading columns.
     */
    public static final String READINGS = "readings";
    public static final String READING1 = "reading1";
    public static final String READING2 = "reading2";

    //Messages
    public static final String ACHANS_MESSAGE_ID = "message_id";
    public static final String VICAR_MESSAGE = "vicar_message";
    public static final String ASSOCIATE_VICAR_MESSAGE = "asst_vicar_message";
    public static final String SECRETARY_MESSAGE = "secretary_message";
    public static final String ACHANS_MESSAGE_MODIFIED = "message_last_modified";


    public static final String FLASH_ID = "flash_id";
    public static final String FLASH_CONTENT = "flash_content";
    /**
     * get_flashnews returns only rows whose status is '1', so any other status hides an item
     * without removing it.
     */
    public static final String FLASH_STATUS = "flash_status";
    public static final String FLASH_LAST_UPDATED = "flash_last_updated";


    //Db_news
    public static final String NEWS_ID = "news_id";
    public static final String NEWS_DATE = "news_date";
    public static final String NEWS_YEAR = "news_year";
    public static final String NEWS_TITLE = "news_title";
    public static final String NEWS_CONTENT = "news_content";
    /**
     * get_news sorts on this column in descending order; see the affinity note at
     * SCRIPT_CREATE_DIRECTORY for how stored values compare.
     */
    public static final String NEWS_TIME_STAMP = "news_time_stamp";
    public static final String NEWS_LAST_UPDATED = "news_last_updated";

    //Obituary
    public static final String OBITUARY_ID = "obituary_id";
    public static final String OBITUARY_NAME = "obituary_name";
    public static final String OBITUARY_DATE = "obituary_date";
    public static final String OBITUARY_DESCRIPTION = "obituary_description";
    public static final String OBITUARY_URL = "obituary_url";
    public static final String OBITUARY_TIMESTAMP = "obituary_timestamp";
    public static final String OBITUARY_LAST_UPDATED = "obituary_last_updated";

    //Db History
    public static final String CHURCH_HIST_ID = "church_hist_id";

    public static final String CHURCH_HIST_CONTENT = "church_hist_content";

    public static final String CHURCH_HIST_BISHOPS = "church_hist_bishops";
    public static final String CHURCH_HIST_SAINTS = "church_hist_saints";

    public static final String CHURCH_HIST_VICARS = "church_hist_vicars";

    public static final String CHURCH_HIST_TRUSTEE = "church_hist_trustee";

    public static final String CHURCH_HIST_CONVENOR = "church_hist_convenor";

    public static final String CHURCH_HIST_LAST_MODIFIED = "church_hist_last_modified";

    public static final String CHURCH_HIST_KNANAYA = "church_knanaya_hist";

    //Db worshiptime

    public static final String WORSHIP_ID = "worship_id";
    public static final String WORSHIP_TITLE = "worship_title";
    public static final String WORSHIP_DAY = "worship_day";
    public static final String WORSHIP_TIME = "worship_time";
    public static final String WORSHIP_LAST_MODIFIED = "worship_last_";


    //Db pm_meeting
    public static final String PRAYER_MEET_ID = "pm_id";
    public static final String PRAYER_MEET_HOF = "pm_hof_id";
    public static final String PRAYER_HOF_NAME = "pm_hof_name";
    public static final String PRAYER_HOF_IMAGE = "pm_hof_image";
    public static final String PRAYER_MEET_GROUP = "pm_prayer_group";
    public static final String PRAYER_MEET_DATE = "pm_date";
    /**
     * The only column filled from a Java long; the prayer-meeting script declares it integer, so
     * the values compare as numbers.
     */
    public static final String PRAYER_MEET_TIMESTAMP = "pm_timestamp";
    public static final String PRAYER_HOF_PHONE1 = "pm_hof_phone1";
    public static final String PRAYER_HOF_PHONE2 = "pm_hof_phone2";
    public static final String PRAYER_HOF_LATITUDE = "pm_hof_latitude";
    public static final String PRAYER_HOF_LONGITUDE = "pm_hof_longitude";
    public static final String PRAYER_MEET_LAST_MODIFIED = "pm_last_modified";


    // Imdoothan
    public static final String IMDOOTHAN_ID = "imdoothan_id";
    public static final String IMDOOTHAN_DATE = "imdoothan_date";
    public static final String IMDOOTHAN_TITLE = "imdoothan_title";
    /**
     * The constant name and its column differ: insert_imdoothan and update_imdoothan store their
     * url argument in the imdoothan_content column.
     */
    public static final String IMDOOTHAN_URL = "imdoothan_content";
    public static final String IMDOOTHAN_TIME_STAMP = "imdoothan_time_stamp";
    public static final String IMDOOTHAN_LAST_UPDATED = "imdoothan_last_updated";

    //Db committee
    public static final String COMMITTEE_MEM_ID = "committee_mem_id";
    public static final String COMMITTEE_MEM_NAME = "committee_mem_name";
    public static final String COMMITTEE_MEM_PHONE = "committee_mem_phone";
    public static final String COMMITTEE_MEM_PHONE1 = "committee_mem_phone1";
    public static final String COMMITTEE_MEM_EMAIL1 = "committee_mem_email1";
    public static final String COMMITTEE_MEM_EMAIL2 = "committee_mem_email2";
    public static final String COMMITTEE_CAT_ID = "committee_cat_id";
    public static final String COMMITTEE_CAT_NAME = "committee_cat_name";
    public static final String COMMITTEE_CAT_POS_ID = "committee_cat_pos_id";
    /**
     * getCommitteeMembers orders first by this column and then by COMMITTEE_CAT_POS_SORT_ORDER.
     */
    public static final String COMMITTEE_CAT_SORT_ORDER = "committee_cat_sort_order";
    public static final String COMMITTEE_CAT_POS_SORT_ORDER = "committee_cat_pos_sort_order";
    public static final String COMMITTEE_CAT_POS_NAME = "committee_cat_pos_name";

    //Db parish
    public static final String PARISH_ID = "parish_id";
    public static final String PARISH_NAME = "parish_name";
    public static final String PARISH_VICAR_ID = "parish_vicar_id";
    public static final String PARISH_ADDRESS = "parish_address";
    public static final String PARISH_IMAGE = "parish_image";
    public static final String PARISH_WEBSITE = "parish_website";
    public static final String PARISH_EMAIL = "parish_email";
    public static final String PARISH_PHONE = "parish_phone";
    public static final String PARISH_PHONE1 = "parish_phone1";
    public static final String PARISH_LANDLINE1 = "parish_landline1";
    public static final String PARISH_LANDLINE2 = "parish_landline2";
    public static final String PARISH_LATITUDE = "parish_latitude";
    public static final String PARISH_LONGITUDE = "parish_longitude";
    public static final String PARISH_MODIFIED = "parish_last_modified";

    //Db Directory_Map_Index
    public static final String KEY = "parishmap_key";
    public static final String VALUE = "parishmap_value";
    /**
     * Static and reassigned by every constructor call, it holds the absolute path from
     * Context.getDatabasePath; SQLiteHelper reads it in checkDataBase and copyDataBase, so both
     * need some Database to have been constructed first.
     */
    public static String DB_PATH;
    /**
     * MEMBERS has no primary key, so inserting an existing id adds a second row, and
     * Member_Update, getMember and Delete_Members act on all rows with that id. Under SQLite's
     * affinity rules, the declared type string matches none of the INT, CHAR, CLOB, TEXT, BLOB,
     * REAL, FLOA or DOUB patterns, so it gets NUMERIC affinity: '12' is stored as the integer 12,
     * while '' or 'abc' stay text. Columns declared text or varchar keep TEXT affinity. This holds
     * for tables built by these scripts in onCreate.
     */
    private static final String SCRIPT_CREATE_DIRECTORY = "create table "
            + "MEMBERS" + " (" + "id" + " string,"
            + "church_id" + " text,"
            + "name" + " string, "
            + "relation_id" + " string, "
            + "relationship" + " string, "
            + "relationship_sort_order" + " string,"
            + "dob" + " string,"
            + "wedding" + " string,"
            + "marital_status" + " string,"
            + "residency_status" + " string,"
            + "address1" + " string,"
            + "address2" + " string,"
            + "area" + " string,"
            + "prayer_group" + " string,"
            + "prayer_group_id" + " string,"
            + "mobile" + " string,"
            + "landphone" + " text,"
            + "email" + " string, "
            + "blood_group" + " string,"
            + "office_name" + " string,"
            + "home_parish" + " string,"
            + "home_address" + " string,"
            + "home_phone_no" + " string,"
            + "image" + " string,"
            + "family_photo" + " string,"
            + "lat" + " string, "
            + "lon" + " string, "
            + "sin_lat_rad" + " string, "
            + "sin_lon_rad" + " string, "
            + "cos_lat_rad" + " string, "
            + "cos_lon_rad" + " string, "
            + "del_status" + " string, "
            + "last_modified" + " string);";
    /**
     * No method updates MESSAGES by id; replacing its content takes delete_message followed by
     * insert_message.
     */
    private static final String SCRIPT_CREATE_ACHANS_MESSAGES = "create table "
            + "MESSAGES" + " (" + "message_id" + " string, "
            + "vicar_message" + " string, "
            + "asst_vicar_message" + " string, "
            + "secretary_message" + " string, "
            + "message_last_modified" + " string);";
    /**
     * The only key-value table here; SQLite assigns its integer id, and updates match on
     * parishmap_key instead.
     */
    private static final String SCRIPT_CREATE_DirectorymapIndex = "create table "
            + "directory_map_index"
            + " ("
            + "id"
            + " integer primary key autoincrement, "
            + "parishmap_key"
            + " string, "
            + "parishmap_value"
            + " string);";
    //Lectionary
    private static final String SCRIPT_CREATE_LECTIONARY = "create table "
            + "LECTIONARY" + " (" + "id"
            + " integer primary key autoincrement, "
            + "month"
            + " string, "
            + "date"
            + " string, "
            + "tittle"
            + " string, "
            + "lesson1"
            + " string, "
            + "gospel1"
            + " string, "
            + "reading1"
            + " string, "
            + "lesson2"
            + " string, "
            + "gospel2"
            + " string, "
            + "reading2" + " string);";
    //specialoccasion
    private static final String SCRIPT_CREATE_SPECIALOCCASION = "create table "
            + "SPECIALOCCASION" + " (" + "id"
            + " integer primary key autoincrement, "
            + "tittle"
            + " string, "
            + "readings" + " string);";


    //News
    private static final String SCRIPT_CREATE_NEWSEVENT = "create table "
            + "NEWS_EVENTS" + " ("
            + "news_id" + " string, "
            + "news_date" + " string, "
            + "news_year" + " string, "
            + "news_title" + " string, "
            + "news_content" + " string, "
            + "news_time_stamp" + " string, "
            + "news_last_updated" + " string);";

    //Obituary
    private static final String SCRIPT_CREATE_OBITUARY = "create table "
            + "OBITUARY" + " ("
            + "obituary_id" + " string, "
            + "obituary_name" + " string, "
            + "obituary_date" + " string, "
            + "obituary_description" + " string, "
            + "obituary_url" + " string, "
            + "obituary_timestamp" + " string, "
            + "obituary_last_updated" + " string);";

    //CHURCH_HISTORY
    private static final String SCRIPT_CREATE_CHURCH_HISTORY = "create table "
            + "CHURCH_HISTORY" + " ("
            + "church_hist_id" + " string, "
            + "church_hist_content" + " text, "
            + "church_knanaya_hist" + " text, "
            + "church_hist_bishops" + " text, "
            + "church_hist_saints" + " text, "
            + "church_hist_vicars" + " text, "
            + "church_hist_trustee" + " text, "
            + "church_hist_convenor" + " text, "
            + "church_hist_last_modified" + " string);";

    //Flashnews

    private static final String SCRIPT_CREATE_FLASHNEWS = "create table "
            + "FLASHNEWS" + " ("
            + "flash_id" + " string,"
            + "flash_content" + " string, "
            + "flash_status" + " string, "
            + "flash_last_updated" + " string);";

    //worshiptime
    private static final String SCRIPT_CREATE_WORSHIP = "create table "
            + "WORSHIPTIME" + " ("
            + "worship_id" + " string,"
            + "worship_title" + " string, "
            + "worship_day" + " string, "
            + "worship_time" + " string, "
            + "worship_last_" + " string);";

    //parish
    private static final String SCRIPT_CREATE_PARISH = "create table "
            + "PARISH" + " ("
            + "parish_id" + " string, "
            + "parish_name" + " string, "
            + "parish_vicar_id" + " string, "
            + "parish_address" + " string, "
            + "parish_image" + " string, "
            + "parish_website" + " string, "
            + "parish_email" + " string, "
            + "parish_phone" + " varchar, "
            + "parish_phone1" + " varchar, "
            + "parish_landline1" + " varchar, "
            + "parish_landline2" + " varchar, "
            + "parish_latitude" + " string, "
            + "parish_longitude" + " string, "
            + "parish_last_modified" + " string);";


    /**
     * Each committee row flattens member, category and position together; getDistinctCommittee
     * groups by category name, and getCommitteeMembers orders by the two sort-order columns.
     */
    private static final String SCRIPT_CREATE_COMMITTEE = "create table "
            + "COMMITTEE" + " ("
            + "committee_mem_id" + " string, "
            + "committee_mem_name" + " string, "
            + "committee_mem_phone" + " string, "
            + "committee_mem_phone1" + " string, "
            + "committee_mem_email1" + " string, "
            + "committee_mem_email2" + " string, "
            + "committee_cat_id" + " string, "
            + "committee_cat_name" + " string, "
            + "committee_cat_pos_id" + " string, "
            + "committee_cat_sort_order" + " string, "
            + "committee_cat_pos_sort_order" + " string, "
            + "committee_cat_pos_name" + " string);";

    //Prayer Meeting
    private static final String SCRIPT_CREATE_PRAYER_MEETING = "create table "
            + "PRAYER_MEETING" + " ("
            + "pm_id" + " string, "
            + "pm_hof_id" + " string, "
            + "pm_hof_name" + " string, "
            + "pm_hof_image" + " string, "
            + "pm_prayer_group" + " string, "
            + "pm_date" + " string, "
            + "pm_timestamp" + " integer, "
            + "pm_hof_phone1" + " string, "
            + "pm_hof_phone2" + " string, "
            + "pm_hof_latitude" + " string, "
            + "pm_hof_longitude" + " string, "
            + "pm_last_modified" + " string);";


    //%%%%%%%%%%%%%%%--------Imdoothans table---------%%%%%%%%%%%%%%%

    //IMDOOTHAN
    private static final String SCRIPT_CREATE_IMDOOTHAN = "create table "
            + "IMDOOTHAN" + " ("
            + "imdoothan_id" + " string, "
            + "imdoothan_date" + " string, "
            + "imdoothan_title" + " string, "
            + "imdoothan_content" + " string, "
            + "imdoothan_time_stamp" + " string, "
            + "imdoothan_last_updated" + " string);";
    /**
     * Used for getDatabasePath in the constructor and for getAssets in the helper's copyDataBase.
     */
    private final Context context;
    /**
     * Null until openToRead or openToWrite runs; every data method dereferences it, so calling one
     * before opening throws NullPointerException.
     */
    private SQLiteDatabase sqLiteDatabase;
    /**
     * Replaced by each open call; close delegates to whichever helper the latest open created.
     */
    private SQLiteHelper sqLiteHelper;

    public Database(Context context) {
        this.context = context;
        // Written to the static field, so constructing any Database updates the path every
        // SQLiteHelper reads.
        DB_PATH = context.getDatabasePath(MYDATABASE_NAME).toString();
    }

    /**
     * Opens in two steps: make sure a database file exists, copying the asset if none opens, then
     * open it. Returns this so calls can chain, e.g. new Database(ctx).openToRead().get_news().
     */
    public Database openToRead() throws SQLException {
        sqLiteHelper = new SQLiteHelper(context, MYDATABASE_NAME, null,
                MYDATABASE_VERSION);
        // createDataBase turns copy failures into an Error; an IOException that does reach this
        // catch is dropped, and the open carries on.
        try {
            sqLiteHelper.createDataBase();
        } catch (IOException e) {

        }
        // getReadableDatabase hands back a writable handle unless the storage cannot be written,
        // so inserts after openToRead normally work too.
        sqLiteDatabase = sqLiteHelper.getReadableDatabase();
        return this;

    }

    /**
     * Unlike openToRead, this never calls createDataBase: if no file exists yet, SQLiteOpenHelper
     * creates one and onCreate builds empty tables from the scripts, and a later openToRead finds
     * that file and does not copy the asset.
     */
    public Database openToWrite() throws SQLException {
        sqLiteHelper = new SQLiteHelper(context, MYDATABASE_NAME, null,
                MYDATABASE_VERSION);
        sqLiteDatabase = sqLiteHelper.getWritableDatabase();
        return this;

    }

    /**
     * Closes the helper from the latest open call, which also closes the database it opened; it
     * throws NullPointerException if neither open method has run.
     */
    public void close() {
        sqLiteHelper.close();
    }

    //Members
    public long Member_Insert(String id, String church_id, String name,
                              String relation_id, String relationship, String relationship_order, String prayer_group_id, String prayer_group,
                              String area, String address1, String address2, String mobile,
                              String landphone, String email, String marital_status, String residency_status, String dob,
                              String wedding, String office_name, String blood_group, String home_parish, String home_address, String home_phone_no, String member_photo,
                              String member_family_photo, String lat, String lon, String last_modified, String del_status) {
        // Builds one MEMBERS row from the 29 arguments; every key is a column constant, so the
        // order of the puts does not matter.
        ContentValues v = new ContentValues();
        v.put(ID, id);
        v.put(CHURCH_ID, church_id);
        v.put(NAME, name);
        v.put(RELATION_ID, relation_id);
        v.put(RELATIONSHIP, relationship);
        v.put(RELATIONSHIP_SORT_ORDER, relationship_order);
        v.put(AREA, area);
        v.put(DOB, dob);
        v.put(WEDDING, wedding);
        v.put(ADDRESS1, address1);
        v.put(ADDRESS2, address2);
        v.put(PRAYER_GROUP_ID, prayer_group_id);
        v.put(PRAYER_GROUP, prayer_group);
        v.put(MOBILE, mobile);
        v.put(LANDPHONE, landphone);
        v.put(EMAIL, email);
        v.put(OFFICE_NAME, office_name);
        v.put(MARITAL_STATUS, marital_status);
        v.put(RESIDENCY_STATUS, residency_status);
        v.put(BLOOD_GROUP, blood_group);
        v.put(HOME_PARISH, home_parish);
        v.put(HOME_ADDRESS, home_address);
        v.put(HOME_PHONE_NO, home_phone_no);
        v.put(IMAGE, member_photo);
        v.put(FAMILY_PHOTO, member_family_photo);
        v.put(LAT, lat);
        v.put(LON, lon);
        // Only lat is tested. An empty lat stores empty strings in all four trig columns, which
        // the distance queries then treat as 0 in arithmetic. A non-empty lat means lon is parsed
        // as well, so an empty or non-numeric lon throws NumberFormatException, and a null lat
        // throws NullPointerException before anything is written.
        if (lat.equals("")) {

            v.put(COS_LAT_RAD, "");
            v.put(SIN_LAT_RAD, "");
            v.put(COS_LON_RAD, "");
            v.put(SIN_LON_RAD, "");
        } else {
            // Stores the results as Double values. Example: lat "10" becomes 0.17453 rad, giving
            // cos_lat_rad 0.98481 and sin_lat_rad 0.17365; lon "76" becomes 1.32645 rad, giving
            // cos_lon_rad 0.24192 and sin_lon_rad 0.97030.
            v.put(COS_LAT_RAD, Math.cos(deg2rad(Double.parseDouble(lat))));
            v.put(SIN_LAT_RAD, Math.sin(deg2rad(Double.parseDouble(lat))));
            v.put(COS_LON_RAD,
                    Math.cos(deg2rad(Double.parseDouble(lon))));
            v.put(SIN_LON_RAD,
                    Math.sin(deg2rad(Double.parseDouble(lon))));
        }
        v.put(LAST_MODIFIED, last_modified);
        v.put(DELSTATUS, del_status);
        // Returns the new row id, or -1 if SQLite reports an error; because the table has no key,
        // a duplicate id is accepted as another row.
        return sqLiteDatabase.insert(MYDATABASE_TABLE_MEMBERS, null, v);
    }

    /**
     * Uses the same column mapping and trig derivation as Member_Insert, but writes into existing
     * rows whose id equals the argument; the id column is rewritten with that same value.
     */
    public long Member_Update(String id, String church_id, String name,
                              String relation_id, String relationship, String relationship_order, String prayer_group_id, String prayer_group,
                              String area, String address1, String address2, String mobile,
                              String landphone, String email, String marital_status, String residency_status, String dob,
                              String wedding, String office_name, String blood_group, String home_parish, String home_address, String home_phone_no, String member_photo,
                              String member_family_photo, String lat, String lon, String last_modified, String del_status) {
        ContentValues v = new ContentValues();
        v.put(ID, id);
        v.put(CHURCH_ID, church_id);
        v.put(NAME, name);
        v.put(RELATION_ID, relation_id);
        v.put(RELATIONSHIP, relationship);
        v.put(RELATIONSHIP_SORT_ORDER, relationship_order);
        v.put(AREA, area);
        v.put(DOB, dob);
        v.put(WEDDING, wedding);
        v.put(ADDRESS1, address1);
        v.put(ADDRESS2, address2);
        v.put(PRAYER_GROUP_ID, prayer_group_id);
        v.put(PRAYER_GROUP, prayer_group);
        v.put(MOBILE, mobile);
        v.put(LANDPHONE, landphone);
        v.put(EMAIL, email);
        v.put(OFFICE_NAME, office_name);
        v.put(MARITAL_STATUS, marital_status);
        v.put(RESIDENCY_STATUS, residency_status);
        v.put(BLOOD_GROUP, blood_group);
        v.put(HOME_PARISH, home_parish);
        v.put(HOME_ADDRESS, home_address);
        v.put(HOME_PHONE_NO, home_phone_no);
        v.put(IMAGE, member_photo);
        v.put(FAMILY_PHOTO, member_family_photo);
        v.put(LAT, lat);
        v.put(LON, lon);

        // Follows the same empty-lat rule as Member_Insert, with the same NumberFormatException
        // and NullPointerException cases for lon and a null lat.
        if (lat.equals("")) {
            v.put(COS_LAT_RAD, "");
            v.put(SIN_LAT_RAD, "");
            v.put(COS_LON_RAD, "");
            v.put(SIN_LON_RAD, "");
        } else {

            v.put(COS_LAT_RAD, Math.cos(deg2rad(Double
                    .parseDouble(lat))));
            v.put(SIN_LAT_RAD, Math.sin(deg2rad(Double
                    .parseDouble(lat))));
            v.put(COS_LON_RAD, Math.cos(deg2rad(Double
                    .parseDouble(lon))));
            v.put(SIN_LON_RAD, Math.sin(deg2rad(Double
                    .parseDouble(lon))));
        }
        v.put(LAST_MODIFIED, last_modified);
        v.put(DELSTATUS, del_status);
        // update returns the number of rows changed, widened to long; 0 means no row had this id,
        // and no row is inserted in that case.
        return sqLiteDatabase.update(MYDATABASE_TABLE_MEMBERS, v, ID + " =?",
                new String[]{String.valueOf(id)});

    }

    /**
     * Returns every row with this church_id except the relation_id '1' row, in id order. AREA is
     * listed twice, so the cursor carries two columns named area holding the same value.
     */
    public Cursor get_allFamily(String church_id) {
        String[] columns = new String[]{ID, CHURCH_ID, NAME, PRAYER_GROUP,
                IMAGE, ADDRESS1, ADDRESS2, AREA, FAMILY_PHOTO, MOBILE,
                LANDPHONE, EMAIL, DOB, BLOOD_GROUP, WEDDING, LAT, LON,
                HOME_PARISH, AREA, RELATIONSHIP, RELATION_ID, RELATIONSHIP_SORT_ORDER, MARITAL_STATUS, RESIDENCY_STATUS};
        Cursor cursor = sqLiteDatabase.query(MYDATABASE_TABLE_MEMBERS, columns,
                CHURCH_ID + " =? AND " + RELATION_ID
                        + " != '" + 1 + "'", new String[]{String.valueOf(church_id)}, null, null, ID + " ASC");
        return cursor;

    }

    /**
     * Returns rows with relation_id '1' and del_status '0', sorted by name; SQLite treats == the
     * same as =.
     */
    public Cursor getallMembers() {
        String[] columns = new String[]{ID, CHURCH_ID, NAME, PRAYER_GROUP, PRAYER_GROUP_ID,
                IMAGE, ADDRESS1, ADDRESS2, AREA, FAMILY_PHOTO, MOBILE,
                LANDPHONE, EMAIL, DOB, BLOOD_GROUP, WEDDING, LAT, LON,
                HOME_PARISH, AREA, RELATIONSHIP, RELATION_ID, RELATIONSHIP_SORT_ORDER, HOME_ADDRESS};
        Cursor cursor = sqLiteDatabase.query(MYDATABASE_TABLE_MEMBERS, columns,
                RELATION_ID + " == '" + 1 + "' AND " + DELSTATUS + "='" + 0 + "'", null, null, null,
                NAME + " ASC");
        return cursor;

    }

    /**
     * Filters only on del_status '2', so rows with any relation_id come back, sorted by name.
     */
    public Cursor getallExMembers() {
        String[] columns = new String[]{ID, CHURCH_ID, NAME, PRAYER_GROUP, PRAYER_GROUP_ID,
                IMAGE, ADDRESS1, ADDRESS2, AREA, FAMILY_PHOTO, MOBILE,
                LANDPHONE, EMAIL, DOB, BLOOD_GROUP, WEDDING, LAT, LON,
                HOME_PARISH, AREA, RELATIONSHIP, RELATION_ID, RELATIONSHIP_SORT_ORDER, HOME_ADDRESS};
        Cursor cursor = sqLiteDatabase.query(MYDATABASE_TABLE_MEMBERS, columns,
                DELSTATUS + "='" + 2 + "'", null, null, null,
                NAME + " ASC");
        return cursor;

    }

    /**
     * Ranks relation_id '1' rows by closeness to a point whose four trig values the caller passes,
     * computed the same way as the stored ones (deg2rad, then sin or cos). The expression
     * sinA·sinB + cosA·cosB·(sinλA·sinλB + cosλA·cosλB) equals the cosine of the central angle
     * between the points, so a larger value is nearer and DESC lists the nearest first. Example:
     * the same point gives 1, and points 90° apart give 0. Rows with empty trig strings compute to
     * 0.
     */
    public Cursor queueAllMembers(double cos_lat_rad, double sin_lat_rad, double cos_lon_rad, double sin_lon_rad) {
        // The doubles are joined in with Java's Double.toString, e.g. 0.17365 or 1.0E-5, and
        // SQLite parses both forms as numeric literals.
        return sqLiteDatabase.rawQuery("SELECT * ,(" + sin_lat_rad + "*\"sin_lat_rad\"+"
                + cos_lat_rad + "*\"cos_lat_rad\"*(" + sin_lon_rad
                + "*\"sin_lon_rad\"+" + cos_lon_rad
                + "*\"cos_lon_rad\")) AS \"distance_acos\" FROM MEMBERS where " + RELATION_ID + " = '1'"
                + " ORDER BY \"distance_acos\" DESC ", null);
    }

    /**
     * Returns all MEMBERS rows with this id, in no fixed order; the cursor is empty when none
     * match.
     */
    public Cursor getMember(String id) {
        String[] columns = new String[]{ID, CHURCH_ID, NAME, PRAYER_GROUP,
                IMAGE, ADDRESS1, ADDRESS2, AREA, FAMILY_PHOTO, MOBILE,
                LANDPHONE, EMAIL, DOB, BLOOD_GROUP, WEDDING, LAT, LON,
                HOME_PARISH, AREA, RELATIONSHIP, RELATION_ID, MARITAL_STATUS, RESIDENCY_STATUS,
                RELATIONSHIP_SORT_ORDER, OFFICE_NAME, HOME_PHONE_NO, HOME_ADDRESS};
        Cursor cursor = sqLiteDatabase.query(MYDATABASE_TABLE_MEMBERS, columns, ID + " =?",
                new String[]{String.valueOf(id)}, null, null,
                null);
        return cursor;

    }

    /**
     * Returns the relation_id '1' row of a church_id; the cursor is empty if the family has no
     * such row and can hold several if more than one was inserted.
     */
    public Cursor getHeadMember(String church_id) {
        String[] columns = new String[]{ID, CHURCH_ID, NAME, PRAYER_GROUP,
                IMAGE, ADDRESS1, ADDRESS2, AREA, FAMILY_PHOTO, MOBILE,
                LANDPHONE, EMAIL, DOB, BLOOD_GROUP, WEDDING, LAT, LON,
                HOME_PARISH, AREA, RELATIONSHIP, RELATION_ID, MARITAL_STATUS, RESIDENCY_STATUS,
                RELATIONSHIP_SORT_ORDER, OFFICE_NAME, HOME_PHONE_NO, HOME_ADDRESS};
        Cursor cursor = sqLiteDatabase.query(MYDATABASE_TABLE_MEMBERS, columns, CHURCH_ID + " =? AND "
                        + RELATION_ID + " = '" + 1 + "'", new String[]{String.valueOf(church_id)}, null, null,
                null);
        return cursor;

    }

    /**
     * distinct=true together with GROUP BY prayer_group yields one row per prayer_group value;
     * where one name appears with several prayer_group_id values, SQLite returns the id from one
     * row of that group. NULL names form a single group, and no order is given.
     */
    public Cursor getDistinctPrayerGroup() {
        String[] columns = new String[]{PRAYER_GROUP_ID, PRAYER_GROUP};
        Cursor cursor = sqLiteDatabase.query(true, MYDATABASE_TABLE_MEMBERS,
                columns, null, null, PRAYER_GROUP, null, null, null);
        return cursor;

    }

    /**
     * Uses the same closeness expression as queueAllMembers, repeated in WHERE so that only rows
     * scoring above a threshold come back. The argument named latitude is spliced in as that
     * threshold and must be numeric text, such as "0.99999": acos(0.99999) ≈ 0.00447 rad, about
     * 28.5 km on a 6371 km sphere. The "(+" before the sine term is a unary plus. Rows with empty
     * trig values score 0.
     */
    public Cursor dis(String latitude, double cos_lat_rad, double sin_lat_rad, double cos_lon_rad, double sin_lon_rad) {
        return sqLiteDatabase
                .rawQuery(
                        "SELECT * ,("
                                + sin_lat_rad + "*\"sin_lat_rad\"+"
                                + cos_lat_rad + "*\"cos_lat_rad\"*("
                                + sin_lon_rad + "*\"sin_lon_rad\"+"
                                + cos_lon_rad
                                + "*\"cos_lon_rad\")) AS \"distance_acos\" FROM MEMBERS"
                                + " WHERE ("
                                + sin_lat_rad
                                + " * \"sin_lat_rad\" +"
                                + cos_lat_rad
                                + "* \"cos_lat_rad\" * (+"
                                + sin_lon_rad
                                + "* \"sin_lon_rad\" + "
                                + cos_lon_rad
                                + "* \"cos_lon_rad\")) >"
                                + latitude
                                + " AND " + RELATION_ID + " = '1' ORDER BY \"distance_acos\" DESC ",
                        null);
    }

    //get members Alphabetically
    public Cursor getallMemberName() {
        // Returns name, group and image of relation_id '1' rows in alphabetical order; unlike
        // getallMembers, del_status is not checked.
        String[] columns = new String[]{NAME,
                PRAYER_GROUP, IMAGE};
        Cursor cursor = sqLiteDatabase.query(MYDATABASE_TABLE_MEMBERS, columns, RELATION_ID + " == '" + 1 + "'", null, null, null,
                NAME + " ASC");
        return cursor;

    }

    /**
     * Removes every MEMBERS row with this id and returns how many went, which can exceed 1 because
     * ids are not unique.
     */
    public int Delete_Members(String id) {
        return sqLiteDatabase.delete(MYDATABASE_TABLE_MEMBERS, ID + "=?",
                new String[]{String.valueOf(id)});
    }

    /**
     * Returns relation_id '1' rows with a non-empty lat; a NULL lat is left out too, because NULL
     * <> '' is not true. GROUP BY id folds rows that share an id into one, and the results are
     * sorted by name.
     */
    public Cursor queueAllMembersHaveLocation() {
        String[] columns = new String[]{ID, CHURCH_ID, NAME, PRAYER_GROUP,
                IMAGE, ADDRESS1, ADDRESS2, AREA, FAMILY_PHOTO, MOBILE,
                LANDPHONE, EMAIL, DOB, BLOOD_GROUP, WEDDING, LAT, LON,
                HOME_PARISH, AREA, RELATIONSHIP, RELATION_ID, MARITAL_STATUS, RESIDENCY_STATUS,
                RELATIONSHIP_SORT_ORDER, OFFICE_NAME, HOME_PHONE_NO, HOME_ADDRESS};
        return sqLiteDatabase
                .query(MYDATABASE_TABLE_MEMBERS, columns, LAT + " <> '" + "" + "' AND " + RELATION_ID + "='" + 1 + "'", null, ID,
                        null, NAME + " ASC");

    }

    /**
     * LIKE '%keyword' matches dob values ending in keyword, e.g. "15" matches any dob whose last
     * two characters are 15. SQLite's LIKE ignores ASCII case, and a % or _ inside keyword acts as
     * a wildcard. Rows of every relation_id are searched, in name order.
     */
    public Cursor queue_by_date(String keyword) {
        String[] columns = new String[]{ID, CHURCH_ID, NAME, PRAYER_GROUP,
                IMAGE, ADDRESS1, ADDRESS2, AREA, FAMILY_PHOTO, MOBILE,
                LANDPHONE, EMAIL, DOB, BLOOD_GROUP, WEDDING, LAT, LON,
                HOME_PARISH, AREA, RELATIONSHIP, RELATION_ID, MARITAL_STATUS, RESIDENCY_STATUS,
                RELATIONSHIP_SORT_ORDER, OFFICE_NAME, HOME_PHONE_NO, HOME_ADDRESS};
        Cursor cursor = sqLiteDatabase.query(MYDATABASE_TABLE_MEMBERS, columns,
                DOB + " LIKE ?", new String[]{"%" + keyword}, null, null,
                NAME + " ASC");
        return cursor;

    }

    /**
     * Returns id, dob and name for every row with a non-empty dob; rows with a NULL dob are left
     * out as well.
     */
    public Cursor qet_mem_dob() {
        String[] columns = new String[]{ID, DOB, NAME};
        Cursor cursor = sqLiteDatabase.query(MYDATABASE_TABLE_MEMBERS, columns,
                DOB + "<>'" + "" + "'", null, null, null,
                NAME + " ASC");
        return cursor;

    }

    /**
     * Applies the same suffix match as queue_by_date to the wedding column, over all rows, sorted
     * by name.
     */
    public Cursor queue_anniversary(String keyword) {
        String[] columns = new String[]{ID, CHURCH_ID, NAME, PRAYER_GROUP,
                IMAGE, ADDRESS1, ADDRESS2, AREA, FAMILY_PHOTO, MOBILE,
                LANDPHONE, EMAIL, DOB, BLOOD_GROUP, WEDDING, LAT, LON,
                HOME_PARISH, AREA, RELATIONSHIP, RELATION_ID, MARITAL_STATUS, RESIDENCY_STATUS,
                RELATIONSHIP_SORT_ORDER, OFFICE_NAME, HOME_PHONE_NO, HOME_ADDRESS};
        Cursor cursor = sqLiteDatabase.query(MYDATABASE_TABLE_MEMBERS, columns,
                WEDDING + " LIKE ?", new String[]{"%" + keyword}, null, null,
                NAME + " ASC");
        return cursor;
    }

    /**
     * Selects only id and wedding but orders by name; SQLite allows ordering by a column that is
     * not in the result.
     */
    public Cursor qet_mem_anniversary() {
        String[] columns = new String[]{ID, WEDDING};
        Cursor cursor = sqLiteDatabase.query(MYDATABASE_TABLE_MEMBERS, columns,
                WEDDING + "<>'" + "" + "'", null, null, null,
                NAME + " ASC");
        return cursor;
    }

    //Acchans message
    public long insert_message(String message_id, String vicar_message, String asst_vicar_message, String message_last_modified, String secretary_message) {
        // The argument order differs from the column order: the fourth argument is the
        // last-modified value and the fifth is the secretary message.
        ContentValues v = new ContentValues();
        v.put(ACHANS_MESSAGE_ID, message_id);
        v.put(VICAR_MESSAGE, vicar_message);
        v.put(ASSOCIATE_VICAR_MESSAGE, asst_vicar_message);
        v.put(SECRETARY_MESSAGE, secretary_message);
        v.put(ACHANS_MESSAGE_MODIFIED, message_last_modified);

        return sqLiteDatabase.insert(MYDATABASE_TABLE_ACHANS_MESSAGES, null, v);
    }


    public int delete_message() {
        // Clears every MESSAGES row.
        return sqLiteDatabase.delete(MYDATABASE_TABLE_ACHANS_MESSAGES, null, null);

    }

    public Cursor getachenMessage() {
        String[] columns = new String[]{ACHANS_MESSAGE_ID, VICAR_MESSAGE,
                ASSOCIATE_VICAR_MESSAGE, ACHANS_MESSAGE_MODIFIED, SECRETARY_MESSAGE};
        // Returns all message rows with no ORDER BY; after delete_message and one insert_message,
        // there is a single row.
        Cursor cursor = sqLiteDatabase.query(MYDATABASE_TABLE_ACHANS_MESSAGES,
                columns, null, null, null, null, null);
        return cursor;
    }

    //parish
    public long insert_parish(String parish_id, String parish_name, String parish_vicar_id, String parish_address, String parish_image, String parish_email, String parish_website, String parish_phone, String parish_phone1, String parish_landline1, String parish_landline2, String parish_latitude, String parish_longitude, String parish_last_modified) {
        // The argument list puts email before website; each value still lands in its like-named
        // column.
        ContentValues v = new ContentValues();
        v.put(PARISH_ID, parish_id);
        v.put(PARISH_NAME, parish_name);
        v.put(PARISH_VICAR_ID, parish_vicar_id);
        v.put(PARISH_ADDRESS, parish_address);
        v.put(PARISH_IMAGE, parish_image);
        v.put(PARISH_EMAIL, parish_email);
        v.put(PARISH_WEBSITE, parish_website);
        v.put(PARISH_PHONE, parish_phone);
        v.put(PARISH_PHONE1, parish_phone1);
        v.put(PARISH_LANDLINE1, parish_landline1);
        v.put(PARISH_LANDLINE2, parish_landline2);
        v.put(PARISH_LATITUDE, parish_latitude);
        v.put(PARISH_LONGITUDE, parish_longitude);
        v.put(PARISH_MODIFIED, parish_last_modified);
        return sqLiteDatabase.insert(MYDATABASE_TABLE_PARISH, null, v);
    }


    public int delete_parish() {
        // Removes every PARISH row; this table has no update or single-row delete method.
        return sqLiteDatabase.delete(MYDATABASE_TABLE_PARISH, null, null);

    }

    public Cursor get_Parish() {
        String[] columns = new String[]{PARISH_ID, PARISH_NAME,
                PARISH_VICAR_ID, PARISH_ADDRESS, PARISH_IMAGE, PARISH_EMAIL, PARISH_WEBSITE, PARISH_PHONE, PARISH_PHONE1, PARISH_LANDLINE1, PARISH_LANDLINE2, PARISH_LATITUDE, PARISH_LONGITUDE, PARISH_MODIFIED};
        // Returns every parish row with all fourteen columns, in whatever order SQLite scans them.
        Cursor cursor = sqLiteDatabase.query(MYDATABASE_TABLE_PARISH,
                columns, null, null, null, null, null);
        return cursor;
    }


    public Cursor get_Parish_Location() {
        // Returns only latitude, longitude, name and address of each parish row.
        String[] columns = new String[]{PARISH_LATITUDE, PARISH_LONGITUDE, PARISH_NAME, PARISH_ADDRESS};
        Cursor cursor = sqLiteDatabase.query(MYDATABASE_TABLE_PARISH,
                columns, null, null, null, null, null);
        return cursor;
    }

    //pm_meeting
    public long insertMeeting(String meeting_id, String pm_hof_id, String pm_hof_name, String pm_prayer_group, String pm_hof_image, String pm_date, long pm_timestamp, String pm_hof_phone1, String pm_hof_phone2, String pm_hof_latitude, String pm_hof_longitude, String pm_last_modified) {
        // pm_timestamp is the only long argument and goes into the integer column; the rest are
        // stored as given.
        ContentValues v = new ContentValues();
        v.put(PRAYER_MEET_ID, meeting_id);
        v.put(PRAYER_MEET_HOF, pm_hof_id);
        v.put(PRAYER_HOF_NAME, pm_hof_name);
        v.put(PRAYER_MEET_GROUP, pm_prayer_group);
        v.put(PRAYER_HOF_IMAGE, pm_hof_image);
        v.put(PRAYER_MEET_DATE, pm_date);
        v.put(PRAYER_MEET_TIMESTAMP, pm_timestamp);
        v.put(PRAYER_HOF_PHONE1, pm_hof_phone1);
        v.put(PRAYER_HOF_PHONE2, pm_hof_phone2);
        v.put(PRAYER_HOF_LATITUDE, pm_hof_latitude);
        v.put(PRAYER_HOF_LONGITUDE, pm_hof_longitude);
        v.put(PRAYER_MEET_LAST_MODIFIED, pm_last_modified);

        return sqLiteDatabase.insert(MYDATABASE_TABLE_PRAYER_MEETING, null, v);
    }

    /**
     * Uses the same mapping as insertMeeting but rewrites rows whose pm_id equals meeting_id,
     * returning the count changed as a long.
     */
    public long updateMeeting(String meeting_id, String pm_hof_id, String pm_hof_name, String pm_prayer_group, String pm_hof_image, String pm_date, long pm_timestamp, String pm_hof_phone1, String pm_hof_phone2, String pm_hof_latitude, String pm_hof_longitude, String pm_last_modified) {
        ContentValues v = new ContentValues();
        v.put(PRAYER_MEET_ID, meeting_id);
        v.put(PRAYER_MEET_HOF, pm_hof_id);
        v.put(PRAYER_HOF_NAME, pm_hof_name);
        v.put(PRAYER_MEET_GROUP, pm_prayer_group);
        v.put(PRAYER_HOF_IMAGE, pm_hof_image);
        v.put(PRAYER_MEET_DATE, pm_date);
        v.put(PRAYER_MEET_TIMESTAMP, pm_timestamp);
        v.put(PRAYER_HOF_PHONE1, pm_hof_phone1);
        v.put(PRAYER_HOF_PHONE2, pm_hof_phone2);
        v.put(PRAYER_HOF_LATITUDE, pm_hof_latitude);
        v.put(PRAYER_HOF_LONGITUDE, pm_hof_longitude);
        v.put(PRAYER_MEET_LAST_MODIFIED, pm_last_modified);
        return sqLiteDatabase.update(MYDATABASE_TABLE_PRAYER_MEETING, v, PRAYER_MEET_ID + "=?", new String[]{String.valueOf(meeting_id)});
    }


    public int Delete_Meeting(String id) {
        // Removes all meeting rows with this pm_id and returns how many went.
        return sqLiteDatabase.delete(MYDATABASE_TABLE_PRAYER_MEETING, PRAYER_MEET_ID + "=?", new String[]{String.valueOf(id)});

    }


    public Cursor queue_meeting() {
        String[] columns = new String[]{PRAYER_MEET_ID,
                PRAYER_MEET_HOF, PRAYER_HOF_NAME, PRAYER_HOF_IMAGE, PRAYER_MEET_DATE, PRAYER_MEET_TIMESTAMP, PRAYER_HOF_PHONE1, PRAYER_HOF_PHONE2, PRAYER_HOF_LATITUDE, PRAYER_HOF_LONGITUDE, PRAYER_MEET_LAST_MODIFIED, PRAYER_MEET_GROUP};
        // Returns all meetings sorted by pm_hof_name.
        Cursor cursor = sqLiteDatabase.query(MYDATABASE_TABLE_PRAYER_MEETING, columns, null, null, null, null,
                PRAYER_HOF_NAME + " ASC");
        return cursor;
    }

    public Cursor get_Meeting(String date) {
        String[] columns = new String[]{PRAYER_MEET_ID,
                PRAYER_MEET_HOF, PRAYER_HOF_NAME, PRAYER_HOF_IMAGE, PRAYER_MEET_DATE, PRAYER_MEET_TIMESTAMP, PRAYER_HOF_PHONE1, PRAYER_HOF_PHONE2, PRAYER_HOF_LATITUDE, PRAYER_HOF_LONGITUDE, PRAYER_MEET_LAST_MODIFIED, PRAYER_MEET_GROUP};
        // LIKE 'date%' is a prefix match on pm_date: any value that begins with the given text
        // matches, so a shorter argument widens the result.
        Cursor cursor = sqLiteDatabase.query(MYDATABASE_TABLE_PRAYER_MEETING, columns, PRAYER_MEET_DATE + " LIKE ?", new String[]{date + "%"}, null, null,
                PRAYER_HOF_NAME + " ASC");
        return cursor;
    }

    //news_events
    public long insert_news(String news_id, String news_date, String news_year, String news_title, String news_last_updated, String news_time_stamp, String news_content) {
        // Arguments arrive as id, date, year, title, last_updated, time_stamp, content, which is
        // not the column order, so callers must follow the parameter list.
        ContentValues v = new ContentValues();
        v.put(NEWS_ID, news_id);
        v.put(NEWS_DATE, news_date);
        v.put(NEWS_YEAR, news_year);
        v.put(NEWS_TITLE, news_title);
        v.put(NEWS_CONTENT, news_content);
        v.put(NEWS_TIME_STAMP, news_time_stamp);
        v.put(NEWS_LAST_UPDATED, news_last_updated);
        return sqLiteDatabase.insert(MYDATABASE_TABLE_NEWS_EVENTS, null, v);
    }

    public long update_news(String news_id, String news_date, String news_year, String news_title, String news_last_updated, String news_time_stamp, String news_content) {
        ContentValues v = new ContentValues();
        v.put(NEWS_ID, news_id);
        v.put(NEWS_DATE, news_date);
        v.put(NEWS_YEAR, news_year);
        v.put(NEWS_TITLE, news_title);
        v.put(NEWS_CONTENT, news_content);
        v.put(NEWS_TIME_STAMP, news_time_stamp);
        v.put(NEWS_LAST_UPDATED, news_last_updated);
        // Rewrites every row with this news_id; 0 means no row matched, and nothing is inserted
        // then.
        return sqLiteDatabase.update(MYDATABASE_TABLE_NEWS_EVENTS, v, NEWS_ID + "=?", new String[]{String.valueOf(news_id)});
    }

    public int delete_news(String id) {
        return sqLiteDatabase.delete(MYDATABASE_TABLE_NEWS_EVENTS, NEWS_ID + "=?", new String[]{String.valueOf(id)});

    }

    public Cursor get_news() {
        String[] columns = new String[]{NEWS_ID,
                NEWS_DATE, NEWS_YEAR, NEWS_TITLE, NEWS_TIME_STAMP, NEWS_LAST_UPDATED, NEWS_CONTENT};
        // Newest first by news_time_stamp. Values stored as numbers compare by value; text values
        // compare character by character, so '9' sorts above '10'.
        Cursor cursor = sqLiteDatabase.query(MYDATABASE_TABLE_NEWS_EVENTS, columns, null, null, null, null,
                NEWS_TIME_STAMP + " DESC");
        return cursor;

    }

    //obituary
    public long insert_obituary(String id, String name, String date, String description, String timestamp, String last_modified, String url) {
        // The url argument comes last in the parameters, although its column sits before the
        // timestamp in the table.
        ContentValues v = new ContentValues();
        v.put(OBITUARY_ID, id);
        v.put(OBITUARY_NAME, name);
        v.put(OBITUARY_DATE, date);
        v.put(OBITUARY_DESCRIPTION, description);
        v.put(OBITUARY_URL, url);
        v.put(OBITUARY_TIMESTAMP, timestamp);
        v.put(OBITUARY_LAST_UPDATED, last_modified);
        return sqLiteDatabase.insert(MYDATABASE_TABLE_OBITUARY, null, v);
    }

    public long update_obituary(String id, String name, String date, String description, String timestamp, String last_modified, String url) {
        ContentValues v = new ContentValues();
        v.put(OBITUARY_ID, id);
        v.put(OBITUARY_NAME, name);
        v.put(OBITUARY_DATE, date);
        v.put(OBITUARY_URL, url);
        v.put(OBITUARY_DESCRIPTION, description);
        v.put(OBITUARY_TIMESTAMP, timestamp);
        v.put(OBITUARY_LAST_UPDATED, last_modified);
        // Matches rows on obituary_id; the count of changed rows is returned.
        return sqLiteDatabase.update(MYDATABASE_TABLE_OBITUARY, v, OBITUARY_ID + "=?", new String[]{String.valueOf(id)});
    }

    public int delete_obituary(String id) {
        return sqLiteDatabase.delete(MYDATABASE_TABLE_OBITUARY, OBITUARY_ID + "=?", new String[]{String.valueOf(id)});

    }

    public Cursor get_obituary() {
        String[] columns = new String[]{OBITUARY_ID,
                OBITUARY_NAME, OBITUARY_DATE, OBITUARY_DESCRIPTION, OBITUARY_URL, OBITUARY_LAST_UPDATED};
        // Sorts by obituary_timestamp in descending order, although that column is not among those
        // returned.
        Cursor cursor = sqLiteDatabase.query(MYDATABASE_TABLE_OBITUARY, columns, null, null, null, null,
                OBITUARY_TIMESTAMP + " DESC");
        return cursor;

    }

    //flash_news
    public long insert_flashnews(String flash_id, String flash_content, String flash_status, String flash_last) {
        ContentValues v = new ContentValues();
        v.put(FLASH_ID, flash_id);
        v.put(FLASH_CONTENT, flash_content);
        v.put(FLASH_STATUS, flash_status);
        v.put(FLASH_LAST_UPDATED, flash_last);
        // Stores one flash item; flash_status decides whether get_flashnews shows it.
        return sqLiteDatabase.insert(MYDATABASE_TABLE_FLASHNEWS, null, v);
    }

    public long update_flashnews(String flash_id, String flash_content, String flash_status, String flash_last) {
        ContentValues v = new ContentValues();
        v.put(FLASH_ID, flash_id);
        v.put(FLASH_CONTENT, flash_content);
        v.put(FLASH_STATUS, flash_status);
        v.put(FLASH_LAST_UPDATED, flash_last);
        return sqLiteDatabase.update(MYDATABASE_TABLE_FLASHNEWS, v, FLASH_ID + "=?", new String[]{String.valueOf(flash_id)});
    }

    public int delete_flashnews(String id) {
        return sqLiteDatabase.delete(MYDATABASE_TABLE_FLASHNEWS, FLASH_ID + "=?", new String[]{String.valueOf(id)});

    }

    public Cursor get_flashnews() {
        String[] columns = new String[]{FLASH_CONTENT, FLASH_STATUS, FLASH_LAST_UPDATED};
        // Returns only content, status and last update of rows with status '1', with no ordering.
        Cursor cursor = sqLiteDatabase.query(MYDATABASE_TABLE_FLASHNEWS, columns, FLASH_STATUS + "='" + 1 + "'", null, null, null, null);
        return cursor;

    }

    //worship_time
    public long insert_worship(String worship_id, String worship_title, String worship_day, String worship_time, String worship_last) {
        ContentValues v = new ContentValues();
        v.put(WORSHIP_ID, worship_id);
        v.put(WORSHIP_TITLE, worship_title);
        v.put(WORSHIP_DAY, worship_day);
        v.put(WORSHIP_TIME, worship_time);
        v.put(WORSHIP_LAST_MODIFIED, worship_last);
        // Stores the last-modified value under WORSHIP_LAST_MODIFIED.
        return sqLiteDatabase.insert(MYDATABASE_TABLE_WORSHIPTIME, null, v);
    }

    public long update_worship(String worship_id, String worship_title, String worship_day, String worship_time, String worship_last) {
        ContentValues v = new ContentValues();
        v.put(WORSHIP_ID, worship_id);
        v.put(WORSHIP_TITLE, worship_title);
        v.put(WORSHIP_DAY, worship_day);
        v.put(WORSHIP_TIME, worship_time);
        v.put(WORSHIP_LAST_MODIFIED, worship_last);
        return sqLiteDatabase.update(MYDATABASE_TABLE_WORSHIPTIME, v, WORSHIP_ID + "=?", new String[]{String.valueOf(worship_id)});
    }

    public int delete_worship(String worship_id) {
        return sqLiteDatabase.delete(MYDATABASE_TABLE_WORSHIPTIME, WORSHIP_ID + "=?", new String[]{String.valueOf(worship_id)});

    }

    public Cursor get_worship() {
        String[] columns = new String[]{WORSHIP_ID, WORSHIP_TITLE, WORSHIP_DAY, WORSHIP_TIME};
        // There is no ORDER BY, so rows come back in whatever order SQLite's scan yields.
        Cursor cursor = sqLiteDatabase.query(MYDATABASE_TABLE_WORSHIPTIME, columns, null, null, null, null, null);
        return cursor;

    }

    //imdoothan
    public long insert_imdoothan(String id, String date, String title, String url, String last_modified, String timestamp) {
        // The last_modified argument precedes timestamp in the parameters, while the puts map each
        // to its own column.
        ContentValues v = new ContentValues();
        v.put(IMDOOTHAN_ID, id);
        v.put(IMDOOTHAN_DATE, date);
        v.put(IMDOOTHAN_TITLE, title);
        v.put(IMDOOTHAN_URL, url);
        v.put(IMDOOTHAN_TIME_STAMP, timestamp);
        v.put(IMDOOTHAN_LAST_UPDATED, last_modified);
        return sqLiteDatabase.insert(MYDATABASE_TABLE_IMDOOTHAN, null, v);
    }

    public long update_imdoothan(String id, String date, String title, String url, String last_modified, String timestamp) {
        ContentValues v = new ContentValues();
        v.put(IMDOOTHAN_ID, id);
        v.put(IMDOOTHAN_DATE, date);
        v.put(IMDOOTHAN_TITLE, title);
        v.put(IMDOOTHAN_URL, url);
        v.put(IMDOOTHAN_TIME_STAMP, timestamp);
        v.put(IMDOOTHAN_LAST_UPDATED, last_modified);
        return sqLiteDatabase.update(MYDATABASE_TABLE_IMDOOTHAN, v, IMDOOTHAN_ID + "=?", new String[]{String.valueOf(id)});
    }

    public int delete_imdoothan(String id) {
        return sqLiteDatabase.delete(MYDATABASE_TABLE_IMDOOTHAN, IMDOOTHAN_ID + "=?", new String[]{String.valueOf(id)});

    }

    public Cursor get_imdoothan() {
        String[] columns = new String[]{IMDOOTHAN_ID,
                IMDOOTHAN_DATE, IMDOOTHAN_TITLE, IMDOOTHAN_URL, IMDOOTHAN_TIME_STAMP, IMDOOTHAN_LAST_UPDATED};
        // Newest first by imdoothan_time_stamp, using the same comparison rules as get_news.
        Cursor cursor = sqLiteDatabase.query(MYDATABASE_TABLE_IMDOOTHAN, columns, null, null, null, null,
                IMDOOTHAN_TIME_STAMP + " DESC");
        return cursor;

    }

    public Cursor getimdoothanById(int id) {
        String[] columns = new String[]{IMDOOTHAN_ID,
                IMDOOTHAN_DATE, IMDOOTHAN_TITLE, IMDOOTHAN_URL, IMDOOTHAN_TIME_STAMP, IMDOOTHAN_LAST_UPDATED};
        // The int is turned into a quoted literal, e.g. 5 becomes imdoothan_id= '5'; against a
        // string-declared column built by the script, the literal takes the column's NUMERIC
        // affinity and compares as the number 5.
        Cursor cursor = sqLiteDatabase.query(MYDATABASE_TABLE_IMDOOTHAN, columns, IMDOOTHAN_ID + "= '" + id + "'", null, null, null,
                null);
        return cursor;

    }

    //church history
    public long insert_history(String church_hist_id, String church_hist_content, String church_hist_bishops, String church_hist_saints, String church_hist_vicars, String church_hist_trustee, String church_hist_convenor, String church_hist_last_modified, String church_knanaya_history) {
        // The Knanaya history text is the last argument but is stored in church_knanaya_hist like
        // the rest.
        ContentValues v = new ContentValues();
        v.put(CHURCH_HIST_ID, church_hist_id);
        v.put(CHURCH_HIST_CONTENT, church_hist_content);
        v.put(CHURCH_HIST_BISHOPS, church_hist_bishops);
        v.put(CHURCH_HIST_SAINTS, church_hist_saints);
        v.put(CHURCH_HIST_VICARS, church_hist_vicars);
        v.put(CHURCH_HIST_TRUSTEE, church_hist_trustee);
        v.put(CHURCH_HIST_CONVENOR, church_hist_convenor);
        v.put(CHURCH_HIST_KNANAYA, church_knanaya_history);
        v.put(CHURCH_HIST_LAST_MODIFIED, church_hist_last_modified);
        return sqLiteDatabase.insert(MYDATABASE_TABLE_CHURCH_HISTORY, null, v);
    }


    public int DeleteHistory() {
        // Removes every CHURCH_HISTORY row; this table has no update method.
        return sqLiteDatabase.delete(MYDATABASE_TABLE_CHURCH_HISTORY, null, null);
    }

    public Cursor get_history() {
        String[] columns = new String[]{CHURCH_HIST_ID,
                CHURCH_HIST_CONTENT, CHURCH_HIST_BISHOPS, CHURCH_HIST_SAINTS, CHURCH_HIST_VICARS, CHURCH_HIST_TRUSTEE, CHURCH_HIST_CONVENOR, CHURCH_HIST_LAST_MODIFIED, CHURCH_HIST_KNANAYA};
        Cursor cursor = sqLiteDatabase.query(MYDATABASE_TABLE_CHURCH_HISTORY, columns, null, null, null, null,
                null);
        return cursor;

    }

    //specil occasion
    public long insert_speciloccasion(String tittle, String readings) {
        // Only title and readings are supplied; SQLite assigns the id.
        ContentValues v = new ContentValues();
        v.put(TITTLE, tittle);
        v.put(READINGS, readings);
        return sqLiteDatabase.insert(MYDATABASE_TABLE_SPECIALOCCASION, null, v);
    }


    public int Delete_SpecialOccasion() {
        return sqLiteDatabase.delete(MYDATABASE_TABLE_SPECIALOCCASION, null,
                null);
    }

    public Cursor get_specialoccasions() {
        String[] columns = new String[]{TITTLE};
        // Grouping by tittle gives one row per distinct title, in ascending order.
        Cursor cursor = sqLiteDatabase.query(MYDATABASE_TABLE_SPECIALOCCASION,
                columns, null, null, TITTLE, null, TITTLE + " ASC");
        return cursor;

    }

    public Cursor get_specialoccasions(String tittle) {
        String[] columns = new String[]{TITTLE, READINGS};
        // Returns title and readings of every row whose title equals the argument exactly, in no
        // fixed order.
        Cursor cursor = sqLiteDatabase.query(MYDATABASE_TABLE_SPECIALOCCASION,
                columns, TITTLE + "= ?", new String[]{String.valueOf(tittle)}, null, null, null);
        return cursor;

    }

    //Committee
    public long insertCommittee(String mem_id, String mem_name, String mem_phone, String mem_phone1, String email1, String email2, String cat_id, String cat_name, String cat_pos_id, String cat_pos_name, String cat_sort_order, String cat_position_order) {
        // cat_pos_name comes before the two sort orders in the parameters; cat_sort_order fills
        // the category sort column and cat_position_order the position sort column.
        ContentValues v = new ContentValues();
        v.put(COMMITTEE_MEM_ID, mem_id);
        v.put(COMMITTEE_MEM_NAME, mem_name);
        v.put(COMMITTEE_MEM_PHONE, mem_phone);
        v.put(COMMITTEE_MEM_PHONE1, mem_phone1);
        v.put(COMMITTEE_MEM_EMAIL1, email1);
        v.put(COMMITTEE_MEM_EMAIL2, email2);
        v.put(COMMITTEE_CAT_ID, cat_id);
        v.put(COMMITTEE_CAT_NAME, cat_name);
        v.put(COMMITTEE_CAT_POS_ID, cat_pos_id);
        v.put(COMMITTEE_CAT_POS_NAME, cat_pos_name);
        v.put(COMMITTEE_CAT_SORT_ORDER, cat_sort_order);
        v.put(COMMITTEE_CAT_POS_SORT_ORDER, cat_position_order);
        return sqLiteDatabase.insert(MYDATABASE_TABLE_COMMITTEE, null, v);
    }


    public int delete_Committee() {
        return sqLiteDatabase.delete(MYDATABASE_TABLE_COMMITTEE, null,
                null);
    }

    public Cursor getDistinctCommittee() {
        String[] columns = new String[]{COMMITTEE_CAT_NAME};
        // Returns one row per distinct category name, in no fixed order.
        Cursor cursor = sqLiteDatabase.query(true, MYDATABASE_TABLE_COMMITTEE,
                columns, null, null, COMMITTEE_CAT_NAME, null, null, null);
        return cursor;

    }

    public Cursor getCommitteeMembers() {
        String[] columns = new String[]{COMMITTEE_MEM_ID, COMMITTEE_MEM_NAME, COMMITTEE_MEM_PHONE, COMMITTEE_MEM_PHONE1, COMMITTEE_MEM_EMAIL1, COMMITTEE_MEM_EMAIL2, COMMITTEE_CAT_ID, COMMITTEE_CAT_NAME, COMMITTEE_CAT_POS_ID, COMMITTEE_CAT_POS_NAME};
        // Orders by category sort order, then by position sort order. Values stored as text
        // compare character by character ('10' before '9'), while values stored as numbers compare
        // by value.
        Cursor cursor = sqLiteDatabase.query(MYDATABASE_TABLE_COMMITTEE,
                columns, null, null, null, null, COMMITTEE_CAT_SORT_ORDER + " ASC," + COMMITTEE_CAT_POS_SORT_ORDER + " ASC");
        return cursor;

    }

    //lectionary
    public long insert_lectionary(String month, String date, String tittle, String lesson1, String lesson2, String gospel1, String gospel2, String reading1, String reading2) {
        // The parameters run lesson1, lesson2, gospel1, gospel2, reading1, reading2, which differs
        // from the script's column order.
        ContentValues v = new ContentValues();
        v.put(MONTH, month);
        v.put(DATE, date);
        v.put(TITTLE, tittle);
        v.put(LESSON1, lesson1);
        v.put(LESSON2, lesson2);
        v.put(GOSPEL1, gospel1);
        v.put(GOSPEL2, gospel2);
        v.put(READING1, reading1);
        v.put(READING2, reading2);
        return sqLiteDatabase.insert(MYDATABASE_TABLE_LECTIONARY, null, v);
    }


    public int delete_lectionary() {
        return sqLiteDatabase.delete(MYDATABASE_TABLE_LECTIONARY, null, null);
    }

    public Cursor Get_Lectionary_Month() {
        String[] columns = new String[]{MONTH};
        // GROUP BY month yields one row per month value; ORDER BY id then uses the id SQLite takes
        // from one row of each group.
        Cursor cursor = sqLiteDatabase.query(MYDATABASE_TABLE_LECTIONARY,
                columns, null, null, MONTH, null, ID + " ASC");
        return cursor;
    }

    public Cursor Get_Lectionary_Weeks(String month_id) {
        String[] columns = new String[]{DATE, TITTLE, LESSON1, LESSON2, GOSPEL1, GOSPEL2, READING1, READING2};
        // Returns one month's rows in id order, which follows insertion order because the id
        // autoincrements.
        Cursor cursor = sqLiteDatabase.query(MYDATABASE_TABLE_LECTIONARY,
                columns, MONTH + "=?", new String[]{String.valueOf(month_id)}, null, null, ID + " ASC");
        return cursor;

    }

    //directory_map_index
    public long insert_directory_mapindex(String key, String value) {
        ContentValues v = new ContentValues();
        v.put(KEY, key);
        v.put(VALUE, value);

        // Adds a pair without checking for an existing key, so repeated keys become separate rows.
        return sqLiteDatabase.insert(MYDATABASE_TABLE_DirectorymapIndex, null, v);
    }

    public long update_directory_mapindex(String key, String value) {
        ContentValues v = new ContentValues();
        v.put(KEY, key);
        v.put(VALUE, value);
        // Rewrites every row with this key, leaving the key itself unchanged; it returns 0 and
        // inserts nothing if the key is absent.
        return sqLiteDatabase.update(MYDATABASE_TABLE_DirectorymapIndex, v,
                KEY + " =?", new String[]{String.valueOf(key)});
    }


    public Cursor get_DirectoryMapIndex() {
        String[] columns = new String[]{KEY, VALUE};
        // Returns all key-value pairs with no ordering.
        Cursor cursor = sqLiteDatabase.query(
                MYDATABASE_TABLE_DirectorymapIndex, columns, null, null, null, null, null);
        return cursor;

    }


    public int Delete_DirectoryIndex() {
        return sqLiteDatabase
                .delete(MYDATABASE_TABLE_DirectorymapIndex, null, null);
    }

    public static double deg2rad(double deg) {
        // Example: 180 gives 3.14159 and 90 gives 1.57080.
        return (deg * Math.PI / 180.0);
    }

    /**
     * A non-static inner class, so it reads the outer context field and the static DB_PATH and
     * script constants; each open method builds a fresh one.
     */
    public class SQLiteHelper extends SQLiteOpenHelper {


        public SQLiteHelper(Context context, String name,
                            SQLiteDatabase.CursorFactory factory, int version) {
            // The file name passed is CHURCH.sqlite; a null factory means the default cursor type.
            super(context, name, factory, version);
        }

        /**
         * Checks whether the database file can be opened read-only.
         */


        private boolean checkDataBase() {

            // Any exception while opening, such as a missing or unreadable file, leaves this null
            // and counts as no database, which makes createDataBase copy the asset.
            SQLiteDatabase checkDB = null;

            try {
                String myPath = DB_PATH;
                checkDB = SQLiteDatabase.openDatabase(myPath, null,
                        SQLiteDatabase.OPEN_READONLY);

            } catch (Exception e) {
                // database doesn't exist yet.
            }

            if (checkDB != null) {

                // The probe handle is closed at once, because only whether opening succeeded
                // matters.
                checkDB.close();

            }

            // True exactly when the read-only open succeeded.
            return checkDB != null ? true : false;
        }

        /**
         * Creates a empty database on the system and rewrites it with your own
         * database.
         */

        public void createDataBase() throws IOException {

            // The copy happens only when no openable file exists, so a file already there,
            // including one built by onCreate through openToWrite, is never replaced by the asset.
            boolean dbExist = checkDataBase();

            if (dbExist) {
                //do nothing - database already exist
            } else {

                //By calling this method and empty database will be created into the default system path
                //of your application so we are gonna be able to overwrite that database with our database.
                this.getReadableDatabase();

                try {

                    // Runs after getReadableDatabase has created an empty file and its directory,
                    // so the output stream has a place to write.
                    copyDataBase();

                } catch (IOException e) {

                    // Error is unchecked and is not an IOException, so the catch in openToRead
                    // does not stop it, and a failed copy ends the open call with this Error.
                    throw new Error("Error copying database");

                }
            }

        }

        /**
         * Copies your database from your local assets-folder to the just created empty database in the
         * system folder, from where it can be accessed and handled.
         * This is done by transferring bytestream.
         */

        private void copyDataBase() throws IOException {

            // Returns the handle opened just before in createDataBase; closing it makes the next
            // getReadableDatabase in openToRead open the copied file afresh.
            this.getReadableDatabase().close();

            //Open your local db as the input stream
            InputStream myInput = context.getAssets().open(MYDATABASE_NAME);

            // Path to the just created empty db
            String outFileName = DB_PATH;

            //Open the empty db as the output stream
            OutputStream myOutput = new FileOutputStream(outFileName);

            //transfer bytes from the inputfile to the outputfile
            byte[] buffer = new byte[1024];
            // Copies in 1024-byte chunks until read returns -1 at the end of the asset; a
            // 2500-byte asset, for example, is written as 1024, 1024 and 452 bytes.
            int length;
            while ((length = myInput.read(buffer)) > 0) {
                myOutput.write(buffer, 0, length);
            }

            //Close the streams
            myOutput.flush();
            // The output is flushed and closed before openToRead reopens the file, so every copied
            // byte is on disk by then.
            myOutput.close();
            myInput.close();


        }

        /**
         * SQLiteOpenHelper calls this inside a transaction when it opens a file whose stored
         * version is 0, and all 14 tables are created here, so if one statement fails none of them
         * remain. On the openToRead path it runs on a fresh empty file that copyDataBase then
         * overwrites.
         */
        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL(SCRIPT_CREATE_DIRECTORY);
            db.execSQL(SCRIPT_CREATE_DirectorymapIndex);
            db.execSQL(SCRIPT_CREATE_LECTIONARY);
            db.execSQL(SCRIPT_CREATE_SPECIALOCCASION);
            db.execSQL(SCRIPT_CREATE_ACHANS_MESSAGES);
            db.execSQL(SCRIPT_CREATE_PARISH);
            db.execSQL(SCRIPT_CREATE_COMMITTEE);
            db.execSQL(SCRIPT_CREATE_PRAYER_MEETING);
            db.execSQL(SCRIPT_CREATE_NEWSEVENT);
            db.execSQL(SCRIPT_CREATE_IMDOOTHAN);
            db.execSQL(SCRIPT_CREATE_CHURCH_HISTORY);
            db.execSQL(SCRIPT_CREATE_FLASHNEWS);
            db.execSQL(SCRIPT_CREATE_OBITUARY);
            db.execSQL(SCRIPT_CREATE_WORSHIP);
        }

        /**
         * The body is empty: a version increase runs no migration, and existing tables keep their
         * current columns.
         */
        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        }

    }

}
