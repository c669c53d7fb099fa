/*
 * Shows a searchable list of parish members, with a right-side drawer that lists prayer groups for
 * filtering. onCreate binds the views and inflates the filter panel into its frame. It then starts
 * a background task that reads prayer groups, each member with their family names, and an index
 * map from the local database. Only when that task ends are the member adapter and the filter
 * adapter created. Later, typing in the search box narrows the list in the mode picked by the
 * person, place or church button, and lists of prayer group ids posted on EventBus narrow it by
 * group. Each filter builds a new list from mParishMember and passes it to the adapter, so the
 * full list stays intact for restoring.
 */
package com.allelia.stpetersknanaya.activities;

import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allelia.stpetersknanaya.FastScrollRecycler.FastScrollRecyclerViewItemDecoration;
import com.allelia.stpetersknanaya.R;
import com.allelia.stpetersknanaya.adapter.FilterAdapter;
import com.allelia.stpetersknanaya.adapter.MyAdapter;
import com.allelia.stpetersknanaya.database.Database;
import com.allelia.stpetersknanaya.model.ParishMemberData;
import com.allelia.stpetersknanaya.model.PrayerGroupData;
import com.allelia.stpetersknanaya.util.BaseActivity;
import com.allelia.stpetersknanaya.util.Singleton;
import com.allelia.stpetersknanaya.util.Util;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Registers on EventBus in onResume and unregisters in onStop, so group filter events only arrive
 * while the screen is started.
 */
public class ParishDirectory extends BaseActivity implements View.OnClickListener {

    private TextView activity_name;
    private ImageView search,close;

    private RecyclerView mRecyclerView;
    private MyAdapter mAdapter;
    private FilterAdapter adapter;

    private FrameLayout layout;
    private DrawerLayout drawerLayout;
    private View menuLayout;
    private ImageView filter_back;
    private ImageView back_button;
    private ImageButton filter_bt, person_search, place_search;
    private RecyclerView rfilter_group;
    /**
     * Full member list filled by FetchData. The search helpers only read it, and it is the list
     * put back when the search box is cleared or the group selection is empty.
     */
    private ArrayList<ParishMemberData> mParishMember;
    /**
     * Maps the string in column 0 of the directory map index query to the int in column 1. It is
     * handed to MyAdapter as it stands.
     */
    HashMap<String, Integer> mapIndext = new HashMap<>();
    /**
     * Prayer groups from the database. The same list is passed to both MyAdapter and
     * FilterAdapter.
     */
    ArrayList<PrayerGroupData> prayer_group = new ArrayList<>();

    @BindView(R.id.search_name)
    EditText searchName;
    @BindView(R.id.church_search)
    ImageButton churchSearch;
    /**
     * Picks the search done on each text change: 0 searches names and church id, 3 home parish, 4
     * exact church id, and any other value address. The person, place and church buttons set 0, 2
     * and 3.
     */
    private int searchtype = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before init(), which calls setOnClickListener on the bound churchSearch field.
        ButterKnife.bind(this);
        init();
        // Resets the shared filterData list to empty each time this screen is created.
        Singleton.getInstance().filterData = new ArrayList<>();
        mParishMember = new ArrayList<>();
        LayoutInflater inflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With attachToRoot true, inflate returns the parent frame itself. The lookups below
        // therefore search the frame that now holds the filter panel, which needs init() to have
        // set layout first.
        menuLayout = inflater.inflate(R.layout.filter_layout, layout, true);
        rfilter_group = menuLayout.findViewById(R.id.rview_group);

        filter_back = menuLayout.findViewById(R.id.filter_back);
        filter_back.setOnClickListener(this);
        search = menuLayout.findViewById(R.id.search_group_bt);
        search.setOnClickListener(this);
        close=menuLayout.findViewById(R.id.close_search);
        close.setOnClickListener(this);
        mRecyclerView = findViewById(R.id.rview_members);
        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        Listners();
        // mAdapter is only created in this task's onPostExecute, and the text listener and the
        // EventBus handler both call it.
        new LongOperation().execute();

    }

    private void Listners() {
        searchName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A non-empty query is matched against the full list in the current mode, not
                // against the last filtered result, so each keystroke starts again from all
                // members.
                if (s.length() > 0) {
                    if (searchtype == 0) {
                        mAdapter.setFilter(Searchfilter(s.toString()));
                    } else if (searchtype == 3) {
                        mAdapter.setFilter(SearchHomeParish(s.toString()));
                    } else if (searchtype == 4) {
                        mAdapter.setFilter(SearchbyId(s.toString()));
                    } else {
                        mAdapter.setFilter(SearchPlace(s.toString()));
                    }
                } else {
                    // before > 0 means characters were just removed. Deleting the last letter
                    // (length 0, before 1) restores the full list, while a change that leaves the
                    // box empty without removing anything does nothing.
                    if (before > 0)
                        mAdapter.setFilter(mParishMember);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        searchName.setOnEditorActionListener((v, actionId, event) -> {
            // Hides the keyboard on hardware Enter or the IME Done action. Returning false leaves
            // the event unconsumed, so default handling still runs.
            if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER))
                    || (actionId == EditorInfo.IME_ACTION_DONE)) {
                // hide soft keyboard
                Util.hideSoftKeyboard(ParishDirectory.this);
            }
            return false;
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // onResume runs each time the screen comes back, and EventBus throws if the same
            // subscriber registers twice, hence the check.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Runs on the background thread. Both lists are cleared first, so a second run does not
     * duplicate entries.
     */
    private void FetchData() {
        mParishMember.clear();
        prayer_group.clear();
        Database db = new Database(this);
        db.openToRead();
        // Each row becomes a PrayerGroupData of the prayer_group_id and prayer_group columns.
        Cursor cursor1 = db.getDistinctPrayerGroup();
        if (cursor1.moveToFirst()) {
            do {
                prayer_group.add(new PrayerGroupData(cursor1.getString(cursor1.getColumnIndex(
                        "prayer_group_id")), cursor1.getString(cursor1.getColumnIndex("prayer_group"))));
            }
            while (cursor1.moveToNext());
        }
        cursor1.close();
        Database base = new Database(this);
        base.openToRead();
        Cursor cursor = base.getallMembers();
        if (cursor.moveToFirst()) {
            do {
                // The member's own name goes first, then every family name for the same church_id.
                // Searchfilter matches against this whole list.
                ArrayList<String> names = new ArrayList<>();
                names.add(cursor.getString(cursor.getColumnIndex("name")));
                // Family rows are read through db, not base, so db must stay open until the member
                // loop ends. That is why db is closed only after it.
                Cursor cursor2 = db.get_allFamily(cursor.getString(cursor.getColumnIndex("church_id")));
                if (cursor2.moveToFirst()) {
                    do {
                        names.add(cursor2.getString(cursor2.getColumnIndex("name")));
                    }
                    while (cursor2.moveToNext());
                }
                cursor2.close();

                // The address is built as address1,address2,area joined by commas, e.g. "12 Main
                // St", "Apt 4", "Northside" give "12 Main St,Apt 4,Northside". String
                // concatenation turns a null column into the text "null".
                mParishMember.add(new ParishMemberData(cursor.getString(cursor.getColumnIndex("church_id")), cursor.getString(cursor.getColumnIndex("name")), cursor.getString(cursor.getColumnIndex("image")), cursor.getString(cursor.getColumnIndex("prayer_group")), cursor.getString(cursor.getColumnIndex("prayer_group_id")), cursor.getString(cursor.getColumnIndex("address1")) + "," + cursor.getString(cursor.getColumnIndex("address2")) + "," + cursor.getString(cursor.getColumnIndex("area")), cursor.getString(cursor.getColumnIndex("home_parish")), cursor.getString(cursor.getColumnIndex("home_address")), names));
            }
            while (cursor.moveToNext());
        }
        db.close();
        cursor.close();
        Cursor cursor5 = base.get_DirectoryMapIndex();
        if (cursor5.moveToFirst()) {
            // Cleared only when the index query returns rows. An empty result keeps whatever
            // entries the map already had.
            mapIndext.clear();
            do {

                mapIndext.put(cursor5.getString(0), cursor5.getInt(1));
            }
            while (cursor5.moveToNext());
        }
        cursor5.close();
        base.close();
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onSmsReceived(ArrayList<String> list) {

        if (list.size() == 0) {
            mAdapter.refresh(mParishMember);
        }
        else {
            mAdapter.setFilter(filter(list));
         }

    }

    private void init() {
        activity_name=findViewById(R.id.activity_name);
        // Overrides the title in the shared header layout.
        activity_name.setText("Members List");

        back_button = findViewById(R.id.search_back);
        back_button.setOnClickListener(this);
        filter_bt = findViewById(R.id.filter_button);
        filter_bt.setOnClickListener(this);
        layout = findViewById(R.id.filter_layout);
        drawerLayout = findViewById(R.id.drawer_layout1);
        place_search = findViewById(R.id.place_search);
        place_search.setOnClickListener(this);
        person_search = findViewById(R.id.person_search);
        person_search.setOnClickListener(this);
        churchSearch.setOnClickListener(this);
    }

    /**
     * A member matches if any of its names contains the query, ignoring case, or its church id
     * equals the query, ignoring case. For example, "jo" matches a member whose family includes
     * "John". If an exception is thrown partway, the matches gathered so far are returned.
     */
    private ArrayList<ParishMemberData> Searchfilter(String text) {
        ArrayList<ParishMemberData> newlist = new ArrayList<>();
        try {
            for (int i = 0; i < mParishMember.size(); i++) {
                boolean check = false;
                for (int j=0;j<mParishMember.get(i).getNames().size();j++) {
                    if (mParishMember.get(i).getNames().get(j).toLowerCase().contains(text.toLowerCase()) || mParishMember.get(i).getChurch_id().toLowerCase().equals(text.toLowerCase())) {
                        check =true;
                        break;
                    }
                }
                if (check) {
                    newlist.add(mParishMember.get(i));
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return newlist;
    }

    /**
     * Substring match, ignoring case, on either the combined address built in FetchData or the
     * home address.
     */
    private ArrayList<ParishMemberData> SearchPlace(String text) {
        ArrayList<ParishMemberData> newlist = new ArrayList<>();
        try {
            for (int i = 0; i < mParishMember.size(); i++) {
                if (mParishMember.get(i).getAddress().toLowerCase().contains(text.toLowerCase()) || mParishMember.get(i).getHome_address().toLowerCase().contains(text.toLowerCase())) {
                    newlist.add(mParishMember.get(i));
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return newlist;
    }

    /**
     * Substring match on home parish, ignoring case.
     */
    private ArrayList<ParishMemberData> SearchHomeParish(String text) {
        ArrayList<ParishMemberData> newlist = new ArrayList<>();
        try {
            for (int i = 0; i < mParishMember.size(); i++) {
                if (mParishMember.get(i).getHome_parish().toLowerCase().contains(text.toLowerCase()) ) {
                    newlist.add(mParishMember.get(i));
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return newlist;
    }

    /**
     * Whole-value match only: "ab12" finds church id "AB12", but "ab1" finds nothing.
     */
    private ArrayList<ParishMemberData> SearchbyId(String text) {
        ArrayList<ParishMemberData> newlist = new ArrayList<>();
        try {
            for (int i = 0; i < mParishMember.size(); i++) {
                if (mParishMember.get(i).getChurch_id().toLowerCase().equals(text.toLowerCase())) {
                    newlist.add(mParishMember.get(i));
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return newlist;
    }

    /**
     * Walks the ids in the order given and, for each id, walks all members. Results are grouped by
     * id order, and a member is added once per matching id, so repeated ids repeat members. There
     * is no try/catch here: a member with a null prayer group id throws.
     */
    private ArrayList<ParishMemberData> filter(ArrayList<String> text) {

        ArrayList<ParishMemberData> newlist = new ArrayList<>();
        for (int i = 0; i < text.size(); i++) {
            for (ParishMemberData name : mParishMember) {
                if (name.getPrayer_group_id().equals(text.get(i))) {
                    newlist.add(name);
                }
            }
        }
        return newlist;
    }

    @Override
    public void onClick(View v) {
        // The two filter buttons both toggle the right drawer. The mode buttons only change the
        // hint and searchtype: the current text is not searched again until it is next edited.
        switch (v.getId()) {
            case R.id.filter_back:
            case R.id.filter_button: {
                if (drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
                    drawerLayout.closeDrawer(Gravity.RIGHT);
                }
                else
                    drawerLayout.openDrawer(Gravity.RIGHT);
                break;
            }
            case R.id.person_search:
                searchName.setHint("Search by Name/Church ID");
                searchtype = 0;
                break;
            case R.id.place_search:
                searchName.setHint("Search by Address");
                searchtype = 2;
                break;
            case R.id.church_search:
                searchName.setHint("Search by home parish");
                searchtype = 3;
                break;
            case R.id.search_back:
                onBackPressed();
                break;
        }
    }

    /**
     * onPreExecute shows the progress dialog on the UI thread, doInBackground runs FetchData off
     * it, and onPostExecute, back on the UI thread, hides the dialog and builds the views that
     * need the loaded data.
     */
    private class LongOperation extends AsyncTask<Void, String, String> {
        @Override
        protected String doInBackground(final Void... params) {
            FetchData();
            return "executed";
        }

        @Override
        protected void onPostExecute(String result) {
            ShowDialog(false);
            {
                mRecyclerView.setVisibility(View.VISIBLE);
                FastScrollRecyclerViewItemDecoration decoration = new FastScrollRecyclerViewItemDecoration(context);
                mRecyclerView.addItemDecoration(decoration);
                mRecyclerView.setItemAnimator(new DefaultItemAnimator());
                // The adapter gets the full member list, the index map and the prayer groups
                // loaded by FetchData.
                mAdapter = new MyAdapter(context, mParishMember, mapIndext, prayer_group);
                mRecyclerView.setAdapter(mAdapter);

                rfilter_group.setHasFixedSize(true);
                LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
                rfilter_group.setLayoutManager(mLayoutManager);
                // The drawer list shows the same prayer_group list that the member adapter
                // received.
                adapter = new FilterAdapter(context, prayer_group);
                rfilter_group.setAdapter(adapter);
            }

        }

        @Override
        protected void onPreExecute() {
            ShowDialog(true);
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.parish_directory;
    }
}
