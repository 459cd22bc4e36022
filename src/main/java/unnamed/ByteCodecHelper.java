/*
 * Implements many small callback and strategy interfaces in one class, where the int kind fixed at
 * construction picks the behavior of the methods that switch on it (spacing, arrangement,
 * toString). Static helpers sit alongside. A timeout queue is kept as a singly linked list behind
 * a sentinel head: scheduleTimeout inserts entries in expiry order, and awaitTimeout waits for and
 * removes the earliest expired one. Decoders turn data URLs, Base64 and hex text into streams or
 * ByteString values, and small helpers handle HTTP requests and headers. The timeout helpers share
 * Timeout's static head, lock and condition.
 */
package unnamed;

import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.util.Base64;
import android.util.Log;
import android.view.View;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.WeakHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

public class ByteCodecHelper implements ScaleProvider, ByteSlicer, ValueConverter, DatabaseMigration, SpacingProvider, InsetsListener, LifecycleHook, BitmapCallback, LayoutPolicy, FileEncoder, LayoutHandler, ErrorCallback, CompletionListener {
    /**
     * Selects the variant: 3, 4 and 5 are the values named in toString, getSpacing and the two
     * arrangement methods branch on 3 and 4, and any other value takes the defaults.
     */
    public final int kind;
    public ByteCodecHelper(int kind) {
        this.kind = kind;
    }

    /**
     * Computes the absolute expiry timeoutAt and links timeout into the sorted list. The first
     * call also creates the sentinel head and starts a daemon watchdog thread, which does not keep
     * the JVM alive. When both a timeout and a deadline are set, the sooner wins: timeoutNanos of
     * 5 ms with a deadline 2 ms away gives now + 2 ms. A zero timeout without a deadline is
     * rejected with AssertionError.
     */
    public static final void scheduleTimeout(Timeout timeout, long timeoutNanos, boolean hasDeadline) {
        ReentrantLock lock = Timeout.lock;
        if (Timeout.head == null) {
            Timeout.head = new Timeout();
            Thread watchdogThread = new WatchdogThread("Okio Watchdog");
            watchdogThread.setDaemon(true);
            watchdogThread.start();
        }
        long nanoTime = System.nanoTime();
        if (timeoutNanos != 0 && hasDeadline) {
            timeout.timeoutAt = Math.min(timeoutNanos, timeout.deadlineNanoTime() - nanoTime) + nanoTime;
        } else if (timeoutNanos != 0) {
            timeout.timeoutAt = timeoutNanos + nanoTime;
        } else if (!hasDeadline) {
            throw new AssertionError();
        } else {
            timeout.timeoutAt = timeout.deadlineNanoTime();
        }
        // Entries are compared as offsets from one nanoTime reading rather than as raw timeoutAt
        // values, so the ordering holds even if System.nanoTime wraps around.
        long remaining = timeout.timeoutAt - nanoTime;
        Timeout previous = Timeout.head;
        // getClass here serves only as a null check on the head.
        previous.getClass();
        // Insert so that the queue stays ordered by expiry time
        while (true) {
            Timeout next = previous.next;
            if (next == null || remaining < next.timeoutAt - nanoTime) break;
            previous = next;
        }
        timeout.next = previous.next;
        previous.next = timeout;
        // Only an insertion at the front changes the earliest expiry, so only then are threads
        // waiting on the condition in awaitTimeout woken to recompute their wait.
        if (previous == Timeout.head) {
            Timeout.condition.signal();
        }
    }

    /**
     * Returns the same request when it is null or has no body; otherwise it rebuilds the request
     * through newBuilder with the body cleared.
     */
    public static final HttpRequest withoutBody(HttpRequest httpRequest) {
        if ((httpRequest != null ? httpRequest.body : null) != null) {
            HttpRequestBuilder builder = httpRequest.newBuilder();
            builder.body = null;
            httpRequest = builder.build();
        }
        return httpRequest;
    }

    /**
     * Has three outcomes: null after any timed wait, telling the caller to look again; the head
     * sentinel when the queue stayed idle; or the first entry, already past its timeoutAt,
     * unlinked and marked with state 2. Example: if the first entry expires 3 ms from now, this
     * waits about 3 ms and returns null, and a later call returns that entry.
     */
    public static Timeout awaitTimeout() throws InterruptedException {
        Timeout head = Timeout.head;
        head.getClass();
        Timeout first = head.next;
        if (first == null) {
            long nanoTime = System.nanoTime();
            // An empty queue means any insertion lands at the front, so scheduleTimeout's signal
            // can end this wait early.
            Timeout.condition.await(Timeout.idleTimeoutMillis, TimeUnit.MILLISECONDS);
            Timeout currentHead = Timeout.head;
            currentHead.getClass();
            // The head itself is returned once the queue stayed empty for the whole idle period
            if (currentHead.next != null || System.nanoTime() - nanoTime < Timeout.idleTimeoutNanos) {
                return null;
            }
            return Timeout.head;
        }
        long waitNanos = first.timeoutAt - System.nanoTime();
        if (waitNanos > 0) {
            Timeout.condition.await(waitNanos, TimeUnit.NANOSECONDS);
            return null;
        }
        Timeout currentHead = Timeout.head;
        currentHead.getClass();
        // Unlinks the first entry from behind the head; clearing its next keeps the removed entry
        // from holding on to the rest of the queue.
        currentHead.next = first.next;
        first.next = null;
        first.state = 2;
        return first;
    }

    /**
     * Accepts only "data:image" URLs whose part before the first comma ends in ";base64", such as
     * "data:image/png;base64,AAAA", and returns a stream over the bytes decoded from after the
     * comma. Each failed check goes to ColorSpaces.throwIllegalArgumentMessage and then returns
     * null.
     */
    public static ByteArrayInputStream decodeDataUrl(String dataUrl) {
        if (!dataUrl.startsWith("data:image")) {
            ColorSpaces.throwIllegalArgumentMessage("Not a valid image data URL.");
            return null;
        }
        int commaIndex = dataUrl.indexOf(',');
        if (commaIndex == -1) {
            ColorSpaces.throwIllegalArgumentMessage("Missing comma in data URL.");
            return null;
        } else if (!dataUrl.substring(0, commaIndex).endsWith(";base64")) {
            ColorSpaces.throwIllegalArgumentMessage("Not a base64 image data URL.");
            return null;
        } else {
            // Flag 0 is Base64.DEFAULT, the standard alphabet.
            byte[] decoded = Base64.decode(dataUrl.substring(commaIndex + 1), 0);
            return new ByteArrayInputStream(decoded);
        }
    }

    /**
     * Returns null on any character outside both alphabets and whitespace. It also returns null
     * when the significant characters leave a remainder of one mod 4, because a single character
     * carries only 6 bits and cannot make a byte.
     */
    public static ByteString decodeBase64(String encoded) {
        int bits;
        encoded.getClass();
        byte[] alphabet = Base64Tables.ALPHABET;
        int length = encoded.length();
        // Ignore trailing padding and whitespace
        while (true) {
            if (length <= 0) {
                break;
            }
            char last = encoded.charAt(length - 1);
            if (!(last == '=' || last == ' ' || last == 9 || last == 10 || last == 13)) {
                break;
            }
            length--;
        }
        // Upper bound on the output, since each character carries 6 bits; inner whitespace is
        // counted here too, which is why the array may be trimmed at the end.
        byte[] out = new byte[((int) ((((long) length) * 6) / 8))];
        int charCount = 0;
        int pos = 0;
        int word = 0;
        int outPos = 0;
        // Accepts both the standard and the URL-safe alphabet; whitespace is skipped
        while (pos < length) {
            char c = encoded.charAt(pos);
            // Maps 'A'-'Z' to 0-25, 'a'-'z' to 26-51 by subtracting 'G' (71, so 'a' at 97 gives
            // 26), and '0'-'9' to 52-61 by adding 4 (so '0' at 48 gives 52).
            if (65 <= c && c < '[') {
                bits = c - 'A';
            } else if (97 <= c && c < '{') {
                bits = c - 'G';
            } else {
                if (48 <= c && c < ':') {
                    bits = c + 4;
                } else if (c == '+' || c == '-') {
                    bits = 62;
                } else if (c == '/' || c == '_') {
                    bits = 63;
                } else if (c != '\n' && c != '\r' && c != ' ' && c != '\t') {
                    return null;
                } else {
                    pos++;
                    continue;
                }
            }
            // Shifts six bits per character into word; bytes are cut only from the low 24 bits, so
            // older bits pushed above them do no harm.
            word = (word << 6) | bits;
            charCount++;
            // Each complete group of four characters yields three bytes, taken from bits 23-16,
            // 15-8 and 7-0.
            if (charCount % 4 == 0) {
                int next = outPos + 1;
                out[outPos] = (byte) (word >> 16);
                outPos = next + 1;
                out[next] = (byte) (word >> 8);
                out[outPos] = (byte) word;
                outPos++;
            }
            pos++;
        }
        // Leftover characters: two give one byte and three give two. Example: "QQ==" trims to
        // "QQ", word = 16<<6|16 = 1040, and (1040<<12)>>16 = 65, the single byte 'A'.
        int remainder = charCount % 4;
        if (remainder == 1) {
            return null;
        }
        if (remainder != 2) {
            if (remainder == 3) {
                int shifted = word << 6;
                int next = outPos + 1;
                out[outPos] = (byte) (shifted >> 16);
                outPos = next + 1;
                out[next] = (byte) (shifted >> 8);
            }
        } else {
            out[outPos] = (byte) ((word << 12) >> 16);
            outPos++;
        }
        // Shrinks the array when skipped whitespace or a short final group made the size estimate
        // too large.
        if (outPos != out.length) {
            out = Arrays.copyOf(out, outPos);
        }
        if (out != null) {
            return new ByteString(out);
        }
        return null;
    }

    /**
     * Needs an even length. Each pair combines as high digit times 16 plus low digit through
     * HexUtils.decodeHexDigit, so "1f" gives (1<<4) + 15 = 31. An odd length is reported through
     * ColorSpaces.throwIllegalArgument and yields null.
     */
    public static ByteString decodeHex(String hex) {
        if (hex.length() % 2 == 0) {
            int length = hex.length() / 2;
            byte[] bytes = new byte[length];
            for (int i = 0; i < length; i++) {
                int charIndex = i * 2;
                int high = HexUtils.decodeHexDigit(hex.charAt(charIndex)) << 4;
                bytes[i] = (byte) (HexUtils.decodeHexDigit(hex.charAt(charIndex + 1)) + high);
            }
            return new ByteString(bytes);
        }
        ColorSpaces.throwIllegalArgument("Unexpected hex string: ".concat(hex));
        return null;
    }

    /**
     * Encodes the text as UTF-8 and keeps the source string in utf8 alongside the bytes.
     */
    public static ByteString fromString(String text) {
        text.getClass();
        ByteString byteString = new ByteString(Objects.requireNonNull(text.getBytes(Charsets.UTF_8)));
        byteString.utf8 = text;
        return byteString;
    }

    /**
     * Returns false for the eight connection-level header names listed, compared
     * case-insensitively, and true for every other name, including null.
     */
    public static boolean isEndToEndHeader(String name) {
        return !"Connection".equalsIgnoreCase(name) && !"Keep-Alive".equalsIgnoreCase(name) && !"Proxy-Authenticate".equalsIgnoreCase(name) && !"Proxy-Authorization".equalsIgnoreCase(name) && !"TE".equalsIgnoreCase(name) && !"Trailers".equalsIgnoreCase(name) && !"Transfer-Encoding".equalsIgnoreCase(name) && !"Upgrade".equalsIgnoreCase(name);
    }

    /**
     * Copies the whole array, so later writes to data do not change the result; the bounds checks
     * run with offset 0 and the full length.
     */
    public static ByteString copyBytes(byte[] data) {
        ByteString empty = ByteString.EMPTY;
        int length = data.length;
        Checks.checkOffsetAndCount(data.length, 0L, length);
        MathUtil.checkEndIndex(length, data.length);
        return new ByteString(Objects.requireNonNull(Arrays.copyOfRange(data, 0, length)));
    }

    /**
     * Returns one uniform factor that fits the source inside the destination, packed as the same
     * value for both axes: a 200x100 source into a 100x100 destination gives min(0.5, 1.0) = 0.5.
     */
    @Override
    public long computeScale(long srcSize, long dstSize) {
        float min = Math.min(SizeUtils.getWidth(dstSize) / SizeUtils.getWidth(srcSize), SizeUtils.getHeight(dstSize) / SizeUtils.getHeight(srcSize));
        return FloatPairs.pack(min, min);
    }

    /**
     * Copies count bytes starting at offset. Arrays.copyOfRange throws when offset is past the end
     * or count is negative, and pads with zeros when offset plus count runs beyond the array.
     */
    @Override
    public byte[] slice(byte[] bytes, int offset, int count) {
        return Arrays.copyOfRange(bytes, offset, count + offset);
    }

    @Override
    public double convert(Coordinate coordinate) {
        return coordinate.value;
    }

    /**
     * Rewrites stored last_enqueue_time values of 0 as -1 in WorkSpec; rows holding other values
     * are left unchanged.
     */
    @Override
    public void migrate(SupportDatabase supportDatabase) {
        supportDatabase.getClass();
        supportDatabase.execSQL("UPDATE WorkSpec SET `last_enqueue_time` = -1 WHERE `last_enqueue_time` = 0");
    }

    @Override
    public float getSpacing() {
        switch (this.kind) {
            case 3:
                return 0.0f;
            case 4:
                return 0.0f;
            default:
                return 0.0f;
        }
    }

    /**
     * Treats versionNumber as the view's relative padding (major is start, minor is top, patch is
     * end, build is bottom), adds the insets into those fields in place, then applies them.
     * Example: LTR with left inset 10, right inset 20, start 5 and end 0 gives start 15 and end
     * 20, while top keeps its stored value.
     */
    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat, VersionNumber versionNumber) {
        versionNumber.build += windowInsetsCompat.getBottomInset();
        WeakHashMap viewMap = ViewCompat.viewMap;
        boolean isRtl = view.getLayoutDirection() == 1;
        int leftInset = windowInsetsCompat.getLeftInset();
        int rightInset = windowInsetsCompat.getRightInset();
        int start = versionNumber.major;
        int newStart = (isRtl ? rightInset : leftInset) + start;
        versionNumber.major = newStart;
        int end = versionNumber.patch;
        // The end side takes the right inset in LTR and the left inset in RTL
        if (!isRtl) {
            leftInset = rightInset;
        }
        int newEnd = end + leftInset;
        versionNumber.patch = newEnd;
        view.setPaddingRelative(newStart, versionNumber.minor, newEnd, versionNumber.build);
        return windowInsetsCompat;
    }

    @Override
    public void onEvent() {
    }

    @Override
    public void onBitmap(ImageTarget2 imageTarget2, Bitmap bitmap) {
    }

    /**
     * Kind 3 packs children from position 0 in order, whatever the direction: sizes [10, 20, 30]
     * give [0, 10, 30]. Other kinds center the row, passing true to placeCenter only for
     * right-to-left.
     */
    @Override
    public void arrangeHorizontally(LayoutContext layoutContext, int totalSize, int[] sizes, LayoutDirection layoutDirection, int[] outPositions) {
        switch (this.kind) {
            case 3:
                int length = sizes.length;
                int index = 0;
                int offset = 0;
                int outIndex = 0;
                while (index < length) {
                    int size = sizes[index];
                    outPositions[outIndex] = offset;
                    offset += size;
                    index++;
                    outIndex++;
                }
                return;
            default:
                if (layoutDirection == LayoutDirection.Ltr) {
                    ArrangementUtils.placeCenter(totalSize, sizes, outPositions, false);
                    return;
                } else {
                    ArrangementUtils.placeCenter(totalSize, sizes, outPositions, true);
                    return;
                }
        }
    }

    /**
     * data must be a ByteBuffer or the cast throws ClassCastException; returns true once
     * writeToFile finishes and false on IOException.
     */
    @Override
    public boolean encode(Object data, File file, EncodeOptions options) {
        ByteBuffer byteBuffer = (ByteBuffer) data;
        try {
            ByteBufferFiles.writeToFile(byteBuffer, file);
            return true;
        } catch (IOException e) {
            Log.isLoggable("ByteBufferEncoder", 3);
            return false;
        }
    }

    /**
     * Kind 4 centers the column within totalSize; every other kind stacks children from the top,
     * each starting where the previous one ended.
     */
    @Override
    public void arrangeVertically(int totalSize, OptionsProvider options, int[] sizes, int[] outPositions) {
        switch (this.kind) {
            case 4:
                ArrangementUtils.placeCenter(totalSize, sizes, outPositions, false);
                return;
            default:
                int length = sizes.length;
                int index = 0;
                int offset = 0;
                int outIndex = 0;
                while (index < length) {
                    int size = sizes[index];
                    outPositions[outIndex] = offset;
                    offset += size;
                    index++;
                    outIndex++;
                }
                return;
        }
    }

    @Override
    public void onError(Throwable error) {
    }

    @Override
    public void onSuccess() {
    }

    /**
     * Wraps the executor in a single-element immutable list.
     */
    public List createExecutorList(Executor executor) {
        return Collections.singletonList(new ExecutorWrapper2(executor));
    }

    public List emptyList() {
        return Collections.EMPTY_LIST;
    }

    /**
     * Names the arrangement for kinds 3 to 5 and falls back to Object's default text for any other
     * kind.
     */
    @Override
    public String toString() {
        switch (this.kind) {
            case 3:
                return "AbsoluteArrangement#Left";
            case 4:
                return "Arrangement#Center";
            case 5:
                return "Arrangement#Top";
            default:
                return super.toString();
        }
    }

    /**
     * Throws NameNotFoundException for a package that is not installed; GET_SIGNATURES makes the
     * returned PackageInfo carry the signatures array.
     */
    public Signature[] getSignatures(PackageManager packageManager, String packageName) throws PackageManager.NameNotFoundException {
        return packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures;
    }
}
