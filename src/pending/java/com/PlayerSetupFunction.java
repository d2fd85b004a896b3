/*
 * Function object whose behavior is fixed by kind at construction, with two captured values whose
 * types depend on that kind. Kind 0 loads a raw video resource into a player and returns a
 * releaser for it; any other kind cancels a pending callback on a scheduler's handler. The invoke
 * argument is ignored in both cases.
 */
package com;

import android.net.Uri;

import androidx.media3.exoplayer.ExoPlayer;

import com.dorledor.auth.auth2.PlayerReleaser;

import java.util.Collections;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PlayerSetupFunction implements Function1 {
    public final int kind;
    public final Object first;
    public final Object second;

    public PlayerSetupFunction(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ExoPlayer exoPlayer = (ExoPlayer) this.second;
                VideoResource resource = (VideoResource) this.first;
                // The resource id becomes a raw-resource URI; when that is null, the media entry
                // carries no playback properties.
                Uri uri = RawResourceUris.buildRawResourceUri(resource.getResId());
                int defaultValue = MediaEntry.DEFAULT_VALUE;
                MediaEntry.ClipSettings.Builder clipBuilder = new MediaEntry.ClipSettings.Builder();
                DestinationMap destinationMap = DestinationMap.DEFAULT;
                ImmutableList3.Defaults defaults = ImmutableList3.DEFAULTS;
                CompactImmutableList unusedEmptyList = CompactImmutableList.EMPTY;
                CompactImmutableList emptyList = CompactImmutableList.EMPTY;
                // The entry has an empty id and default clip, live and request settings, so only
                // the URI differs between resources.
                exoPlayer.k(new MediaEntry("", new MediaEntry.ClipProperties(clipBuilder), uri != null ? new MediaEntry.PlaybackProperties(uri, null, null, Collections.EMPTY_LIST, emptyList, -9223372036854775807L) : null, new MediaEntry.LiveSettings(new MediaEntry.LiveSettings.Builder()), androidx.media3.common.MediaMetadata.y, MediaEntry.RequestInfo.EMPTY));
                exoPlayer.c();
                // The caller receives a releaser that wraps this same player.
                return new PlayerReleaser(exoPlayer);
            default:
                CallbackScheduler scheduler = (CallbackScheduler) this.first;
                PendingCallback callback = (PendingCallback) this.second;
                // Removes only queued runs of this callback that have not started yet, then
                // returns Unit as the empty result.
                scheduler.handler.removeCallbacks(callback);
                return Unit.INSTANCE;
        }
    }
}
