package com.allelia.stpetersknanaya.util;

import android.content.Context;

import com.allelia.stpetersknanaya.R;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class CommonUtil {
    private static final String[] MONTHS = {"Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug",
            "Sep", "Oct", "Nov", "Dec"};

    /**
     * The request key the parish server checks: MD5 of the app's api_secret and today's UTC date
     * (yyyyMMdd), in hex.
     */
    public static String generateKey(Context context) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        String text = context.getString(R.string.api_secret) + format.format(new Date());
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Month number 1 to 12 to its short name.
     */
    public static String getMonth(int month) {
        return MONTHS[month - 1];
    }
}
