/*
 * Stores media sample bytes in a linked chain of fixed-size allocations drawn from a shared
 * Allocator, with each chain node covering one absolute byte range. preAppend makes sure the write
 * node has memory and reports how many bytes fit in it. The static read helpers copy a span out of
 * the chain, starting from any node at or before it. readSampleData unpacks a sample's encryption
 * header and optional supplemental data before copying its payload, and discardDownstreamTo hands
 * fully consumed allocations back to the allocator. Allocator fields are changed only inside
 * blocks synchronized on the allocator.
 */
package com;

import android.media.MediaCodec;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Arrays;

public final class SampleDataQueue {

    public final Allocator allocator;
    /**
     * Size of every allocation, and therefore the byte span of every node.
     */
    public final int allocationLength;

    /**
     * Small reusable buffer for header fields; it is reset to the needed length before each read.
     */
    public final ByteSegment scratch;

    /**
     * Oldest node still held; everything before its start has already been returned to the
     * allocator.
     */
    public AllocationNode readAllocationNode;
    /**
     * Absolute position of the next byte to write; preAppend compares it with the write node's
     * end.
     */
    public long totalBytesWritten;
    public AllocationNode lastReadAllocationNode;
    /**
     * Node that receives writes; it gets its allocation lazily in preAppend.
     */
    public AllocationNode writeAllocationNode;

    public SampleDataQueue(Allocator allocator) {
        this.allocator = allocator;
        allocationLength = allocator.individualAllocationLength;
        scratch = new ByteSegment(32);
        // All three node pointers start at one node covering [0, allocationLength), which has no
        // allocation yet.
        AllocationNode firstNode = new AllocationNode(allocationLength, 0L);
        readAllocationNode = firstNode;
        lastReadAllocationNode = firstNode;
        writeAllocationNode = firstNode;
    }

    public static AllocationNode read(AllocationNode node, long absolutePosition, ByteBuffer target, int length) {
        // Skip to the node that holds absolutePosition.
        while (absolutePosition >= node.endPosition) {
            node = node.next;
        }
        while (length > 0) {
            // Copies at most up to the end of the current node; with 100-byte nodes, reading 50
            // bytes from position 80 copies 20 bytes from the first node, steps on at 100, then
            // copies 30 bytes from the next node.
            int toCopy = Math.min(length, (int) (node.endPosition - absolutePosition));
            Allocation allocation = node.allocation;
            target.put(allocation.data, (int) (absolutePosition - node.startPosition) + allocation.offset, toCopy);
            length -= toCopy;
            absolutePosition += (long) toCopy;
            if (absolutePosition == node.endPosition) {
                node = node.next;
            }
        }
        // Returns the node where reading stopped, which is the next node when the read ended
        // exactly on a boundary, so callers can chain reads without searching again.
        return node;
    }

    public static AllocationNode read(AllocationNode node, long absolutePosition, byte[] target, int length) {
        // Skip to the node that holds absolutePosition.
        while (absolutePosition >= node.endPosition) {
            node = node.next;
        }
        int remaining = length;
        while (remaining > 0) {
            int toCopy = Math.min(remaining, (int) (node.endPosition - absolutePosition));
            Allocation allocation = node.allocation;
            // The destination index length - remaining fills target in order from index 0.
            System.arraycopy(allocation.data, (int) (absolutePosition - node.startPosition) + allocation.offset,
                    target, length - remaining, toCopy);
            remaining -= toCopy;
            absolutePosition += (long) toCopy;
            if (absolutePosition == node.endPosition) {
                node = node.next;
            }
        }
        return node;
    }

    public static AllocationNode readSampleData(AllocationNode node, DecoderInputBuffer buffer,
                                                SampleQueue.SampleExtrasHolder extrasHolder, ByteSegment scratch) {
        // 0x40000000: the sample is encrypted.
        if (buffer.isFlagSet(1073741824)) {
            // The encryption header is read from the sample's offset, and afterwards offset and
            // size are advanced past it so later steps see only payload.
            long offset = extrasHolder.offset;
            int subsampleCount = 1;
            scratch.reset(1);
            AllocationNode afterSignal = read(node, offset, scratch.data, 1);
            long position = offset + 1L;
            byte[] scratchData = scratch.data;
            int i = 0;
            // The signal byte holds the subsample flag in its top bit and the IV size in the rest.
            byte signalByte = scratchData[0];
            // For example, a signal byte of 0x88 turns subsample encryption on and gives an 8-byte
            // IV.
            boolean subsampleEncryption = (signalByte & 0x80) != 0;
            int ivSize = signalByte & 0x7f;
            CryptoInfo cryptoInfo = buffer.cryptoInfo;
            byte[] iv = cryptoInfo.iv;
            // The IV array is 16 bytes and zero-filled before reading, so an IV shorter than 16
            // bytes is padded with trailing zeros.
            if (iv == null) {
                cryptoInfo.iv = new byte[16];
            } else {
                Arrays.fill(iv, (byte) 0);
            }
            node = read(afterSignal, position, cryptoInfo.iv, ivSize);
            position += ivSize;
            if (subsampleEncryption) {
                scratch.reset(2);
                node = read(node, position, scratch.data, 2);
                position += 2L;
                // Without the subsample flag the count stays at 1.
                subsampleCount = scratch.readUnsignedShort();
            }
            int[] clearDataSize = cryptoInfo.numBytesOfClearData;
            // Existing arrays are reused when they are long enough; they may then be longer than
            // subsampleCount, and numSubSamples below bounds the part that is used.
            if (clearDataSize == null || clearDataSize.length < subsampleCount) {
                clearDataSize = new int[subsampleCount];
            }
            int[] encryptedDataSize = cryptoInfo.numBytesOfEncryptedData;
            if (encryptedDataSize == null || encryptedDataSize.length < subsampleCount) {
                encryptedDataSize = new int[subsampleCount];
            }
            if (subsampleEncryption) {
                // Each subsample entry is 6 bytes, a 2-byte clear size followed by a 4-byte
                // encrypted size, so 3 subsamples read 18 bytes.
                int subsampleDataLength = subsampleCount * 6;
                scratch.reset(subsampleDataLength);
                node = read(node, position, scratch.data, subsampleDataLength);
                position += (long) subsampleDataLength;
                scratch.setPosition(0);
                for (; i < subsampleCount; i++) {
                    clearDataSize[i] = scratch.readUnsignedShort();
                    encryptedDataSize[i] = scratch.readInt();
                }
            } else {
                // Without subsample data, the whole rest of the sample is one encrypted range; for
                // example a size of 500 with a 1-byte signal and an 8-byte IV gives 491.
                clearDataSize[0] = 0;
                encryptedDataSize[0] = extrasHolder.size - (int) (position - extrasHolder.offset);
            }
            TrackOutput.CryptoData cryptoData = extrasHolder.cryptoData;
            byte[] encryptionKey = cryptoData.encryptionKey;
            byte[] ivData = cryptoInfo.iv;
            int cryptoMode = cryptoData.cryptoMode;
            int encryptedBlocks = cryptoData.encryptedBlocks;
            int clearBlocks = cryptoData.clearBlocks;
            // The same values and the same arrays go to both the wrapper and the framework
            // MediaCodec.CryptoInfo.
            cryptoInfo.numSubSamples = subsampleCount;
            cryptoInfo.numBytesOfClearData = clearDataSize;
            cryptoInfo.numBytesOfEncryptedData = encryptedDataSize;
            cryptoInfo.key = encryptionKey;
            cryptoInfo.iv = ivData;
            cryptoInfo.mode = cryptoMode;
            cryptoInfo.encryptedBlocks = encryptedBlocks;
            cryptoInfo.clearBlocks = clearBlocks;
            MediaCodec.CryptoInfo frameworkCryptoInfo = cryptoInfo.frameworkCryptoInfo;
            frameworkCryptoInfo.numSubSamples = subsampleCount;
            frameworkCryptoInfo.numBytesOfClearData = clearDataSize;
            frameworkCryptoInfo.numBytesOfEncryptedData = encryptedDataSize;
            frameworkCryptoInfo.key = encryptionKey;
            frameworkCryptoInfo.iv = ivData;
            frameworkCryptoInfo.mode = cryptoMode;
            // The encryption pattern is set only on API 24 and later, where
            // MediaCodec.CryptoInfo.Pattern exists.
            if (Util.SDK_INT >= 24) {
                CryptoInfo.PatternHolder patternHolder = cryptoInfo.patternHolder;
                MediaCodec.CryptoInfo.Pattern pattern = patternHolder.pattern;
                pattern.set(encryptedBlocks, clearBlocks);
                patternHolder.frameworkCryptoInfo.setPattern(pattern);
            }
            long sampleOffset = extrasHolder.offset;
            // Offset moves forward and size shrinks by the header length, so both now describe the
            // payload.
            int bytesRead = (int) (position - sampleOffset);
            extrasHolder.offset = sampleOffset + bytesRead;
            extrasHolder.size -= bytesRead;
        }
        // 0x10000000: the sample carries supplemental data after a 4-byte sample size.
        if (buffer.isFlagSet(268435456)) {
            // The layout is a 4-byte sample length, then the sample, then the rest as supplemental
            // data; with a size of 100 and a sample length of 60, 64 bytes are consumed and 36
            // remain supplemental.
            scratch.reset(4);
            AllocationNode afterLength = read(node, extrasHolder.offset, scratch.data, 4);
            int sampleSize = scratch.readInt();
            extrasHolder.offset += 4L;
            extrasHolder.size -= 4;
            buffer.ensureSpaceForWrite(sampleSize);
            AllocationNode afterSample = read(afterLength, extrasHolder.offset, buffer.data, sampleSize);
            extrasHolder.offset += (long) sampleSize;
            int supplementalSize = extrasHolder.size - sampleSize;
            extrasHolder.size = supplementalSize;
            Buffer supplementalData = buffer.supplementalData;
            // The existing supplemental buffer is cleared and reused only if it can hold the new
            // data; otherwise a new buffer of exactly the needed size is allocated.
            if (supplementalData != null && supplementalData.capacity() >= supplementalSize) {
                ((Buffer) buffer.supplementalData).clear();
            } else {
                buffer.supplementalData = ByteBuffer.allocate(supplementalSize);
            }
            return read(afterSample, extrasHolder.offset, buffer.supplementalData, extrasHolder.size);
        }
        // A plain sample is copied whole into buffer.data after room is made for it.
        buffer.ensureSpaceForWrite(extrasHolder.size);
        return read(node, extrasHolder.offset, buffer.data, extrasHolder.size);
    }

    public final void discardDownstreamTo(long absolutePosition) {
        // A position of -1 releases nothing.
        if (absolutePosition != -1L) {
            AllocationNode node;
            while (true) {
                node = this.readAllocationNode;
                // Nodes that end at or before absolutePosition are fully consumed; with nodes
                // [0,100) and [100,200), discarding to 150 frees only the first node.
                if (absolutePosition < node.endPosition) {
                    break;
                }
                Allocator allocator = this.allocator;
                Allocation allocation = node.allocation;
                synchronized (allocator) {
                    // Puts the memory back in the pool and wakes any threads waiting on the
                    // allocator for a free allocation.
                    allocator.availableAllocations[allocator.availableCount++] = allocation;
                    allocator.allocatedCount--;
                    allocator.notifyAll();
                }
                AllocationNode released = this.readAllocationNode;
                // Clearing the node's allocation and link drops its references to the released
                // memory and the rest of the chain.
                released.allocation = null;
                AllocationNode next = released.next;
                released.next = null;
                this.readAllocationNode = next;
            }
            // Moves lastReadAllocationNode forward whenever it would otherwise point at a released
            // node.
            if (lastReadAllocationNode.startPosition < node.startPosition) {
                lastReadAllocationNode = node;
            }
        }
    }

    public final int preAppend(int length) {
        AllocationNode writeNode = this.writeAllocationNode;
        // Only a node without memory draws from the allocator, so repeated calls for the same node
        // return at once.
        if (writeNode.allocation == null) {
            Allocator allocator = this.allocator;
            Allocation allocation;
            synchronized (allocator) {
                int allocatedCount = ++allocator.allocatedCount;
                int availableCount = allocator.availableCount;
                // Reuses the most recently returned allocation when the pool has one, then clears
                // its pool slot.
                if (availableCount > 0) {
                    Allocation[] availableAllocations = allocator.availableAllocations;
                    availableCount--;
                    allocator.availableCount = availableCount;
                    allocation = availableAllocations[availableCount];
                    allocator.availableAllocations[allocator.availableCount] = null;
                } else {
                    byte[] data = new byte[allocator.individualAllocationLength];
                    allocation = new Allocation(data, 0);
                    Allocation[] availableAllocations = allocator.availableAllocations;
                    // The pool array doubles when more allocations exist than it has slots, so
                    // discardDownstreamTo always has room to return every allocation.
                    if (allocatedCount > availableAllocations.length) {
                        allocator.availableAllocations = Arrays.copyOf(availableAllocations, availableAllocations.length * 2);
                    }
                }
            }
            long endPosition = this.writeAllocationNode.endPosition;
            // The next node starts where this one ends, which keeps the ranges in the chain
            // contiguous.
            AllocationNode next = new AllocationNode(this.allocationLength, endPosition);
            writeNode.allocation = allocation;
            writeNode.next = next;
        }
        // Returns how many of the requested bytes fit in the write node; for example, a node
        // [0,100) with 70 bytes written and 50 requested gives 30.
        return Math.min(length, (int) (this.writeAllocationNode.endPosition - totalBytesWritten));
    }

    public static final class AllocationNode {

        public Allocation allocation;
        public AllocationNode next;
        // startPosition inclusive, endPosition exclusive.
        public long startPosition;
        public long endPosition;

        public AllocationNode(int allocationLength, long startPosition) {
            Assertions.checkState(allocation == null);
            this.startPosition = startPosition;
            this.endPosition = startPosition + allocationLength;
        }
    }
}
