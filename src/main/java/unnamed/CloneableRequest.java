/*
 * Request builder over a RequestMessage: getRequest returns the base class's request field, and
 * clone returns the copy made by copyBuilder.
 */
package unnamed;

public final class CloneableRequest extends RequestBuilderBase implements CloneableBuilder {
    @Override
    public final RequestMessage getRequest() {
        return request;
    }

    @Override
    public final Object clone() {
        return copyBuilder();
    }

    public CloneableRequest(RequestMessage message) {
        super(message);
    }
}
