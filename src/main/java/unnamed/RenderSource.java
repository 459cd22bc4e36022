/*
 * Describes a selector with its style and source kind. toString prints the selector, then " {...}
 * (src=", then Document for 1, RenderOptions for 2 and null for any other value.
 */
package unnamed;

public final class RenderSource {
    public CssSelector document;
    public CssStyle renderOptions;
    public int sourceType;

    @Override
    public final String toString() {
        String str;
        StringBuilder sb = new StringBuilder();
        sb.append(this.document);
        sb.append(" {...} (src=");
        int i = this.sourceType;
        if (i != 1) {
            str = i != 2 ? "null" : "RenderOptions";
        } else {
            str = "Document";
        }
        return sb.append(str).append(")").toString();
    }
}
