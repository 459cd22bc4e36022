/*
 * Two-way lookup between Priority constants and integer codes: DEFAULT is 0, VERY_LOW is 1 and
 * HIGHEST is 2. The static block fills the HashMap first and builds the SparseArray from it, so
 * the two directions match.
 */
package unnamed;

import android.util.SparseArray;

import java.util.HashMap;
import java.util.Set;

public abstract class PriorityMapping {
    public static final HashMap valueByPriority = new HashMap();
    public static final SparseArray priorityByValue = new SparseArray();

    static {
        Integer defaultValue = 0;
        valueByPriority.put(Priority.DEFAULT, defaultValue);
        Integer veryLowValue = 1;
        valueByPriority.put(Priority.VERY_LOW, veryLowValue);
        Integer highestValue = 2;
        valueByPriority.put(Priority.HIGHEST, highestValue);
        // HashMap iteration order is unspecified, but SparseArray.append falls back to a sorted
        // insert when a key is not the largest so far, so entries still end up ordered by key.
        for (Priority priority : (Set<Priority>) valueByPriority.keySet()) {
            priorityByValue.append((Integer) valueByPriority.get(priority), priority);
        }
    }

    public static Priority fromValue(int i) {
        Priority priority = (Priority) priorityByValue.get(i);
        if (priority != null) {
            return priority;
        }
        // An unmapped code such as 5 is reported through throwIllegalArgumentMessage; the null
        // return is reached only if that call returns.
        ColorSpaces.throwIllegalArgumentMessage(StringUtils2.prefixInt(i, "Unknown Priority for value "));
        return null;
    }

    public static int toValue(Priority priority) {
        Integer num = (Integer) valueByPriority.get(priority);
        if (num != null) {
            return num;
        }
        // A Priority without a code is reported and then mapped to 0, the same code that DEFAULT
        // has.
        LogUtils.reportMissing(priority, "PriorityMapping is missing known Priority value ");
        return 0;
    }
}
