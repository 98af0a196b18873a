/*
 * Supplies a 15-row list of background thumbnails, each row an inflated list_item2 layout holding
 * a picture view and a lock overlay view. The list widget calls getCount to learn the row count,
 * then getView for each visible position; getView reuses recycled rows through the ViewHolder tag
 * and picks the drawables by position. Rows 0 to 5 always show with no overlay, while rows 6 to 14
 * show the vg_privacy overlay whenever the Game instance's getPurchased("bgs") returns false. The
 * purchase check runs on every bind, so a change in that state appears once rows are bound again,
 * for example after notifyDataSetChanged.
 */
package com.tormetia.milkshake.maker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

public class BgListAdapter extends BaseAdapter {
    /**
     * Fetched once in the constructor through Game.getGameInstance(). getView calls getPurchased
     * on it for rows 6 and up, so it must be non-null by the time the list binds those rows, or
     * the call throws a NullPointerException.
     */
    private Game activity;
    /**
     * Used only to obtain a LayoutInflater when a new row must be built.
     */
    private final Context mContext;

    public BgListAdapter(Context context) {
        mContext = context;
        activity = Game.getGameInstance();
    }

    /**
     * Binds one row: builds or reuses the row view, then sets its picture and overlay from the
     * position. Example: position 8 shows backgrounds08, plus the vg_privacy overlay while
     * getPurchased("bgs") is false.
     */
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means no recycled row is available. A new row is inflated with
        // attachToRoot false because the list adds the returned view to parent itself.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.list_item2, parent, false);
            holder = new ViewHolder();
            holder.title = (ImageView) convertView.findViewById(R.id.title3);
            holder.lock = (ImageView) convertView.findViewById(R.id.lock);
            // Storing the holder in the tag lets later binds of this recycled row skip the
            // findViewById lookups.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Each position from 0 to 14 matches exactly one of these checks. Both images are set
        // every time because a recycled row still shows what its previous position left there.
        if (position == 0) {
            holder.title.setImageResource(R.drawable.backgrounds00);
            // The transparent resource clears any overlay that a locked row may have left on this
            // recycled view.
            holder.lock.setImageResource(android.R.color.transparent);
        }if (position == 1) {
            holder.title.setImageResource(R.drawable.backgrounds01);
            holder.lock.setImageResource(android.R.color.transparent);
        }if (position == 2) {
            holder.title.setImageResource(R.drawable.backgrounds02);
            holder.lock.setImageResource(android.R.color.transparent);
        }if (position == 3) {
            holder.title.setImageResource(R.drawable.backgrounds03);
            holder.lock.setImageResource(android.R.color.transparent);
        }if (position == 4) {
            holder.title.setImageResource(R.drawable.backgrounds04);
            holder.lock.setImageResource(android.R.color.transparent);
        }if (position == 5) {
            holder.title.setImageResource(R.drawable.backgrounds05);
            holder.lock.setImageResource(android.R.color.transparent);
        }
        // From position 6 onward the overlay depends on the "bgs" flag: vg_privacy when it is
        // false, transparent otherwise.
        if (position == 6) {
            holder.title.setImageResource(R.drawable.backgrounds06);
            if (activity.getPurchased("bgs") == false) {
            holder.lock.setImageResource(R.drawable.vg_privacy);
            } else{
                holder.lock.setImageResource(android.R.color.transparent);
            }
        }
        if (position == 7) {
            holder.title.setImageResource(R.drawable.backgrounds07);
            if (activity.getPurchased("bgs") == false) {
                holder.lock.setImageResource(R.drawable.vg_privacy);
            } else{
                holder.lock.setImageResource(android.R.color.transparent);
            }
        }
        if (position == 8) {
            holder.title.setImageResource(R.drawable.backgrounds08);
            if (activity.getPurchased("bgs") == false) {
                holder.lock.setImageResource(R.drawable.vg_privacy);
            } else{
                holder.lock.setImageResource(android.R.color.transparent);
            }
        }
        if (position == 9) {
            holder.title.setImageResource(R.drawable.backgrounds09);
            if (activity.getPurchased("bgs") == false) {
                holder.lock.setImageResource(R.drawable.vg_privacy);
            } else{
                holder.lock.setImageResource(android.R.color.transparent);
            }
        }
        if (position == 10) {
            holder.title.setImageResource(R.drawable.backgrounds10);
            if (activity.getPurchased("bgs") == false) {
                holder.lock.setImageResource(R.drawable.vg_privacy);
            } else{
                holder.lock.setImageResource(android.R.color.transparent);
            }
        }
        if (position == 11) {
            holder.title.setImageResource(R.drawable.backgrounds11);
            if (activity.getPurchased("bgs") == false) {
                holder.lock.setImageResource(R.drawable.vg_privacy);
            } else{
                holder.lock.setImageResource(android.R.color.transparent);
            }
        }
        if (position == 12) {
            holder.title.setImageResource(R.drawable.backgrounds12);
            if (activity.getPurchased("bgs") == false) {
                holder.lock.setImageResource(R.drawable.vg_privacy);
            } else{
                holder.lock.setImageResource(android.R.color.transparent);
            }
        }
        if (position == 13) {
            holder.title.setImageResource(R.drawable.backgrounds13);
            if (activity.getPurchased("bgs") == false) {
                holder.lock.setImageResource(R.drawable.vg_privacy);
            } else{
                holder.lock.setImageResource(android.R.color.transparent);
            }
        }
        if (position == 14) {
            holder.title.setImageResource(R.drawable.backgrounds14);
            if (activity.getPurchased("bgs") == false) {
                holder.lock.setImageResource(R.drawable.vg_privacy);
            } else{
                holder.lock.setImageResource(android.R.color.transparent);
            }
        }

     return convertView;
    }

    /**
     * Caches the row's two image views. title receives the background drawable and lock receives
     * the overlay.
     */
    class ViewHolder {
        public ImageView lock;
        public ImageView title;
    }

    /**
     * Fixed at 15 to match the positions 0 to 14 handled in getView. Adding a background means
     * raising this count and adding a branch there.
     */
    @Override
    public int getCount() {
        return 15;
    }

    /**
     * The item is the position itself, boxed, so getItem(7) returns 7.
     */
    @Override
    public Integer getItem(int position) {
        return position;
    }

    /**
     * Ids equal positions, so an id stays tied to a drawable only while the row order stays fixed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }
}
