package unnamed;

/** An entry of an ItemFragment's list (ClickDispatcher4 kind 1 hands the tapped one to the listener). */
public class ItemEntry {
}
