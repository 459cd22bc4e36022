package unnamed;

/**
 * The icon studio's shape and colour panels' sliders, carried from WallpaperDelegate's onValueChanged while
 * WallpaperDelegate stays out of the build (its other kinds are ad SDK internals): type 8 moves, turns and sizes the
 * background shape (ShapeEditFragment), any other type edits the colour's gradient (ColorEditBottomFragment). The
 * slider's own view then has the preview built again. Point the callers back at {@code new WallpaperDelegate(8, this)}
 * once WallpaperDelegate compiles.
 */
public final class ToolSliderListener implements SeekValueListener {
    public final int type;
    public final Object delegate;

    public ToolSliderListener(int type, Object delegate) {
        this.type = type;
        this.delegate = delegate;
    }

    @Override
    public void onValueChanged(String settingKey, float value) {
        switch (type) {
            case 8:
                ShapeEditFragment shapeFragment = (ShapeEditFragment) this.delegate;
                switch (settingKey) {
                    case "vertical_dist":
                        // Slider 0..100 maps to offset -0.5..0.5; for example 75 gives 0.25.
                        shapeFragment.requireBackground().getOffset().setDy((value - 50.0f) / 100.0f);
                        break;
                    case "angle":
                        // Slider 0..360 maps to rotation -180..180.
                        shapeFragment.requireBackground().setRotation(value - 180.0f);
                        break;
                    case "scale":
                        // Slider percent becomes a scale factor clamped to at least 0.1; for
                        // example 5 becomes 0.1, 150 becomes 1.5.
                        value /= 100.0f;
                        if (value < 0.1f) {
                            value = 0.1f;
                        }
                        shapeFragment.requireBackground().setSize(value);
                        break;
                    case "horizon_dist":
                        shapeFragment.requireBackground().getOffset().setDx((value - 50.0f) / 100.0f);
                        break;
                }
                shapeFragment.requireBackground().toString();
                return;
            default:
                ColorEditBottomFragment fragment = (ColorEditBottomFragment) this.delegate;
                switch (settingKey) {
                    case "move_x":
                        fragment.getColorInfo().setOffsetX((value - 50.0f) / 100.0f);
                        break;
                    case "move_y":
                        fragment.getColorInfo().setOffsetY((value - 50.0f) / 100.0f);
                        break;
                    case "radius":
                        fragment.getColorInfo().setRadius(value);
                        break;
                    case "angle":
                        fragment.getColorInfo().setAngle(value - 180.0f);
                        break;
                    case "position_1":
                        // Start points are reset to a fresh two-element array when the length
                        // differs, so both slider positions index safely.
                        if (fragment.getColorInfo().getStartPoints().length != 2) {
                            fragment.getColorInfo().setStartPoints(new float[2]);
                        }
                        fragment.getColorInfo().getStartPoints()[0] = (value - 50.0f) / 100.0f;
                        break;
                    case "position_2":
                        if (fragment.getColorInfo().getStartPoints().length != 2) {
                            fragment.getColorInfo().setStartPoints(new float[2]);
                        }
                        fragment.getColorInfo().getStartPoints()[1] = (value - 50.0f) / 100.0f;
                        break;
                }
                fragment.getColorInfo().toString();
        }
    }
}
