package unnamed;

/** A marker for one interaction (a press, a focus, a hover) that an InteractionSource hands on. */
public interface Handle {
}
