/*
 * Reuses one set of untyped fields for several unrelated roles, set up by the constructor and the
 * kind value. Built from a text Layout, it splits the text at newlines into paragraph end offsets
 * and lazily builds and caches a java.text.Bidi per paragraph. getCursorX uses those runs to place
 * a cursor at line boundaries inside mixed-direction text. Holding strings instead, the same
 * fields drive createAdProvider, which picks an ad class by source name and copies the ids into
 * it. Holding int and float arrays, they drive getScaledBounds and the kind 3 toString. Each
 * method casts the fields to its own role's types, so it works only on an instance set up for that
 * role.
 */
package unnamed;

import android.text.Layout;
import android.text.TextUtils;

import java.io.Serializable;
import java.text.Bidi;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;

public final class BidiLayoutHelper {
    /**
     * Role selector: the Layout constructor sets 1, the no-argument constructor sets 2, and the
     * int constructor takes any value; toString treats only 3 specially.
     */
    public final int kind;
    /**
     * Holds the Layout, the int bounds array or the ad source string, depending on role.
     */
    public Object layout;
    /**
     * In the Layout role, the ascending list of exclusive paragraph end offsets; otherwise the
     * placement id string or the float uv array.
     */
    public Serializable lineEnds;
    /**
     * In the Layout role, per-paragraph flags telling getLineBidi that bidiCache already holds an
     * answer, needed because a cached null is a valid result.
     */
    public Serializable cachedFlags;
    /**
     * Scratch char array carried between getLineBidi calls, or the ad type string in the ad role.
     */
    public Object charBuffer;
    public Object bidiCache;

    public BidiLayoutHelper(int i) {
        this.kind = i;
    }

    public BidiLayoutHelper(Layout layout) {
        this.kind = 1;
        int size;
        int i;
        this.layout = layout;
        ArrayList arrayList = new ArrayList();
        int length = 0;
        // Each end is one past a newline, or the text length for the last paragraph: "ab\ncd"
        // gives [3, 5], "ab\n" gives only [3] because the loop stops once an end reaches the
        // length, and empty text gives [0].
        do {
            length = StringsKt.indexOf(((Layout) this.layout).getText(), '\n', length, false);
            if (length < 0) {
                length = ((Layout) this.layout).getText().length();
            } else {
                length++;
            }
            arrayList.add(Integer.valueOf(length));
        } while (length < ((Layout) this.layout).getText().length());
        this.lineEnds = arrayList;
        size = arrayList.size();
        // One null slot per paragraph, so getLineBidi can store its result by index with set.
        ArrayList arrayList2 = new ArrayList(size);
        for (i = 0; i < size; i++) {
            arrayList2.add(null);
        }
        this.bidiCache = arrayList2;
        this.cachedFlags = new boolean[((ArrayList) this.lineEnds).size()];
        ((ArrayList) this.lineEnds).size();
    }

    public BidiLayoutHelper() {
        this.kind = 2;
        this.layout = new ArrayList();
        this.lineEnds = new HashSet();
        this.cachedFlags = new HashMap();
        this.charBuffer = new DispatchTask(2, this);
    }

    /**
     * Returns the Bidi for one paragraph, or null when no bidi processing is needed or the text
     * forms a single run; either answer is cached per index, so each paragraph is analysed once.
     */
    public Bidi getLineBidi(int lineIndex) {
        Layout layout = (Layout) this.layout;
        ArrayList arrayList = (ArrayList) this.lineEnds;
        ArrayList arrayList2 = (ArrayList) this.bidiCache;
        boolean[] cached = (boolean[]) this.cachedFlags;
        if (cached[lineIndex]) {
            return (Bidi) arrayList2.get(lineIndex);
        }
        // A paragraph spans from the previous end (0 for the first) to its own end; with ends [3,
        // 5], index 1 covers offsets 3 to 5, length 2.
        int intValue = lineIndex == 0 ? 0 : ((Number) arrayList.get(lineIndex - 1)).intValue();
        int intValue2 = ((Number) arrayList.get(lineIndex)).intValue();
        int i2 = intValue2 - intValue;
        char[] array = (char[]) this.charBuffer;
        // The buffer grows only when too short; a longer leftover is reused and only its first i2
        // chars are filled and read.
        if (array == null || array.length < i2) {
            array = new char[i2];
        }
        TextUtils.getChars(layout.getText(), intValue, intValue2, array, 0);
        Bidi bidi = null;
        int flags = 0;
        if (Bidi.requiresBidi(array, 0, i2)) {
            // The base direction comes from the Layout's paragraph direction at the paragraph
            // start: -1 (right-to-left) gives flag 1, anything else gives 0.
            if (layout.getParagraphDirection(layout.getLineForOffset(getLineStartOffset(lineIndex))) == -1) {
                flags = 1;
            }
            Bidi bidi2 = new Bidi(array, 0, null, 0, i2, flags);
            // A single run means uniform direction, which getCursorX handles without a Bidi, so
            // only multi-run results are kept.
            if (bidi2.getRunCount() != 1) {
                bidi = bidi2;
            }
        }
        arrayList2.set(lineIndex, bidi);
        ((boolean[]) this.cachedFlags)[lineIndex] = true;
        if (bidi != null) {
            // a buffer handed to a Bidi is not reused; keep the earlier buffer instead
            char[] previous = (char[]) this.charBuffer;
            array = array == previous ? null : previous;
        }
        this.charBuffer = array;
        return bidi;
    }

    /**
     * Builds an ad from the string fields: layout is the source name, lineEnds the placement id,
     * bidiCache an optional sub-placement, cachedFlags the placement and charBuffer the ad type.
     */
    public BaseAd createAdProvider() {
        BaseAd ad = null;
        AdManager adManager;
        // zmob skips the empty-field checks, but its id must parse as an int, which also becomes
        // the limit; "4" gives limit 4, while "abc" returns null.
        if (TextUtils.equals((String) this.layout, "zmob")) {
            AppRecommendAd zmobAd = new AppRecommendAd();
            zmobAd.limit = 0;
            zmobAd.apps = new ArrayList();
            String id = zmobAd.placementId = (String) this.lineEnds;
            try {
                zmobAd.limit = Integer.parseInt(id);
            } catch (Exception unused) {
                return null;
            }
            zmobAd.source = (String) this.layout;
            zmobAd.placement = (String) this.cachedFlags;
            zmobAd.adType = (String) this.charBuffer;
            ad = zmobAd;
        } else if (TextUtils.isEmpty((String) this.layout) || TextUtils.isEmpty((String) this.lineEnds) || TextUtils.isEmpty((String) this.cachedFlags) || TextUtils.isEmpty((String) this.charBuffer) || TextUtils.equals((String) this.lineEnds, "0")) {
            return null;
        } else {
            if (TextUtils.equals((String) this.layout, "admob")) {
                ad = new AdManager();
                adManager = (AdManager) ad;
                adManager.placementId = (String) this.lineEnds;
                // A sub-placement is copied only when it is set and not "0".
                if (!TextUtils.isEmpty((String) this.bidiCache) && !TextUtils.equals((String) this.bidiCache, "0")) {
                    adManager.subPlacement = (String) this.bidiCache;
                }
                adManager.source = (String) this.layout;
                adManager.placement = (String) this.cachedFlags;
                adManager.adType = (String) this.charBuffer;
                // An app_open admob ad registers itself for activity lifecycle callbacks on the
                // application and posts a DelayedRunnable to AdManager2.mainHandler.
                if (TextUtils.equals((String) this.charBuffer, "app_open")) {
                    AdManager2.application.registerActivityLifecycleCallbacks(adManager);
                    AdManager2.mainHandler.post(new DelayedRunnable(1, adManager));
                }
            } else if (TextUtils.equals((String) this.layout, "fb")) {
                ad = new FacebookAd();
                ad.placementId = (String) this.lineEnds;
                if (!TextUtils.isEmpty((String) this.bidiCache) && !TextUtils.equals((String) this.bidiCache, "0")) {
                    ad.subPlacement = (String) this.bidiCache;
                }
                ad.source = (String) this.layout;
                ad.placement = (String) this.cachedFlags;
                ad.adType = (String) this.charBuffer;
            }
        }
        // An unrecognised source that passes the checks leaves ad null, so null is returned.
        return ad;
    }

    /**
     * Clamps the position to the end of the line the Layout assigns it to, then asks for the
     * primary or secondary horizontal.
     */
    public final float getHorizontalOffset(int position, boolean primary) {
        Layout layout = (Layout) this.layout;
        int lineForOffset = layout.getLineForOffset(position);
        int lineEnd = layout.getLineEnd(lineForOffset);
        if (position > lineEnd) {
            position = lineEnd;
        }
        if (primary) {
            return layout.getPrimaryHorizontal(position);
        }
        return layout.getSecondaryHorizontal(position);
    }

    /**
     * Computes a cursor's x. Without useExtras, strictly inside a line, or at either end of the
     * text, it defers to getHorizontalOffset; only line-start and line-end offsets go through the
     * run logic below.
     */
    public float getCursorX(int position, boolean inCharacters, boolean useExtras) {
        BidiRun[] runs;
        int i;
        BidiRun run;
        boolean rtlChar;
        Layout layout = (Layout) this.layout;
        if (!useExtras) {
            return getHorizontalOffset(position, inCharacters);
        }
        int line = LayoutLines.lineForOffset(layout, position, useExtras);
        int lineStart = layout.getLineStart(line);
        int lineEnd = layout.getLineEnd(line);
        if (position != lineStart && position != lineEnd) {
            return getHorizontalOffset(position, inCharacters);
        }
        if (position == 0 || position == layout.getText().length()) {
            return getHorizontalOffset(position, inCharacters);
        }
        int lineIndexForOffset = getLineIndexForOffset(position, useExtras);
        boolean isRtl = layout.getParagraphDirection(layout.getLineForOffset(getLineStartOffset(lineIndexForOffset))) == -1;
        // Trailing whitespace is trimmed so the last run ends at the last visible character.
        int findLastNonSpace = findLastNonSpace(lineEnd, lineStart);
        int lineStartOffset = getLineStartOffset(lineIndexForOffset);
        // Line start and trimmed end relative to the paragraph, as createLineBidi expects; a
        // paragraph at 10 with a line from 14 to 20 gives 4 and 10.
        int i2 = lineStart - lineStartOffset;
        int i3 = findLastNonSpace - lineStartOffset;
        Bidi lineBidi = getLineBidi(lineIndexForOffset);
        Bidi createLineBidi = lineBidi != null ? lineBidi.createLineBidi(i2, i3) : null;
        if (createLineBidi != null && createLineBidi.getRunCount() != 1) {
            int runCount = createLineBidi.getRunCount();
            runs = new BidiRun[runCount];
            for (i = 0; i < runCount; i++) {
                // Run offsets are shifted back to text offsets; an odd embedding level marks a
                // right-to-left run.
                run = new BidiRun(createLineBidi.getRunStart(i) + lineStart, createLineBidi.getRunLimit(i) + lineStart, createLineBidi.getRunLevel(i) % 2 == 1);
                runs[i] = run;
            }
            runCount = createLineBidi.getRunCount();
            byte[] levels = new byte[runCount];
            for (i = 0; i < runCount; i++) {
                levels[i] = (byte) createLineBidi.getRunLevel(i);
            }
            // Reorders the runs into visual left-to-right order, so an array index now means
            // screen position.
            Bidi.reorderVisually(levels, 0, runs, 0, runs.length);
            // At a line start, find the run beginning there; the direction flips when inCharacters
            // is set or it equals that run's direction, and the result is a line edge or the start
            // x of the visually neighbouring run.
            if (position == lineStart) {
                int runIndex = -1;
                for (i = 0; i < runs.length; i++) {
                    if (runs[i].start == position) {
                        runIndex = i;
                        break;
                    }
                }
                run = runs[runIndex];
                if (inCharacters || isRtl == run.isRtl) {
                    isRtl = !isRtl;
                }
                if (runIndex == 0 && isRtl) {
                    return layout.getLineLeft(line);
                }
                // Not at an edge: isRtl takes the start of the run to the left, otherwise the
                // start of the run to the right.
                if (runIndex != runs.length - 1 || isRtl) {
                    return isRtl ? layout.getPrimaryHorizontal(runs[runIndex - 1].start) : layout.getPrimaryHorizontal(runs[runIndex + 1].start);
                } else {
                    return layout.getLineRight(line);
                }
            }
            // At a line end, an offset inside trailing whitespace is pulled back so it can match a
            // run end.
            if (position > findLastNonSpace) {
                position = findLastNonSpace(position, lineStart);
            }
            int runIndex = -1;
            for (i = 0; i < runs.length; i++) {
                if (runs[i].end == position) {
                    runIndex = i;
                    break;
                }
            }
            run = runs[runIndex];
            // Unlike the line-start case, the direction flips only when inCharacters is false and
            // differs from the run's direction.
            if (!inCharacters && isRtl != run.isRtl) {
                isRtl = !isRtl;
            }
            if (runIndex == 0 && isRtl) {
                return layout.getLineLeft(line);
            }
            if (runIndex != runs.length - 1 || isRtl) {
                return isRtl ? layout.getPrimaryHorizontal(runs[runIndex - 1].end) : layout.getPrimaryHorizontal(runs[runIndex + 1].end);
            } else {
                return layout.getLineRight(line);
            }
        }
        // With no Bidi or a single run, the first character's direction stands in for the run,
        // using the same flip rule as the line start.
        rtlChar = layout.isRtlCharAt(lineStart);
        if (inCharacters || isRtl == rtlChar) {
            isRtl = !isRtl;
        }
        // A line start with isRtl true, or a line end with isRtl false, returns the left edge; the
        // other two cases return the right edge.
        return (position == lineStart && isRtl) || (position != lineStart && !isRtl) ? layout.getLineLeft(line) : layout.getLineRight(line);
    }

    // Moves end back over trailing whitespace, but not below start
    public final int findLastNonSpace(int end, int start) {
        while (end > start) {
            char charAt = ((Layout) this.layout).getText().charAt(end - 1);
            // Whitespace here is space, newline, U+1680, U+2000 to U+200A except U+2007, U+205F
            // and U+3000; "ab  " with end 4 and start 0 returns 2.
            if (charAt != ' ' && charAt != '\n' && charAt != '\u1680'
                    && (Intrinsics.compare(charAt, 8192) < 0 || Intrinsics.compare(charAt, 8202) > 0 || charAt == '\u2007')
                    && charAt != '\u205f' && charAt != '\u3000') {
                return end;
            }
            end--;
        }
        return end;
    }

    /**
     * Binary-searches the paragraph ends. Ends are exclusive, so an offset equal to an end belongs
     * to the next paragraph, unless forward keeps it in the paragraph it ends. With ends [3, 5],
     * offset 3 gives 1, or 0 with forward; offset 4 gives 1 either way.
     */
    public int getLineIndexForOffset(int offset, boolean forward) {
        ArrayList arrayList = (ArrayList) this.lineEnds;
        int d = Collections.binarySearch(arrayList, offset);
        if (d < 0) {
            // -(d + 1) recovers the insertion point, the index of the first end greater than
            // offset.
            d = -(d + 1);
        } else {
            d++;
        }
        return (!forward || d <= 0 || offset != ((Number) arrayList.get(d - 1)).intValue()) ? d : d - 1;
    }

    public int getLineStartOffset(int lineIndex) {
        if (lineIndex == 0) {
            return 0;
        }
        return ((Number) ((ArrayList) this.lineEnds).get(lineIndex - 1)).intValue();
    }

    /**
     * Rounds the rect in bidiCache times the scales in cachedFlags into the int array in layout,
     * overwriting and returning it. Entries 0 and 2 use scale[0], and entries 1 and 3 use
     * scale[1]. Rect [10, 20, 30, 40] with scale [0.5, 2] gives [5, 40, 15, 80].
     */
    public int[] getScaledBounds() {
        int[] bounds = (int[]) this.layout;
        float[] rect = (float[]) this.bidiCache;
        float f = rect[0];
        float[] scale = (float[]) this.cachedFlags;
        bounds[0] = Math.round(scale[0] * f);
        ((int[]) this.layout)[1] = Math.round(rect[1] * scale[1]);
        ((int[]) this.layout)[2] = Math.round(rect[2] * scale[0]);
        ((int[]) this.layout)[3] = Math.round(rect[3] * scale[1]);
        return (int[]) this.layout;
    }

    /**
     * Kind 3 prints the scaled bounds and then the four floats in lineEnds on separate lines; any
     * other kind uses Object's default.
     */
    @Override
    public String toString() {
        switch (this.kind) {
            case 3:
                StringBuilder stringBuilder = new StringBuilder("\r\n(x, y, w, h) = (");
                this.layout = getScaledBounds();
                stringBuilder = stringBuilder.append(((int[]) this.layout)[0]).append(", ").append(((int[]) this.layout)[1]).append(", ").append(((int[]) this.layout)[2]).append(", ").append(((int[]) this.layout)[3]).append(")\r\n(u0, v0, u1, v1) = (");
                float[] uv = (float[]) this.lineEnds;
                return stringBuilder.append(uv[0]).append(", ").append(uv[1]).append(", ").append(uv[2]).append(", ").append(uv[3]).append(")\r\n").toString();
            default:
                return super.toString();
        }
    }
}
