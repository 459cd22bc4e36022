/*
 * Turns text into Latin ASCII through an ICU Transliterator. getInstance lazily makes one shared
 * instance for "Any-Latin; Latin-ASCII". The ICU object is created on the first non-empty text and
 * then reused, all under the instance lock.
 */
package unnamed;

import android.icu.text.Transliterator;

/**
 * Spells app labels in Latin letters (ICU's transliteration), so that labels in other scripts can be searched by
 * what is typed and sorted under a letter.
 */
public final class Translator {
    private static Translator instance;

    /** The transliteration the labels go through. */
    public final String language;
    private Transliterator transliterator;

    private Translator(String language) {
        this.language = language;
    }

    public static synchronized Translator getInstance() {
        if (instance == null) {
            instance = new Translator("Any-Latin; Latin-ASCII");
        }
        return instance;
    }

    public Translator createTranslator(String language) {
        // An equal ID returns this instance, and any other ID builds a new, unshared one on each
        // call. A null language throws NullPointerException.
        return language.equals(this.language) ? this : new Translator(language);
    }

    public synchronized String translate(String text) {
        if (text == null || text.isEmpty()) {
            // Null and empty text come back as given.
            return text;
        }
        if (transliterator == null) {
            transliterator = Transliterator.getInstance(language);
        }
        return transliterator.transliterate(text);
    }

    public String convert(String text) {
        return translate(text);
    }
}
