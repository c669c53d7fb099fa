/*
 * Lists obituaries from the local database in a RecyclerView, or shows the no_obituary frame
 * instead when there are none. onViewCreated refills the shared mdataset list through
 * getObituaryList and then ini chooses between the two views, so the list has to be loaded before
 * ini runs.
 */
package com.allelia.stpetersknanaya.fragment;

import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allelia.stpetersknanaya.R;
import com.allelia.stpetersknanaya.adapter.ObituaryAdapter;
import com.allelia.stpetersknanaya.database.Database;
import com.allelia.stpetersknanaya.model.ObituaryDataAdapter;

import java.util.ArrayList;

public class FragmentObituary extends Fragment {

    @BindView(R.id.rview_obituary)
    RecyclerView rviewObituary;
    @BindView(R.id.no_obituary)
    FrameLayout noObituary;
    // newInstance constructor for creating fragment with arguments
    public static FragmentObituary newInstance(int page) {
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, page);
        FragmentObituary fragmentObituary = new FragmentObituary();
        fragmentObituary.setArguments(args);
        return fragmentObituary;
    }

    /**
     * Starts as an empty list so getObituaryList can clear and refill it on the first call; the
     * adapter is handed this same list object.
     */
    private ArrayList<ObituaryDataAdapter> mdataset = new ArrayList<>();
    private ObituaryAdapter mAdapter;
    /**
     * Its value differs from the ARG_PAGE keys of the other fragments here, so anything reading
     * this page number back has to use this constant.
     */
    public static final String ARG_PAGE = "ARG_PAGE1";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v= inflater.inflate(R.layout.obituary_fragment, container,false);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this.getActivity());
        mdataset = getObituaryList();
        ini();
    }

    private void ini() {
        // A fixed size tells the RecyclerView that its own dimensions do not depend on the
        // adapter's content, which spares it layout passes when items change.
        rviewObituary.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager;
        layoutManager = new LinearLayoutManager(getActivity());
        rviewObituary.setLayoutManager(layoutManager);
        // No adapter is set for an empty list; instead the RecyclerView is taken out of layout
        // with GONE and the placeholder frame is shown, so zero database rows display only
        // no_obituary.
        if (mdataset.size()>0){
            mAdapter = new ObituaryAdapter(getContext(),mdataset);
            rviewObituary.setAdapter(mAdapter);
        }else {
            rviewObituary.setVisibility(View.GONE);
            noObituary.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Refills the existing mdataset field and returns that same list, so a repeat call (a view
     * built again) shows each row once.
     */
    private ArrayList<ObituaryDataAdapter> getObituaryList() {
        mdataset.clear();
        Database dbHelper = new Database(getContext());
        dbHelper.openToRead();

        Cursor cursor = dbHelper.get_obituary();
        // moveToFirst is false for an empty cursor, which skips the loop and leaves the list
        // empty.
        if (cursor.moveToFirst()) {
            do {
                // Each row becomes one item built from five columns read as strings, in the order
                // id, name, description, date, url.
                mdataset.add(new ObituaryDataAdapter(
                    cursor.getString(cursor.getColumnIndex("obituary_id")),
                    cursor.getString(cursor.getColumnIndex("obituary_name")),
                    cursor.getString(cursor.getColumnIndex("obituary_description")),
                    cursor.getString(cursor.getColumnIndex("obituary_date")),
                    cursor.getString(cursor.getColumnIndex("obituary_url"))
                ));
            } while (cursor.moveToNext());
        }


        // The cursor and database are closed before returning, so the list holds copied strings
        // rather than a live cursor.
        cursor.close();
        dbHelper.close();
        return mdataset;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


}
