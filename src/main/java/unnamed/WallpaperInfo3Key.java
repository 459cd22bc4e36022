package unnamed;

/**
 * Absent from the first commit; written for it: a key; LongValue implements it with a single long.
 */
public interface WallpaperInfo3Key {
}
