/*
 * Ad component contract: load a config, response or request, and save a request.
 */
package unnamed;

public interface AdDataSource extends AdComponent {
    Object loadConfig(dramerex.c70 config);

    Object loadResponse(dramerex.lw0 response);

    Object loadRequest(dramerex.zw0 request);

    Object saveRequest(dramerex.zw0 request);
}
