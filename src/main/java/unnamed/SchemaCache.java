/*
 * Caches one MessageCodec per message class in a process-wide instance. A class not yet in the map
 * must extend LiteMessage, and the message info from its default instance chooses between a
 * message-set codec and a field-table codec. Concurrent callers may each build a codec for the
 * same class, but putIfAbsent keeps the first one stored and every caller returns that one.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public final class SchemaCache {
    public static final SchemaCache INSTANCE = new SchemaCache();
    public final ConcurrentHashMap schemas;
    public SchemaCache() {
        this.schemas = new ConcurrentHashMap();
    }
    public final MessageCodec getSchema(Class cls) {
        ConcurrentHashMap concurrentHashMap = this.schemas;
        MessageCodec codec = (MessageCodec) concurrentHashMap.get(cls);
        if (codec == null) {
            UnknownFieldCodec unknownFieldCodec = SchemaHelpers.unknownFieldCodec;
            if (!LiteMessage.class.isAssignableFrom(cls)) {
                int extensionState = ExtensionSupport.state;
            }
            int extensionState = ExtensionSupport.state;
            if (LiteMessage.class.isAssignableFrom(cls)) {
                MessageInfo info;
                try {
                    info = (MessageInfo) LiteMessage.defaultInstanceOf(cls.asSubclass(LiteMessage.class)).invokeMethod(3);
                } catch (Exception e) {
                    ErrorUtils.rethrow("Unable to get message info for ".concat(cls.getName()), e);
                    return null;
                }
                // Flag bit 2 selects the message-set codec, built from the default instance.
                boolean z = (info.flags & 2) == 2;
                if (z) {
                    codec = new MessageSetCodec(SchemaHelpers.unknownFieldCodec, info.defaultInstance);
                } else {
                    ExtensionCodec noExtensions = null;
                    // Extension support is passed only when getSyntax() - 1 is not 1; otherwise
                    // the codec gets null.
                    codec = FieldTableCodec.create(info, SchemaHelpers.unknownFieldCodec, info.getSyntax() - 1 != 1 ? ExtensionCodec.instance : noExtensions);
                }
                MessageCodec existing = (MessageCodec) concurrentHashMap.putIfAbsent(cls, codec);
                return existing == null ? codec : existing;
            }
            // A class that does not extend LiteMessage is reported through
            // ColorSpaces.throwIllegalArgumentMessage and gets no codec.
            ColorSpaces.throwIllegalArgumentMessage("Unsupported message type: ".concat(cls.getName()));
            return null;
        }
        return codec;
    }
}
