/*
 * Adapter that lets a ServiceCreator serve as a java.util.function.Function, forwarding each key
 * to invoke unchanged.
 */
package unnamed;

import java.util.function.Function;

/** ServiceCreator as the Function that ConcurrentHashMap.computeIfAbsent takes. */
public final class ServiceCreatorFunction implements Function<String, Object> {
    private final ServiceCreator creator;

    public ServiceCreatorFunction(ServiceCreator creator) {
        this.creator = creator;
    }

    @Override
    public Object apply(String baseUrl) {
        return creator.invoke(baseUrl);
    }
}
