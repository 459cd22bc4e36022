/*
 * Handles the confirm click of a wallpaper delete dialog in one of two modes chosen by the
 * constructor. Mode 0 serves MineWallpaperView: it deletes files according to the item's type,
 * then reloads the wallpaper list, rebuilds the items and refreshes the adapter. Mode 1 serves
 * WallpaperLocalView: it deletes the item's .jpg and cached .png, reloads the list, refreshes the
 * adapter and cancels the dialog. In both modes the clicked view's tag string is the file base
 * name.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;

import com.welrovan.theme.store.MineWallpaperView;
import com.welrovan.theme.store.WallpaperLocalView;

import java.io.File;

public final class WallpaperDeleteListener implements DialogInterface.OnClickListener {
    public final Object target;
    public final View view;
    /**
     * Stored as an OnItemLongClickListener but cast back to WallpaperHost when used, so the host
     * passed in must be both, or the constructor throws ClassCastException.
     */
    public final AdapterView.OnItemLongClickListener host;
    /**
     * A value of 0 selects the MineWallpaperView branch; any other value takes the default branch,
     * which expects target to be an AlertDialog.
     */
    public final int mode;

    /**
     * In this mode-1 constructor, target is the dialog that is cancelled after the delete.
     */
    public WallpaperDeleteListener(WallpaperHost host, View view, AlertDialog target) {
        this.mode = 1;
        this.host = (AdapterView.OnItemLongClickListener) host;
        this.view = view;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.mode) {
            case 0:
                MineWallpaperView wallpaperView = (MineWallpaperView) ((WallpaperHost) host).ownerView;
                WallpaperInfo2 info = (WallpaperInfo2) target;
                // Normal wallpapers may be stored under any of three image extensions, so all
                // three are removed along with the cached .png.
                if (info.type.equals("normal")) {
                    String name = view.getTag().toString();
                    LauncherInit.deleteWallpaperFile(name + ".jpg");
                    LauncherInit.deleteWallpaperFile(name + ".png");
                    LauncherInit.deleteWallpaperFile(name + ".jpeg");
                    LauncherInit.deleteCachedFile(name + ".png");
                } else {
                    // Other types keep their own files under the app's external files directory,
                    // keyed by info.name rather than by the view tag.
                    LauncherInit.deleteCachedFile(view.getTag().toString() + ".png");
                    Context context = wallpaperView.getContext();
                    String fileName = info.type;
                    String id = info.name;
                    File dir = context.getExternalFilesDir(null);
                    // getExternalFilesDir returns null when shared storage is unavailable; then
                    // nothing more is deleted, but the list is still reloaded.
                    if (dir != null) {
                        if (fileName.equals("type_video_wallpaper")) {
                            StringBuilder builder = new StringBuilder();
                            builder.append(dir.getPath());
                            String separator = File.separator;
                            // Both paths share the folder and the id; for example, dir /files and
                            // id abc give /files/VideoWallpaper/abc.jpg and
                            // /files/VideoWallpaper/abc.mp4.
                            StringUtils2.appendAll(builder, separator, "VideoWallpaper", separator, id);
                            String imgPath = builder.append(".jpg").toString();
                            String videoPath = StringUtils2.appendAndBuild(new StringBuilder().append(dir.getPath()).append(separator).append("VideoWallpaper").append(separator), id, ".mp4");
                            File imgFile = new File(imgPath);
                            File videoFile = new File(videoPath);
                            if (imgFile.exists()) {
                                imgFile.delete();
                            }
                            if (videoFile.exists()) {
                                videoFile.delete();
                            }
                        } else {
                            String path = dir.getPath();
                            String separator = File.separator;
                            // Any other type is treated as a live wallpaper unpacked into a folder
                            // named by the id, with a sibling .zip file.
                            String folderPath = path + separator + ".ThemePlay/wallpaper/LiveWallpaper" + separator + id;
                            File folder = new File(folderPath);
                            if (folder.exists()) {
                                // The folder's files are deleted first because File.delete removes
                                // a directory only when it is empty.
                                for (File file : folder.listFiles()) {
                                    file.delete();
                                }
                                folder.delete();
                            }
                            File zipFile = new File(folderPath + ".zip");
                            if (zipFile.exists()) {
                                zipFile.delete();
                            }
                        }
                    }
                }
                // Reloading after the delete, whatever the type, makes the list, the items and the
                // adapter match what remains on disk.
                wallpaperView.wallpaperPaths = LauncherInit.loadWallpaperList();
                wallpaperView.wallpaperItems = MineWallpaperView.buildWallpaperItems(wallpaperView.wallpaperPaths);
                wallpaperView.photoAdapter.notifyDataSetChanged();
                break;
            default:
                // Mode 1 removes only the .jpg form and the cached .png.
                String name = view.getTag().toString();
                LauncherInit.deleteWallpaperFile(name + ".jpg");
                LauncherInit.deleteCachedFile(name + ".png");
                WallpaperLocalView localView = (WallpaperLocalView) ((WallpaperHost) host).ownerView;
                localView.cachedWallpapers = LauncherInit.loadWallpaperList();
                localView.adapter.notifyDataSetChanged();
                ((AlertDialog) target).cancel();
                break;
        }
        return;
    }

    /**
     * In this mode-0 constructor, target is the wallpaper record whose type and name choose the
     * files to delete.
     */
    public WallpaperDeleteListener(WallpaperHost host, WallpaperInfo2 target, View view) {
        this.mode = 0;
        this.host = (AdapterView.OnItemLongClickListener) host;
        this.target = target;
        this.view = view;
    }
}
