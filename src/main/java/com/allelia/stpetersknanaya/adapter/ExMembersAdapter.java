/*
 * Shows former members from a ParishMemberData list; each row has a name, church id, prayer group
 * and photo. Tapping a row's layout looks up the head member in Database by that entry's church
 * id, then opens FamilyDetails. setFilter swaps in a new list and redraws every row.
 */
package com.allelia.stpetersknanaya.adapter;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.allelia.stpetersknanaya.R;
import com.allelia.stpetersknanaya.activities.FamilyDetails;
import com.allelia.stpetersknanaya.database.Database;
import com.allelia.stpetersknanaya.model.ParishMemberData;
import com.allelia.stpetersknanaya.util.RoundedTransformation;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class ExMembersAdapter extends RecyclerView.Adapter<ExMembersAdapter.ViewHolder> {

    /**
     * Replaced as a whole by setFilter; binding and clicks read whichever list is current.
     */
    private ArrayList<ParishMemberData> mDataset;
    private Context context;

    public ExMembersAdapter(Context c,ArrayList<ParishMemberData> mDataset){
        this.mDataset=mDataset;
        this.context=c;
    }
    /**
     * Provide a reference to the type of views that you are using (custom ViewHolder)
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        private AppCompatTextView member_name;
        private AppCompatTextView prayer_group;
        private AppCompatTextView reg_id;
        private AppCompatImageView member_photo;
        private LinearLayout view_layout;

        public ViewHolder(View v) {
            super(v);
            member_name=v.findViewById(R.id.hof_name);
            member_photo=v.findViewById(R.id.hof_photo3);
            prayer_group=v.findViewById(R.id.prayer_group_name);
            reg_id=v.findViewById(R.id.member_reg_id);
            view_layout=v.findViewById(R.id.hof_view_layout);

            // Only this inner layout listens, not the whole item view, so the switch in onClick
            // has a single case.
            view_layout.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()){
                case R.id.hof_view_layout:
                    Intent intent=new Intent(context, FamilyDetails.class);
                    Database database=new Database(context);
                    database.openToRead();
                    // The head lookup is keyed by the entry's church id, the same value shown in
                    // reg_id.
                    Cursor cursor=database.getHeadMember(mDataset.get(getAdapterPosition()).getChurch_id());
                    // If no row comes back, the intent has no hof_id extra and FamilyDetails
                    // starts anyway.
                    if(cursor.moveToFirst()){
                        intent.putExtra("hof_id",cursor.getString(cursor.getColumnIndex("id")));
                    }
                    cursor.close();
                    // The cursor and then the database are closed before the activity is launched.
                    database.close();
                    context.startActivity(intent);
                    break;
            }

        }
    }

    // Create new views (invoked by the layout manager)
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Create a new view.
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.ex_member_adapter, viewGroup, false);

        return new ViewHolder(v);
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        // Get element from your dataset at this position and replace the contents of the view

        viewHolder.member_name.setText(mDataset.get(position).getName());
        viewHolder.reg_id.setText(mDataset.get(position).getChurch_id());
        viewHolder.prayer_group.setText(mDataset.get(position).getPrayer_group());
        // An empty photo URL loads the local person drawable, without the rounded transform used
        // for remote photos.
        if(!mDataset.get(position).getPhoto_url().equals("")) {
            // person is the placeholder shown until the remote photo has loaded.
            Picasso.get().load(mDataset.get(position).getPhoto_url()).placeholder(R.drawable.person).transform(new RoundedTransformation(10,4)).fit().centerCrop().into(viewHolder.member_photo);
        }else {
            Picasso.get().load(R.drawable.person).fit().centerCrop().into(viewHolder.member_photo);
        }

    }

    @Override
    public int getItemCount() {
        return mDataset.size();
    }
    /**
     * A null argument is ignored and the current list stays. Otherwise the reference is replaced,
     * not copied, and notifyDataSetChanged rebinds all rows.
     */
    public void setFilter(ArrayList<ParishMemberData> parishMemberData) {
        if (parishMemberData != null) {
            mDataset = parishMemberData;
            notifyDataSetChanged();
        }
    }
}
