/*
 * A composite slider row. The constructor reads XML attributes into fields, inflates a bound
 * layout into this view, sets the title and icon, and sets the seek bar's maximum from the type
 * string or from an explicit max. The view listens to its own seek bar. On each progress change it
 * shows a display value (progress minus an offset that depends on the type or is set explicitly),
 * passes the raw progress and the type to an optional SeekValueListener, and calls
 * TextUnit.notifyConfigChanged. Setters called after construction affect only later progress
 * handling, not the seek bar's max, title or icon.
 */
package com.galnerel.edit.studio.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.galnerel.edit.studio.MainActivity;
import com.welrovan.oreo.R;

import unnamed.ClickHandler;
import unnamed.LibSeekbarContainerBinding;
import unnamed.SeekValueListener;
import unnamed.TextUnit;

public final class SeekbarContainerView extends ConstraintLayout implements SeekBar.OnSeekBarChangeListener {
    /**
     * Created once in the constructor and attached as this view's child, so its widgets exist
     * before any listener fires.
     */
    public final LibSeekbarContainerBinding binding;

    public SeekValueListener onSeekbarChangeListener;

    /**
     * These defaults apply only when no attribute set is supplied. With attributes, a missing type
     * or title becomes the empty string instead.
     */
    public String type = "angle";
    public String seekTitle = "ANGLE";
    public int seekIcon = R.drawable.ic_angle;
    /**
     * Zero means keep the maximum chosen by the type. Any other value replaces it.
     */
    public int seekMax;
    /**
     * -1 means the type decides the displayed offset. Any other value is subtracted from progress
     * for the displayed text.
     */
    public int seekOffset = -1;
    public int seekDefault = -1;

    public SeekbarContainerView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public SeekbarContainerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SeekbarContainerView, defStyle, 0);
            // Attributes are read by index into the styleable array, so these indices must follow
            // the order of the declared attributes.
            String typeValue = typedArray.getString(5);
            if (typeValue == null) {
                typeValue = "";
            }
            type = typeValue;
            String titleValue = typedArray.getString(3);
            if (titleValue == null) {
                titleValue = "";
            }
            seekTitle = titleValue;
            seekIcon = typedArray.getResourceId(1, R.drawable.ic_angle);
            seekMax = typedArray.getInt(2, 0);
            seekOffset = typedArray.getInt(4, -1);
            seekDefault = typedArray.getInt(0, -1);
            // The TypedArray must be recycled after reading and must not be used afterwards.
            typedArray.recycle();
        }
        LayoutInflater inflater = LayoutInflater.from(context);
        int flags = LibSeekbarContainerBinding.flags;
        // Passing true attaches the inflated layout directly to this view.
        LibSeekbarContainerBinding inflatedBinding = (LibSeekbarContainerBinding) DataBindingUtil.inflate(inflater, R.layout.lib_seekbar_container, this, true);
        AppCompatSeekBar seekBar = inflatedBinding.addonSeekBar;
        binding = inflatedBinding;
        seekBar.setOnSeekBarChangeListener(this);
        inflatedBinding.addonTitle.setText(this.seekTitle);
        inflatedBinding.addonIcon.setImageResource(this.seekIcon);
        String str = this.type;
        // The switch compares hashCode first and then equals, so a different string that happens
        // to share a hash does not match. A type with no case, including the empty string, leaves
        // the seek bar's own maximum unchanged. The ranges are: 200 for move, position and radius,
        // 360 for angle, 100 for scale and width, 255 for opacity, and 32 for the distance types.
        switch (str.hashCode()) {
            case -1068263542:
                if (str.equals("move_x")) {
                    seekBar.setMax(200);
                    break;
                }
                break;
            case -1068263541:
                if (str.equals("move_y")) {
                    seekBar.setMax(200);
                    break;
                }
                break;
            case -938578798:
                if (str.equals("radius")) {
                    seekBar.setMax(200);
                    break;
                }
                break;
            case 92960979:
                if (str.equals("angle")) {
                    seekBar.setMax(360);
                    break;
                }
                break;
            case 109250890:
                if (str.equals("scale")) {
                    seekBar.setMax(100);
                    break;
                }
                break;
            case 113126854:
                if (str.equals("width")) {
                    seekBar.setMax(100);
                    break;
                }
                break;
            case -1267206133:
                if (str.equals("opacity")) {
                    seekBar.setMax(255);
                    break;
                }
                break;
            case 1381039771:
                if (str.equals("position_1")) {
                    seekBar.setMax(200);
                    break;
                }
                break;
            case 1381039772:
                if (str.equals("position_2")) {
                    seekBar.setMax(200);
                    break;
                }
                break;
            case 2052883914:
                if (str.equals("horizon_dist")) {
                    seekBar.setMax(32);
                    break;
                }
                break;
            case -1112434481:
                if (str.equals("vertical_dist")) {
                    seekBar.setMax(32);
                    break;
                }
                break;
        }
        // This runs after the type switch, so a nonzero seekMax always wins. For example, type
        // "angle" with seekMax 90 ends with a max of 90.
        int i = this.seekMax;
        if (i != 0) {
            seekBar.setMax(i);
        }
        View vipLock = inflatedBinding.addonVipLock;
        vipLock.setOnClickListener(new ClickHandler(8, this));
    }

    public final LibSeekbarContainerBinding getBinding() {
        return this.binding;
    }

    public final SeekValueListener getOnSeekbarChangeListener() {
        return this.onSeekbarChangeListener;
    }

    public final int getSeekDefault() {
        return this.seekDefault;
    }

    public final int getSeekIcon() {
        return this.seekIcon;
    }

    public final int getSeekMax() {
        return this.seekMax;
    }

    public final int getSeekOffset() {
        return this.seekOffset;
    }

    public final String getSeekTitle() {
        return this.seekTitle;
    }

    public final String getType() {
        return this.type;
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        String str = this.type;
        switch (str.hashCode()) {
            case -1068263542:
                if (str.equals("move_x")) {
                    this.binding.addonValue.setText(String.valueOf(progress - 50));
                    break;
                }
                break;
            case -1068263541:
                if (str.equals("move_y")) {
                    this.binding.addonValue.setText(String.valueOf(progress - 50));
                    break;
                }
                break;
            case -938578798:
                if (str.equals("radius")) {
                    this.binding.addonValue.setText(String.valueOf(progress));
                    break;
                }
                break;
            case 92960979:
                if (str.equals("angle")) {
                    this.binding.addonValue.setText(String.valueOf(progress - 180));
                    break;
                }
                break;
            case 109250890:
                if (str.equals("scale")) {
                    this.binding.addonValue.setText(String.valueOf(progress));
                    break;
                }
                break;
            case 113126854:
                if (str.equals("width")) {
                    this.binding.addonValue.setText(String.valueOf(progress));
                    break;
                }
                break;
            case -1267206133:
                if (str.equals("opacity")) {
                    this.binding.addonValue.setText(String.valueOf(progress));
                    break;
                }
                break;
            case 1381039771:
                if (str.equals("position_1")) {
                    this.binding.addonValue.setText(String.valueOf(progress - 50));
                    break;
                }
                break;
            case 1381039772:
                if (str.equals("position_2")) {
                    this.binding.addonValue.setText(String.valueOf(progress - 50));
                    break;
                }
                break;
            case 2052883914:
                if (str.equals("horizon_dist")) {
                    this.binding.addonValue.setText(String.valueOf(progress - 16));
                    break;
                }
                break;
            case -1112434481:
                if (str.equals("vertical_dist")) {
                    this.binding.addonValue.setText(String.valueOf(progress - 16));
                    break;
                }
                break;
        }
        // This is written after the type-based text, so it replaces that text. For example, offset
        // 100 with progress 30 shows -70.
        int i = this.seekOffset;
        if (i != -1) {
            this.binding.addonValue.setText(String.valueOf(progress - i));
        }
        // The listener receives the raw progress, not the offset value shown in the text.
        SeekValueListener listener = this.onSeekbarChangeListener;
        if (listener != null) {
            listener.onValueChanged(this.type, progress);
        }
        int mode = MainActivity.DEFAULT_FLAG;
        Context context = getContext();
        // Called on every progress change, after the listener.
        TextUnit.notifyConfigChanged(context);
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }

    /**
     * These setters only store values. The type, offset and listener affect later progress
     * changes. A new title, icon or max is not applied to the views that are already inflated.
     */
    public final void setOnSeekbarChangeListener(SeekValueListener listener) {
        this.onSeekbarChangeListener = listener;
    }

    public final void setSeekDefault(int i) {
        this.seekDefault = i;
    }

    public final void setSeekIcon(int i) {
        this.seekIcon = i;
    }

    public final void setSeekMax(int i) {
        this.seekMax = i;
    }

    public final void setSeekOffset(int i) {
        this.seekOffset = i;
    }

    public final void setSeekTitle(String title) {
        this.seekTitle = title;
    }

    public final void setType(String type) {
        this.type = type;
    }
}
