/*
 * Photo-picker result contract that only adds a stored mode number; launching and parsing the
 * result are inherited from PickVisualMedia.
 */
package unnamed;

import androidx.activity.result.contract.ActivityResultContracts;

/**
 * The theme store's result contract: mode 0 picks one image through the system photo picker
 * (androidx.activity's PickVisualMedia), answering the picked Uri or null.
 */
public final class StartActivityContract extends ActivityResultContracts.PickVisualMedia {
    public final int mode;

    public StartActivityContract(int mode) {
        this.mode = mode;
    }
}
