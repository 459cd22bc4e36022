/*
 * A WrapperBase that also implements WrapperContract, adding no behaviour.
 */
package unnamed;

public class ConfiguredWrapper extends WrapperBase implements WrapperContract {

    public ConfiguredWrapper(ExecutionContext application, boolean newInstance) {
        super(application, newInstance);
    }

}
