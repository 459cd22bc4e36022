/*
 * Defines six shared palette presets, each made of three saturation levels, three lightness levels
 * and three weights. The constructor fills neutral defaults and the static block then overrides
 * chosen slots, so any slot a preset leaves alone keeps its default. The arrays are final but
 * their contents are writable, and each preset is one shared instance, so writing into one changes
 * it for every user.
 */
package unnamed;

public final class ColorScheme {
    public static final ColorScheme ACCENT;
    public static final ColorScheme DARK;
    public static final ColorScheme DEFAULT;
    public static final ColorScheme LIGHT;
    public static final ColorScheme MUTED;
    public static final ColorScheme VIBRANT;
    public final float[] lightnesses = new float[3];
    public final float[] saturations = new float[3];
    /**
     * The defaults sum to 1.0 (0.24 + 0.52 + 0.24), and no preset below changes them.
     */
    public final float[] weights = new float[3];

    static {
        // DEFAULT ends up with lightnesses [0.55, 0.74, 1.0] and saturations [0.35, 1.0, 1.0],
        // since slot 2 of each keeps the constructor value.
        ColorScheme colorScheme = new ColorScheme();
        DEFAULT = colorScheme;
        colorScheme.lightnesses[0] = 0.55f;
        colorScheme.lightnesses[1] = 0.74f;
        colorScheme.saturations[0] = 0.35f;
        colorScheme.saturations[1] = 1.0f;
        ColorScheme colorScheme2 = new ColorScheme();
        LIGHT = colorScheme2;
        colorScheme2.lightnesses[0] = 0.3f;
        colorScheme2.lightnesses[1] = 0.5f;
        colorScheme2.lightnesses[2] = 0.7f;
        colorScheme2.saturations[0] = 0.35f;
        colorScheme2.saturations[1] = 1.0f;
        ColorScheme colorScheme3 = new ColorScheme();
        DARK = colorScheme3;
        // Lightness slot 0 stays at 0.0, so DARK's lightnesses are [0.0, 0.26, 0.45].
        colorScheme3.lightnesses[1] = 0.26f;
        colorScheme3.lightnesses[2] = 0.45f;
        colorScheme3.saturations[0] = 0.35f;
        colorScheme3.saturations[1] = 1.0f;
        ColorScheme colorScheme4 = new ColorScheme();
        ACCENT = colorScheme4;
        colorScheme4.lightnesses[0] = 0.55f;
        colorScheme4.lightnesses[1] = 0.74f;
        // Saturation slot 0 stays at 0.0, so ACCENT's saturations are [0.0, 0.3, 0.4].
        colorScheme4.saturations[1] = 0.3f;
        colorScheme4.saturations[2] = 0.4f;
        ColorScheme colorScheme5 = new ColorScheme();
        MUTED = colorScheme5;
        colorScheme5.lightnesses[0] = 0.3f;
        colorScheme5.lightnesses[1] = 0.5f;
        colorScheme5.lightnesses[2] = 0.7f;
        colorScheme5.saturations[1] = 0.3f;
        colorScheme5.saturations[2] = 0.4f;
        ColorScheme colorScheme6 = new ColorScheme();
        VIBRANT = colorScheme6;
        colorScheme6.lightnesses[1] = 0.26f;
        colorScheme6.lightnesses[2] = 0.45f;
        colorScheme6.saturations[1] = 0.3f;
        colorScheme6.saturations[2] = 0.4f;
    }

    public ColorScheme() {
        float[] fArr = this.saturations;
        fArr[0] = 0.0f;
        fArr[1] = 0.5f;
        fArr[2] = 1.0f;
        float[] fArr2 = this.lightnesses;
        fArr2[0] = 0.0f;
        fArr2[1] = 0.5f;
        fArr2[2] = 1.0f;
        float[] fArr3 = this.weights;
        fArr3[0] = 0.24f;
        fArr3[1] = 0.52f;
        fArr3[2] = 0.24f;
    }
}
