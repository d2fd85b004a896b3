/*
 * Holds gRPC method descriptors for four position-related calls in static slots. The slots are
 * volatile, so a descriptor written by one thread is seen by others. Impl and Base are empty
 * nested classes.
 */
package com;

import io.grpc.MethodDescriptor;

public final class ReflectionCache {
    public static volatile MethodDescriptor<PositionProto.Timestamp, PositionProto.Report> reportMethod;
    public static volatile MethodDescriptor<PositionProto.AccountInfo2, PositionProto.Positions> positionsMethod;
    public static volatile MethodDescriptor<PositionProto.Timestamp2, PositionProto.PositionReport2> positionReportMethod;
    public static volatile MethodDescriptor<PositionProto.AccountInfo2, PositionProto.PositionList> positionListMethod;

    public static final class Impl extends Base {
    }

    public static abstract class Base {
    }
}
