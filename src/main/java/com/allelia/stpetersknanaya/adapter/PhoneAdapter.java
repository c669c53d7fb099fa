/*
 * Lists phone numbers as plain text rows and posts the tapped number as a String on EventBus.
 * EventBus routes posts by event type, so this post and FamilyMemberAdapter's ArrayList post reach
 * different subscriber methods.
 */
package com.allelia.stpetersknanaya.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

/**
 * The numbers of the family page's phone sheet. A tap posts the chosen number.
 */
public class PhoneAdapter extends RecyclerView.Adapter<PhoneAdapter.ViewHolder> {
    private final ArrayList<String> mDataset;
    private final Context context;

    public PhoneAdapter(Context c, ArrayList<String> mDataset) {
        this.context = c;
        this.mDataset = mDataset;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView phone;

        public ViewHolder(View v) {
            super(v);
            // text1 is the single TextView inside simple_list_item_1.
            phone = v.findViewById(android.R.id.text1);
            // The position is read at tap time, so the posted number matches the row shown.
            v.setOnClickListener(view -> EventBus.getDefault().post(mDataset.get(getAdapterPosition())));
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.phone.setText(mDataset.get(position));
    }

    @Override
    public int getItemCount() {
        return mDataset.size();
    }
}
