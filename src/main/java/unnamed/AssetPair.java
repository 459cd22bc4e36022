/*
 * Pairs a p03 source with an fp4 client as two immutable fields.
 */
package unnamed;

public final class AssetPair {
    public final p03 source;
    public final fp4 client;

    public AssetPair(final p03 source, final fp4 client) {
        this.source = source;
        this.client = client;
    }
}
