/* Stand-in for a library's animated float value (not served under this name). */
package unnamed;

public class FloatHolder {
    public Float value;
}
