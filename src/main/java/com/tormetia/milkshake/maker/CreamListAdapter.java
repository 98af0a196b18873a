/*
 * Supplies a 15-row list of cream images to a list widget, each row an inflated list_item2 layout
 * containing a picture view and a lock overlay view. getView either inflates a new row or takes
 * the cached ViewHolder from a recycled one, then assigns the cream drawable and overlay by
 * position. Rows 0 to 5 always have a transparent overlay, and rows 6 to 14 show vg_privacy while
 * the Game instance's getPurchased("creams") returns false. The flag is read on each bind, so
 * overlays reflect the purchase state as of the last time a row was bound.
 */
package com.tormetia.milkshake.maker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

public class CreamListAdapter extends BaseAdapter {
    /**
     * Set once from Game.getGameInstance() when the adapter is built. It is queried for "creams"
     * on every bind of rows 6 and up, so it must be non-null by then.
     */
    private Game activity;
    /**
     * Needed only to get a LayoutInflater for new rows.
     */
    private final Context mContext;

    public CreamListAdapter(Context context) {
        mContext = context;
        activity = Game.getGameInstance();
    }

    /**
     * Returns the row for a position with both images assigned. Example: position 6 gets cream06
     * with the vg_privacy overlay when getPurchased("creams") is false, and a transparent overlay
     * when it is true.
     */
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Without a recycled row, a new one is inflated; attachToRoot is false because the list
        // adds the returned view to parent.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.list_item2, parent, false);
            holder = new ViewHolder();
            holder.title = (ImageView) convertView.findViewById(R.id.title3);
            holder.lock = (ImageView) convertView.findViewById(R.id.lock);
            // Keeping the holder in the tag avoids repeating the findViewById calls on reuse.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Every position from 0 to 14 hits exactly one check. Both views are assigned each time,
        // since a reused row still shows the images of its earlier position.
        if (position == 0) {
            holder.title.setImageResource(R.drawable.cream00);
            // The transparent resource wipes any overlay a locked row left on this view.
            holder.lock.setImageResource(android.R.color.transparent);
        }if (position == 1) {
            holder.title.setImageResource(R.drawable.cream01);
            holder.lock.setImageResource(android.R.color.transparent);
        }if (position == 2) {
            holder.title.setImageResource(R.drawable.cream02);
            holder.lock.setImageResource(android.R.color.transparent);
        }if (position == 3) {
            holder.title.setImageResource(R.drawable.cream03);
            holder.lock.setImageResource(android.R.color.transparent);
        }if (position == 4) {
            holder.title.setImageResource(R.drawable.cream04);
            holder.lock.setImageResource(android.R.color.transparent);
        }if (position == 5) {
            holder.title.setImageResource(R.drawable.cream05);
            holder.lock.setImageResource(android.R.color.transparent);
        }
        // Positions 6 and up switch the overlay on the "creams" flag: vg_privacy if false,
        // transparent if true.
        if (position == 6) {
            holder.title.setImageResource(R.drawable.cream06);
            if (activity.getPurchased("creams") == false) {
            holder.lock.setImageResource(R.drawable.vg_privacy);
            } else{
                holder.lock.setImageResource(android.R.color.transparent);
            }
        }
        if (position == 7) {
            holder.title.setImageResource(R.drawable.cream07);
            if (activity.getPurchased("creams") == false) {
                holder.lock.setImageResource(R.drawable.vg_privacy);
            } else{
                holder.lock.setImageResource(android.R.color.transparent);
            }
        }
        if (position == 8) {
            holder.title.setImageResource(R.drawable.cream08);
            if (activity.getPurchased("creams") == false) {
                holder.lock.setImageResource(R.drawable.vg_privacy);
            } else{
                holder.lock.setImageResource(android.R.color.transparent);
            }
        }
        if (position == 9) {
            holder.title.setImageResource(R.drawable.cream09);
            if (activity.getPurchased("creams") == false) {
                holder.lock.setImageResource(R.drawable.vg_privacy);
            } else{
                holder.lock.setImageResource(android.R.color.transparent);
            }
        }
        if (position == 10) {
            holder.title.setImageResource(R.drawable.cream10);
            if (activity.getPurchased("creams") == false) {
                holder.lock.setImageResource(R.drawable.vg_privacy);
            } else{
                holder.lock.setImageResource(android.R.color.transparent);
            }
        }
        if (position == 11) {
            holder.title.setImageResource(R.drawable.cream11);
            if (activity.getPurchased("creams") == false) {
                holder.lock.setImageResource(R.drawable.vg_privacy);
            } else{
                holder.lock.setImageResource(android.R.color.transparent);
            }
        }
        if (position == 12) {
            holder.title.setImageResource(R.drawable.cream12);
            if (activity.getPurchased("creams") == false) {
                holder.lock.setImageResource(R.drawable.vg_privacy);
            } else{
                holder.lock.setImageResource(android.R.color.transparent);
            }
        }
        if (position == 13) {
            holder.title.setImageResource(R.drawable.cream13);
            if (activity.getPurchased("creams") == false) {
                holder.lock.setImageResource(R.drawable.vg_privacy);
            } else{
                holder.lock.setImageResource(android.R.color.transparent);
            }
        }
        if (position == 14) {
            holder.title.setImageResource(R.drawable.cream14);
            if (activity.getPurchased("creams") == false) {
                holder.lock.setImageResource(R.drawable.vg_privacy);
            } else{
                holder.lock.setImageResource(android.R.color.transparent);
            }
        }

     return convertView;
    }

    /**
     * Caches a row's image views. title holds the cream drawable and lock holds the overlay.
     */
    class ViewHolder {
        public ImageView lock;
        public ImageView title;
    }

    /**
     * Matches the 15 positions, 0 to 14, that getView has drawables for.
     */
    @Override
    public int getCount() {
        return 15;
    }

    /**
     * Hands back the position itself, boxed, so getItem(12) is 12.
     */
    @Override
    public Integer getItem(int position) {
        return position;
    }

    /**
     * Uses the position as the id, so ids match row order.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }
}
