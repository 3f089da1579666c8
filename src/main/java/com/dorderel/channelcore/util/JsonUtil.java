package com.dorderel.channelcore.util;

import com.google.gson.Gson;

/**
 * JSON工具
 */
public class JsonUtil {
	/**
	 * The bean of that class filled from JSON whose keys are its field names.
	 */
	public static Object jsonToSignBean(String json, Class<?> cls) {
		return new Gson().fromJson(json, cls);
	}
}
