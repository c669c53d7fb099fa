/*
 * Reads every news row from the local database into NewsDataAdapter objects and shows them in a
 * vertical RecyclerView through NewsAdapter. The database is opened, read in full and closed
 * inside onCreateView. The list is therefore rebuilt only when the view is created and does not
 * change while it is on screen. The row order is the order in which get_news returns the rows.
 */
package com.allelia.stpetersknanaya.fragment;

import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allelia.stpetersknanaya.R;
import com.allelia.stpetersknanaya.adapter.NewsAdapter;
import com.allelia.stpetersknanaya.adapter.NewsDataAdapter;
import com.allelia.stpetersknanaya.database.Database;

import java.util.ArrayList;

/**
 * The announcements, newest first; a tap opens the item.
 */
public class FragmentAnnouncement extends Fragment {
    public static final String ARG_PAGE = "ARG_PAGE";

    /**
     * This factory puts the page number in the arguments bundle, which the framework keeps when it
     * recreates the fragment.
     */
    public static FragmentAnnouncement newInstance(int page) {
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, page);
        FragmentAnnouncement fragment = new FragmentAnnouncement();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.recycler_fragment, container, false);
        ArrayList<NewsDataAdapter> news = new ArrayList<>();
        Database db = new Database(getContext());
        db.openToRead();
        Cursor c = db.get_news();
        // moveToNext starts before the first row, so an empty result leaves the list empty instead
        // of failing.
        while (c.moveToNext()) {
            news.add(new NewsDataAdapter(c.getString(c.getColumnIndex("news_id")), c.getString(c.getColumnIndex("news_title")),
                    c.getString(c.getColumnIndex("news_date")), c.getString(c.getColumnIndex("news_year")),
                    c.getString(c.getColumnIndex("news_content"))));
        }
        // Each row is already copied into news, so the cursor and then the database can be closed
        // before the adapter is attached.
        c.close();
        db.close();
        RecyclerView list = v.findViewById(R.id.rview_list);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(new NewsAdapter(getContext(), news));
        return v;
    }
}
