/*
 * Lists home menu entries, each with a name and an icon chosen from the entry's id. Rows follow
 * the view-holder pattern: a new row is inflated once and its child views cached in a tag, and
 * recycled rows reuse that holder.
 */
package com.pelrolio.judicial.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelrolio.judicial.R;
import com.pelrolio.judicial.entity.HomeListEntity;
import com.pelrolio.judicial.utils.IconMatchingUtil;

import java.util.List;

public class HomeAdapter extends BaseAdapter {
	private List<HomeListEntity> homeListEntities;
	private LayoutInflater inflater;
	private Context context;

	public HomeAdapter(Context context, List<HomeListEntity> homeListEntities) {
		this.context = context;
		this.homeListEntities = homeListEntities;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return homeListEntities.size();
	}

	@Override
	public Object getItem(int position) {
		return homeListEntities.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// Only a fresh row is inflated and searched for children; the holder stored in the tag
		// saves those lookups on reuse.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.item_home,
					null);
			holder.tvContent = (TextView) convertView
					.findViewById(R.id.tv_item_list);
			holder.imageView = (ImageView) convertView
					.findViewById(R.id.img);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		HomeListEntity homeListEntity = homeListEntities.get(position);
		// The icon resource comes from IconMatchingUtil mapping the entry id, not from data stored
		// in the entity itself.
		holder.imageView.setImageResource(IconMatchingUtil.getListIcon(homeListEntity.getId()));
		holder.tvContent.setText(homeListEntity.getName());
		return convertView;
	}

	private class ViewHolder {
		TextView tvContent;
		ImageView imageView;
	}
}
