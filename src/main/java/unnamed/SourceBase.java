package unnamed;

/**
 * Absent from the first commit; written for it: DataSource extends it.
 */
public interface SourceBase {
}
