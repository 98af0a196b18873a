/*
 * Supplies a 15-row list of candy images for a list widget, each row an inflated list_item2 layout
 * with a picture view and a lock overlay view. getView reuses recycled rows through the ViewHolder
 * stored in the row tag, then chooses the candy drawable and overlay from the position. Rows 0 to
 * 5 never get an overlay, while rows 6 to 14 show vg_privacy whenever the Game instance's
 * getPurchased("candies") returns false. Because the flag is read on every bind, the overlay
 * follows the current purchase state only after rows are rebound.
 */
package com.tormetia.milkshake.maker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

public class CandyListAdapter extends BaseAdapter {
    /**
     * Obtained from Game.getGameInstance() at construction. It is only used to read the "candies"
     * flag, and it must be non-null before rows 6 and up are bound.
     */
    private Game activity;
    /**
     * Source of the LayoutInflater for new rows.
     */
    private final Context mContext;

    public CandyListAdapter(Context context) {
        mContext = context;
        activity = Game.getGameInstance();
    }

    /**
     * Builds or reuses a row, then fills it by position. Example: position 10 gets candy10 and, if
     * getPurchased("candies") is false, the vg_privacy overlay; if it is true, the overlay is
     * transparent.
     */
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // No recycled row is available, so a new one is inflated without attaching it, because the
        // list attaches the returned view itself.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.list_item2, parent, false);
            holder = new ViewHolder();
            holder.title = (ImageView) convertView.findViewById(R.id.title3);
            holder.lock = (ImageView) convertView.findViewById(R.id.lock);
            // The tag carries the holder so reused rows reach their views without another lookup.
            convertView.setTag(holder);
        } else {
            // A recycled row already holds the ViewHolder set when it was first built.
            holder = (ViewHolder) convertView.getTag();
        }

        // Exactly one check matches for each position from 0 to 14. Title and lock are both
        // written every time because recycled rows keep the images from their last position.
        if (position == 0) {
            holder.title.setImageResource(R.drawable.candy00);
            holder.lock = (ImageView) convertView.findViewById(R.id.lock);
            // The transparent resource removes an overlay left over from a locked row that
            // previously used this view.
            holder.lock.setImageResource(android.R.color.transparent);
        }if (position == 1) {
            holder.title.setImageResource(R.drawable.candy01);
            holder.lock.setImageResource(android.R.color.transparent);
        }if (position == 2) {
            holder.title.setImageResource(R.drawable.candy02);
            holder.lock.setImageResource(android.R.color.transparent);
        }if (position == 3) {
            holder.title.setImageResource(R.drawable.candy03);
            holder.lock.setImageResource(android.R.color.transparent);
        }if (position == 4) {
            holder.title.setImageResource(R.drawable.candy04);
            holder.lock.setImageResource(android.R.color.transparent);
        }if (position == 5) {
            holder.title.setImageResource(R.drawable.candy05);
            holder.lock.setImageResource(android.R.color.transparent);
        }
        // From position 6 onward the overlay depends on the "candies" flag: vg_privacy when false,
        // transparent when true.
        if (position == 6) {
            holder.title.setImageResource(R.drawable.candy06);
            if (activity.getPurchased("candies") == false) {
            holder.lock.setImageResource(R.drawable.vg_privacy);
            } else{
                holder.lock.setImageResource(android.R.color.transparent);
            }
        }
        if (position == 7) {
            holder.title.setImageResource(R.drawable.candy07);
            if (activity.getPurchased("candies") == false) {
                holder.lock.setImageResource(R.drawable.vg_privacy);
            } else{
                holder.lock.setImageResource(android.R.color.transparent);
            }
        }
        if (position == 8) {
            holder.title.setImageResource(R.drawable.candy08);
            if (activity.getPurchased("candies") == false) {
                holder.lock.setImageResource(R.drawable.vg_privacy);
            } else{
                holder.lock.setImageResource(android.R.color.transparent);
            }
        }
        if (position == 9) {
            holder.title.setImageResource(R.drawable.candy09);
            if (activity.getPurchased("candies") == false) {
                holder.lock.setImageResource(R.drawable.vg_privacy);
            } else{
                holder.lock.setImageResource(android.R.color.transparent);
            }
        }
        if (position == 10) {
            holder.title.setImageResource(R.drawable.candy10);
            if (activity.getPurchased("candies") == false) {
                holder.lock.setImageResource(R.drawable.vg_privacy);
            } else{
                holder.lock.setImageResource(android.R.color.transparent);
            }
        }
        if (position == 11) {
            holder.title.setImageResource(R.drawable.candy11);
            if (activity.getPurchased("candies") == false) {
                holder.lock.setImageResource(R.drawable.vg_privacy);
            } else{
                holder.lock.setImageResource(android.R.color.transparent);
            }
        }
        if (position == 12) {
            holder.title.setImageResource(R.drawable.candy12);
            if (activity.getPurchased("candies") == false) {
                holder.lock.setImageResource(R.drawable.vg_privacy);
            } else{
                holder.lock.setImageResource(android.R.color.transparent);
            }
        }
        if (position == 13) {
            holder.title.setImageResource(R.drawable.candy13);
            if (activity.getPurchased("candies") == false) {
                holder.lock.setImageResource(R.drawable.vg_privacy);
            } else{
                holder.lock.setImageResource(android.R.color.transparent);
            }
        }
        if (position == 14) {
            holder.title.setImageResource(R.drawable.candy14);
            if (activity.getPurchased("candies") == false) {
                holder.lock.setImageResource(R.drawable.vg_privacy);
            } else{
                holder.lock.setImageResource(android.R.color.transparent);
            }
        }

     return convertView;
    }

    /**
     * Caches the two image views of a row. title shows the candy drawable and lock shows the
     * overlay.
     */
    class ViewHolder {
        public ImageView lock;
        public ImageView title;
    }

    /**
     * Must stay equal to the number of positions getView handles, currently 0 to 14.
     */
    @Override
    public int getCount() {
        return 15;
    }

    /**
     * Returns the position boxed as an Integer, so getItem(3) gives 3.
     */
    @Override
    public Integer getItem(int position) {
        return position;
    }

    /**
     * The id is the position, so positions and ids line up one to one.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }
}
