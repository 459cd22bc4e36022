/*
 * Packs fifteen orderings into one comparator, with kind (0 to 14) choosing the one compare
 * applies. Any other kind falls to the default branch, which compares Map.Entry String keys. Each
 * branch casts both arguments to the type it expects, so one instance must only sort that type or
 * the cast throws ClassCastException. Kinds 1 and 8 order apps the same way: favorites first, then
 * null components, then labels through a Collator after translating labels that don't start with
 * an ASCII letter, and ties go to component name. DEFAULT uses kind 0.
 */
package unnamed;

import android.content.ComponentName;

import java.io.File;
import java.text.Collator;
import java.util.Comparator;
import java.util.Map;
import java.util.regex.Pattern;
import kotlin.text.StringsKt;

public final class SortComparator implements Comparator {
    public static final SortComparator DEFAULT = new SortComparator(0);

    /**
     * Chooses the branch in compare; fixed at construction.
     */
    public final int kind;

    public SortComparator(int ordinal) {
        this.kind = ordinal;
    }

    @Override
    public final int compare(Object a, Object b) {
        int v = 0;
        switch (kind) {
            default:
                // Kinds with no case of their own: compares entry keys as Strings through
                // compareNullable.
                String ka = (String) ((Map.Entry) a).getKey();
                String kb = (String) ((Map.Entry) b).getKey();
                v = CompareUtils.compareNullable(ka, kb);
                break;
            case 1: {
                Entry e1 = (Entry) a;
                Entry e2 = (Entry) b;
                boolean fav1 = e1.favorite;
                ComponentName info1 = e1.componentName;
                boolean fav2 = e2.favorite;
                ComponentName info2 = e2.componentName;
                // Favorites sort first; a null component sorts before a non-null one, and if both
                // are null they compare equal.
                if (fav1 != fav2) {
                    v = fav1 ? -1 : 1;
                    break;
                } else if (info1 == null) {
                    v = info2 == null ? 0 : -1;
                    break;
                } else if (info2 == null) {
                    v = 1;
                    break;
                }

                String raw1 = e1.label;
                // The label is trimmed, and a null label becomes empty. A label whose first
                // character is not an ASCII letter, such as "3D Cam", goes through Translator
                // before collation; "Zoom" is kept as is.
                String sub1 = raw1 == null ? "" : raw1.trim();
                if (sub1.length() != 0) {
                    if (!sub1.substring(0, 1).matches("[a-zA-Z]+")) {
                        sub1 = Translator.getInstance().translate(sub1);
                    }
                } else {
                    sub1 = "";
                }

                String raw2 = e2.label;
                String sub2 = raw2 == null ? "" : raw2.trim();
                if (sub2.length() != 0) {
                    if (!sub2.substring(0, 1).matches("[a-zA-Z]+")) {
                        sub2 = Translator.getInstance().translate(sub2);
                    }
                } else {
                    sub2 = "";
                }

                // Locale collation of the processed labels; when the labels are equal,
                // ComponentName order breaks the tie, so only equal components compare as 0.
                v = Collator.getInstance().compare(sub1, sub2);
                if (v == 0) {
                    v = info1.compareTo(info2);
                }
            }
            break;
            case 2: {
                String str1 = (String) a;
                String str2 = (String) b;
                // getClass works as a null check: a null string throws NullPointerException here.
                str1.getClass();
                str2.getClass();
                // Skips the first four characters and compares from index 4; the first different
                // character decides, otherwise the shorter string sorts first. "img_apple" vs
                // "img_b" differ at index 4 ('a' before 'b'), giving -1. Strings of four
                // characters or fewer compare by length alone.
                int minLen = Math.min(str1.length(), str2.length());
                int i = 4;
                while (true) {
                    if (i >= minLen) {
                        int len1 = str1.length();
                        int len2 = str2.length();
                        if (len1 != len2)
                            v = (len1 < len2) ? -1 : 1;
                        break;
                    }
                    char c1 = str1.charAt(i);
                    char c2 = str2.charAt(i);
                    if (c1 != c2) {
                        v = CoroutineUtils.compare(c1, c2) >= 0 ? 1 : -1;
                        break;
                    }
                    ++i;
                }
            }
            break;
            case 3:
                RankedItem item1 = (RankedItem) a;
                RankedItem item2 = (RankedItem) b;
                // Descending by rank: item1 ranked 5 and item2 ranked 2 give 2 - 5 = -3, so item1
                // sorts first.
                v = (int) (item2.rank - item1.rank);
                break;
            case 4:
                File f1 = (File) a;
                File f2 = (File) b;
                // Arguments are swapped, so newer files sort first.
                v = CompareUtils.compareNullable(f2.lastModified(), f1.lastModified());
                break;
            case 5:
                Comparable c1 = (Comparable) a;
                Comparable c2 = (Comparable) b;
                // Natural order; both arguments must be mutually comparable.
                v = c1.compareTo(c2);
                break;
            case 6:
                File f1b = (File) a;
                File f2b = (File) b;
                // Directories sort before files, and any other pair compares by name. A file vs a
                // directory keeps v = 1, and two paths that are neither file nor directory, for
                // example missing ones, compare by name.
                v = 1;
                if (f1b.isDirectory() && f2b.isFile()) {
                    v = -1;
                } else if (!f1b.isFile() || !f2b.isDirectory()) {
                    String name1 = f1b.getName();
                    String name2 = f2b.getName();
                    v = name1.compareTo(name2);
                }
                break;
            case 7:
                Integer k1 = (Integer) ((Map.Entry) a).getKey();
                Integer k2 = (Integer) ((Map.Entry) b).getKey();
                // Integer entry keys, compared through compareNullable.
                v = CompareUtils.compareNullable(k1, k2);
                break;
            case 8:
                AppBean e1b = (AppBean) a;
                AppBean e2b = (AppBean) b;
                // Null beans sort last, the opposite of kind 1, which has no null check for the
                // entries themselves.
                if (e1b == null && e2b == null) {
                    v = 0;
                    break;
                } else if (e1b == null) {
                    v = 1;
                    break;
                } else if (e2b == null) {
                    v = -1;
                    break;
                }

                ComponentName key1 = e1b.componentName;
                ComponentName key2 = e2b.componentName;
                boolean fav1b = e1b.selected;
                boolean fav2b = e2b.selected;
                // Same rules as kind 1, using the selected flag in place of favorite. A
                // translation that returns null becomes "" here instead of being passed on.
                if (fav1b != fav2b) {
                    v = fav1b ? -1 : 1;
                } else if (key1 == null) {
                    v = key2 == null ? 0 : -1;
                } else if (key2 == null) {
                    v = 1;
                } else {
                    String label1 = e1b.label;
                    String norm1 = "";
                    if (label1 != null) {
                        norm1 = StringsKt.trim(label1).toString();
                    }
                    if (norm1.length() != 0) {
                        String prefix = norm1.substring(0, 1);
                        Pattern pat = Pattern.compile("[a-zA-Z]+");
                        pat.getClass();
                        if (!pat.matcher(prefix).matches()) {
                            String conv = Translator.getInstance().translate(norm1);
                            norm1 = (conv == null) ? "" : conv;
                        }
                    } else {
                        norm1 = "";
                    }

                    String label2 = e2b.label;
                    String norm2 = "";
                    if (label2 != null) {
                        norm2 = StringsKt.trim(label2).toString();
                    }
                    if (norm2.length() != 0) {
                        String prefix = norm2.substring(0, 1);
                        Pattern pat = Pattern.compile("[a-zA-Z]+");
                        pat.getClass();
                        if (!pat.matcher(prefix).matches()) {
                            String conv = Translator.getInstance().translate(norm2);
                            norm2 = (conv == null) ? "" : conv;
                        }
                    } else {
                        norm2 = "";
                    }

                    v = Collator.getInstance().compare(norm1, norm2);
                    if (v == 0) {
                        v = key1.compareTo(key2);
                    }
                }
            break;
            case 9:
                OrderedItem ad1 = (OrderedItem) a;
                OrderedItem ad2 = (OrderedItem) b;
                int w1 = ad1.position;
                int w2 = ad2.position;
                // Items with a position of 0 or more come first, in ascending order; negative
                // positions sort after them and tie with each other. Positions 2 vs 5 give -1, -1
                // vs 3 gives 1, and -1 vs -4 gives 0.
                v = 0;
                if (w1 >= 0 || w2 >= 0) {
                    if (w1 >= 0) {
                        if (w2 < 0) {
                            v = -1;
                        } else if (w2 < w1) {
                            v = 1;
                        } else if (w2 > w1) {
                            v = -1;
                        }
                    } else {
                        v = 1;
                    }
                }
                break;
            case 10:
                KeyedItem p1 = (KeyedItem) a;
                KeyedItem p2 = (KeyedItem) b;
                // Orders by key through compareNullable.
                v = CompareUtils.compareNullable(p1.key, p2.key);
                break;
            case 11:
                IndexedItem d1 = (IndexedItem) a;
                IndexedItem d2 = (IndexedItem) b;
                // Ascending by index through subtraction: indexes 7 and 3 give 4, so the second
                // item sorts first.
                v = d1.index - d2.index;
                break;
            case 12:
                // Compares toString forms; null arguments stay null, and compareNullable orders
                // them.
                String s1 = a == null ? null : a.toString();
                String s2 = b == null ? null : b.toString();
                v = CompareUtils.compareNullable(s1, s2);
                break;
            case 13:
                String s1a = a == null ? null : a.toString();
                String s2a = b == null ? null : b.toString();
                v = CompareUtils.compareNullable(s1a, s2a);
                break;
            case 14:
                // String.valueOf turns a null key into the text "null", which is then compared
                // like any other key.
                String k1a = String.valueOf(((Map.Entry) a).getKey());
                String k2a = String.valueOf(((Map.Entry) b).getKey());
                v = CompareUtils.compareNullable(k1a, k2a);
                break;
            case 0:
                SemanticsConfigHolder h1 = (SemanticsConfigHolder) a;
                SemanticsConfigHolder h2 = (SemanticsConfigHolder) b;

                FloatRect r1 = h1.getBounds();
                FloatRect r2 = h2.getBounds();

                // Right edge descending, then top ascending, then bottom ascending, then left
                // descending. Rights of 100 and 80 give a positive result, so the holder with
                // right 100 sorts first.
                int res = Float.compare(r2.right, r1.right);
                if (res == 0) {
                    res = Float.compare(r1.top, r2.top);
                    if (res == 0) {
                        res = Float.compare(r1.bottom, r2.bottom);
                        if (res == 0) {
                            res = Float.compare(r2.left, r1.left);
                        }
                    }
                }

                v = res;
                break;
        }

        return v;
    }
}
