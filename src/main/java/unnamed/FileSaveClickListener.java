package unnamed;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Toast;

import com.galnerel.edit.studio.MainActivity;
import com.galnerel.edit.studio.bean.IconConfig;
import com.welrovan.oreo.R;

import java.io.File;

/**
 * Dialog click handler with two modes: mode 0 validates the typed name and saves, or asks before
 * overwriting; mode 1 runs the overwrite after the user confirms.
 */
public final class FileSaveClickListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;
    public final MainActivity host;
    public final int mode;
    public final ObjectRef nameHolder;
    public final Object operand;
    public final Object payload;

    /**
     * Mode 0 constructor: operand is the name field and payload is the directory the config is
     * saved into.
     */
    public FileSaveClickListener(ObjectRef nameHolder, EditText nameInput, MainActivity activity, String directory, MainActivity host) {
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
                // The trimmed name is stored in nameHolder so the later jobs and the overwrite
                // dialog all read the same value.
                String name = TextTrimmer.trim(editText.getText().toString()).toString();
                this.nameHolder.value = name;
                // An empty name after trimming shows a toast and leaves the dialog flow without
                // saving anything.
                if (name.length() == 0) {
                    Toast.makeText(this.activity, "请输入有效的名称", 0).show();
                    return;
                }
                File target = new File(directory, (String) this.nameHolder.value);
                File tempDir = null;
                // When the icon pack is present, the current config is first copied into a temp
                // directory, and that copy is handed to the save or overwrite job. Otherwise
                // tempDir stays null.
                if (!this.host.iconPackMissing) {
                    MainActivity filesOwner = this.activity;
                    File externalFilesDir = filesOwner.getExternalFilesDir(null);
                    File tempDirectory = new File(StringUtils2.join(externalFilesDir != null ? externalFilesDir.getAbsolutePath() : null, "/icon_studio/configs"), "temp");
                    MainActivity configOwner = this.activity;
                    File configFilesDir = configOwner.getExternalFilesDir(null);
                    String absolutePath = configFilesDir != null ? configFilesDir.getAbsolutePath() : null;
                    MainActivity configHost = this.host;
                    IconConfig iconConfig = (IconConfig) configHost.configState.flow.getValue();
                    // The source directory is named after the current config title. If the flow
                    // holds no config, the child name passed is null.
                    File configDir = new File(StringUtils2.join(absolutePath, "/icon_studio/configs"), iconConfig != null ? iconConfig.getTitle() : null);
                    // File.delete removes only an empty directory, so a temp directory with
                    // leftover files survives and the copy then lands on top of it.
                    if (tempDirectory.exists()) {
                        tempDirectory.delete();
                    }
                    tempDirectory.mkdirs();
                    DirectoryCopier.copyDirectory(configDir, tempDirectory, false, CopyOptions.DEFAULT);
                    tempDir = tempDirectory;
                }
                // An existing target is never written directly. The user must confirm in a second
                // dialog, which reuses this class in mode 1.
                if (target.exists()) {
                    MainActivity dialogHost = this.host;
                    DialogBuilder builder = new DialogBuilder(dialogHost, R.style.Lib_M3_Dark_Dialog);
                    DialogParams params = (DialogParams) builder.params;
                    params.title = "警告";
                    params.message = "该名称已存在，是否覆盖？";
                    // The constructor argument order differs from mode 0: host is passed first and
                    // becomes this.activity, so the roles of activity and host swap in mode 1.
                    builder.setNeutralButton("覆盖", new FileSaveClickListener(dialogHost, target, this.activity, this.nameHolder, tempDir));
                    params.negativeButtonText = "取消";
                    params.negativeButtonListener = null;
                    builder.show();
                    return;
                }
                LaunchScope scope = ScopeUtils.scopeOf(this.host);
                SaveConfigJob saveJob = new SaveConfigJob(target, this.host, this.activity, this.nameHolder, tempDir, null, 2);
                ExecutionContext mainContext = ExecutionContexts.main;
                // The save runs on the default dispatcher in the host's scope, so it is cancelled
                // with the host's lifecycle.
                CoroutineLauncher.launch(scope, DispatcherSet.defaultDispatcher, null, saveJob, 2);
                return;
            default:
                // Mode 1: operand is the existing target file and payload is the temp copy, which
                // may be null.
                File existing = (File) operand;
                File tempBackup = (File) payload;
                int defaultFlag = MainActivity.DEFAULT_FLAG;
                MainActivity owner = this.activity;
                LaunchScope ownerScope = ScopeUtils.scopeOf(owner);
                OverwriteConfigJob overwriteJob = new OverwriteConfigJob(existing, owner, this.host, this.nameHolder, tempBackup, null);
                ExecutionContext context = ExecutionContexts.main;
                CoroutineLauncher.launch(ownerScope, DispatcherSet.defaultDispatcher, null, overwriteJob, 2);
                return;
        }
    }

    /**
     * Mode 1 constructor, used only by the overwrite confirmation button.
     */
    public FileSaveClickListener(MainActivity activity, File target, MainActivity host, ObjectRef nameHolder, File tempDir) {
        this.mode = 1;
        this.activity = activity;
        this.operand = target;
        this.host = host;
        this.nameHolder = nameHolder;
        this.payload = tempDir;
    }
}
