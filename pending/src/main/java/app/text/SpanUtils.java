/*
 * Turns an AnnotatedString into an Android SpannableString and draws a MultiParagraph one
 * paragraph at a time. toSpannable makes three passes over its input. First, each span style range
 * becomes colour, size, style, decoration, scale, locale and background spans. Second, annotations
 * whose item is a TtsAnnotation and which overlap the text get verbatim TtsSpans. Third, URL
 * annotations get URLSpans, which are read from and stored in the SpanCache's span map when that
 * map exists. drawParagraphs paints the paragraphs in list order and moves the canvas down after
 * each one.
 */
package app.text;

import graphics.BrushDefaults;
import graphics.ColorValues;
import graphics.DrawCanvas;
import graphics.DrawParams;
import graphics.PaintOptions;
import graphics.SpanCache;

import android.text.SpannableString;
import android.text.style.BackgroundColorSpan;
import android.text.style.ScaleXSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.TtsSpan;
import android.text.style.URLSpan;
import android.text.style.UnderlineSpan;

import app.brush.Brush;
import app.brush.ColorFactory;
import app.brush.TextDecoration;
import app.brush.TextScale;

import app.locale.AppLocale;

import app.ui.training.TrainingComposables;

import drawing.DrawStyle;

import font.FontStyle;
import font.FontWeight;

import errors.UnhandledEventException;

import unit.Density;

import locale.LocaleSpans;

import textmodel.AnnotatedString;
import textmodel.MultiParagraph;
import textmodel.ParagraphInfo;
import textmodel.PlatformInfo;
import textmodel.PlatformStyle;
import textmodel.Range;
import textmodel.RangeUtils;
import textmodel.SpanStyle;
import textmodel.TextFlags;
import textmodel.TextStyle;
import textmodel.TtsAnnotation;
import textmodel.UrlAnnotation;

import collections.EmptyList;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

public abstract class SpanUtils {

    /**
     * Shared state whose getValue always yields Boolean.FALSE.
     */
    public static final ConstantState disabledState = new ConstantState(false);

    /**
     * Returns true for every input; textStyle must still be non-null, because its platformStyle
     * field is read first.
     */
    public static final boolean canRender(TextStyle textStyle) {
        PlatformStyle platformStyle = textStyle.platformStyle;
        if (platformStyle != null) {
            PlatformInfo platformInfo = platformStyle.platformInfo;
        }
        TextFlags.Companion.getClass();
        return true;
    }

    public static final void drawParagraphs(MultiParagraph multiParagraph, DrawCanvas drawCanvas, DrawParams drawParams, float alpha, PaintOptions paintOptions, TextDecoration textDecoration, DrawStyle drawStyle) {
        ArrayList list = multiParagraph.paragraphInfoList;
        int size = list.size();
        for (int i = 0; i < size; i++) {
            ParagraphInfo paragraphInfo = (ParagraphInfo) list.get(i);
            paragraphInfo.paragraph.paint(drawCanvas, drawParams, alpha, paintOptions, textDecoration, drawStyle);
            // Shifting by this paragraph's height puts the next paragraph directly below it. The
            // shifts are never undone, so with heights 20 and 30 the canvas ends 50 lower than
            // where it started, and a caller that needs the old origin must restore it.
            drawCanvas.translate(0.0f, paragraphInfo.paragraph.getHeight());
        }
    }

    /**
     * Builds a new SpannableString over annotatedString.text. Density is used only to convert font
     * sizes, and spanCache only supplies the URL span map. Null spanStyles or null annotations add
     * no spans.
     */
    public static final SpannableString toSpannable(AnnotatedString annotatedString, Density density, SpanCache spanCache) {
        String text = annotatedString.text;
        List annotations = annotatedString.annotations;
        SpannableString spannableString = new SpannableString(text);
        List spanStyles = annotatedString.spanStyles;
        if (spanStyles != null) {
            int size = spanStyles.size();
            for (int i = 0; i < size; i++) {
                // Span style ranges are used as given, not clipped, so each range must fit inside
                // the text for setSpan to accept it.
                Range range = (Range) spanStyles.get(i);
                SpanStyle spanStyle = (SpanStyle) range.item;
                int start = range.start;
                int end = range.end;
                long color = spanStyle.foreground.getColor();
                long fontSize = spanStyle.fontSize;
                FontWeight fontWeight = spanStyle.fontWeight;
                FontStyle fontStyle = spanStyle.fontStyle;
                TextScale textScale = spanStyle.textScale;
                AppLocale appLocale = spanStyle.locale;
                long background = spanStyle.background;
                TextDecoration textDecoration = spanStyle.textDecoration;
                Brush brush = spanStyle.foreground;
                // The brush is rebuilt from the colour read above only when sameColor reports that
                // the two differ; either way, the colour span gets brush.getColor().
                if (!ColorValues.sameColor(color, brush.getColor())) {
                    Brush.Companion.getClass();
                    brush = ColorFactory.fromColor(color);
                }
                TrainingComposables.applyColorSpan(spannableString, brush.getColor(), start, end);
                TrainingComposables.applySizeSpan(spannableString, fontSize, density, start, end);
                // A StyleSpan is added only when a weight or a style is set. A missing weight
                // falls back to FontWeight.defaultWeight and a missing style to 0 before
                // classifyTarget combines them.
                if (fontWeight != null || fontStyle != null) {
                    StyleSpan styleSpan = new StyleSpan(TrainingComposables.classifyTarget(fontWeight != null ? fontWeight : FontWeight.defaultWeight, fontStyle != null ? fontStyle.style : 0));
                    // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE and is used for every span here,
                    // so text inserted at either edge of a span does not join it.
                    spannableString.setSpan(styleSpan, start, end, 33);
                }
                if (textDecoration != null) {
                    int mask = textDecoration.mask;
                    TextDecoration.Companion.getClass();
                    // (mask | 1) == mask holds exactly when bit 1 is set, and the same test is
                    // used for bit 2 below. A mask of 3 gets both an underline and a
                    // strikethrough; a mask of 0 gets neither.
                    if ((mask | 1) == mask) {
                        spannableString.setSpan(new UnderlineSpan(), start, end, 33);
                    }
                    if ((mask | 2) == mask) {
                        spannableString.setSpan(new StrikethroughSpan(), start, end, 33);
                    }
                }
                if (textScale != null) {
                    spannableString.setSpan(new ScaleXSpan(textScale.scaleX), start, end, 33);
                }
                if (appLocale != null) {
                    spannableString.setSpan(LocaleSpans.instance.toSpan(appLocale), start, end, 33);
                }
                ColorValues.Companion.getClass();
                // A background equal to ColorValues.unspecified adds no background span; any other
                // value is converted with toArgb.
                if (background != ColorValues.unspecified) {
                    spannableString.setSpan(new BackgroundColorSpan(BrushDefaults.toArgb(background)), start, end, 33);
                }
            }
        }
        int length = text.length();
        List emptyList = EmptyList.INSTANCE;
        List ttsAnnotations;
        // Keeps, in input order, only the annotations whose item is a TtsAnnotation and whose
        // range RangeUtils.intersect reports as overlapping 0..length. The span is then set on the
        // annotation's own range, not a clipped one.
        if (annotations != null) {
            ArrayList arrayList = new ArrayList(annotations.size());
            ttsAnnotations = arrayList;
            int size2 = annotations.size();
            for (int i = 0; i < size2; i++) {
                Object item = annotations.get(i);
                Range annotationRange = (Range) item;
                if (annotationRange.item instanceof TtsAnnotation && RangeUtils.intersect(0, length, annotationRange.start, annotationRange.end)) {
                    arrayList.add(item);
                }
            }
        } else {
            ttsAnnotations = emptyList;
        }
        int size3 = ttsAnnotations.size();
        for (int i = 0; i < size3; i++) {
            Range ttsRange = (Range) ttsAnnotations.get(i);
            TtsAnnotation ttsAnnotation = (TtsAnnotation) ttsRange.item;
            int ttsStart = ttsRange.start;
            int ttsEnd = ttsRange.end;
            if (!(ttsAnnotation instanceof TtsAnnotation)) {
                throw new UnhandledEventException();
            }
            spannableString.setSpan(new TtsSpan.VerbatimBuilder(null).build(), ttsStart, ttsEnd, 33);
        }
        int length2 = text.length();
        List urlAnnotations = emptyList;
        // Applies the same filter as the TTS pass, but for UrlAnnotation items; without
        // annotations the empty list is used and no URL spans are added.
        if (annotations != null) {
            ArrayList arrayList2 = new ArrayList(annotations.size());
            urlAnnotations = arrayList2;
            int size4 = annotations.size();
            for (int i = 0; i < size4; i++) {
                Object item = annotations.get(i);
                Range annotationRange = (Range) item;
                if (annotationRange.item instanceof UrlAnnotation && RangeUtils.intersect(0, length2, annotationRange.start, annotationRange.end)) {
                    arrayList2.add(item);
                }
            }
        }
        int size5 = urlAnnotations.size();
        for (int i = 0; i < size5; i++) {
            Range urlRange = (Range) urlAnnotations.get(i);
            UrlAnnotation urlAnnotation = (UrlAnnotation) urlRange.item;
            int urlStart = urlRange.start;
            int urlEnd = urlRange.end;
            // URL spans are cached per annotation when the cache map is available.
            WeakHashMap weakHashMap = (WeakHashMap) spanCache.spanMap;
            // The map is a WeakHashMap keyed by the annotation, so a cached span lasts only as
            // long as the annotation is reachable elsewhere. Equal annotations share one URLSpan
            // object across strings. A spanMap of another type would fail the cast with a
            // ClassCastException.
            Object span = weakHashMap != null ? weakHashMap.get(urlAnnotation) : null;
            if (span == null) {
                urlAnnotation.getClass();
                span = new URLSpan((String) null);
                if (weakHashMap != null) {
                    weakHashMap.put(urlAnnotation, span);
                }
            }
            spannableString.setSpan((URLSpan) span, urlStart, urlEnd, 33);
        }
        return spannableString;
    }
}
