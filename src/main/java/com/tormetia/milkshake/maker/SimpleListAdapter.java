/*
 * Supplies a five-row ice-cream flavor list, each row inflated from list_item with image views
 * looked up by the title and lock ids. getView reuses recycled rows through the ViewHolder tag,
 * then sets the flavor drawable by position. Rows 0 to 2 always show a transparent overlay, while
 * rows 3 and 4 show vg_privacy whenever the Game instance's getPurchased("flavors") returns false.
 */
package com.tormetia.milkshake.maker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

public class SimpleListAdapter extends BaseAdapter {
    private final Context mContext;
    /**
     * Package-visible and set from Game.getGameInstance() in the constructor. It is read for
     * "flavors" when rows 3 and 4 are bound.
     */
    Game activity;

    public SimpleListAdapter(Context context) {
        mContext = context;
        activity = Game.getGameInstance();
    }

    /**
     * Example: position 4 gets icecream_vanilla0, with the vg_privacy overlay while
     * getPurchased("flavors") is false. Each position from 0 to 4 matches exactly one check, and
     * the overlay is always reassigned because recycled rows keep earlier images.
     */
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.list_item, parent, false);
            holder = new ViewHolder();
            holder.title = (ImageView) convertView.findViewById(R.id.title);
            holder.lock = (ImageView) convertView.findViewById(R.id.lock);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        if (position == 0) {
            holder.title.setImageResource(R.drawable.icecream_chocolate);
            holder.lock.setImageResource(android.R.color.transparent);
        }if (position == 1) {
            holder.title.setImageResource(R.drawable.icecream_mint0);
            holder.lock.setImageResource(android.R.color.transparent);
        }if (position == 2) {
            holder.title.setImageResource(R.drawable.icecream_orange0);
            holder.lock.setImageResource(android.R.color.transparent);
        }if (position == 3) {
            holder.title.setImageResource(R.drawable.icecream_strawberry0);
            if (activity.getPurchased("flavors") == false) {
            holder.lock.setImageResource(R.drawable.vg_privacy);
            } else{
                holder.lock.setImageResource(android.R.color.transparent);
            }
        }if (position == 4) {
            holder.title.setImageResource(R.drawable.icecream_vanilla0);
            if (activity.getPurchased("flavors") == false) {
                holder.lock.setImageResource(R.drawable.vg_privacy);
            } else{
                holder.lock.setImageResource(android.R.color.transparent);
            }
        }

     return convertView;
    }

    class ViewHolder {
        public ImageView lock;
        public ImageView title;
    }

    /**
     * Must equal the five positions, 0 to 4, handled in getView.
     */
    @Override
    public int getCount() {
        return 5;
    }

    /**
     * The item is the boxed position, so getItem(1) returns 1.
     */
    @Override
    public Integer getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
