/*
 * Shows former parish members in a list that can be searched. onCreate binds the views, sets up a
 * vertical RecyclerView and the search listeners, then starts LongOperation. LongOperation shows a
 * progress dialog, reads every ex-member row from the local database into mParishMember in the
 * background, then attaches an ExMembersAdapter over that list. Text typed in the search box
 * replaces the adapter's contents with the result of Searchfilter, and clearing the box gives the
 * adapter the full list again.
 */
package com.allelia.stpetersknanaya.activities;

import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allelia.stpetersknanaya.R;
import com.allelia.stpetersknanaya.adapter.ExMembersAdapter;
import com.allelia.stpetersknanaya.database.Database;
import com.allelia.stpetersknanaya.model.ParishMemberData;
import com.allelia.stpetersknanaya.util.BaseActivity;
import com.allelia.stpetersknanaya.util.Util;

import java.util.ArrayList;

public class ExMembers extends BaseActivity {
    private ExMembersAdapter mAdapter;
    private RecyclerView mRecyclerView;
    /**
     * Holds every row loaded by FetchData. It is the source for the adapter and for each search.
     */
    private ArrayList<ParishMemberData> mParishMember;
    @BindView(R.id.search_name)
    AppCompatEditText searchName;

    @Override
    protected int getLayoutResource() {
        return R.layout.ex_members;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setToolBar("Ex-Members List");
        // The list must exist before LongOperation starts, because FetchData clears it and then
        // fills it.
        mParishMember = new ArrayList<>();
        mRecyclerView = findViewById(R.id.rview_members);
        mRecyclerView.setHasFixedSize(true);

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        Listners();
        // Loading runs after the listeners are attached. The list becomes visible only in
        // onPostExecute.
        new LongOperation().execute();
    }

    private void Listners() {
        searchName.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Non-empty text is filtered. An empty box restores the full list only when
                // characters were removed, so "a" deleted to "" has before=1 and restores
                // everything.
                if (s.length() > 0) {
                    mAdapter.setFilter(Searchfilter(s.toString()));
                } else if (before > 0) {
                    mAdapter.setFilter(mParishMember);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        searchName.setOnEditorActionListener((v, actionId, event) -> {
            // && binds tighter than ||, so this is true for an Enter key event or for the Done
            // action even when event is null. Returning false leaves the editor's default handling
            // in place.
            if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER || actionId == EditorInfo.IME_ACTION_DONE) {
                Util.hideSoftKeyboard(ExMembers.this);
            }
            return false;
        });
    }

    /**
     * Rebuilds mParishMember from the ex-members cursor, one ParishMemberData per row. The address
     * is built as address1, address2 and area joined with commas. A cursor with no rows leaves the
     * list empty.
     */
    private void FetchData() {
        mParishMember.clear();
        Database mDatabase = new Database(this);
        mDatabase.openToRead();
        Cursor mCursor = mDatabase.getallExMembers();
        if (mCursor.moveToFirst()) {
            do {
                mParishMember.add(new ParishMemberData(mCursor.getString(mCursor.getColumnIndex("church_id")),
                        mCursor.getString(mCursor.getColumnIndex("name")),
                        mCursor.getString(mCursor.getColumnIndex("image")),
                        mCursor.getString(mCursor.getColumnIndex("prayer_group")),
                        mCursor.getString(mCursor.getColumnIndex("prayer_group_id")),
                        mCursor.getString(mCursor.getColumnIndex("address1")) + "," + mCursor.getString(mCursor.getColumnIndex("address2")) + "," + mCursor.getString(mCursor.getColumnIndex("area")),
                        mCursor.getString(mCursor.getColumnIndex("home_parish")),
                        mCursor.getString(mCursor.getColumnIndex("home_address"))
                        ));
            } while (mCursor.moveToNext());
        }
        // The database is closed first and the cursor after it, once every row has been copied
        // into the list.
        mDatabase.close();
        mCursor.close();
    }

    /**
     * Shows the dialog on the UI thread, loads the data off it, then hides the dialog and attaches
     * the adapter back on the UI thread.
     */
    private class LongOperation extends AsyncTask<Void, String, String> {
        @Override
        protected String doInBackground(Void... params) {
            FetchData();
            return "executed";
        }

        @Override
        protected void onPostExecute(String result) {
            // execution of result of Long time consuming operation
            ShowDialog(false);
            mRecyclerView.setVisibility(View.VISIBLE);
            // The adapter is created only here, after loading has finished.
            mAdapter = new ExMembersAdapter(context, mParishMember);
            mRecyclerView.setAdapter(mAdapter);
        }

        @Override
        protected void onPreExecute() {
            ShowDialog(true);
        }

    }

    /**
     * Builds a new list of members whose name contains the text, ignoring case, or whose church id
     * equals it, ignoring case. For example "jo" matches the name "John", and "a12" matches the id
     * "A12" but not "A123". If an exception is thrown, the matches found so far are returned.
     */
    private ArrayList<ParishMemberData> Searchfilter(String text) {
        ArrayList<ParishMemberData> filteredList = new ArrayList<>();
        try {
            for (int i = 0; i < mParishMember.size(); i++) {

                // Match by partial name or exact church id
                if (mParishMember.get(i).getName().toLowerCase().contains(text.toLowerCase()) || mParishMember.get(i).getChurch_id().toLowerCase().equals(text.toLowerCase())) {
                    filteredList.add(mParishMember.get(i));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return filteredList;
    }
}
