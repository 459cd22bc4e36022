package unnamed;

public interface QueryMapper
{
    /**
     * Turns a query into its mapped form; the result depends on the implementation.
     */
    MappedQuery mapQuery(Query query);
}
