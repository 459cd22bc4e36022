/*
 * A leaf node that holds text, reports no parent, and formats itself as TextChild: followed by its
 * text in quotes.
 */
package unnamed;

public final class TextChildNode extends BaseChildNode implements ChildNode {
    public String text;

    @Override
    public final ParentNode getParent() {
        return null;
    }

    @Override
    public final String toString() {
        return StringUtils2.wrap(new StringBuilder("TextChild: '"), this.text, "'");
    }
}
