package unnamed;

/**
 * The applied icon pack's configuration, kept on the icon theme.
 */
public class IconPackConfig {
}
