/*
 * Lists entries and takes SvgRequest submissions, which can throw SvgParseException.
 */
package unnamed;

import java.util.List;

public interface ResultSource {
    List getEntries();
    void submit(SvgRequest request) throws SvgParseException;
}
