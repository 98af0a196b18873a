/*
 * Supplies a list of 15 sticker thumbnails. Each row pairs an ImageView for the sticker art with a
 * second ImageView that overlays a lock badge. Rows are recycled through a ViewHolder kept in the
 * view's tag, and getView picks the drawable by position. Positions 0 to 5 are always unlocked;
 * for 6 to 14, getView asks the Game instance whether "stickers" has been purchased to choose
 * between the lock badge and a transparent image.
 */
package com.tormetia.milkshake.maker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

public class StickerListAdapter extends BaseAdapter
{
	/**
	 * Captured once in the constructor. getPurchased is queried each time a premium row is bound,
	 * so a new purchase appears when those rows are bound again.
	 */
	private Game activity;
	private final Context mContext;

	public StickerListAdapter(Context context) {
		mContext = context;
		activity = Game.getGameInstance();
	}

	@Override
	public int getCount() {
		// Fixed count that matches the positions 0 to 14 handled in getView. The item and id are
		// simply the position.
		return 15;
	}

	@Override
	public Integer getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A ViewHolder keeps references to children views to avoid unneccessary calls
		// to findViewById() on each row.
		ViewHolder holder;

		// When convertView is not null, we can reuse it directly, there is no need
		// to re-inflate it. We only inflate a new View when the convertView supplied
		// by ListView is null.
		if (convertView == null) {
			// attachToRoot is false because the ListView attaches the returned row itself.
			convertView = LayoutInflater.from(mContext).inflate(R.layout.list_item2, parent, false);

			// Creates a ViewHolder and store references to the two children views
			// we want to bind data to.
			holder = new ViewHolder();

			holder.title = (ImageView) convertView.findViewById(R.id.title3);
			holder.lock = (ImageView) convertView.findViewById(R.id.lock);

			convertView.setTag(holder);
		} else {
			// Get the ViewHolder back to get fast access to the two ImageViews.
			holder = (ViewHolder) convertView.getTag();
		}

		// Every branch sets both images because a recycled row still shows the sticker and lock of
		// the position it last displayed. For example, a row reused from locked position 8 for
		// position 2 must have its lock cleared here.
		if (position == 0) {
			holder.title.setImageResource(R.drawable.stickers00);
			holder.lock.setImageResource(android.R.color.transparent);
		}
		if (position == 1) {
			holder.title.setImageResource(R.drawable.stickers01);
			holder.lock.setImageResource(android.R.color.transparent);
		}
		if (position == 2) {
			holder.title.setImageResource(R.drawable.stickers02);
			holder.lock.setImageResource(android.R.color.transparent);
		}
		if (position == 3) {
			holder.title.setImageResource(R.drawable.stickers03);
			holder.lock.setImageResource(android.R.color.transparent);
		}
		if (position == 4) {
			holder.title.setImageResource(R.drawable.stickers04);
			holder.lock.setImageResource(android.R.color.transparent);
		}
		if (position == 5) {
			holder.title.setImageResource(R.drawable.stickers05);
			holder.lock.setImageResource(android.R.color.transparent);
		}
		if (position == 6) {
			holder.title.setImageResource(R.drawable.stickers06);
			// Positions 6 and up are premium. Without the "stickers" purchase they show the
			// vg_privacy badge over the thumbnail; once it is purchased, a transparent image hides
			// the badge.
			if(!activity.getPurchased("stickers")) {
				holder.lock.setImageResource(R.drawable.vg_privacy);
			}else {
				holder.lock.setImageResource(android.R.color.transparent);
			}
		}
		if (position == 7) {
			holder.title.setImageResource(R.drawable.stickers07);
			if(!activity.getPurchased("stickers")) {
	            holder.lock.setImageResource(R.drawable.vg_privacy);
	        }else {
	            holder.lock.setImageResource(android.R.color.transparent);
	        }
		}
		if (position == 8) {
			holder.title.setImageResource(R.drawable.stickers08);
			if(!activity.getPurchased("stickers")) {
	            holder.lock.setImageResource(R.drawable.vg_privacy);
	        }else {
	            holder.lock.setImageResource(android.R.color.transparent);
	        }
		}
		if (position == 9) {
			holder.title.setImageResource(R.drawable.stickers09);
			if(!activity.getPurchased("stickers")) {
	            holder.lock.setImageResource(R.drawable.vg_privacy);
	        }else {
	            holder.lock.setImageResource(android.R.color.transparent);
	        }
		}
		if (position == 10) {
			holder.title.setImageResource(R.drawable.stickers10);
			if(!activity.getPurchased("stickers")) {
	            holder.lock.setImageResource(R.drawable.vg_privacy);
	        }else {
	            holder.lock.setImageResource(android.R.color.transparent);
	        }
		}
		if (position == 11) {
			holder.title.setImageResource(R.drawable.stickers11);
			if(!activity.getPurchased("stickers")) {
	            holder.lock.setImageResource(R.drawable.vg_privacy);
	        }else {
	            holder.lock.setImageResource(android.R.color.transparent);
	        }
		}
		if (position == 12) {
			holder.title.setImageResource(R.drawable.stickers12);
			if(!activity.getPurchased("stickers")) {
	            holder.lock.setImageResource(R.drawable.vg_privacy);
	        }else {
	            holder.lock.setImageResource(android.R.color.transparent);
	        }
		}
		if (position == 13) {
			holder.title.setImageResource(R.drawable.stickers13);
			if(!activity.getPurchased("stickers")) {
	            holder.lock.setImageResource(R.drawable.vg_privacy);
	        }else {
	            holder.lock.setImageResource(android.R.color.transparent);
	        }
		}
		if (position == 14) {
			holder.title.setImageResource(R.drawable.stickers14);
			if(!activity.getPurchased("stickers")) {
	            holder.lock.setImageResource(R.drawable.vg_privacy);
	        }else {
	            holder.lock.setImageResource(android.R.color.transparent);
	        }
		}

		return convertView;
	}

	/**
	 * Holder stored in each row's tag. title shows the sticker art and lock shows the overlay.
	 */
	class ViewHolder
	{
		public ImageView title;
		public ImageView lock;
	}
}
