/*
 * Static helpers that join strings and numbers in argument order, log or report the result, and do
 * small integer and float arithmetic. The string builders come in three forms: some return a new
 * StringBuilder so the caller can keep appending, some return a finished String, and some append
 * into a StringBuilder the caller passes in, changing it. Other helpers make a read-only copy of a
 * map, fill a map with four entries, turn a Parcel's strong binder into an IObjectWrapper, or wrap
 * a message in an exception object. The methods share no state and can be called in any order.
 */
package app.text;

import android.net.Uri;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.Fragment;

import com.google.android.exoplayer2.Format;
import d.f.b.d.i.a.gd0;
import d.f.b.d.i.a.k42;
import d.f.b.d.i.a.z90;
import d.f.b.d.i.a.zg;

import com.google.android.gms.dynamic.IObjectWrapper;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;

public class TextHelper {

    /**
     * Appends strictly left to right, with ints in decimal, so ("a", 1, "b", 2, "c") gives
     * "a1b2c"; a null String is appended as "null". The builder is returned unfinished so the
     * caller can append more.
     */
    public static StringBuilder concatMixedWithInts(String str, int num, String str2, int num2, String str3) {
        StringBuilder sb = new StringBuilder();
        sb.append(str);
        sb.append(num);
        sb.append(str2);
        sb.append(num2);
        sb.append(str3);
        return sb;
    }

    public static StringBuilder concatWithLong(String str, long num, String str2) {
        StringBuilder sb = new StringBuilder();
        sb.append(str);
        sb.append(num);
        sb.append(str2);
        return sb;
    }

    public static StringBuilder concatPair(String str, String str2) {
        StringBuilder sb = new StringBuilder();
        sb.append(str);
        sb.append(str2);
        return sb;
    }

    public static StringBuilder concatTriple(String str, String str2, String str3) {
        StringBuilder sb = new StringBuilder();
        sb.append(str);
        sb.append(str2);
        sb.append(str3);
        return sb;
    }

    public static StringBuilder concatFive(String str, String str2, String str3, String str4, String str5) {
        StringBuilder sb = new StringBuilder();
        sb.append(str);
        sb.append(str2);
        sb.append(str3);
        sb.append(str4);
        sb.append(str5);
        return sb;
    }

    /**
     * The map is copied into a new HashMap first, so later changes to the argument do not show
     * through the returned view. The copy is shallow, so keys and values are shared with the
     * original.
     */
    public static Map unmodifiableCopy(HashMap hashMap) {
        return Collections.unmodifiableMap(new HashMap(hashMap));
    }

    /**
     * i only sets the builder's starting capacity, not a length limit; the builder grows past it
     * as needed, and a negative i throws NegativeArraySizeException. str2 is the log tag, not part
     * of the message.
     */
    public static void logWarningFormatted(int i, String str, int num, String str2) {
        StringBuilder sb = new StringBuilder(i);
        sb.append(str);
        sb.append(num);
        Log.w(str2, sb.toString());
    }

    /**
     * Each value comes just before its key in the parameter list, and each int is boxed to
     * Integer. If two keys are equal, the later put wins; if key and key4 match, for example, v4
     * remains.
     */
    public static void putFourEntries(int v, HashMap map, String key, int v2, String key2, int v3, String key3, int v4, String key4) {
        map.put(key, v);
        map.put(key2, v2);
        map.put(key3, v3);
        map.put(key4, v4);
    }

    /**
     * String.valueOf turns a null str into "null", so null counts as 4 characters: ("abc", 10)
     * gives 13, and (null, 10) gives 14.
     */
    public static int lengthPlusInt(String str, int i) {
        return String.valueOf(str).length() + i;
    }

    public static void reportConcatenated(String prefix, int suffix, String tag) {
        // The message is prefix followed by suffix in decimal, and a null prefix becomes "null".
        k42.f(tag, prefix + suffix);
    }

    public static void logConcatenated(String a, String b, String tag) {
        Log.w(tag, a + b);
    }

    /**
     * Changes the caller's builder: the number stays appended after the log call, and the whole
     * builder content is logged.
     */
    public static void appendLongAndLog(StringBuilder sb, long num, String tag) {
        sb.append(num);
        Log.w(tag, sb.toString());
    }

    public static void appendMixedValues(StringBuilder sb, String s1, long num, String s2) {
        sb.append(s1);
        sb.append(num);
        sb.append(s2);
    }

    public static void appendFourStrings(StringBuilder sb, String a, String b, String c, String d) {
        sb.append(a);
        sb.append(b);
        sb.append(c);
        sb.append(d);
    }

    /**
     * All arithmetic is int and wraps on overflow. A null str throws NullPointerException.
     */
    public static int hashScaled(String str, int i, int i2) {
        return (str.hashCode() + i) * i2;
    }

    /**
     * The message and cause go only to z90.e. The returned RemoteException carries neither, and
     * the caller has to throw it.
     */
    public static RemoteException remoteExceptionOf(String message, Throwable cause) {
        z90.e(message, cause);
        return new RemoteException();
    }

    public static Format.Builder newOptionsBuilder(int flag) {
        Format.Builder builder = new Format.Builder();
        builder.b(flag);
        return builder;
    }

    public static IObjectWrapper readBinder(Parcel parcel) {
        // The parcel is recycled right after the binder is read, so the caller must not touch it
        // afterwards.
        IObjectWrapper binder = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return binder;
    }

    // Reads the binder from the first parcel and releases the second one
    public static IObjectWrapper readBinderAndRecycle(Parcel parcel, Parcel parcel2) {
        // The first parcel is left to the caller and only parcel2 is passed on.
        IObjectWrapper binder = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
        zg.b(parcel2);
        return binder;
    }

    public static float lerpScaled(float value, float subtrahend, float multiplier, float addend) {
        // Example: (5, 2, 3, 1) gives (5 - 2) * 3 + 1 = 10.
        return (value - subtrahend) * multiplier + addend;
    }

    /**
     * Int addition wraps silently on overflow.
     */
    public static int sumOfInts(int a, int b, int c, int d) {
        return a + b + c + d;
    }

    public static gd0 newFailure(String prefix, long value, String suffix, Throwable cause) {
        // The message is built as prefix + value + suffix, so ("size ", 12, "B") gives "size 12B".
        return gd0.a(prefix + value + suffix, cause);
    }

    public static String formatIntPair(int capacity, String str, int num) {
        // capacity is only a starting size; text longer than it still fits.
        StringBuilder sb = new StringBuilder(capacity);
        sb.append(str);
        sb.append(num);
        return sb.toString();
    }

    public static String formatMixedFive(int capacity, String str, int num, String str2, int num2) {
        StringBuilder sb = new StringBuilder(capacity);
        sb.append(str);
        sb.append(num);
        sb.append(str2);
        sb.append(num2);
        return sb.toString();
    }

    public static String formatWithLong(int capacity, String str, long num, String str2) {
        StringBuilder sb = new StringBuilder(capacity);
        sb.append(str);
        sb.append(num);
        sb.append(str2);
        return sb.toString();
    }

    public static String formatThreeStrings(int capacity, String str, String str2, String str3) {
        StringBuilder sb = new StringBuilder(capacity);
        sb.append(str);
        sb.append(str2);
        sb.append(str3);
        return sb.toString();
    }

    /**
     * The label is appended to whatever the builder already holds, and the returned string
     * includes that earlier content.
     */
    public static String appendRecyclerState(RecyclerView recyclerView, StringBuilder builder) {
        builder.append(recyclerView.exceptionLabel());
        return builder.toString();
    }

    public static String concatInt(String str, int i) {
        return str + i;
    }

    public static String concatIntPair(String str, int i, String str2, int i2) {
        return str + i + str2 + i2;
    }

    public static String concatLongValue(String str, long j) {
        return str + j;
    }

    /**
     * A null uri is joined as "null"; otherwise uri.toString() is used.
     */
    public static String concatUri(String str, Uri uri) {
        return str + uri;
    }

    public static int clampedProduct(int a, int b, int c, int d) {
        // Example: (2, 3, 4, 15) gives min(20, 15) = 15. The product can overflow before the min
        // is taken.
        return Math.min((a + b) * c, d);
    }

    public static String concatFragment(String prefix, Fragment fragment, String suffix) {
        // Uses the fragment's toString(); a null fragment becomes "null".
        return prefix + fragment + suffix;
    }

    public static String concatTwo(String str, String str2) {
        return str + str2;
    }

    public static String concatThree(String str, String str2, String str3) {
        return str + str2 + str3;
    }

    public static String concatFour(String prefix, String line1, String line2, String separator) {
        return prefix + line1 + line2 + separator;
    }

    /**
     * The builder stays changed after the call.
     */
    public static String appendTwoToString(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }

    public static String appendThreeToString(StringBuilder builder, String first, String second, String third) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        return builder.toString();
    }

    public static String appendFourToString(StringBuilder builder, String part1, String part2, String part3, String part4) {
        builder.append(part1);
        builder.append(part2);
        builder.append(part3);
        builder.append(part4);
        return builder.toString();
    }

    public static String appendParserPosition(XmlPullParser xmlPullParser, StringBuilder builder, String suffix) {
        // Puts the parser's current position text before the suffix.
        builder.append(xmlPullParser.getPositionDescription());
        builder.append(suffix);
        return builder.toString();
    }

    public static StringBuilder newSizedBuilderMixed(int capacity, String str, int num, String str2, int num2) {
        StringBuilder sb = new StringBuilder(capacity);
        sb.append(str);
        sb.append(num);
        sb.append(str2);
        sb.append(num2);
        return sb;
    }

    public static StringBuilder newSizedBuilderWithLong(int capacity, String str, long num, String str2) {
        StringBuilder sb = new StringBuilder(capacity);
        sb.append(str);
        sb.append(num);
        sb.append(str2);
        return sb;
    }

    public static int scaleAndOffset(int value, int multiplier, int divisor, int offset) {
        // The multiply happens before the divide, and the division truncates toward zero: (7, 3,
        // 2, 1) gives 21 / 2 = 10, plus 1 = 11. A zero divisor throws ArithmeticException, and
        // value * multiplier can overflow.
        return (value * multiplier / divisor) + offset;
    }

    public static StringBuilder newSizedBuilderFour(int i, String str, String str2, String str3, String str4) {
        StringBuilder sb = new StringBuilder(i);
        sb.append(str);
        sb.append(str2);
        sb.append(str3);
        sb.append(str4);
        return sb;
    }

    public static StringBuilder newBuilderOf(String str) {
        StringBuilder sb = new StringBuilder();
        sb.append(str);
        return sb;
    }
}
