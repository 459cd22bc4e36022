/*
 * Handles a click in a dialog that asks for a save name, and the click on the overwrite
 * confirmation that can follow it. Mode 0 reads the typed name, trims it and stores it in the
 * shared holder. It may copy the current config into a temp directory, then either opens the
 * overwrite dialog or starts the save job. Mode 1 is that dialog's overwrite button and starts the
 * install job with the same target and copy. Both jobs run on the default dispatcher in a
 * lifecycle scope, so they are cancelled with that lifecycle.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Toast;

import com.galnerel.edit.studio.MainActivity;
import com.galnerel.edit.studio.bean.IconConfig;
import com.welrovan.oreo.R;

import java.io.File;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import kotlin.io.FilesKt;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class FileSaveClickListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;
    public final MainActivity host;
    /**
     * 0 for the name-entry click, 1 for the overwrite confirmation; each constructor fixes it.
     */
    public final int mode;
    /**
     * Passed on to the save or overwrite job; it holds the trimmed name written in mode 0.
     */
    public final Ref.ObjectRef nameHolder;
    /**
     * The name EditText in mode 0, the existing target File in mode 1.
     */
    public final Object operand;
    /**
     * The directory path String in mode 0; the temp copy File, possibly null, in mode 1.
     */
    public final Object payload;

    public FileSaveClickListener(Ref.ObjectRef nameHolder, EditText nameInput, MainActivity activity, String directory, MainActivity host) {
        this.mode = 0;
        this.nameHolder = nameHolder;
        this.operand = nameInput;
        this.activity = activity;
        this.payload = directory;
        this.host = host;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int mode = this.mode;
        Object payload = this.payload;
        Object operand = this.operand;
        switch (mode) {
            case 0:
                EditText editText = (EditText) operand;
                String directory = (String) payload;
                int flag = MainActivity.DEFAULT_FLAG;
                String name = StringsKt.trim((CharSequence) editText.getText().toString()).toString();
                // Stored before the empty check, so the holder keeps even an empty name.
                this.nameHolder.element = name;
                if (name.length() == 0) {
                    Toast.makeText(this.activity, "请输入有效的名称", Toast.LENGTH_SHORT).show();
                    return;
                }
                File target = new File(directory, (String) this.nameHolder.element);
                File tempDir = null;
                // The copy is made only when no new pack is required and a config is loaded;
                // otherwise tempDir stays null.
                if (!this.host.requiresNewPack && this.host.configState.getValue() != null) {
                    MainActivity filesOwner = this.activity;
                    File externalFilesDir = filesOwner.getExternalFilesDir(null);
                    File tempDirectory = new File(StringUtils2.concat(externalFilesDir != null ? externalFilesDir.getAbsolutePath() : null, "/icon_studio/configs"), "temp");
                    MainActivity configOwner = this.activity;
                    File configFilesDir = configOwner.getExternalFilesDir(null);
                    String absolutePath = configFilesDir != null ? configFilesDir.getAbsolutePath() : null;
                    MainActivity configHost = this.host;
                    IconConfig iconConfig = (IconConfig) configHost.configState.getValue();
                    // The source directory is named after the current config title. This block
                    // runs only when the flow holds a config.
                    File configDir = new File(StringUtils2.concat(absolutePath, "/icon_studio/configs"), iconConfig != null ? iconConfig.getTitle() : null);
                    // Clears any earlier temp directory before recreating it and copying with
                    // overwrite off.
                    if (tempDirectory.exists()) {
                        tempDirectory.delete();
                    }
                    tempDirectory.mkdirs();
                    FilesKt.copyRecursively(configDir, tempDirectory, false, FileFilters.defaultFilter);
                    tempDir = tempDirectory;
                }
                // On a name clash the save waits for the overwrite dialog; its cancel button does
                // nothing further.
                if (target.exists()) {
                    MainActivity dialogHost = this.host;
                    MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(dialogHost, R.style.Lib_M3_Dark_Dialog);
                    builder.setTitle("警告");
                    builder.setMessage("该名称已存在，是否覆盖？");
                    // Activity and host go into the mode 1 constructor swapped. Mode 1's owner is
                    // therefore this host, and the install job gets its arguments in the same
                    // order as the save job.
                    builder.setNeutralButton("覆盖", new FileSaveClickListener(dialogHost, target, this.activity, this.nameHolder, tempDir));
                    builder.setNegativeButton("取消", null);
                    builder.show();
                    return;
                }
                LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(this.host);
                ThemeSyncTask saveJob = new ThemeSyncTask(target, this.host, this.activity, this.nameHolder, tempDir);
                CoroutineDispatcher mainContext = Dispatchers.getMain();
                BuildersKt.launch(scope, Dispatchers.getDefault(), CoroutineStart.DEFAULT, saveJob);
                return;
            default:
                File existing = (File) operand;
                File tempBackup = (File) payload;
                int defaultFlag = MainActivity.DEFAULT_FLAG;
                MainActivity owner = this.activity;
                LifecycleCoroutineScope ownerScope = LifecycleOwnerKt.getLifecycleScope(owner);
                // Uses the same target, holder and temp copy that mode 0 computed before opening
                // the dialog.
                ThemeInstallTask overwriteJob = new ThemeInstallTask(existing, owner, this.host, this.nameHolder, tempBackup);
                CoroutineDispatcher context = Dispatchers.getMain();
                BuildersKt.launch(ownerScope, Dispatchers.getDefault(), CoroutineStart.DEFAULT, overwriteJob);
                return;
        }
    }

    public FileSaveClickListener(MainActivity activity, File target, MainActivity host, Ref.ObjectRef nameHolder, File tempDir) {
        this.mode = 1;
        this.activity = activity;
        this.operand = target;
        this.host = host;
        this.nameHolder = nameHolder;
        this.payload = tempDir;
    }
}
