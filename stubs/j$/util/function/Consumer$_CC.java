// Stand-in for the desugaring library's companion of java.util.function.Consumer's default methods.
package j$.util.function;

import java.util.function.Consumer;

public final class Consumer$_CC {
    private Consumer$_CC() {
    }

    public static Consumer $default$andThen(Consumer self, Consumer after) {
        return self.andThen(after);
    }
}
