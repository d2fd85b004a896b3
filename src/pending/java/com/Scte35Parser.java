/*
 * Decodes one SCTE-35 splice information section from a buffer into a Metadata holding a single
 * splice command, or none. A bit reader walks the fixed header to get the PTS adjustment, command
 * length and command type. A byte reader, positioned just past that header, then parses the
 * command body. Both readers and the timestamp clock are fields reused across calls, so the parser
 * keeps state: the clock persists until a buffer arrives whose subsample offset differs from it.
 * Null, insert, schedule, time-signal and private commands are built, and other types give an
 * empty Metadata.
 */
package com;

import androidx.media3.common.Metadata;
import androidx.media3.extractor.metadata.scte35.PrivateCommand;
import androidx.media3.extractor.metadata.scte35.SpliceCommand;
import androidx.media3.extractor.metadata.scte35.SpliceInsertCommand;
import androidx.media3.extractor.metadata.scte35.SpliceNullCommand;
import androidx.media3.extractor.metadata.scte35.SpliceScheduleCommand;
import androidx.media3.extractor.metadata.scte35.TimeSignalCommand;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Scte35Parser extends BufferMetadataDecoder {

    /**
     * Byte reader for the command body; it is reset over the same array as bitArray on each call.
     */
    public final BitBuffer parsableBytes;
    public final BitArrayReader bitArray;
    /**
     * Kept between calls and replaced only when its offset no longer matches the input's subsample
     * offset; insert and time-signal commands read splice times through it.
     */
    public PtsTimestampClock timestampAdjuster;

    public Scte35Parser() {
        super(27);
        this.parsableBytes = new BitBuffer();
        this.bitArray = new BitArrayReader();
    }

    @Override
    public final Metadata parseMetadataBuffer(SampleInputBuffer input, ByteBuffer byteBuffer) {
        BitBuffer parsableBytes = this.parsableBytes;
        BitArrayReader bitArray = this.bitArray;
        PtsTimestampClock currentTimestampAdjuster = this.timestampAdjuster;
        boolean adjusterIsCurrent = false;
        // With no clock yet, adjusterIsCurrent stays false and a new clock is created; an existing
        // clock's offset is read under its lock.
        if (currentTimestampAdjuster != null) {
            long offsetUs;
            synchronized (currentTimestampAdjuster) {
                offsetUs = currentTimestampAdjuster.timestampOffsetUs;
            }
            adjusterIsCurrent = input.subsampleOffsetUs == offsetUs;
        }
        if (!adjusterIsCurrent) {
            // The new clock starts at the buffer time and is then given timeUs minus
            // subsampleOffsetUs, e.g. 5,000,000 and 1,000,000 give 4,000,000.
            this.timestampAdjuster = new PtsTimestampClock(input.timeUs);
            this.timestampAdjuster.mapTimestamp(input.timeUs - input.subsampleOffsetUs);
        }
        // Requires an array-backed buffer, since array() throws otherwise; both readers cover
        // index 0 up to the buffer's limit.
        byte[] bArray = byteBuffer.array();
        int size = byteBuffer.limit();
        parsableBytes.reset(bArray, size);
        bitArray.reset(bArray, size);
        // The 39 skipped bits are table_id (8), section syntax and private flags (2), SAP type
        // (2), section_length (12), protocol_version (8), the encrypted flag (1) and the
        // encryption algorithm (6).
        bitArray.skipBits(39);
        // Joins the top PTS bit, shifted left by 32, with the following 32 bits to form the
        // adjustment passed to the time reads below.
        long ptsAdjustment = (long) bitArray.readBits(1) << 32 | bitArray.readBits(32);
        // Skips the 8-bit cw_index and the 12-bit tier that come before the 12-bit command length.
        bitArray.skipBits(20);
        int commandLength = bitArray.readBits(12);
        int commandType = bitArray.readBits(8);
        // The header read so far is 39+33+20+12+8 = 112 bits, which is 14 bytes, so the byte
        // reader starts at the first command byte.
        parsableBytes.skipBytes(14);
        SpliceCommand command;
        if (commandType == 0) {
            command = new SpliceNullCommand();
        } else if (commandType == 255) {
            long identifier = parsableBytes.readUnsignedInt();
            // The command length includes the 4-byte identifier, so e.g. a length of 10 leaves 6
            // private bytes.
            int privateLength = commandLength - 4;
            byte[] privateBytes = new byte[privateLength];
            parsableBytes.readBytes(0, privateLength, privateBytes);
            command = new PrivateCommand(identifier, ptsAdjustment, privateBytes);
        } else {
            switch (commandType) {
                case 4: {
                    // Schedule command: a count byte followed by that many events, each read in
                    // stream order.
                    int spliceCount = parsableBytes.readUnsignedByte();
                    ArrayList scheduleEvents = new ArrayList<>(spliceCount);
                    for (int eventIndex = 0; eventIndex < spliceCount; eventIndex++) {
                        long spliceEventId = parsableBytes.readUnsignedInt();
                        // Only bit 0x80 of this byte is used; a cancelled event carries no further
                        // fields, so the else branch fills in defaults without reading.
                        boolean spliceEventCancelIndicator = (parsableBytes.readUnsignedByte() & 0x80) != 0;
                        ArrayList scheduleEventComponents = new ArrayList<>();
                        long utcSpliceTime;
                        long breakDurationUs;
                        boolean outOfNetworkIndicator;
                        boolean programSpliceFlag;
                        boolean autoReturn;
                        int uniqueProgramId;
                        int availNum;
                        int availsExpected;
                        if (!spliceEventCancelIndicator) {
                            int flags = parsableBytes.readUnsignedByte();
                            outOfNetworkIndicator = (flags & 0x80) != 0;
                            programSpliceFlag = (flags & 0x40) != 0;
                            boolean durationFlag = (flags & 0x20) != 0;
                            // A program-wide splice reads one 4-byte UTC time; a per-component
                            // splice instead reads a count, then a tag and a 4-byte time for each
                            // component.
                            utcSpliceTime = programSpliceFlag ? parsableBytes.readUnsignedInt() : -9223372036854775807L;
                            if (!programSpliceFlag) {
                                int componentCount = parsableBytes.readUnsignedByte();
                                scheduleEventComponents = new ArrayList<>(componentCount);
                                for (int componentIndex = 0; componentIndex < componentCount; componentIndex++) {
                                    int componentTag = parsableBytes.readUnsignedByte();
                                    long componentUtcSpliceTime = parsableBytes.readUnsignedInt();
                                    scheduleEventComponents.add(new SpliceScheduleCommand.b(componentTag, componentUtcSpliceTime));
                                }
                            }
                            if (durationFlag) {
                                // Bit 0x80 is the auto-return flag and bit 0 is the top bit of the
                                // 33-bit duration; e.g. 2,700,000 ticks become 2,700,000 × 1000 /
                                // 90 = 30,000,000 µs.
                                long firstByte = parsableBytes.readUnsignedByte();
                                autoReturn = (firstByte & 0x80L) != 0L;
                                // 33-bit duration in 90 kHz ticks, converted to microseconds
                                breakDurationUs = ((firstByte & 1L) << 32 | parsableBytes.readUnsignedInt()) * 1000L / 90L;
                            } else {
                                breakDurationUs = -9223372036854775807L;
                                autoReturn = false;
                            }
                            // These four bytes (program id, avail number and avails expected)
                            // follow in every non-cancelled event, with or without a duration.
                            uniqueProgramId = parsableBytes.readUnsignedShort();
                            availNum = parsableBytes.readUnsignedByte();
                            availsExpected = parsableBytes.readUnsignedByte();
                        } else {
                            // A cancelled event gets the absent-time sentinel for its times and
                            // zero for its counts, and keeps the empty component list.
                            utcSpliceTime = -9223372036854775807L;
                            breakDurationUs = -9223372036854775807L;
                            outOfNetworkIndicator = false;
                            programSpliceFlag = false;
                            autoReturn = false;
                            uniqueProgramId = 0;
                            availNum = 0;
                            availsExpected = 0;
                        }
                        scheduleEvents.add(new SpliceScheduleCommand.c(spliceEventId, spliceEventCancelIndicator, outOfNetworkIndicator, programSpliceFlag, scheduleEventComponents, utcSpliceTime, autoReturn, breakDurationUs, uniqueProgramId, availNum, availsExpected));
                    }
                    command = new SpliceScheduleCommand(scheduleEvents);
                    break;
                }
                case 5: {
                    // Insert command; it reads the shared clock, which the top of this method
                    // always sets, so the clock is non-null here.
                    PtsTimestampClock ptsTimestampClock = this.timestampAdjuster;
                    long spliceEventId = parsableBytes.readUnsignedInt();
                    boolean spliceEventCancelIndicator = (parsableBytes.readUnsignedByte() & 0x80) != 0;
                    List componentSpliceList = Collections.EMPTY_LIST;
                    long spliceTime;
                    // Preset to the sentinel so the no-duration path leaves the duration absent.
                    long breakDurationUs = -9223372036854775807L;
                    boolean outOfNetworkIndicator;
                    boolean programSpliceFlag;
                    boolean spliceImmediateFlag;
                    boolean autoReturn;
                    int uniqueProgramId;
                    int availNum;
                    int availsExpected;
                    if (!spliceEventCancelIndicator) {
                        int flags = parsableBytes.readUnsignedByte();
                        outOfNetworkIndicator = (flags & 0x80) != 0;
                        programSpliceFlag = (flags & 0x40) != 0;
                        boolean durationFlag = (flags & 0x20) != 0;
                        // Bit 0x10 marks an immediate splice, in which case no splice times are
                        // read for the program or its components.
                        spliceImmediateFlag = (flags & 0x10) != 0;
                        // A time is read only for a program-wide, non-immediate splice; otherwise
                        // the sentinel is kept and is still passed to unwrapPts.
                        spliceTime = programSpliceFlag && !spliceImmediateFlag ? TimeSignalCommand.a(ptsAdjustment, parsableBytes) : -9223372036854775807L;
                        if (!programSpliceFlag) {
                            int componentCount = parsableBytes.readUnsignedByte();
                            ArrayList components = new ArrayList<>(componentCount);
                            for (int componentIndex = 0; componentIndex < componentCount; componentIndex++) {
                                int componentTag = parsableBytes.readUnsignedByte();
                                long componentSpliceTime;
                                if (!spliceImmediateFlag) {
                                    componentSpliceTime = TimeSignalCommand.a(ptsAdjustment, parsableBytes);
                                } else {
                                    componentSpliceTime = -9223372036854775807L;
                                }
                                // Each component keeps both its raw splice time and the value that
                                // unwrapPts returns for it on the shared clock.
                                components.add(new SpliceInsertCommand.b(componentTag, componentSpliceTime, ptsTimestampClock.unwrapPts(componentSpliceTime)));
                            }
                            componentSpliceList = components;
                        }
                        if (durationFlag) {
                            long firstByte = parsableBytes.readUnsignedByte();
                            autoReturn = (firstByte & 0x80L) != 0L;
                            // 33-bit duration in 90 kHz ticks, converted to microseconds
                            breakDurationUs = ((firstByte & 1L) << 32 | parsableBytes.readUnsignedInt()) * 1000L / 90L;
                        } else {
                            autoReturn = false;
                        }
                        uniqueProgramId = parsableBytes.readUnsignedShort();
                        availNum = parsableBytes.readUnsignedByte();
                        availsExpected = parsableBytes.readUnsignedByte();
                    } else {
                        spliceTime = -9223372036854775807L;
                        breakDurationUs = -9223372036854775807L;
                        outOfNetworkIndicator = false;
                        programSpliceFlag = false;
                        spliceImmediateFlag = false;
                        autoReturn = false;
                        uniqueProgramId = 0;
                        availNum = 0;
                        availsExpected = 0;
                    }
                    // The component list stays the shared empty list unless a per-component splice
                    // replaced it.
                    command = new SpliceInsertCommand(spliceEventId, spliceEventCancelIndicator, outOfNetworkIndicator, programSpliceFlag, spliceImmediateFlag, spliceTime, ptsTimestampClock.unwrapPts(spliceTime), componentSpliceList, autoReturn, breakDurationUs, uniqueProgramId, availNum, availsExpected);
                    break;
                }
                // Time-signal command: a single splice time read via TimeSignalCommand.a with
                // ptsAdjustment, plus its unwrapPts value.
                case 6: {
                    PtsTimestampClock ptsTimestampClock = this.timestampAdjuster;
                    long spliceTime = TimeSignalCommand.a(ptsAdjustment, parsableBytes);
                    long playbackPosition = ptsTimestampClock.unwrapPts(spliceTime);
                    command = new TimeSignalCommand(spliceTime, playbackPosition);
                    break;
                }
                default:
                    // An unrecognised command type leaves command null, which yields an empty
                    // Metadata below.
                    command = null;
            }
        }
        if (command == null) {
            return new Metadata(new Metadata.Entry[0]);
        }
        return new Metadata(new Metadata.Entry[]{command});
    }
}
