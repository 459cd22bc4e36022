/*
 * Turns each received NodeBean into a prime-tagged IconBackOption and appends it to the owning
 * controller's visibleOptions list.
 */
package unnamed;

import com.android.customization.model.decorator.IconMarkBean;
import com.android.customization.model.iconback.IconBackOption;
import com.lib.request.NodeBean;

import java.util.function.Consumer;

public final class IconBackConsumer implements Consumer {

    public IconBackConsumer(IconBackSectionController holder) {
        this.owner = holder;
    }

    @Override
    public final void accept(Object arg) {
        // The argument must be a NodeBean whose resources are an IconMarkBean, or the casts throw
        // ClassCastException.
        NodeBean bean = (NodeBean) arg;
        IconMarkBean resources = (IconMarkBean) bean.getResources();
        // The preview URL is written onto the bean's own resources object before that object is
        // handed to the option.
        resources.previewUrl = bean.getPreview();
        IconBackOption option = new IconBackOption(bean.getName(), resources);
        option.setPrimeTag(true);
        owner.visibleOptions.add(option);
    }

    @Override
    public Consumer andThen(Consumer after) {
        return Consumer.super.andThen(after);
    }

    public final IconBackSectionController owner;
}
