package com.tormetia.milkshake.maker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

/**
 * Supplies a 15-row list of fruit images, each row an inflated list_item2 layout with a picture
 * view and a lock overlay view. The list widget asks getCount for the size and getView for each
 * visible row; getView reuses recycled rows through the ViewHolder tag and selects drawables by
 * position. Rows 0 to 5 always show no overlay, and rows 6 to 14 show vg_privacy while the Game
 * instance's getPurchased("dfruits") returns false. The flag is checked on every bind, so the
 * overlays change only when rows are bound again.
 */
public class FruitsListAdapter extends BaseAdapter {
    /**
     * Fetched through Game.getGameInstance() when the adapter is built. It is read for the
     * "dfruits" flag on each bind of rows 6 and up, so it must be non-null by then.
     */
    private Game activity;
    /**
     * Used only to inflate new rows.
     */
    private final Context mContext;

    public FruitsListAdapter(Context context) {
        mContext = context;
        activity = Game.getGameInstance();
    }

    /**
     * Produces the row for a position. Example: position 14 gets fruit14 and, while
     * getPurchased("dfruits") is false, the vg_privacy overlay; once it returns true, the overlay
     * is transparent.
     */
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // No row is available for reuse, so one is inflated with attachToRoot false, leaving it to
        // the list to add the view to parent.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.list_item2, parent, false);
            holder = new ViewHolder();
            holder.title = (ImageView) convertView.findViewById(R.id.title3);
            holder.lock = (ImageView) convertView.findViewById(R.id.lock);
            // Storing the holder in the tag spares reused rows from repeating the view lookups.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Exactly one check fires for each position from 0 to 14. Both images are reassigned each
        // time, because a recycled row still shows its former position's pictures.
        if (position == 0) {
            holder.title.setImageResource(R.drawable.fruit00);
            // The transparent resource clears any overlay a locked row left behind on this view.
            holder.lock.setImageResource(android.R.color.transparent);
        }if (position == 1) {
            holder.title.setImageResource(R.drawable.fruit01);
            holder.lock.setImageResource(android.R.color.transparent);
        }if (position == 2) {
            holder.title.setImageResource(R.drawable.fruit02);
            holder.lock.setImageResource(android.R.color.transparent);
        }if (position == 3) {
            holder.title.setImageResource(R.drawable.fruit03);
            holder.lock.setImageResource(android.R.color.transparent);
        }if (position == 4) {
            holder.title.setImageResource(R.drawable.fruit04);
            holder.lock.setImageResource(android.R.color.transparent);
        }if (position == 5) {
            holder.title.setImageResource(R.drawable.fruit05);
            holder.lock.setImageResource(android.R.color.transparent);
        }
        // For positions 6 and up the "dfruits" flag decides the overlay: vg_privacy when false,
        // transparent when true.
        if (position == 6) {
            holder.title.setImageResource(R.drawable.fruit06);
            if (activity.getPurchased("dfruits") == false) {
            holder.lock.setImageResource(R.drawable.vg_privacy);
            } else{
                holder.lock.setImageResource(android.R.color.transparent);
            }
        }
        if (position == 7) {
            holder.title.setImageResource(R.drawable.fruit07);
            if (activity.getPurchased("dfruits") == false) {
                holder.lock.setImageResource(R.drawable.vg_privacy);
            } else{
                holder.lock.setImageResource(android.R.color.transparent);
            }
        }
        if (position == 8) {
            holder.title.setImageResource(R.drawable.fruit08);
            if (activity.getPurchased("dfruits") == false) {
                holder.lock.setImageResource(R.drawable.vg_privacy);
            } else{
                holder.lock.setImageResource(android.R.color.transparent);
            }
        }
        if (position == 9) {
            holder.title.setImageResource(R.drawable.fruit09);
            if (activity.getPurchased("dfruits") == false) {
                holder.lock.setImageResource(R.drawable.vg_privacy);
            } else{
                holder.lock.setImageResource(android.R.color.transparent);
            }
        }
        if (position == 10) {
            holder.title.setImageResource(R.drawable.fruit10);
            if (activity.getPurchased("dfruits") == false) {
                holder.lock.setImageResource(R.drawable.vg_privacy);
            } else{
                holder.lock.setImageResource(android.R.color.transparent);
            }
        }
        if (position == 11) {
            holder.title.setImageResource(R.drawable.fruit11);
            if (activity.getPurchased("dfruits") == false) {
                holder.lock.setImageResource(R.drawable.vg_privacy);
            } else{
                holder.lock.setImageResource(android.R.color.transparent);
            }
        }
        if (position == 12) {
            holder.title.setImageResource(R.drawable.fruit12);
            if (activity.getPurchased("dfruits") == false) {
                holder.lock.setImageResource(R.drawable.vg_privacy);
            } else{
                holder.lock.setImageResource(android.R.color.transparent);
            }
        }
        if (position == 13) {
            holder.title.setImageResource(R.drawable.fruit13);
            if (activity.getPurchased("dfruits") == false) {
                holder.lock.setImageResource(R.drawable.vg_privacy);
            } else{
                holder.lock.setImageResource(android.R.color.transparent);
            }
        }
        if (position == 14) {
            holder.title.setImageResource(R.drawable.fruit14);
            if (activity.getPurchased("dfruits") == false) {
                holder.lock.setImageResource(R.drawable.vg_privacy);
            } else{
                holder.lock.setImageResource(android.R.color.transparent);
            }
        }

     return convertView;
    }

    /**
     * Caches the row's two image views. title gets the fruit drawable and lock gets the overlay.
     */
    class ViewHolder {
        public ImageView lock;
        public ImageView title;
    }

    /**
     * Kept at 15 to match positions 0 to 14 in getView.
     */
    @Override
    public int getCount() {
        return 15;
    }

    /**
     * Returns the boxed position, so getItem(5) is 5.
     */
    @Override
    public Integer getItem(int position) {
        return position;
    }

    /**
     * The id equals the position.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }
}
