/*
 * Reads values from the application's manifest meta-data with a caller-supplied fallback. Each
 * getter fetches the bundle anew through getMetaData, and a missing bundle or key yields the
 * default.
 */
package net.nend.android;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class NendHelper {
  public static class MetaDataHelper {
    public static boolean getBooleanValue(Context context, String key, boolean defaultValue) {
      Bundle metaData = getMetaData(context);
      if (metaData != null)
        defaultValue = metaData.getBoolean(key, defaultValue);
      return defaultValue;
    }

    private static Bundle getMetaData(Context context) {
      Bundle metaData = null;
      try {
        ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
        // This may be null when the manifest declares no meta-data, which the getters treat like a
        // failed lookup.
        metaData = applicationInfo.metaData;
      }
      catch (PackageManager.NameNotFoundException e) {
        // On failure, metaData stays null, so callers get their default.
        NendLog.d(NendStatus.ERR_UNEXPECTED, e);
      }
      return metaData;
    }

    public static String getStringValue(Context context, String key, String defaultValue) {
      Bundle metaData = getMetaData(context);
      // The null check keeps the default when the key is absent, instead of returning null.
      if ((metaData != null) && (metaData.getString(key) != null))
        defaultValue = metaData.getString(key);
      return defaultValue;
    }
  }
}
