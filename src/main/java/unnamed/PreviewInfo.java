package unnamed;

/** What a colour option's preview tile shows beside its colours; nothing yet. */
public class PreviewInfo {
}
