/*
 * Holds three untyped slots whose meaning depends on the integer kind chosen by the constructor,
 * and each method casts the slots to the types it expects. Depending on kind, the instance sizes
 * an extended floating action button, or builds CMAC, GCM-SIV or RSA-PSS key objects after
 * checking parameters against key material and ID. Other kinds filter favorite entries, run
 * startup initializers in dependency order, look up or create stored view models, or forward fling
 * deltas to a parent scroll node through a resumable frame. The rest handle search-result actions,
 * WebView start-up timing and download responses. Calling a method on an instance built for
 * another kind throws at the first cast.
 */
package unnamed

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.os.Trace
import android.view.Choreographer
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.webkit.BlockingStartUpLocation
import androidx.webkit.WebViewStartUpResult
import com.example.search.SearchActivity
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.welrovan.oreo.R
import org.chromium.support_lib_boundary.WebViewStartUpResultBoundaryInterface
import java.io.File
import java.math.BigInteger
import java.security.GeneralSecurityException
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.UUID

/* Multi-purpose holder: kind decides what the three slots hold and which members apply. */
class FavoriteDbTask : SizeSpec, ValueProvider, ResponseCallback, ActionClickListener, WebViewStartUpResult {
    companion object {
        /**
         * Shared comparator used by getFavoriteEntries; getOtherEntries builds its own
         * ItemComparator(3) on each call instead.
         */
        val defaultComparator = ItemComparator(2)
        /**
         * Monitor for the locked part of getInstance.
         */
        val LOCK: Any = Any()

        /**
         * Volatile so that a thread reading a non-null instance outside the lock also sees its
         * slots as the constructor filled them.
         */
        @Volatile
        var instance: FavoriteDbTask? = null

        /**
         * Kind-1 instance created and cached by getLaunchInstance.
         */
        var launchInstance: FavoriteDbTask? = null

        var secondaryInstance: FavoriteDbTask? = null

        /**
         * Double-checked creation: the unlocked null check skips LOCK once the instance exists,
         * and the second check inside the lock stops two racing threads from each creating one.
         * Kind 0 takes the else branch of the Context constructor, so first is the result map,
         * second the initializer-class set and third the application context, as
         * initializeFromMetadata and initializeComponent expect.
         */
        fun getInstance(context: Context): FavoriteDbTask {
            if (instance == null) {
                synchronized(LOCK) {
                    if (instance == null) {
                        instance = FavoriteDbTask(context, 0)
                    }
                }
            }
            return instance!!
        }

        /**
         * On first call it builds the kind-1 instance, with its entry lists and FavoriteDbHelper,
         * and passes it to a LoadTask run through BackgroundTasks. Later calls return the cached
         * object without scheduling again.
         */
        fun getLaunchInstance(context: Context): FavoriteDbTask {
            if (launchInstance == null) {
                launchInstance = FavoriteDbTask(context, 1)
                BackgroundTasks.run(LoadTask(16, launchInstance!!), null)
            }

            return launchInstance!!
        }
    }

    /**
     * Fixed at construction; picks which constructor branch filled the slots, and toString tests
     * it for 22.
     */
    val kind: Int

    /**
     * For example, for kind 6 first is a BaseSize, second a ButtonWrapper and third the button.
     */
    var first: Any? = null
    var second: Any? = null
    var third: Any? = null

    /**
     * Kind 11 stores an OwnerCallback over this instance, and kind 19 makes three three-element
     * arrays, all nulls. Any other kind stores a random UUID boundary as UTF-8 bytes, a default
     * media type and an empty list.
     */
    constructor(kind: Int) {
        this.kind = kind

        when(kind) {
            11 -> {
                second = OwnerCallback(10, this)
            }
            19 -> {
                first = arrayOfNulls<Array<String>>(3)
                second = arrayOfNulls<IntArray>(3)
                third = arrayOfNulls<IntArray>(3)
            }
            else -> {
                // A new random UUID per instance gives each one its own boundary value.
                val boundary = UUID.randomUUID().toString()
                first = ByteStringUtils.encodeUtf8(boundary)
                second = MediaTypes.DEFAULT
                third = ArrayList<Any>()
            }
        }
    }

    /**
     * Stores the slots unchecked, so their types must match whatever method is later called for
     * this kind.
     */
    constructor(first: Any?, second: Any?, third: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Kind 22: second and third both point at one empty ValueHolder that acts as the head.
     * toString starts from second.next, so the head's value is never printed, and with no further
     * nodes a name of "P" prints as P{}.
     */
    constructor(name: String?) {
        kind = 22
        val head = ValueHolder()
        second = head
        third = head
        this.first = name
    }

    /**
     * Kind 20, used by getViewModel: store, factory and the default extras.
     */
    constructor(store: ModelStore, factory: ModelFactory, extras: ExtrasBase) {
        kind = 20
        this.first = store
        this.second = factory
        this.third = extras
    }

    /**
     * Kind 7: the view, a lazily built value from LazyFactory(9, this), and a ViewTracker over the
     * same view.
     */
    constructor(view: View) {
        kind = 7
        this.first = view
        second = Platform.lazyOf(LazyFactory(9, this))
        third = ViewTracker(view)
    }

    /**
     * Kind 18: a fresh LocationState with the context and location manager.
     */
    constructor(context: Context?, location: LocationManager?) {
        kind = 18

        second = LocationState()
        third = context
        this.first = location
    }

    /**
     * Both branches keep only the application context, never the passed one. For kind 1 the second
     * list holds the FavoriteEntry items read by getFavoriteEntries, getOtherEntries and
     * findEntry. Other kinds, including 0 from getInstance, hold the startup-initializer state.
     */
    constructor(context: Context, kind: Int) {
        this.kind = kind

        when(kind) {
            1 -> {
                second = ArrayList<Any>()
                third = ArrayList<Any>()
                this.first = FavoriteDbHelper(context.applicationContext, "sort_favorite.db", null, 2, 0)
            }
            else -> {
                third = context.applicationContext
                second = HashSet<Any>()
                this.first = HashMap<Any, Any>()
            }
        }
    }

    /**
     * Kind 12, used by onActionClick: the holder supplies the context for packages and toasts, and
     * third is the activity that action 103 finishes.
     */
    constructor(holder: ItemHolder, result: SearchResult, activity: SearchActivity) {
        kind = 12

        this.first = result
        this.third = activity
        this.second = holder
    }

    /**
     * Only kind is set; all three slots stay null.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind

    }

    /**
     * Kind 4: the wrapper, the calling thread's Choreographer and a FrameRunnable over this
     * instance.
     */
    constructor(wrapper: ButtonWrapper) {
        this.kind = 4

        this.first = wrapper
        this.second = Choreographer.getInstance()
        this.third = FrameRunnable(0, this)
    }

    /**
     * Kind 6, used by the size methods: first is the fallback size, second the wrapper and third
     * the button whose fields are read.
     */
    constructor(button: ExtendedFloatingActionButton, size: BaseSize, wrapper: ButtonWrapper) {
        kind = 6

        this.third = button
        this.first = size
        this.second = wrapper
    }

    /**
     * Kind 5: the slots are filled in reverse, with the loader in first and the source in third.
     */
    constructor(source: ConfigSource, store: ConfigStore, loader: ConfigLoader) {
        kind = 5

        this.third = source
        this.second = store
        this.first = loader
    }

    /**
     * Reads the button's H field. A value of -1 defers to the BaseSize in first, 0 or -2 fall back
     * to the wrapped button's measured height, and any other value is returned as is. For example,
     * H = 56 returns 56, and H = 0 returns measuredHeight.
     */
    override fun getHeight(): Int {
        val i: Int = (third as ExtendedFloatingActionButton).H
        return if(i == -1) { /* -1 is MATCH_PARENT */
            (first as BaseSize).getHeight()
        }else if (i != 0 && i != -2) { /* -2 is WRAP_CONTENT */
            i
        } else {
            ((second as ButtonWrapper).button as ExtendedFloatingActionButton).measuredHeight
        }
    }

    /**
     * Same rule on the G field. The fallback for 0 or -2 is the wrapper's getWidth rather than a
     * measured size.
     */
    override fun getWidth(): Int {
        val i: Int = (third as ExtendedFloatingActionButton).G
        return if(i == -1) { /* -1 is MATCH_PARENT */
            (first as BaseSize).getWidth()
        }else if (i != 0 && i != -2) { /* -2 is WRAP_CONTENT */
            i
        } else {
            (second as ButtonWrapper).getWidth()
        }
    }

    /**
     * Checks run in order, and each failure is reported through KeyErrors.fail and returns null.
     * Params and key bytes must both be present, the declared key size must equal the byte count,
     * and an ID must be present in third exactly when the params require one. For example, params
     * of 16 bytes with 32 bytes of key material stop at the size check.
     */
    fun buildCmacKey(): CmacKey? {
        if(first == null || second == null) {
            KeyErrors.fail("Cannot build without parameters and/or key material")
            return null
        }
        if ((first as CmacKeyParams).keySizeBytes != ((second as SecretKeyBytes).bytes as Bytes).array.size) {
            KeyErrors.fail("Key size mismatch")
            return null
        }

        if ((first as CmacKeyParams).hasIdRequirement() && third == null) {
            KeyErrors.fail("Cannot create key without ID requirement with parameters with ID requirement")
            return null
        }

        if (!((first as CmacKeyParams).hasIdRequirement()) && third != null) {
            KeyErrors.fail("Cannot create key with ID requirement with parameters without ID requirement")
            return null
        }

        val hasIdRequirementInOutput: Bytes
        // The output prefix is picked by variant: empty for NO_PREFIX, legacyPrefix for LEGACY and
        // CRUNCHY, and tinkPrefix for TINK, each built from the ID in third.
        if ((first as CmacKeyParams).variant === CmacVariant.NO_PREFIX) {
            hasIdRequirementInOutput = OutputPrefixes.EMPTY
        } else if ((first as CmacKeyParams).variant === CmacVariant.LEGACY
                   || (first as CmacKeyParams).variant === CmacVariant.CRUNCHY) {
            hasIdRequirementInOutput = OutputPrefixes.legacyPrefix(third as Int?)
        } else if ((first as CmacKeyParams).variant === CmacVariant.TINK) {
            hasIdRequirementInOutput = OutputPrefixes.tinkPrefix(third as Int?)
        } else {
            // Any other variant is reported through ValueErrors.failWith, and if that returns, the
            // build gives null.
            ValueErrors.failWith((first as CmacKeyParams).variant, "Unknown AesCmacParametersParameters.Variant: ")
            return null
        }
        return CmacKey(
                first as CmacKeyParams,
                second as SecretKeyBytes,
                hasIdRequirementInOutput,
                third as Int?
        )
    }

    /**
     * Same checks and order as buildCmacKey. Here CRUNCHY alone maps to legacyPrefix, since the
     * checks name no LEGACY variant.
     */
    fun buildGcmSivKey(): GcmSivKey? {
        if(first == null || second == null) {
            KeyErrors.fail("Cannot build without parameters and/or key material")
            return null
        }
        if ((first as GcmSivKeyParams).keySizeBytes != ((second as SecretKeyBytes).bytes as Bytes).array.size) {
            KeyErrors.fail("Key size mismatch")
            return null
        }
        if ((first as GcmSivKeyParams).hasIdRequirement() && third == null) {
            KeyErrors.fail("Cannot create key without ID requirement with parameters with ID requirement")
            return null
        }

        if (!((first as GcmSivKeyParams).hasIdRequirement()) && third != null) {
            KeyErrors.fail("Cannot create key with ID requirement with parameters without ID requirement")
            return null
        }
        val hasIdRequirementInOutput: Bytes
        if ((first as GcmSivKeyParams).variant === GcmSivVariant.NO_PREFIX) {
            hasIdRequirementInOutput = OutputPrefixes.EMPTY
        } else if ((first as GcmSivKeyParams).variant === GcmSivVariant.CRUNCHY) {
            hasIdRequirementInOutput = OutputPrefixes.legacyPrefix(third as Int?)
        } else if ((first as GcmSivKeyParams).variant === GcmSivVariant.TINK) {
            hasIdRequirementInOutput = OutputPrefixes.tinkPrefix(third as Int?)
        } else {
            ValueErrors.failWith((first as GcmSivKeyParams).variant, "Unknown AesGcmSivParameters.Variant: ")
            return null
        }
        return GcmSivKey(
                first as GcmSivKeyParams,
                second as SecretKeyBytes,
                hasIdRequirementInOutput,
                third as Int?
        )
    }

    /**
     * Raw A field of the button in third; needs a kind-6 instance.
     */
    override fun getDrawable(): Int {
        return (third as ExtendedFloatingActionButton).A
    }

    /**
     * Raw z field of the button in third; needs a kind-6 instance.
     */
    override fun getMarginEnd(): Int {
        return (third as ExtendedFloatingActionButton).z
    }

    /**
     * Turns 0 into -2 (WRAP_CONTENT) for each dimension, while -1 and fixed sizes pass through.
     * For example, G = 0 and H = 56 give (-2, 56).
     */
    override fun getLayoutParams(): ViewGroup.LayoutParams {
        val i = (third as ExtendedFloatingActionButton).G
        val w = if(i == 0) -2 else i
        val i1 = (third as ExtendedFloatingActionButton).H
        val h = if(i1 == 0) -2 else i1
        return ViewGroup.LayoutParams(w, h)
    }

    /**
     * Works on a copy, so the shared list in second is not changed. It walks from the end so that
     * removeAt never shifts an index still to be visited. Nulls and entries whose type isn't 1 are
     * dropped, and among entries with the same component name the one nearest the end is kept. For
     * example, [A, B, A'] keeps B and A' before sorting.
     */
    fun getFavoriteEntries(): List<FavoriteEntry?> {
        val arrayList = ArrayList(second as ArrayList<FavoriteEntry?>)
        val set = HashSet<ComponentName>()

        for(i in arrayList.size - 1 downTo 0) {
            val entry = arrayList[i]
            if(entry != null && entry.type == 1L) {
                val name = entry.componentName
                if(set.contains(name)) {
                    arrayList.removeAt(i)
                } else {
                    set.add(name)
                }
            } else {
                arrayList.removeAt(i)
            }
        }
        Collections.sort(arrayList, defaultComparator)
        return arrayList
    }

    /**
     * Mirror of getFavoriteEntries that keeps entries with type other than 1. Duplicates are
     * resolved the same way, nearest the end, before sorting with ItemComparator(3).
     */
    fun getOtherEntries(): ArrayList<FavoriteEntry?> {
        val arrayList = ArrayList(second as ArrayList<FavoriteEntry?>)
        val set = HashSet<ComponentName>()

        for(i in arrayList.size - 1 downTo 0) {
            val entry = arrayList[i]
            if(entry != null && entry.type != 1L) {
                val name = entry.componentName
                if(set.contains(name)) {
                    arrayList.removeAt(i)
                } else {
                    set.add(name)
                }
            } else {
                arrayList.removeAt(i)
            }
        }
        Collections.sort(arrayList, ItemComparator(3))
        return arrayList
    }

    /**
     * Reads the live list, not a copy. Searching from the end returns the same duplicate that the
     * two filters keep, and a null componentName matches nothing, so the method returns null.
     */
    fun findEntry(componentName: ComponentName?): FavoriteEntry? {
        for(i in (second as ArrayList<FavoriteEntry?>).size - 1 downTo 0) {
            val entry = (second as ArrayList<FavoriteEntry?>)[i]
            if(componentName != null && entry != null) {
                val name = entry.componentName
                if(componentName == name) {
                    return entry
                }
            }
        }
        return null
    }

    /**
     * Builds a new EventRuntime on every call from a WallClock, a KindedClock(13) and whatever the
     * three provider slots return from get().
     */
    override fun get(): Any {
        val wallClock = WallClock(0)
        val kindedClock = KindedClock(13)
        val scheduler = (first as SchedulerProvider).get() as EventScheduler?
        val uploader = (second as UploaderProvider).get() as EventUploader?
        val workSetup = (third as WorkSetupProvider).get() as WorkSetup?
        return EventRuntime(
                wallClock
        , kindedClock
        , scheduler
        , uploader
        , workSetup
        )
    }

    /**
     * The timing values are read from the boundary object in third, while the two location lists
     * come from first and second.
     */
    override fun getTotalTimeInUiThreadMillis(): Long? {
        return (third as WebViewStartUpResultBoundaryInterface).totalTimeInUiThreadMillis
    }

    override fun getMaxTimePerTaskInUiThreadMillis(): Long? {
        return (third as WebViewStartUpResultBoundaryInterface).maxTimePerTaskInUiThreadMillis
    }

    @Suppress("UNCHECKED_CAST")
    override fun getUiThreadBlockingStartUpLocations(): List<BlockingStartUpLocation>? {
        // first must be an ArrayList or null; the element type is not checked by this cast.
        return first as ArrayList<BlockingStartUpLocation>?
    }

    @Suppress("UNCHECKED_CAST")
    override fun getNonUiThreadBlockingStartUpLocations(): List<BlockingStartUpLocation>? {
        return second as List<BlockingStartUpLocation>?
    }

    /**
     * Follows the order of the other builders, except that a modulus size mismatch throws
     * GeneralSecurityException instead of returning null.
     */
    @Throws(GeneralSecurityException::class)
    fun buildPssPublicKey(): PssPublicKey? {
        if(first == null) {
            KeyErrors.fail("Cannot build without parameters")
            return null
        }
        if(second == null) {
            KeyErrors.fail("Cannot build without modulus")
            return null
        }
        // bitLength ignores leading zero bits, so against a 2048-bit requirement a modulus whose
        // top bit is clear gives 2047 and throws.
        val bitLength = (second as BigInteger).bitLength()
        if (bitLength != (first as PssKeyParams).modulusSizeBits) {
            throw GeneralSecurityException(
                    MessageFormatter.format(
                            "Got modulus size ",
                            bitLength,
                            (first as PssKeyParams).modulusSizeBits,
                            ", but parameters requires modulus size "
                    )
            )
        }
        if ((first as PssKeyParams).hasIdRequirement() && third == null) {
            KeyErrors.fail("Cannot create key without ID requirement with parameters with ID requirement")
            return null
        }

        if (!((first as PssKeyParams).hasIdRequirement()) && third != null) {
            KeyErrors.fail("Cannot create key with ID requirement with parameters without ID requirement")
            return null
        }
        val hasIdRequirementInOutput: Bytes
        // LEGACY and CRUNCHY get legacyPrefix and TINK gets tinkPrefix, both from the ID in third;
        // any other variant is reported and gives null.
        if ((first as PssKeyParams).variant === PssVariant.NO_PREFIX) {
            hasIdRequirementInOutput = OutputPrefixes.EMPTY
        } else if ((first as PssKeyParams).variant === PssVariant.LEGACY
                   || (first as PssKeyParams).variant === PssVariant.CRUNCHY) {
            hasIdRequirementInOutput = OutputPrefixes.legacyPrefix(third as Int?)
        } else if ((first as PssKeyParams).variant === PssVariant.TINK) {
            hasIdRequirementInOutput = OutputPrefixes.tinkPrefix(third as Int?)
        } else {
            ValueErrors.failWith((first as PssKeyParams).variant, "Unknown RsaSsaPssParameters.Variant: ")
            return null
        }
        return PssPublicKey(
                first as PssKeyParams,
                second as BigInteger,
                hasIdRequirementInOutput,
                third as Int?
        )
    }

    /**
     * Resumable state machine: label 0 is the first entry and label 1 a resume after
     * parent.onPreFling suspended. If the caller passes a PreFlingFrame whose label has the sign
     * bit set, that frame is reused and the bit cleared so that label holds only the state.
     * Otherwise a new frame wraps the caller's continuation. The method returns
     * COROUTINE_SUSPENDED while the parent is suspended, and otherwise a PackedVelocity.
     */
    fun dispatchPreFling(available: Long, continuation: SuspendContinuation): Any? {
        val frame: PreFlingFrame = if (continuation is PreFlingFrame && continuation.label and Integer.MIN_VALUE != 0) {
            continuation.label -= Integer.MIN_VALUE
            continuation
        } else {
            PreFlingFrame(this, continuation)
        }
        val result = frame.result
        val label = frame.label
        var parent: ScrollNode? = null
        val velocity: Long

        // Any label other than 0 or 1 is reported as an invalid resume and gives null.
        if (label != 0) {
            if (label != 1) {
                StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            // On resume the parent's result is in frame.result, and throwOnFailure rethrows it if
            // it carries a failure.
            RuntimeHelpers.throwOnFailure(result)
            velocity = (result as PackedVelocity).packedValue
        } else {
            RuntimeHelpers.throwOnFailure(result)
            // A null node, a detached node or no parent found means nothing is delegated, and a
            // velocity of 0 is returned.
            val node = first as ScrollNode?
            if (node != null && node.isAttached) {
                parent = NodeUtils.findParent(node) as ScrollNode?
            }
            if (parent == null) {
                velocity = 0L
            } else {
                // The label is set before the call so that a later resume lands in the label-1
                // branch.
                frame.label = 1
                val outcome = parent.onPreFling(available, frame)

                if (outcome === CoroutineState.COROUTINE_SUSPENDED) {
                    return outcome
                }
                velocity = (outcome as PackedVelocity).packedValue
            }
        }
        return PackedVelocity(velocity)
    }

    /**
     * Same state machine as dispatchPreFling, passing both consumed and available to
     * parent.onPostFling and packing its result the same way.
     */
    fun dispatchPostFling(consumed: Long, available: Long, continuation: SuspendContinuation): Any? {
        val frame: PostFlingFrame = if (continuation is PostFlingFrame && continuation.label and Integer.MIN_VALUE != 0) {
            continuation.label -= Integer.MIN_VALUE
            continuation
        } else {
            PostFlingFrame(this, continuation)
        }
        val result = frame.result
        val label = frame.label
        var parent: ScrollNode? = null
        val velocity: Long

        if (label != 0) {
            if (label != 1) {
                StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            RuntimeHelpers.throwOnFailure(result)
            velocity = (result as PackedVelocity).packedValue
        } else {
            RuntimeHelpers.throwOnFailure(result)
            val node = first as ScrollNode?
            if (node != null && node.isAttached) {
                parent = NodeUtils.findParent(node) as ScrollNode?
            }
            if (parent == null) {
                velocity = 0L
            } else {
                frame.label = 1
                val outcome = parent.onPostFling(consumed, available, frame)

                if (outcome === CoroutineState.COROUTINE_SUSPENDED) {
                    return outcome
                }
                velocity = (outcome as PackedVelocity).packedValue
            }
        }
        return PackedVelocity(velocity)
    }

    /* Collects initializer classes named in the metadata bundle and initializes each of them. */
    fun initializeFromMetadata(bundle: Bundle?) {
        // This is the shared set from the constructor, so classes found in earlier calls stay in
        // it and are visited again. initializeComponent then returns their cached result from the
        // map.
        val identifiers = second as HashSet<Class<*>>

        // A metadata entry counts only when its string value equals this resource string; the key
        // itself is taken as the class name.
        val string = (third as Context).getString(
                R.string.androidx_startup
        )

        bundle?.apply {
            try {
                // One in-progress set for the whole pass, so a cycle through any of the collected
                // components is caught.
                val set = HashSet<Class<*>>()
                for (key in this.keySet()) {
                    val metadata_name = bundle.getString(key, null)
                    if (string != metadata_name) {
                        continue
                    }

                    val initializer_class = StartupInitializer::class.java
                    // A key naming no loadable class throws ClassNotFoundException, which the
                    // catch wraps in StartupException, ending the whole pass.
                    val container_class = Class.forName(key)
                    // Classes that don't implement StartupInitializer are skipped without error.
                    if (initializer_class.isAssignableFrom(container_class)) {
                        identifiers.add(container_class)
                    }
                }

                for (clazz in identifiers) {
                    initializeComponent(clazz, set)
                }
            } catch (e: ClassNotFoundException) {
                throw StartupException(e)
            }
        }
    }

    /* Creates the component after its dependencies; the set holds classes in progress to detect cycles. */
    fun initializeComponent(clazz: Class<*>, set: HashSet<Class<*>>): Any? {
        // The map in first caches each created component by class, so later requests for that
        // class return the stored value. Example: if A depends on B and B depends on A, A and then
        // B enter the set, and B's request for A finds A in the set and throws. Each caller up the
        // chain wraps that exception in another StartupException.
        val map = this.first as HashMap<Class<*>, Any?>
        val tracing = Platform.isTraceEnabled()

        return try {
            if (tracing) {
                Trace.beginSection(Platform.sectionName(clazz.simpleName))
            }
            if(set.contains(clazz)) {
                val s = "Cannot initialize ${clazz.name}. Cycle detected."
                throw IllegalStateException(
                        s
                )
            }
            if (!map.containsKey(clazz)) {
                // The class is marked as in progress before its dependencies run. It is removed
                // only after create returns.
                set.add(clazz)
                try {
                    val initializer = clazz.getDeclaredConstructor().newInstance() as StartupInitializer<*>
                    val dependencies = initializer.dependencies()
                    if (!dependencies.isEmpty()) {
                        for(dependency in dependencies) {
                            if (!map.containsKey(dependency)) {
                                // Dependencies are created depth-first, so each is in the map
                                // before this class's create runs.
                                initializeComponent(dependency, set)
                            }
                        }
                    }
                    // create receives the application context held in third, and its return value
                    // is cached under the class.
                    val key = initializer.create(third as Context)
                    set.remove(clazz)
                    map[clazz] = key
                    key
                } catch (ve: Throwable) {
                    throw StartupException(
                            ve
                    )
                }
            } else {
                map[clazz]
            }
        } finally {
            Trace.endSection()
        }
    }

    /**
     * If the model stored under key is an instance of modelClass, it is returned as is. Before
     * that, a SavedStateModelFactory with a lifecycle attaches it to the factory's registry.
     * Otherwise a new model is created and stored under key.
     */
    fun getViewModel(modelClass: ModelClass, key: String): StoredModel {
        val factory = second as ModelFactory
        val store = first as ModelStore
        val mutableMap = store.map as MutableMap<String, StoredModel?>
        val viewModel = mutableMap.get(key)

        if (modelClass.isInstance(viewModel)) {
            if (factory is SavedStateModelFactory) {
                viewModel?.let { model -> factory.lifecycle?.let { lifecycle -> SavedStateAttacher.attach(model, factory.registry, lifecycle) } }
            }
            return viewModel as StoredModel
        }
        // Copied so that adding VIEW_MODEL_KEY doesn't change the shared extras in third.
        val extras = MutableExtras(third as ExtrasBase)
        extras.map[ExtrasKeys.VIEW_MODEL_KEY] = key
        // Tries the extras-taking create with modelClass, then with its Java class, then the plain
        // create, moving to the next whenever the factory lacks the method and AbstractMethodError
        // is thrown.
        val newViewModel: StoredModel = try {
            factory.create(modelClass, extras)
        } catch (e: AbstractMethodError) {
            try {
                factory.create(RuntimeHelpers.javaClassOf(modelClass), extras)
            } catch (e: AbstractMethodError) {
                factory.create(RuntimeHelpers.javaClassOf(modelClass))
            }
        }

        // The new model replaces whatever was under key; the old one, for example a model of
        // another class, is cleared.
        val oldViewModel = mutableMap.put(key, newViewModel)
        oldViewModel?.`clear$lifecycle_viewmodel_release`()
        return newViewModel
    }

    /**
     * Action codes: 100 broadcasts the result's component name as a string to
     * ACTION_SEND_TO_DESKTOP and shows a success toast. 101 and 102 both open the app-details
     * settings screen for the component's package. 103 broadcasts the component for positioning
     * and finishes the activity. Any other code does nothing.
     */
    override fun onActionClick(action: Int) {
        val context = (second as ItemHolder).context
        val result = first as SearchResult

        when(action) {
            100 -> {
                val componentName = result.intent.component
                if (componentName != null) {
                    val intent = Intent()
                    // The action string uses the package name of third, while setPackage uses the
                    // holder's context, which limits delivery to receivers in that package.
                    intent.action = (third as Context).packageName + ".ACTION_SEND_TO_DESKTOP"
                    intent.putExtra(
                        "componentName",
                        componentName.toString()
                    ).setPackage(context.packageName)
                    (third as Context).sendBroadcast(intent)
                    Toast.makeText(
                        context,
                        R.string.send_to_desktop_success,
                        0
                    ).show()
                }

                return
            }
            101 -> {
                // With no intent, component or package to show, the action returns without any
                // message.
                if (result.intent == null || result.intent.component == null || result.intent.component!!.packageName == null) {
                    return
                }
                IntentLauncher.startSafely((third as Context), Intent(
                        "android.settings.APPLICATION_DETAILS_SETTINGS",
                        Uri.fromParts(
                                "package",
                                result.intent.component!!.packageName,
                                null
                        )
                ).apply {
                    flags = 276824064
                })

                return
            }
            102 -> {
                if (result.intent == null || result.intent.component == null || result.intent.component!!.packageName == null) {
                    return
                }
                IntentLauncher.startSafely((third as Context), Intent(
                    "android.settings.APPLICATION_DETAILS_SETTINGS",
                    Uri.fromParts(
                        "package",
                        result.intent.component!!.packageName,
                        null
                    )
                ).apply {
                    flags = 276824064
                })

                return
            }
            103 -> {
                val componentName = result.intent.component
                // third must be the SearchActivity, because it is finished after the broadcast.
                // With no component, or when third is not that activity, an "Error" toast is shown
                // instead.
                if(componentName == null || !(third is SearchActivity)) {
                    Toast.makeText(
                            third as Context,
                            "Error",
                            0
                    ).show()

                    return
                }
                val intent = Intent()
                intent.action = (third as Context).packageName + ".ACTION_PISITIONING"
                // Unlike action 100, this puts the ComponentName object itself rather than its
                // string form.
                intent.putExtra(
                    "componentName",
                    componentName
                ).setPackage(context.packageName)
                (third as Context).sendBroadcast(intent)
                (third as SearchActivity).finish()

                return
            }
            else -> {
                return
            }
        }
    }

    /**
     * Kind 22 prints name{v1, v2, ...}, walking ValueHolder nodes from the one after the head and
     * separating values with ", ". A null name prints as "null{". An array value is wrapped in a
     * one-element array for Arrays.deepToString and the outer brackets are cut off. For example,
     * name "P" with values 1 and intArrayOf(1, 2) gives P{1, [1, 2]}. Every other kind uses the
     * default toString.
     */
    override fun toString(): String {
        return when (kind) {
            22 -> {
                val str = (first as String?).plus("{")
                val sb = StringBuilder(32)
                sb.append(str)


                val node = (second as ValueHolder).next as ValueHolder?

                var i = 0
                var current = node
                while(current != null) {
                    i++
                    val value = current.value
                    if (i > 1) {
                        sb.append(", ")
                    }
                    if (value != null && value.javaClass.isArray) {
                        // The wrapper lets deepToString handle primitive and object arrays alike;
                        // [[1, 2]] becomes [1, 2] after the first and last characters are dropped.
                        val deepToString = Arrays.deepToString(arrayOf(value))
                        sb.append(deepToString, 1, deepToString.length - 1)
                    } else {
                        sb.append(value)
                    }

                    current = current.next as ValueHolder?
                }
                return sb.append('}').toString()
            }
            else -> {
                super.toString()
            }
        }
    }

    /**
     * Only a response with a body is handed to a ResponseWriter on IoExecutors.DEFAULT, along with
     * the file in first, the listener list in second and the listener in third. A response without
     * a body does nothing.
     */
    override fun onResponse(call: HttpCall, response: HttpResponse) {
        if((response.body as HttpBody?) != null) {
            IoExecutors.DEFAULT.execute(ResponseWriter(first as File?, response, second as ArrayList<DownloadListener>?, third as DownloadListener?, 1))
        }
    }

    /**
     * Calls onError on each listener in second; the throwable is not passed to them.
     */
    override fun onFailure(call: HttpCall, e: Throwable) {
        val listeners = second as ArrayList<DownloadListener>
        for(li in listeners) {
            li.onError()
        }

    }
}
