package unnamed;

public final class DefaultInstanceMessage extends BaseMessage {
    private static final DefaultInstanceMessage DEFAULT_INSTANCE;

    static {
        DefaultInstanceMessage defaultInstance = new DefaultInstanceMessage();
        DEFAULT_INSTANCE = defaultInstance;
        BaseMessage.registerDefaultInstance(DefaultInstanceMessage.class, defaultInstance);
    }

    public static DefaultInstanceMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method) {
        int methodIndex = method - 1;
        if (methodIndex == 0) {
            return (byte) 1;
        }
        if (methodIndex == 2) {
            DefaultInstanceMessage defaultInstance = DEFAULT_INSTANCE;
            return new MessageSchemaInfo(defaultInstance, "\u0004\u0000", null);
        }
        if (methodIndex == 3) {
            return new DefaultInstanceMessage();
        }
        if (methodIndex == 4) {
            return new DefaultInstanceWrapper(DEFAULT_INSTANCE);
        }
        if (methodIndex == 5) {
            return DEFAULT_INSTANCE;
        }
        throw null;
    }
}
