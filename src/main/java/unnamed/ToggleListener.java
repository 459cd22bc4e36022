package unnamed;

/** Hears a switch turned on or off. */
public interface ToggleListener {
    void onCheckedChanged(boolean checked);
}
