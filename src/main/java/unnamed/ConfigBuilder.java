/*
 * Builder whose two setters each call ensureMutable first, then write enabled or count into the
 * held message, cast to ConfigMessage.
 */
package unnamed;

public final class ConfigBuilder extends BaseBuilder {
    public final void setEnabled(boolean enabled) {
        ensureMutable();
        ConfigMessage.setEnabled((ConfigMessage) this.message, enabled);
    }

    public final void setCount(int count) {
        ensureMutable();
        ConfigMessage.setCount((ConfigMessage) this.message, count);
    }

    public ConfigBuilder(BaseMessage baseMessage) {
        super(baseMessage);
    }
}
