/*
 * One object plays one of many unrelated roles, chosen by `kind`, and `value` holds the state that
 * role needs. Most constructors pick `kind` themselves and build or receive `value`. The `(Object,
 * int)` constructor accepts any pair. Each interface method or helper casts `value` to the type
 * its role expects, so an instance must be built for the role whose methods are called. The roles
 * cover font typeface selection and caching, nullability and mutability enhancement of type
 * arguments, peeking ID3 tags, encoder lookup, inset padding, ad request settings and measurement
 * event forwarding.
 */
package app.core;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.media.AudioAttributes;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.util.SparseArray;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.ActionMenuView;
import androidx.media3.common.Metadata;
import androidx.profileinstaller.ProfileInstallReceiver;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.e_2;
import com.bumptech.glide.manager.RequestManagerFragment;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.internal.ads.ji_2;
import com.google.android.gms.internal.ads.lo0;
import com.google.android.gms.internal.ads.mh0;
import com.google.android.gms.internal.ads.vu0;
import com.google.android.gms.internal.measurement.e1_2;
import com.google.android.gms.internal.measurement.j4_2;
import com.google.android.gms.internal.measurement.y0_2;
import com.google.gson.JsonIOException;
import com.google.gson.internal.ObjectConstructor;

import java.io.EOFException;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.ReferenceQueue;
import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.NoWhenBranchMatchedException;

import accessibility.ViewCommand;
import adlog.AdLog;
import ads.AdRequestData;
import adsruntime.AdsRuntime;
import adsruntime.LatencyTracker;
import app.state2.StateSaver;
import annotations.AnnotationSet;
import annotations.CompositeAnnotations;
import attributes.TypeAttributeFactory;
import audio.AudioSettings;
import audio.AudioSettingsApi29;
import audio.AudioSettingsApi32;
import audio.FramePredicate;
import builtins.BuiltInsLookup;
import checks.NullChecks;
import collections.ArrayHelpers;
import collections.IterableSizes;
import collections.ListHelpers;
import common.CommonUtils;
import connection.ConnectionFailedListener;
import connector.EventConnector;
import connector.EventConnectorImpl;
import dash.SegmentIndex;
import defaults.DefaultValues;
import descriptors.ClassRef;
import descriptors.ClassifierRef;
import descriptors.TypeParameterRef;
import dash.SegmentIndex;
import encoding.Encoder;
import enhance.SignatureEnhancement;
import eventfilters.EventFilters;
import extractor.PeekableInput;
import fontprovider.FontInfo;
import fonts.FontFamilyEntry;
import fonts.FontFileEntry;
import id3.Id3Decoder;
import insets.InsetsListener;
import layout.RelativePadding;
import lookup.QualifierLookup;
import mapping.CollectionMapping;
import maps.MapUtils;
import measurement.NetworkCallback;
import measurement.UploadHandler;
import mediabase.ByteReader;
import mediabase.DeviceInfo;
import mediation.VendorAdapter;
import menu.MenuBuilder;
import menu.MenuCallback;
import names.QualifiedName;
import names.UnsafeQualifiedName;
import pager.PagerAccessibility;
import params.ParamChecks;
import platform.CollectionClassMap;
import profile.DiagnosticsCallback;
import projections.Projections;
import rawtypes.RawTypeImpl;
import registry.EncoderEntry;
import reporting.EventReporter;
import resolve.DescriptorNames;
import results.EnhancementResult;
import segmentrefs.SegmentLocation;
import signals.SignalGenerator;
import signals.SignalWebView;
import streams.StreamKind;
import streams.StreamOpener;
import style.StyleAccessor;
import support.CastChecks;
import toolbar.MenuItemClickHandler;
import tracking.ReferenceTracker;
import tuples.KeyValue;
import typeenhance.DefinitelyNotNullType;
import typeenhance.EnhancementAnnotations;
import typeenhance.Mutability;
import typeenhance.NullabilityQualifier;
import typeenhance.QualifierMappings;
import typeenhance.TypeQualifiers;
import typeface.FontStyleReader;
import typeface.TypefaceStore;
import typeops.TypeOps;
import types.ArgumentBase;
import types.BasicType;
import types.BoundedType;
import types.ProjectionVariance;
import types.RawMarker;
import types.ResolvedType;
import types.StarProjections;
import types.TypeArgument;
import types.TypeAttributeSet;
import types.TypeConstructorInfo;
import types.TypeRef;
import viewcompat.ViewApi17;
import viewcompat.ViewHelpers;
import viewcompat.WindowInsetsWrapper;

public class MixedHolder implements MenuCallback, androidx.databinding.ObservableReference, SegmentIndex, InsetsListener, ViewCommand, com.bumptech.glide.manager.m_2, lo0, vu0, ConnectionFailedListener, NetworkCallback, DiagnosticsCallback, StateSaver, ObjectConstructor, StreamOpener {
    /**
     * The role-specific object. Methods cast it without checking `kind`, so calling a method meant
     * for another role throws ClassCastException.
     */
    public Object value;
    // Selects which role this instance plays and how value is interpreted.
    public int kind;

    /**
     * Seeds `value` with a fresh container for `kind` i. Kind 3 gets a ConcurrentHashMap, used by
     * `createTypefaceFromFamily`. Kind 9 gets a 10-byte reader, used by `peekId3Metadata`, and
     * kind 15 gets a list, used by `getEncoder`. Kind 28 leaves `value` null, and any unlisted
     * kind gets a HashMap, which `getFloatAttribute` reads.
     */
    public MixedHolder(int i) {
        this.kind = i;
        switch (i) {
            case 3: {
                this.value = new ConcurrentHashMap<>();
                break;
            }
            case 28: {
                break;
            }
            case 8: {
                this.value = new SparseArray<>();
                break;
            }
            case 9: {
                // The 10-byte buffer matches the fixed header length that `peekId3Metadata` peeks
                // into `data`. A shorter buffer could not hold that peek.
                this.value = new ByteReader(10);
                break;
            }
            case 15: {
                this.value = new ArrayList<>();
                break;
            }
            case 16: {
                VendorAdapter adapter = new VendorAdapter();
                // Builds a one-entry map from a string key to a fresh VendorAdapter.
                this.value = MapUtils.of(new KeyValue("amazon", adapter));
                break;
            }
            case 17: {
                AdRequestData request = new AdRequestData();
                this.value = request;
                // Registers a fixed test device id. `storeAdExtras` removes this same string, so
                // the two literals must stay identical.
                request.testDevices.add("B3EEABB8EE11C2BE770B684D95219ECB");
                break;
            }
            default: {
                this.value = new HashMap<>();
            }
        }
    }

    /**
     * Kind 13. The tracker receives this holder at construction.
     */
    public MixedHolder() {
        this.kind = 13;
        this.value = new ReferenceTracker(this);
    }

    /**
     * Kind 5. The WeakListener is given this holder together with the binding, field id and
     * reference queue.
     */
    public MixedHolder(androidx.databinding.ViewDataBinding ref, int localFieldId, ReferenceQueue referenceQueue) {
        this.kind = 5;
        this.value = new androidx.databinding.WeakListener(ref, localFieldId, this, referenceQueue);
    }

    /**
     * Kind 6. Builds AudioAttributes from the settings. Capture policy is applied only from API 29
     * and spatialization behavior only from API 32, because those builder options are not
     * available on earlier Android releases.
     */
    public MixedHolder(AudioSettings settings) {
        this.kind = 6;
        AudioAttributes.Builder builder = new AudioAttributes.Builder().setContentType(settings.contentType).setFlags(settings.flags)
                .setUsage(settings.usage);
        int sdkInt = DeviceInfo.sdkInt;
        if (sdkInt >= 29) {
            AudioSettingsApi29.applyCapturePolicy(builder, settings.capturePolicy);
        }
        if (sdkInt >= 32) {
            AudioSettingsApi32.applySpatialBehavior(builder, settings.spatialBehavior);
        }
        this.value = builder.build();
    }

    /**
     * The int argument is ignored. The result is the same as the single-argument audio
     * constructor.
     */
    public MixedHolder(AudioSettings settings, int unused) {
        this(settings);
    }

    /**
     * Kind 29. The argument is ignored, and `value` points at the shared DefaultValues instance
     * rather than a new one.
     */
    public MixedHolder(Object ignored) {
        DefaultValues shared = DefaultValues.SHARED;
        this.kind = 29;
        this.value = shared;
    }

    /**
     * The caller supplies both fields. Nothing checks that `value` has the type the chosen kind's
     * methods will cast to.
     */
    public MixedHolder(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final void changed(MenuBuilder menuBuilder) {
        // Forwards the menu change to the callback stored in the ActionMenuView's `x` field. When
        // that is null, the change is dropped.
        MenuCallback callback = ((ActionMenuView) this.value).x;
        if (callback != null) {
            callback.changed(menuBuilder);
        }
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner owner) {

    }

    @Override
    public final void addListener(Object target) {
        CastChecks.check(target);
        throw null;
    }

    @Override
    public final void removeListener(Object target) {
        CastChecks.check(target);
        throw null;
    }

    /**
     * Hands the connection result to the wrapped object's `Q` method unchanged.
     */
    @Override
    public final void onConnectionResult(ConnectionResult connectionResult) {
        ((com.google.android.gms.common.api.internal.i_2) this.value).Q(connectionResult);
    }

    /**
     * Passes all five arguments through to `UploadHandler.handleResult`, so the handler, not this
     * method, decides how status and error are interpreted.
     */
    @Override
    public final void onFailure(String name, int status, Throwable error, byte[] response, Map headers) {
        ((UploadHandler) this.value).handleResult(name, status, error, response, headers);

    }

    /**
     * Unconditionally true. There is no state that could disable it.
     */
    @Override
    public final boolean isEnabled() { return true;}

    /**
     * Failure path of the signal webview setup. It reports to the runtime crash reporter first,
     * then logs an "sgf" event whose reason is the error message, then writes an error log. The
     * message may be null, in which case the pair carries null.
     */
    @Override
    public final void z(Throwable error) {
        AdsRuntime.instance.crashReporter.report("SignalGeneratorImpl.initializeWebViewForSignalCollection", error);
        SignalGenerator generator = (SignalGenerator) this.value;
        EventReporter.report(generator.eventLogger, generator.requestContext, "sgf", new Pair<>("sgf_reason", error.getMessage()));
        AdLog.error("Failed to initialize webview for loading SDKCore. ", error);
    }

    /**
     * Success path. The result is cast to SignalWebView, which throws if another type arrives, and
     * only a debug line is logged.
     */
    @Override
    public final void c(Object result) {
        SignalWebView webView = (SignalWebView) result;
        AdLog.debug("Initialized webview successfully for SDKCore.");}

    /**
     * Delegates to the shared profile callback in CommonUtils. `value` is not used here.
     */
    @Override
    public final void flushLog() {
        CommonUtils.profileCallback.flushLog();
    }

    /**
     * Latency is wall-clock now minus the start time. For example, a start of 1000 and a now of
     * 1250 records 250 under `interfaceKey`.
     */
    @Override
    public final void d(int interfaceKey, long startTimeMillis) {
        ((LatencyTracker) this.value).metrics.recordLatency(interfaceKey, System.currentTimeMillis() - startTimeMillis);
    }

    /**
     * Uses the same elapsed-time calculation as `d`, but records it as an error carrying the code
     * and interface name. The two middle arguments are always passed as null.
     */
    @Override
    public final void k(String interfaceName, int code, long startTimeMillis) {
        ((LatencyTracker) this.value).metrics.recordError(code, System.currentTimeMillis() - startTimeMillis, null, null, interfaceName);
    }

    /**
     * Notifies the shared profile callback first, then sets the result code on the
     * ProfileInstallReceiver held in `value`.
     */
    @Override
    public final void setResult(int code, Object data) {
        CommonUtils.profileCallback.setResult(code, data);
        ((ProfileInstallReceiver) this.value).setResultCode(code);
    }

    /**
     * A null list only logs and keeps the existing URLs. Otherwise the list is cleared and
     * refilled with the non-empty entries. For example, ["a", "", null, "b"] becomes ["a", "b"]
     * with two warnings. A non-String element throws ClassCastException partway through, leaving a
     * partly filled list.
     */
    public final void setNeighboringContentUrls(List info) {
        if (info == null) {
            AdLog.warning("neighboring content URLs list should not be null");
            return;
        }
        ArrayList urls = ((AdRequestData) this.value).neighboringUrls;
        urls.clear();
        Iterator it = info.iterator();
        while (it.hasNext()) {
            String str = (String) it.next();
            if (TextUtils.isEmpty(str)) {
                AdLog.warning("neighboring content URL should not be null or empty");
            } else {
                urls.add(str);
            }
        }
    }

    /**
     * Stores the bundle in the network extras under the AdMobAdapter class name, replacing any
     * earlier bundle under that key. When the bundle's "_emulatorLiveAds" flag is true, it removes
     * the test device id added by the kind-17 constructor. The bundle must be non-null because it
     * is read after being stored.
     */
    public final void storeAdExtras(Bundle create) {
        AdRequestData request = (AdRequestData) this.value;
        Bundle bundle = request.networkExtras;
        request.getClass();
        bundle.putBundle(AdMobAdapter.class.getName(), create);
        if (AdMobAdapter.class.equals(AdMobAdapter.class) && create.getBoolean("_emulatorLiveAds")) {
            ((AdRequestData) this.value).testDevices.remove("B3EEABB8EE11C2BE770B684D95219ECB");
        }
    }

    /**
     * `value` must be a parameterized Type whose first type argument is a concrete Class, which
     * becomes the EnumMap key type. For example, EnumMap<Color, String> yields new
     * EnumMap(Color.class). Raw types, type variables and wildcards as the key all end in
     * JsonIOException.
     */
    @Override
    public final Object construct() {
        Object obj = this.value;
        if (!((Type) obj instanceof ParameterizedType)) {
            throw new JsonIOException("Invalid EnumMap type: " + ((Type) this.value).toString());
        }
        Type keyType = ((ParameterizedType) obj).getActualTypeArguments()[0];
        if (keyType instanceof Class) {
            return new EnumMap((Class<Enum>) keyType);
        }
        throw new JsonIOException("Invalid EnumMap type: " + ((Type) this.value).toString());
    }

    /**
     * The decoder string is parsed to a StreamKind. The first two kinds by ordinal are rejected
     * with IllegalStateException, and every other kind is delegated with the same arguments to the
     * StreamOpener held in `value`.
     */
    @Override
    public final InputStream openStream(Object urlKey, String decoder) {
        int ordinal = StreamKind.parse(decoder).ordinal();
        if (ordinal == 0 || ordinal == 1) {
            throw new IllegalStateException();
        }
        return ((StreamOpener) this.value).openStream(urlKey, decoder);
    }

    /**
     * Only kind 14 appends its fragment. Every other kind uses the default Object form.
     */
    @Override
    public final String toString() {
        switch (this.kind) {
            case 14 -> {
                return super.toString() + "{fragment=" + (RequestManagerFragment) this.value + "}";
            }
        }
        return super.toString();
    }

    /**
     * Requires a kind-3 instance. It picks the family entry closest to `style`, builds the
     * typeface through TypefaceStore and caches it. It then maps the typeface's native handle to
     * the family in `value`. A missing entry or a failed build returns null.
     */
    public Typeface createTypefaceFromFamily(Context context, FontFamilyEntry family, Resources resources, int style) {
        StyleAccessor comp = new StyleAccessor(this, 5);
        FontFileEntry entry = (FontFileEntry) pickClosest(family.entries, style, comp);
        if (entry == null) {
            return null;
        }
        int resourceId = entry.resourceId;
        String fileName = entry.fileName;
        Typeface result = TypefaceStore.impl.createTypefaceFromResources(context, resources, resourceId, fileName, style);
        if (result != null) {
            // The cache key combines the resources, id, file name, a literal 0 and the style, so
            // the same file requested in another style is cached separately.
            String key = TypefaceStore.createResourceUid(resources, resourceId, fileName, 0, style);
            TypefaceStore.cache.put(key, result);
        }
        long rawKey;
        if (result != null) {
            try {
                // Reads a private Typeface field by reflection. If the field is absent or
                // inaccessible, the error is logged and the handle is treated as 0. The typeface
                // is still returned, only without a map entry.
                Field reader = Typeface.class.getDeclaredField("native_instance");
                reader.setAccessible(true);
                rawKey = ((Number) reader.get(result)).longValue();
            } catch (NoSuchFieldException e) {
                Log.e("TypefaceCompatBaseImpl", "Could not retrieve font from family.", e);
                rawKey = 0L;
            } catch (IllegalAccessException e) {
                Log.e("TypefaceCompatBaseImpl", "Could not retrieve font from family.", e);
                rawKey = 0L;
            }
        } else {
            rawKey = 0L;
        }
        // A handle of 0 stands for "not obtained", so no family is recorded for it.
        if (rawKey != 0L) {
            ((ConcurrentHashMap) this.value).put(rawKey, family);
        }
        return result;
    }

    // Lower score is closer: weight distance counts twice, an italic mismatch adds one.
    public static Object pickClosest(Object[] entries, int style, FontStyleReader reader) {
        // Bit 1 of `style` selects a target weight of 700, otherwise 400. Bit 2 asks for italic.
        int targetWeight = (style & 1) == 0 ? 400 : 700;
        boolean italic = (style & 2) != 0;
        Object best = null;
        int bestScore = Integer.MAX_VALUE;
        // Example with style 3 (target 700, italic) and entries (400, upright) and (700, italic).
        // The scores are 300*2+1=601 and 0, so the second entry wins.
        for (Object entry : entries) {
            int score = Math.abs(reader.getWeight(entry) - targetWeight) * 2 + (reader.isItalic(entry) == italic ? 0 : 1);
            // The strict comparison keeps the earlier entry on ties. An empty array never enters
            // the loop and returns null.
            if (best == null || bestScore > score) {
                best = entry;
                bestScore = score;
            }
        }
        return best;
    }

    /**
     * Uses the same closest-style scoring over provider fonts, with a different reader supplying
     * weight and italic. An empty array yields null.
     */
    public FontInfo selectFontFile(int style, FontInfo[] fontFiles) {
        return (FontInfo) pickClosest(fontFiles, style, new android.support.v4.media.session.f0_2(this, 5));
    }

    /**
     * When `e_2.s` returns null, no typeface is made. The file is deleted in `finally` whether
     * creation succeeded or not, and a false result from `e_2.o` or any RuntimeException yields
     * null.
     */
    public Typeface createTypefaceFromStream(Context context, InputStream inputStream) {
        File cacheFile = e_2.s(context);
        if (cacheFile == null) {
            return null;
        }
        try {
            return e_2.o(inputStream, cacheFile) ? Typeface.createFromFile(cacheFile.getPath()) : null;
        } catch (RuntimeException e) {
            return null;
        } finally {
            cacheFile.delete();
        }
    }

    /**
     * An empty array returns null before any I/O. The chosen font's URI is opened through the
     * content resolver, and an IOException, including a missing file, yields null. `finally`
     * passes the stream, which may still be null, to `e_2.m`.
     */
    public Typeface createTypefaceFromProvider(Context context, FontInfo[] fonts, int style) {
        if (fonts.length < 1) {
            return null;
        }
        InputStream input = null;
        FontInfo selectedFont = this.selectFontFile(style, fonts);
        try {
            input = context.getContentResolver().openInputStream(selectedFont.uri);
            return this.createTypefaceFromStream(context, input);
        } catch (IOException e) {
            return null;
        } finally {
            e_2.m(input);
        }
    }

    /**
     * Follows the same pattern as the stream variant, but fills the temporary file from a resource
     * id through `e_2.n`. A false result or a RuntimeException returns null, and the file is
     * always deleted.
     */
    public Typeface createTypefaceFromResources(Context context, Resources resources, int id, String fileName, int style) {
        File cacheFile = e_2.s(context);
        if (cacheFile == null) {
            return null;
        }

        try {
            if (e_2.n(cacheFile, resources, id)) {
                return Typeface.createFromFile(cacheFile.getPath());
            }
            return null;
        } catch (RuntimeException e) {
            return null;
        } finally {
            cacheFile.delete();
        }
    }

    // Position 1 is a lower bound, 2 an upper bound, 3 an inflexible type.
    public final EnhancementResult enhanceTypeArguments(BasicType type, QualifierLookup manualEnhancement, int index, int position, boolean isRaw, boolean skipRawArguments) {
        ParamChecks.requireValid(position, "<this>");
        // Flexible bounds (positions 1 and 2) may have their class and nullability changed. An
        // inflexible type (position 3) only has its arguments revisited. Arguments are left
        // untouched when the type is raw and raw arguments are to be skipped.
        int checkArguments = position != 3 ? 1 : 0;
        int enhanceArguments;
        if (skipRawArguments && isRaw) {
            enhanceArguments = 0;
        } else {
            enhanceArguments = 1;
        }
        // An inflexible type with no arguments has nothing to enhance. It reports size 1 so the
        // caller's index moves past this one node.
        if (checkArguments == 0 && type.getArguments().isEmpty()) {
            return new EnhancementResult(null, 1, false);
        }
        // Without a classifier there is no class to swap or parameters to pair with, so the result
        // is the same null result of size 1.
        ClassifierRef classifier = type.getConstructor().getClassifier();
        if (classifier == null) {
            return new EnhancementResult(null, 1, false);
        }
        // Qualifiers come from a flattened tree numbering. This type uses `index`, and its
        // arguments use the following indices in order.
        TypeQualifiers qualifiers = (TypeQualifiers) manualEnhancement.invoke(index);
        CompositeAnnotations nullabilityAnnotations = EnhancementAnnotations.nullability;
        ParamChecks.requireValid(position, "<this>");
        ClassifierRef enhancedClassifier;
        enhance: {
            // For a lower bound marked READ_ONLY, a mutable collection class is swapped for its
            // read-only counterpart. For an upper bound marked MUTABLE, a read-only class is
            // swapped for its mutable counterpart. Every other combination, including any
            // inflexible type, leaves `enhancedClassifier` null.
            if ((position != 3 ? 1 : 0) != 0 && classifier instanceof ClassRef) {
                if (qualifiers.mutability == Mutability.READ_ONLY && position == 1) {
                    ClassRef classRef = (ClassRef) classifier;
                    String mapLabel = CollectionClassMap.label;
                    UnsafeQualifiedName name = DescriptorNames.unsafeNameOf(classRef);
                    HashMap mutableToReadOnly = CollectionClassMap.mutableToReadOnly;
                    if (mutableToReadOnly.containsKey(name)) {
                        QualifiedName readOnlyName = (QualifiedName) mutableToReadOnly.get(DescriptorNames.unsafeNameOf(classRef));
                        if (readOnlyName == null) {
                            throw new IllegalArgumentException("Given class " + classRef + " is not a mutable collection");
                        }
                        enhancedClassifier = BuiltInsLookup.builtInsOf(classRef).classByName(readOnlyName);
                        break enhance;
                    }
                }
                Mutability mutable = Mutability.MUTABLE;
                if (qualifiers.mutability == mutable && position == 2) {
                    ClassRef classRef = (ClassRef) classifier;
                    String mapLabel = CollectionClassMap.label;
                    UnsafeQualifiedName name = DescriptorNames.unsafeNameOf(classRef);
                    if (CollectionClassMap.readOnlyToMutable.containsKey(name)) {
                        enhancedClassifier = CollectionMapping.toMutableClass(classRef);
                    } else {
                        enhancedClassifier = null;
                    }
                } else {
                    enhancedClassifier = null;
                }
            } else {
                enhancedClassifier = null;
            }
        }
        ParamChecks.requireValid(position, "<this>");
        Boolean enhancedNullability;
        // Only flexible bounds receive a nullability. A mapped index of 1 gives TRUE (nullable), 2
        // gives FALSE, and anything else, including a missing qualifier, gives null, which keeps
        // the original marking.
        if ((position != 3 ? 1 : 0) != 0) {
            NullabilityQualifier nullability = qualifiers.nullability;
            int mapped;
            if (nullability == null) {
                mapped = -1;
            } else {
                mapped = QualifierMappings.nullabilityIndex[nullability.ordinal()];
            }
            if (mapped == 1) {
                enhancedNullability = Boolean.TRUE;
            } else if (mapped == 2) {
                enhancedNullability = Boolean.FALSE;
            } else {
                enhancedNullability = null;
            }
        } else {
            enhancedNullability = null;
        }
        TypeConstructorInfo typeConstructor;
        // Uses the swapped class's constructor when one exists, so its parameters are used for
        // re-projecting arguments below. Otherwise the original constructor is used.
        if (enhancedClassifier == null || (typeConstructor = enhancedClassifier.getTypeConstructor()) == null) {
            typeConstructor = type.getConstructor();
        }
        NullChecks.checkExpressionNotNull(typeConstructor, "enhancedClassifier?.typeConstructor ?: constructor");
        // `nextIndex` walks the flattened tree. It starts just after this type and advances by
        // each argument's reported `d` count.
        int nextIndex = index + 1;
        Iterable arguments = (Iterable) type.getArguments();
        List parameters = typeConstructor.getParameters();
        NullChecks.checkExpressionNotNull(parameters, "typeConstructor.parameters");
        Iterable parameterIterable = (Iterable) parameters;
        Iterator argumentIterator = arguments.iterator();
        Iterator parameterIterator = parameterIterable.iterator();
        // Arguments and parameters are paired in order, and pairing stops at the shorter of the
        // two. The capacity is sized to that minimum.
        ArrayList enhancedArguments = new ArrayList<>(Math.min(IterableSizes.sizeOrDefault(arguments), IterableSizes.sizeOrDefault(parameterIterable)));
        while (argumentIterator.hasNext() && parameterIterator.hasNext()) {
            Object next = argumentIterator.next();
            TypeParameterRef parameter = (TypeParameterRef) parameterIterator.next();
            TypeArgument argument = (TypeArgument) next;
            mh0 enhanced;
            // When arguments are skipped, the result carries no type and a count of 0. A star
            // projection whose qualifier forces flexibility gets a range from a non-null lower
            // bound to a nullable upper bound. Any other star gets no type and a count of 1.
            if (enhanceArguments == 0) {
                enhanced = new mh0(null, 0, 16);
            } else if (!argument.isStar()) {
                enhanced = enhanceType(argument.getType().unwrap(), manualEnhancement, nextIndex, skipRawArguments);
            } else if (((TypeQualifiers) manualEnhancement.invoke(nextIndex)).nullability == NullabilityQualifier.FORCE_FLEXIBILITY) {
                ResolvedType unwrapped = argument.getType().unwrap();
                enhanced = new mh0(ji_2.E0(CommonUtils.lowerBound(unwrapped).withNullability(false), CommonUtils.upperBound(unwrapped).withNullability(true)), 1, 16);
            } else {
                enhanced = new mh0(null, 1, 16);
            }
            nextIndex += enhanced.d;
            TypeRef enhancedType = (TypeRef) enhanced.e;
            ArgumentBase projection;
            // An enhanced type is projected with the argument's own variance. If only the class
            // changed, the original argument type is re-projected onto the new constructor's
            // parameter. Otherwise a star for the new parameter is used, or null when the class
            // did not change, which means "keep the original".
            if (enhancedType != null) {
                ProjectionVariance variance = argument.getVariance();
                NullChecks.checkExpressionNotNull(variance, "arg.projectionKind");
                projection = Projections.create(enhancedType, variance, parameter);
            } else if (enhancedClassifier != null && !argument.isStar()) {
                TypeRef argumentType = argument.getType();
                NullChecks.checkExpressionNotNull(argumentType, "arg.type");
                ProjectionVariance variance = argument.getVariance();
                NullChecks.checkExpressionNotNull(variance, "arg.projectionKind");
                projection = Projections.create(argumentType, variance, parameter);
            } else {
                projection = enhancedClassifier != null ? StarProjections.starFor(parameter) : null;
            }
            enhancedArguments.add(projection);
        }
        // `subtreeSize` is how far `nextIndex` moved. For example, an index of 5 and a final
        // `nextIndex` of 9 give 4, letting the caller skip this whole argument tree.
        int subtreeSize = nextIndex - index;
        // With no class swap, no nullability and every projection null (or no arguments), nothing
        // changed. The method returns a null type with the size so the caller keeps the original.
        if (enhancedClassifier == null && enhancedNullability == null) {
            int allUnchanged;
            check: {
                scan: {
                    if (!enhancedArguments.isEmpty()) {
                        Iterator pending = enhancedArguments.iterator();
                        do {
                            if (!pending.hasNext()) {
                                break scan;
                            }
                        } while (((TypeArgument) pending.next() == null ? 1 : 0) != 0);
                        allUnchanged = 0;
                        break check;
                    }
                }
                allUnchanged = 1;
            }
            if (allUnchanged != 0) {
                return new EnhancementResult(null, subtreeSize, false);
            }
        }
        boolean noWarning = false;
        // Collects the original annotations, plus a mutability marker when the class was swapped
        // and a nullability marker when nullability was set. Null entries are dropped. A single
        // survivor is used directly, and several are wrapped in a CompositeAnnotations.
        AnnotationSet[] annotationSources = new AnnotationSet[3];
        annotationSources[0] = type.getAnnotations();
        CompositeAnnotations mutabilityAnnotations = EnhancementAnnotations.mutability;
        annotationSources[1] = (enhancedClassifier != null ? 1 : 0) == 0 ? null : mutabilityAnnotations;
        CompositeAnnotations nullabilityMarker = EnhancementAnnotations.nullability;
        annotationSources[2] = (enhancedNullability != null ? 1 : 0) == 0 ? null : nullabilityMarker;
        ArrayList annotationList = ArrayHelpers.nonNullListOf(annotationSources);
        int size = annotationList.size();
        if (size == 0) {
            throw new IllegalStateException("At least one Annotations object expected".toString());
        }
        TypeAttributeSet attributes = TypeAttributeFactory.fromAnnotations(size != 1 ? new CompositeAnnotations(1, ListHelpers.copyOf(annotationList)) : (AnnotationSet) ListHelpers.single(annotationList));
        Iterable originalArguments = (Iterable) type.getArguments();
        Iterator enhancedIterator = enhancedArguments.iterator();
        Iterator originalIterator = originalArguments.iterator();
        ArrayList mergedArguments = new ArrayList<>(Math.min(IterableSizes.sizeOrDefault(enhancedArguments), IterableSizes.sizeOrDefault(originalArguments)));
        // A null entry in `enhancedArguments` means unchanged, so the original argument is kept at
        // that position.
        while (enhancedIterator.hasNext() && originalIterator.hasNext()) {
            Object next = enhancedIterator.next();
            TypeArgument original = (TypeArgument) originalIterator.next();
            TypeArgument replacement = (TypeArgument) next;
            if (replacement != null) {
                original = replacement;
            }
            mergedArguments.add(original);
        }
        // The result is nullable according to the enhanced nullability when one was chosen.
        // Otherwise the original type's marking is kept.
        BasicType enhancedType = ji_2.K0(attributes, typeConstructor, mergedArguments, enhancedNullability != null ? enhancedNullability.booleanValue() : type.isMarkedNullable(), null);
        // A definitely-not-null qualifier wraps the rebuilt type. This step also requires `value`
        // to be a SignatureEnhancement.
        if (qualifiers.definitelyNotNull) {
            ((SignatureEnhancement) this.value).getClass();
            enhancedType = new DefinitelyNotNullType(enhancedType);
        }
        // The warning flag is set only when a nullability was actually applied and the qualifiers
        // are marked `forWarning`.
        boolean forWarning = enhancedNullability != null && qualifiers.forWarning ? true : noWarning;
        return new EnhancementResult(enhancedType, subtreeSize, forWarning);
    }

    public final mh0 enhanceType(ResolvedType ourType, QualifierLookup manualEnhancement, int index, boolean skipRawArguments) {
        // Error types are never enhanced. They report size 1 so sibling indices stay aligned.
        boolean isError = TypeOps.isError(ourType);
        ResolvedType enhancedType = null;
        if (isError) {
            return new mh0(null, 1, 16);
        }
        mh0 result;
        if (ourType instanceof BoundedType) {
            boolean isRaw = ourType instanceof RawMarker;
            BoundedType bounded = (BoundedType) ourType;
            // Both bounds are enhanced against the same `index`, so they read the same qualifiers.
            // The lower bound's subtree size is the one reported.
            EnhancementResult lowerEnhancement = this.enhanceTypeArguments(bounded.lowerBound, manualEnhancement, index, 1, isRaw, skipRawArguments);
            EnhancementResult upperEnhancement = this.enhanceTypeArguments(bounded.upperBound, manualEnhancement, index, 2, isRaw, skipRawArguments);
            BasicType lower = (BasicType) lowerEnhancement.type;
            ResolvedType lowerResult = lower;
            if (lowerResult != null || (BasicType) upperEnhancement.type != null) {
                // Without warnings, a raw or flexible type is rebuilt from whichever bounds
                // changed, with the original bound filling any gap. With a warning, the enhanced
                // bounds are combined (the upper stands in for a missing lower) and wrapped around
                // the original type.
                if (!lowerEnhancement.forWarning && !upperEnhancement.forWarning) {
                    BasicType upperBound = bounded.upperBound;
                    BasicType lowerBound = bounded.lowerBound;
                    if (isRaw) {
                        if (lowerResult == null) {
                            lower = lowerBound;
                            lowerResult = lower;
                        }
                        BasicType upper;
                        enhancedType = new RawTypeImpl(lower, (upper = (BasicType) upperEnhancement.type) != null ? upper : upperBound);
                    } else {
                        if (lowerResult == null) {
                            lower = lowerBound;
                            lowerResult = lower;
                        }
                        BasicType upper = (BasicType) upperEnhancement.type;
                        enhancedType = ji_2.E0(lower, upper != null ? upper : upperBound);
                    }
                } else {
                    BasicType upper = (BasicType) upperEnhancement.type;
                    if (upper != null) {
                        if (lowerResult == null) {
                            lower = upper;
                            lowerResult = lower;
                        }
                        lowerResult = ji_2.E0(lower, upper);
                    } else {
                        // Reached only when the upper bound is unchanged, so the outer condition
                        // guarantees the lower result is non-null here.
                        NullChecks.checkNotNull(lowerResult);
                    }
                    enhancedType = TypeOps.wrapEnhancement(ourType, lowerResult);
                }
            }
            result = new mh0(enhancedType, lowerEnhancement.subtreeSize, 16);
        } else {
            // Any type that is neither bounded nor basic ends in NoWhenBranchMatchedException.
            if (!(ourType instanceof BasicType)) {
                throw new NoWhenBranchMatchedException();
            }
            // Plain types are handled as position 3. A warning result is wrapped around the
            // original, otherwise the enhanced type (or null) is returned directly.
            EnhancementResult enhanced = this.enhanceTypeArguments((BasicType) ourType, manualEnhancement, index, 3, false, skipRawArguments);
            result = new mh0(enhanced.forWarning ? TypeOps.wrapEnhancement(ourType, (BasicType) enhanced.type) : (BasicType) enhanced.type, enhanced.subtreeSize, 16);
        }
        return result;
    }

    @Override
    public final void saveState(Bundle bundle) {
        // Forwards the bundle as an "_ae" event with origin "clx". It is sent only when the origin
        // is not blocked, the event name is not blocked, and the bundle contains none of the
        // blocked parameter names.
        EventConnectorImpl connector = (EventConnectorImpl) (EventConnector) this.value;
        connector.getClass();
        boolean originBlocked = EventFilters.blockedOrigins.contains("clx");
        int allowed = 1;
        if (!originBlocked) {
            check: {
                if (!EventFilters.blockedEvents.contains("_ae")) {
                    j4_2 blockedParams = EventFilters.blockedParams;
                    int count = blockedParams.f;
                    int position = 0;
                    boolean containsKey;
                    // Stops at the first blocked parameter name found as a key in the bundle,
                    // which clears `allowed`. Exhausting the list leaves it at 1.
                    do {
                        if (position >= count) {
                            break check;
                        }
                        containsKey = bundle.containsKey((String) blockedParams.get(position));
                        position++;
                    } while (!containsKey);
                }
                allowed = 0;
            }
            if (allowed != 0) {
                // The bundle passed in is modified by adding "_r" before it is handed to the
                // client.
                bundle.putLong("_r", 1L);
                e1_2 client = (e1_2) connector.measurement.client;
                client.getClass();
                client.b(new y0_2(client, "clx", "_ae", bundle));
            }
        }
    }

    @Override
    public final boolean onMenuItemSelected(MenuBuilder menuBuilder, MenuItem item) {
        // Delegates to the click handler stored in the ActionMenuView's `C` field. When no handler
        // is set, it returns false.
        ActionMenuView menuView = (ActionMenuView) this.value;
        return menuView.C != null && ((MenuItemClickHandler) menuView.C).onMenuItemClick(item);
    }

    @Override
    public final boolean perform(View view) {
        // Only the current item is read from the passed view. The page change is applied to the
        // pager held by `value`, and only when that pager's `t` flag is set. It reports true
        // either way.
        ViewPager2 pager = (ViewPager2) view;
        PagerAccessibility accessibility = (PagerAccessibility) this.value;
        int nextItem = pager.getCurrentItem() + 1;
        ViewPager2 target = accessibility.pager;
        if (target.t) {
            target.c(nextItem, true);
        }
        return true;
    }

    @Override
    public final WindowInsetsWrapper onApplyWindowInsets(View view, WindowInsetsWrapper insets, RelativePadding padding) {
        // Adds the insets to the stored padding, so the padding object accumulates across calls.
        // Left and right swap roles under right-to-left layout (direction 1). For example, with
        // left 10, right 20 and start/end 5: left-to-right gives start 15 and end 25, while
        // right-to-left gives start 25 and end 15.
        int bottom = padding.bottom;
        padding.bottom = insets.getBottomInset() + bottom;
        WeakHashMap viewTags = ViewHelpers.viewTags;
        int direction = ViewApi17.getLayoutDirection(view);
        int rtl = 1;
        if (direction != 1) {
            rtl = 0;
        }
        int left = insets.getLeftInset();
        int right = insets.getRightInset();
        int start = padding.start += rtl != 0 ? right : left;
        int end = padding.end += rtl == 0 ? right : left;
        ViewApi17.setPaddingRelative(view, start, padding.top, end, padding.bottom);
        // The insets are returned unchanged, so views further down still receive them.
        return insets;
    }

    /**
     * These index methods ignore their arguments and return fixed constants. `getNextValue` echoes
     * the previous estimate.
     */
    @Override
    public final long getCount() {
        return 0L;
    }

    @Override
    public final long getOffset(long timeUs) {
        return 0L;
    }

    @Override
    public final long getPosition(long timeUs) {
        return 1L;
    }

    @Override
    public final long getScale(long timeUs, long scale) {
        return 1L;
    }

    @Override
    public final long getNextValue(long nowUs, long previousEstimateUs) {
        return previousEstimateUs;
    }

    @Override
    public final long getZeroValue(long nowUs, long periodUs) {
        return 0L;
    }

    @Override
    public final long getMinValue(long nowUs, long windowDurationUs) {
        return -9223372036854775807L;
    }

    @Override
    public final long getDefaultOffset(long positionUs, long offset) {
        return 0L;
    }

    @Override
    public final SegmentLocation getIndexEntry(long timeUs) {
        // Every time maps to the single SegmentLocation held in `value`.
        return (SegmentLocation) this.value;
    }

    /**
     * Synchronized on this holder. Entries are scanned in list order, and the first whose data
     * class is the same as or a supertype of `dataClass` wins. An Object entry listed before a
     * String entry would therefore serve String too. No match returns null.
     */
    public final synchronized Encoder getEncoder(Class dataClass) {
        int size = ((List) this.value).size();
        for (int i = 0; i < size; i++) {
            EncoderEntry entry = (EncoderEntry) ((List) this.value).get(i);
            if (entry.dataClass.isAssignableFrom(dataClass)) {
                return entry.encoder;
            }
        }
        return null;
    }

    /**
     * `value` is a two-level map: label, then check name, then a float array. The first array
     * element is returned. A missing label or name, a null array or an empty array all give NaN.
     */
    public float getFloatAttribute(String checkName, Object motionLabel) {
        if (!((HashMap) this.value).containsKey(motionLabel)) {
            return Float.NaN;
        }
        HashMap pair = (HashMap) ((HashMap) this.value).get(motionLabel);
        if (pair != null && pair.containsKey(checkName)) {
            float[] constraintOverrides = (float[]) pair.get(checkName);
            if (constraintOverrides == null) {
                return Float.NaN;
            } else {
                return constraintOverrides.length > 0 ? (float) constraintOverrides[0] : Float.NaN;
            }
        }

        return Float.NaN;
    }

    // Peeks consecutive ID3 tags at the start of the input, decoding only the first one.
    public final Metadata peekId3Metadata(PeekableInput input, FramePredicate framePredicate) throws IOException {
        int startPosition = 0;
        Metadata obj = null;

        while (true) {
            try {
                // The 10-byte header is peeked into the shared buffer. Running out of input here
                // simply ends the scan.
                input.peekFully(((ByteReader) this.value).data, 0, 10);
            } catch (EOFException e) {
                break;
            }

            ((ByteReader) this.value).setPosition(0);
            // A header whose first three bytes do not equal the fixed marker value ends the scan.
            if (((ByteReader) this.value).readUnsignedInt24() != 4801587) {
                break;
            }

            ((ByteReader) this.value).skipBytes(3);
            // The stored size excludes the 10-byte header, so a tag's full length is 10 plus this
            // size.
            int tagSize = ((ByteReader) this.value).readSynchSafeInt();
            int totalSize = 10 + tagSize;
            // Only the first tag is decoded: its header is copied from the buffer and its body
            // peeked after it. Later tags are skipped. A truncated body throws EOFException out of
            // this method, since only the header peek is caught.
            if (obj == null) {
                byte[] frame = new byte[totalSize];
                System.arraycopy(((ByteReader) this.value).data, 0, frame, 0, 10);
                input.peekFully(frame, 10, tagSize);
                obj = new Id3Decoder(framePredicate).decode(totalSize, frame);
            } else {
                input.advancePeekPosition(tagSize);
            }

            // Accumulates the length of every tag seen. For example, tags with sizes 100 and 50
            // give 110 + 60 = 170.
            startPosition += totalSize;
        }

        // Resets the peek position, then advances it past all tags found, so subsequent peeks
        // start right after them.
        input.resetPeekPosition();
        input.advancePeekPosition(startPosition);
        return obj;
    }
}
