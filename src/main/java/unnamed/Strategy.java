/*
 * Implements many unrelated callback, factory and supplier interfaces in one class. Each
 * constructor fixes classId, and classId picks behavior in onMenuItemSelected and toString. get
 * builds a per-priority scheduling configuration. The static helpers binary-search a
 * newline-separated suffix rule table, test whether a path ends in .class, and encode HTTP
 * protocol names into length-prefixed bytes.
 */
package unnamed;

import android.content.Context;
import android.view.MenuItem;
import android.view.View;

import com.bumptech.glide.Glide;

import java.lang.reflect.InvocationHandler;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.internal.publicsuffix.PublicSuffixDatabase;

import org.chromium.support_lib_boundary.SpeculativeLoadingParametersBoundaryInterface;

public final class Strategy implements ViewCallback, SlotIdentifier, EventSink, ImageRequestFactory, ProviderMarker, ValueSupplier3, SpeculativeLoadingParametersBoundaryInterface, MenuCallback {
    /**
     * Set once per constructor: 15 by the size-checked constructor, 13 by the cache constructor,
     * otherwise the given value.
     */
    public final int classId;

    public Strategy(long maxSize, CacheSizer sizer) {
        classId = 15;
        new LinkedHashMap<>(0, 0.75F, true);
        // maxSize must be positive. Zero or negative goes to ArgumentChecks.fail, and if that
        // returns, throw null raises a NullPointerException.
        if (maxSize <= 0L) {
            ArgumentChecks.fail("maxSize <= 0");
            throw null;
        }
    }

    private final void setConfig(ItemMenuHolder holder) {
    }

    private final void uncheckOthers(ItemMenuHolder helper) {
    }

    @Override
    public void applyTo(View view) {
        view.performAccessibilityAction(64, null);
    }

    @Override
    public void onEvent(EventRecord event) {
    }

    @Override
    public boolean onMenuItemSelected(ItemMenuHolder holder, MenuItem item) {
        // Both branches return false, so no classId handles the selection.
        switch (classId) {
            case 6:
                return false;
            default:
                return false;
        }
    }

    @Override
    public ImageRequestManager add(Glide request, ItemListener context, CompletionListener id, Context event) {
        // Each call builds a new ImageRequestManager from the four arguments.
        return new ImageRequestManager(request, context, id, event);
    }

    // Builds the scheduling configuration for each priority.
    @Override
    public Object get() {
        ViewPositionBase base = new ViewPositionBase(0);
        HashMap hashMap = new HashMap();
        Set emptySet = Collections.EMPTY_SET;
        // Collections.EMPTY_SET and the unmodifiable set are never null, so with these constants
        // each Null flags branch is unreachable.
        if (emptySet != null) {
            hashMap.put(Priority.DEFAULT, new ConfigValue(30000L, 86400000L, emptySet));
            if (emptySet != null) {
                hashMap.put(Priority.HIGHEST, new ConfigValue(1000L, 86400000L, emptySet));
                if (emptySet != null) {
                    // VERY_LOW is the only priority given a flag, DEVICE_IDLE, in an unmodifiable
                    // set.
                    Set unmodifiableSet = Collections.unmodifiableSet(new HashSet(Arrays.asList(ConfigFlag.DEVICE_IDLE)));
                    if (unmodifiableSet != null) {
                        hashMap.put(Priority.VERY_LOW, new ConfigValue(86400000L, 86400000L, unmodifiableSet));
                        // Passes only when the map has a key for every Priority constant. With
                        // three entries, Priority must have at most three values.
                        if (hashMap.keySet().size() >= Priority.values().length) {
                            new HashMap<>();
                            return new PriorityConfig(base, hashMap);
                        }
                        Preconditions2.fail("Not all priorities have been configured");
                        return null;
                    }
                    NullErrors.raise("Null flags");
                    return null;
                }
                NullErrors.raise("Null flags");
                return null;
            }
            NullErrors.raise("Null flags");
            return null;
        }
        NullErrors.raise("Null flags");
        return null;
    }

    @Override
    public Map getAdditionalHeaders() {
        // Returns a fresh empty map on each call, so no extra headers are sent.
        return new HashMap();
    }

    @Override
    public InvocationHandler getNoVarySearchData() {
        return null;
    }

    @Override
    public boolean isJavaScriptEnabled() {
        return false;
    }

    @Override
    public void onMenuUpdated(ItemMenuHolder discarded) {
        int classId = this.classId;
    }

    @Override
    public String toString() {
        // Only classId 25 gets a custom name. Every other id uses Object's default string.
        switch (classId) {
            case 25:
                return "ReusedSlotId";
            default:
                return super.toString();
        }
    }

    public Strategy(int classId, Object obj) {
        this.classId = classId;
    }

    public Strategy(int classId) {
        this.classId = classId;
    }

    /**
     * Sets classId 13 and stores neither argument.
     */
    public Strategy(MemoryCache lruCache, int i2) {
        this.classId = 13;
    }

    // Binary search over newline-separated rules for the one matching the labels from labelIndex on.
    public static final String lookupSuffix(byte[] rules, byte[][] labels, int labelIndex) {
        byte[] doublePrime = PublicSuffixDatabase.e;
        int start = 0;
        int end = rules.length;
        while (start < end) {
            // The midpoint may fall inside a line, so it steps back to the preceding newline (byte
            // 10), or to -1 at the array start.
            int middle = (start + end) / 2;
            while (middle > -1 && rules[middle] != 10) {
                middle--;
            }
            // The forward scan requires every rule line, including the last, to end with a newline
            // byte.
            int lineStart = middle + 1;
            int scan = 1;
            int lineEnd;
            while (true) {
                lineEnd = lineStart + scan;
                if (rules[lineEnd] == 10) {
                    break;
                }
                scan++;
            }
            int lineLength = lineEnd - lineStart;
            int ruleIdx = labelIndex;
            int labelByteIdx = 0;
            int ruleOffset = 0;
            int compareResult = 0;
            boolean skipDot = false;
            // Compares the labels, joined with dots, byte by byte as unsigned values against the
            // rule line.
            while (true) {
                int ruleVal;
                // After a label ends, a dot (46) is compared before the next label. labelByteIdx
                // was set to -1 so the increment after the dot brings it to 0.
                if (skipDot) {
                    ruleVal = 46;
                    skipDot = false;
                } else {
                    byte b = labels[ruleIdx][labelByteIdx];
                    byte[] mask = ByteUtil.bytes;
                    ruleVal = b & 255;
                }
                byte b2 = rules[lineStart + ruleOffset];
                byte[] mask2 = ByteUtil.bytes;
                compareResult = ruleVal - (b2 & 255);
                if (compareResult != 0) {
                    break;
                }
                ruleOffset++;
                labelByteIdx++;
                // Stops at the end of the rule or after the last byte of the last label.
                if (ruleOffset == lineLength) {
                    break;
                } else if (labels[ruleIdx].length == labelByteIdx) {
                    if (ruleIdx == labels.length - 1) {
                        break;
                    }
                    ruleIdx++;
                    skipDot = true;
                    labelByteIdx = -1;
                }
            }
            // A name that sorts before this rule continues in the lower half, which ends at this
            // line's leading newline.
            if (compareResult < 0) {
                end = middle;
            } else if (compareResult > 0) {
                start = lineEnd + 1;
            } else {
                // When the shared prefix matches, lengths decide. Fewer remaining name bytes sorts
                // lower, more sorts higher, and equal is an exact match. For example, labels co
                // and uk against rule co.uk match all five bytes, so both remainders are 0 and
                // co.uk is returned.
                int ruleRemaining = lineLength - ruleOffset;
                int labelRemaining = labels[ruleIdx].length - labelByteIdx;
                for (int next = ruleIdx + 1; next < labels.length; next++) {
                    labelRemaining += labels[next].length;
                }
                if (labelRemaining < ruleRemaining) {
                    end = middle;
                } else {
                    if (labelRemaining <= ruleRemaining) {
                        Charset charset = StandardCharsets.UTF_8;
                        charset.getClass();
                        // The matched rule line, without its newline, is decoded as UTF-8.
                        return new String(rules, lineStart, lineLength, charset);
                    }
                    start = lineEnd + 1;
                }
            }
        }
        // Returned when the range empties with no exact match.
        return null;
    }

    /**
     * Tests the part after the separator position, trying the primary separator first and then the
     * secondary one. A two-byte path with a volume letter counts as empty, and with no separator
     * the whole path is used. Returns false only when that part ends with .class.
     */
    public static final boolean isNotClassPath(FilePath pattern) {
        FilePath slash = PathDefaults.slash;
        ByteString urlPath = pattern.bytes;
        int slashIndex = ByteString.indexOf(urlPath, PathSeparators.primary);
        if (slashIndex == -1) {
            slashIndex = ByteString.indexOf(pattern.bytes, PathSeparators.secondary);
        }
        ByteString codePath;
        if (slashIndex != -1) {
            codePath = ByteString.substring(urlPath, slashIndex + 1, 0, 2);
        } else if (pattern.volumeLetter() != null && urlPath.size() == 2) {
            codePath = ByteString.EMPTY;
        } else {
            codePath = urlPath;
        }
        return !StringUtil.endsWith(codePath.utf8(), ".class", true);
    }

    /**
     * Drops HTTP_1_0 entries and maps the rest, in order, to their protocol strings.
     */
    public static ArrayList toProtocolNames(List protocols) {
        protocols.getClass();
        Iterable iterable = (Iterable) protocols;
        ArrayList filtered = new ArrayList<>();
        for (Object element : iterable) {
            if (((HttpProtocol) element) != HttpProtocol.HTTP_1_0) {
                filtered.add(element);
            }
        }
        ArrayList names = new ArrayList<>(CollectionUtil.sizeOrDefault(filtered, 10));
        for (HttpProtocol protocol : (ArrayList<HttpProtocol>) filtered) {
            names.add(protocol.protocol);
        }
        return names;
    }

    // Each name is written as its length byte followed by its UTF-8 bytes.
    public static byte[] encodeProtocols(List protocols) {
        protocols.getClass();
        DataBuffer buffer = new DataBuffer();
        for (String protocolName : (ArrayList<String>) toProtocolNames(protocols)) {
            // The length is written as a single byte, so each name must be shorter than 256
            // characters, with length() equal to its UTF-8 byte count. For example, h2 becomes the
            // bytes 2, h, 2.
            buffer.writeByte(protocolName.length());
            buffer.writeUtf8(protocolName);
        }
        // Drains every buffered byte into the returned array.
        return buffer.readByteArray(buffer.size);
    }

    public static boolean isDalvik() {
        // True only when the java.vm.name system property is exactly Dalvik.
        return "Dalvik".equals(System.getProperty("java.vm.name"));
    }
}
