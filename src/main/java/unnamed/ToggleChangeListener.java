package unnamed;

/** Marks the screen that a SlideButton's drag pans (the wallpaper set screen). */
public interface ToggleChangeListener {
}
