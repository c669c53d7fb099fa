/*
 * Feeds an expandable RecyclerView from a list of CommitteeCategory parents, each holding
 * CommitteeMemberData children. The base adapter flattens the list into rows and asks this class
 * for view types. Type 0 sends a row to onCreateParentViewHolder and type 1 to
 * onCreateChildViewHolder. The bind callbacks pass each row's model straight to the holder's bind
 * method; clicks and arrow animation live in the holders.
 */
package com.allelia.stpetersknanaya.directorylist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bignerdranch.expandablerecyclerview.ExpandableRecyclerAdapter;
import com.allelia.stpetersknanaya.R;
import com.allelia.stpetersknanaya.expandrecyclerview.CommitteeCategory;
import com.allelia.stpetersknanaya.expandrecyclerview.CommitteeMemberData;

import java.util.List;

public class DirectoryCategoryAdapter extends ExpandableRecyclerAdapter<CommitteeCategory, CommitteeMemberData, DirectoryCategoryViewHolder, DirectoryViewHolder> {
    /**
     * Built once from the constructor's context and reused for every inflate call.
     */
    private LayoutInflater mInflater;
    private List<CommitteeCategory> committeeCategories;
    private Context context;

    public DirectoryCategoryAdapter(Context context, List<CommitteeCategory> committeeCategories) {
        // The base class receives the same list reference that is also kept in
        // committeeCategories.
        super(committeeCategories);
        this.committeeCategories = committeeCategories;
        mInflater = LayoutInflater.from(context);
        this.context = context;
    }

    @Override
    public DirectoryCategoryViewHolder onCreateParentViewHolder(ViewGroup parentViewGroup, int viewType) {
        // Passing the parent with attachToRoot false gives the header its layout params from the
        // RecyclerView without adding it; the RecyclerView attaches the view itself.
        View categoryView = mInflater.inflate(R.layout.committee_viewholder2, parentViewGroup, false);
        return new DirectoryCategoryViewHolder(categoryView);
    }

    @Override
    public DirectoryViewHolder onCreateChildViewHolder(ViewGroup childViewGroup, int viewType) {
        // Member rows use a different layout from headers; DirectoryViewHolder looks up its views
        // by id inside this layout.
        View memberView = mInflater.inflate(R.layout.committee_viewholder1, childViewGroup, false);
        return new DirectoryViewHolder(memberView, context);
    }

    @Override
    public void onBindParentViewHolder(DirectoryCategoryViewHolder committeeCategoryViewHolder, int parentPosition, CommitteeCategory committee) {
        committeeCategoryViewHolder.bind(committee);
    }

    @Override
    public void onBindChildViewHolder(DirectoryViewHolder committeeViewHolder, int parentPosition, int childPosition, CommitteeMemberData committee) {
        committeeViewHolder.bind(committee);
    }

    /**
     * Every child row gets type 1 and every parent row type 0; isParentViewType below must keep
     * agreeing with these numbers, or rows would reach the wrong create method.
     */
    @Override
    public int getChildViewType(int parentPosition, int childPosition) {
        return 1;
    }

    @Override
    public int getParentViewType(int parentPosition) {
        return 0;
    }

    @Override
    public boolean isParentViewType(int viewType) {
        // Only 0 counts as a parent, so any other type is built as a member row.
        return viewType == 0;
    }
}
