/*
 * Log record predicate that matches only when none of its clauses match, so an empty clause list
 * matches every record.
 */
package unnamed;

import java.util.List;

public final class NotFilter implements RecordPredicate {
    public List items;

    @Override
    public final boolean matches(LogRecord log_Record) {
        for (FilterClause item : (List<FilterClause>) this.items) {
            if (FilterMatcher.matches(item, log_Record)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final String toString() {
        return "not(" + this.items + ")";
    }
}
