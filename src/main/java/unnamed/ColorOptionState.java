package unnamed;

/**
 * The state an option of the customization picker is checked against in
 * {@link ColorOptionBinder#isActive}: the store that holds what is applied.
 */
public interface ColorOptionState {
}
