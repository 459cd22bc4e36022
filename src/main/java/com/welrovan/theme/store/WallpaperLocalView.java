/*
 * A deprecated tab that lists locally found theme apps and cached wallpapers in a grid, and opens
 * WallpaperSetActivity for an image picked from another app. onCreate registers a receiver for
 * theme install updates and starts a background LayoutRunnable. It then loads cached wallpapers
 * and attaches the adapter and click listeners. addAppEntries adds one ThemeInfo for each resolved
 * package not already listed. onDestroy unregisters the receiver.
 */
package com.welrovan.theme.store;

import androidx.core.content.ContextCompat;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.GridView;

import com.welrovan.oreo.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.BroadcastReceiverHandler;
import unnamed.LauncherInit;
import unnamed.LayoutRunnable;
import unnamed.WallpaperGridAdapter;
import unnamed.StringUtils2;
import unnamed.ThemeInfo;
import unnamed.WallpaperHost;
import unnamed.WallpaperItemClickListener;

@Deprecated
public class WallpaperLocalView extends TabView {

	public final Activity activity;
	public BroadcastReceiverHandler receiver;
	public ArrayList<ThemeInfo> appEntries;
	public ArrayList cachedWallpapers;
	public WallpaperGridAdapter adapter;
	public ColorDrawable placeholderDrawable;
	public GridView gridView;

	public WallpaperLocalView(Context paramContext, AttributeSet paramAttributeSet)
	{
		super(paramContext, paramAttributeSet);
		this.receiver = new BroadcastReceiverHandler(9, this);
		// The context must be an Activity, since the receiver registration and
		// startActivityForResult both go through it.
		this.activity = ((Activity)paramContext);
		LayoutInflater.from(this.activity).inflate(R.layout.play_wallpaper_online_view, this, true);
	}

	public WallpaperLocalView(Context paramContext, AttributeSet paramAttributeSet, int paramInt)
	{
		super(paramContext, paramAttributeSet, paramInt);
		this.receiver = new BroadcastReceiverHandler(9, this);
		this.activity = ((Activity)paramContext);
		LayoutInflater.from(this.activity).inflate(R.layout.play_wallpaper_online_view, this, true);
	}

	/**
	 * Expects appEntries to be non-null and the list to hold ResolveInfo items.
	 */
	public final void addAppEntries(PackageManager paramPackageManager, List paramList)
	{
		int i = 0;
		while (i < paramList.size())
		{
			final ResolveInfo localResolveInfo = (ResolveInfo)paramList.get(i);
			final ArrayList localArrayList = this.appEntries;
			final String str = localResolveInfo.activityInfo.packageName;
			Iterator localIterator = localArrayList.iterator();
			while (true)
			{
				if (localIterator.hasNext())
				{
					// A match on packageName skips to the increment and break below, so no entry
					// is added. Duplicates are skipped both across calls and within one list.
					if (!TextUtils.equals(((ThemeInfo)localIterator.next()).packageName, str))
						continue;
				} else {
					// Reached only after every existing entry was checked without a match.
					ThemeInfo localThemeInfo = new ThemeInfo();
					localThemeInfo.title = localResolveInfo.activityInfo.loadLabel(paramPackageManager).toString();
					localThemeInfo.packageName = localResolveInfo.activityInfo.packageName;
					// The image path joins LauncherInit.cacheDir, "Cache/", the app label and
					// ".jpg", so two apps with the same label share one path.
					localThemeInfo.imagePath = StringUtils2.concat(new StringBuilder().append(LauncherInit.cacheDir).append("Cache/"), localThemeInfo.title, ".jpg");
					this.appEntries.add(localThemeInfo);
				}

				++i;
				break;
			}
		}
	}

	@Override
	public final void onActivityResult(int paramInt1, int paramInt2, Intent paramIntent)
	{
		// Only results for request code 1 that are OK and carry an intent are handled.
		if ((paramInt1 == 1) && (paramInt2 == Activity.RESULT_OK) && (paramIntent != null)) {
			Uri localUri1 = paramIntent.getData();
			if (localUri1 == null)
			{
				if ((paramIntent.getData() != null) || (paramIntent.getClipData() == null))
					return;
				// Takes the URI text from ClipData.toString by removing its fixed prefix and
				// trailing braces. A different toString layout would leave those characters in the
				// parsed URI.
				final String str = paramIntent.getClipData().toString().replace("ClipData { image/* text/uri-list \"data\" {U:", "").replace("} }", "");
				final Intent intent2 = new Intent(this.activity, WallpaperSetActivity.class);
				intent2.setData(Uri.parse(str));
				this.activity.startActivityForResult(intent2, 1);
				return;
			}

			final Intent localIntent = new Intent(this.activity, WallpaperSetActivity.class);
			localIntent.setData(paramIntent.getData());
			this.activity.startActivityForResult(localIntent, 1);
		}
	}

	@Override
	public final void onCreate()
	{
		ContextCompat.registerReceiver(this.activity, this.receiver, new IntentFilter("action_theme_install_update"), ContextCompat.RECEIVER_NOT_EXPORTED);
		new Thread(new LayoutRunnable(5, this)).start();
		this.cachedWallpapers = LauncherInit.loadCachedWallpapers();
		this.placeholderDrawable = new ColorDrawable(Color.parseColor("#55666666"));
		this.gridView = ((GridView)findViewById(R.id.photo_grid));
		this.adapter = new WallpaperGridAdapter(this);
		this.gridView.setAdapter(this.adapter);
		this.gridView.setOnItemClickListener(this.itemClickListener);
		this.gridView.setOnItemLongClickListener(this.itemLongClickListener);
	}

	/**
	 * Field initializers run during construction, so both listeners exist before onCreate attaches
	 * them.
	 */
	public final WallpaperItemClickListener itemClickListener = new WallpaperItemClickListener(this,2);

	public final WallpaperHost itemLongClickListener = new WallpaperHost(this,1);

	@Override
	public final void onDestroy()
	{
		if (this.receiver != null)
		{
			this.activity.unregisterReceiver(this.receiver);
			// Cleared after unregistering, so a second onDestroy does not unregister again.
			this.receiver = null;
		}
	}

}
