/*
 * Adapts a list of CommitteeCategory groups to an expandable RecyclerView. The base adapter
 * flattens groups and members into rows and asks for each row's view type. Type 0 creates a
 * CommitteeCategoryViewHolder and type 1 a CommitteeViewHolder. The bind callbacks pass each model
 * on to the holder, which fills its views and handles taps.
 */
package com.allelia.stpetersknanaya.expandrecyclerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bignerdranch.expandablerecyclerview.ExpandableRecyclerAdapter;
import com.allelia.stpetersknanaya.R;

import java.util.List;

public class CommitteeCategoryAdapter extends ExpandableRecyclerAdapter<CommitteeCategory, CommitteeMemberData, CommitteeCategoryViewHolder, CommitteeViewHolder> {
    /**
     * Created once from the constructor's context and shared by both create methods.
     */
    private LayoutInflater mInflater;
    private List<CommitteeCategory> committeeCategories;
    private Context context;

    public CommitteeCategoryAdapter(Context context, List<CommitteeCategory> committeeCategories) {
        super(committeeCategories);
        this.committeeCategories = committeeCategories;
        mInflater = LayoutInflater.from(context);
        this.context = context;
    }

    @Override
    public CommitteeCategoryViewHolder onCreateParentViewHolder(ViewGroup parentViewGroup, int viewType) {
        // attachToRoot is false so the RecyclerView, not the inflater, adds the header view; the
        // parent still supplies its layout params.
        View categoryView = mInflater.inflate(R.layout.committee_viewholder2, parentViewGroup, false);
        return new CommitteeCategoryViewHolder(categoryView);
    }

    @Override
    public CommitteeViewHolder onCreateChildViewHolder(ViewGroup childViewGroup, int viewType) {
        View memberView = mInflater.inflate(R.layout.committee_viewholder1, childViewGroup, false);
        // The member layout has a different id from the header, and CommitteeViewHolder expects
        // its views inside it.
        return new CommitteeViewHolder(memberView, context);
    }

    @Override
    public void onBindParentViewHolder(CommitteeCategoryViewHolder committeeCategoryViewHolder, int parentPosition, CommitteeCategory committee) {
        committeeCategoryViewHolder.bind(committee);
    }

    @Override
    public void onBindChildViewHolder(CommitteeViewHolder committeeViewHolder, int parentPosition, int childPosition, CommitteeMemberData committee) {
        committeeViewHolder.bind(committee);
    }

    @Override
    public int getChildViewType(int parentPosition, int childPosition) {
        // Parents are always type 0 and children always type 1. isParentViewType must change along
        // with these numbers, or headers and members would get the wrong holder.
        return 1;
    }

    @Override
    public int getParentViewType(int parentPosition) {
        return 0;
    }

    @Override
    public boolean isParentViewType(int viewType) {
        // Any type other than 0 is treated as a member row.
        return viewType == 0;
    }
}
