/*
 * Final message builder over a GeneratedMessageBase; clone returns a builder copy through
 * copyBuilder, and getPrototype returns the base's prototype field.
 */
package unnamed;

public final class CopyableNodeWrapper extends MessageBuilderBase implements MessageBuilderContract {
    @Override // unnamed.MessageBuilderBase
    public final GeneratedMessageBase getPrototype() {
        return this.prototype;
    }

    @Override // java.lang.Object
    public final Object clone() {
        return copyBuilder();
    }

    public CopyableNodeWrapper(GeneratedMessageBase message) {
        super(message);
    }
}
