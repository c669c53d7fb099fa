/*
 * Shows a list of news records as RecyclerView rows with title, day, short month name and year,
 * and opens MsgDetail with the item's content and title when a row is tapped. The constructor
 * keeps the caller's list and context by reference. onBindViewHolder reads the record at each
 * position and cuts its date string at fixed character offsets. The inner ViewHolder is
 * non-static, so its click handler reads this adapter's list and context directly.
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
import com.allelia.stpetersknanaya.activities.MsgDetail;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.ViewHolder> {
    private ArrayList<NewsDataAdapter> mDataset;
    Context context;
    /**
     * Holds only the most recently created holder, since onCreateViewHolder overwrites it on every
     * call.
     */
    NewsAdapter.ViewHolder vh;

    public NewsAdapter(Context c, ArrayList<NewsDataAdapter> mdata) {
        context = c;
        mDataset = mdata;
    }


    /**
     * Parses a two-digit month number with pattern "MM" and reformats it as "MMM" in the default
     * locale, so "03" becomes "Mar" under an English locale; if parsing fails the stack trace is
     * printed and an empty string is returned.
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
    public NewsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.news_adapter, parent, false);
        vh = new NewsAdapter.ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(final NewsAdapter.ViewHolder holder, final int position) {


        holder.news_title.setText(mDataset.get(position).getNews_title());


        // The date is expected to carry the day in characters 0–1 and the month in 3–4, so "15/03"
        // gives day "15" and month "03"; a string shorter than five characters throws
        // StringIndexOutOfBoundsException.
        holder.news_day.setText(mDataset.get(position).getNews_date().substring(0, 2));
        holder.news_month.setText(getFormattedMonth(mDataset.get(position).getNews_date().substring(3, 5)));
        // The year comes from its own field rather than from the date string.
        holder.news_year.setText(mDataset.get(position).getNews_year());


    }

    @Override
    public int getItemCount() {
        return mDataset.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private LinearLayout newsadapter;
        private AppCompatTextView news_title, news_day, news_month, news_year;

        public ViewHolder(View v) {
            super(v);
            Ini(v);
        }

        private void Ini(View v) {
            news_title = v.findViewById(R.id.news_title);
            news_day = v.findViewById(R.id.news_day);
            news_month = v.findViewById(R.id.news_month);
            news_year = v.findViewById(R.id.news_year);
            newsadapter = v.findViewById(R.id.news_layout);
            // The listener is attached to the row layout, and onClick checks that id before
            // acting.
            newsadapter.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.news_layout) {
                Intent i = new Intent(context, MsgDetail.class);
                // The position is looked up when the click happens rather than captured at bind
                // time, so it follows later moves of the item.
                i.putExtra("msg_content", mDataset.get(getAdapterPosition()).getNews_content());
                i.putExtra("title", mDataset.get(getAdapterPosition()).getNews_title());
                context.startActivity(i);
            }
        }
    }
}
