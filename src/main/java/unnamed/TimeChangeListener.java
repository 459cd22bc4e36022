/*
 * Callbacks for date, time and tick changes, plus removing second updates.
 */
package unnamed;

public interface TimeChangeListener {
    void onDateChange();

    void onTimeChange();

    void onTimeTick();

    void removeSecondUpdate();
}
