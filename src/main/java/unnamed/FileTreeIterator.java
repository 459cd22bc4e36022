/*
 * Walks a directory one level deep and returns one File per nextFile call: the root first, then
 * each direct child in listFiles order, then null. The children are listed on the second call and
 * cached, with childIndex pointing at the next one to return. An empty directory yields null right
 * after the root, and an unlistable one also yields null there, after being reported to the
 * owner's fail handler when one is set.
 */
package unnamed;

import java.io.File;

public final class FileTreeIterator extends FileWalkState {
    public boolean visitedRoot;
    public File[] children;
    public int childIndex;
    public final FileWalker owner;

    public FileTreeIterator(FileWalker owner, File rootDir) {
        super(rootDir);
        this.owner = owner;
    }

    @Override
    public final File nextFile() {
        File next;
        // The root is the first result, before any listing happens.
        if (!this.visitedRoot) {
            this.visitedRoot = true;
            next = this.root;
        } else {
            // All listed children have been returned, so the walk is finished.
            if (this.children != null && this.childIndex >= this.children.length) {
                next = null;
            } else {
                File[] list;
                if (this.children == null) {
                    this.children = list = this.root.listFiles();
                    // listFiles returns null when the root is not a directory or cannot be read.
                    if (this.children == null) {
                        jz1 failHandler = this.owner.settings.failHandler;
                        if (failHandler != null) {
                            File dir = this.root;
                            Object error = new DirectoryListException(this.root);
                            failHandler.invoke(dir, error);
                        }
                    }

                    list = this.children;
                    if (list == null || list.length == 0) {
                        return null;
                    }
                }

                list = this.children;

                // Post-increment returns the current child and advances the index; with children a
                // and b, the calls return root, a, b, then null.
                int index = this.childIndex;
                this.childIndex = index + 1;
                next = list[index];
            }
        }

        return next;
    }
}
