package com.dorderel.channelcore.util;

import android.content.Context;

/**
 * 按名称查找资源
 */
public class MYResurce {
	/**
	 * The id of the app's own resource of that type ("layout", "id", "string", "drawable") and name.
	 */
	public static int getIdByName(Context context, String type, String name) {
		return context.getResources().getIdentifier(name, type, context.getPackageName());
	}
}
