package unnamed;

/** A view that follows the clock: TimeUpdateManager calls it on the system's time broadcasts. */
public interface TimeUpdateListener {
    void onDateChange();

    void onTimeChange();

    void onTimeTick();

    void removeSecondUpdate();
}
