/*
 * A message builder whose default message comes from the base class and whose clone delegates to
 * copyBuilder.
 */
package unnamed;

public final class CloneableHolder extends MessageBuilderBase implements DefaultMessageProvider {
    @Override
    public final LiteMessage getDefaultMessage() {
        return defaultMessage;
    }

    @Override
    public final Object clone() {
        return copyBuilder();
    }

    public CloneableHolder(LiteMessage message) {
        super(message);
    }
}
