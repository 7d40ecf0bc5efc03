/*
 * Checks that NendHelper.MetaDataHelper reads string and boolean values from the app's manifest
 * meta-data, and falls back to the caller's default when a key is missing or there is no meta-data
 * bundle at all.
 */
package net.nend.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MetaDataHelperTest {
    final Context context = RuntimeEnvironment.getApplication();

    void setMetaData(Bundle metaData) {
        // Robolectric keeps a mutable copy of this app's package info, so writing its metaData
        // here is what the helper's later lookups read; each test must call this before reading.
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName())
                .applicationInfo.metaData = metaData;
    }

    @Test
    public void readsManifestMetaDataWithAFallback() {
        Bundle metaData = new Bundle();
        metaData.putString("NendSpotId", "92859");
        metaData.putBoolean("NendLog", true);
        setMetaData(metaData);
        assertEquals("92859", NendHelper.MetaDataHelper.getStringValue(context, "NendSpotId", "0"));
        assertTrue(NendHelper.MetaDataHelper.getBooleanValue(context, "NendLog", false));
        // A missing key keeps the default.
        assertEquals("0", NendHelper.MetaDataHelper.getStringValue(context, "NendApiKey", "0"));
        assertEquals(false, NendHelper.MetaDataHelper.getBooleanValue(context, "NendDebug", false));
    }

    @Test
    public void noMetaDataGivesTheDefault() {
        // A null bundle must not throw. The default true is used so that a helper silently
        // returning false would fail the check.
        setMetaData(null);
        assertEquals("none", NendHelper.MetaDataHelper.getStringValue(context, "NendSpotId", "none"));
        assertTrue(NendHelper.MetaDataHelper.getBooleanValue(context, "NendLog", true));
    }
}
