/*
 * Stores every argument of a ContentComposables.content call in final fields so the call can be
 * replayed later as a two-argument Kotlin function. When invoked with a Composer, it forwards all
 * stored values plus that composer to content and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class ComposeContentLambda extends kotlin.jvm.internal.Lambda
		implements Function2
{
	public final String key;
	public final Function1 loader;
	public final ContentSource source;
	public final boolean useCache;
	public final ContentScope scope;
	public final ContentDispatcher dispatcher;
	public final ContentListener listener;

	public final boolean interactive;
	public final int width;
	public final int height;
	public final Logger2 config;
	public final Function1 placeholder;
	public final ContentStyle style;
	public final SuspendFunction3 callback;

	public ComposeContentLambda(String string, Function1 invokable, ContentSource contentSource, boolean bl, ContentScope contentScope, ContentDispatcher contentDispatcher, ContentListener contentListener, boolean bl2, int n, int n2, Logger2 logger2, Function1 invokable2, ContentStyle contentStyle, SuspendFunction3 suspendFunction3, int n3) {
		// Arity 2 matches the Composer and changed-flags pair that invoke receives.
		super(2);
		this.key = string;
		this.loader = invokable;
		this.source = contentSource;
		this.useCache = bl;
		this.scope = contentScope;
		this.dispatcher = contentDispatcher;
		this.listener = contentListener;
		this.interactive = bl2;
		this.width = n;
		this.height = n2;
		this.config = logger2;
		this.placeholder = invokable2;
		this.style = contentStyle;
		this.callback = suspendFunction3;

	}

	@Override
	public Object invoke(Object object, Object object2) {
		Composer composer = (Composer)object;
		((Number) object2).intValue();
		// The caller's flags are unboxed and dropped; the flags passed to content always come from
		// this fixed constant through ComposeFlags.updateChangedFlags.
		int n2 = ComposeFlags.updateChangedFlags(100663681);
		ContentComposables.content(this.key, this.loader, this.source, this.useCache, this.scope, this.dispatcher, this.listener, this.interactive, this.width, this.height, this.config, this.placeholder, this.style, this.callback, composer, n2);
		// Unit is the value the Kotlin Function2 contract needs from a call with no result.
		return Unit.INSTANCE;
	}
}
