/*
 * UTF-8 helpers: byte checks that pack up to three bytes into an int or return -1, and a count of
 * a String's encoded length. The shared processor is chosen once at class load from what
 * MemoryAccess and PlatformInfo report.
 */
package unnamed;

public abstract class Utf8Utils2 {

	public static final Checks processor;
	
	public static int twoByteCodePoint(int first, int second) {
		return first > -12 || second > -65 ? -1 : first ^ second << 8;
	}
	
	public static int threeByteCodePoint(int first, int second, int third) {
		return first <= -12 && second <= -65 && third <= -65 ? first ^ second << 8 ^ third << 16 : -1;
	}
	
	/**
	 * Reads the byte just before off plus the end - off bytes after it. off must be at least 1 and
	 * end - off from 0 to 2; any larger gap throws AssertionError.
	 */
	public static int decodeTrailing(byte[] bytes, int off, int end) {
		byte byte0 = bytes[off - 1];
		switch (end - off) {
		case 0:
			return byte0 > -12 ? -1 : byte0;
		case 1:
			return twoByteCodePoint(byte0, bytes[off]);
		case 2:
			return threeByteCodePoint(byte0, bytes[off], bytes[off + 1]);
		default:
			throw new AssertionError();
		}
	}
	
	// Counts the UTF-8 encoded length of the text; unpaired surrogates are rejected.
	public static int utf8Length(String text) {
		int length = text.length();
		int extra = 0;
		int index;
		// Skip the leading ASCII run.
		for (index = 0; index < length && text.charAt(index) < 128; ++index) {
		}
		int total = length;
		while (index < length) {
			char current = text.charAt(index);
			if (current < 2048) {
				// (127 - current) >>> 31 is 1 for chars 128 to 2047 and 0 below that, adding the
				// second byte of a two-byte sequence; for example, 'é' (233) adds 1.
				total += 127 - current >>> 31;
				++index;
			} else {
				// From the first char at or above 2048, the inner loop finishes the whole string.
				// Each such char adds 2, and a valid surrogate pair adds 2 and skips its low half,
				// giving 4 bytes for 2 chars.
				int fullLength = text.length();
				for (; index < fullLength; ++index) {
					char next = text.charAt(index);
					if (next < 2048) {
						extra += 127 - next >>> 31;
					} else {
						extra += 2;
						if (55296 <= next && next <= 57343) {
							if (Character.codePointAt(text, index) < 65536) {
								throw new UnpairedSurrogateException(index, fullLength);
							}
							++index;
						}
					}
				}
				total += extra;
				break;
			}
		}
		// A total below length means the int wrapped, so the message adds 2^32 to report the true
		// count.
		if (total < length) {
			throw new IllegalArgumentException("UTF-8 length does not fit in int: " + (total + 4294967296L));
		}
		return total;
	}
	
	static {
		boolean useDirect = MemoryAccess.hasArrayAccess && MemoryAccess.hasByteAccess && !PlatformInfo.isRestricted();
		processor = useDirect ? new DirectUtf8Checks() : new PlainUtf8Checks();
	}
}
