package unnamed;

/**
 * Abstract type extending BaseEntity that adds no members of its own.
 */
public abstract class ViewBase extends BaseEntity {}
