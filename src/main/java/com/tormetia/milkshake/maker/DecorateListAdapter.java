/*
 * Fills a list with one row per decoration category, each inflated from list_item and showing the
 * category's picture over an empty lock image. getView keeps the row's two image views in a
 * ViewHolder stored as the row's tag, so a recycled row skips findViewById and is only rebound.
 */
package com.tormetia.milkshake.maker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

/**
 * The six decoration categories using the list_item layout, in the order Game.mdecoraltelist reads
 * them: backgrounds, candy, cream, fruit, stickers, straws. None is locked.
 */
public class DecorateListAdapter extends BaseAdapter {
    private static final int[] CATEGORIES = { R.drawable.category_backgrounds, R.drawable.category_candy, R.drawable.category_cream,
            R.drawable.category_fruit, R.drawable.category_stickers, R.drawable.category_straws };
    private final Context mContext;

    public DecorateListAdapter(Context context) {
        mContext = context;
    }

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
        // position indexes CATEGORIES directly, so it must stay below getCount, 6, or this throws
        // ArrayIndexOutOfBoundsException.
        holder.title.setImageResource(CATEGORIES[position]);
        // Cleared on every bind, not only at inflation, so a reused row never keeps a lock
        // picture.
        holder.lock.setImageResource(android.R.color.transparent);
        return convertView;
    }

    class ViewHolder {
        public ImageView lock;
        public ImageView title;
    }

    @Override
    public int getCount() {
        return CATEGORIES.length;
    }

    @Override
    public Integer getItem(int position) {
        // Gives back the position itself, not the drawable; getItemId does the same.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
