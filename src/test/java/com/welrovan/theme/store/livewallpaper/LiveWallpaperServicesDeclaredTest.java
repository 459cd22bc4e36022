/*
 * Asks the package manager for this app's wallpaper services the way Android finds them, by the
 * WallpaperService interface action. Each service must require BIND_WALLPAPER and carry wallpaper
 * meta-data whose first element is <wallpaper>. The simple class names are gathered into a sorted
 * set and compared with the full expected list, so adding, removing or renaming a service fails
 * the test.
 */
package com.welrovan.theme.store.livewallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.XmlResourceParser;
import android.service.wallpaper.WallpaperService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Set;
import java.util.TreeSet;

@RunWith(RobolectricTestRunner.class)
public class LiveWallpaperServicesDeclaredTest {

    @Test
    public void everyWallpaperServiceIsFoundAsAndroidBindsWallpapers() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        PackageManager pm = context.getPackageManager();
        // setPackage limits the query to this app, and GET_META_DATA is needed so that
        // loadXmlMetaData below finds the meta-data.
        List<ResolveInfo> found = pm.queryIntentServices(
                new Intent(WallpaperService.SERVICE_INTERFACE).setPackage(context.getPackageName()), PackageManager.GET_META_DATA);
        Set<String> names = new TreeSet<>();
        for (ResolveInfo info : found) {
            // Keeps the text after the last dot, so a.b.FooService becomes FooService.
            names.add(info.serviceInfo.name.substring(info.serviceInfo.name.lastIndexOf('.') + 1));
            assertEquals(Manifest.permission.BIND_WALLPAPER, info.serviceInfo.permission);
            // the wallpaper's description: an XML whose root is <wallpaper>
            XmlResourceParser xml = info.serviceInfo.loadXmlMetaData(pm, WallpaperService.SERVICE_META_DATA);
            int event;
            // Skips the prolog and any other events up to the first start tag; reaching the end of
            // the document first means the XML has no element, and the test fails.
            while ((event = xml.next()) != XmlResourceParser.START_TAG) {
                assertTrue(event != XmlResourceParser.END_DOCUMENT);
            }
            assertEquals("wallpaper", xml.getName());
        }
        // The TreeSet sorts the names alphabetically and drops duplicates, so this string doesn't
        // depend on the order of the query results.
        assertEquals("[BezierWallpaperService, Clock2WallpaperService, GradientWallpaperService, MuzeiWallpaperService, ParticleWallpaperServices, SpaceWallpaperServices, VideoWallpaperService, WaveLiveWallpaperService, "
                + "XperiaZ01WallpaperServices, XperiaZ02WallpaperServices, XperiaZ03WallpaperServices]", names.toString());
    }
}
