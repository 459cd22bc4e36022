/*
 * Contract for issuing network requests and reporting on them. Requests can start from a URL, a
 * request object or a plain string, and some variants add headers and a flag. Separate callbacks
 * take events and errors, and other methods cover parsing responses, resolving requests and
 * scheduling timed tasks.
 */
package unnamed;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Map;

public interface RequestDispatcher
{
    Object fetchUrl(final URL url, final CoroutineContinuation continuation);
    
    Object fetchWithHeaders(final dramerex.e01 request, final RequestOptions options, final Map headers, final boolean flag, final CoroutineContinuation continuation);
    
    void onEvent(final dramerex.fs event);
    
    void onError(final RequestError error);
    
    /**
     * Only the two loadUrl variants declare MalformedURLException, so their callers must handle
     * it.
     */
    Object loadUrl(final URL url, final dramerex.mm0 config, final CoroutineContinuation continuation) throws MalformedURLException;
    
    Object loadUrlWithHeaders(final URL url, final RequestOptions options, final Map headers, final boolean flag, final CoroutineContinuation continuation) throws MalformedURLException;
    
    Object parseResponse(final dramerex.hc1 response);
    
    Object resolveRequest(final dramerex.e01 request, final RequestOptions options, final dramerex.zz1 callback);
    
    Object scheduleTimer(final int id, final long delay, final dramerex.j5 task);
    
    Object sendRequest(final String url, final Map params, final CoroutineContinuation continuation);
}
