/*
 * Collects unrelated helpers in one open class and its companion. The instance side implements
 * many interfaces with fixed, stateless answers: an always-empty cursor, identity time and filter
 * mappings, empty lifecycle hooks, log calls gated by level, and factories that build options,
 * sessions and started media codecs. The companion holds static utilities: reflective lookup of
 * the parameter-name methods, a resource-type check, JVM descriptor and signature strings,
 * rebuilding a saved-state map from bundles, resource and navigator names, trigger identifiers,
 * and a text deletion around the cursor that walks code points. Shared mutable state is limited to
 * parameterMethods and the navigator-name cache in NavigatorNames.
 */
package app.util

import android.content.Context
import android.content.res.Resources
import android.media.MediaCodec
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.InputFilter
import android.text.Selection
import android.util.Log
import android.util.TypedValue
import android.view.inputmethod.InputConnection
import androidx.emoji2.text.e0_2
import androidx.lifecycle.p0_2
import attach.Attachable
import builtins.BuiltIns
import classdata.ClassData
import classdata.ClassEntry
import codec.CodecConfig
import codec.CodecFactory
import codec.CodecInstance
import codec.CodecWrapper
import com.bumptech.glide.c_2
import config.Options
import config.OptionsFactory
import config.OptionsInput
import configimpl.OptionsImpl
import coroutines.context.Key
import cursor.EventCursor
import declarations.ClassAnnotations
import declarations.ClassDescriptorSource
import descriptors.ClassDescriptor
import descriptors.DescriptorMarker
import elements.ElementWrapper
import filter.ClassFilter
import frame.FrameSource
import lookup.ClassMapper
import mappings.BuiltInMappings
import names.ClassId
import names.FqName
import navigation.DefaultResourceType
import navigation.NavigatorName
import navigation.NavigatorNames
import navigation.ResourceType
import net.ralmero.TlsLogger
import org.xmlpull.v1.XmlPullParserException
import pairs.MethodPair
import reflection.ClassLoaderProvider
import reflection.DefaultJavaElement
import registry.TypeRegistry
import session.SessionConfig
import session.SessionImpl
import session.SessionSink
import session.TrackOptions
import sources.JavaElementWrapper
import structure.JavaElement
import track.Track
import track.TrackFactory
import java.io.IOException
import java.lang.reflect.Member
import java.lang.reflect.Method
import kotlin.math.max
import kotlin.math.min

/**
 * The class declares no fields, so every instance answers each call the same way.
 */
open class CommonHelpers : ClassFilter, OptionsFactory, SessionSink, CodecFactory, EventCursor, TrackFactory,
    FrameSource, Attachable, Key, DescriptorMarker, ClassDescriptorSource, ElementWrapper {

    /**
     * Forwards the message with no throwable and a fixed level argument.
     */
    fun logInfo(message: String) {
        TlsLogger.log(message, null, 4)
    }

    fun wrapJavaElement(javaElement: JavaElement): JavaElementWrapper {
        // Throws ClassCastException when the element is any other JavaElement type.
        return JavaElementWrapper(javaElement as DefaultJavaElement)
    }

    fun logVerbose(msg: String) {
        if (isLoggable(Log.VERBOSE)) {
            Log.v("FirebaseCrashlytics", msg, null)
        }
    }

    fun logWarning(msg: String, t: Exception?) {
        if (isLoggable(Log.WARN)) {
            Log.w("FirebaseCrashlytics", msg, t)
        }
    }

    /**
     * Returns true (skip) for entries without the MARKER annotation, so only marked entries pass.
     */
    override fun shouldSkip(classDescriptor: ClassData, methodEntry: ClassEntry): Boolean {
        return !methodEntry.annotations().has(ClassAnnotations.MARKER)
    }

    override fun createOptions(params: OptionsInput): Options {
        // Copies the five input fields into the options in this order.
        return OptionsImpl(params.storage, params.connectivity, params.policy, params.debugLogging, params.cacheSize)
    }

    @Throws(IOException::class)
    override fun createCodecInstance(config: CodecConfig): CodecInstance {
        // Declared outside the try so the catch can release a codec that was created but failed to
        // configure or start; if creation itself throws, it is still null and nothing is released.
        var codec: MediaCodec? = null
        return try {
            codec = createCodec(config)
            // Each step sits between a labelled c_2.a call and c_2.m; when the step throws, the
            // matching c_2.m is skipped.
            c_2.a("configureCodec")
            // MediaCodec must be configured before start; flags 0 configures it as a decoder, not
            // an encoder.
            codec.configure(config.mediaFormat, config.surface, config.crypto, 0)
            c_2.m()
            c_2.a("startCodec")
            codec.start()
            c_2.m()
            CodecWrapper(codec)
        } catch (e: Exception) {
            codec?.release()
            throw e
        }
    }

    override fun createDefaultTrack(): Track {
        // Uses the DEFAULT config with no extras, the same path createSession takes for given
        // arguments.
        return SessionImpl(SessionConfig.DEFAULT, null)
    }

    /**
     * INFO and higher always pass; lower levels depend on Log.isLoggable for the tag. For example,
     * DEBUG (3) is below INFO (4), so logDebug prints only when that tag is enabled, while
     * logWarning always prints.
     */
    fun isLoggable(logLevel: Int): Boolean {
        return logLevel >= Log.INFO || Log.isLoggable("FirebaseCrashlytics", logLevel)
    }

    fun logDebug(msg: String) {
        if (isLoggable(Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", msg, null)
        }
    }

    fun updateFlag(flag: Boolean) {}

    fun updateOption(option: Boolean) {}

    override fun reset() {}

    /**
     * Together with readLong and next, this makes the cursor behave as empty: next reports no row
     * and both reads throw.
     */
    override fun peekLong(): Long {
        throw NoSuchElementException()
    }

    override fun createSession(config: SessionConfig, extras: TrackOptions): Track {
        return SessionImpl(config, extras)
    }

    override fun readLong(): Long {
        throw NoSuchElementException()
    }

    override fun release() {}

    override fun onEvent(event: Int, params: Any?) {}

    override fun next(): Boolean {
        return false
    }

    /**
     * Returns the same array unchanged, null included.
     */
    fun applyFilters(filters: Array<InputFilter?>?): Array<InputFilter?>? {
        return filters
    }

    /**
     * Identity mapping: 1_000_000 in gives 1_000_000 out.
     */
    override fun timeUsToTargetTime(timeUs: Long): Long {
        return timeUs
    }

    companion object {

        /**
         * Bundle keys for the two parallel lists that createSavedStateHandle reads back.
         */
        private const val ID_SAVED_STATE_KEYS = "keys"
        private const val ID_SAVED_STATE_VALUES = "values"

        private const val PARAMETER_CLASS = "java.lang.reflect.Parameter"

        private const val GET_PARAMETERS_METHOD = "getParameters"

        private const val GET_NAME_METHOD = "getName"

        @JvmField
        var parameterMethods: MethodPair? = null

        /**
         * Nine distinct instances; since the class has no state they behave alike, and they differ
         * only under reference comparison.
         */
        @JvmField
        val SHARED = CommonHelpers()
        @JvmField
        val DEFAULT = CommonHelpers()
        @JvmField
        val EMPTY = CommonHelpers()
        @JvmField
        val NO_OP = CommonHelpers()
        @JvmField
        val IDENTITY = CommonHelpers()
        @JvmField
        val BASIC = CommonHelpers()
        @JvmField
        val PLAIN = CommonHelpers()
        @JvmField
        val SIMPLE = CommonHelpers()
        @JvmField
        val STANDARD = CommonHelpers()

        @JvmStatic
        fun resolveBuiltInClass(helpers: CommonHelpers, fq: ClassId, builtIns: BuiltIns): ClassDescriptor? {
            val mapping = BuiltInMappings.lookup(fq)
            return if (mapping != null) builtIns.findClass(mapping.toClassId()) else null
        }

        @JvmStatic
        @Throws(ClassNotFoundException::class, NoSuchMethodException::class)
        fun getMethodParameters(member: Member): MethodPair {
            val memberClass: Class<out Member> = member.javaClass
            val getParameters: Method

            try {
                getParameters = memberClass.getMethod(GET_PARAMETERS_METHOD)
            } catch (e: NoSuchMethodException) {
                return MethodPair(null, null)
            }

            val parameterClass: Class<*> =
                ClassLoaderProvider.classLoaderOf(memberClass).loadClass(PARAMETER_CLASS)

            return MethodPair(getParameters, parameterClass.getMethod(GET_NAME_METHOD))
        }

        @JvmStatic
        @Throws(XmlPullParserException::class)
        fun resolveTypeOrThrow(
            value: TypedValue, type: ResourceType?, expectedType: DefaultResourceType,
            expectedKind: String, foundKind: String
        ): ResourceType {
            // Uses a reference comparison: a non-null type other than the expected instance
            // throws, with value.data in the message. A null type falls back to expectedType.
            if (type != null
                && type !== expectedType
            ) {
                throw XmlPullParserException(
                    ("Type is "
                            + expectedKind + " but found " + foundKind + ": " + value.data)
                )
            }
            return type ?: expectedType
        }

        // Builds constructor method descriptors, one per parameter list
        @JvmStatic
        fun constructorSignatures(vararg params: String): Array<String> {
            val signatures = ArrayList<String>(params.size)
            var i = 0
            val length = params.size
            while (i < length) {
                signatures.add("<init>(" + params[i] + ")V")
                i++
            }
            return signatures.toTypedArray()
        }

        @JvmStatic
        fun getReadOnlyCollectionClass(descriptor: ClassDescriptor): ClassDescriptor {
            // Throws IllegalArgumentException when the class has no read-only entry; the found id
            // is then resolved through the built-ins of the descriptor's own module.
            val fqName: FqName = ClassMapper.fqNameOf(descriptor)
            val readOnlyFqName: ClassId = BuiltInMappings.readOnlyCollections[fqName]
                ?: throw IllegalArgumentException("Given class $descriptor is not a read-only collection")

            return TypeRegistry.builtInsOf(descriptor).findClass(readOnlyFqName)
        }

        @JvmStatic
        @Throws(IOException::class)
        fun createCodec(config: CodecConfig): MediaCodec {
            // Creates the codec by the exact name from config.codecInfo; an IOException from
            // creation propagates, and the closing c_2.m is then skipped.
            val name = config.codecInfo.name
            c_2.a("createCodec:$name")
            val codec = MediaCodec.createByCodecName(name)
            c_2.m()
            return codec
        }

        @JvmStatic
        fun createSavedStateHandle(restoredState: Bundle?, defaultState: Bundle?): p0_2 {
            if (restoredState == null) {
                return if (defaultState == null) {
                    p0_2()
                } else {
                    val state = HashMap<String, Any?>()
                    for (key in defaultState.keySet()) {
                        state[key] = defaultState.get(key)
                    }
                    p0_2(state)
                }
            }

            val keys: ArrayList<*>? = restoredState.getParcelableArrayList<Parcelable>(ID_SAVED_STATE_KEYS)
            val values: ArrayList<*>? = restoredState.getParcelableArrayList<Parcelable>(ID_SAVED_STATE_VALUES)
            check(keys != null && values != null && keys.size == values.size) {
                "Invalid bundle passed as restored state"
            }
            val state = LinkedHashMap<String, Any?>()
            for (index in keys.indices) {
                state[keys[index] as String] = values[index]
            }
            return p0_2(state)
        }

        @JvmStatic
        fun resolveResourceName(context: Context, resourceId: Int): String {
            if (resourceId <= 0xFFFFFF) {
                return resourceId.toString()
            }
            return try {
                context.resources.getResourceName(resourceId)
            } catch (e: Resources.NotFoundException) {
                resourceId.toString()
            }
        }

        @JvmStatic
        fun getNavigatorName(navClass: Class<*>): String {
            var name = NavigatorNames.annotationNames[navClass]
            if (name == null) {
                val annotation = navClass.getAnnotation(NavigatorName::class.java)
                name = annotation?.value
                if (!isNonEmpty(name)) {
                    throw IllegalArgumentException(
                        ("No @Navigator.Name annotation found for "
                                + navClass.simpleName)
                    )
                }
                NavigatorNames.annotationNames.put(navClass, name)
            }
            return name!!
        }

        @JvmStatic
        fun createTriggerName(tableName: String, triggerType: String): String {
            return "`room_table_modification_trigger_" + tableName + "_" + triggerType + "`"
        }

        /**
         * Deletes text around a collapsed cursor, widened to cover any emoji spans it touches.
         */
        @JvmStatic
        fun deleteSurrogateAwareText(
            inputConnection: InputConnection?, editable: Editable?,
            beforeLength: Int, afterLength: Int, inCodePoints: Boolean
        ): Boolean {
            if (editable == null || inputConnection == null || beforeLength < 0 || afterLength < 0) {
                return false
            }

            var start = Selection.getSelectionStart(editable)
            var end = Selection.getSelectionEnd(editable)
            if (start == -1 || end == -1 || start != end) {
                return false
            }

            if (inCodePoints) {
                start = findPositionFromCodepointsBackward(editable, start, max(beforeLength, 0))
                end = findPositionFromCodepointsForward(editable, end, max(afterLength, 0))
                if (start == -1 || end == -1) {
                    return false
                }
            } else {
                start = max(start - beforeLength, 0)
                end = min(end + afterLength, editable.length)
            }

            val query = editable.getSpans(start, end, e0_2::class.java)
            if (query == null || query.isEmpty()) {
                return false
            }
            for (range in query) {
                val emojiStart: Int = editable.getSpanStart(range)
                val emojiEnd: Int = editable.getSpanEnd(range)
                start = min(emojiStart, start)
                end = max(emojiEnd, end)
            }
            start = max(start, 0)
            end = min(end, editable.length)

            // The delete runs between beginBatchEdit and endBatchEdit, so the input connection
            // sees it as one batched edit.
            inputConnection.beginBatchEdit()
            editable.delete(start, end)
            inputConnection.endBatchEdit()
            return true
        }

        // Walks back over the given number of code points; -1 when a surrogate pair is broken
        private fun findPositionFromCodepointsBackward(editable: Editable, start: Int, count: Int): Int {
            var position = start
            var remaining = count
            if (position < 0 || editable.length < position || remaining < 0) {
                return -1
            }
            var waitingHighSurrogate = false
            while (true) {
                if (remaining == 0) {
                    return position
                }
                position--
                if (position < 0) {
                    return if (waitingHighSurrogate) -1 else 0
                }
                val c = editable[position]
                if (waitingHighSurrogate) {
                    if (!Character.isHighSurrogate(c)) {
                        return -1
                    }
                    remaining--
                    waitingHighSurrogate = false
                    continue
                }
                if (!Character.isSurrogate(c)) {
                    remaining--
                    continue
                }
                // A high surrogate met first while walking backwards has no low half after it in
                // the walk, so the pair is treated as broken.
                if (Character.isHighSurrogate(c)) {
                    return -1
                }
                waitingHighSurrogate = true
            }
        }

        // Walks forward over the given number of code points; -1 when a surrogate pair is broken
        private fun findPositionFromCodepointsForward(editable: Editable, end: Int, count: Int): Int {
            // Mirrors the backward walk: passing the end returns the length unless it stops
            // mid-pair, and a lone low surrogate gives -1. For example, from 0 over a pair at 0..1
            // with count 1, the result is 2.
            var position = end
            var remaining = count
            val length = editable.length
            if (position < 0 || length < position || remaining < 0) {
                return -1
            }
            var waitingLowSurrogate = false
            while (true) {
                if (remaining == 0) {
                    return position
                }
                if (position >= length) {
                    return if (waitingLowSurrogate) -1 else length
                }
                val c = editable[position]
                if (waitingLowSurrogate) {
                    if (!Character.isLowSurrogate(c)) {
                        return -1
                    }
                    remaining--
                    position++
                    waitingLowSurrogate = false
                    continue
                }
                if (!Character.isSurrogate(c)) {
                    remaining--
                    position++
                    continue
                }
                if (Character.isLowSurrogate(c)) {
                    return -1
                }
                position++
                waitingLowSurrogate = true
            }
        }

        @JvmStatic
        fun buildSignatureSet(internalName: String, vararg signatures: String): LinkedHashSet<String> {
            val result = LinkedHashSet<String>()
            for (signature in signatures) {
                result.add("$internalName.$signature")
            }
            return result
        }

        @JvmStatic
        fun javaLangSignatures(className: String, vararg signatures: String): LinkedHashSet<String> {
            // Prefixes the class name with the java/lang/ internal package path, so "Object"
            // becomes java/lang/Object.
            return buildSignatureSet("java/lang/$className", *signatures)
        }

        @JvmStatic
        fun javaUtilSignatures(className: String, vararg signatures: String): LinkedHashSet<String> {
            return buildSignatureSet("java/util/$className", *signatures)
        }

        @JvmStatic
        fun isNonEmpty(annotationString: String?): Boolean {
            return annotationString != null && annotationString.length > 0
        }
    }
}
