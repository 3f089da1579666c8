/*
 * Reports whether either of two payment apps is installed by asking the package manager for its
 * package info; a NameNotFoundException, thrown for an absent package, gives false.
 */
package com.dorderel.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 检查支付应用是否已安装
 */
public class SystemUtil {
	public static boolean isWXAppInstalledAndSupported(Context context) {
		return isInstalled(context, "com.tencent.mm");
	}

	public static boolean isAlPayInstalledAndSupported(Context context) {
		return isInstalled(context, "com.eg.android.AlipayGphone");
	}

	private static boolean isInstalled(Context context, String packageName) {
		try {
			// Flags 0 asks for no extra detail, since only the package's presence matters.
			context.getPackageManager().getPackageInfo(packageName, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}
}
