// Stand-in for the desugaring library's java.util.stream.Collectors: hands on to java.*.
package j$.util.stream;

import java.util.List;
import java.util.stream.Collector;

public final class Collectors {
    private Collectors() {
    }

    public static <T> Collector<T, ?, List<T>> toList() {
        return java.util.stream.Collectors.toList();
    }
}
