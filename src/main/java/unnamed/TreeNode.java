package unnamed;

/** A node that NodeVisitor visits (also held by DeferredCall, WallpaperDelegate's node list); the first commit names no member of it. Not in the first commit. */
public class TreeNode {
}
