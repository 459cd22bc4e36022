/*
 * Holds two strings and an integer code parsed from text. A null, non-numeric or out-of-range code
 * prints the stack trace and becomes -56798; for example, "4x" gives -56798.
 */
package unnamed;

public final class ParsedResult {
    public final String first;
    public final String second;
    public final int code;

    public ParsedResult(String description, String text, String code) {
        first = description;
        second = text;
        int parsed;
        try {
            parsed = Integer.parseInt(code);
        } catch (Exception e) {
            e.printStackTrace();
            parsed = -56798;
        }
        this.code = parsed;
    }
}
