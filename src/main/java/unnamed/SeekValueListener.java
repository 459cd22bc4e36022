/*
 * Single-method callback, so a lambda can implement it.
 */
package unnamed;

/** Told the new value of an icon studio seek bar row, with the row's type ("angle", "opacity", ...). */
public interface SeekValueListener {
    void onValueChanged(String type, float value);
}
