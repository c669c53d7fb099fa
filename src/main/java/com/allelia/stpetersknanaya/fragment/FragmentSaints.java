/*
 * Shows the church's saints text as HTML in a WebView scaled to the screen width. It reuses the
 * church_history layout, sets an initial scale so that content 700 pixels wide spans the screen,
 * and loads the church_hist_saints column of the last history row from the local database.
 */
package com.allelia.stpetersknanaya.fragment;

import android.database.Cursor;
import android.os.Bundle;
import android.util.DisplayMetrics;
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

public class FragmentSaints extends Fragment {

    // newInstance constructor for creating fragment with arguments
    public static FragmentSaints newInstance(int page) {
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, page);
        FragmentSaints fragmentSaints = new FragmentSaints();
        fragmentSaints.setArguments(args);
        return fragmentSaints;
    }

    public static final String ARG_PAGE = "ARG_PAGE";

    @BindView(R.id.history_content)
    WebView historyContent;
    @BindView(R.id.church_history_detail)
    RelativeLayout churchHistoryDetail;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.church_history, container, false);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Zero padding lets the content start at the view's edges, matching the full-width
        // assumption that getScale makes.
        historyContent.setPadding(0,0,0,0);
        historyContent.setInitialScale(getScale());
        Database dbHelper = new Database(getContext());
        dbHelper.openToRead();
        Cursor data_res = dbHelper.get_history();
        // An empty history result leaves the WebView blank; otherwise only the last row is shown.
        if (data_res.moveToLast()) {
            historyContent.loadDataWithBaseURL(null, data_res.getString(data_res.getColumnIndex("church_hist_saints")), "text/html; charset=utf-8", "UTF-8", null);
        }
        data_res.close();
        dbHelper.close();
    }

    private int getScale(){
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // The initial scale is a percentage: on a screen 1080 pixels wide, 1080 / 700 = 1.5428...,
        // times 100 gives 154.28, and intValue truncates that to 154.
        Double val = Double.valueOf(displayMetrics.widthPixels)/Double.valueOf(700);
        val = val * 100d;
        return val.intValue();
    }
}
