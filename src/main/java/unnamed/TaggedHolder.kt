/*
 * Lets one class play many unrelated roles: each constructor sets a type tag and a payload, and
 * each method casts payload to what its role needs, such as a flat name/value string list,
 * WallpaperManager, ContentProviderClient, Parcel, RecyclerView adapter or ad loader. Calling a
 * method outside the instance's role therefore fails at that cast. The companion lazily creates
 * one shared instance under a lock.
 */
package unnamed

import android.app.Application
import android.app.WallpaperManager
import android.content.ContentProviderClient
import android.content.Context
import android.database.Cursor
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Looper
import android.os.Parcel
import android.os.ParcelFileDescriptor
import android.os.RemoteException
import android.system.ErrnoException
import android.system.Os
import android.system.OsConstants
import android.view.View

import androidx.recyclerview.widget.q

import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError
import com.google.android.libraries.ads.mobile.sdk.rewarded.RewardedAd
import com.google.android.material.appbar.AppBarLayout

import java.io.ByteArrayInputStream
import java.io.IOException

open class TaggedHolder : AdLoadCallback<RewardedAd>, u23, hp3, pc3, ia3, z70, nn1, ru1, u92, fz0, fd4, y01 {
    /**
     * Fixed per constructor; among the methods only onApplyWindowInsets and onSuccess branch on
     * it, while the rest rely on payload's runtime type.
     */
    @JvmField
    val type: Int
    @JvmField
    var payload: Any? = null

    /**
     * Type 18 creates the empty name/value list used by add, get, removeAll and build. Type 29
     * picks vz3 on API 28 and up, else i53(4). Any type other than 18, 19, 24 and 29 stores a36.k
     * of the main looper.
     */
    constructor(type: Int, unused: Byte) {
        this.type = type
        when (type) {
            18 -> payload = ArrayList<String>(20)
            19 -> payload = f20.J(
                arrayOf(
                    nu3(0, 18), nu3(41, 15), nu3(61, 10),
                    nu3(101, 12), nu3(131, 15), nu3(181, 18),
                    nu3(251, 15), nu3(301, 12), nu3(360, 12)
                )
            )
            24 -> payload = li3(arrayOfNulls<hv2>(16))
            29 -> payload = if (Build.VERSION.SDK_INT >= 28) vz3() else i53(4)
            else -> payload = a36.k(Looper.getMainLooper())
        }
    }

    constructor(type: Int, payload: Any?) {
        this.type = type
        this.payload = payload
    }

    constructor(application: Application) {
        this.type = 27
        this.payload = application.applicationContext
    }

    constructor(context: Context) {
        this.type = 1
        this.payload = WallpaperManager.getInstance(context.applicationContext)
    }

    constructor(parcelFileDescriptor: ParcelFileDescriptor) {
        this.type = 28
        this.payload = yn1(17, parcelFileDescriptor)
    }

    /**
     * Leaves payload null; DEFAULT is built this way with type 0.
     */
    constructor(marker: Char, type: Int) {
        this.type = type
    }

    /**
     * The client is null when no provider matches the uri; close and i both handle that case.
     */
    constructor(context: Context, uri: Uri) {
        this.type = 16
        this.payload = context.contentResolver.acquireUnstableContentProviderClient(uri)
    }

    constructor(size: Int) {
        this.type = 26
        this.payload = gw6.c(IntArray(size))
    }

    private fun ignoreError(e: Throwable) {
    }

    private fun ignoreFailure(e: Throwable) {
    }

    /**
     * Resetting the offset on every call means each caller reads from byte 0 even after an earlier
     * caller consumed the descriptor; lseek failures surface as IOException.
     */
    override fun e(): ParcelFileDescriptor {
        val parcelFileDescriptor = (payload as yn1).b as ParcelFileDescriptor
        try {
            // Rewind the descriptor to the start before handing it out again
            Os.lseek(parcelFileDescriptor.fileDescriptor, 0L, OsConstants.SEEK_SET)
            return parcelFileDescriptor
        } catch (e: ErrnoException) {
            throw IOException(e)
        }
    }

    @Throws(IOException::class)
    open fun setWallpaperStream(stream: ByteArrayInputStream, which: Int) {
        (payload as WallpaperManager).setStream(stream)
    }

    /**
     * Finds the panel whose h is the root menu by a linear scan of delegate.L; a null L or no
     * match does nothing. For a submenu the panel goes through delegate.q and then delegate.s with
     * true, whatever allMenusAreClosing says; a root menu passes the caller's flag to s.
     */
    override fun a(menu: vb3, allMenusAreClosing: Boolean) {
        val delegate = payload as pn
        val rootMenu = menu.k()
        var i = 0
        val isSubMenu = rootMenu !== menu
        val target = if (isSubMenu) rootMenu else menu
        val panels = delegate.L
        val size = panels?.size ?: 0
        var panel: on? = null
        while (i < size) {
            val candidate = panels!![i]
            if (candidate != null && candidate.h === target) {
                panel = candidate
                break
            }
            i++
        }
        if (panel != null) {
            if (isSubMenu) {
                delegate.q(panel.a, panel, rootMenu)
                delegate.s(panel, true)
                return
            }
            delegate.s(panel, allMenusAreClosing)
        }
    }

    override fun b() {
    }

    override fun c(r: r70): Double {
        return pq0.a(r.a, payload as List<*>)
    }

    override fun close() {
        val client = payload as ContentProviderClient?
        if (client != null) {
            client.release()
        }
    }

    /**
     * d, f, g and j forward move, insert, remove and change events unchanged to the RecyclerView
     * adapter in payload.
     */
    override fun d(from: Int, to: Int) {
        (payload as q).notifyItemMoved(from, to)
    }

    override fun f(position: Int, count: Int) {
        (payload as q).notifyItemRangeInserted(position, count)
    }

    override fun g(position: Int, count: Int) {
        (payload as q).notifyItemRangeRemoved(position, count)
    }

    override fun get(): Any {
        val context = (payload as nm3).a as Context
        val first = xo4(0)
        val second = i53(13)
        return j8(context, first, second, 8)
    }

    override fun h(typeface: Typeface) {
        val target = payload as kg0
        if (target.o(typeface)) {
            target.i(false)
        }
    }

    /**
     * A null result means either no client or a RemoteException, and callers cannot tell the two
     * apart. The fixed selection has one ? placeholder, bound from selectionArgs.
     */
    override fun i(uri: Uri, projection: Array<String>?, selectionArgs: Array<String>?): Cursor? {
        val client = payload as ContentProviderClient? ?: return null
        try {
            return client.query(uri, projection, "query = ?", selectionArgs, null, null)
        } catch (e: RemoteException) {
            return null
        }
    }

    override fun j(position: Int, count: Int, changePayload: Any?) {
        (payload as q).notifyItemRangeChanged(position, count, changePayload)
    }

    fun add(name: String, value: String) {
        gw6.w(name)
        gw6.x(value, name)
        addRaw(name, value)
    }

    /**
     * When i75.v0 returns -1, a line starting with ':' becomes an empty name plus the rest, so
     * ":x" gives name "" and value "x"; any other line is stored whole under an empty name. That
     * path reads line[0], so the line must be non-empty.
     */
    fun addLine(line: String) {
        val index = i75.v0(line, ':', 1, 4)
        if (index != -1) {
            addRaw(line.substring(0, index), line.substring(index + 1))
            return
        }
        if (line[0] == ':') {
            addRaw("", line.substring(1))
            return
        }
        addRaw("", line)
    }

    /**
     * Keeps the list as alternating entries, a name at an even index and its value right after it;
     * get and removeAll rely on this pairing.
     */
    fun addRaw(name: String, value: String) {
        @Suppress("UNCHECKED_CAST")
        val namesAndValues = payload as ArrayList<String>
        namesAndValues.add(name)
        namesAndValues.add(i75.P0(value).toString())
    }

    /**
     * Accepts only names made of characters '!' through '~'. "Content Type" fails at index 7 (the
     * space, 0x20), gn.f receives the formatted message and nothing is stored. An empty name goes
     * to gn.g instead.
     */
    fun addNameChecked(name: String, value: String) {
        if (name.length > 0) {
            val length = name.length
            for (i in 0 until length) {
                val c = name[i]
                if ('!' > c || c >= '\u007f') {
                    gn.f(pt5.h("Unexpected char %#04x at %d in header name: %s", c.code, i, name))
                    return
                }
            }
            addRaw(name, value)
            return
        }
        gn.g("name is empty")
    }

    /**
     * toTypedArray copies the list, so later changes do not affect an l62 already built.
     */
    fun build(): l62 {
        @Suppress("UNCHECKED_CAST")
        return l62((payload as ArrayList<String>).toTypedArray())
    }

    override fun onAdFailedToLoad(adError: LoadAdError) {
        RewardedAdLoader.post(payload as RewardedAdLoader, AdFailedAction(0, this, adError))
    }

    override fun onAdLoaded(ad: RewardedAd) {
        RewardedAdLoader.post(payload as RewardedAdLoader, AdLoadedAction(0, this, ad))
    }

    /**
     * Type 4 keeps the insets on the AppBarLayout only while it fits system windows, else null,
     * and acts only on a change. It then sets willNotDraw unless v is set and the top inset is
     * positive. Other types copy three inset values into bx before calling f. Both branches return
     * the insets unchanged.
     */
    override fun onApplyWindowInsets(view: View, insets: s76): s76 {
        when (type) {
            4 -> {
                val appBarLayout = payload as AppBarLayout
                val viewMap = gx5.a
                val newInsets = if (appBarLayout.fitsSystemWindows) insets else null
                if (appBarLayout.g != newInsets) {
                    appBarLayout.g = newInsets
                    appBarLayout.setWillNotDraw(!(appBarLayout.v != null && appBarLayout.getTopInset() > 0))
                    appBarLayout.requestLayout()
                }
                return insets
            }
            else -> {
                val target = payload as bx
                target.l = insets.a()
                target.m = insets.b()
                target.n = insets.c()
                target.f()
                return insets
            }
        }
    }

    override fun onError(e: Throwable) {
        this.type
    }

    override fun onFail(e: Throwable) {
    }

    override fun onResult(list: ArrayList<*>) {
        list.size
        UpgradeHandler.deliver(payload as UpgradeHandler, list)
    }

    /**
     * Type 12 notifies the completion listener directly. Other types post a StatusUpdateTask
     * carrying the view's enabled setting and code 1 or 3, but only when a listener is set.
     */
    override fun onSuccess() {
        when (type) {
            12 -> {
                ((payload as CallbackOwner).callback as CompletionListener).onComplete()
                return
            }
            20 -> {
                val holder = payload as StatusViewHolder
                if (holder.listener != null) {
                    val enabled = SettingsManager.getInstance().forContext(holder.view.context).isEnabled()
                    holder.view.post(StatusUpdateTask(1, this, enabled))
                }
                return
            }
            else -> {
                val panel = payload as StatusPanel
                if (panel.listener != null) {
                    val enabled = SettingsManager.getInstance().forContext(panel.view.context).isEnabled()
                    panel.view.post(StatusUpdateTask(3, this, enabled))
                }
                return
            }
        }
    }

    override fun onUpgrade(list: ArrayList<*>) {
        list.size
        UpgradeHandler.deliver(payload as UpgradeHandler, list)
    }

    /**
     * onMenuOpened fires only for a root menu while F is true, Q is false and a callback exists;
     * the result is always true.
     */
    override fun p(menu: vb3): Boolean {
        val delegate = payload as pn
        if (menu === menu.k() && delegate.F) {
            val callback = delegate.l.callback
            if (callback != null && !delegate.Q) {
                callback.onMenuOpened(108, menu)
            }
        }
        return true
    }

    /**
     * Never returns normally: once collect finishes, nl0 is thrown.
     */
    suspend fun collectAll(collector: bc0) {
        (payload as m55).collect(collector)
        throw nl0(0, 0)
    }

    fun writeByte(value: Byte) {
        (payload as Parcel).writeByte(value)
    }

    fun writeFloat(value: Float) {
        (payload as Parcel).writeFloat(value)
    }

    // Writes the unit type as a byte code, followed by the value unless the type is unspecified
    fun writeUnit(value: Long) {
        // Code 1 or 2 is chosen when kf5.a returns true for 4294967296L or 8589934592L; otherwise,
        // including the unspecified case, the code is 0. The float follows whenever kf5.a returns
        // false for 0L, so a non-zero unit matching neither constant still writes code 0 plus its
        // float.
        val unitType = jf5.b(value)
        val unspecified = kf5.a(unitType, 0L)
        var code = 0
        if (!unspecified) {
            if (kf5.a(unitType, 4294967296L)) {
                code = 1
            } else if (kf5.a(unitType, 8589934592L)) {
                code = 2
            }
        }
        writeByte(code.toByte())
        if (!kf5.a(jf5.b(value), 0L)) {
            writeFloat(jf5.c(value))
        }
    }

    /**
     * Scans from the last pair, so the newest match wins, ignoring case. After addRaw("a","1") and
     * addRaw("A","2"), get("a") returns "2".
     */
    fun get(name: String): String? {
        @Suppress("UNCHECKED_CAST")
        val namesAndValues = payload as ArrayList<String>
        for (i in namesAndValues.size - 2 downTo 0 step 2) {
            if (name.equals(namesAndValues[i], ignoreCase = true)) {
                return namesAndValues[i + 1]
            }
        }
        return null
    }

    /**
     * Removing at i twice drops the name and then the value that shifts into its slot; the -2
     * followed by +2 re-checks slot i. With [a,1,A,2,b,3], removeAll("a") leaves [b,3].
     */
    fun removeAll(name: String) {
        @Suppress("UNCHECKED_CAST")
        val namesAndValues = payload as ArrayList<String>
        var i = 0
        while (i < namesAndValues.size) {
            if (name.equals(namesAndValues[i], ignoreCase = true)) {
                namesAndValues.removeAt(i)
                namesAndValues.removeAt(i)
                i -= 2
            }
            i += 2
        }
    }

    override fun onUpgrade(value: String) {
    }

    companion object {
        @JvmField
        var instance: TaggedHolder? = null

        @JvmField
        val DEFAULT = TaggedHolder('\u0000', 0)

        @JvmField
        val LOCK = Any()

        /**
         * Returns normally only for an empty list; otherwise it throws what zj6.o builds from the
         * iterator.
         */
        @JvmStatic
        fun checkEmpty(list: List<*>) {
            val iterator = list.iterator()
            if (iterator.hasNext()) {
                throw zj6.o(iterator)
            }
        }

        /**
         * Creates the instance once under LOCK, as ModernWallpaperHolder when tt5.h() is true;
         * later calls return it whatever context is given. Only the application context is passed
         * on, not the caller's.
         */
        @JvmStatic
        fun getInstance(context: Context): TaggedHolder {
            synchronized(LOCK) {
                if (instance == null) {
                    if (tt5.h()) {
                        instance = ModernWallpaperHolder(context.applicationContext)
                    } else {
                        instance = TaggedHolder(context.applicationContext)
                    }
                }
                return instance!!
            }
        }
    }
}
