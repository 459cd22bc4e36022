/*
 * Wraps a TextView and forwards filter, all-caps and enabled settings to the a36 object held by a
 * MultiHandler built on the same view. loadAttributes reads an enabled flag from the view's styled
 * attributes.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.widget.TextView;

public final class TextViewHelper
{
	public final TextView textView;
	public final MultiHandler helper;


	public TextViewHelper(TextView textView)
	{
		this.textView = textView;
		this.helper = new MultiHandler(textView);
	}

	public final InputFilter[] getFilters(InputFilter[] filters)
	{
		return ((a36) this.helper.target).getFilters(filters);
	}

	public final void loadAttributes(AttributeSet attrs, int defStyleAttr)
	{
		boolean enabled = true;
		Context context = this.textView.getContext();
		int[] attrSet = StyleableAttributes.styleable10;
		// Reads index 14 of this styleable array; when that attribute is absent, enabled stays
		// true.
		TypedArray array = context.obtainStyledAttributes(attrs, attrSet, defStyleAttr, 0);

		try {
			int index = 14;
			if (array.hasValue(index)) {
				enabled = array.getBoolean(index, true);
			}
		} finally {
			// recycle runs in finally, so the TypedArray is released even if reading throws,
			// before setEnabled is called.
			array.recycle();
		}

		setEnabled(enabled);
	}

	public final void setAllCaps(boolean allCaps)
	{
		((a36) helper.target).setAllCaps(allCaps);
	}

	public final void setEnabled(boolean enabled)
	{
		((a36) helper.target).setEnabled(enabled);
	}
}
