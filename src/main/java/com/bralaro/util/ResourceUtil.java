/*
 * Resolves resource ids by name in the app's own package, using the context that init stores, so
 * init must run first.
 */
package com.bralaro.util;

import android.content.Context;

public class ResourceUtil {

	private static Context context;

	public static void init(Context context) {
		ResourceUtil.context = context;
	}

	public static int getId(String name) {
		return getIdentifier(name, "id");
	}

	public static int getLayoutId(String name) {
		return getIdentifier(name, "layout");
	}

	public static int getStringId(String name) {
		return getIdentifier(name, "string");
	}

	public static int getDrawableId(String name) {
		return getIdentifier(name, "drawable");
	}

	private static int getIdentifier(String name, String type) {
		// Android returns 0, not an exception, when nothing matches the name and type.
		return context.getResources().getIdentifier(name, type, context.getPackageName());
	}
}
