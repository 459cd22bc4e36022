/*
 * Glide request builder that overrides the parent's fluent methods only so they return this class.
 * Each one either casts the parent's result to GlideRequestBuilder or sets fields itself and
 * returns this, so chained calls keep the narrower type. The casts assume the parent returns an
 * instance of this class; any other result throws ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import java.io.File;

public final class GlideRequestBuilder extends GlideRequestBuilder2 {
   public GlideRequestBuilder(com.bumptech.glide.a glide, RequestController requestController, Class transcodeClass, Context context) {
        super(glide, requestController, transcodeClass, context);
    }

    @Override
    public final RequestOptionsBase applyRequestOptions(RequestOptionsBase options) {
        // A second entry point into the parent's applyOptions, returning the same cast result as
        // the applyOptions override below.
        return (GlideRequestBuilder) super.applyOptions(options);
    }

    @Override
    public final Object clone() {
        // clone and copyOptions both go through copyBuilder, so they produce the same kind of
        // copy.
        return (GlideRequestBuilder) super.copyBuilder();
    }

    @Override
    public final RequestOptionsBase copyOptions() {
        return (GlideRequestBuilder) super.copyBuilder();
    }

    @Override
    public final RequestOptionsBase copy() {
        return (GlideRequestBuilder) super.copy();
    }

    @Override
    public final RequestOptionsBase listener(LoadListener listener) {
        // Installs the listener through applyListener with a true flag and casts the result like
        // the other overrides.
        return (GlideRequestBuilder) applyListener(listener, true);
    }

    @Override
    public final GlideRequestBuilder2 addListener(ImageLoadCallback callback) {
        // Unlike most overrides, this returns this directly rather than the parent's return value.
        super.addListener(callback);
        return this;
    }

    @Override
    public final GlideRequestBuilder2 applyOptions(RequestOptionsBase options) {
        return (GlideRequestBuilder) super.applyOptions(options);
    }

    @Override
    public final GlideRequestBuilder2 copyBuilder() {
        return (GlideRequestBuilder) super.copyBuilder();
    }

    @Override
    public final GlideRequestBuilder2 load(ModelSource model) {
        // The ModelSource, Uri, File and String overloads store the model and set isModelSet
        // without calling the parent, then return this; only the Integer overload delegates.
        this.model = model;
        isModelSet = true;
        return this;
    }

    @Override
    public final GlideRequestBuilder2 load(Uri model) {
        this.model = model;
        isModelSet = true;
        return this;
    }

    @Override
    public final GlideRequestBuilder2 load(File model) {
        this.model = model;
        isModelSet = true;
        return this;
    }

    @Override
    public final GlideRequestBuilder2 load(Integer resourceId) {
        // Unlike the other load overloads, resource ids go through the parent's load, and its
        // result is cast back.
        return (GlideRequestBuilder) super.load(resourceId);
    }

    @Override
    public final GlideRequestBuilder2 load(String model) {
        this.model = model;
        isModelSet = true;
        return this;
    }

    @Override
    public final RequestOptionsBase transcodeAs(Class resourceClass) {
        return (GlideRequestBuilder) super.transcodeAs(resourceClass);
    }

    @Override
    public final RequestOptionsBase transition(TransitionSpec transition) {
        return (GlideRequestBuilder) super.transition(transition);
    }

    @Override
    public final RequestOptionsBase setOption(OptionKey key, Object value) {
        return (GlideRequestBuilder) super.setOption(key, value);
    }

    @Override
    public final RequestOptionsBase signature(SignatureKey signature) {
        return (GlideRequestBuilder) super.signature(signature);
    }

    @Override
    public final RequestOptionsBase centerCrop() {
        return (GlideRequestBuilder) super.centerCrop();
    }

    @Override
    public final RequestOptionsBase circleCrop() {
        return (GlideRequestBuilder) super.circleCrop();
    }

    @Override
    public final RequestOptionsBase dontTransition() {
        return (GlideRequestBuilder) super.dontTransition();
    }

    @Override
    public final RequestOptionsBase error(int resourceId) {
        return (GlideRequestBuilder) super.error(resourceId);
    }

    @Override
    public final RequestOptionsBase fitCenter() {
        return (GlideRequestBuilder) super.fitCenter();
    }

    @Override
    public final RequestOptionsBase format(FormatOption format) {
        // Stores the format as an ordinary keyed option under FormatOption.OPTION through
        // setOption, the same path as other options.
        return (GlideRequestBuilder) setOption(FormatOption.OPTION, format);
    }

    @Override
    public final RequestOptionsBase override(int width, int height) {
        return (GlideRequestBuilder) super.override(width, height);
    }

    @Override
    public final RequestOptionsBase placeholder(int resourceId) {
        return (GlideRequestBuilder) super.placeholder(resourceId);
    }

    @Override
    public final RequestOptionsBase placeholder(Drawable drawable) {
        return (GlideRequestBuilder) super.placeholder(drawable);
    }

    @Override
    public final RequestOptionsBase priority(Priority2 priority) {
        return (GlideRequestBuilder) super.priority(priority);
    }

    @Override
    public final RequestOptionsBase dontAnimate() {
        return (GlideRequestBuilder) super.dontAnimate();
    }
}
