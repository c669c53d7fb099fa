/*
 * Lists strings rendered as HTML and, on a tap, starts SpecialOccation with the tapped string
 * under the key "Title". The context and list are static, so the newest adapter's constructor sets
 * them for all instances. The static ViewHolder reads those shared fields when clicked.
 */
package com.allelia.stpetersknanaya.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.allelia.stpetersknanaya.R;
import com.allelia.stpetersknanaya.activities.SpecialOccation;

import java.util.ArrayList;

public class SpecialOcationAdapter extends RecyclerView.Adapter<SpecialOcationAdapter.ViewHolder> {
    static Context context;
    /**
     * Shared across instances; the empty initial list is replaced by whatever the latest
     * constructor receives.
     */
    static ArrayList<String> SpecialOcationName = new ArrayList<String>();
    static SpecialOcationAdapter.ViewHolder vh;

    public SpecialOcationAdapter(Context c, ArrayList<String> name) {
        context = c;
        SpecialOcationName = name;
    }

    @Override
    public SpecialOcationAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.specialocationadapter, parent, false);
        vh = new SpecialOcationAdapter.ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(final SpecialOcationAdapter.ViewHolder holder, final int position) {

        // Html.fromHtml renders markup such as bold tags, so the row shows formatted text while
        // the list keeps the raw string.
        holder.Name_tv.setText(Html.fromHtml(SpecialOcationName.get(holder.getAdapterPosition())));


    }

    @Override
    public int getItemCount() {
        return SpecialOcationName.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        public TextView Name_tv;

        public ViewHolder(View v) {
            super(v);
            Ini(v);
            v.setOnClickListener(this);
        }

        private void Ini(View v){
            Name_tv=v.findViewById(R.id.specialocationadapter_name_tv);
        }

        @Override
        public void onClick(View v) {
            Intent i = new Intent(context, SpecialOccation.class);
            // Passes the raw string, markup included, not the rendered text shown in the row.
            i.putExtra("Title", SpecialOcationName.get(getAdapterPosition()));
            context.startActivity(i);
        }
    }
}
