/*
 * Supplies a four-row fruit list, each row inflated from fruit_item with image views looked up by
 * the title and lock ids. getView reuses recycled rows through the ViewHolder tag and assigns the
 * fruit drawable by position. Rows 0 and 1 always have a transparent overlay, while rows 2 and 3
 * show vg_privacy whenever the Game instance's getPurchased("fruits") returns false.
 */
package com.tormetia.milkshake.maker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

public class FruitListAdapter extends BaseAdapter {
    /**
     * Taken from Game.getGameInstance() in the constructor and queried for "fruits" when rows 2
     * and 3 are bound.
     */
    private Game activity;
    private final Context mContext;

    public FruitListAdapter(Context context) {
        mContext = context;
        activity = Game.getGameInstance();
    }

    /**
     * Example: position 3 gets fruit_strawberry0, with the vg_privacy overlay while
     * getPurchased("fruits") is false. Each position from 0 to 3 matches exactly one check, and
     * the overlay is set every time because recycled rows keep their previous images.
     */
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.fruit_item, parent, false);
            holder = new ViewHolder();
            holder.title = (ImageView) convertView.findViewById(R.id.title);
            holder.lock = (ImageView) convertView.findViewById(R.id.lock);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        if (position == 0) {
            holder.title.setImageResource(R.drawable.fruit_banana0);
            holder.lock.setImageResource(android.R.color.transparent);
        }if (position == 1) {
            holder.title.setImageResource(R.drawable.fruit_blueberry0);
            holder.lock.setImageResource(android.R.color.transparent);
        }if (position == 2) {
            holder.title.setImageResource(R.drawable.fruit_lemon0);
            if (activity.getPurchased("fruits") == false) {
            holder.lock.setImageResource(R.drawable.vg_privacy);
            } else{
                holder.lock.setImageResource(android.R.color.transparent);
            }
        }if (position == 3) {
            holder.title.setImageResource(R.drawable.fruit_strawberry0);
            if (activity.getPurchased("fruits") == false) {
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
     * Must equal the four positions, 0 to 3, that getView handles.
     */
    @Override
    public int getCount() {
        return 4;
    }

    /**
     * The item is the boxed position, so getItem(2) gives 2.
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
