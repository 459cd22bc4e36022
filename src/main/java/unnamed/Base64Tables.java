package unnamed;

public abstract class Base64Tables {
    public static final byte[] standardAlphabet;

    static {
        ByteSequence empty = ByteSequence.EMPTY;
        // The 64 characters are listed in 6-bit value order, from 'A' for 0 to '/' for 63.
        standardAlphabet = ByteCodecHelper.fromString("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/").kind;
        ByteCodecHelper.fromString("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_");
    }
}
