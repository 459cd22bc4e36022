/*
 * A one-argument function object whose behaviour is chosen by $key. invoke switches on the key,
 * and each branch does one conversion: unpacking a 64-bit offset or size into a point, clamping a
 * point to a non-negative integer pair, reading a view's lifecycle-owner tag or parent, or reading
 * a flag. The static constants fix the arity at 1 and use keys 0 through 8. Key 9, and any other
 * key, falls through to the flag lookup.
 */
package unnamed;

import android.view.View;
import android.view.ViewParent;

import com.welrovan.oreo.R;
import kotlin.Unit;

public final class ArityFunction extends Owner implements Callback {
    
    /**
     * Selects the branch that invoke runs. Values outside 0 to 8 all reach the default branch.
     */
    public final int $key;

    /**
     * The argument is not used: the arity is always 1 and the key is always 9, so instances built
     * this way run the default flag branch.
     */
    public ArityFunction(int i) {
        super(1);
        this.$key = 9;
    }

    public ArityFunction(int i, int i2) {
        super(i);
        this.$key = i2;
    }

    @Override 
    public final Object invoke(Object obj) {
        boolean ret;
        switch (this.$key) {
            case 0:
                int i = ((ScrollDelta) obj).value;
                return Unit.INSTANCE;
            case 1:
                long it = ((PackedOffset) obj).packedValue;
                // The high 32 bits hold the float bits of x and the low 32 bits hold those of y,
                // so each half is reinterpreted with intBitsToFloat rather than cast.
                float x = Float.intBitsToFloat((int) (it >> 32));
                float y = Float.intBitsToFloat((int) (it & 0xFFFFFFFFL));
                return new Point2F(x, y);
            case 2:
                float f = ((FloatValue) obj).value;
                return new DpValue(f);
            case 3:
                long it2 = ((PackedInt) obj).value;
                // Same split as the offset branch, but each half is kept as a plain int rather
                // than reinterpreted as float bits.
                int x2 = (int) (it2 >> 32);
                int y2 = (int) (it2 & 0xFFFFFFFFL);
                return new Point2F(x2, y2);
            case 4:
                Point2F offset = (Point2F) obj;
                // Rounds each coordinate and clamps negatives to zero. For example, (-1.7, 2.6)
                // rounds to (-2, 3) and becomes (0, 3) before packing.
                int x3 = Math.round(offset.x);
                if (x3 < 0) 
                {
                    x3 = 0;
                }

                int y3 = Math.round(offset.y);
                if (y3 < 0) 
                {
                    y3 = 0;
                }

                long packed = ReceiverCompat.pack(x3, y3);
                return new PackedIntPair(packed);
            case 5:
                long it3 = ((PackedSize) obj).value;
                float width = PackedSize.getWidth(it3);
                float height = PackedSize.getHeight(it3);
                return new Point2F(width, height);
            case 6:
                RawRect it4 = (RawRect) obj;
                return new FloatRect(it4.left, it4.top, it4.right, it4.bottom);
            case 7:
                View finder = (View) obj;
                // getClass() dereferences the view, so a null argument fails here with
                // NullPointerException.
                finder.getClass();
                // Returns null when the tag is absent or holds something that is not a
                // LifecycleOwner.
                Object owner = finder.getTag(R.id.view_tree_lifecycle_owner);
                LifecycleOwner lifecycleOwner;
                if (owner instanceof LifecycleOwner) 
                {
                    lifecycleOwner = (LifecycleOwner) owner;
                } 
                else 
                {
                    lifecycleOwner = null;
                }
                return lifecycleOwner;
            case 8:
                View view = (View) obj;
                view.getClass();
                // getParent can return a ViewParent that is not a View, or null; both cases give
                // null.
                ViewParent view2 = view.getParent();
                View parentView = null;
                if (view2 instanceof View) 
                {
                    parentView = (View) view2;
                }
                return parentView;
            default:
                // A null flag is treated as false, so this branch always returns a non-null
                // Boolean.
                Boolean valueOf = FlowUtils.getFlag((FlagHolder) obj);
                if (valueOf != null) 
                {
                    ret = valueOf.booleanValue();
                } 
                else 
                {
                    ret = false;
                }
                return ret;
        }
    }

    /**
     * Every constant uses arity 1, and its second argument is the $key that selects its branch in
     * invoke.
     */
    public static final ArityFunction TO_UNIT = new ArityFunction(1, 0);
    public static final ArityFunction OFFSET_TO_POINT = new ArityFunction(1, 1);
    public static final ArityFunction FLOAT_TO_DP = new ArityFunction(1, 2);
    public static final ArityFunction INT_PAIR_TO_POINT = new ArityFunction(1, 3);
    public static final ArityFunction POINT_TO_INT_PAIR = new ArityFunction(1, 4);
    public static final ArityFunction SIZE_TO_POINT = new ArityFunction(1, 5);
    public static final ArityFunction RAW_RECT_TO_FLOAT_RECT = new ArityFunction(1, 6);
    public static final ArityFunction VIEW_TO_LIFECYCLE_OWNER = new ArityFunction(1, 7);
    public static final ArityFunction VIEW_TO_PARENT = new ArityFunction(1, 8);
}
