// Stand-in for the desugaring library's dispatch of java.util.Collection's default methods: hands on to java.*.
package j$.util;

import java.util.Collection;
import java.util.stream.Stream;

public final class Collection$_EL {
    private Collection$_EL() {
    }

    public static <T> Stream<T> stream(Collection<T> collection) {
        return collection.stream();
    }
}
