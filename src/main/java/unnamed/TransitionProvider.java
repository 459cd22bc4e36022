package unnamed;

public interface TransitionProvider {
    /**
     * Both methods read their values through the given composer.
     */
    long getDuration(final ComposerCore p0);
    
    TransitionSpec createSpec(final ComposerCore p0);
}
