/*
 * Composable helper that keeps an AnimatableValue for the color packed in j, plus the machinery
 * that feeds new colors to it. Across recompositions it remembers a converter pair, an optional
 * override state, the animatable, a channel, a send action and a collector. The send action is
 * given to sideEffect with the channel and the current color. The collector is launched with the
 * channel, the animatable and the current options. The returned state is the override state's
 * value when it is non-null, otherwise the animatable's own state.
 */
package unnamed;

import androidx.compose.runtime.Composer;

public abstract class ComposeStateUtils {
    static {
        Checks.create(7, null);
    }

    public static final StateValue rememberSuspendState(long j, AnimationOptions options, Composer composer, int i) {
        Composer composerImpl = (Composer) composer;
        // EMPTY marks a slot that has never been written, which is how each block below detects
        // first composition.
        MultiTypeHandler empty = ComposerConstants.EMPTY;
        ColorSpaceInfo colorSpace = ColorValue.colorSpaceOf(j);
        // The converter is rebuilt when j's color space changes or on first composition, so a pair
        // built for an old color space is not reused.
        boolean colorSpaceChanged = composerImpl.changed(colorSpace);
        // Each rememberedValue call reads the next slot in order, so the sequence of these
        // remember blocks must stay the same on every composition.
        Object converter = composerImpl.rememberedValue();
        if (colorSpaceChanged || converter == empty) {
            ColorSpaceInfo colorSpace2 = ColorValue.colorSpaceOf(j);
            ColorConversions forward = ColorConversions.forward;
            ConversionFunction backward = new ConversionFunction(3, colorSpace2);
            ValuePair defaultConverter = VectorConverters.DEFAULT;
            converter = new ValuePair(forward, backward);
            composerImpl.updateRememberedValue(converter);
        }
        ValuePair converterPair = (ValuePair) converter;
        ColorValue colorValue = new ColorValue(j);
        int defaultValue = AnimationDefaults.DEFAULT_VALUE;
        Object rememberedState = composerImpl.rememberedValue();
        if (rememberedState == empty) {
            // Created once holding null; while it stays null the caller receives the animatable's
            // state instead.
            rememberedState = BackgroundTasks.mutableStateOf(null, Dispatchers.DEFAULT_POLICY);
            composerImpl.updateRememberedValue(rememberedState);
        }
        StateValue stateFlow2 = (MutableStateValue) rememberedState;
        Object rememberedAnimatable = composerImpl.rememberedValue();
        if (rememberedAnimatable == empty) {
            // Created once with the first color; later colors reach it only through the channel
            // and collector, not by rebuilding it.
            rememberedAnimatable = new AnimatableValue(colorValue, converterPair, null);
            composerImpl.updateRememberedValue(rememberedAnimatable);
        }
        AnimatableValue suspendState = (AnimatableValue) rememberedAnimatable;
        MutableStateValue coroutineModuleStateFlow = BackgroundTasks.rememberUpdatedState(null, composerImpl);
        // Options are wrapped in a state object, and the collector is keyed on that object rather
        // than on each options value.
        MutableStateValue optionsState = BackgroundTasks.rememberUpdatedState(options, composerImpl);
        Object rememberedChannel = composerImpl.rememberedValue();
        if (rememberedChannel == empty) {
            // Created once and shared by the send action and the collector, which tie the two
            // sides together.
            rememberedChannel = TextUnit.createChannel(-1, 6, null);
            composerImpl.updateRememberedValue(rememberedChannel);
        }
        EventChannel CommandQueue = (EventChannel) rememberedChannel;
        boolean sendChanged = composerImpl.changedInstance(CommandQueue) | composerImpl.changedInstance(colorValue);
        Object sendAction = composerImpl.rememberedValue();
        if (sendChanged || sendAction == empty) {
            sendAction = new BoundAction(1, CommandQueue, colorValue);
            composerImpl.updateRememberedValue(sendAction);
        }
        CoroutineUtils.sideEffect((NoArgFunction) sendAction, composerImpl);
        // The collector is rebuilt if the channel, animatable or either wrapped state changes, and
        // then passed to launchedEffect with the channel.
        boolean collectChanged = composerImpl.changedInstance(CommandQueue) | composerImpl.changedInstance(suspendState) | composerImpl.changed(optionsState) | composerImpl.changed(coroutineModuleStateFlow);
        Object collector = composerImpl.rememberedValue();
        if (collectChanged || collector == empty) {
            ChannelCollector savedItem = new ChannelCollector(CommandQueue, suspendState, optionsState, coroutineModuleStateFlow, null);
            composerImpl.updateRememberedValue(savedItem);
            collector = savedItem;
        }
        CoroutineUtils.launchedEffect(composerImpl, (TwoArgFunction) collector, CommandQueue);
        Object value = stateFlow2.getValue();
        // A non-null value in the remembered state takes precedence over the animatable's state.
        if (value == null) {
            return suspendState.state;
        }
        return (StateValue) value;
    }
}
