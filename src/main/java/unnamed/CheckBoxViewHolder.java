/*
 * RecyclerView holder with a check box field that the constructor leaves null, so whoever creates
 * the holder must assign it before use.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

public final class CheckBoxViewHolder extends RecyclerView.ViewHolder {
    public AppCompatCheckBox checkBox;

    public CheckBoxViewHolder(View view) {
        super(view);
    }
}
