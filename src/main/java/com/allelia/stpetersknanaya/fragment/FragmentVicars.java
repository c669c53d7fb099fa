/*
 * Shows the vicars section of the church history in a web view. When the view is created, the page
 * is zoomed to the screen width. The newest history row is then read from the local database, and
 * its vicars column is loaded as UTF-8 HTML. The page number given to newInstance goes into the
 * fragment's arguments.
 */
package com.allelia.stpetersknanaya.fragment;

import android.database.Cursor;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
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

public class FragmentVicars extends Fragment {

    public static final String ARG_PAGE = "ARG_PAGE";
    @BindView(R.id.church_history_detail)
    RelativeLayout churchHistoryDetail;
    @BindView(R.id.history_content)
    WebView historyContent;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.church_history, container, false);
        // Fills historyContent and churchHistoryDetail before onViewCreated runs, and
        // onViewCreated reads historyContent at once.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        historyContent.setPadding(0, 0, 0, 0);
        historyContent.setInitialScale(getScale());
        String content = "";

        String mimeType = "text/html; charset=utf-8";
        String encoding = "UTF-8";

        Database db = new Database(getContext());
        db.openToRead();
        Cursor c = db.get_history();
        // Only the last row is used; with no rows the web view stays empty, and the cursor and
        // database are still closed.
        if (c.moveToLast()) {
            content = c.getString(c.getColumnIndex("church_hist_vicars"));

            historyContent.loadDataWithBaseURL(null, content, mimeType, encoding, null);
        }
        c.close();
        db.close();
    }

    /**
     * Gives the scale, as a percentage, that fits a 700-pixel-wide page to the screen width: a
     * 1080-pixel display gives 1080 / 700 × 100 ≈ 154.28, truncated to 154.
     */
    private int getScale() {
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        Double val = (metrics.widthPixels / Double.valueOf(700));
        val = val * 100d;
        return val.intValue();
    }


    public static FragmentVicars newInstance(int page) {
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, page);
        FragmentVicars fragment = new FragmentVicars();
        fragment.setArguments(args);
        return fragment;
    }


}
