/*
 * Shows a church committee as an expandable list and reacts to taps on its members. On view
 * creation it reads a JSON resource with Gson, flattens every position's members into one
 * category, fills in each member's church id and image from the local database by member id, and
 * hands the result to a DirectoryCategoryAdapter. Taps arrive as DirectoryCommitteeClicked events
 * on the default EventBus; each carries a parent and child index into the same categories list
 * plus a flag that chooses between opening a family page, two kinds of phone dialog and an email
 * dialog. The fragment is registered with the bus from onViewCreated until onDetach.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bignerdranch.expandablerecyclerview.ExpandableRecyclerAdapter;
import com.google.gson.Gson;
import com.allelia.stpetersknanaya.R;
import com.allelia.stpetersknanaya.activities.FamilyDetails;
import com.allelia.stpetersknanaya.custom.DynamicProgressDialog;
import com.allelia.stpetersknanaya.custom.DynamicProgressDialog1;
import com.allelia.stpetersknanaya.custom.DynamicProgressDialog2;
import com.allelia.stpetersknanaya.database.Database;
import com.allelia.stpetersknanaya.directorylist.DirectoryCategoryAdapter;
import com.allelia.stpetersknanaya.expandrecyclerview.CommitteeCategory;
import com.allelia.stpetersknanaya.expandrecyclerview.CommitteeMemberData;
import com.allelia.stpetersknanaya.model.DirectoryCommittee;
import com.allelia.stpetersknanaya.model.DirectoryCommitteeClicked;
import com.allelia.stpetersknanaya.model.MemberItem;
import com.allelia.stpetersknanaya.model.PositionsItem;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FragmentDirCommittee extends Fragment  {


    // newInstance constructor for creating fragment with arguments
    public static FragmentDirCommittee newInstance(int page) {
        // Keeping the page number in the arguments Bundle rather than in a field lets it survive
        // when the system recreates the fragment through its no-argument constructor.
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, page);
        FragmentDirCommittee fragmentDirCommittee = new FragmentDirCommittee();
        fragmentDirCommittee.setArguments(args);
        return fragmentDirCommittee;
    }

    /**
     * Built once in onViewCreated; the parent and child indexes in each click event are positions
     * in this list, so it has to match what the adapter shows.
     */
    private ArrayList<CommitteeCategory> categories;
    private DirectoryCategoryAdapter mAdapter;
    private Intent intent;
    public static final String ARG_PAGE = "ARG_PAGE";
    @BindView(R.id.rview_committee)
    RecyclerView rviewCommittee;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v= inflater.inflate(R.layout.committee_members, container,false);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ButterKnife.bind(getActivity());
        // EventBus rejects registering the same subscriber twice, and onViewCreated can run again
        // for one attachment when the view is rebuilt, so the check keeps that second pass from
        // throwing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        rviewCommittee=view.findViewById(R.id.rview_committee);
        categories = getArrayList();
        mAdapter = new DirectoryCategoryAdapter(getContext(), categories);
        mAdapter.setExpandCollapseListener(new ExpandableRecyclerAdapter.ExpandCollapseListener() {
            @Override
            public void onParentExpanded(int position) {
            }

            @Override
            public void onParentCollapsed(int position) {
            }
        });
        rviewCommittee.setAdapter(mAdapter);
        rviewCommittee.setLayoutManager(new LinearLayoutManager(getContext()));
    }


    /**
     * Runs for each posted DirectoryCommitteeClicked. Flag 0 opens family details, flags 1 and 2
     * open two different dialogs fed with the same phone list, and every other value opens the
     * email dialog.
     */
    @Subscribe
    public void clicked(DirectoryCommitteeClicked data) {
        if (data.getFlag() == 0) {
            // A member whose id is "0" and whose head-of-family id is empty has no record to open;
            // for example id "0" with hof_id "12" still goes on to the lookup below.
            if (categories.get(data.getParent()).getChildList().get(data.getChild()).getMem_id().equals("0") &&
                    categories.get(data.getParent()).getChildList().get(data.getChild()).getHof_id().equals("")) {
                Toast.makeText(getContext(), "No data found in database", Toast.LENGTH_SHORT).show();
            } else {
                intent = new Intent(getContext(), FamilyDetails.class);
                Database dbHelper = new Database(getContext());
                dbHelper.openToRead();

                // When no head row matches the hof_id, moveToFirst is false and the activity still
                // starts, only without the hof_id extra.
                Cursor cursor1 = dbHelper.getHeadMember(categories.get(data.getParent()).getChildList().get(data.getChild()).getHof_id());

                if (cursor1.moveToFirst()) {
                    intent.putExtra("hof_id", cursor1.getString(cursor1.getColumnIndex("id")));
                }

                cursor1.close();
                dbHelper.close();
                getContext().startActivity(intent);
            }

        } else if(data.getFlag()==1){
            DynamicProgressDialog dialog = new DynamicProgressDialog(this.getContext(),
                    true,getPhoneList(data.getParent(),data.getChild()),null);
            dialog.show();
        } else if(data.getFlag()==2){
            DynamicProgressDialog1 dialog = new DynamicProgressDialog1(this.getContext(),
                    true,getPhoneList(data.getParent(),data.getChild()),null);
            dialog.show();
        } else {
            DynamicProgressDialog2 dialog = new DynamicProgressDialog2(this.getContext(),
                    true,getEmailList(data.getParent(),data.getChild()),null);
            dialog.show();
        }
    }

    /**
     * Copies the stream in 1024-byte chunks until read returns -1, then decodes the bytes with the
     * platform default charset. An IOException is swallowed, so the result is whatever was read
     * before the failure, possibly an empty string.
     */
    public String readTextFile(InputStream inputStream) {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        byte buf[] = new byte[1024];
        int len;
        try {
            while ((len = inputStream.read(buf)) != -1) {
                outputStream.write(buf, 0, len);
            }
            outputStream.close();
            inputStream.close();
        } catch (IOException e) {
        }
        return outputStream.toString();
    }

    /**
     * Every member of every position lands in one shared list, so the result always holds exactly
     * one category named after the committee, however many positions the JSON lists.
     */
    private ArrayList<CommitteeCategory> getArrayList() {

        InputStream is = getResources().openRawResource(R.raw.directory);
        String text = readTextFile(is);

        Gson gson = new Gson();
        DirectoryCommittee directoryCommittee = gson.fromJson(text, DirectoryCommittee.class);

        ArrayList<CommitteeCategory> categories = new ArrayList<>();
        ArrayList<CommitteeMemberData> members = new ArrayList<>();
        String church_id="", user_image="";

        Database dbHelper = new Database(getContext());
        dbHelper.openToRead();

        for (PositionsItem position : directoryCommittee.getCommitee().getPositions()) {
            for (MemberItem member : position.getMember()) {
                // church_id and user_image are declared outside the loop, so the else branch
                // resets them; without it a member missing from the database would inherit the
                // previous member's values.
                Cursor cursor1 = dbHelper.getMember(member.getId());
                if (cursor1.moveToFirst()) {
                    church_id = cursor1.getString(cursor1.getColumnIndex("church_id"));
                    user_image = cursor1.getString(cursor1.getColumnIndex("image"));

                } else {
                    church_id = "";
                    user_image = "";
                }
                cursor1.close();
                // The position name is copied into each member because the flat list keeps no
                // per-position grouping.
                members.add(new CommitteeMemberData(
                        member.getName(),
                        member.getPhone1(),
                        member.getPhone2(),
                        member.getEmail1(),
                        member.getEmail2(),
                        position.getName(),
                        member.getId(),
                        church_id,
                        user_image
                ));
            }
        }
        categories.add(new CommitteeCategory(directoryCommittee.getCommitee().getName(), members, true));
        dbHelper.close();
        return categories;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Pairs with the registration in onViewCreated so the bus stops delivering clicks to a
        // fragment that has left its activity.
        EventBus.getDefault().unregister(this);
    }


    /**
     * Keeps only non-empty numbers, phone1 before phone2; for example phone1 "" and phone2 "555"
     * give ["555"], and two empty numbers give the dialog an empty list.
     */
    private ArrayList<String> getPhoneList(int parent,int child){

        ArrayList<String> phoneList=new ArrayList<>();

        if(!categories.get(parent).getChildList().get(child).getCommittee_mem_phone1().equals("")){
            phoneList.add(categories.get(parent).getChildList().get(child).getCommittee_mem_phone1());
        }
        if(!categories.get(parent).getChildList().get(child).getCommittee_mem_phone2().equals("")){
            phoneList.add(categories.get(parent).getChildList().get(child).getCommittee_mem_phone2());
        }
        return phoneList;
    }
    /**
     * Applies the same rule as getPhoneList to the two email fields, so the dialog may receive
     * zero, one or two addresses.
     */
    private ArrayList<String> getEmailList(int parent,int child){

        ArrayList<String> emailList=new ArrayList<>();

        if(!categories.get(parent).getChildList().get(child).getCommittee_mem_email1().equals("")){
            emailList.add(categories.get(parent).getChildList().get(child).getCommittee_mem_email1());
        }
        if(!categories.get(parent).getChildList().get(child).getCommittee_mem_email2().equals("")){
            emailList.add(categories.get(parent).getChildList().get(child).getCommittee_mem_email2());
        }
        return emailList;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

}
