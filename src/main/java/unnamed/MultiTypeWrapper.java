/*
 * One object that serves as many listener and helper types, with kind naming the role and target
 * holding the object that role works on. Each interface method casts target to the type its role
 * needs, so calling a method meant for another role fails with a ClassCastException. Animation
 * methods forward to a VectorFloatAnimation, connection callbacks forward to handler objects, and
 * the transcoder lookups scan a list of TranscoderEntry values.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.os.Parcel;

import com.extra.preferencelib.preferences.SwitchCompatMDPreference;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;
import java.util.Iterator;

public final class MultiTypeWrapper implements CheckedChangeListener, SplitStrategy,
		CompletionListener, ConnectionFailureListener, AnimationsProvider,
		VectorAnimationOps, ConnectionCallbacks, ValueChangeListener,
		CallbackTarget {
	public final int kind;
	public Object target;

	public MultiTypeWrapper(int i, Object obj) {
		this.kind = i;
		this.target = obj;
	}

	/**
	 * Kind 11 wraps a VectorFloatAnimation built on ThresholdAnimations when a threshold vector is
	 * given, otherwise on a single FloatSpring made from f and f2.
	 */
	public MultiTypeWrapper(float f, float f2, AnimVector threshold) {
		this.kind = 11;
		AnimationsProvider blendfunction;
		if (threshold != null) {
			blendfunction = new ThresholdAnimations(f, f2, threshold);
		} else {
			SingleAnimation blendFunction = new SingleAnimation();
			blendfunction = blendFunction;
			blendFunction.animation = new FloatSpring(f, f2, 0.01f);
		}
		target = new VectorFloatAnimation(blendfunction);
	}

	/**
	 * Kinds 8 and 9 start with an empty ArrayList or a new ValueAnimator; any other kind leaves
	 * target null.
	 */
	public MultiTypeWrapper(int i) {
		this.kind = i;
		switch (i) {
			case 8:
				target = new ArrayList();
				return;
			case 9:
				target = new ValueAnimator();
				return;
			default:
				return;
		}
	}

	@Override
	public final boolean isInfinite() {
		((VectorFloatAnimation) this.target).getClass();
		// The getClass call fails if target is null or not a VectorFloatAnimation; otherwise the
		// answer is always false.
		return false;
	}

	@Override
	public final void accept(Object obj, Object obj2) {
		try {
			RemoteServiceClient client = (BoundServiceClient) obj;
			TaskCompletionSource source = (TaskCompletionSource) obj2;
			BaseBinderProxy service = (RemoteBinderHandle) client.getService();
			ParcelableRequest request = (ParcelableRequest) this.target;
			// The parcel holds the interface token, then 1 followed by the request's fields, or
			// just 0 when the request is null.
			Parcel parcel = Parcel.obtain();
			parcel.writeInterfaceToken(service.descriptor);
			if (request == null) {
				parcel.writeInt(0);
			} else {
				parcel.writeInt(1);
				request.writeToParcel(parcel, 0);
			}
			try {
				// No reply parcel is passed, and the finally block recycles the request parcel
				// even when transact throws.
				service.remote.transact(1, parcel, null, 1);
			} finally {
				parcel.recycle();
			}
			source.setResult(null);
		} catch (Throwable th) {
			// Any failure, checked ones included, is rethrown unchanged through sneakyThrow.
			throw sneakyThrow(th);
		}
	}

	@Override
	public final AnimVector valueAtNanos(long playTimeNanos, AnimVector initialValue, AnimVector targetValue, AnimVector initialVelocity) {
		return ((VectorFloatAnimation) this.target).valueAtNanos(playTimeNanos, initialValue, targetValue, initialVelocity);
	}

	@Override
	public final Iterator iterator(TextSplitter splitter, CharSequence charSequence) {
		return new SplitIterator(this, splitter, charSequence);
	}

	@Override
	public final AnimVector velocityAtNanos(long playTimeNanos, AnimVector initialValue, AnimVector targetValue, AnimVector initialVelocity) {
		return ((VectorFloatAnimation) this.target).velocityAtNanos(playTimeNanos, initialValue, targetValue, initialVelocity);
	}

	@Override
	public final AnimVector endVelocity(AnimVector initialValue, AnimVector targetValue, AnimVector initialVelocity) {
		return ((VectorFloatAnimation) this.target).endVelocity(initialValue, targetValue, initialVelocity);
	}

	@Override
	public final FloatAnimSpec get(int i) {
		return (FloatAnimSpec) this.target;
	}

	public final synchronized ResultTranscoder findTranscoder(Class cls, Class cls2) {
		// A target type the source already satisfies needs no conversion, so the identity
		// transcoder is returned before the list is searched.
		if (cls2.isAssignableFrom(cls)) {
			return Transcoders.IDENTITY;
		}

		// The first match in list order is returned, so earlier entries take priority when several
		// fit.
		for (TranscoderEntry entry : (ArrayList<TranscoderEntry>) target) {
			final boolean matches =
					entry.fromClass.isAssignableFrom(cls)
							&& cls2.isAssignableFrom(entry.toClass);

			if (matches) {
				return entry.transcoder;
			}
		}

		throw new IllegalArgumentException(

				"No transcoder registered to transcode from " + cls + " to " + cls2);
	}

	@Override
	public final long durationNanos(AnimVector initialValue, AnimVector targetValue, AnimVector initialVelocity) {
		return ((VectorFloatAnimation) this.target).durationNanos(initialValue, targetValue, initialVelocity);
	}

	public final synchronized ArrayList findTranscoders(Class cls, Class cls2) {
		ArrayList arrayList;
		arrayList = new ArrayList();
		// The result holds one copy of cls2 for the assignable case or one per matching entry; an
		// empty list means no entry fits.
		if (cls2.isAssignableFrom(cls)) {
			arrayList.add(cls2);
			return arrayList;
		}

		for (TranscoderEntry entry : (ArrayList<TranscoderEntry>) target) {
			final boolean matches =
					entry.fromClass.isAssignableFrom(cls)
							&& cls2.isAssignableFrom(entry.toClass);

			if (matches) {
				arrayList.add(cls2);
			}
		}
		return arrayList;
	}

	@Override
	public final void onCheckedChanged(boolean z) {
		((SwitchCompatMDPreference) this.target).setChecked(z);
	}

	@Override
	public final void onConnected(Bundle bundle) {
		((ConnectionHandler) this.target).handleConnected();
	}

	@Override
	public final void onConnectionFailed(ConnectionFailure failure) {
		((ConnectionFailureHandler) this.target).onConnectionFailed(failure);
	}

	@Override
	public final void onConnectionSuspended(int i) {
		((ConnectionHandler) this.target).onConnectionSuspended(i);
	}

	@Override
	public final void onValueChanged(String str, float f) {
		ShadowControl particleEmitterControl = (ShadowControl) target;
		switch (str) {
			case "radius":
				// Radius is held at 1 or more; for example 0.3 becomes 1.
				particleEmitterControl.getShadow().setRadius(f < 1.0f ? 1.0f : f);
				break;
			case "horizon_dist":
				float levelV = 16f;
				// The offset is (16 - f) / 100, so a value of 6 gives 0.1 and 16 gives 0.
				particleEmitterControl.getShadow().setOffsetX((levelV - f) / 100f);
				break;
			case "vertical_dist":
				levelV = 16f;
				particleEmitterControl.getShadow().setOffsetY((levelV - f) / 100f);
				break;
			case "opacity":
				particleEmitterControl.getShadow().setOpacity(f);
				break;
		}
	}

	@Override
	public final String toString() {
		switch (this.kind) {
			case 4:
				return super.toString() + "{fragment=" + ((HostedFragment) this.target) + "}";
			default:
				return super.toString();
		}
	}

	/**
	 * The unchecked cast to T lets a checked throwable escape without a throws clause; the
	 * RuntimeException return type only lets callers write throw.
	 */
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable th) throws T {
		throw  (T) th;
	}
}
