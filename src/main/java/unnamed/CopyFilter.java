/*
 * Error handler for Kotlin's recursive file copy that answers SKIP to every failure. The copy
 * therefore carries on past any file it cannot copy.
 */
package unnamed;

import java.io.File;
import java.io.IOException;

import kotlin.io.OnErrorAction;
import kotlin.jvm.functions.Function2;

/** A recursive copy's error handler; kind 4 (the studio's staged configs) skips a file it can't copy. */
public final class CopyFilter implements Function2<File, IOException, OnErrorAction> {
    public final int kind;

    public CopyFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public OnErrorAction invoke(File file, IOException error) {
        // Every kind returns SKIP; neither the file nor the error is inspected.
        return OnErrorAction.SKIP;
    }
}
