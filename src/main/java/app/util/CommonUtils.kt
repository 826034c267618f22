/*
 * Collects small stateless top-level helpers that Java callers reach as static methods of
 * CommonUtils. They cover index-then-transform accessors, string and StringBuilder concatenation
 * shortcuts, null-checked length and iterator getters, and map, database, view and task helpers.
 * Each helper works only on its receiver and arguments, and they need no call order.
 */
@file:JvmName("CommonUtils")

package app.util

import android.database.sqlite.SQLiteDatabase
import android.widget.ImageView
import android.widget.Spinner
import androidx.fragment.app.Fragment
import com.google.android.play.core.internal.zzag
import com.google.android.play.core.tasks.zzi
import kotlin.jvm.internal.Intrinsics
import np.com.softwel.healthcarefacility.HealthCareActivityNew
import np.com.softwel.healthcarefacility.Validation

/**
 * Reads the element at index and passes it to transform. An index outside 0 until size throws
 * before transform runs.
 */
inline fun <R> UByteArray.mapAt(index: Int, transform: (UByte) -> R): R =
    transform(this[index])

inline fun <R> UShortArray.mapAt(index: Int, transform: (UShort) -> R): R =
    transform(this[index])

inline fun <R> UIntArray.mapAt(index: Int, transform: (UInt) -> R): R =
    transform(this[index])

inline fun <R> ULongArray.mapAt(index: Int, transform: (ULong) -> R): R =
    transform(this[index])

/**
 * Maps this from a range starting at min onto one starting at offset. For example, 5f.scale(2f,
 * 10f, 1f) gives (5 - 2) * 10 + 1 = 31.
 */
inline fun Float.scale(min: Float, scale: Float, offset: Float): Float =
    (this - min) * scale + offset

inline fun <R> CharSequence.mapAt(index: Int, transform: (Char) -> R): R =
    transform(this[index])

/**
 * Checks the sequence and the function for null, reporting the given parameter names,
 * then returns the sequence length.
 */
fun CharSequence?.checkedLength(
    receiverName: String?,
    transform: Function1<*, *>?,
    transformName: String?,
): Int {
    // checkNotNullParameter throws NullPointerException naming receiverName when this is null, so
    // the !! below is reached only with a non-null receiver.
    Intrinsics.checkNotNullParameter(this, receiverName)
    Intrinsics.checkNotNullParameter(transform, transformName)
    return this!!.length
}

/**
 * String plus calls toString on the Int, so "n=".withInt(3) gives "n=3".
 */
fun String.withInt(value: Int): String =
    this + value

fun String.withIntAndText(value: Int, suffix: String): String =
    this + value + suffix

/**
 * The Fragment enters the result through its toString text.
 */
fun String.withFragmentAndText(value: Fragment, suffix: String): String =
    this + value + suffix

fun String.withText(value: String): String =
    this + value

fun String.withTwoTexts(first: String, second: String): String =
    this + first + second

/**
 * Appends to this builder in place, so the receiver keeps the added text after its full contents
 * are returned.
 */
fun StringBuilder.withTwoTexts(first: String, second: String): String = apply {
    append(first)
    append(second)
}.toString()

fun String.asStringBuilder(): StringBuilder =
    StringBuilder().append(this)

fun String.asStringBuilderWithInt(value: Int, suffix: String): StringBuilder =
    asStringBuilder().apply {
        append(value)
        append(suffix)
    }

fun String.asStringBuilderWithTwoTexts(first: String, second: String): StringBuilder =
    asStringBuilder().apply {
        append(first)
        append(second)
    }

/**
 * toUInt keeps the bit pattern, so -1 becomes 4294967295u and the sum wraps: 5u withBytes -1
 * equals 4u.
 */
infix fun UInt.withBytes(value: Int): UInt =
    this + value.toUInt()

fun String.asStringBuilderWithText(value: String): StringBuilder =
    asStringBuilder().apply {
        append(value)
    }

/** Always stores a new empty list under the key, replacing any previous one. */
fun <K, V> LinkedHashMap<K, ArrayList<V>>.putNewArrayList(key: K): ArrayList<V> {
    val list = ArrayList<V>()
    put(key, list)
    return list
}

/** Always stores a new empty list under the key, replacing any previous one. */
fun <K, V> MutableMap<K, ArrayList<V>>.putNewArrayList(key: K): ArrayList<V> {
    val list = ArrayList<V>()
    put(key, list)
    return list
}

/**
 * Checks the iterable and the function for null, reporting the given parameter names,
 * then returns an iterator over the iterable.
 */
fun <T> Iterable<T>?.checkedIterator(
    receiverName: String?,
    transform: Function1<*, *>?,
    transformName: String?,
): Iterator<T> {
    Intrinsics.checkNotNullParameter(this, receiverName)
    Intrinsics.checkNotNullParameter(transform, transformName)
    return this!!.iterator()
}

/**
 * Checks the sequence and the function for null, reporting the given parameter names,
 * then returns an iterator over the sequence.
 */
fun <T> Sequence<T>?.checkedIterator(
    receiverName: String?,
    transform: Function1<*, *>?,
    transformName: String?,
): Iterator<T> {
    Intrinsics.checkNotNullParameter(this, receiverName)
    Intrinsics.checkNotNullParameter(transform, transformName)
    return this!!.iterator()
}

/**
 * Runs the statements in the given order. If one throws, the later ones do not run, and the
 * earlier ones stay applied unless the caller wraps this in a transaction.
 */
fun SQLiteDatabase.execSQLFourTimes(
    first: String,
    second: String,
    third: String,
    fourth: String,
): Unit {
    this.execSQL(first)
    this.execSQL(second)
    this.execSQL(third)
    this.execSQL(fourth)
}

/**
 * A null contentDescription turns into the text "null" here, so a view with no description matches
 * only when expected is "null".
 */
fun ImageView.hasContentDescription(expected: String): Boolean =
    this.contentDescription.toString().equals(expected)

/**
 * Resolves resId to text from this activity's resources before handing it to the validator.
 */
fun HealthCareActivityNew.isValidSpinnerSelection(
    resId: Int,
    spinner: Spinner,
): Boolean =
    Validation.checkValidSelectedItem(
        spinner,
        this.resources.getString(resId),
    )

fun zzag.requestTaskInternal(
    format: String,
    args: Array<Any?>,
): zzi<Any?> {
    // The spread copies args into a new vararg array. The returned zzi is built with no arguments,
    // so nothing from this call flows into it.
    this.zzd(format, *args)
    return zzi<Any?>()
}

fun HashMap<Int?, Any?>.putAndReturnKey(
    firstKey: Int?,
    first: String,
    secondKey: Int,
    second: String,
): Int? {
    this.put(firstKey, first)
    // Boxing lets secondKey be stored and returned under the nullable key type. If both keys are
    // equal, second replaces first under that key.
    val boxedKey: Int? = secondKey
    this.put(boxedKey, second)
    return boxedKey
}
