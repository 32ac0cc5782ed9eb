/*
 * Rebuilds several Google Play services, Firebase measurement, Material badge and karaoke model
 * objects from a Parcel, and writes three of the Play services types back out. One creator
 * instance serves every type: the kind passed to the constructor picks the branch in both
 * createFromParcel and newArray, so those two switches must keep the same numbering. Kinds 0 to 22
 * read a field-tagged object: locate the object's end, then loop over header ints, dispatch on the
 * field id, fill locals that start at defaults, check the end and call the constructor. The three
 * static writers produce that same tagged layout for the types read by kinds 8, 16 and 17, and
 * kinds 23 and up read plain sequential values.
 */
package app.parcel2;

import android.accounts.Account;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.ConnectionTelemetryConfiguration;
import com.google.android.gms.common.internal.GetServiceRequest;
import com.google.android.gms.common.internal.MethodInvocation;
import com.google.android.gms.common.internal.RootTelemetryConfiguration;
import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.common.internal.zat;
import com.google.android.gms.common.internal.zav;
import com.google.android.gms.common.internal.zzj;
import com.google.android.gms.common.zzo;
import com.google.android.gms.common.zzq;
import com.google.android.gms.common.zzs;
import com.google.android.gms.measurement.internal.zzac;
import com.google.android.gms.measurement.internal.zzas;
import com.google.android.gms.measurement.internal.zzau;
import com.google.android.gms.measurement.internal.zzlk;
import com.google.android.gms.signin.internal.zaa;
import com.google.android.gms.signin.internal.zag;
import com.google.android.gms.signin.internal.zai;
import com.google.android.gms.signin.internal.zak;
import com.google.android.material.badge.BadgeState;
import com.braterio.karaoke.model.local.Album;
import com.braterio.karaoke.model.local.Artist;
import com.braterio.karaoke.model.local.Genre;
import com.braterio.karaoke.model.local.Song;
import com.braterio.karaoke.model.remote.ChartAllDataModel;
import com.braterio.karaoke.model.remote.ChartCateModel;

import java.util.ArrayList;

import checks.ParameterChecks;
import music.MusicSource;
import navigation.Navigation;
import util.DeviceInfoKt;

/**
 * One creator shared by several parcelable types; {@link #kind} selects which type is read.
 */
public final class ParcelCreators implements Parcelable.Creator {

    /**
     * Any int is accepted here; kinds 0 to 28 each have their own branch in both switches, and
     * every other value, negatives included, falls into the default branch that builds
     * ChartCateModel.
     */
    public ParcelCreators(final int kind) {
        this.kind = kind;
    }

    /**
     * Writes ids 1 to 8 and then 10 to 15, with no id 9, in the tagged layout that kind 8 of
     * createFromParcel reads back, so an id changed here must change in that branch too. The flags
     * argument is passed unchanged to every nested Parcelable and typed array write.
     */
    public static void writeServiceRequest(GetServiceRequest getServiceRequest, Parcel parcel, int flags) {
        // The returned value is a token that finishObjectHeader needs at the end to close this
        // object, so every field write has to sit between the two calls.
        int beginObjectHeader = DeviceInfoKt.beginObjectHeader(parcel, 20293);
        DeviceInfoKt.writeIntField(parcel, 1, getServiceRequest.c);
        DeviceInfoKt.writeIntField(parcel, 2, getServiceRequest.d);
        DeviceInfoKt.writeIntField(parcel, 3, getServiceRequest.e);
        DeviceInfoKt.writeStringField(parcel, 4, getServiceRequest.f);
        DeviceInfoKt.writeBinderField(parcel, 5, getServiceRequest.g);
        // Field 6 holds a typed array that the kind 8 reader rebuilds with Scope.CREATOR, so the
        // elements written here have to be Scope objects.
        DeviceInfoKt.writeTypedArrayField(parcel, 6, getServiceRequest.h, flags);
        DeviceInfoKt.writeBundleField(parcel, 7, getServiceRequest.i);
        DeviceInfoKt.writeParcelableField(parcel, 8, getServiceRequest.j, flags);
        // Ids 10 and 11 hold two separate Feature arrays. The reader keeps them in two locals, and
        // the missing id 9 needs no handling there because unknown ids are skipped.
        DeviceInfoKt.writeTypedArrayField(parcel, 10, getServiceRequest.k, flags);
        DeviceInfoKt.writeTypedArrayField(parcel, 11, getServiceRequest.l, flags);
        DeviceInfoKt.writeBooleanField(parcel, 12, getServiceRequest.m);
        DeviceInfoKt.writeIntField(parcel, 13, getServiceRequest.n);
        DeviceInfoKt.writeBooleanField(parcel, 14, getServiceRequest.o);
        DeviceInfoKt.writeStringField(parcel, 15, getServiceRequest.p);
        // This closes the object with the token from beginObjectHeader. A field written after this
        // call would fall outside the object's end, and the reader would not see it as part of the
        // object.
        DeviceInfoKt.finishObjectHeader(parcel, beginObjectHeader);
    }

    /**
     * Writes ids 2 to 5 and no id 1, matching the field ids that kind 16 of createFromParcel reads
     * into its name, params, origin and time locals.
     */
    public static void writeEventEntry(zzau entry, Parcel parcel, int flags) {
        int beginObjectHeader = DeviceInfoKt.beginObjectHeader(parcel, 20293);
        DeviceInfoKt.writeStringField(parcel, 2, entry.c);
        // Field 3 is a nested object written with its own header inside this one. The kind 16
        // reader rebuilds it through zzas.CREATOR.
        DeviceInfoKt.writeParcelableField(parcel, 3, entry.d, flags);
        DeviceInfoKt.writeStringField(parcel, 4, entry.e);
        DeviceInfoKt.writeLongField(parcel, 5, entry.f);
        DeviceInfoKt.finishObjectHeader(parcel, beginObjectHeader);
    }

    /**
     * Writes the layout that kind 17 reads back. The optional Long and Double are written only
     * when non-null, so an absent field reaches the reader as its null default; that is a
     * different path from the size-zero branch the reader also accepts.
     */
    public static void writeUserAttribute(zzlk attribute, Parcel parcel) {
        // The code is read into a local before the object header is opened. It is written as id 1,
        // which the kind 17 reader stores as versionCode.
        int attributeCode = attribute.c;
        int beginObjectHeader = DeviceInfoKt.beginObjectHeader(parcel, 20293);
        DeviceInfoKt.writeIntField(parcel, 1, attributeCode);
        DeviceInfoKt.writeStringField(parcel, 2, attribute.d);
        DeviceInfoKt.writeLongField(parcel, 3, attribute.e);
        Long longValue = attribute.f;
        // When the value is null nothing is written for id 4, and the kind 17 reader then keeps
        // longValue at its null default. The header and payload are written by hand here rather
        // than through a helper.
        if (longValue != null) {
            // field header: id 4, 8-byte payload
            parcel.writeInt(524292);
            parcel.writeLong(longValue.longValue());
        }
        // Ids 6 and 7 are strings, which the kind 17 reader stores as stringValue and origin.
        DeviceInfoKt.writeStringField(parcel, 6, attribute.g);
        DeviceInfoKt.writeStringField(parcel, 7, attribute.h);
        Double doubleValue = attribute.i;
        // This works the same way as the Long above, but for id 8 with an 8-byte double payload. A
        // null value writes nothing, so doubleValue stays null on the reading side.
        if (doubleValue != null) {
            // field header: id 8, 8-byte payload
            parcel.writeInt(524296);
            parcel.writeDouble(doubleValue.doubleValue());
        }
        // This closes the object opened at the start of the method. The optional fields skipped
        // above need no placeholder, because the reader's loop stops at the recorded end.
        DeviceInfoKt.finishObjectHeader(parcel, beginObjectHeader);
    }

    /**
     * The kind is fixed when the creator is built and selects a branch in both createFromParcel
     * and newArray. Adding a new kind means adding a case with the same number to both switches,
     * or it falls through to the ChartCateModel default.
     */
    public final int kind;

    /**
     * Kinds 0 to 22 parse a self-describing object in which fields may come in any order, and a
     * repeated id overwrites the earlier value because each case assigns its local again. Kinds 23
     * and up read a fixed sequence with no headers, so there the order of reads is the wire
     * format.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The kind is copied into a local once, and the switch dispatches on that copy.
        int creatorKind = this.kind;
        switch (creatorKind) {
            case 0: {
                // validateObjectHeader returns the parcel position where this object ends. The
                // loop below uses it as its bound, and ensureAtEnd checks it after the loop.
                int end = Navigation.validateObjectHeader(parcel);
                int versionCode = 0;
                int statusCode = 0;
                String statusMessage = null;
                PendingIntent pendingIntent = null;
                ConnectionResult connectionResult = null;
                // Each turn of the loop reads one field header and lets the chosen reader consume
                // that field's payload, which leaves the position on the next header. The loop
                // ends when the position reaches the object's end.
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Casting to char keeps only the low 16 bits, which hold the field id. The
                    // writer's comment "id 4, 8-byte payload" on 524292 shows the other half of
                    // the header carrying the size, and that half is ignored here.
                    switch ((char) header) {
                        case 1:
                            statusCode = Navigation.readInt(parcel, header);
                            break;
                        case 2:
                            statusMessage = Navigation.createString(parcel, header);
                            break;
                        case 3:
                            pendingIntent = (PendingIntent) Navigation.createParcelable(parcel, header, PendingIntent.CREATOR);
                            break;
                        case 4:
                            connectionResult = (ConnectionResult) Navigation.createParcelable(parcel, header, ConnectionResult.CREATOR);
                            break;
                        // Id 1000 fits in the char's 16 bits, so it is matched like any small id.
                        // The versionCode stays 0 when this field is absent.
                        case 1000:
                            versionCode = Navigation.readInt(parcel, header);
                            break;
                        default:
                            // An id this branch does not handle is stepped over with the size
                            // taken from its header, so the parse continues instead of stopping.
                            // Every tagged branch below ends its dispatch with the same fallback.
                            Navigation.skipUnknownField(parcel, header);
                            break;
                    }
                }
                // Runs after the loop as a final check against the recorded end. A last field
                // whose payload ran past that end is caught here rather than being read into the
                // next object.
                Navigation.ensureAtEnd(parcel, end);
                // A field that never arrived keeps its starting value: 0 for the two ints and null
                // for the string, PendingIntent and ConnectionResult.
                return new Status(versionCode, statusCode, statusMessage, pendingIntent, connectionResult);
            }
            // Reads the TelemetryData layout: a version int at id 1 and an optional list of
            // MethodInvocation objects at id 2.
            case 1: {
                int end = Navigation.validateObjectHeader(parcel);
                int version = 0;
                ArrayList methodInvocations = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        version = Navigation.readInt(parcel, header);
                    } else if (field != 2) {
                        Navigation.skipUnknownField(parcel, header);
                    } else {
                        // The list field is read by hand. A declared size of 0 means null and
                        // reads nothing; otherwise the list is built and the position is forced to
                        // the field's end.
                        int size = Navigation.readSize(parcel, header);
                        int dataPosition = parcel.dataPosition();
                        if (size != 0) {
                            methodInvocations = parcel.createTypedArrayList(MethodInvocation.CREATOR);
                            // Jumping to the start plus the declared size keeps the next header
                            // aligned however many bytes createTypedArrayList consumed. For
                            // example, a 40-byte field that starts at position 100 leaves the
                            // parcel at 140.
                            parcel.setDataPosition(dataPosition + size);
                        } else {
                            methodInvocations = null;
                        }
                    }
                }
                Navigation.ensureAtEnd(parcel, end);
                return new TelemetryData(version, methodInvocations);
            }
            // Reads a MethodInvocation from ids 1 to 9. latencyMillis starts at -1 rather than 0,
            // so a missing field 9 reaches the constructor as -1.
            case 2: {
                int end = Navigation.validateObjectHeader(parcel);
                String callingModuleId = null;
                String callingEntryPoint = null;
                int latencyMillis = -1;
                int methodKey = 0;
                int resultStatusCode = 0;
                int connectionResultStatusCode = 0;
                int serviceId = 0;
                long startTimeMillis = 0;
                long endTimeMillis = 0;
                // This is the same header loop as above. Longs come from ids 4 and 5, strings from
                // ids 6 and 7, and every other handled id is read as an int.
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            methodKey = Navigation.readInt(parcel, header);
                            break;
                        case 2:
                            resultStatusCode = Navigation.readInt(parcel, header);
                            break;
                        case 3:
                            connectionResultStatusCode = Navigation.readInt(parcel, header);
                            break;
                        case 4:
                            startTimeMillis = Navigation.readLong(parcel, header);
                            break;
                        case 5:
                            endTimeMillis = Navigation.readLong(parcel, header);
                            break;
                        case 6:
                            callingModuleId = Navigation.createString(parcel, header);
                            break;
                        case 7:
                            callingEntryPoint = Navigation.createString(parcel, header);
                            break;
                        case 8:
                            serviceId = Navigation.readInt(parcel, header);
                            break;
                        case 9:
                            latencyMillis = Navigation.readInt(parcel, header);
                            break;
                        default:
                            Navigation.skipUnknownField(parcel, header);
                            break;
                    }
                }
                Navigation.ensureAtEnd(parcel, end);
                // The constructor order matches the id order 1 to 7, then places serviceId (id 8)
                // and latencyMillis (id 9) last.
                return new MethodInvocation(methodKey, resultStatusCode, connectionResultStatusCode, startTimeMillis, endTimeMillis, callingModuleId, callingEntryPoint, serviceId, latencyMillis);
            }
            // Reads a zat from ids 1 to 4 and passes them to the constructor in the same order:
            // versionCode, Account, sessionId and the sign-in account.
            case 3: {
                int end = Navigation.validateObjectHeader(parcel);
                int versionCode = 0;
                int sessionId = 0;
                GoogleSignInAccount signInAccount = null;
                Account account = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        versionCode = Navigation.readInt(parcel, header);
                    } else if (field == 2) {
                        account = (Account) Navigation.createParcelable(parcel, header, Account.CREATOR);
                    } else if (field == 3) {
                        sessionId = Navigation.readInt(parcel, header);
                    } else if (field != 4) {
                        Navigation.skipUnknownField(parcel, header);
                    } else {
                        signInAccount = (GoogleSignInAccount) Navigation.createParcelable(parcel, header, GoogleSignInAccount.CREATOR);
                    }
                }
                Navigation.ensureAtEnd(parcel, end);
                return new zat(versionCode, account, sessionId, signInAccount);
            }
            // Reads a zav. Field 2 is a raw IBinder, field 3 a nested ConnectionResult, and fields
            // 4 and 5 two booleans that both default to false.
            case 4: {
                int end = Navigation.validateObjectHeader(parcel);
                int versionCode = 0;
                boolean saveDefaultAccount = false;
                boolean fromCrossClientAuth = false;
                IBinder accountAccessor = null;
                ConnectionResult connectionResult = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        versionCode = Navigation.readInt(parcel, header);
                    } else if (field == 2) {
                        // The binder comes out as a bare IBinder with no wrapping; it stays null
                        // when field 2 is absent.
                        accountAccessor = Navigation.readIBinder(parcel, header);
                    } else if (field == 3) {
                        connectionResult = (ConnectionResult) Navigation.createParcelable(parcel, header, ConnectionResult.CREATOR);
                    } else if (field == 4) {
                        saveDefaultAccount = Navigation.readBoolean(parcel, header);
                    } else if (field != 5) {
                        Navigation.skipUnknownField(parcel, header);
                    } else {
                        fromCrossClientAuth = Navigation.readBoolean(parcel, header);
                    }
                }
                Navigation.ensureAtEnd(parcel, end);
                return new zav(versionCode, accountAccessor, connectionResult, saveDefaultAccount, fromCrossClientAuth);
            }
            // Reads a RootTelemetryConfiguration. The constructor order is version, the two
            // booleans (ids 2 and 3), then batchPeriodMillis (id 4) and
            // maxMethodInvocationsInBatch (id 5).
            case 5: {
                int end = Navigation.validateObjectHeader(parcel);
                int batchPeriodMillis = 0;
                int maxMethodInvocationsInBatch = 0;
                boolean methodInvocationTelemetryEnabled = false;
                boolean methodTimingTelemetryEnabled = false;
                int version = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        version = Navigation.readInt(parcel, header);
                    } else if (field == 2) {
                        methodInvocationTelemetryEnabled = Navigation.readBoolean(parcel, header);
                    } else if (field == 3) {
                        methodTimingTelemetryEnabled = Navigation.readBoolean(parcel, header);
                    } else if (field == 4) {
                        batchPeriodMillis = Navigation.readInt(parcel, header);
                    } else if (field != 5) {
                        Navigation.skipUnknownField(parcel, header);
                    } else {
                        maxMethodInvocationsInBatch = Navigation.readInt(parcel, header);
                    }
                }
                Navigation.ensureAtEnd(parcel, end);
                return new RootTelemetryConfiguration(version, methodInvocationTelemetryEnabled, methodTimingTelemetryEnabled, batchPeriodMillis, maxMethodInvocationsInBatch);
            }
            // Reads a zzj: a Bundle at id 1, a Feature array at id 2, an int at id 3 and a nested
            // ConnectionTelemetryConfiguration at id 4, all passed to the constructor in id order.
            case 6: {
                int end = Navigation.validateObjectHeader(parcel);
                int statusCode = 0;
                Feature[] features = null;
                ConnectionTelemetryConfiguration telemetryConfiguration = null;
                Bundle bundle = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        bundle = Navigation.createBundle(parcel, header);
                    } else if (field == 2) {
                        // createTypedArray returns a general array that is cast to Feature[]. The
                        // cast only succeeds if Feature.CREATOR allocates Feature arrays.
                        features = (Feature[]) Navigation.createTypedArray(parcel, header, Feature.CREATOR);
                    } else if (field == 3) {
                        statusCode = Navigation.readInt(parcel, header);
                    } else if (field != 4) {
                        Navigation.skipUnknownField(parcel, header);
                    } else {
                        telemetryConfiguration = (ConnectionTelemetryConfiguration) Navigation.createParcelable(parcel, header, ConnectionTelemetryConfiguration.CREATOR);
                    }
                }
                Navigation.ensureAtEnd(parcel, end);
                return new zzj(bundle, features, statusCode, telemetryConfiguration);
            }
            // Reads a ConnectionTelemetryConfiguration. Id 1 is a nested
            // RootTelemetryConfiguration, and ids 4 and 6 are int arrays that use the same
            // size-and-skip handling as the list in kind 1.
            case 7: {
                int end = Navigation.validateObjectHeader(parcel);
                RootTelemetryConfiguration rootTelemetryConfiguration = null;
                int[] allowlist = null;
                int[] disallowlist = null;
                int maxMethodInvocationsLogged = 0;
                boolean methodInvocationTelemetryEnabled = false;
                boolean methodTimingTelemetryEnabled = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            rootTelemetryConfiguration = (RootTelemetryConfiguration) Navigation.createParcelable(parcel, header, RootTelemetryConfiguration.CREATOR);
                            break;
                        case 2:
                            methodInvocationTelemetryEnabled = Navigation.readBoolean(parcel, header);
                            break;
                        case 3:
                            methodTimingTelemetryEnabled = Navigation.readBoolean(parcel, header);
                            break;
                        // A declared size of 0 gives a null allowlist. Otherwise createIntArray
                        // reads the array and the position jumps to the start plus the size; for
                        // example, a 12-byte field at position 200 continues from 212.
                        case 4: {
                            int size = Navigation.readSize(parcel, header);
                            int dataPosition = parcel.dataPosition();
                            if (size != 0) {
                                int[] createIntArray = parcel.createIntArray();
                                parcel.setDataPosition(dataPosition + size);
                                allowlist = createIntArray;
                                // The break inside the block ends the outer switch case, so
                                // control returns to the loop instead of falling into case 5.
                                break;
                            } else {
                                allowlist = null;
                                break;
                            }
                        }
                        case 5:
                            maxMethodInvocationsLogged = Navigation.readInt(parcel, header);
                            break;
                        // The disallowlist at id 6 is read exactly like the allowlist at id 4,
                        // including the null result for size 0.
                        case 6: {
                            int size = Navigation.readSize(parcel, header);
                            int dataPosition = parcel.dataPosition();
                            if (size != 0) {
                                int[] createIntArray = parcel.createIntArray();
                                parcel.setDataPosition(dataPosition + size);
                                disallowlist = createIntArray;
                                break;
                            } else {
                                disallowlist = null;
                                break;
                            }
                        }
                        default:
                            Navigation.skipUnknownField(parcel, header);
                            break;
                    }
                }
                Navigation.ensureAtEnd(parcel, end);
                // The constructor takes the allowlist after the two booleans and before the count,
                // and takes the disallowlist last, which is not id order.
                return new ConnectionTelemetryConfiguration(rootTelemetryConfiguration, methodInvocationTelemetryEnabled, methodTimingTelemetryEnabled, allowlist, maxMethodInvocationsLogged, disallowlist);
            }
            // Reads the layout written by writeServiceRequest. The scopes, the two Feature arrays
            // and the Bundle start from non-null defaults, so absent fields do not produce nulls
            // for them.
            case 8: {
                int end = Navigation.validateObjectHeader(parcel);
                // The scope default comes from the static field q of GetServiceRequest and is used
                // whenever id 6 is absent.
                Scope[] scopeArr = GetServiceRequest.q;
                // The bundle starts as a fresh empty Bundle, so an object without id 7 still
                // passes a Bundle to the constructor.
                Bundle bundle = new Bundle();
                Feature[] defaultFeatures = GetServiceRequest.r;
                // Both Feature locals start as the same GetServiceRequest.r reference. Reading id
                // 10 replaces only defaultFeatures, and reading id 11 replaces only apiFeatures.
                Feature[] apiFeatures = defaultFeatures;
                int version = 0;
                int serviceId = 0;
                int clientLibraryVersion = 0;
                boolean supportsConnectionInfo = false;
                int apiVersion = 0;
                boolean requestingTelemetryConfiguration = false;
                String callingPackage = null;
                IBinder iBinder = null;
                Account account = null;
                String attributionTag = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // The ids handled here are 1 to 8 and 10 to 15, which match what
                    // writeServiceRequest emits; id 9 and anything else reaches the default skip.
                    switch ((char) header) {
                        case 1:
                            version = Navigation.readInt(parcel, header);
                            break;
                        case 2:
                            serviceId = Navigation.readInt(parcel, header);
                            break;
                        case 3:
                            clientLibraryVersion = Navigation.readInt(parcel, header);
                            break;
                        case 4:
                            callingPackage = Navigation.createString(parcel, header);
                            break;
                        case 5:
                            iBinder = Navigation.readIBinder(parcel, header);
                            break;
                        case 6:
                            scopeArr = (Scope[]) Navigation.createTypedArray(parcel, header, Scope.CREATOR);
                            break;
                        case 7:
                            bundle = Navigation.createBundle(parcel, header);
                            break;
                        case 8:
                            account = (Account) Navigation.createParcelable(parcel, header, Account.CREATOR);
                            break;
                        // There is no case 9, matching the writer, so a stray id 9 is skipped by
                        // the default branch.
                        case 10:
                            defaultFeatures = (Feature[]) Navigation.createTypedArray(parcel, header, Feature.CREATOR);
                            break;
                        case 11:
                            apiFeatures = (Feature[]) Navigation.createTypedArray(parcel, header, Feature.CREATOR);
                            break;
                        case 12:
                            supportsConnectionInfo = Navigation.readBoolean(parcel, header);
                            break;
                        case 13:
                            apiVersion = Navigation.readInt(parcel, header);
                            break;
                        case 14:
                            requestingTelemetryConfiguration = Navigation.readBoolean(parcel, header);
                            break;
                        case 15:
                            attributionTag = Navigation.createString(parcel, header);
                            break;
                        default:
                            Navigation.skipUnknownField(parcel, header);
                            break;
                    }
                }
                Navigation.ensureAtEnd(parcel, end);
                // The constructor arguments follow the id order 1 to 15, with the missing 9 simply
                // left out.
                return new GetServiceRequest(version, serviceId, clientLibraryVersion, callingPackage, iBinder, scopeArr, bundle, account, defaultFeatures, apiFeatures, supportsConnectionInfo, apiVersion, requestingTelemetryConfiguration, attributionTag);
            }
            // Reads a ConnectionResult. The error message is id 4 and is handled in the final else
            // of the chain; all four values default to 0 or null.
            case 9: {
                int end = Navigation.validateObjectHeader(parcel);
                int versionCode = 0;
                int statusCode = 0;
                PendingIntent pendingIntent = null;
                String errorMessage = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        versionCode = Navigation.readInt(parcel, header);
                    } else if (field == 2) {
                        statusCode = Navigation.readInt(parcel, header);
                    } else if (field == 3) {
                        pendingIntent = (PendingIntent) Navigation.createParcelable(parcel, header, PendingIntent.CREATOR);
                    } else if (field != 4) {
                        Navigation.skipUnknownField(parcel, header);
                    } else {
                        errorMessage = Navigation.createString(parcel, header);
                    }
                }
                Navigation.ensureAtEnd(parcel, end);
                return new ConnectionResult(versionCode, statusCode, pendingIntent, errorMessage);
            }
            // Reads a Feature. The long version defaults to -1 and the int oldVersion to 0, so a
            // Feature carrying only a name is built as (name, 0, -1).
            case 10: {
                int end = Navigation.validateObjectHeader(parcel);
                int oldVersion = 0;
                long version = -1;
                String name = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        name = Navigation.createString(parcel, header);
                    } else if (field == 2) {
                        oldVersion = Navigation.readInt(parcel, header);
                    } else if (field != 3) {
                        Navigation.skipUnknownField(parcel, header);
                    } else {
                        version = Navigation.readLong(parcel, header);
                    }
                }
                Navigation.ensureAtEnd(parcel, end);
                return new Feature(name, oldVersion, version);
            }
            // Reads a zzo: a package string at id 1, booleans at ids 2, 3 and 5, and a binder at
            // id 4. The constructor takes them in id order.
            case 11: {
                int end = Navigation.validateObjectHeader(parcel);
                boolean allowTestKeys = false;
                boolean ignoreTestKeysOverride = false;
                boolean isChimeraPackage = false;
                String callingPackage = null;
                IBinder contextBinder = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        callingPackage = Navigation.createString(parcel, header);
                    } else if (field == 2) {
                        allowTestKeys = Navigation.readBoolean(parcel, header);
                    } else if (field == 3) {
                        ignoreTestKeysOverride = Navigation.readBoolean(parcel, header);
                    } else if (field == 4) {
                        contextBinder = Navigation.readIBinder(parcel, header);
                    } else if (field != 5) {
                        Navigation.skipUnknownField(parcel, header);
                    } else {
                        isChimeraPackage = Navigation.readBoolean(parcel, header);
                    }
                }
                Navigation.ensureAtEnd(parcel, end);
                return new zzo(callingPackage, allowTestKeys, ignoreTestKeysOverride, contextBinder, isChimeraPackage);
            }
            // Reads the common-package zzq from ids 1 to 4. This is a different class from the
            // measurement zzq built by kind 18.
            case 12: {
                int end = Navigation.validateObjectHeader(parcel);
                boolean allowed = false;
                String errorMessage = null;
                int statusValue = 0;
                int firstPartyStatusValue = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        allowed = Navigation.readBoolean(parcel, header);
                    } else if (field == 2) {
                        errorMessage = Navigation.createString(parcel, header);
                    } else if (field == 3) {
                        statusValue = Navigation.readInt(parcel, header);
                    } else if (field != 4) {
                        Navigation.skipUnknownField(parcel, header);
                    } else {
                        firstPartyStatusValue = Navigation.readInt(parcel, header);
                    }
                }
                Navigation.ensureAtEnd(parcel, end);
                return new zzq(allowed, errorMessage, statusValue, firstPartyStatusValue);
            }
            // Reads a zzs. Here the binder is id 2 and the two booleans are ids 3 and 4, so the
            // layout is not the same as kind 11's even though the names overlap.
            case 13: {
                int end = Navigation.validateObjectHeader(parcel);
                boolean allowTestKeys = false;
                boolean ignoreTestKeysOverride = false;
                String callingPackage = null;
                IBinder certificateBinder = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        callingPackage = Navigation.createString(parcel, header);
                    } else if (field == 2) {
                        certificateBinder = Navigation.readIBinder(parcel, header);
                    } else if (field == 3) {
                        allowTestKeys = Navigation.readBoolean(parcel, header);
                    } else if (field != 4) {
                        Navigation.skipUnknownField(parcel, header);
                    } else {
                        ignoreTestKeysOverride = Navigation.readBoolean(parcel, header);
                    }
                }
                Navigation.ensureAtEnd(parcel, end);
                return new zzs(callingPackage, certificateBinder, allowTestKeys, ignoreTestKeysOverride);
            }
            // Reads a zzac from ids 2 to 12 with no id 1. Three nested event objects come from ids
            // 8, 10 and 12, and a nested user attribute comes from id 4.
            case 14: {
                int end = Navigation.validateObjectHeader(parcel);
                String packageName = null;
                String origin = null;
                zzlk userAttribute = null;
                String triggerEventName = null;
                zzau timedOutEvent = null;
                zzau triggeredEvent = null;
                zzau expiredEvent = null;
                boolean active = false;
                long creationTimestamp = 0;
                long triggerTimeout = 0;
                long timeToLive = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            packageName = Navigation.createString(parcel, header);
                            break;
                        case 3:
                            origin = Navigation.createString(parcel, header);
                            break;
                        case 4:
                            // The nested attribute is rebuilt through zzlk.CREATOR from its own
                            // header and fields inside this object.
                            userAttribute = (zzlk) Navigation.createParcelable(parcel, header, zzlk.CREATOR);
                            break;
                        case 5:
                            creationTimestamp = Navigation.readLong(parcel, header);
                            break;
                        case 6:
                            active = Navigation.readBoolean(parcel, header);
                            break;
                        case 7:
                            triggerEventName = Navigation.createString(parcel, header);
                            break;
                        case 8:
                            timedOutEvent = (zzau) Navigation.createParcelable(parcel, header, zzau.CREATOR);
                            break;
                        case 9:
                            triggerTimeout = Navigation.readLong(parcel, header);
                            break;
                        case 10:
                            triggeredEvent = (zzau) Navigation.createParcelable(parcel, header, zzau.CREATOR);
                            break;
                        case 11:
                            timeToLive = Navigation.readLong(parcel, header);
                            break;
                        case 12:
                            expiredEvent = (zzau) Navigation.createParcelable(parcel, header, zzau.CREATOR);
                            break;
                        default:
                            Navigation.skipUnknownField(parcel, header);
                            break;
                    }
                }
                Navigation.ensureAtEnd(parcel, end);
                // The constructor takes its arguments in id order from 2 to 12; all three longs
                // default to 0 and the boolean to false.
                return new zzac(packageName, origin, userAttribute, creationTimestamp, active, triggerEventName, timedOutEvent, triggerTimeout, triggeredEvent, timeToLive, expiredEvent);
            }
            // Reads a zzas that holds only a Bundle at id 2; every other id is skipped, and the
            // Bundle stays null if id 2 is absent.
            case 15: {
                int end = Navigation.validateObjectHeader(parcel);
                Bundle bundle = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 2) {
                        Navigation.skipUnknownField(parcel, header);
                    } else {
                        bundle = Navigation.createBundle(parcel, header);
                    }
                }
                Navigation.ensureAtEnd(parcel, end);
                return new zzas(bundle);
            }
            // Reads the layout that writeEventEntry produces: ids 2 to 5 for name, params, origin
            // and event time.
            case 16: {
                int end = Navigation.validateObjectHeader(parcel);
                String name = null;
                zzas params = null;
                String origin = null;
                long eventTimeMillis = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 2) {
                        name = Navigation.createString(parcel, header);
                    } else if (field == 3) {
                        params = (zzas) Navigation.createParcelable(parcel, header, zzas.CREATOR);
                    } else if (field == 4) {
                        origin = Navigation.createString(parcel, header);
                    } else if (field != 5) {
                        Navigation.skipUnknownField(parcel, header);
                    } else {
                        eventTimeMillis = Navigation.readLong(parcel, header);
                    }
                }
                Navigation.ensureAtEnd(parcel, end);
                return new zzau(name, params, origin, eventTimeMillis);
            }
            // Reads the layout written by writeUserAttribute. The Long, Float and Double are
            // nullable: the field may be absent, or present with size 0, and both cases leave
            // null.
            case 17: {
                int end = Navigation.validateObjectHeader(parcel);
                int versionCode = 0;
                String name = null;
                Long longValue = null;
                Double doubleValue = null;
                Float floatValue = null;
                String stringValue = null;
                String origin = null;
                long timestamp = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            versionCode = Navigation.readInt(parcel, header);
                            break;
                        case 2:
                            name = Navigation.createString(parcel, header);
                            break;
                        case 3:
                            timestamp = Navigation.readLong(parcel, header);
                            break;
                        // The size is checked against 8 bytes before readLong, so a field declared
                        // with any other non-zero size goes to ensureSize instead of being read as
                        // a long.
                        case 4: {
                            int size = Navigation.readSize(parcel, header);
                            if (size != 0) {
                                Navigation.ensureSize(parcel, size, 8);
                                longValue = Long.valueOf(parcel.readLong());
                                break;
                            }
                            longValue = null;
                            break;
                        }
                        // The float field works like the long one but checks for 4 bytes, the size
                        // of a float.
                        case 5: {
                            int size = Navigation.readSize(parcel, header);
                            if (size != 0) {
                                Navigation.ensureSize(parcel, size, 4);
                                floatValue = Float.valueOf(parcel.readFloat());
                                break;
                            }
                            floatValue = null;
                            break;
                        }
                        case 6:
                            stringValue = Navigation.createString(parcel, header);
                            break;
                        case 7:
                            origin = Navigation.createString(parcel, header);
                            break;
                        // The double at id 8 is handled like the long at id 4, with an 8-byte size
                        // check before the read.
                        case 8: {
                            int size = Navigation.readSize(parcel, header);
                            if (size != 0) {
                                Navigation.ensureSize(parcel, size, 8);
                                doubleValue = Double.valueOf(parcel.readDouble());
                                break;
                            }
                            doubleValue = null;
                            break;
                        }
                        default:
                            Navigation.skipUnknownField(parcel, header);
                            break;
                    }
                }
                Navigation.ensureAtEnd(parcel, end);
                // The constructor order differs from the id order. The timestamp (id 3) comes
                // third, and the doubleValue (id 8) comes last after origin.
                return new zzlk(versionCode, name, timestamp, longValue, floatValue, stringValue, origin, doubleValue);
            }
            // Reads the measurement zzq from ids 2 to 29. Several defaults are not zero: both
            // consent strings start as "", the two enabled flags start true, and appVersionCode
            // starts at -2147483648.
            case 18: {
                int end = Navigation.validateObjectHeader(parcel);
                String consentSettings = "";
                String dmaConsent = "";
                long gmpVersion = 0;
                long devCertHash = 0;
                long dynamiteVersion = 0;
                long configVersion = 0;
                long sdkVersion = 0;
                long targetOsVersion = 0;
                // The starting value equals Integer.MIN_VALUE widened to long and survives only if
                // id 11 is absent.
                long appVersionCode = -2147483648;
                // measurementEnabled and adIdReportingEnabled default to true, so an object that
                // omits ids 9 and 16 is read with both set.
                boolean measurementEnabled = true;
                boolean adIdReportingEnabled = true;
                boolean firstOpen = false;
                int consentSource = 0;
                boolean ssaidCollectionEnabled = false;
                boolean sgtmUploadEnabled = false;
                String packageName = null;
                String appId = null;
                String appVersion = null;
                String installerPackage = null;
                String healthMonitor = null;
                String firebaseInstanceId = null;
                String admobAppId = null;
                Boolean allowAdPersonalization = null;
                ArrayList safelistedEvents = null;
                String gaAppId = null;
                String sessionStitchingToken = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            packageName = Navigation.createString(parcel, header);
                            break;
                        case 3:
                            appId = Navigation.createString(parcel, header);
                            break;
                        case 4:
                            appVersion = Navigation.createString(parcel, header);
                            break;
                        case 5:
                            installerPackage = Navigation.createString(parcel, header);
                            break;
                        case 6:
                            gmpVersion = Navigation.readLong(parcel, header);
                            break;
                        case 7:
                            devCertHash = Navigation.readLong(parcel, header);
                            break;
                        case 8:
                            healthMonitor = Navigation.createString(parcel, header);
                            break;
                        case 9:
                            measurementEnabled = Navigation.readBoolean(parcel, header);
                            break;
                        case 10:
                            firstOpen = Navigation.readBoolean(parcel, header);
                            break;
                        case 11:
                            appVersionCode = Navigation.readLong(parcel, header);
                            break;
                        case 12:
                            firebaseInstanceId = Navigation.createString(parcel, header);
                            break;
                        case 13:
                            dynamiteVersion = Navigation.readLong(parcel, header);
                            break;
                        case 14:
                            configVersion = Navigation.readLong(parcel, header);
                            break;
                        case 15:
                            consentSource = Navigation.readInt(parcel, header);
                            break;
                        case 16:
                            adIdReportingEnabled = Navigation.readBoolean(parcel, header);
                            break;
                        // Ids 17 and 20 share the default skip. Cases placed after the default
                        // label still match their own ids, because a switch chooses by label, not
                        // by position.
                        case 17:
                        case 20:
                        default:
                            Navigation.skipUnknownField(parcel, header);
                            break;
                        case 18:
                            ssaidCollectionEnabled = Navigation.readBoolean(parcel, header);
                            break;
                        case 19:
                            admobAppId = Navigation.createString(parcel, header);
                            break;
                        // This is a nullable Boolean: size 0 gives null; otherwise 4 bytes are
                        // checked and read as an int, where any non-zero value means true.
                        case 21: {
                            int size = Navigation.readSize(parcel, header);
                            if (size != 0) {
                                Navigation.ensureSize(parcel, size, 4);
                                allowAdPersonalization = Boolean.valueOf(parcel.readInt() != 0);
                                break;
                            }
                            allowAdPersonalization = null;
                            break;
                        }
                        case 22:
                            sdkVersion = Navigation.readLong(parcel, header);
                            break;
                        case 23:
                            // Id 23 is read as a list of strings, and the list stays null if the
                            // field is absent.
                            safelistedEvents = Navigation.createStringList(parcel, header);
                            break;
                        case 24:
                            gaAppId = Navigation.createString(parcel, header);
                            break;
                        case 25:
                            consentSettings = Navigation.createString(parcel, header);
                            break;
                        case 26:
                            dmaConsent = Navigation.createString(parcel, header);
                            break;
                        case 27:
                            sessionStitchingToken = Navigation.createString(parcel, header);
                            break;
                        case 28:
                            sgtmUploadEnabled = Navigation.readBoolean(parcel, header);
                            break;
                        case 29:
                            targetOsVersion = Navigation.readLong(parcel, header);
                            break;
                    }
                }
                Navigation.ensureAtEnd(parcel, end);
                // The fully qualified name is needed because the simple name zzq is already
                // imported from the common package, which kind 12 builds.
                return new com.google.android.gms.measurement.internal.zzq(packageName, appId, appVersion, installerPackage, gmpVersion, devCertHash, healthMonitor, measurementEnabled, firstOpen, appVersionCode, firebaseInstanceId, dynamiteVersion, configVersion, consentSource, adIdReportingEnabled, ssaidCollectionEnabled, admobAppId, allowAdPersonalization, sdkVersion, safelistedEvents, gaAppId, consentSettings, dmaConsent, sessionStitchingToken, sgtmUploadEnabled, targetOsVersion);
            }
            // Reads a zaa from ids 1 to 3, with an Intent nested at id 3 that is rebuilt through
            // Intent.CREATOR.
            case 19: {
                int end = Navigation.validateObjectHeader(parcel);
                int versionCode = 0;
                int connectionResultCode = 0;
                Intent intent = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        versionCode = Navigation.readInt(parcel, header);
                    } else if (field == 2) {
                        connectionResultCode = Navigation.readInt(parcel, header);
                    } else if (field != 3) {
                        Navigation.skipUnknownField(parcel, header);
                    } else {
                        intent = (Intent) Navigation.createParcelable(parcel, header, Intent.CREATOR);
                    }
                }
                Navigation.ensureAtEnd(parcel, end);
                return new zaa(versionCode, connectionResultCode, intent);
            }
            // Reads a zag. The constructor takes the string list from id 1 first and the string
            // from id 2 second.
            case 20: {
                int end = Navigation.validateObjectHeader(parcel);
                String token = null;
                ArrayList grantedScopes = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        grantedScopes = Navigation.createStringList(parcel, header);
                    } else if (field != 2) {
                        Navigation.skipUnknownField(parcel, header);
                    } else {
                        token = Navigation.createString(parcel, header);
                    }
                }
                Navigation.ensureAtEnd(parcel, end);
                return new zag(grantedScopes, token);
            }
            // Reads a zai. Id 2 holds a nested zat that is rebuilt through zat.CREATOR from its
            // own header inside this object.
            case 21: {
                int end = Navigation.validateObjectHeader(parcel);
                int versionCode = 0;
                zat request = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        versionCode = Navigation.readInt(parcel, header);
                    } else if (field != 2) {
                        Navigation.skipUnknownField(parcel, header);
                    } else {
                        request = (zat) Navigation.createParcelable(parcel, header, zat.CREATOR);
                    }
                }
                Navigation.ensureAtEnd(parcel, end);
                return new zai(versionCode, request);
            }
            // Reads a zak. Id 2 holds a nested ConnectionResult and id 3 a nested zav; both stay
            // null when absent.
            case 22: {
                int end = Navigation.validateObjectHeader(parcel);
                int versionCode = 0;
                ConnectionResult connectionResult = null;
                zav response = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        versionCode = Navigation.readInt(parcel, header);
                    } else if (field == 2) {
                        connectionResult = (ConnectionResult) Navigation.createParcelable(parcel, header, ConnectionResult.CREATOR);
                    } else if (field != 3) {
                        Navigation.skipUnknownField(parcel, header);
                    } else {
                        response = (zav) Navigation.createParcelable(parcel, header, zav.CREATOR);
                    }
                }
                Navigation.ensureAtEnd(parcel, end);
                return new zak(versionCode, connectionResult, response);
            }
            // The badge state reads its own fields in its constructor. There is no object header,
            // end check or unknown-field skipping for this kind.
            case 23:
                return new BadgeState.State(parcel);
            // Plain sequential read with no field ids: the values must be read in exactly the
            // order they were written, since nothing marks where one ends and the next begins.
            case 24: {
                ParameterChecks.checkNotNullParameter(parcel, "parcel");
                long readLong = parcel.readLong();
                String readString = parcel.readString();
                long readLong2 = parcel.readLong();
                String readString2 = parcel.readString();
                int readInt = parcel.readInt();
                // The constructor order differs from the read order: the int read last comes
                // first, then the two longs, then the two strings.
                return new Album(readInt, readLong, readLong2, readString, readString2);
            }
            // Reads a long, a string and an int in that fixed order, with no header or end check.
            case 25: {
                ParameterChecks.checkNotNullParameter(parcel, "parcel");
                long readLong = parcel.readLong();
                String readString = parcel.readString();
                int readInt = parcel.readInt();
                // The constructor takes the string, the int and then the long, which is the
                // reverse of how the long and string were read.
                Object obj2 = new Artist(readString, readInt, readLong);
                return obj2;
            }
            // Reads a long and then a string, and passes them to the constructor in the opposite
            // order.
            case 26: {
                ParameterChecks.checkNotNullParameter(parcel, "parcel");
                long readLong = parcel.readLong();
                String readString = parcel.readString();
                Object obj3 = new Genre(readString, readLong);
                return obj3;
            }
            // Reads a Song as a fixed sequence of fifteen values; a change to the writer's order
            // has to be mirrored exactly here.
            case 27: {
                ParameterChecks.checkNotNullParameter(parcel, "parcel");
                // a leading int flags whether the nullable id follows
                Long id = parcel.readInt() != 0 ? Long.valueOf(parcel.readLong()) : null;
                long readLong = parcel.readLong();
                String readString = parcel.readString();
                String readString2 = parcel.readString();
                long readLong2 = parcel.readLong();
                long readLong3 = parcel.readLong();
                long readLong4 = parcel.readLong();
                String readString3 = parcel.readString();
                String readString4 = parcel.readString();
                // The enum constant is looked up by the name stored in the parcel. Enum.valueOf
                // throws IllegalArgumentException for an unknown name and NullPointerException for
                // null, so an unmatched name aborts the read.
                MusicSource source = MusicSource.valueOf(parcel.readString());
                String readString5 = parcel.readString();
                long readLong5 = parcel.readLong();
                int readInt = parcel.readInt();
                int readInt2 = parcel.readInt();
                // The final boolean is stored as an int, and any non-zero value reads as true.
                boolean flag = parcel.readInt() != 0;
                Object obj4 = new Song(id, readLong, readString, readString2, readLong2, readLong3, readLong4, readString3, readString4, source, readString5, readLong5, readInt, readInt2, flag);
                return obj4;
            }
            // Java evaluates arguments from left to right, so the four reads fill the constructor
            // parameters in the same order they appear on the wire.
            case 28: {
                ParameterChecks.checkNotNullParameter(parcel, "parcel");
                Object obj5 = new ChartAllDataModel(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
                return obj5;
            }
            // Catches every kind not listed above, including negatives, and reads four strings in
            // parameter order, just as kind 28 does.
            default: {
                ParameterChecks.checkNotNullParameter(parcel, "parcel");
                Object obj6 = new ChartCateModel(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
                return obj6;
            }
        }
    }

    /**
     * Allocates an array of the exact class that createFromParcel builds for the same kind, so a
     * caller can cast the result to that element type; a mismatch here would surface as a
     * ClassCastException.
     */
    @Override
    public final Object[] newArray(int size) {
        // The numbering is the same as in createFromParcel: each case returns the array type for
        // the class that branch constructs.
        switch (this.kind) {
            case 0:
                return new Status[size];
            case 1:
                return new TelemetryData[size];
            case 2:
                return new MethodInvocation[size];
            case 3:
                return new zat[size];
            case 4:
                return new zav[size];
            case 5:
                return new RootTelemetryConfiguration[size];
            case 6:
                return new zzj[size];
            case 7:
                return new ConnectionTelemetryConfiguration[size];
            case 8:
                return new GetServiceRequest[size];
            case 9:
                return new ConnectionResult[size];
            case 10:
                return new Feature[size];
            case 11:
                return new zzo[size];
            case 12:
                return new zzq[size];
            case 13:
                return new zzs[size];
            case 14:
                return new zzac[size];
            case 15:
                return new zzas[size];
            case 16:
                return new zzau[size];
            case 17:
                return new zzlk[size];
            case 18:
                return new com.google.android.gms.measurement.internal.zzq[size];
            case 19:
                return new zaa[size];
            case 20:
                return new zag[size];
            case 21:
                return new zai[size];
            case 22:
                return new zak[size];
            case 23:
                return new BadgeState.State[size];
            case 24:
                return new Album[size];
            case 25:
                return new Artist[size];
            case 26:
                return new Genre[size];
            case 27:
                return new Song[size];
            case 28:
                return new ChartAllDataModel[size];
            // As in createFromParcel, every kind outside 0 to 28 lands here, so the array type
            // agrees with the ChartCateModel objects that the default reader builds.
            default:
                return new ChartCateModel[size];
        }
    }
}
