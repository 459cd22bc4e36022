/*
 * Collects unrelated static helpers, among them HTTP cacheability and request-method checks, range
 * coercion, binary search, duration formatting and two bitmap blurs. The class is also an abstract
 * base used both for interpolation curves and for building typefaces from font entries.
 * createInterpolator picks a concrete curve subclass from the sample count and a type code. The
 * font members turn resources or matched font files into Typeface objects. The non-final static
 * state consists of currentOptions and the reflective button-drawable lookup that
 * getButtonDrawable fills on first use.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.widget.CompoundButton;

import java.io.File;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicReference;

public abstract class MathUtil {

    public static OptionSet currentOptions;
    /**
     * Cached reflective handle to CompoundButton's private mButtonDrawable; it stays null when the
     * lookup failed or was never tried, and it is cleared after an IllegalAccessException.
     */
    public static Field buttonDrawableField;
    /**
     * Set after the first reflective lookup, whether or not it succeeded, so getButtonDrawable
     * never calls getDeclaredField again.
     */
    public static boolean reflectionAttempted;
    public static final yt0[] EMPTY_ITEMS = new yt0[0];
    public static final DelegatingHolder DEFAULT_HOLDER = new DelegatingHolder(new DefaultDelegate());
    public static final OptionSet DEFAULT_OPTIONS = new OptionSet(null, null, null, 9);
    public static final LongKeyedMap EMPTY_LONG_MAP = new LongKeyedMap(0, new long[0], new Object[0]);
    public static final IndexedFunction INDEXED_FUNCTION = new IndexedFunction(5);
    public static final IndexedCallback INDEXED_CALLBACK = new IndexedCallback(11);

    public MathUtil() {
        new ConcurrentHashMap<>();
    }

    public MathUtil(int i) {
    }

    /**
     * Curve evaluation implemented by the subclasses that createInterpolator returns typed as
     * MathUtil.
     */
    public abstract double interpolate(double value);
    public abstract void interpolateInto(double value, double[] output);
    public abstract double[] getKnots();

    /**
     * Reads the wall clock through a new Date, so the value follows changes to the system clock
     * and is not monotonic.
     */
    public static long currentTimeMillis() {
        long currentTime;
        Date date = new Date();
        currentTime = date.getTime();
        return currentTime;
    }

    /**
     * API level 26 is Android 8.0.
     */
    public static boolean isOreoOrLater() {
        return Build.VERSION.SDK_INT >= 26;
    }

    /**
     * The status code must be one of the listed codes, and neither the response nor the request
     * may carry no-store. A 302 or 307 also needs an Expires header, a max-age, or a public or
     * private directive. Example: a 307 with only max-age=60 passes the redirect check, while a
     * 500 returns false at once.
     */
    public static boolean isCacheableResponse(HttpRequest cacheable, kd4 request) {
        int code;
        // Fails fast with NullPointerException when request is null.
        request.getClass();
        code = cacheable.code;
        switch (code) {
            case 200:
            case 203:
            case 204:
                // Statuses in these two groups go straight on to the no-store checks with no extra
                // condition.
                break;
            case 300:
            case 301:
            case 308:
            case 404:
            case 405:
            case 410:
            case 414:
            case 501:
                break;
            case 302:
            case 307:
                // Redirects are only cacheable with explicit expiry or cache directives
                if (HttpRequest.header(cacheable, "Expires") == null && cacheable.cacheControl().maxAgeSeconds == -1 && !cacheable.cacheControl().isPublic && !cacheable.cacheControl().isPrivate) {
                    return false;
                }
                break;
            default:
                // Any code not listed, such as 201 or 500, is never cacheable.
                return false;
        }
        if (cacheable.cacheControl().noStore) {
            return false;
        }
        // The request's parsed directives are filled in lazily on first use and kept on the
        // request, so later calls reuse them.
        if (request.f == null) {
            CacheDirectives defaults = CacheDirectives.DEFAULT;
            request.f = SemanticsErrors.parseCacheControl(request.c);
        }
        CacheDirectives cc = request.f;
        return !cc.noStore;
    }

    /**
     * Treats null like an empty collection; isNotEmpty is its negation.
     */
    public static boolean isNullOrEmpty(Collection collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isNotEmpty(Collection collection) {
        return !isNullOrEmpty(collection);
    }

    /**
     * Picks a font file reader by platform extension level. API 33 or later with level 5 or more
     * gets a ContextFileReader. API 31 or 32 with a legacy level of 9 or more tries the
     * LambdaFunction path. Every other case, and a NoClassDefFoundError on that path, returns
     * null.
     */
    public static FontFileReader createWindowExtensions(Context context) {
        context.getClass();
        int sdkInt = Build.VERSION.SDK_INT;
        ExtensionsVersion extensionsVersion = ExtensionsVersion.INSTANCE;
        if (sdkInt >= 33) {
            extensionsVersion.getLevel();
        }
        // Before API 33 the level counts as 0, so this branch can be taken only on 33 or later.
        if ((sdkInt >= 33 ? extensionsVersion.getLevel() : 0) >= 5) {
            return new ContextFileReader(context, 1);
        }
        LegacyExtensionsVersion legacyVersion = LegacyExtensionsVersion.INSTANCE;
        int legacyLevel = sdkInt == 31 || sdkInt == 32 ? legacyVersion.getLevel() : 0;
        FontFileReader reader = null;
        if (legacyLevel >= 9) {
            LambdaFunction run = new LambdaFunction(17, context);
            try {
                reader = (FontFileReader) run.invoke(context);
            } catch (NoClassDefFoundError noClassDefFoundError) {
                if (Build.VERSION.SDK_INT == 31 || Build.VERSION.SDK_INT == 32) {
                    legacyVersion.getLevel();
                }
            }
        }
        return reader;
    }

    /**
     * Case-sensitive: only exact "GET" and "HEAD" are refused, so "get" counts as allowing a body.
     * A null method throws NullPointerException.
     */
    public static final boolean permitsRequestBody(String requestMethod) {
        requestMethod.getClass();
        return (requestMethod.equals("GET") || requestMethod.equals("HEAD")) ? false : true;
    }

    /**
     * Accumulates values without allocating a list for the first one. Null plus A returns A, and A
     * plus B returns a new two-element ArrayList. An existing ArrayList gets B appended in place
     * and is returned as is. Callers must store the return value back, since its type can change.
     */
    public static final Object addToList(Object previousValue, Object element) {
        if (previousValue == null) {
            return element;
        }
        if (previousValue instanceof ArrayList) {
            ((ArrayList) previousValue).add(element);
            return previousValue;
        }
        ArrayList list = new ArrayList(4);
        list.add(previousValue);
        list.add(element);
        return list;
    }

    public static final Object runBlocking(jz1 block) {
        // Clears the calling thread's interrupt status before blocking on the coroutine.
        Thread.interrupted();
        AppLoadingCoroutine eventLoopCoroutine = new AppLoadingCoroutine(block, null, 7);
        return CoroutineUtils2.blockOn(EmptyContextHolder.INSTANCE, eventLoopCoroutine);
    }

    /**
     * Returns the same bounds with a new step size but keeps the range's direction: a downward
     * range given step 2 gets step -2. A zero or negative step throws IllegalArgumentException.
     */
    public static final IntStepSpan stepProgression(IntSpan range, int step) {
        range.getClass();
        boolean positive = step > 0;
        Integer boxedStep = Integer.valueOf(step);
        if (!positive) {
            throw new IllegalArgumentException("Step must be positive, was: " + boxedStep + ".");
        }
        return new IntStepSpan(range.first, range.last, range.step > 0 ? step : -step);
    }

    public static int resolveResourceId(Context context, int attr) {
        // The attribute is read from the platform Activity animation style. getResourceId yields
        // -1 when the attribute is absent, and the TypedArray is recycled before returning.
        TypedArray styledAttributes = context.obtainStyledAttributes(android.R.style.Animation_Activity, new int[]{attr});
        int resourceId = styledAttributes.getResourceId(0, -1);
        styledAttributes.recycle();
        return resourceId;
    }

    /**
     * End is exclusive, so rangeUntil(2, 5) gives 2..4. An end of Integer.MIN_VALUE returns the
     * empty span, because end - 1 would wrap around to MAX_VALUE.
     */
    public static IntSpan rangeUntil(int start, int end) {
        if (end <= Integer.MIN_VALUE) {
            IntSpan empty = IntSpan.EMPTY;
            return IntSpan.EMPTY;
        }
        return new IntSpan(start, end - 1, 1);
    }

    /**
     * Piecewise curve on the input scaled by FlingCurve.INPUT_SCALE: below 1 it uses an
     * exponential term, and from 1 on it blends through EaseMath.combine. The result is scaled by
     * FlingCurve.OUTPUT_SCALE.
     */
    public static float exponentialEase(float t) {
        float adjustedT = t * FlingCurve.INPUT_SCALE;
        float y = adjustedT < 1.0f ? adjustedT - (1.0f - ((float) Math.exp(-adjustedT))) : EaseMath.combine(1.0f, (float) Math.exp(1.0f - adjustedT), 0.63212055f, 0.36787945f);
        return y * FlingCurve.OUTPUT_SCALE;
    }

    public static final boolean lacksInvisibleKey(SemanticsConfigHolder semanticsConfigHolder) {
        // True when the node's configuration map has no INVISIBLE entry.
        return !semanticsConfigHolder.config().a.containsKey(SemanticsProperties2.INVISIBLE);
    }

    public static final boolean isRtl(SemanticsConfigHolder semanticsConfigHolder) {
        return semanticsConfigHolder.owner.layoutDirection == ps2.Rtl;
    }

    public static final void logFine(QueuedJob job, JobQueue queue, String message) {
        JobRunner runner = JobRunner.INSTANCE;
        // Left-justifies the message in a 22-character column so that job names line up in the
        // log.
        JobRunner.logger.fine(queue.name + " " + String.format("%-22s", Arrays.copyOf(new Object[]{message}, 1)) + ": " + job.name);
    }

    /**
     * Binary search over an ascending array. It returns the index of a match, or -(insertionPoint
     * + 1) when the value is absent. Example: searching for 4 in [1, 3, 5] moves low to 2, then
     * high to 1, and returns -3. With duplicates, any matching index may be returned.
     */
    public static final int binarySearch(int i, int[] sortedArray) {
        int low = 0;
        int high = sortedArray.length - 1;
        while (low <= high) {
            // The unsigned shift keeps the midpoint correct even when low + high exceeds
            // Integer.MAX_VALUE.
            int mid = (low + high) >>> 1;
            int iCompare = Integer.compare(i, sortedArray[mid]);
            if (iCompare > 0) {
                low = mid + 1;
            } else {
                if (iCompare >= 0) {
                    return mid;
                }
                high = mid - 1;
            }
        }
        return -(low + 1);
    }

    /**
     * Shrinks the bitmap to one third, runs the RenderScript blur at radius 5, then scales back up
     * with filtering; a 300x90 bitmap is blurred at 100x30. Any failure returns null, including a
     * side length that rounds to 0.
     */
    public static Bitmap blurBitmap(Bitmap bitmap, Context context) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int scaledWidth = Math.round(width / 3.0f);
        int scaledHeight = Math.round(height / 3.0f);
        RenderScript renderScriptCreate = null;
        Allocation allocationCreateFromBitmap = null;
        Allocation allocation = null;
        try {
            Bitmap bitmapCreateScaledBitmap = Bitmap.createScaledBitmap(bitmap, scaledWidth, scaledHeight, false);
            Bitmap bitmapCreateBitmap = Bitmap.createBitmap(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888);
            renderScriptCreate = RenderScript.create(context);
            allocationCreateFromBitmap = Allocation.createFromBitmap(renderScriptCreate, bitmapCreateScaledBitmap);
            allocation = Allocation.createTyped(renderScriptCreate, allocationCreateFromBitmap.getType());
            if (RenderFlags.blurEnabled) {
                ScriptIntrinsicBlur scriptIntrinsicBlurCreate = ScriptIntrinsicBlur.create(renderScriptCreate, Element.U8_4(renderScriptCreate));
                scriptIntrinsicBlurCreate.setRadius(5.0f);
                scriptIntrinsicBlurCreate.setInput(allocationCreateFromBitmap);
                scriptIntrinsicBlurCreate.forEach(allocation);
                scriptIntrinsicBlurCreate.destroy();
            }
            allocation.copyTo(bitmapCreateBitmap);
            return Bitmap.createScaledBitmap(bitmapCreateBitmap, width, height, true);
        } catch (Throwable th) {
            return null;
        } finally {
            // The native allocations and the RenderScript context are released on every path,
            // including the null return.
            if (allocation != null) {
                allocation.destroy();
            }
            if (allocationCreateFromBitmap != null) {
                allocationCreateFromBitmap.destroy();
            }
            if (renderScriptCreate != null) {
                renderScriptCreate.destroy();
            }
        }
    }

    public static double coerceIn(double value, double min, double max) {
        // Clamps into [min, max]: coerceIn(12, 0, 10) returns 10 and coerceIn(-3, 0, 10) returns
        // 0. An inverted range throws IllegalArgumentException instead of picking a bound.
        if (min > max) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + max + " is less than minimum " + min + ".");
        }
        return value < min ? min : value > max ? max : value;
    }

    public static float coerceIn(float value, float min, float max) {
        if (min > max) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + max + " is less than minimum " + min + ".");
        }
        return value < min ? min : value > max ? max : value;
    }

    public static int coerceIn(int value, int min, int max) {
        if (min > max) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + max + " is less than minimum " + min + ".");
        }
        return value < min ? min : value > max ? max : value;
    }

    public static long coerceIn(long value, long min, long max) {
        if (min > max) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + max + " is less than minimum " + min + ".");
        }
        return value < min ? min : value > max ? max : value;
    }

    /**
     * Same clamp against a LongSpan; an empty span throws instead of returning either bound.
     */
    public static long coerceIn(long value, LongSpan range) {
        long last = range.last;
        long first = range.first;
        if (range.isEmpty()) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: " + range + ".");
        }
        if (value < first) {
            return first;
        }
        return value > last ? last : value;
    }

    public static FlowHandle createDefaultFlow() {
        return BackgroundTasks.createFlow(nq5.a, e40.i);
    }

    public static final void checkToIndex(int toIndex, int size) {
        // A toIndex equal to size is allowed, as for an exclusive end index.
        if (toIndex > size) {
            Errors.throwIndexOutOfBounds("toIndex (", toIndex, ") is greater than size (", size, ").");
        }
    }

    // In-place stack blur with a radius of 4 pixels, horizontal pass then vertical pass.
    public static Bitmap stackBlur(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // width * height must fit in an int, since every work array is sized from it.
        int size = width * height;
        int[] pixels = new int[size];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        int maxX = width - 1;
        int maxY = height - 1;
        int[] reds = new int[size];
        int[] greens = new int[size];
        int[] blues = new int[size];
        // During the first row this holds the clamped source column for each x, and during the
        // first column the clamped row offset for each y. Later rows and columns reuse these
        // values.
        int[] offsets = new int[Math.max(width, height)];
        // The weights 1,2,3,4,5,4,3,2,1 sum to 25, so dividing a weighted sum by 25 gives the
        // average. The largest possible sum, 255 * 25 = 6375, fits in the 6400-entry table.
        int[] divTable = new int[6400];
        for (int i = 0; i < 6400; i++) {
            divTable[i] = i / 25;
        }
        // Ring buffer of nine RGB entries, one per pixel in the current window.
        int[][] stack = (int[][]) Array.newInstance((Class<?>) Integer.TYPE, 9, 3);
        int pixelIndex = 0;
        int rowOffset = 0;
        for (int y = 0; y < height; y++) {
            int redSum = 0;
            int greenSum = 0;
            int blueSum = 0;
            int redOut = 0;
            int greenOut = 0;
            int blueOut = 0;
            int redIn = 0;
            int greenIn = 0;
            int blueIn = 0;
            // Primes a row's window by repeating the first pixel for positions left of the edge
            // and clamping to the last column on the right. The in sums collect the right half,
            // and the out sums collect the centre and left half.
            for (int k = -4; k <= 4; k++) {
                int pixel = pixels[Math.min(maxX, Math.max(k, 0)) + pixelIndex];
                int[] entry = stack[k + 4];
                // Splits the packed pixel into its red, green and blue channels; alpha is not
                // blurred.
                entry[0] = (pixel & 16711680) >> 16;
                entry[1] = (pixel & 65280) >> 8;
                entry[2] = pixel & 255;
                int weight = 5 - Math.abs(k);
                redSum += entry[0] * weight;
                greenSum += entry[1] * weight;
                blueSum += entry[2] * weight;
                if (k > 0) {
                    redIn += entry[0];
                    greenIn += entry[1];
                    blueIn += entry[2];
                } else {
                    redOut += entry[0];
                    greenOut += entry[1];
                    blueOut += entry[2];
                }
            }
            int stackPointer = 4;
            for (int x = 0; x < width; x++) {
                // Stores the averaged channels in the intermediate arrays; pixels keeps the
                // original colours until the vertical pass.
                reds[pixelIndex] = divTable[redSum];
                greens[pixelIndex] = divTable[greenSum];
                blues[pixelIndex] = divTable[blueSum];
                // Slides the window one pixel. The weighted sum drops the left half, the leaving
                // entry is refilled with the pixel five ahead (clamped at the edge), and the in
                // and out sums trade the entry that crosses the centre.
                redSum -= redOut;
                greenSum -= greenOut;
                blueSum -= blueOut;
                int[] entry = stack[(stackPointer + 5) % 9];
                redOut -= entry[0];
                greenOut -= entry[1];
                blueOut -= entry[2];
                if (y == 0) {
                    offsets[x] = Math.min(x + 5, maxX);
                }
                int pixel = pixels[rowOffset + offsets[x]];
                entry[0] = (pixel & 16711680) >> 16;
                entry[1] = (pixel & 65280) >> 8;
                entry[2] = pixel & 255;
                redIn += entry[0];
                greenIn += entry[1];
                blueIn += entry[2];
                redSum += redIn;
                greenSum += greenIn;
                blueSum += blueIn;
                stackPointer = (stackPointer + 1) % 9;
                int[] next = stack[stackPointer % 9];
                redOut += next[0];
                greenOut += next[1];
                blueOut += next[2];
                redIn -= next[0];
                greenIn -= next[1];
                blueIn -= next[2];
                pixelIndex++;
            }
            rowOffset += width;
        }
        // The second pass runs the same window down each column over the horizontally blurred
        // channels.
        for (int x = 0; x < width; x++) {
            int sourceOffset = -4 * width;
            int redSum = 0;
            int greenSum = 0;
            int blueSum = 0;
            int redOut = 0;
            int greenOut = 0;
            int blueOut = 0;
            int redIn = 0;
            int greenIn = 0;
            int blueIn = 0;
            for (int k = -4; k <= 4; k++) {
                // Rows above the top are clamped to row 0 by the max against zero.
                int index = Math.max(0, sourceOffset) + x;
                int[] entry = stack[k + 4];
                entry[0] = reds[index];
                entry[1] = greens[index];
                entry[2] = blues[index];
                int weight = 5 - Math.abs(k);
                redSum += reds[index] * weight;
                greenSum += greens[index] * weight;
                blueSum += blues[index] * weight;
                if (k > 0) {
                    redIn += entry[0];
                    greenIn += entry[1];
                    blueIn += entry[2];
                } else {
                    redOut += entry[0];
                    greenOut += entry[1];
                    blueOut += entry[2];
                }
                if (k < maxY) {
                    sourceOffset += width;
                }
            }
            int index = x;
            int stackPointer = 4;
            for (int y = 0; y < height; y++) {
                // Writes the final colour back while keeping the pixel's original alpha byte.
                pixels[index] = (pixels[index] & (-16777216)) | (divTable[redSum] << 16) | (divTable[greenSum] << 8) | divTable[blueSum];
                redSum -= redOut;
                greenSum -= greenOut;
                blueSum -= blueOut;
                int[] entry = stack[(stackPointer + 5) % 9];
                redOut -= entry[0];
                greenOut -= entry[1];
                blueOut -= entry[2];
                if (x == 0) {
                    offsets[y] = Math.min(y + 5, maxY) * width;
                }
                int source = x + offsets[y];
                entry[0] = reds[source];
                entry[1] = greens[source];
                entry[2] = blues[source];
                redIn += entry[0];
                greenIn += entry[1];
                blueIn += entry[2];
                redSum += redIn;
                greenSum += greenIn;
                blueSum += blueIn;
                stackPointer = (stackPointer + 1) % 9;
                int[] next = stack[stackPointer];
                redOut += next[0];
                greenOut += next[1];
                blueOut += next[2];
                redIn -= next[0];
                greenIn -= next[1];
                blueIn -= next[2];
                index += width;
            }
        }
        // Modifies and returns the same bitmap, so it must be mutable.
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    /**
     * Bit 0 of style asks for weight 700 instead of 400, and bit 1 asks for italic. Weight
     * distance counts double and an italic mismatch adds 1, so weight dominates. Ties keep the
     * earlier font, and an empty array returns null. Example: for style 3, a 700 upright font
     * scores 1 and a 600 italic font scores 200, so the upright one wins.
     */
    public static FontFetchResult selectBestMatch(FontFetchResult[] fonts, int style) {
        int targetWeight = (style & 1) == 0 ? 400 : 700;
        boolean isItalic = (style & 2) != 0;
        FontFetchResult bestMatch = null;
        int bestScore = Integer.MAX_VALUE;
        for (FontFetchResult font : fonts) {
            int score = (Math.abs(font.weight - targetWeight) * 2) + (font.italic == isItalic ? 0 : 1);
            if (bestMatch == null || bestScore > score) {
                bestScore = score;
                bestMatch = font;
            }
        }
        return bestMatch;
    }

    /**
     * Formats a nanosecond count as a right-aligned 6-character string in µs, ms or s, rounding to
     * the nearest unit. The 999500-style thresholds switch units before rounding could print 1000:
     * 999499 ns gives 999 µs, while 999500 ns gives 1 ms. Example: 1500000 ns gives (1500000 +
     * 500000) / 1000000 = 2 and the string "  2 ms".
     */
    public static final String formatDuration(long j) {
        String str;
        // Negative values subtract half a unit, so truncating division still rounds to the nearest
        // unit.
        if (j <= -999500000) {
            str = ((j - 500000000) / 1000000000) + " s ";
        } else if (j <= -999500) {
            str = ((j - 500000) / 1000000) + " ms";
        } else if (j <= 0) {
            str = ((j - 500) / 1000) + " µs";
        } else if (j < 999500) {
            str = ((j + 500) / 1000) + " µs";
        } else if (j < 999500000) {
            str = ((j + 500000) / 1000000) + " ms";
        } else {
            str = ((j + 500000000) / 1000000000) + " s ";
        }
        return String.format("%6s", Arrays.copyOf(new Object[]{str}, 1));
    }

    /**
     * A single sample always yields a ConstantInterpolator holding the first x and y. Otherwise
     * type 0 yields a MonotoneInterpolator, type 2 a ConstantInterpolator, and any other type a
     * SplineInterpolator. The spline keeps references to the caller's arrays, so later changes to
     * those arrays affect it.
     */
    public static MathUtil createInterpolator(int type, double[] xSamples, double[][] ySamples) {
        if (xSamples.length == 1) {
            type = 2;
        }
        if (type != 0) {
            if (type != 2) {
                SplineInterpolator foo = new SplineInterpolator();
                // scratch has one slot per output dimension, taken from the first sample's length.
                foo.scratch = new double[ySamples[0].length];
                foo.knots = xSamples;
                foo.values = ySamples;
                if (foo.scratch.length > 2) {
                    double cyPrev = 0;
                    for (int i = 0; i < xSamples.length; i++) {
                        double cy = ySamples[i][0];
                        if (i > 0) {
                            // The segment length is computed but not used.
                            Math.hypot(cy - cyPrev, cy - cyPrev);
                        }

                        cyPrev = cy;
                    }
                }
                return foo;
            }
            double time = xSamples[0];
            double[] value = ySamples[0];
            ConstantInterpolator constant = new ConstantInterpolator();
            constant.time = time;
            constant.value = value;
            return constant;
        }
        return new MonotoneInterpolator(xSamples, ySamples);
    }

    /**
     * From API 23 the public accessor is used. Older versions read the private field by
     * reflection, tried only once and cached in the static fields. A failed lookup or access makes
     * every later call on those versions return null.
     */
    public static Drawable getButtonDrawable(CompoundButton compoundButton) {
        if (Build.VERSION.SDK_INT >= 23) {
            return CompoundButtonApi23.getButtonDrawable(compoundButton);
        }
        Field field = buttonDrawableField;
        if (!reflectionAttempted) {
            try {
                field = CompoundButton.class.getDeclaredField("mButtonDrawable");
                buttonDrawableField = field;
                field.setAccessible(true);
            } catch (NoSuchFieldException unused) {
            }
            reflectionAttempted = true;
        }
        if (field != null) {
            try {
                return (Drawable) field.get(compoundButton);
            } catch (IllegalAccessException unused2) {
                buttonDrawableField = null;
            }
        }
        return null;
    }

    /**
     * Returns the scope stored in the lifecycle's AtomicReference and creates it on the first
     * request. Several threads may each build a candidate, but only the one whose compareAndSet
     * succeeds launches the startup coroutine and returns its scope. The others loop and return
     * the stored winner.
     */
    public static final i03 getLifecycleScope(WallpaperModel owner) {
        owner.getClass();
        ObserverBase lifecycle = owner.getLifecycle();
        lifecycle.getClass();
        AtomicReference handle = lifecycle.handle;
        while (true) {
            i03 value = (i03) handle.get();
            if (value != null) {
                return value;
            }
            JobHandle job = Jobs.newSupervisorJob();
            MainDispatcherHandle lifecycleDispatcher = DispatcherProvider.MAIN;
            // The new scope combines a supervisor job with the immediate main dispatcher.
            yv0 coroutineContext = vj6.O(job, DispatcherLoader.dispatcher.immediate);
            i03 lifecycleObserver = new i03(lifecycle, coroutineContext);
            // Retries the swap only while the slot is still empty; once another thread fills it,
            // the outer loop returns that value.
            do {
                if (handle.compareAndSet(null, lifecycleObserver)) {
                    MainDispatcherHandle lifecycleDispatcher2 = DispatcherProvider.MAIN;
                    CoroutineUtils2.launchOn(lifecycleObserver, DispatcherLoader.dispatcher.immediate, null, new ComposeWidgetCoroutine(lifecycleObserver, null), 2);
                    return lifecycleObserver;
                }
            } while (handle.get() == null);
        }
    }

    public static final Object getConfigOrNull(mu4 semanticsConfiguration, xu4 semanticsPropertyKey) {
        Object obj = semanticsConfiguration.a.get(semanticsPropertyKey);
        if (obj == null) {
            return null;
        }
        return obj;
    }

    /**
     * Always throws at this level; only an overriding subclass can serve the call.
     */
    public Typeface createFromFontInfoWithFallback(Context context, List arr, int i) {
        throw new IllegalStateException("createFromFontInfoWithFallback must only be called on API 29+");
    }

    public abstract Typeface createFromFamilyEntry(Context context, FontFamilyEntry family, Resources resources, int style);

    public abstract Typeface createFromFontFileEntries(Context context, FontFetchResult[] arr, int style);

    /**
     * Copies the resource into a temporary file, builds the Typeface from its path, and deletes
     * the file on every exit. A missing temp file, a failed copy or a RuntimeException returns
     * null. Any other Throwable is rethrown after the file is deleted.
     */
    public Typeface createFromResourcesFontFile(Context context, Resources resources, int resFd, String str, int i) {
        File tempFile = FontFileReader.getTempFile(context);
        if (tempFile == null) {
            return null;
        }
        try {
            if (!FontFileReader.copyToFile(tempFile, resources, resFd)) {
                tempFile.delete();
                return null;
            }
            Typeface typefaceCreateFromFile = Typeface.createFromFile(tempFile.getPath());
            tempFile.delete();
            return typefaceCreateFromFile;
        } catch (RuntimeException unused) {
            tempFile.delete();
            return null;
        } catch (Throwable th) {
            tempFile.delete();
            throw th;
        }
    }

    public abstract double getValueAt(double value);
    public abstract void evaluateInto(double value, double[] output);
    /**
     * evaluateFloatInto fills a float[] where evaluateInto fills a double[].
     */
    public abstract void evaluateFloatInto(double value, float[] output);
}
