/*
 * Shows church history as HTML in a WebView, choosing the text by the page number passed through
 * newInstance. Once the view is created it opens the database, takes the last row of the history
 * query and loads one of its two HTML columns, then closes the cursor and the database.
 */
package com.allelia.stpetersknanaya.fragment;

import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allelia.stpetersknanaya.R;
import com.allelia.stpetersknanaya.database.Database;

public class FragmentHistory extends Fragment {

    @BindView(R.id.history_content)
    WebView historyContent;
    @BindView(R.id.church_history_detail)
    RelativeLayout churchHistoryDetail;
 private int page;

    // newInstance constructor for creating fragment with arguments
    public static FragmentHistory newInstance(int page) {
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, page);
        FragmentHistory fragmentHistory = new FragmentHistory();
        fragmentHistory.setArguments(args);
        return fragmentHistory;
    }

    public static final String ARG_PAGE = "ARG_PAGE";


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v= inflater.inflate(R.layout.church_history, container,false);
        ButterKnife.bind(this, v);
        // getArguments is non-null only when the fragment was given arguments, as newInstance
        // does; page has to be set here because onViewCreated reads it next.
        page = getArguments().getInt(ARG_PAGE);
        return v;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Database dbHelper=new Database(getContext());
        dbHelper.openToRead();
        Cursor data_res=dbHelper.get_history();
        // Only the last row is used; an empty result leaves the WebView blank.
        if (data_res.moveToLast()) {
            // Page 2 picks the church_knanaya_hist column and every other page number picks
            // church_hist_content; with a null base URL the HTML is loaded straight from the
            // string.
            if(page==2){
                historyContent.loadDataWithBaseURL(null, data_res.getString(data_res.getColumnIndex("church_knanaya_hist")), "text/html; charset=utf-8", "UTF-8", null);
            }else {
                historyContent.loadDataWithBaseURL(null, data_res.getString(data_res.getColumnIndex("church_hist_content")), "text/html; charset=utf-8", "UTF-8", null);
            }
        }
        data_res.close();
        dbHelper.close();

    }


}
