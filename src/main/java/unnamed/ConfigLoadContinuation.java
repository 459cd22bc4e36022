/*
 * Holds the suspended state of ConfigWriter.write between resumptions. label records the resume
 * point, and the stream, file and holder fields keep locals alive across suspension. invokeSuspend
 * stores the incoming result and re-enters write with this object.
 */
package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ConfigLoadContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ConfigWriter owner;
    public FileOutputStream outputStream;
    public FileOutputStream backupStream;
    public File file;
    public ConfigWriter holder;

    public ConfigLoadContinuation(ConfigWriter owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit marks a resumed call
        label |= Integer.MIN_VALUE;
        return owner.write(null, this);
    }
}
