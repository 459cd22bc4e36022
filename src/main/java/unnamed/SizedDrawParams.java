/*
 * Immutable draw parameters holding a density, a packed size and a painter, each returned
 * unchanged by the matching getter of DrawParams.
 */
package unnamed;

public final class SizedDrawParams extends DrawParams {
    public final DensityInfo density;
    public final long size;
    public final PainterImpl painter;

    public SizedDrawParams(DensityInfo density, long size, PainterImpl painter) {
        this.density = density;
        this.size = size;
        this.painter = painter;
    }

    @Override
    public final PainterBase getPainter() {
        return this.painter;
    }

    @Override
    public final DensityInfo getDensity() {
        return this.density;
    }

    @Override
    public final long getSize() {
        return this.size;
    }
}
