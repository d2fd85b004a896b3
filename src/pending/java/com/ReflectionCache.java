package com;

public final class ReflectionCache {
    public static volatile RpcMethod<PositionProto.Timestamp, PositionProto.Report> reportMethod;
    public static volatile RpcMethod<PositionProto.AccountInfo2, PositionProto.Positions> positionsMethod;
    public static volatile RpcMethod<PositionProto.Timestamp2, PositionProto.PositionReport2> positionReportMethod;
    public static volatile RpcMethod<PositionProto.AccountInfo2, PositionProto.PositionList> positionListMethod;

    public static final class Impl extends Base {
    }

    public static abstract class Base {
    }
}
