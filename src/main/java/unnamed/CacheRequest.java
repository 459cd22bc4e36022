/*
 * Immutable request that carries a cache source, a multi-type data delegate, a cache policy and an
 * Integer request code. The overridden getters return the stored fields as they are, and
 * dataSource is reachable only as a public field.
 */
package unnamed;

public final class CacheRequest extends BaseRequest {

    public final CacheSourceImpl sourceCache;
    public final MultiTypeDelegate dataSource;
    public final CachePolicy policy;
    public final Integer requestCode;

    public CacheRequest(CacheSourceImpl cacheSource,
                        MultiTypeDelegate dataSource,
                        CachePolicy policy,
                        Integer requestCode) {
        this.sourceCache = cacheSource;
        this.dataSource = dataSource;
        this.policy = policy;
        this.requestCode = requestCode;
    }

    @Override
    public final Integer getRequestCode() {
        return requestCode;
    }

    @Override
    public final SourceCache getSourceCache() {
        return sourceCache;
    }

    @Override
    public final CachePolicy getPolicy() {
        return policy;
    }
}
