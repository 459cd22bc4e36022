/*
 * Lists live wallpapers in a RecyclerView and applies the one whose preview is tapped. Binding
 * loads each item's cachePath preview with Glide, title-cases its name and stores the position as
 * the preview's tag, which onClick reads back to find the item. Tapping needs
 * CoroutineUtils2.isPrime; otherwise the prime screen opens. Each wallpaper type checks for its
 * files. When they are present, FloatPairs applies the wallpaper and starts its service. When they
 * are missing, showProgressDialog and downloadWallpaper start a WallpaperDownloadTask whose
 * listener carries a type-specific runnable. Video wallpapers go to the live picker or to
 * VideoPreviewActivity instead.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrovan.oreo.R;
import com.welrovan.theme.store.KKStoreTabHostActivity;
import com.welrovan.theme.store.ThemeDownloadActivity;
import com.welrovan.theme.store.livewallpaper.bezierclock.BezierWallpaperService;
import com.welrovan.theme.store.livewallpaper.gradient.GradientWallpaperService;
import com.welrovan.theme.store.livewallpaper.hypnoclock.Clock2WallpaperService;
import com.welrovan.theme.store.livewallpaper.particle.ParticleWallpaperServices;
import com.welrovan.theme.store.livewallpaper.space.SpaceWallpaperServices;
import com.welrovan.theme.store.livewallpaper.videowallpaper.VideoPreviewActivity;
import com.welrovan.theme.store.livewallpaper.videowallpaper.VideoWallpaperService;
import com.welrovan.theme.store.livewallpaper.wavez.XperiaZ01WallpaperServices;
import com.welrovan.theme.store.livewallpaper.wavez.XperiaZ02WallpaperServices;
import com.welrovan.theme.store.livewallpaper.wavez.XperiaZ03WallpaperServices;

import java.io.File;
import java.util.ArrayList;

public final class LiveWallpaperAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter implements android.view.View.OnClickListener {
    public Context context;
    /**
     * WallpaperInfo3 entries, indexed by adapter position in onBindViewHolder and by the preview's
     * position tag in onClick.
     */
    public ArrayList items;
    /**
     * The item a prime user tapped last, set in onClick before any apply or download starts.
     */
    public WallpaperInfo3 selectedItem;
    public VideoWallpaperService videoService;
    public ApplyingDialog progressDialog;
    /**
     * Set in onClick to the expected mp4 of a tapped video wallpaper; for example, the name "rain"
     * gives <external files dir>/VideoWallpaper/rain.mp4.
     */
    public String videoPath;
    /**
     * The task started most recently by downloadWallpaper; each call replaces it.
     */
    public WallpaperDownloadTask downloadTask;
    /**
     * The width and height forced onto every preview ImageView in onCreateViewHolder.
     */
    public int itemWidth;
    public int itemHeight;

    public void showProgressDialog() {
        // Built once, reused and centred. Back cancels the dialog; touching
        // outside does not.
        if (this.progressDialog == null) {
            this.progressDialog = (new ApplyingDialog(R.style.ThemeCustomDialog, this.context, R.layout.theme_download_dialog));
            this.progressDialog.setProgressStyle(0);
            Window window = this.progressDialog.getWindow();
            if (window != null) {
                window.getAttributes().gravity = Gravity.CENTER;
            }

            this.progressDialog.setCancelable(true);
            this.progressDialog.setCanceledOnTouchOutside(false);
            this.progressDialog.setOnDismissListener(new DialogDismissListener(this));
        }

        this.progressDialog.show();
    }

    /**
     * Configures a fresh WallpaperDownloadTask from the arguments, with folderName becoming its
     * fileName. It makes sure the cache directory exists, keeps the task in downloadTask and
     * starts it. The runnable is not run here; it goes, together with this adapter, into the
     * task's ImeViewHolder listener.
     */
    public void downloadWallpaper(String downloadUrl, String unZipPath, String cachePath, String folderName, Runnable runnable) {
        WallpaperDownloadTask task = new WallpaperDownloadTask();
        task.listener = null;
        task.downloadUrl = downloadUrl;
        task.unzipPath = unZipPath;
        task.cachePath = cachePath;
        task.fileList = new ArrayList();
        task.fileName = folderName;
        File file = new File(cachePath);
        if(!file.exists()) {
            file.mkdirs();
        }

        this.downloadTask = task;
        // Set after the task is stored, replacing the null set above, and before execute, so the
        // listener is in place when the task begins.
        task.listener = new ImeViewHolder(13, this, runnable);
        task.execute(new Void[0]);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /**
     * Fills one row. Glide loads item.cachePath into the preview, showing a PlaceholderDrawable
     * meanwhile. The title is set, the prime icon is toggled, and the views container is shown or
     * hidden by type.
     */
    @Override
    public void onBindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder4 viewHolder = (ItemViewHolder4)holder;
        WallpaperInfo3 item = (WallpaperInfo3) this.items.get(position);
        Context context = this.context;
        com.bumptech.glide.RequestBuilder request = com.bumptech.glide.Glide.with(context).load(item.cachePath).placeholder(new PlaceholderDrawable(context));
        ImageView iconView = viewHolder.iconView;
        View container = viewHolder.container;
        request.into(iconView);
        // Reset on every bind because holders are recycled; onClick reads it back to find the
        // tapped item.
        iconView.setTag(position);

        // Upper-cases the first character and lower-cases the rest, so "oCEAN wave" becomes "Ocean
        // wave"; the name must hold at least one character for substring(0, 1).
        viewHolder.titleView.setText(item.name.substring(0, 1).toUpperCase() + item.name.substring(1).toLowerCase());
        // findViewById gives null when the inflated layout has no prime_icon view.
        if (viewHolder.actionView != null) {
            // 8 is View.GONE and 0 is View.VISIBLE, so prime users do not see the icon.
            viewHolder.actionView.setVisibility(CoroutineUtils2.isPrime ? 8 : 0);
        }

        // Only video wallpapers show the views container, with item.status as its text. The listed
        // types hide it, and any other type keeps whatever visibility the recycled holder had.
        switch(item.type) {
            case "type_video_wallpaper":
                container.setVisibility(View.VISIBLE);
                viewHolder.subtitleView.setText("" + item.status);
                break;
            case "hypnotic_clock":
            case "type_water_ripple_wallpaper":
            case "xperiaz01":
            case "xperiaz02":
            case "xperiaz03":
            case "gradient":
            case "space":
            case "bezier_clock":
            case "particle":
                container.setVisibility(View.GONE);
        }

    }

    /**
     * Inflates livewallpaper_list_item without attaching it, caches its child views in
     * ItemViewHolder4 and forces the preview to itemWidth by itemHeight. Only the preview gets
     * this adapter as its click listener, so onClick receives that view.
     */
    @Override
    public androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.livewallpaper_list_item, parent, false);
        ItemViewHolder4 itemViewHolder = new ItemViewHolder4(view);

        itemViewHolder.iconView = (ImageView)view.findViewById(R.id.iv_preview);
        itemViewHolder.container = (LinearLayout)view.findViewById(R.id.ll_views);
        itemViewHolder.subtitleView = (TextView)view.findViewById(R.id.tv_views);
        itemViewHolder.titleView = (TextView)view.findViewById(R.id.wallpaper_name);
        itemViewHolder.actionView = (ImageView)view.findViewById(R.id.prime_icon);

        ImageView iconView = itemViewHolder.iconView;
        android.view.ViewGroup.LayoutParams layoutParams = iconView.getLayoutParams();
        layoutParams.width = this.itemWidth;
        layoutParams.height = this.itemHeight;
        iconView.setLayoutParams(layoutParams);
        iconView.setOnClickListener(this);

        return itemViewHolder;
    }

    /**
     * Acts only on preview taps. Without CoroutineUtils2.isPrime it opens the prime screen and
     * stops. Otherwise the tag gives the position, the item becomes selectedItem, and its type
     * picks a branch. If the files are present, the wallpaper is applied and started at once. If
     * they are missing, the progress dialog is shown and the item's assetPath is downloaded into
     * the LiveWallpaper folder, with a runnable bound to this adapter and the item.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_preview) {
            if (!CoroutineUtils2.isPrime) {
                // This reads the context field, because the local context is declared only after
                // this check.
                ThemeDownloadActivity.launchPrimeActivity(context);
                return;
            }

            Context context = this.context;
            int position = (Integer)v.getTag();
            WallpaperInfo3 info = this.selectedItem = (WallpaperInfo3) items.get(position);
            String assetPath = info.assetPath;
            String name = info.name;
            String backgroundPath = info.backgroundPath;
            String type = info.type;
            String separator = File.separator;
            // This one folder, built from storagePath, the separator and
            // ".ThemePlay/wallpaper/LiveWallpaper", serves as both the unzip path and the cache
            // path for every download below.
            String personalitiesPath = StringUtils2.appendPath(new StringBuilder().append(KKStoreTabHostActivity.storagePath), separator, ".ThemePlay/wallpaper/LiveWallpaper");
            // The item name with .zip appended through StringUtils2.concatSuffix, passed as
            // folderName.
            String packageName = StringUtils2.concatSuffix(name, ".zip");
            // Ripple needs both its background and its mask under storagePath; if either file is
            // missing, the item is downloaded.
            if (type.equals("type_water_ripple_wallpaper")) {
                String maskPath = info.maskPath;
                File file1 = new File(StringUtils2.joinPath(new StringBuilder(), KKStoreTabHostActivity.storagePath, separator, backgroundPath));
                File file2 = new File(StringUtils2.joinPath(new StringBuilder(), KKStoreTabHostActivity.storagePath, separator, maskPath));
                if (file1.exists() && file2.exists()) {
                    FloatPairs.applyRippleWallpaper(context, backgroundPath, maskPath);
                    return;
                }

                this.showProgressDialog();
                // Completion runnables differ by type. ItemDownloadTask takes 0 here, 1 for
                // particle and 2 for xperiaz03. ItemDownloadRunnable takes 0 for bezier_clock, 1
                // for xperiaz01 and 2 for space. hypnotic_clock and xperiaz02 have their own
                // classes.
                this.downloadWallpaper(assetPath, personalitiesPath, personalitiesPath, packageName, new ItemDownloadTask(this, info, 0));
            } else if (type.equals("type_video_wallpaper")) {
                String cachePath = info.cachePath;
                String localPath = info.localPath;
                // The live picker opens only when isServiceRunning and
                // VideoWallpaperService.running both report the service as stopped and the mp4
                // already exists. A missing mp4 or a running service leads to VideoPreviewActivity
                // instead.
                if (!FloatPairs.isServiceRunning(context, VideoWallpaperService.class.getName())) {
                    if (!VideoWallpaperService.running) {
                        this.videoPath = (context.getExternalFilesDir(null) + separator).concat("VideoWallpaper/" + name + ".mp4");
                        File videoFile = new File(this.videoPath);
                        Boolean exists = videoFile.exists() ? Boolean.TRUE : Boolean.FALSE;

                        if (!exists.booleanValue()) {
                            VideoPreviewActivity.start(context, position, cachePath, localPath, name);
                            return;
                        }

                        NavBarUtils.saveVideoPath(context, this.videoPath);
                        NavBarUtils.saveVideoName(context, name);

                        VideoWallpaperService.openLivePicker(context);
                        return;
                    }
                }

                VideoPreviewActivity.start(context, position, cachePath, localPath, name);
            } else {
                // Gradient has no asset to check or download, so its service starts straight away.
                if (type.equals("gradient")) {
                    FloatPairs.startLiveWallpaper(context, GradientWallpaperService.class);
                    return;
                }

                if (type.equals("bezier_clock")) {
                    // Bezier and hypnotic clock test backgroundPath as given. Ripple, particle and
                    // the xperiaz types resolve it under storagePath, and space tests zipPath
                    // instead.
                    File file = new File(backgroundPath);
                    if (file.exists()) {
                        // Mode 4 is Context.MODE_MULTI_PROCESS; commit writes synchronously, so
                        // the name is stored before the wallpaper is applied and started.
                        context.getApplicationContext().getSharedPreferences("live_wallpaper_shared_preferences", 4).edit().putString("bezier_clock_live_wallpaper_name", name).commit();
                        FloatPairs.applyBezierWallpaper(context, backgroundPath);
                        FloatPairs.startLiveWallpaper(context, BezierWallpaperService.class);
                        return;
                    }

                    this.showProgressDialog();
                    this.downloadWallpaper(assetPath, personalitiesPath, personalitiesPath, packageName, new ItemDownloadRunnable(this, info, 0));
                } else if (type.equals("hypnotic_clock")) {
                    File file = new File(backgroundPath);
                    if (file.exists()) {
                        FloatPairs.applyHypnoWallpaper(context, backgroundPath);
                        FloatPairs.startLiveWallpaper(context, Clock2WallpaperService.class);
                        return;
                    }

                    this.showProgressDialog();
                    this.downloadWallpaper(assetPath, personalitiesPath, personalitiesPath, packageName, new HypnoClockDownloadedRunnable(this, info));
                } else {
                    if (type.equals("particle")) {
                        File file = new File(StringUtils2.joinPath(new StringBuilder(), KKStoreTabHostActivity.storagePath, separator, backgroundPath));
                        if (file.exists()) {
                            context.getApplicationContext().getSharedPreferences("live_wallpaper_shared_preferences", 4).edit().putString("particle_wallpaper_name", name).commit();
                            FloatPairs.applyParticleWallpaper(context, backgroundPath);
                            FloatPairs.startLiveWallpaper(context, ParticleWallpaperServices.class);
                            return;
                        }

                        this.showProgressDialog();
                        this.downloadWallpaper(assetPath, personalitiesPath, personalitiesPath, packageName, new ItemDownloadTask(this, info, 1));
                        return;
                    }

                    if (type.equals("xperiaz01")) {
                        File file = new File(StringUtils2.joinPath(new StringBuilder(), KKStoreTabHostActivity.storagePath, separator, backgroundPath));
                        if (file.exists()) {
                            FloatPairs.applyXperiaZ01Wallpaper(context, backgroundPath);
                            FloatPairs.startLiveWallpaper(context, XperiaZ01WallpaperServices.class);
                            return;
                        }

                        this.showProgressDialog();
                        this.downloadWallpaper(assetPath, personalitiesPath, personalitiesPath, packageName, new ItemDownloadRunnable(this, info, 1));
                        return;
                    }

                    if (type.equals("xperiaz02")) {
                        File file = new File(StringUtils2.joinPath(new StringBuilder(), KKStoreTabHostActivity.storagePath, separator, backgroundPath));
                        if (file.exists()) {
                            FloatPairs.applyXperiaZ02Wallpaper(context, backgroundPath);
                            FloatPairs.startLiveWallpaper(context, XperiaZ02WallpaperServices.class);
                            return;
                        }

                        this.showProgressDialog();
                        this.downloadWallpaper(assetPath, personalitiesPath, personalitiesPath, packageName, new XperiaZ02DownloadedRunnable(this, info));
                        return;
                    }

                    if (type.equals("xperiaz03")) {
                        File file = new File(StringUtils2.joinPath(new StringBuilder(), KKStoreTabHostActivity.storagePath, separator, backgroundPath));
                        if (file.exists()) {
                            FloatPairs.applyXperiaZ03Wallpaper(context, backgroundPath);
                            FloatPairs.startLiveWallpaper(context, XperiaZ03WallpaperServices.class);
                            return;
                        }

                        this.showProgressDialog();
                        this.downloadWallpaper(assetPath, personalitiesPath, personalitiesPath, packageName, new ItemDownloadTask(this, info, 2));
                        return;
                    }

                    if (type.equals("space")) {
                        // Existence is judged by zipPath, but the wallpaper is applied from
                        // folderPath.
                        File file = new File(info.zipPath);
                        if (file.exists()) {
                            FloatPairs.applySpaceWallpaper(context, info.folderPath);
                            FloatPairs.startLiveWallpaper(context, SpaceWallpaperServices.class);
                            return;
                        }

                        this.showProgressDialog();
                        // No return follows, but this is the end of the chain; a type that matches
                        // no branch does nothing beyond setting selectedItem.
                        this.downloadWallpaper(assetPath, personalitiesPath, personalitiesPath, packageName, new ItemDownloadRunnable(this, info, 2));
                    }
                }
            }

        }
    }

}
