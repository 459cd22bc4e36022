/*
 * Creates one StaticLocal from the default config lambda when the class loads and shares it as
 * config.
 */
package unnamed;

public abstract class SharedConfig {
    public static final StaticLocal config;

    static {
        LambdaInstances settingsBuilder = LambdaInstances.CONFIG_DEFAULT;
        config = new StaticLocal(settingsBuilder);
    }
}
