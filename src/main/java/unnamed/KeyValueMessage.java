/*
 * Protobuf-style message with an int version (field 1) and a byte-string keyValue (field 2). One
 * DEFAULT_INSTANCE is registered with GeneratedMessageBase when the class loads. Builders, parsing
 * and the parser accessor all start from that instance, and dynamicMethod answers the base class's
 * operation requests.
 */
package unnamed;

public final class KeyValueMessage extends GeneratedMessageBase {
    public static final int KEY_VALUE_FIELD_NUMBER = 2;
    /**
     * Created lazily in dynamicMethod with double-checked locking on the class; volatile so a
     * thread that skips the lock sees a fully built parser.
     */
    private static volatile MessageParser PARSER;
    public static final int VERSION_FIELD_NUMBER = 1;
    private static final KeyValueMessage DEFAULT_INSTANCE = new KeyValueMessage();
    private int version_;
    /**
     * Starts as ProtoByteString.EMPTY instead of null, so getKeyValue on a fresh or default
     * message returns EMPTY.
     */
    private ProtoByteString keyValue_ = ProtoByteString.EMPTY;

    static {
        GeneratedMessageBase.registerDefaultInstance(KeyValueMessage.class, DEFAULT_INSTANCE);
    }

    public static KeyValueBuilder newBuilder() {
        return (KeyValueBuilder) DEFAULT_INSTANCE.newBuilderInstance();
    }

    public static KeyValueMessage parseFrom(ProtoByteString input, ExtensionRegistry registry) throws InvalidProtoException {
        return (KeyValueMessage) GeneratedMessageBase.parseMessage(DEFAULT_INSTANCE, input, registry);
    }

    public static MessageParser parser() {
        return DEFAULT_INSTANCE.getParserInstance();
    }

    public static void setKeyValue(KeyValueMessage message, ProtoByteStringBase keyValue) {
        // getClass() throws NullPointerException when message is null, before any field is
        // written.
        message.getClass();
        message.keyValue_ = keyValue;
    }

    public static KeyValueMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final ProtoByteString getKeyValue() {
        return keyValue_;
    }

    public final int getVersion() {
        return version_;
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke) {
        // Each supported code returns its own object: the byte 1, a holder pairing the default
        // instance with the field names, a new empty message, a new builder, the default instance,
        // or the shared parser. Any other code reaches throw null, which raises
        // NullPointerException.
        switch (MathUtils.ordinal(methodToInvoke)) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] fields = {"version_", "keyValue_"};
                KeyValueMessage defaultInstance = DEFAULT_INSTANCE;
                return new ServiceHolder(defaultInstance, "", fields);
            case 3:
                return new KeyValueMessage();
            case 4:
                return new KeyValueBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser parser = PARSER;
                if (parser == null) {
                    MessageParser parser1;
                    synchronized (KeyValueMessage.class) {
                        parser1 = PARSER;
                        if (parser1 == null) {
                            parser1 = new GeneratedParser();
                            PARSER = parser1;
                        }
                    }
                    return parser1;
                }
                return parser;
        }
        throw null;
    }
}
