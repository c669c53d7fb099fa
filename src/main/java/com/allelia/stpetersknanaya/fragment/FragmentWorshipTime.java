/*
 * Lists the church's worship timings from the local database and keeps that database in step with
 * the server. onViewCreated first starts fetchData, which calls the server only when the saved
 * server date differs from the saved local worship date. It then fills the list from the database
 * right away, so the list shows what is stored at that moment, and rows written by the
 * asynchronous reply appear the next time the view is created. The reply deletes, updates or
 * inserts rows by id and then records the server's modified date locally.
 */
package com.allelia.stpetersknanaya.fragment;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allelia.stpetersknanaya.R;
import com.allelia.stpetersknanaya.adapter.WorshipAdapter;
import com.allelia.stpetersknanaya.database.Database;
import com.allelia.stpetersknanaya.model.RequestData;
import com.allelia.stpetersknanaya.model.WorshipDataAdapter;
import com.allelia.stpetersknanaya.model.worshiptime.WorshipTimeResponse;
import com.allelia.stpetersknanaya.util.CommonUtil;
import com.allelia.stpetersknanaya.util.RestManager;
import com.allelia.stpetersknanaya.util.SharedPrefsUtils;

import java.util.ArrayList;

import retrofit2.Callback;
import retrofit2.Response;

public class FragmentWorshipTime extends Fragment {
    public static final String ARG_PAGE = "ARG_PAGE";

    @BindView(R.id.rview_worship)
    RecyclerView rviewWorship;

    private RecyclerView.LayoutManager mLayoutManager;
    private WorshipAdapter mAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_worship, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(getActivity());
        rviewWorship.setHasFixedSize(true);

        fetchData();

        // Linear Layout Manager
        mLayoutManager = new LinearLayoutManager(getActivity());
        rviewWorship.setLayoutManager(mLayoutManager);

        // Create an adapter
        mAdapter = new WorshipAdapter(getContext(), getArrayList());
        rviewWorship.setAdapter(mAdapter);

    }


    /**
     * The page number is stored in the arguments bundle under ARG_PAGE, which the framework keeps
     * when it recreates the fragment.
     */
    public static FragmentWorshipTime newInstance(int page) {
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, page);
        FragmentWorshipTime fragment = new FragmentWorshipTime();
        fragment.setArguments(args);
        return fragment;
    }


    private void fetchData() {
        // Matching dates mean the local table is already current, so no request is sent; after a
        // reply with status 1 saves the server's modified date, later views skip the call until
        // the stored server date differs again.
        if (!SharedPrefsUtils.get_worship_server(getContext())
                .equals(SharedPrefsUtils.get_worship_date(getContext()))) {
            String android_id = android.provider.Settings.Secure.getString(getContext().getContentResolver(),
                    android.provider.Settings.Secure.ANDROID_ID);

            String key = CommonUtil.generateKey(getContext());

            // The request carries the platform name, the device's ANDROID_ID, a generated key and
            // the last local worship date.
            RequestData requestData = new RequestData("android", android_id, key, SharedPrefsUtils.get_worship_date(getContext()));

            retrofit2.Call<WorshipTimeResponse> call = RestManager.WorshipTime(getContext(), requestData);
            // The reply may come after the user has left this screen, so it is stored through the
            // application's context.
            Context context = getContext().getApplicationContext();

            call.enqueue(new Callback<WorshipTimeResponse>() {

                @Override
                public void onResponse(retrofit2.Call<WorshipTimeResponse> call, Response<WorshipTimeResponse> response) {
                    Database db = new Database(context);
                    db.openToWrite();

                    // A null body or a status other than 1 writes nothing and leaves the local
                    // date unchanged, so the next view creation sends the request again.
                    if ((response.body() != null) && (response.body().getStatus() == 1)) {
                        for (int i = 0; i < response.body().getWorkshiptime().size(); i++) {
                            // A del_status of "1" removes the row with that id; any other value
                            // updates or inserts it.
                            if (response.body().getWorkshiptime().get(i).getDel_status().equals("1")) {
                                db.delete_worship(response.body().getWorkshiptime().get(i).getId());
                            } else {
                                // A result of 0 from update_worship is taken to mean no row has
                                // that id, so the item is inserted instead; for example, a new id
                                // from the server matches nothing and becomes a fresh row.
                                if (db.update_worship(response.body().getWorkshiptime().get(i).getId(),
                                        response.body().getWorkshiptime().get(i).getTitle(),
                                        response.body().getWorkshiptime().get(i).getDay(),
                                        response.body().getWorkshiptime().get(i).getTime(),
                                        response.body().getWorkshiptime().get(i).getLast_modified()) == 0) {
                                    db.insert_worship(response.body().getWorkshiptime().get(i).getId(),
                                            response.body().getWorkshiptime().get(i).getTitle(),
                                            response.body().getWorkshiptime().get(i).getDay(),
                                            response.body().getWorkshiptime().get(i).getTime(),
                                            response.body().getWorkshiptime().get(i).getLast_modified());
                                }
                            }
                        }
                        SharedPrefsUtils.set_worship_date(context, response.body().getModified_date());
                    }
                    db.close();


                }

                @Override
                public void onFailure(retrofit2.Call<WorshipTimeResponse> call, Throwable t) {

                    // Uses the application context captured above, so the toast can still show
                    // after the fragment has been detached.
                    Toast.makeText(context, "No Response,Check internet connection", Toast.LENGTH_SHORT).show();

                }
            });

        }
    }

    private ArrayList<WorshipDataAdapter> getArrayList()
    {
        // Reads every worship row, in cursor order, into a list of id, title, day and time; an
        // empty table gives an empty list.
        Database db = new Database(getContext());
        db.openToRead();
        ArrayList<WorshipDataAdapter> arrayList = new ArrayList<WorshipDataAdapter>();
        Cursor c = db.get_worship();
        if (c.moveToFirst()) {

            do {
                arrayList.add(new WorshipDataAdapter(c.getString(c.getColumnIndex("worship_id")),
                        c.getString(c.getColumnIndex("worship_title")),
                        c.getString(c.getColumnIndex("worship_day")),
                        c.getString(c.getColumnIndex("worship_time"))));
            } while (c.moveToNext());
        }
        c.close();
        db.close();

        return arrayList;
    }

    public void onDestroyView() {
        super.onDestroyView();
    }

}
