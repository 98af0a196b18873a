/*
 * Supplies a list of 15 straw thumbnails. Each row is a straw image with a lock overlay on top,
 * and the row is reused through a ViewHolder stored as the view's tag. getView chooses the straw
 * drawable from the position. Positions 0 to 5 are always free. For 6 to 14, the Game instance is
 * asked whether "straws" has been purchased, and the answer decides between the vg_privacy lock
 * badge and a transparent image.
 */
package com.tormetia.milkshake.maker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

public class StrawListAdapter extends BaseAdapter
{
	private final Context mContext;
	/**
	 * Taken from Game.getGameInstance when the adapter is constructed. The purchase check runs on
	 * every bind of a premium row, so a purchase shows once those rows are rebound.
	 */
	private Game activity;

	public StrawListAdapter(Context context) {
		mContext = context;
		activity = Game.getGameInstance();
	}

	@Override
	public int getCount() {
		// Must stay in step with the positions 0 to 14 that getView maps to drawables. getItem and
		// getItemId just return the position.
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
			// Passing parent with attachToRoot false keeps its layout params while leaving
			// attachment to the ListView.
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

		// Both images are set in every branch because a reused row keeps the straw and lock of its
		// previous position. For example, a row from locked position 10 reused for position 3
		// needs its lock made transparent here.
		if (position == 0) {
			holder.title.setImageResource(R.drawable.straw00);
			holder.lock.setImageResource(android.R.color.transparent);
		}
		if (position == 1) {
			holder.title.setImageResource(R.drawable.straw01);
			holder.lock.setImageResource(android.R.color.transparent);
		}
		if (position == 2) {
			holder.title.setImageResource(R.drawable.straw02);
			holder.lock.setImageResource(android.R.color.transparent);
		}
		if (position == 3) {
			holder.title.setImageResource(R.drawable.straw03);
			holder.lock.setImageResource(android.R.color.transparent);
		}
		if (position == 4) {
			holder.title.setImageResource(R.drawable.straw04);
			holder.lock.setImageResource(android.R.color.transparent);
		}
		if (position == 5) {
			holder.title.setImageResource(R.drawable.straw05);
			holder.lock.setImageResource(android.R.color.transparent);
		}
		if (position == 6) {
			holder.title.setImageResource(R.drawable.straw06);
			// From position 6 on, the lock badge shows until "straws" is purchased; after that, a
			// transparent image clears it.
			if(!activity.getPurchased("straws")) {
	            holder.lock.setImageResource(R.drawable.vg_privacy);
	        }else {
	            holder.lock.setImageResource(android.R.color.transparent);
	        }
		}
		if (position == 7) {
			holder.title.setImageResource(R.drawable.straw07);
			if(!activity.getPurchased("straws")) {
	            holder.lock.setImageResource(R.drawable.vg_privacy);
	        }else {
	            holder.lock.setImageResource(android.R.color.transparent);
	        }
		}
		if (position == 8) {
			holder.title.setImageResource(R.drawable.straw08);
			if(!activity.getPurchased("straws")) {
	            holder.lock.setImageResource(R.drawable.vg_privacy);
	        }else {
	            holder.lock.setImageResource(android.R.color.transparent);
	        }
		}
		if (position == 9) {
			holder.title.setImageResource(R.drawable.straw09);
			if(!activity.getPurchased("straws")) {
	            holder.lock.setImageResource(R.drawable.vg_privacy);
	        }else {
	            holder.lock.setImageResource(android.R.color.transparent);
	        }
		}
		if (position == 10) {
			holder.title.setImageResource(R.drawable.straw10);
			if(!activity.getPurchased("straws")) {
	            holder.lock.setImageResource(R.drawable.vg_privacy);
	        }else {
	            holder.lock.setImageResource(android.R.color.transparent);
	        }
		}
		if (position == 11) {
			holder.title.setImageResource(R.drawable.straw11);
			if(!activity.getPurchased("straws")) {
	            holder.lock.setImageResource(R.drawable.vg_privacy);
	        }else {
	            holder.lock.setImageResource(android.R.color.transparent);
	        }
		}
		if (position == 12) {
			holder.title.setImageResource(R.drawable.straw12);
			if(!activity.getPurchased("straws")) {
	            holder.lock.setImageResource(R.drawable.vg_privacy);
	        }else {
	            holder.lock.setImageResource(android.R.color.transparent);
	        }
		}
		if (position == 13) {
			holder.title.setImageResource(R.drawable.straw13);
			if(!activity.getPurchased("straws")) {
	            holder.lock.setImageResource(R.drawable.vg_privacy);
	        }else {
	            holder.lock.setImageResource(android.R.color.transparent);
	        }
		}
		if (position == 14) {
			holder.title.setImageResource(R.drawable.straw14);
			if(!activity.getPurchased("straws")) {
	            holder.lock.setImageResource(R.drawable.vg_privacy);
	        }else {
	            holder.lock.setImageResource(android.R.color.transparent);
	        }
		}

		return convertView;
	}

	/**
	 * Per-row holder kept in the view tag. title holds the straw image and lock holds the overlay.
	 */
	class ViewHolder
	{
		public ImageView title;
		public ImageView lock;
	}
}
