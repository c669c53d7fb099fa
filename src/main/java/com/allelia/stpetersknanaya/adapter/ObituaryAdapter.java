/*
 * Shows obituary records as RecyclerView rows with name, day, short month name and year, and opens
 * ObituaryDetail with the description, name and url when a row is tapped. The list, context and
 * last holder are static fields. Creating any new adapter therefore replaces the data and context
 * seen by every existing instance. The static ViewHolder reaches that shared list and context on
 * click. All date parts come from one date string cut at fixed offsets.
 */
package com.allelia.stpetersknanaya.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.allelia.stpetersknanaya.R;
import com.allelia.stpetersknanaya.activities.ObituaryDetail;
import com.allelia.stpetersknanaya.model.ObituaryDataAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class ObituaryAdapter extends RecyclerView.Adapter<ObituaryAdapter.ViewHolder> {
    /**
     * Static, so it is shared by all instances; the latest constructor call decides which list
     * every adapter binds and counts.
     */
    private static ArrayList<ObituaryDataAdapter> mDataset;
    static Context context;
    static ObituaryAdapter.ViewHolder vh;

    public ObituaryAdapter(Context c, ArrayList<ObituaryDataAdapter> mdata) {
        context = c;
        mDataset = mdata;
    }

    /**
     * Turns a two-digit month such as "11" into its default-locale abbreviation ("Nov" in English)
     * via "MM" then "MMM"; on a parse failure it logs the trace and returns "".
     */
    private String getFormattedMonth(String time) {
        String month_name = "";
        String outputPattern = "MMM";
        String inputPattern = "MM";
        SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern);
        SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern);

        try {
            Date date = inputFormat.parse(time);
            month_name = outputFormat.format(date);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        return month_name;
    }

    @Override
    public ObituaryAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.obituary_adapter, parent, false);
        vh = new ObituaryAdapter.ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(final ObituaryAdapter.ViewHolder holder, final int position) {
        holder.obituary_title.setText(mDataset.get(position).getObituary_name());
        holder.obituary_day.setText(mDataset.get(position).getDate().substring(0, 2));
        holder.obituary_month.setText(getFormattedMonth(mDataset.get(position).getDate().substring(3, 5)));
        // Characters 6–9 are taken as the year, so "05/11/2020" yields day "05", month "Nov" and
        // year "2020"; any date shorter than ten characters throws StringIndexOutOfBoundsException
        // here.
        holder.obituary_year.setText(mDataset.get(position).getDate().substring(6, 10));
    }

    @Override
    public int getItemCount() {
        return mDataset.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private AppCompatTextView obituary_title, obituary_month, obituary_day, obituary_year;
        private LinearLayout obituary_layout;
        public ViewHolder(View v) {
            super(v);
            Ini(v);
        }

        private void Ini(View v) {
            obituary_title = v.findViewById(R.id.obituary_title);
            obituary_day = v.findViewById(R.id.obituary_day);
            obituary_month = v.findViewById(R.id.obituary_month);
            obituary_year = v.findViewById(R.id.obituary_year);
            obituary_layout = v.findViewById(R.id.obituary_layout);
            obituary_layout.setOnClickListener(this);
        }
        @Override
        public void onClick(View v) {
            // Only the layout registered in Ini has this id, so taps on other views do nothing.
            if (v.getId() == R.id.obituary_layout) {
                Intent i = new Intent(context, ObituaryDetail.class);
                i.putExtra("msg_content", mDataset.get(getAdapterPosition()).getDescription());
                i.putExtra("title", mDataset.get(getAdapterPosition()).getObituary_name());
                // The detail screen also receives the record's url under the key "url".
                i.putExtra("url", mDataset.get(getAdapterPosition()).getUrl());
                context.startActivity(i);
            }
        }
    }
}
