/*
 * Resolves resource ids by name through Resources.getIdentifier in the context's package; the
 * WithVersion variants add the provider version from BuildConfigHelper as a name suffix.
 * getIdentifier returns 0 when nothing matches, so callers must check for 0.
 */
package com.prirara.publiclib.pub_utils;

import android.content.Context;
import android.content.res.Resources;

public class ResUtil {
    public static final String DRAWABLE = "drawable";
    public static final String COLOR = "color";
    public static final String STRING = "string";
    public static int drawable(Context context, String drawableName)
    {
        // The lookup uses the package of the given context, so names resolve against that
        // package's resources.
        Resources resources = context.getResources();
        //根据名称获取资源id
        return resources.getIdentifier(drawableName, DRAWABLE, context.getPackageName());
    }

    public static int string(Context context, String stringName)
    {
        Resources resources = context.getResources();
        //根据名称获取资源id
        return resources.getIdentifier(stringName, STRING, context.getPackageName());
    }


    public static int drawableWithVersion(Context context, String drawableName)
    {
        // Drawable, color and string lookups differ only in the resource type passed on.
        return getResIdWithVersion(context,DRAWABLE,drawableName);
    }

    public static int colorWithVersion(Context context, String colorName)
    {
        return getResIdWithVersion(context,COLOR,colorName);
    }

    public static int stringWithVersion(Context context, String stringName)
    {
        return getResIdWithVersion(context,STRING,stringName);
    }

    /**
     * With a provider version set, only the suffixed name is looked up, e.g. "logo" with
     * "ralsatia" gives "logo_ralsatia". There is no fallback to the plain name, so a missing
     * variant returns 0.
     */
    public static int getResIdWithVersion(Context context,String defType, String resName ){
        Resources resources = context.getResources();
        int id = 0;
        String providerVersion = BuildConfigHelper.providerVersion();
        // A null or blank provider version means the plain name is used.
        if ( providerVersion == null || providerVersion.trim().isEmpty()) {
            //根据名称获取资源id
            id = resources.getIdentifier(resName, defType, context.getPackageName());
        }else {

            // Only the "%s_%s" pattern is lowercased, not the arguments, so "Icon" with "iot_life"
            // gives "Icon_iot_life".
            String name = String.format("%s_%s".toLowerCase(), resName, providerVersion);

            //根据带版本后缀的名称获取资源id
            id = resources.getIdentifier(name, defType, context.getPackageName());
        }
        return id;
    }


}
