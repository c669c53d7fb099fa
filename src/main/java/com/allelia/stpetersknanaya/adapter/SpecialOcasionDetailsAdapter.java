/*
 * Lists strings rendered as HTML and hands the tapped item's raw string to a GetVerse callback
 * supplied by the caller. The context and list are static and so shared by every instance, while
 * the callback is per instance. The ViewHolder is non-static so that onClick can reach this
 * adapter's callback.
 */
package com.allelia.stpetersknanaya.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.allelia.stpetersknanaya.R;

import java.util.ArrayList;

public class SpecialOcasionDetailsAdapter extends RecyclerView.Adapter<SpecialOcasionDetailsAdapter.ViewHolder> {
    static Context context;
    /**
     * The initial empty list is only a placeholder; the constructor replaces it, for all
     * instances, with the caller's list.
     */
    static ArrayList<String> SpecialOcasionName = new ArrayList<String>();
    static SpecialOcasionDetailsAdapter.ViewHolder vh;
    GetVerse getVerse;
    /**
     * Receives the unrendered string, including any HTML markup, of the tapped row.
     */
    public interface GetVerse {
        public void GetVerse(String verse);
    }
    public SpecialOcasionDetailsAdapter(Context c, ArrayList<String> name,GetVerse getVerse) {
        context = c;
        SpecialOcasionName = name;
        this.getVerse=getVerse;
    }

    @Override
    public SpecialOcasionDetailsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.specialocationdetailsadapter, parent, false);
        vh = new SpecialOcasionDetailsAdapter.ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(final SpecialOcasionDetailsAdapter.ViewHolder holder, final int position) {
        // Uses the holder's current adapter position rather than the position argument to choose
        // the string.
        holder.Name_tv.setText(Html.fromHtml(SpecialOcasionName.get(holder.getAdapterPosition())));
    }

    @Override
    public int getItemCount() {
        return SpecialOcasionName.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        public TextView Name_tv;

        public ViewHolder(View v) {
            super(v);
            Ini(v);
            // The whole row view is clickable, not just the text view.
            v.setOnClickListener(this);
        }
        private void Ini(View v){
            Name_tv=v.findViewById(R.id.specialocationadapter_name_tv);
        }

        @Override
        public void onClick(View v) {
            getVerse.GetVerse(SpecialOcasionName.get(getAdapterPosition()));
        }
    }
}
