/*
 * Runs a key-based query against the database through BackgroundTasks and returns the result as a
 * list.
 */
package unnamed;

import java.util.List;

public final class QueryRepository {
    public final QueryDatabase source;
    public final QueryHelper cache;

    public QueryRepository(QueryDatabase source) {
        this.source = source;
        this.cache = new QueryHelper(0);
    }

    public final List findByKey(String key) {
        // A null key throws NullPointerException here, before any query runs.
        key.getClass();
        QueryBlock query = new QueryBlock(key, 0);
        return (List) BackgroundTasks.execute(this.source, true, false, query);
    }
}
