/*
 * Wraps a string so that two instances are equal and hash alike exactly when their texts are;
 * toString gives the text back unchanged.
 */
package unnamed;

/** A semantics node's text (TaskRunnable4 case 7); equal when its text is. Not in the first commit. */
public final class AnnotatedText {
    public final String text;

    public AnnotatedText(String text) {
        this.text = text;
    }

    @Override
    public boolean equals(Object other) {
        // A null text throws NullPointerException here and in hashCode; null or any other type is
        // never equal.
        return other instanceof AnnotatedText && text.equals(((AnnotatedText) other).text);
    }

    @Override
    public int hashCode() {
        return text.hashCode();
    }

    @Override
    public String toString() {
        return text;
    }
}
