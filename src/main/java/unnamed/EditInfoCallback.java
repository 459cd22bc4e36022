/*
 * Routes three editing-screen callbacks through one Kotlin Function1, picked by the int given at
 * construction. Type 0 passes a Boolean to updateApplyInDrawer. Type 1 adds the activity's shape
 * templates to a lazy-list scope as one interval. Any other type hands a selected theme to
 * onIconPackSelected. Each branch returns Unit.
 */
package unnamed;

import com.welrovan.editlib.EditInfoActivity;
import com.welrovan.editlib.ITheme;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EditInfoCallback implements Function1 {
    public final EditInfoActivity activity;
    /**
     * Set once at construction. Only 0 and 1 have their own branches; every other value falls into
     * the default branch of invoke.
     */
    public final int type;

    public EditInfoCallback(int i, EditInfoActivity editInfoActivity) {
        this.type = i;
        this.activity = editInfoActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        EditInfoActivity editInfoActivity;
        int i = this.type;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                editInfoActivity = this.activity;
                editInfoActivity.updateApplyInDrawer(booleanValue);
                return unit;
            case 1:
                LazyItemsScope scope = (LazyItemsScope) obj;
                scope.getClass();
                EditInfoActivity activity = this.activity;
                List<Integer> shapeTemplates = activity.getShapeTemplates();
                int size = shapeTemplates.size();
                ListKeyLambda keyLambda = new ListKeyLambda(shapeTemplates, 1);
                ShapeItemLambda itemLambda = new ShapeItemLambda(activity, shapeTemplates, 1);
                // The interval size and both lambdas come from the same template list, so the
                // interval holds one item per template.
                scope.intervals.add(size, new ItemInterval(ItemDefaults.NO_KEY, keyLambda, new ComposableLambdaHolder(1229287273, itemLambda, true)));
                return unit;
            default:
                ITheme.ThemeData themeData = (ITheme.ThemeData) obj;
                themeData.getClass();
                editInfoActivity = this.activity;
                editInfoActivity.onIconPackSelected(themeData);
                return unit;
        }
    }
}
