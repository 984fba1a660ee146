/*
 * Feeds NewsItem objects to a RecyclerView, one card per item showing the description and a
 * reformatted date. onCreateViewHolder and onBindViewHolder hand off to inflateViewHolder and
 * bindViewHolder. Tapping a card opens NewsDesActivity with the text the card currently shows.
 */
package com.garsavo.apps.dams.krishnagiriandsathanurdam.news;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garsavo.apps.dams.krishnagiriandsathanurdam.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class NewsAdapter extends RecyclerView.Adapter {

    private List<NewsItem> items;
    Context context;

    public NewsAdapter(ArrayList<NewsItem> newsList,Context context) {
        this.context=context;
        this.items=newsList;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the view shows no cards rather than failing.
        if (items == null) {
            return 0;
        }
        return items.size();
    }

    public static class NewsViewHolder extends RecyclerView.ViewHolder{
        public TextView descriptionView;
        public TextView dateView;

        /**
         * Unlike the View constructor, this one does not look up descriptionView and dateView or
         * attach the click listener.
         */
        public NewsViewHolder(LayoutInflater inflater, ViewGroup container) {
            super(inflater.inflate(R.layout.cards_layout, container, false));
        }

        /**
         * Looks up the two text views once per holder. The click listener passes the shown
         * description and the already formatted date, not the raw value, as the "description" and
         * "date" extras.
         */
        public NewsViewHolder(View itemView) {
            super(itemView);
            descriptionView = (TextView)this.itemView.findViewById(R.id.long_text);
            dateView = (TextView)this.itemView.findViewById(R.id.card_date_updated);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(v.getContext(), NewsDesActivity.class);
                        String msg=descriptionView.getText().toString();
                        String date=dateView.getText().toString();
                    intent.putExtra("description",msg);
                        intent.putExtra("date",date);
                    v.getContext().startActivity(intent);

                }
            });

        }

    }

    public NewsViewHolder inflateViewHolder(ViewGroup parent, int viewType){
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cards_layout, null);
        return new NewsViewHolder(view);
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent,viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns a NewsViewHolder.
        bindViewHolder((NewsViewHolder)holder,position);
    }
    public void bindViewHolder(NewsViewHolder holder, int position){
            holder.descriptionView.setText(items.get(position).getDescription());

        // Turns "2020-01-05 14:30:00" into "05-01-2020 2:30 PM"; a date that is missing or fails to
        // parse shows as blank.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat outputFormat = new SimpleDateFormat("dd-MM-yyyy h:mm a");
        Date date = null;

        try {
            // A null date makes parse throw NullPointerException, which is caught along with
            // ParseException so date stays null.
            date = dateFormat.parse(items.get(position).getDate());
        } catch (ParseException | NullPointerException e) {
            e.printStackTrace();
        }
        String formattedDate = date != null ? outputFormat.format(date) : "";

        holder.dateView.setText(formattedDate);
    }

}
