/*
 * Builds the committee screen from local tables. Each committee row is joined by hand with its
 * member row to get a church id and an image. Rows are then grouped by category name, in
 * first-seen order, into CommitteeCategory items for the RecyclerView. Taps come back as
 * CommitteeClicked events on the default EventBus. The fragment registers when its view is made
 * and unregisters when the view is destroyed. The event's parent and child indexes point into
 * categories, and its flag chooses the family screen, the dialer, WhatsApp or e-mail.
 */
package com.allelia.stpetersknanaya.fragment;

import android.content.Intent;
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

import com.allelia.stpetersknanaya.R;
import com.allelia.stpetersknanaya.activities.FamilyDetails;
import com.allelia.stpetersknanaya.custom.DynamicProgressDialog;
import com.allelia.stpetersknanaya.custom.DynamicProgressDialog1;
import com.allelia.stpetersknanaya.custom.DynamicProgressDialog2;
import com.allelia.stpetersknanaya.database.Database;
import com.allelia.stpetersknanaya.expandrecyclerview.CommitteeCategory;
import com.allelia.stpetersknanaya.expandrecyclerview.CommitteeCategoryAdapter;
import com.allelia.stpetersknanaya.expandrecyclerview.CommitteeMemberData;
import com.allelia.stpetersknanaya.model.CommitteeClicked;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * The parish committee from the COMMITTEE table, grouped by category. A member's row opens the
 * family; the phone, message and e-mail buttons offer the member's numbers or addresses.
 */
public class FragmentCommittee extends Fragment {
    public static final String ARG_PAGE = "ARG_PAGE";
    /**
     * Shared by onCreateView and the event handler. Event indexes are only valid while this list
     * matches what the adapter shows.
     */
    private final ArrayList<CommitteeCategory> categories = new ArrayList<>();

    public static FragmentCommittee newInstance(int page) {
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, page);
        FragmentCommittee fragment = new FragmentCommittee();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.recycler_fragment, container, false);
        // LinkedHashMap keeps categories in the order the cursor first yields them, so the screen
        // order follows the query's row order.
        LinkedHashMap<String, ArrayList<CommitteeMemberData>> groups = new LinkedHashMap<>();
        Database db = new Database(getContext());
        db.openToRead();
        Cursor c = db.getCommitteeMembers();
        while (c.moveToNext()) {
            // These stay empty when no member row matches the committee member's id.
            String churchId = "", image = "";
            // This is one extra query per committee row; the inner cursor is closed on each pass
            // before moving on.
            Cursor member = db.getMember(c.getString(c.getColumnIndex("committee_mem_id")));
            if (member.moveToFirst()) {
                churchId = member.getString(member.getColumnIndex("church_id"));
                image = member.getString(member.getColumnIndex("image"));
            }
            member.close();
            String category = c.getString(c.getColumnIndex("committee_cat_name"));
            if (!groups.containsKey(category)) groups.put(category, new ArrayList<>());
            groups.get(category).add(new CommitteeMemberData(c.getString(c.getColumnIndex("committee_mem_name")),
                    c.getString(c.getColumnIndex("committee_mem_phone")), c.getString(c.getColumnIndex("committee_mem_phone1")),
                    c.getString(c.getColumnIndex("committee_mem_email1")), c.getString(c.getColumnIndex("committee_mem_email2")),
                    c.getString(c.getColumnIndex("committee_cat_pos_name")), c.getString(c.getColumnIndex("committee_mem_id")),
                    churchId, image));
        }
        c.close();
        db.close();
        // Cleared so that a recreated view does not append every category a second time.
        categories.clear();
        // Each category wraps its member list from groups. For example, rows in categories A, B, A
        // give two categories: A with two members and B with one.
        for (String category : groups.keySet()) categories.add(new CommitteeCategory(category, groups.get(category), true));
        RecyclerView list = v.findViewById(R.id.rview_list);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(new CommitteeCategoryAdapter(getContext(), categories));
        // EventBus throws when the same subscriber registers twice, so the check matters when the
        // view is recreated.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        return v;
    }

    @Subscribe
    public void clicked(CommitteeClicked data) {
        // Both indexes are taken from the event without range checks, so they must match the
        // current categories list.
        CommitteeMemberData member = categories.get(data.getParent()).getChildList().get(data.getChild());
        // Flag 0 opens the family screen, 1 the dialer, 2 WhatsApp, and any other value e-mail.
        if (data.getFlag() == 0) {
            // With an empty hof id, a toast is shown and no screen is opened.
            if (member.getHof_id().equals("")) {
                Toast.makeText(getContext(), "No data found in database", Toast.LENGTH_SHORT).show();
                return;
            }
            Intent intent = new Intent(getContext(), FamilyDetails.class);
            Database db = new Database(getContext());
            db.openToRead();
            // The head-of-family lookup supplies the id that the family screen reads as hof_id. If
            // no row is found, the activity still starts, but without that extra.
            Cursor head = db.getHeadMember(member.getHof_id());
            if (head.moveToFirst()) intent.putExtra("hof_id", head.getString(head.getColumnIndex("id")));
            head.close();
            db.close();
            startActivity(intent);
        } else if (data.getFlag() == 1) {
            new DynamicProgressDialog(getContext(), true, list(member.getCommittee_mem_phone1(), member.getCommittee_mem_phone2()), null).show();
        } else if (data.getFlag() == 2) {
            new DynamicProgressDialog1(getContext(), true, list(member.getCommittee_mem_phone1(), member.getCommittee_mem_phone2()), null).show();
        } else {
            new DynamicProgressDialog2(getContext(), true, list(member.getCommittee_mem_email1(), member.getCommittee_mem_email2()), null).show();
        }
    }

    /**
     * Keeps the non-empty values in order. Two empty values give an empty list, which the dialog
     * turns into a toast. Both arguments must be non-null.
     */
    private static ArrayList<String> list(String first, String second) {
        ArrayList<String> items = new ArrayList<>();
        if (!first.equals("")) items.add(first);
        if (!second.equals("")) items.add(second);
        return items;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onCreateView, so events stop arriving once the view is
        // gone.
        EventBus.getDefault().unregister(this);
    }
}
