/*
 * Supplies a list view with one row per pay type in the given list: each row is inflated from the
 * pay_type_item layout, looked up by name, and its junpay_type_name text is set to the type's
 * name. The count, items and row text are all read straight from the list held by the adapter.
 */
package com.dorderel.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorderel.channelcore.util.MYResurce;

import java.util.List;

import sdk.pay.PayTypeModel;

/**
 * 支付方式列表，每行一个支付方式：名称和未选中的单选图片
 */
public class PayTypeAdapter extends BaseAdapter {
	private final Context mContext;
	/**
	 * Only the reference is stored, so changes made to the caller's list show up in the count and
	 * rows on the next refresh.
	 */
	private final List<PayTypeModel> mList;

	public PayTypeAdapter(Context context, List<PayTypeModel> list) {
		mContext = context;
		mList = list;
	}

	public int getCount() {
		return mList.size();
	}

	public Object getItem(int position) {
		return mList.get(position);
	}

	/**
	 * The position doubles as the id, so an id names a row only while the list keeps its order.
	 */
	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row is reused as it is, so only the text below is reset; a new row is
		// inflated with attach false so that the list view adds it itself.
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(MYResurce.getIdByName(mContext, "layout", "pay_type_item"), parent, false);
		}
		TextView name = convertView.findViewById(MYResurce.getIdByName(mContext, "id", "junpay_type_name"));
		name.setText(mList.get(position).getTypename());
		return convertView;
	}
}
