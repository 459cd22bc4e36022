/*
 * Builder over a generated message: clone returns copyBuilder's result, and currentMessage exposes
 * the inherited instance.
 */
package unnamed;

public final class CopyableState extends MessageBuilderBase implements MessageHolder {
    @Override
    public final GeneratedMessageBase currentMessage() {
        return this.instance;
    }

    @Override
    public final Object clone() {
        return copyBuilder();
    }

    public CopyableState(GeneratedMessageBase message) {
        super(message);
    }
}
