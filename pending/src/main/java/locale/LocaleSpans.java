/*
 * Converts a LocaleSet into a platform LocaleList, then either wraps it in a new LocaleSpan or
 * sets it on a text paint. Both methods repeat the same steps: they unwrap each LocaleWrapper's
 * holder locale in iteration order, copy the locales into a Locale array and build the LocaleList
 * from that array.
 */
package locale;

import android.os.LocaleList;
import android.text.style.LocaleSpan;

import intl.LocaleSet;
import app.locale.LocaleWrapper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.Locale;

import kotlin.collections.CollectionsKt;

import app.text.StyledTextPaint;

public final class LocaleSpans {
    public static final LocaleSpans INSTANCE = new LocaleSpans();

    public final Object createLocaleSpan(LocaleSet locales) {
        LocaleList localeList;
        // Presizes the list with the set's size if it is a Collection, otherwise with 10; this
        // affects only capacity, not contents.
        Collection list = new ArrayList(CollectionsKt.collectionSizeOrDefault(locales, 10));
        Iterator it = locales.items.iterator();
        while (it.hasNext()) {
            list.add(((LocaleWrapper) it.next()).holder.locale);
        }
        Locale[] localeArr = (Locale[]) list.toArray(new Locale[0]);
        localeList = new LocaleList(Arrays.copyOf(localeArr, localeArr.length));
        return new LocaleSpan(localeList);
    }

    public final void applyTextLocales(StyledTextPaint textPaint, LocaleSet locales) {
        LocaleList localeList;
        Collection list = new ArrayList(CollectionsKt.collectionSizeOrDefault(locales, 10));
        Iterator it = locales.items.iterator();
        while (it.hasNext()) {
            list.add(((LocaleWrapper) it.next()).holder.locale);
        }
        Locale[] localeArr = (Locale[]) list.toArray(new Locale[0]);
        localeList = new LocaleList(Arrays.copyOf(localeArr, localeArr.length));
        textPaint.setTextLocales(localeList);
    }
}
