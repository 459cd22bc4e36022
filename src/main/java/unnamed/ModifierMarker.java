package unnamed;

/**
 * Marker subtype of UiModifier that declares no members.
 */
public interface ModifierMarker extends UiModifier {
}
