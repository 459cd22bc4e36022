/*
 * SVG container for text that accepts only TextChildElement children and throws SvgParseException
 * naming any other child.
 */
package unnamed;

public abstract class TextContentElement extends SvgContainerElement {
	@Override
	public final void appendChild(SvgObject child) throws SvgParseException {
		if (child instanceof TextChildElement) {
			this.children.add(child);
		} else {
			throw new SvgParseException("Text content elements cannot contain " + child + " elements.");
		}
	}
}
