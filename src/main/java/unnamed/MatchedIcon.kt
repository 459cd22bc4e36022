/*
 * Match result carrying the found icon id and an optional bitmap.
 */
package unnamed

import android.graphics.Bitmap

data class MatchedIcon(val iconId: Int, val bitmap: Bitmap?) : IconMatchResult() {
    override fun toString(): String = "Matched(iconId=$iconId, bitmap=$bitmap)"
}
