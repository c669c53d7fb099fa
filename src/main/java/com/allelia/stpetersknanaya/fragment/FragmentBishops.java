/*
 * Shows the bishops HTML column of the last history row in a WebView, reading the database once
 * when the view is made.
 */
package com.allelia.stpetersknanaya.fragment;

import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.allelia.stpetersknanaya.R;
import com.allelia.stpetersknanaya.database.Database;

/**
 * "Our Bishops": the church_hist_bishops HTML of the last history row.
 */
public class FragmentBishops extends Fragment {
    public static final String ARG_PAGE = "ARG_PAGE";

    public static FragmentBishops newInstance(int page) {
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, page);
        FragmentBishops fragmentBishops = new FragmentBishops();
        fragmentBishops.setArguments(args);
        return fragmentBishops;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.church_history, container, false);
        Database dbHelper = new Database(getContext());
        dbHelper.openToRead();
        Cursor data_res = dbHelper.get_history();
        // moveToLast is false on an empty cursor, so the WebView stays blank then; when there are
        // several rows, only the last is shown. The base URL is null, so relative links in the
        // HTML have nothing to resolve against. The charset in the MIME type keeps non-ASCII text
        // intact.
        if (data_res.moveToLast()) {
            ((WebView) v.findViewById(R.id.history_content)).loadDataWithBaseURL(null, data_res.getString(data_res.getColumnIndex("church_hist_bishops")), "text/html; charset=utf-8", "UTF-8", null);
        }
        data_res.close();
        dbHelper.close();
        return v;
    }
}
