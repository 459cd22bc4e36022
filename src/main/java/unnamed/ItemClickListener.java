package unnamed;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.torrovex.launcher.widget.custom.ComposeClockWeatherBottomDialogFragment;
import com.torrovex.launcher.widget.custom.ComposeClockWeatherBottomDialogFragment$onCreateView$2$onBindViewHolder$1$1;
import com.torrovex.launcher.widget.custom.ComposeWidgetBean;

import java.io.File;

/**
 * A style tapped in the clock-weather sheet: a style with a pack is fetched once into res/compose_widget/NAME
 * (where the widget reads its layer_cfg.json) and its zip removed; then the sheet's callback applies it. A built-in
 * style, or one already there, applies at once. The spinner shows while the pack loads.
 */
public final class ItemClickListener implements View.OnClickListener {
    private final ComposeWidgetBean bean;
    private final ComposeClockWeatherBottomDialogFragment fragment;
    private final RecyclerView recyclerView;
    private final View progress;

    public ItemClickListener(ComposeWidgetBean bean, ComposeClockWeatherBottomDialogFragment fragment, RecyclerView recyclerView, View progress) {
        this.bean = bean;
        this.fragment = fragment;
        this.recyclerView = recyclerView;
        this.progress = progress;
    }

    @Override
    public void onClick(View v) {
        Context context = fragment.requireContext();
        ComposeClockWeatherBottomDialogFragment$onCreateView$2$onBindViewHolder$1$1 apply =
                new ComposeClockWeatherBottomDialogFragment$onCreateView$2$onBindViewHolder$1$1(fragment, progress, bean.getName());
        File folder = new File(new File(context.getExternalFilesDir(null), "res"), "compose_widget");
        File styleDir = new File(folder, bean.getName());
        if (bean.getDownload_url().length() == 0 || styleDir.isDirectory()) {
            apply.onSuc();
            return;
        }
        progress.setVisibility(View.VISIBLE);
        File zip = new File(folder, bean.getName() + ".zip");
        ResourceLoader.downloadFileIfMissing(context, bean.getDownload_url(), zip, new ProgressCallback() {
            @Override
            public void onError() {
                progress.post(() -> progress.setVisibility(View.GONE));
            }

            @Override
            public void onProgress(long done, long total) {
            }

            @Override
            public void onSuc() {
                try {
                    FileHelper.unzip(zip);
                } catch (Exception e) {
                    SharedUtils.deleteRecursively(styleDir);
                    onError();
                    return;
                }
                new ZipFileCleaner(folder, styleDir).onSuc();
                apply.onSuc();
            }
        });
    }
}
