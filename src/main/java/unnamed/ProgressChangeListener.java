package unnamed;

/** Marks the screen whose slider follows a TransformSetImageView's pan (the wallpaper set screen). */
public interface ProgressChangeListener {
}
