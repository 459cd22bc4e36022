/*
 * Holds a primary entry and a secondary entry in two final fields.
 */
package unnamed;

public final class ResultPair {
    public final SecondaryEntry secondary;
    public final PrimaryEntry primary;
public ResultPair(PrimaryEntry primary,SecondaryEntry secondary){
this.secondary=secondary;
this.primary=primary;
}
}
