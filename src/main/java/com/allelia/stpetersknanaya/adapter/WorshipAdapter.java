/*
 * Shows worship entries as RecyclerView rows, copying each record's day, time and title into three
 * text views. The list, context and last holder are static. Constructing any new adapter therefore
 * changes the data that every existing instance binds and counts. Rows have no click handling.
 */
package com.allelia.stpetersknanaya.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.allelia.stpetersknanaya.R;
import com.allelia.stpetersknanaya.custom.CustomTextView;
import com.allelia.stpetersknanaya.model.WorshipDataAdapter;

import java.util.ArrayList;

public class WorshipAdapter extends RecyclerView.Adapter<WorshipAdapter.ViewHolder> {
    /**
     * Static, so every instance shares one list reference.
     */
    private static ArrayList<WorshipDataAdapter> mDataset;
    static Context context;
    static WorshipAdapter.ViewHolder vh;

    public WorshipAdapter(Context c, ArrayList<WorshipDataAdapter> mDataset) {
        context = c;
        // Although written through this, the assignment sets the static field, so the new list
        // replaces the data for all instances.
        this.mDataset = mDataset;
    }

    @Override
    public WorshipAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.worshipadapter, parent, false);
        vh = new WorshipAdapter.ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(final WorshipAdapter.ViewHolder holder, final int position) {
        // Values are shown exactly as stored, with no date or time formatting.
        holder.day.setText(mDataset.get(position).getDay());
        holder.time.setText(mDataset.get(position).getTime());
        holder.title.setText(mDataset.get(position).getTitle());
    }

    @Override
    public int getItemCount() {
        return mDataset.size();
    }

    /**
     * Only looks up the three text views once per inflated row, so binding does not search the
     * view tree again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private CustomTextView title, day, time;

        public ViewHolder(View v) {
            super(v);
            Ini(v);
        }

        private void Ini(View v) {
            title = v.findViewById(R.id.worship_title);
            day = v.findViewById(R.id.worship_day);
            time = v.findViewById(R.id.worship_time);

        }
    }
}
