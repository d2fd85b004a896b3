/*
 * Parses one MP4 WebVTT sample by walking top-level boxes, each starting with an int size and an
 * int type. For each "vttc" box it reads child boxes, taking cue settings from "sttg" and text
 * from "payl", and builds one cue per vttc. Other boxes are skipped. All cues from the call go to
 * the consumer as one TimedCues. The byte buffer is a field reused across calls.
 */
package com;

import java.util.ArrayList;
import java.util.Collections;
import java.util.regex.Pattern;

public final class Mp4WebvttParser implements SubtitleFormatParser {
    public final ByteSegment buffer = new ByteSegment();

    @Override // com.SubtitleFormatParser
    public void parse(byte[] data, int offset, int length, SubtitleFormatParser.OutputOptions outputOptions, ResultConsumer<TimedCues> output) {
        // The limit is set to offset+length so reads stop at the end of the slice; the position
        // then moves to offset.
        this.buffer.reset(data, offset + length);
        this.buffer.setPosition(offset);
        ArrayList cues = new ArrayList();
        while (this.buffer.bytesLeft() > 0) {
            // Every box needs at least 8 bytes for its size and type.
            ContainerChecks.check("Incomplete Mp4Webvtt Top Level box header found.", this.buffer.bytesLeft() >= 8);
            int boxSize = this.buffer.readInt();
            // "vttc" box
            if (this.buffer.readInt() == 1987343459) {
                // boxSize counts its own 8-byte header, so a 40-byte vttc leaves 32 bytes of child
                // boxes.
                int remaining = boxSize - 8;
                CharSequence cueText = null;
                SubtitleCue.Builder cueBuilder = null;
                while (remaining > 0) {
                    ContainerChecks.check("Incomplete vtt cue box header found.", remaining >= 8);
                    int childSize = this.buffer.readInt();
                    int childType = this.buffer.readInt();
                    int payloadLength = childSize - 8;
                    int sdkInt = PlatformInfo.SDK_INT;
                    // The payload is decoded as UTF-8 from the current position, before the skip
                    // below moves past it.
                    String payload = new String(this.buffer.data, this.buffer.position, payloadLength, Charsets2.UTF_8);
                    this.buffer.skipBytes(payloadLength);
                    // For example, with 32 bytes remaining, a 20-byte child consumes 8 header
                    // bytes and 12 payload bytes, leaving 12.
                    remaining = (remaining - 8) - payloadLength;
                    // "sttg" box: cue settings
                    if (childType == 1937011815) {
                        CueTextParser.CueInfo cueInfo = new CueTextParser.CueInfo();
                        CueTextParser.parseSettings(payload, cueInfo);
                        cueBuilder = cueInfo.toBuilder();
                    } else if (childType == 1885436268) {
                        // "payl" box: cue text
                        cueText = CueTextParser.parseText(null, payload.trim(), Collections.emptyList());
                    }
                }
                // A vttc with no payl child still produces a cue, with empty text.
                if (cueText == null) {
                    cueText = "";
                }
                // Without an sttg child, a default CueInfo supplies the cue settings instead.
                if (cueBuilder != null) {
                    cueBuilder.text = cueText;
                    cues.add(cueBuilder.build());
                } else {
                    Pattern pattern = CueTextParser.CUE_PATTERN;
                    CueTextParser.CueInfo defaultCueInfo = new CueTextParser.CueInfo();
                    defaultCueInfo.text = cueText;
                    cues.add(defaultCueInfo.toBuilder().build());
                }
            } else {
                // Non-vttc boxes are skipped by their size minus the 8 header bytes already read.
                this.buffer.skipBytes(boxSize - 8);
            }
        }
        // The cues are emitted together, in the order their boxes appeared.
        output.accept(new TimedCues(cues, -9223372036854775807L, -9223372036854775807L));
    }
}
