/*
 * Gathers many unrelated callback implementations and static helpers in one class without instance
 * fields, reached through shared static instances. filterProtocols drops HTTP/1.0 and feeds
 * encodeProtocols, which writes the remaining names length-prefixed into a buffer. toPath builds a
 * path from text through a buffer, and handleOldKeyProtocol feeds it a File's string. Other
 * helpers run one wait step of a monitor-guarded node queue and validate UTF-8 byte ranges.
 * Instance methods resolve hostnames, rank codec names, log JSON signals and parse AES-EAX key
 * protos into key objects.
 */
package net.ralmero;

import a5.x_2;

import app.net.http.g0_2;
import app.net.http.r_2;

import android.content.Context;
import android.net.Uri;

import b8.a0_2;

import b9.q2_2;
import b9.s2_2;

import com.google.android.gms.internal.ads.cj0;
import com.google.android.gms.internal.ads.ez0;
import com.google.android.gms.internal.ads.g11;
import com.google.android.gms.internal.ads.gi_2;
import com.google.android.gms.internal.ads.hm;
import com.google.android.gms.internal.ads.in0;
import com.google.android.gms.internal.ads.j00;
import com.google.android.gms.internal.ads.jl0;
import com.google.android.gms.internal.ads.l51;
import com.google.android.gms.internal.ads.lz0;
import com.google.android.gms.internal.ads.me1;
import com.google.android.gms.internal.ads.mr;
import com.google.android.gms.internal.ads.nz0;
import com.google.android.gms.internal.ads.o1_2;
import com.google.android.gms.internal.ads.pl_2;
import com.google.android.gms.internal.ads.py;
import com.google.android.gms.internal.ads.r1_2;
import com.google.android.gms.internal.ads.ty0;
import com.google.android.gms.internal.ads.ud0;
import com.google.android.gms.internal.ads.ve1;
import com.google.android.gms.internal.ads.vw0;
import com.google.android.gms.internal.ads.we1;
import com.google.android.gms.internal.ads.ww0;
import com.google.android.gms.internal.ads.x0_2;
import com.google.android.gms.internal.ads.xw0;
import com.google.android.gms.internal.ads.zzgsp;
import com.google.android.gms.internal.measurement.d7_2;
import com.google.android.gms.internal.measurement.f7_2;
import com.google.android.gms.internal.measurement.q3_2;
import com.google.android.gms.internal.measurement.w6_2;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import ek.t_2;

import app.factory.f_2;

import hk.s_2;

import i.b0_2;

import ik.b1_2;
import ik.j0_2;
import ik.k1_2;
import ik.n0_2;
import ik.n1_2;
import ik.z_2;

import java.io.File;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Pattern;

import app.util.e0_2;

import kotlin.NoWhenBranchMatchedException;

import ol.v_2;

import org.json.JSONException;
import org.json.JSONObject;

import t7.o_2;

import ti.y0_2;

public final class NetHelper
   implements aj.b_2, r_2, b0_2, q2_2, cj.h_2, com.google.android.gms.internal.ads.i_2, j00, o_2, gi_2, jl0, Continuation, ty0, ve1, ej.b_2, ek.n_2, t_2, androidx.compose.ui.platform.l_2, s_2, n0_2, e0_2 {
    /**
     * Each shared instance is a separate object of this class, which declares no instance fields,
     * so they differ only by identity.
     */
    public static final NetHelper instanceC = new NetHelper();
    public static final NetHelper instanceD = new NetHelper();
    public static final NetHelper instanceE = new NetHelper();
    public static final NetHelper instanceF = new NetHelper();
    public static final NetHelper instanceG = new NetHelper();
    public static final NetHelper instanceH = new NetHelper();
    public static final NetHelper instanceI = new NetHelper();
    public static final NetHelper instanceJ = new NetHelper();
    public static final NetHelper instanceK = new NetHelper();
    public static final NetHelper instanceL = new NetHelper();
    public static final NetHelper instanceM = new NetHelper();
    public static final NetHelper instanceN = new NetHelper();
    public static final NetHelper instanceO = new NetHelper();
    public static final NetHelper instanceP = new NetHelper();
    public static final NetHelper instanceQ = new NetHelper();
    public static final NetHelper instanceR = new NetHelper();
    public static final NetHelper instanceS = new NetHelper();
    public static final o4.d_2 constantT = new o4.d_2(18);
    public static final NetHelper instanceU = new NetHelper();
    public static final NetHelper instanceV = new NetHelper();

    public NetHelper() {
    }

    public NetHelper(int i) {
        Object flags = q3_2.f;
    }

    public NetHelper(Context context) {
    }

    /** Returns false when the last segment of the path ends with ".class", ignoring case. */
    public static final boolean isNotClassFile(v_2 path) {
        v_2 defaultPath = pl.b_2.c;
        ol.i_2 separator = pl.g_2.a;
        ol.i_2 bytes = path.c;
        int index = ol.i_2.k(bytes, separator);
        // If pl.g_2.a does not occur, the search is retried with pl.g_2.b; only when both miss
        // does the full byte string stay as the candidate name.
        if (index == -1) {
            index = ol.i_2.k(bytes, pl.g_2.b);
        }
        if (index != -1) {
            bytes = ol.i_2.o(bytes, index + 1, 0, 2);
        } else if (path.f() != null && bytes.d() == 2) {
            bytes = ol.i_2.f;
        }
        return !rk.l_2.e1(bytes.q(), ".class", true);
    }

    /** Drops HTTP/1.0 from the list and returns the names of the remaining protocols. */
    public static ArrayList filterProtocols(List protocols) {
        // The first pass keeps every protocol except HTTP_1_0 and preserves order, so for input
        // [HTTP_1_0, X, Y] it holds X then Y.
        ArrayList filtered = new ArrayList<>();
        for (Object protocol : (Iterable) protocols) {
            if ((g0_2) protocol != g0_2.HTTP_1_0) {
                filtered.add(protocol);
            }
        }
        ArrayList names = new ArrayList<>(th.m_2.P(filtered));
        // The second pass maps each kept protocol to its c value, giving one string per protocol
        // that survived the filter.
        for (g0_2 protocol : (ArrayList<g0_2>) filtered) {
            names.add(protocol.c);
        }
        return names;
    }

    /**
     * Waits for the next timeout node. Returns the expired node, the head when the queue stayed
     * idle long enough, or null when the caller should check again.
     */
    public static ol.c_2 awaitTimeout() throws InterruptedException {
        // Object.wait below requires the caller to already hold the monitor of ol.c_2.class, or it
        // throws IllegalMonitorStateException; waiting releases that monitor so other threads can
        // change the queue meanwhile.
        ol.c_2 head = ol.c_2.j;
        ol.c_2 node = head.f;
        // With nothing after the head, wait up to ol.c_2.h milliseconds, then return the head only
        // if no node arrived and at least ol.c_2.i nanoseconds passed; otherwise null makes the
        // caller loop.
        if (node == null) {
            long startNanos = System.nanoTime();
            ol.c_2.class.wait(ol.c_2.h);
            ol.c_2 headAfterWait = ol.c_2.j;
            if (headAfterWait.f != null || System.nanoTime() - startNanos < ol.c_2.i) {
                return null;
            }
            return ol.c_2.j;
        }
        // The node's g value is compared with System.nanoTime, so the remaining delay is in
        // nanoseconds and turns zero or negative once it has passed.
        long waitNanos = node.g - System.nanoTime();
        if (waitNanos > 0) {
            // Object.wait takes milliseconds plus a nanosecond remainder: 2,500,000 ns remaining
            // becomes 2 ms and 500,000 ns, after which null tells the caller to recheck the head.
            long waitMillis = waitNanos / 1000000;
            ol.c_2.class.wait(waitMillis, (int) (waitNanos - (waitMillis * 1000000)));
            return null;
        }
        // The node is unlinked from just after the head and its f link cleared, so it no longer
        // points into the queue when returned.
        ol.c_2 currentHead = ol.c_2.j;
        currentHead.f = node.f;
        node.f = null;
        return node;
    }

    /**
     * Any attribute that is not a gj.a_2 gets an OUT projection of the erased upper bound
     * directly; otherwise attributes whose c flag is false are first replaced by m(1), and f_2.e
     * of their b value picks the branch, where 2 gives an INVARIANT projection of the bound and
     * any value other than 0, 1 or 2 throws NoWhenBranchMatchedException.
     */
    public static j0_2 computeProjection(y0_2 typeParameter, ik.c_2 typeAttr, b1_2 typeParameterUpperBoundEraser, z_2 erasedUpperBound) {
        if (!(typeAttr instanceof gj.a_2)) {
            return new j0_2(erasedUpperBound, n1_2.OUT_VARIANCE);
        }
        gj.a_2 attributes = (gj.a_2) typeAttr;
        if (!attributes.c) {
            attributes = attributes.m(1);
        }
        int kind = f_2.e(attributes.b);
        n1_2 outVariance = n1_2.OUT_VARIANCE;
        n1_2 invariant = n1_2.INVARIANT;
        if (kind == 0 || kind == 1) {
            // When N().d is set, a bound whose K0().n() list is non-empty is projected OUT and an
            // empty list defers to k1_2.m; when it is not set, the result is INVARIANT over
            // yj.c_2.e(typeParameter).o() instead of the bound.
            if (typeParameter.N().d) {
                List parameters = erasedUpperBound.K0().n();
                return !((Collection) parameters).isEmpty() ? new j0_2(erasedUpperBound, outVariance) : k1_2.m(typeParameter, attributes);
            }
            return new j0_2(yj.c_2.e(typeParameter).o(), invariant);
        }
        if (kind != 2) {
            throw new NoWhenBranchMatchedException();
        }
        return new j0_2(erasedUpperBound, invariant);
    }

    /**
     * Writes the string into a fresh ol.f_2 buffer with E0 and lets pl.g_2.d parse it, passing
     * normalize through unchanged.
     */
    public static v_2 toPath(String str, boolean normalize) {
        ol.i_2 separator = pl.g_2.a;
        ol.f_2 buffer = new ol.f_2();
        buffer.E0(str);
        return pl.g_2.d(buffer, normalize);
    }

    /**
     * Uses File.toString as the path text and never normalizes, so the result keeps whatever
     * segments that string contained.
     */
    public static v_2 handleOldKeyProtocol(File file) {
        String separator = v_2.d;
        String string = file.toString();
        return toPath(string, false);
    }

    /** Writes each protocol name prefixed by its length. */
    public static byte[] encodeProtocols(List protocols) {
        // Each name from filterProtocols is written as y0 of its String length followed by its
        // characters, so a 2-character name adds the value 2 and then those two characters, and
        // HTTP/1.0 never appears.
        ol.f_2 buffer = new ol.f_2();
        Iterator it = filterProtocols(protocols).iterator();
        while (it.hasNext()) {
            String name = (String) it.next();
            buffer.y0(name.length());
            buffer.E0(name);
        }
        return buffer.l0(buffer.d);
    }

    /**
     * True only when the java.vm.name system property matches "Dalvik" according to sa.e_2.a.
     */
    public static boolean isDalvik() {
        return sa.e_2.a("Dalvik", System.getProperty("java.vm.name"));
    }

    /** Returns whether bytes[index, limit) is well-formed UTF-8. */
    public static boolean handleOldMethodProtocols(byte[] bytes, int index, int limit) {
        // Fast path: skips leading non-negative bytes, the single-byte range 0x00..0x7F, before
        // per-sequence checks start.
        while (index < limit && bytes[index] >= 0) {
            index++;
        }
        while (index < limit) {
            int next = index + 1;
            int lead = bytes[index];
            // Java bytes are signed, so -32 is 0xE0, -16 is 0xF0, -62 is 0xC2, and any byte above
            // -65 (0xBF) falls outside the continuation range 0x80..0xBF.
            if (lead < 0) {
                if (lead < -32) {
                    // Two-byte sequence.
                    if (next >= limit) {
                        return false;
                    }
                    // Rejects leads 0x80..0xC1, which are continuation bytes or overlong starts,
                    // and any second byte outside 0x80..0xBF.
                    if (lead < -62 || bytes[next] > -65) {
                        return false;
                    }
                    next++;
                } else if (lead < -16) {
                    // Three-byte sequence.
                    if (next >= limit - 1) {
                        // With fewer than two bytes left after the lead, the tail is handed to
                        // w6_2.a and counts as valid only when that returns 0.
                        return w6_2.a(bytes, next, limit) == 0;
                    }
                    byte second = bytes[next++];
                    // Lead 0xE0 (-32) needs a second byte of at least 0xA0 (-96) to exclude
                    // overlong forms, and 0xED (-19) needs one below 0xA0 to exclude surrogates
                    // U+D800..U+DFFF.
                    if (second > -65 || (lead == -32 && second < -96) || (lead == -19 && second >= -96) || bytes[next] > -65) {
                        return false;
                    }
                    next++;
                } else {
                    // Four-byte sequence.
                    if (next >= limit - 2) {
                        return w6_2.a(bytes, next, limit) == 0;
                    }
                    int second = bytes[next++];
                    // The shift checks lead and second byte together: for lead 0xF0 (-16) the lead
                    // term is 0, so second 0x8F (-113) gives -1 >> 30 = -1 (overlong, rejected)
                    // while 0x90 gives 0; for 0xF4 the term is 0x40000000, so second 0x90 gives 1
                    // (above U+10FFFF, rejected); leads 0xF5 and higher always give a nonzero
                    // result.
                    if (second > -65 || ((second + 112) + (lead << 28)) >> 30 != 0 || bytes[next++] > -65 || bytes[next++] > -65) {
                        return false;
                    }
                }
            }
            // Each branch leaves next on the first byte after its sequence, and a non-negative
            // byte met here advances by one.
            index = next;
        }
        return true;
    }

    public static boolean isPlatformSupported() {
        return PlatformSupport.supported;
    }

    /**
     * Resolves all addresses for the hostname; an NPE from InetAddress.getAllByName becomes an
     * UnknownHostException carrying it as cause, and sneakyThrow lets that checked exception
     * escape although none is declared.
     */
    public List o(String hostname) {
        try {
            try {
                InetAddress[] allByName = InetAddress.getAllByName(hostname);
                return th.l_2.f0(allByName);
            } catch (NullPointerException e) {
                UnknownHostException unknownHostException = new UnknownHostException("Broken system behaviour for dns lookup of ".concat(hostname));
                unknownHostException.initCause(e);
                throw unknownHostException;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override // i.b0_2
    public void d(i.o_2 menu, boolean allMenusAreClosing) {
    }

    /**
     * Maps the task to its success flag as a Boolean, so a failed task yields false instead of an
     * exception.
     */
    @Override // com.google.android.gms.tasks.Continuation
    public Object then(Task task) {
        return Boolean.valueOf(task.isSuccessful());
    }

    @Override
    public Object x0(JSONObject jSONObject) {
        return new hm(jSONObject);
    }

    /**
     * Ranks a codec by name: names starting with OMX.google or c2.android score 1, the raw MTK
     * audio decoder scores -1 only while in0.a is below 26, and every other codec scores 0.
     */
    @Override
    public int b(Object obj) {
        me1 codecInfo = (me1) obj;
        Pattern pattern = we1.a;
        String name = codecInfo.a;
        if (name.startsWith("OMX.google") || name.startsWith("c2.android")) {
            return 1;
        }
        if (in0.a < 26 && name.equals("OMX.MTK.AUDIO.DECODER.RAW")) {
            return -1;
        }
        return 0;
    }

    /**
     * Builds a new array of new r1_2, x0_2 and o1_2 instances on every call; uri and map are not
     * consulted.
     */
    @Override
    public com.google.android.gms.internal.ads.e_2[] e(Uri uri, Map map) {
        int i = com.google.android.gms.internal.ads.h_2.a;
        AtomicInteger atomicInteger = mr.w;
        return new com.google.android.gms.internal.ads.e_2[]{new r1_2(), new x0_2(), new o1_2()};
    }

    /**
     * Logs the signals through a0_2.a as JSON indented by two spaces and returns the same object
     * unchanged; toString(2) may throw JSONException.
     */
    @Override
    public Object b_4(Object obj) throws JSONException {
        JSONObject signals = (JSONObject) obj;
        a0_2.a("GMS AdRequest Signals: ");
        a0_2.a(signals.toString(2));
        return signals;
    }

    @Override // i.b0_2
    public boolean k(i.o_2 menu) {
        return false;
    }

    @Override
    public void lock() {
    }

    @Override
    public void unlock() {
    }

    @Override
    public void onUserEarnedReward(j8.b_2 reward) {
    }

    @Override
    public void b_5(Object obj) {
        ((py) obj).a();
    }

    /**
     * Calls d7_2.d.j() before reading f7_2.x, then unboxes that value as a Long and boxes it
     * again, so a value that is not a Long fails with ClassCastException.
     */
    @Override
    public Object j_5() {
        List list = s2_2.a;
        d7_2.d.j();
        return ((Long) f7_2.x.b()).longValue();
    }

    /**
     * Rejects any proto whose type URL is not the AES-EAX key URL, then parses its value with
     * l51.c; a zzgsp from parsing is reported as GeneralSecurityException.
     */
    @Override
    public x_2 p0(nz0 nz0Var) throws GeneralSecurityException {
        ez0 parser = xw0.a;
        if (!((lz0) nz0Var).c.equals("type.googleapis.com/google.crypto.tink.AesEaxKey")) {
            throw new IllegalArgumentException("Wrong type URL in call to AesEaxParameters.parseParameters");
        }
        try {
            if (false) {
                throw (zzgsp) null;
            }
            g11 keyProto = g11.y(((lz0) nz0Var).e, l51.c);
            // Only version 0 passes; the key must be 16, 24 or 32 bytes and the IV 12 or 16, so a
            // 32-byte key with a 12-byte IV is accepted while a 20-byte key throws
            // InvalidAlgorithmParameterException.
            if (keyProto.v() != 0) {
                throw new GeneralSecurityException("Only version 0 keys are accepted");
            }
            cj0 builder = new cj0();
            int keySize = keyProto.A().q();
            if (keySize != 16 && keySize != 24 && keySize != 32) {
                throw new InvalidAlgorithmParameterException(String.format("Invalid key size %d; only 16-byte, 24-byte and 32-byte AES keys are supported", Integer.valueOf(keySize)));
            }
            builder.c = keySize;
            int ivSize = keyProto.z().v();
            if (ivSize != 12 && ivSize != 16) {
                throw new GeneralSecurityException(String.format("Invalid IV size in bytes %d; acceptable values have 12 or 16 bytes", Integer.valueOf(ivSize)));
            }
            builder.d = ivSize;
            // builder.e is fixed at 16 regardless of the proto's contents.
            builder.e = 16;
            int outputPrefixType = ((lz0) nz0Var).g;
            // The output prefix type maps through f_2.e: ordinal 1 to vw0.b, 2 and 4 to vw0.c, 3
            // to vw0.d; any other ordinal, including 0, throws.
            int prefixOrdinal = f_2.e(outputPrefixType);
            vw0 variant;
            if (prefixOrdinal == 1) {
                variant = vw0.b;
            } else if (prefixOrdinal == 2 || prefixOrdinal == 4) {
                variant = vw0.c;
            } else if (prefixOrdinal == 3) {
                variant = vw0.d;
            } else {
                throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + com.applovin.impl.mediation.ads.c_2.a(outputPrefixType));
            }
            builder.f = variant;
            ww0 parameters = builder.Y();
            // The resulting key combines the built parameters, the key bytes wrapped by ud0.m and
            // the proto's h value.
            pl_2 keyBuilder = new pl_2(14);
            keyBuilder.d = parameters;
            keyBuilder.e = ud0.m(keyProto.A().d());
            keyBuilder.f = ((lz0) nz0Var).h;
            return keyBuilder.k();
        } catch (zzgsp e) {
            throw new GeneralSecurityException("Parsing AesEaxcKey failed");
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original Throwable is rethrown as is, checked or not;
        // the RuntimeException return type only lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
