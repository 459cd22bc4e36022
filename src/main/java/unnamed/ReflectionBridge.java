package unnamed;

import kotlin.jvm.internal.ReflectionFactory;

/** Holds the reflection factory that property references report to (ReflectiveProperty); without kotlin-reflect it is the plain ReflectionFactory. Not in the first commit. */
public final class ReflectionBridge {
    public static final ReflectionFactory factory = new ReflectionFactory();
}
