package unnamed;

/** Told by a picker section ({@link com.android.wallpaper.picker.SectionView}) about its clicks. */
public interface SectionViewListener {
}
