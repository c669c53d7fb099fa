/*
 * Binds one row per prayer meeting: host name, group, date and photo. The row's call and map icons
 * share one click handler. That handler looks up the meeting at the row's current position and
 * either offers the host's numbers or hands the house's coordinates to a map app through a geo
 * intent.
 */
package com.allelia.stpetersknanaya.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.allelia.stpetersknanaya.R;
import com.allelia.stpetersknanaya.custom.DynamicProgressDialog;
import com.allelia.stpetersknanaya.model.MeetingAdapterData;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * The prayer meetings of one day: host, prayer group, date and photo; call the host or open the
 * house on a map.
 */
public class MeetingsAdapter extends RecyclerView.Adapter<MeetingsAdapter.ViewHolder> {
    private final ArrayList<MeetingAdapterData> mDataset;
    private final Context context;

    public MeetingsAdapter(Context c, ArrayList<MeetingAdapterData> mDataset) {
        this.context = c;
        this.mDataset = mDataset;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final AppCompatTextView name, group, date;
        private final ImageView photo;

        public ViewHolder(View v) {
            super(v);
            name = v.findViewById(R.id.meeting_name);
            group = v.findViewById(R.id.meeting_group);
            date = v.findViewById(R.id.meeting_date);
            photo = v.findViewById(R.id.meeting_photo);
            v.findViewById(R.id.meeting_call).setOnClickListener(this);
            v.findViewById(R.id.meeting_map).setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Read at click time, so a recycled holder acts on the meeting it now shows.
            MeetingAdapterData meeting = mDataset.get(getAdapterPosition());
            if (v.getId() == R.id.meeting_call) {
                ArrayList<String> phone = new ArrayList<>();
                // Empty numbers are left out; if both are empty, the dialog receives an empty
                // list.
                if (!meeting.getHof_phone1().equals("")) phone.add(meeting.getHof_phone1());
                if (!meeting.getHof_phone2().equals("")) phone.add(meeting.getHof_phone2());
                // The collected numbers are handed to DynamicProgressDialog.
                new DynamicProgressDialog(context, true, phone, null).show();
            } else if (meeting.getLat().equals("")) {
                Toast.makeText(context, "No location found", Toast.LENGTH_SHORT).show();
            } else {
                // The geo URI asks a map app to search for the point and labels it with the host
                // name in brackets. For example, lat "9.5", lon "76.3" and host "Host" give
                // "geo:0,0?q=9.5,76.3(Host)".
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q="
                        + meeting.getLat() + "," + meeting.getLon() + "(" + meeting.getHof_name() + ")")));
            }
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.meeting_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MeetingAdapterData meeting = mDataset.get(position);
        holder.name.setText(meeting.getHof_name());
        holder.group.setText(meeting.getPrayer_group());
        holder.date.setText(meeting.getPm_date());
        // With no image URL, the default person drawable is loaded directly; otherwise it is the
        // placeholder while the photo downloads. fit and centerCrop scale either image to the
        // view.
        if (meeting.getHof_image().equals("")) {
            Picasso.get().load(R.drawable.no_person).fit().centerCrop().into(holder.photo);
        } else {
            Picasso.get().load(meeting.getHof_image()).placeholder(R.drawable.no_person).fit().centerCrop().into(holder.photo);
        }
    }

    @Override
    public int getItemCount() {
        return mDataset.size();
    }
}
