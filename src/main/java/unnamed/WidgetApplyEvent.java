/*
 * Event carrying a WidgetApplyInfo; the base class gets null, and the info is held only in this
 * class's final field.
 */
package unnamed;

import com.midelor.manager.ThemeWidgetEvent;
import com.midelor.manager.WidgetApplyInfo;

/** A widget style to apply: the widget kind (widgetType) and the style's name. */
public final class WidgetApplyEvent extends ThemeWidgetEvent {
    public final WidgetApplyInfo info;

    public WidgetApplyEvent(WidgetApplyInfo info) {
        super(null);
        this.info = info;
    }
}
