package unnamed;

import java.util.List;
import java.util.Map;

/**
 * A callable reached by reflection: call takes the arguments in order, callBy takes them as a Map.
 */
public interface ReflectFunction extends ReflectAnnotated {
    Object call(Object... objArr);

    Object callBy(Map map);

    List getParameters();

    ReflectType getReturnType();

    List getTypeParameters();

    ReflectVisibility getVisibility();

    boolean isAbstract();

    boolean isFinal();

    boolean isOpen();
}
