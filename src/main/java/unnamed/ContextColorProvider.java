/*
 * Contract for getting a color from a Context, either flag-dependent or default.
 */
package unnamed;

import android.content.Context;

public interface ContextColorProvider
{
	int getColor(Context context, boolean flag);

	int getDefaultColor(Context context);
}
