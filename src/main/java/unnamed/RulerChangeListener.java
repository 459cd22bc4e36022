package unnamed;

/** A screen whose list the letter ruler (com.welrovan.select.view.RulerView) moves. */
public interface RulerChangeListener {
}
