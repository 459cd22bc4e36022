/*
 * Ties a key and its loader, saver, input and completion callback to a scope and job, and keeps
 * the loaded result for dispose.
 */
package unnamed;

/**
 * 保存具体资源的实体类
 */
public final class ResourceHolder {
    public final Object key;
    public final TwoArgFunction loader;
    public final TwoArgFunction saver;
    public final Object input;
    public final TwoArgFunction onLoaded;
    public Object result;
    public final v95 job;
    public final ResourceScope scope;
    public int index;

    public ResourceHolder(ResourceScope scope, Object key, TwoArgFunction loader, TwoArgFunction saver, InputSpec input, v95 job, TwoArgFunction onLoaded) {
        this.scope = scope;
        this.key = key;
        this.loader = loader;
        this.saver = saver;
        this.input = input;
        this.job = job;
        this.onLoaded = onLoaded;
        // Starts at -1; dispose passes it to release unchanged if nothing else has set it.
        this.index = -1;
    }

    public final void dispose() {
        // Frees the result by its type: a SlotReleaser is released with index and the scope's
        // token, a HashListIterator is disposed, and anything else, null included, is left alone.
        Object current = this.result;
        if (current instanceof SlotReleaser) {
            ((SlotReleaser) current).release(this.index, this.scope.token);
        } else {
            HashListIterator iterator = null;
            if (current instanceof HashListIterator) {
                iterator = (HashListIterator) current;
            }

            if (iterator != null) {
                iterator.dispose();
            }
        }

    }
}
