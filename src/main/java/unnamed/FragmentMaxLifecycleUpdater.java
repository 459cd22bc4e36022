/*
 * Keeps the fragments of a ViewPager2 page host in step with the selected page: the current item's
 * fragment is paired with RESUMED in a transaction and made menu-visible, and every other added
 * fragment is paired with STARTED and has its menu hidden. The host supplies the fragment manager,
 * the map from item id to fragment and the event dispatcher, while lastItemId is kept between
 * calls.
 */
package unnamed;

import android.view.ViewParent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class FragmentMaxLifecycleUpdater {
	public ViewPager2 viewPager;
	public HostLifecycleObserver pageHolder;
	public AdapterChangeObserver trackerHolder;
	public PageSelectionCallback adapterHolder;
	public long lastItemId;
	public final FragmentPagerHost host;

	public FragmentMaxLifecycleUpdater(FragmentPagerHost host) {
		this.host = host;
		// Minus one matches no page, so the first update always passes the same-item check.
		lastItemId = -1;
	}

	public static ViewPager2 findViewPager2(RecyclerView recyclerView) {
		ViewParent parent = recyclerView.getParent();
		if (parent instanceof ViewPager2) {
			return (ViewPager2) parent;
		}
		// Reached only for a parent that is not a ViewPager2; null comes back only if
		// failUnexpected returns.
		LogUtils.failUnexpected(parent, "Expected ViewPager2 instance. Got: ");
		return null;
	}

	public final void updateFragmentMaxLifecycle(boolean z) {
		int currentItem;

		FragmentPagerHost host = this.host;
		FragmentEventDispatcher dispatcher = host.eventDispatcher;
		LongSparseMap fragments = host.fragments;
		FragmentManager fragmentManager = host.fragmentManager;

		if (fragmentManager.O()) {
			return;
		}
		// Work is skipped while the pager scrolls (state 0 is idle), when no fragments exist, or
		// when the current index is 3 or more.
		if (viewPager.getScrollState() != 0 || fragments.isEmpty()
				|| (currentItem = viewPager.getCurrentItem()) >= 3) {
			return;
		}
		// The page index is used as the map key, so item ids here are page positions.
		long j = currentItem;
		// An unchanged page is skipped unless z forces the update.
		if (j == lastItemId && !z) {
			return;
		}
		Fragment current = (Fragment) fragments.get(j);
		if (current == null || !current.isAdded()) {
			return;
		}
		lastItemId = j;
		androidx.fragment.app.a transaction = new androidx.fragment.app.a(fragmentManager);
		ArrayList arrayList;

		arrayList = new ArrayList<>();
		Fragment primary = null;
		for (int position = 0; position < fragments.size(); position++) {
			final long itemId = fragments.keyAt(position);
			final Fragment fragment = (Fragment) fragments.valueAt(position);
			if (!fragment.isAdded()) {
				continue;
			}
			if (itemId != lastItemId) {
				transaction.m(fragment, LifecycleState.STARTED);
				List arrayList2;
				arrayList2 = new ArrayList();
				Iterator callbacks = ((CopyOnWriteArrayList) dispatcher.callbacks).iterator();
				if (callbacks.hasNext()) {
					// Any registered callback makes this throw through ThrowHelper, so each
					// collected event list is empty.
					throw ThrowHelper.failOnNext(callbacks);
				}
				arrayList.add(arrayList2);

			} else {
				primary = fragment;
			}
			boolean z2 = itemId == lastItemId;
			fragment.setMenuVisibility(z2);
		}
		if (primary != null) {
			transaction.m(primary, LifecycleState.RESUMED);
			List arrayList2 = new ArrayList();
			Iterator callbacks = ((CopyOnWriteArrayList) dispatcher.callbacks).iterator();
			if (callbacks.hasNext()) {
				throw ThrowHelper.failOnNext(callbacks);
			}
			arrayList.add(arrayList2);
		}
		if (transaction.a.isEmpty()) {
			return;
		}
		transaction.i();
		Collections.reverse(arrayList);
		final Iterator it = arrayList.iterator();
		while (it.hasNext()) {
			List list = (List) it.next();
			FragmentEventDispatcher.dispatchPostEvents(list);
		}
	}

}
