/*
 * Reads chars in place; only subsequences and the cached string make a copy.
 */
package unnamed;

/** A reusable view of a char array as a CharSequence, its string made once (StringBuilderWriter). Not in the first commit. */
public final class CharArrayCharSequence implements CharSequence {
    public char[] chars;
    public String cachedString;

    @Override
    public int length() {
        return this.chars.length;
    }

    @Override
    public char charAt(int index) {
        return this.chars[index];
    }

    @Override
    public CharSequence subSequence(int start, int end) {
        // Copies end minus start chars, with end exclusive: start 1 and end 4 give 3 chars.
        return new String(this.chars, start, end - start);
    }

    @Override
    public String toString() {
        // Built on the first call and reused after that; replacing chars later does not change it
        // unless cachedString is set back to null.
        if (this.cachedString == null) {
            this.cachedString = new String(this.chars);
        }
        return this.cachedString;
    }
}
