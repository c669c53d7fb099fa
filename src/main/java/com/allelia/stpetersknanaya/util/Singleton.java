package com.allelia.stpetersknanaya.util;

import java.util.ArrayList;

/**
 * Holds the prayer_group_id values checked in the directory's filter drawer.
 */
public class Singleton {
    private static Singleton instance;
    public ArrayList<String> filterData = new ArrayList<>();

    public static Singleton getInstance() {
        if (instance == null) instance = new Singleton();
        return instance;
    }
}
