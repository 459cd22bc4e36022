package unnamed;

/**
 * Holds two limits; coerceFirst and coerceSecond always return the offset unchanged. Before
 * returning, an offset that falls within 0 and its own limit is passed to MetadataReader, together
 * with the other limit, for validation.
 */
public final class PairBoundClamp
implements OffsetMapper {
    public int firstLimit;
    public int secondLimit;

    public PairBoundClamp(int firstLimit, int secondLimit) {
        this.firstLimit = firstLimit;
        this.secondLimit = secondLimit;
    }

    public int coerceFirst(int offset) {
        // Offsets below 0 or above firstLimit skip validation but are still returned as given.
        if (offset >= 0 && offset <= this.firstLimit) {
            MetadataReader.validateFirst(offset, this.secondLimit, offset);
        }
        return offset;
    }

    public int coerceSecond(int offset) {
        if (offset >= 0 && offset <= this.secondLimit) {
            MetadataReader.validateSecond(offset, this.firstLimit, offset);
        }
        return offset;
    }

    /**
     * The no-argument constructor leaves both limits at 0, so only an offset of 0 is validated.
     */
    public PairBoundClamp() {
    }
}
