package unnamed;

/** One tool of an icon studio tab: its name, which the tab's click handler switches on, and its icon. */
public final class ToolEntry {
    public final String name;
    public final int icon;

    public ToolEntry(String name, int icon) {
        this.name = name;
        this.icon = icon;
    }
}
