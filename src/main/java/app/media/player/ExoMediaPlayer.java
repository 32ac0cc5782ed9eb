/*
 * Implements PlaybackController over a PlayerComponents session built from a PlayerConfig, turning
 * each interface call into calls on the session and its wrapped f2.z_2 player. The constructor
 * wires one PlayerEventForwarder into the session, and the forwarder reads this object's listener
 * field on each event, so setListener redirects events without rewiring. setMediaItem looks up a
 * source type for the uri by scheme, then file extension, then regex, builds a DASH, progressive,
 * HLS or SmoothStreaming source, and prepares it. release tears down the player and marks the
 * session RELEASED, while stop runs at most once, guarded by an atomic flag.
 */
package app.media.player;

import android.content.Context;
import android.media.AudioTrack;
import android.media.Spatializer;
import android.net.Uri;
import android.os.Handler;
import android.view.Surface;

import androidx.media3.exoplayer.dash.DashMediaSource$Factory;
import androidx.media3.exoplayer.hls.HlsMediaSource$Factory;
import androidx.media3.exoplayer.smoothstreaming.SsMediaSource$Factory;

import c2.j_2;
import c2.k_2;
import c2.u_2;

import com.google.android.gms.internal.measurement.k3_2;

import f2.e1_2;
import f2.f0_2;
import f2.s_2;
import f2.v0_2;

import g2.w_2;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.regex.Pattern;

import k2.h_2;

import l2.n_2;

import p0.e_2;

import rk.l_2;

import s2.i0_2;

import app.data.db.f_2;

import w2.g_2;
import w2.p_2;

import z1.c0_2;
import z1.d0_2;
import z1.o_2;
import z1.r_2;
import z1.z0_2;
import z1.z_2;

import z2.m_2;

import builder.MediaSourceBuilder;
import callback.PlayerListener;
import config.PlayerConfig;
import core.PlayerComponents;
import mediasource.SourceAttributes;
import mediasource.TypedMediaSourceBuilder;
import provider.MediaSourceProvider;
import source.SourceTypeBuilder;
import state.PlayerState;
import util.Repeater;

public final class ExoMediaPlayer implements PlaybackController {
    /**
     * Null until setListener runs. getCurrentPosition and getDuration read its prepared flag, so
     * they expect setListener to have been called first.
     */
    public PlayerListener listener;
    public final PlayerComponents session;

    public ExoMediaPlayer(PlayerConfig config) {
        this.session = new PlayerComponents(config);
        // One forwarder fills both the event relay slot and the playback listener slot, so state
        // and metadata events both reach this.listener.
        PlayerEventForwarder playerEventForwarder = new PlayerEventForwarder(this);
        this.session.eventRelay.listener = playerEventForwarder;
        this.session.playbackListener = playerEventForwarder;
    }

    @Override
    public final void setListener(PlayerListener playerListener) {
        // The old listener is removed before the new one is added, so repeated setListener calls
        // do not leave stale registrations in either set.
        PlayerListener previousListener = this.listener;
        PlayerComponents session = this.session;
        if (previousListener != null) {
            session.listeners.remove(previousListener);
            // Detach the previous listener from the analytics listener set as well
            e_2 listenerSet = ((w_2) session.config.analyticsCollector).e;
            listenerSet.m();
            CopyOnWriteArraySet holders = (CopyOnWriteArraySet) listenerSet.f;
            // Each holder that wraps the old listener is flagged through d. If its c flag is set,
            // its pending flags are sent through event.e, and then the holder is removed.
            // Iterating a CopyOnWriteArraySet tolerates removal during the loop.
            for (k_2 holder : (CopyOnWriteArraySet<k_2>) holders) {
                if (holder.a.equals(previousListener)) {
                    j_2 event = (j_2) listenerSet.e;
                    holder.d = true;
                    if (holder.c) {
                        holder.c = false;
                        o_2 flags = holder.b.b();
                        event.e(holder.a, flags);
                    }
                    holders.remove(holder);
                }
            }
        }
        // The new listener is added to both the session list and the analytics set, matching the
        // two removals above.
        this.listener = playerListener;
        session.listeners.add(playerListener);
        w_2 analyticsCollector = (w_2) session.config.analyticsCollector;
        analyticsCollector.e.a(playerListener);
    }

    @Override
    public final void setMediaItem(MediaItem mediaItem) {
        // Clearing prepared makes position and duration report 0 until prepared is set again for
        // the new item.
        PlayerListener playerListener = this.listener;
        if (playerListener != null) {
            playerListener.prepared = false;
        }
        PlayerComponents session = this.session;
        // The position is reset before the source is swapped, so the new item starts at 0.
        session.seekTo(0L);
        Uri uri = mediaItem.uri;
        // A null uri skips source building and only clears the session's media source.
        if (uri != null) {
            PlayerConfig config = session.config;
            Context context = config.context;
            Handler handler = config.handler;
            String userAgent = config.userAgentProvider.userAgent;
            g_2 bandwidthMeter = (g_2) config.bandwidthMeter;
            // A new h_2 is created for each item and passed into SourceAttributes, and every
            // branch below reads attributes.drmSessionManagerProvider.
            h_2 drmProvider = new h_2();
            o2.a_2 dataSourceFactoryProvider = config.dataSourceFactoryProvider;
            SourceAttributes attributes = new SourceAttributes(context, uri, handler, userAgent, bandwidthMeter, drmProvider, dataSourceFactoryProvider);
            MediaSourceProvider mediaSourceProvider = config.mediaSourceProvider;
            Uri sourceUri = attributes.uri;
            String scheme = sourceUri.getScheme();
            List sourceTypeBuilders = mediaSourceProvider.sourceTypeBuilders;
            Object match = null;
            // Look up a source type by the uri scheme first
            if (scheme != null) {
                // An empty scheme is treated like a missing one. The first builder whose uriScheme
                // matches through l_2.f1 wins, so list order sets priority.
                boolean hasScheme = scheme.length() > 0;
                String schemeValue = scheme;
                if (!hasScheme) {
                    schemeValue = null;
                }
                if (schemeValue != null) {
                    Iterator iterator = sourceTypeBuilders.iterator();
                    while (true) {
                        if (!iterator.hasNext()) {
                            match = null;
                            break;
                        }
                        match = iterator.next();
                        if (l_2.f1(((SourceTypeBuilder) match).uriScheme, schemeValue)) {
                            break;
                        }
                    }
                }
            }
            SourceTypeBuilder sourceTypeBuilder = (SourceTypeBuilder) match;
            if (sourceTypeBuilder == null) {
                // Then by the file extension of the last path segment (or the one before it)
                String lastPathSegment = sourceUri.getLastPathSegment();
                String extension;
                if (lastPathSegment == null) {
                    extension = "";
                } else {
                    // A result of -1 means this segment gives no start index. When the path has
                    // more than one segment, the segment before the last is tried next.
                    int dotIndex = l_2.n1(lastPathSegment, '.', 0, 6);
                    if (dotIndex == -1 && sourceUri.getPathSegments().size() > 1) {
                        lastPathSegment = sourceUri.getPathSegments().get(sourceUri.getPathSegments().size() - 2);
                        sa.e_2.i(lastPathSegment, "pathSegments[pathSegments.size - 2]");
                        dotIndex = l_2.n1(lastPathSegment, '.', 0, 6);
                    }
                    // When neither segment yields an index, the string a5.a_2.x builds from a dot
                    // and the last segment is used whole, starting at index 0.
                    if (dotIndex == -1) {
                        lastPathSegment = a5.a_2.x(".", sourceUri.getLastPathSegment());
                        dotIndex = 0;
                    }
                    String substring = lastPathSegment.substring(dotIndex);
                    sa.e_2.i(substring, "this as java.lang.String).substring(startIndex)");
                    // Locale.ROOT keeps lowercasing independent of the device locale, so matching
                    // behaves the same everywhere.
                    extension = substring.toLowerCase(Locale.ROOT);
                    sa.e_2.i(extension, "this as java.lang.String).toLowerCase(Locale.ROOT)");
                }
                // The extension gets the same treatment as the scheme: an empty value skips the
                // search, and the first builder whose extension matches wins.
                boolean hasExtension = extension.length() > 0;
                String extensionValue = extension;
                if (!hasExtension) {
                    extensionValue = null;
                }
                if (extensionValue != null) {
                    Iterator iterator = sourceTypeBuilders.iterator();
                    while (true) {
                        if (!iterator.hasNext()) {
                            match = null;
                            break;
                        }
                        match = iterator.next();
                        if (l_2.f1(((SourceTypeBuilder) match).extension, extensionValue)) {
                            break;
                        }
                    }
                } else {
                    match = null;
                }
                sourceTypeBuilder = (SourceTypeBuilder) match;
                if (sourceTypeBuilder == null) {
                    // Finally by matching the whole uri against each loose regex
                    String uriString = sourceUri.toString();
                    sa.e_2.i(uriString, "uri.toString()");
                    Iterator iterator = sourceTypeBuilders.iterator();
                    while (true) {
                        if (!iterator.hasNext()) {
                            match = null;
                            break;
                        }
                        match = iterator.next();
                        String looseComparisonRegex = ((SourceTypeBuilder) match).looseComparisonRegex;
                        boolean matches = false;
                        if (looseComparisonRegex != null) {
                            // Each candidate's regex is compiled on every call and must match the
                            // whole uri string, not just part of it. Builders with a null regex
                            // never match.
                            Pattern compile = Pattern.compile(looseComparisonRegex);
                            sa.e_2.i(compile, "compile(pattern)");
                            if (compile.matcher(uriString).matches()) {
                                matches = true;
                            }
                        }
                        if (matches) {
                            break;
                        }
                    }
                    sourceTypeBuilder = (SourceTypeBuilder) match;
                }
            }
            MediaSourceBuilder mediaSourceBuilder;
            // With no match, or a match whose builder is null, TypedMediaSourceBuilder(1) is used,
            // which leads to the progressive branch.
            if (sourceTypeBuilder == null || (mediaSourceBuilder = sourceTypeBuilder.builder) == null) {
                mediaSourceBuilder = new TypedMediaSourceBuilder(1);
            }
            // Only the type field of TypedMediaSourceBuilder is read, so every builder in the
            // provider list must be of that class.
            int type = ((TypedMediaSourceBuilder) mediaSourceBuilder).type;
            h_2 drmSessionManagerProvider = attributes.drmSessionManagerProvider;
            s2.a_2 mediaSource;
            // 0: DASH, 1: progressive, 2: HLS, otherwise SmoothStreaming
            switch (type) {
                case 0: {
                    // DASH and SmoothStreaming each build two data source factories: one from
                    // SourceAttributes.forManifest for the manifest, and one from the plain
                    // attributes for media chunks.
                    d2.i_2 manifestDataSourceFactory = MediaSourceBuilder.buildDataSourceFactory(SourceAttributes.forManifest(attributes));
                    d2.i_2 dataSourceFactory = MediaSourceBuilder.buildDataSourceFactory(attributes);
                    r_2 mediaItemBuilder = new r_2();
                    mediaItemBuilder.b = sourceUri;
                    c0_2 exoMediaItem = mediaItemBuilder.a();
                    i2.j_2 chunkSourceFactory = new i2.j_2(dataSourceFactory);
                    DashMediaSource$Factory factory = new DashMediaSource$Factory(chunkSourceFactory, manifestDataSourceFactory);
                    com.bumptech.glide.c_2.h(drmSessionManagerProvider);
                    // The provider must be assigned before factory.a.b(exoMediaItem) below, which
                    // takes the per-item DRM session manager from it.
                    factory.a = drmSessionManagerProvider;
                    z_2 localConfiguration = exoMediaItem.d;
                    j2.e_2 manifestParser = new j2.e_2();
                    List streamKeys = localConfiguration.d;
                    // When the item carries stream keys, the manifest parser is wrapped together
                    // with them in sd.a_2. Otherwise the plain j2.e_2 parser is used.
                    p_2 parser = !streamKeys.isEmpty() ? new sd.a_2(manifestParser, 6, streamKeys) : manifestParser;
                    p1.c_2 compositeFactory = factory.b;
                    k2.p_2 drmSessionManager = factory.a.b(exoMediaItem);
                    w2.h_2 loadErrorPolicy = factory.c;
                    long targetOffset = factory.d;
                    mediaSource = new i2.g_2(exoMediaItem, manifestDataSourceFactory, parser, chunkSourceFactory, compositeFactory, drmSessionManager, loadErrorPolicy, targetOffset);
                    break;
                }
                case 1: {
                    d2.i_2 dataSourceFactory = MediaSourceBuilder.buildDataSourceFactory(attributes);
                    r_2 mediaItemBuilder = new r_2();
                    mediaItemBuilder.b = sourceUri;
                    c0_2 exoMediaItem = mediaItemBuilder.a();
                    m_2 extractorsFactory = new m_2();
                    // Progressive playback needs no manifest: a fresh m_2 extractors factory feeds
                    // w0.i_2, and the load error policy is a new w2.h_2(0, null).
                    w0.i_2 progressiveFactory = new w0.i_2(extractorsFactory, 12);
                    new h_2();
                    w2.h_2 loadErrorPolicy = new w2.h_2(0, null);
                    com.bumptech.glide.c_2.h(drmSessionManagerProvider);
                    // The DRM session manager comes straight from the attributes' provider, with
                    // no intermediate factory as in the other branches.
                    k2.p_2 drmSessionManager = drmSessionManagerProvider.b(exoMediaItem);
                    mediaSource = new i0_2(exoMediaItem, dataSourceFactory, progressiveFactory, drmSessionManager, loadErrorPolicy, 1048576);
                    break;
                }
                case 2: {
                    d2.i_2 dataSourceFactory = MediaSourceBuilder.buildDataSourceFactory(attributes);
                    r_2 mediaItemBuilder = new r_2();
                    mediaItemBuilder.b = sourceUri;
                    c0_2 exoMediaItem = mediaItemBuilder.a();
                    HlsMediaSource$Factory factory = new HlsMediaSource$Factory(dataSourceFactory);
                    com.bumptech.glide.c_2.h(drmSessionManagerProvider);
                    factory.f = drmSessionManagerProvider;
                    z_2 localConfiguration = exoMediaItem.d;
                    m2.p_2 playlistParserFactory = factory.c;
                    List streamKeys = localConfiguration.d;
                    // As with DASH, stream keys wrap the playlist parser factory, here in k3_2.
                    m2.p_2 parserFactory = !streamKeys.isEmpty() ? new k3_2(playlistParserFactory, streamKeys) : playlistParserFactory;
                    i2.j_2 hlsDataSourceFactory = factory.a;
                    l2.c_2 extractorFactory = factory.b;
                    p1.c_2 compositeFactory = factory.e;
                    k2.p_2 drmSessionManager = factory.f.b(exoMediaItem);
                    w2.h_2 loadErrorPolicy = factory.g;
                    Object trackerFactory = m2.c_2.q;
                    i2.j_2 trackerDataSourceFactory = factory.a;
                    // The playlist tracker uses factory.a as its data source and shares the load
                    // error policy passed to the HLS source.
                    m2.c_2 playlistTracker = new m2.c_2(trackerDataSourceFactory, loadErrorPolicy, parserFactory);
                    long timeOffset = factory.j;
                    boolean chunklessPreparation = factory.h;
                    int metadataType = factory.i;
                    // The HLS source also receives factory.j, factory.h and factory.i unchanged,
                    // after the DRM provider was set on the factory above.
                    mediaSource = new n_2(exoMediaItem, hlsDataSourceFactory, extractorFactory, compositeFactory, drmSessionManager, loadErrorPolicy, playlistTracker, timeOffset, chunklessPreparation, metadataType);
                    break;
                }
                default: {
                    d2.i_2 manifestDataSourceFactory = MediaSourceBuilder.buildDataSourceFactory(SourceAttributes.forManifest(attributes));
                    d2.i_2 dataSourceFactory = MediaSourceBuilder.buildDataSourceFactory(attributes);
                    r_2 mediaItemBuilder = new r_2();
                    mediaItemBuilder.b = sourceUri;
                    c0_2 exoMediaItem = mediaItemBuilder.a();
                    i2.j_2 chunkSourceFactory = new i2.j_2(dataSourceFactory);
                    SsMediaSource$Factory factory = new SsMediaSource$Factory(chunkSourceFactory, manifestDataSourceFactory);
                    com.bumptech.glide.c_2.h(drmSessionManagerProvider);
                    factory.b = drmSessionManagerProvider;
                    z_2 localConfiguration = exoMediaItem.d;
                    // f_2(10, 0) serves as the SmoothStreaming manifest parser and is wrapped with
                    // stream keys the same way as in the DASH branch.
                    f_2 manifestParser = new f_2(10, 0);
                    List streamKeys = localConfiguration.d;
                    p_2 parser = !streamKeys.isEmpty() ? new sd.a_2(manifestParser, 6, streamKeys) : manifestParser;
                    p1.c_2 compositeFactory = factory.a;
                    k2.p_2 drmSessionManager = factory.b.b(exoMediaItem);
                    w2.h_2 loadErrorPolicy = factory.c;
                    long targetOffset = factory.d;
                    mediaSource = new q2.d_2(exoMediaItem, manifestDataSourceFactory, parser, chunkSourceFactory, compositeFactory, drmSessionManager, loadErrorPolicy, targetOffset);
                    break;
                }
            }
            // The source is installed before prepare, and the return keeps execution from reaching
            // the null-source path below.
            session.setMediaSource(mediaSource);
            session.prepare();
            return;
        }
        session.setMediaSource(null);
    }

    @Override
    public final long getCurrentPosition() {
        PlayerListener playerListener = this.listener;
        // Requires a listener to be set. Until that listener is marked prepared, the position
        // reads 0.
        sa.e_2.g(playerListener);
        if (!playerListener.prepared) {
            return 0L;
        }
        return this.session.getCurrentPosition();
    }

    @Override
    public final long getDuration() {
        PlayerListener playerListener = this.listener;
        sa.e_2.g(playerListener);
        if (!playerListener.prepared) {
            return 0L;
        }
        // Unlike the position, which goes through the session, the duration is read straight from
        // exoPlayer.l().
        return this.session.exoPlayer.l();
    }

    @Override
    public final boolean isPlaying() {
        // Not gated by the listener, so it can be called before setListener.
        return this.session.exoPlayer.m();
    }

    @Override
    public final void pause() {
        f2.z_2 exoPlayer = this.session.exoPlayer;
        exoPlayer.C();
        // Pause, stop and release all use this sequence: C(), then z with x.e for the current n()
        // called with false, a fixed 1, and false.
        exoPlayer.z(exoPlayer.x.e(exoPlayer.n(), false), 1, false);
    }

    @Override
    public final void release() {
        PlayerComponents session = this.session;
        ((Repeater) session.repeater.getValue()).running.getAndSet(false);
        session.listeners.clear();
        s2.a_2 mediaSource = session.mediaSource;
        if (mediaSource != null) {
            mediaSource.v(session.config.analyticsCollector);
        }
        f2.z_2 exoPlayer = session.exoPlayer;
        exoPlayer.C();
        // The player is handed w(null) and t(0, 0) before it is paused.
        exoPlayer.w(null);
        exoPlayer.t(0, 0);
        exoPlayer.C();
        exoPlayer.z(exoPlayer.x.e(exoPlayer.n(), false), 1, false);
        // The release log line carries the player's identity hash and the registered module names.
        // d0_2.b is read under the d0_2 class lock.
        StringBuilder builder = new StringBuilder("Release ").append(Integer.toHexString(System.identityHashCode(exoPlayer)))
                .append(" [AndroidXMedia3/1.0.2] [").append(c2.w_2.e).append("] [");
        HashSet registeredModuleSet = d0_2.a;
        String registeredModules;
        synchronized (d0_2.class) {
            registeredModules = d0_2.b;
        }
        c2.l_2.e("ExoPlayerImpl", builder.append(registeredModules).append("]").toString());
        exoPlayer.C();
        // Below API level 21, the player's own AudioTrack is released here and the field cleared.
        if (c2.w_2.a < 21) {
            AudioTrack audioTrack = exoPlayer.K;
            if (audioTrack != null) {
                audioTrack.release();
                exoPlayer.K = null;
            }
        }
        exoPlayer.w.n(false);
        e1_2 volumeManager = exoPlayer.y;
        f.z_2 volumeReceiver = volumeManager.h;
        // A failure to unregister the receiver is logged, not rethrown, and h is cleared either
        // way, so the receiver is never unregistered a second time.
        if (volumeReceiver != null) {
            try {
                volumeManager.a.unregisterReceiver(volumeReceiver);
            } catch (RuntimeException e) {
                c2.l_2.g("StreamVolumeManager", "Error unregistering stream volume receiver", e);
            }
            volumeManager.h = null;
        }
        exoPlayer.z.b(false);
        exoPlayer.A.b(false);
        f2.d_2 audioFocusManager = exoPlayer.x;
        audioFocusManager.c = null;
        audioFocusManager.a();
        f0_2 internalPlayer = exoPlayer.k;
        boolean released;
        // Under the internal player's lock, if B is not yet set and its thread is alive, message 7
        // is sent and f0 is called with an f2.l_2 and x. released then takes B's value. A dead
        // thread counts as already released.
        synchronized (internalPlayer) {
            if (!internalPlayer.B && internalPlayer.l.getThread().isAlive()) {
                internalPlayer.j.d(7);
                internalPlayer.f0(new f2.l_2(internalPlayer, 5), internalPlayer.x);
                released = internalPlayer.B;
            } else {
                released = true;
            }
        }
        // If internal release did not finish, event 10 with z0_2(5) is queued on l before l.k()
        // runs.
        if (!released) {
            exoPlayer.l.l(10, new z0_2(5));
        }
        exoPlayer.l.k();
        exoPlayer.i.a.removeCallbacksAndMessages(null);
        w2.c_2 playerBandwidthMeter = exoPlayer.s;
        g2.a_2 playerAnalytics = exoPlayer.q;
        ((g_2) playerBandwidthMeter).b.u(playerAnalytics);
        // Playback info is moved to state 1 and copied through a(b), then its p is set to r and
        // its q zeroed.
        v0_2 playbackInfo = exoPlayer.X.e(1);
        exoPlayer.X = playbackInfo;
        v0_2 copiedInfo = playbackInfo.a(playbackInfo.b);
        exoPlayer.X = copiedInfo;
        copiedInfo.p = copiedInfo.r;
        exoPlayer.X.q = 0L;
        w_2 analyticsCollector = (w_2) exoPlayer.q;
        u_2 analyticsHandler = analyticsCollector.g;
        // Analytics teardown is posted to the collector's handler rather than run on the calling
        // thread.
        com.bumptech.glide.c_2.j(analyticsHandler);
        analyticsHandler.c(new androidx.activity.KindRunnable(analyticsCollector, 9));
        v2.p_2 trackSelector = (v2.p_2) exoPlayer.h;
        // From API 32, the spatializer state listener and its handler callbacks are removed under
        // the track selector's lock, and only when both are present.
        synchronized (trackSelector.c) {
            if (c2.w_2.a >= 32) {
                k2.c0_2 spatializerWrapper = trackSelector.g;
                if (spatializerWrapper != null) {
                    Object stateListener = spatializerWrapper.g;
                    if (stateListener != null && spatializerWrapper.f != null) {
                        ((Spatializer) spatializerWrapper.e).removeOnSpatializerStateChangedListener((Spatializer.OnSpatializerStateChangedListener) stateListener);
                        ((Handler) spatializerWrapper.f).removeCallbacksAndMessages(null);
                        spatializerWrapper.f = null;
                        spatializerWrapper.g = null;
                    }
                }
            }
        }
        trackSelector.a = null;
        trackSelector.b = null;
        // The output surface is released and the field cleared, so a second release does not touch
        // it again.
        Surface surface = exoPlayer.M;
        if (surface != null) {
            surface.release();
            exoPlayer.M = null;
        }
        int unusedValue = b2.c_2.d;
        // RELEASED is set last, after all the teardown above has run.
        session.setState(PlayerState.RELEASED);
    }

    @Override
    public final void setVolume(float level) {
        // Both aa.k_2.m and c2.w_2.g are called with bounds 0.0 and 1.0 before the value is
        // compared and stored in R.
        float volume = aa.k_2.m(level, 0.0f, 1.0f);
        f2.z_2 exoPlayer = this.session.exoPlayer;
        exoPlayer.C();
        float clampedVolume = c2.w_2.g(volume, 0.0f, 1.0f);
        // Work happens only when the value changes. The level is then multiplied by x.g and sent
        // through v(1, 2, ...), and event 22 with s_2 is queued on l.
        if (exoPlayer.R != clampedVolume) {
            exoPlayer.R = clampedVolume;
            exoPlayer.v(1, 2, exoPlayer.x.g * clampedVolume);
            exoPlayer.l.l(22, new s_2(clampedVolume));
        }
    }

    @Override
    public final void start() {
        f2.z_2 exoPlayer = this.session.exoPlayer;
        exoPlayer.C();
        // The second argument to z depends on what x.e returns: 1 when it returns 1, otherwise 2.
        int e = exoPlayer.x.e(exoPlayer.n(), true);
        exoPlayer.z(e, e == 1 ? 1 : 2, true);
    }

    @Override
    public final void stop() {
        PlayerComponents session = this.session;
        // getAndSet means only the first call pauses, stops and sets STOPPED, and later calls
        // return at once. Nothing in this class resets the flag.
        if (session.stopped.getAndSet(true)) {
            return;
        }
        f2.z_2 exoPlayer = session.exoPlayer;
        exoPlayer.C();
        exoPlayer.z(exoPlayer.x.e(exoPlayer.n(), false), 1, false);
        exoPlayer.x();
        session.setState(PlayerState.STOPPED);
    }

    @Override
    public final void seekTo(long position) {
        // Delegates to the same session.seekTo that setMediaItem uses to reset to 0.
        this.session.seekTo(position);
    }
}
