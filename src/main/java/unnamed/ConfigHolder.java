/*
 * Holds one shared LambdaHolder, built once at class load around ContentLambda.instance.
 */
package unnamed;

public abstract class ConfigHolder {
    public static final LambdaHolder defaultConfig;

    static {
        LambdaHolder holder = new LambdaHolder(-1759434350, ContentLambda.instance, false);
        defaultConfig = holder;
    }
}
