/*
 * Reads a font-family XML resource into one of two result shapes: a ProviderFontFamily describing
 * a font provider request, or a FontFileFamily holding one FontFile per font child. parse advances
 * to the first start tag and hands the font-family element to readFamilies. readFamilies picks the
 * provider form when authority, package and query are all present, and otherwise collects font
 * children in order. Provider certificates come from loadCertificateArrays as Base64-decoded byte
 * arrays, and skipCurrentElement steps over elements whose content is ignored.
 */
package app.support;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.Base64;
import android.util.TypedValue;
import android.util.Xml;

import androidx.core.provider.FontRequest;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class FontResourceParser {

    /**
     * Common type for the two result shapes readFamilies returns.
     */
    public interface FontFamilyEntry {
    }

    public static final class FontFileFamily implements FontFamilyEntry {

        public final FontFile[] fonts;

        public FontFileFamily(FontFile[] fontFiles) {
            this.fonts = fontFiles;
        }
    }

    public static final class ProviderFontFamily implements FontFamilyEntry {

        public final FontRequest provider;
        public final int italic;
        public final int weight;
        public final String systemFamilyName;

        public ProviderFontFamily(FontRequest providerRequest,
                int italic, int weight, String systemFontFamilyName) {
            this.provider = providerRequest;
            this.italic = italic;
            this.weight = weight;
            this.systemFamilyName = systemFontFamilyName;
        }
    }

    /**
     * Attributes of one font child: weight, italic flag, file name, index inside a collection
     * file, and a resource id.
     */
    public static final class FontFile {

            public final int weight;
            public final boolean italic;
            public final String fileName;
            public final int ttcIndex;
            public final int resourceId;

            public FontFile(int weight, int ttcIndex,
                int resourceId, String systemFontFamilyName, String fileName,
                boolean italic) {
                this.weight = weight;
                this.italic = italic;
                this.fileName = fileName;
                this.ttcIndex = ttcIndex;
                this.resourceId = resourceId;
            }
    }

    public static FontFamilyEntry parse(XmlResourceParser parser, Resources resources)
            throws IOException, XmlPullParserException {
        // Event codes follow XmlPullParser: 2 is START_TAG and 1 is END_DOCUMENT, so the loop
        // stops at the first element or at the end of input.
        while (true) {
            int typeNext = parser.next();
            if (typeNext == 2 || typeNext == 1) {
                break;
            }
        }
        // If the input ends before any element, this throws rather than returning null.
        if (parser.getEventType() == 2) {
            // require throws XmlPullParserException unless the current start tag is named
            // font-family.
            parser.require(2, null, "font-family");
            if (parser.getName().equals("font-family")) {
                return readFamilies(parser, resources);
            }
            skipCurrentElement(parser);
            return null;
        }
        throw new XmlPullParserException("No start tag found");
    }

    private static FontFamilyEntry readFamilies(
            XmlResourceParser parser, Resources resources)
            throws XmlPullParserException, IOException {
        TypedArray typedArray = resources.obtainAttributes(Xml.asAttributeSet(parser),
                androidx.core.R.styleable.FontFamily);
        // Values are copied out before recycle. When an attribute is absent, the defaults are
        // italic 1, weight 500 and certsId 0, and 0 makes loadCertificateArrays return an empty
        // list.
        String authority = typedArray.getString(0);
        String providerPackage = typedArray.getString(4);
        String query = typedArray.getString(5);
        int certsId = typedArray.getResourceId(1, 0);
        int italic  = typedArray.getInteger(2, 1);
        int weight = typedArray.getInteger(3, 500);
        String systemFontFamilyName = typedArray.getString(6);
        typedArray.recycle();

        // All three strings are needed for the provider form; if any is missing, the children are
        // read as font entries instead.
        if (authority != null && providerPackage != null && query != null) {
            // The provider form ignores child elements and skips each one up to the family's end
            // tag.
            while (parser.next() != XmlPullParser.END_TAG) {
                skipCurrentElement(parser);
            }
            List<List<byte[]>> result = loadCertificateArrays(resources, certsId);
            return new ProviderFontFamily(
                    new FontRequest(authority, providerPackage, query, result),
                    italic,
                    weight,
                    systemFontFamilyName
            );
        }

        List<FontFile> fontList = new ArrayList<>();
        // Each nested element is fully consumed by its branch, so the END_TAG that stops this loop
        // is the family's own.
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }
            if (parser.getName().equals("font")) {
                TypedArray fontAttr = resources.obtainAttributes(Xml.asAttributeSet(parser),
                        androidx.core.R.styleable.FontFamilyFont);
                // Each attribute has two candidate indices, and the higher one wins when set. For
                // example, if only index 1 holds 700, weightIndex is 1 and fontWeight is 700; with
                // neither set, the weight is 400.
                int weightIndex = fontAttr.hasValue(8) ? 8 : 1;
                int fontWeight = fontAttr.getInt(weightIndex, 400);
                int italicStyle = fontAttr.hasValue(6) ? 6 : 2;
                // Italic only when the chosen value is exactly 1; a missing value or any other
                // number means upright.
                boolean isItalic = 1 == fontAttr.getInt(italicStyle, 0);
                int ttcIndex = fontAttr.hasValue(9) ? 9 : 3;
                int fileName = fontAttr.hasValue(7) ? 7 : 4;
                String fontFileName = fontAttr.getString(fileName);
                int index = fontAttr.getInt(ttcIndex, 0);
                int systemFontFamilyNameStyle = fontAttr.hasValue(5) ? 5 : 0;
                // One chosen index supplies both the resource id and the string value.
                int resId = fontAttr.getResourceId(systemFontFamilyNameStyle, 0);
                String sysFontFamilyName = fontAttr.getString(systemFontFamilyNameStyle);
                fontAttr.recycle();
                // Skip children if any.
                while (parser.next() != XmlPullParser.END_TAG) {
                    skipCurrentElement(parser);
                }
                fontList.add(new FontFile(fontWeight, index, resId, sysFontFamilyName, fontFileName, isItalic));
            } else {
                skipCurrentElement(parser);
            }
        }

        // A family without any font children yields null, not an empty family.
        if (!fontList.isEmpty()) {
            return new FontFileFamily(fontList.toArray(new FontFile[0]));
        }
        return null;
    }

    /**
     * Returns an empty list for id 0 or an empty array. Once obtained, the TypedArray is recycled
     * in the finally block on every path, including exceptions.
     */
    public static List<List<byte[]>> loadCertificateArrays(Resources resources, int arrayResId) {
        if (arrayResId == 0) {
            return Collections.emptyList();
        }
        TypedArray typedArray = resources.obtainTypedArray(arrayResId);
        try {
            if (typedArray.length() == 0) {
                return Collections.emptyList();
            }
            List<List<byte[]>> result = new ArrayList<>();
            // The first item's type decides the layout. References mean each item names a string
            // array that becomes one certificate set; otherwise the array itself is one set of
            // Base64 strings. For example, two references give a list of two inner lists.
            if (TypedArrayHelper.getTypeAt(typedArray, 0) == TypedValue.TYPE_REFERENCE) {
                for (int i = 0; i < typedArray.length(); i++) {
                    int resId = typedArray.getResourceId(i, 0);
                    // Items that resolve to id 0 are skipped, so the result can hold fewer sets
                    // than the array length.
                    if (resId != 0) {
                        String[] stringArray = resources.getStringArray(resId);
                        List<byte[]> certs = new ArrayList<>();
                        for (String cert : stringArray) {
                            // Base64.decode throws IllegalArgumentException on malformed text,
                            // which propagates after the finally block recycles the array.
                            certs.add(Base64.decode(cert, Base64.DEFAULT));
                        }
                        result.add(certs);
                    }
                }

            } else { // Read the whole array as one.
                String[] stringArray = resources.getStringArray(arrayResId);
                List<byte[]> certs = new ArrayList<>();
                for (String cert : stringArray) {
                    certs.add(Base64.decode(cert, Base64.DEFAULT));
                }
                result.add(certs);
            }
            return result;
        } finally {
            typedArray.recycle();
        }
    }

    /**
     * Expects the parser to sit on a start tag. depth counts nested start (2) and end (3) events
     * until the matching end tag is consumed. For example, starting at the a tag of a document
     * with an empty b inside a, depth goes 1, 2, 1, 0.
     */
    public static void skipCurrentElement(XmlResourceParser parser) throws IOException, XmlPullParserException {
        int depth = 1;
        while (depth > 0) {
            int eventType = parser.next();
            if (eventType == 2) {
                depth++;
            } else if (eventType == 3) {
                depth--;
            }
        }
    }

    /**
     * Thin wrapper over TypedArray.getType; the result is compared against TypedValue type
     * constants.
     */
    public static final class TypedArrayHelper {
        public static int getTypeAt(TypedArray typedArray, int index) {
            return typedArray.getType(index);
        }
    }
}
