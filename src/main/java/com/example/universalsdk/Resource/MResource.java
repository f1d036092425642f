/*
 * Resolves a resource id at run time from its type and name, looked up in the calling app's own
 * package.
 */
package com.example.universalsdk.Resource;

import android.content.Context;

public class MResource {
    /**
     * 按类型和名称取应用包内资源的 id，找不到时为 0
     */
    public static int getIdByName(Context context, String type, String name) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
