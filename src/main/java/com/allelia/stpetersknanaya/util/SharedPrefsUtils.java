/*
 * Reads and writes plain string values in one private SharedPreferences file. The signed-in member
 * is stored under five fixed keys that setUser writes together. Per-section dates live under the
 * section name with a "_server" or "_date" suffix, so "news" uses "news_server" and "news_date".
 * Every getter returns "" for a key that was never written.
 */
package com.allelia.stpetersknanaya.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The signed-in member and, for each synced section, the server's last-modified date and the date
 * of the data stored locally.
 */
public class SharedPrefsUtils {
    private static final String PREFS = "parish_prefs";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * An unset key reads as "", which SyncData then sends as the since-date for a section that has
     * never been synced.
     */
    private static String getString(Context context, String key) {
        return prefs(context).getString(key, "");
    }

    private static void setString(Context context, String key, String value) {
        // apply() updates the in-memory values at once and writes to disk in the background, so a
        // read right after this call sees the new value.
        prefs(context).edit().putString(key, value).apply();
    }

    /**
     * A single edit holds all five keys, so they are applied together. A null argument removes its
     * key, which then reads back as "".
     */
    public static void setUser(Context context, String id, String name, String mobile, String prayerGroup, String image) {
        prefs(context).edit().putString("user_id", id).putString("username", name)
                .putString("user_mobile", mobile).putString("user_prayer_group", prayerGroup)
                .putString("user_image", image).apply();
    }

    public static String getUserId(Context context) {
        return getString(context, "user_id");
    }

    public static String getUsername(Context context) {
        return getString(context, "username");
    }

    public static String getUserMobile(Context context) {
        return getString(context, "user_mobile");
    }

    public static String getUserPrayerGroup(Context context) {
        return getString(context, "user_prayer_group");
    }

    public static String getUserImage(Context context) {
        return getString(context, "user_image");
    }

    /**
     * Written by SyncData for every section listed in the dates reply. The local date is only
     * advanced after a section's data has been applied.
     */
    public static String getServerDate(Context context, String section) {
        return getString(context, section + "_server");
    }

    public static void setServerDate(Context context, String section, String date) {
        setString(context, section + "_server", date);
    }

    public static String getLocalDate(Context context, String section) {
        return getString(context, section + "_date");
    }

    public static void setLocalDate(Context context, String section, String date) {
        setString(context, section + "_date", date);
    }

    /**
     * Fixed-section shortcuts for worship, whose fetch runs outside SyncData. Its server date is
     * still written by SyncData through setServerDate.
     */
    public static String get_worship_server(Context context) {
        return getServerDate(context, "worship");
    }

    public static String get_worship_date(Context context) {
        return getLocalDate(context, "worship");
    }

    public static void set_worship_date(Context context, String date) {
        setLocalDate(context, "worship", date);
    }
}
