/*
 * Records an event by filling a shared builder in two passes around a reflective call. First,
 * placeholder name, timestamp and kind are written while holding the event's lock. Then the method
 * is invoked with the lock released. Finally, the returned values overwrite the placeholders under
 * the lock again. Construction only forwards its arguments to the base class.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class EventLogInvocationHandler extends dramerex.i43 {
    public EventLogInvocationHandler(
            String name,
            String kind,
            TimestampWrapper builder,
            EventMetadata metadata,
            dramerex.qc3 endCallback
    ) {
        super(name, kind, builder, metadata, endCallback);
    }

    @Override
    public final void a(
            Method method,
            TimestampWrapper event
    ) throws IllegalAccessException, InvocationTargetException {
        // Each field write ORs a bit (1, 32 or 1024) into a flags word before it stores the value,
        // and ensureBuilder is called before each read of event.builder.
        synchronized (event) {
            event.ensureBuilder();
            dramerex.id builder0 = (dramerex.id) event.builder;
            builder0.getClass();
            dramerex.id.D(builder0, dramerex.id.o(builder0) | 1);
            dramerex.id.Z(builder0, "E");

            event.ensureBuilder();
            dramerex.id builder1 = (dramerex.id) event.builder;
            dramerex.id.E(builder1, dramerex.id.p(builder1) | 32);
            dramerex.id.L(builder1, 0L);

            event.ensureBuilder();
            dramerex.id builder2 = (dramerex.id) event.builder;
            builder2.getClass();
            dramerex.id.F(builder2, dramerex.id.q(builder2) | 1024);
            dramerex.id.N(builder2, "D");
        }

        // Reflection ignores the receiver string when the method is static, and no arguments are
        // passed. If the call throws, the placeholder values stay in the builder.
        Object[] result = (Object[]) method.invoke("", null);

        synchronized (event) {

            // The result is read as [name, timestamp, kind]; a wrong element type or a shorter
            // array throws a cast or index exception before anything is stored.
            String name = (String) result[0];
            event.ensureBuilder();
            dramerex.id builder0 = (dramerex.id) event.builder;
            builder0.getClass();

            // getClass on a null name or kind throws NullPointerException, so a null is rejected
            // before it is stored.
            name.getClass();
            dramerex.id.D(builder0, dramerex.id.o(builder0) | 1);
            dramerex.id.Z(builder0, name);

            // Unboxing a null timestamp throws NullPointerException.
            long timestamp = (Long) result[1];
            event.ensureBuilder();
            dramerex.id builder1 = (dramerex.id) event.builder;
            dramerex.id.E(builder1, dramerex.id.p(builder1) | 32);
            dramerex.id.L(builder1, timestamp);

            String kind = (String) result[2];
            event.ensureBuilder();
            dramerex.id builder2 = (dramerex.id) event.builder;
            builder2.getClass();

            kind.getClass();
            dramerex.id.F(builder2, dramerex.id.q(builder2) | 1024);
            dramerex.id.N(builder2, kind);
        }
    }
}
