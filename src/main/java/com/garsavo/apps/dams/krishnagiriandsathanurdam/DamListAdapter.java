/*
 * Binds each DamInfo in the list to a row inflated from list_textview, showing the item's name, an
 * arrow chosen from its getWikiUrl value and its getLocationText string. Rows are recycled through
 * a ViewHolder kept as the view tag, so each row's child views are looked up by id only once, when
 * it is inflated, and rows alternate between two background colours by position.
 */
package com.garsavo.apps.dams.krishnagiriandsathanurdam;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

public class DamListAdapter extends ArrayAdapter<DamInfo> {
    private List<DamInfo> items;
    Context context;

    public DamListAdapter(List<DamInfo> items, Context context) {
        super(context, R.layout.list_textview, items);
        this.items = items;
        this.context = context;
    }

    /**
     * Holds the three child views of one row so that a recycled row can be bound without calling
     * findViewById again.
     */
    private static class ViewHolder {
        ImageView arrowImage;
        TextView listText;
        TextView differenceText;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DamInfo item = getItem(position);
        ViewHolder viewHolder;
        // A null convertView means no row is free for reuse, so one is inflated with attachToRoot
        // false and its holder is stored as the tag; otherwise the holder saved at inflation is
        // read back.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(R.layout.list_textview, parent, false);
            viewHolder.listText = (TextView) convertView.findViewById(R.id.listviewtext);
            viewHolder.arrowImage = (ImageView) convertView.findViewById(R.id.arrow);
            viewHolder.differenceText = (TextView) convertView.findViewById(R.id.difference);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Rows 0, 2 and 4 share one colour and rows 1 and 3 share the other; the colour is set on
        // every bind because a recycled row still carries the colour of its old position.
        if (position % 2 == 0) {
            convertView.setBackgroundColor(Color.parseColor("#e6e6e6"));
        } else {
            convertView.setBackgroundColor(Color.parseColor("#ccfff2"));
        }
        viewHolder.listText.setText(item.getName());
        // The match ignores case, so "UP" also gives the upward arrow; any other value, including
        // an empty one, falls through to the no-change image.
        if (item.getWikiUrl().equalsIgnoreCase("up")) {
            viewHolder.arrowImage.setImageResource(R.drawable.arrow_upward_green_less);
        } else if (item.getWikiUrl().equalsIgnoreCase("down")) {
            viewHolder.arrowImage.setImageResource(R.drawable.arrow_downward_red_less);
        } else {
            viewHolder.arrowImage.setImageResource(R.drawable.no_change);
        }
        viewHolder.differenceText.setText(item.getLocationText());
        return convertView;
    }
}
