package com;

import com.google.protobuf.M;
import com.google.protobuf.r;

public final class PositionProto {

  public static final
  r.a
      positionDescriptor;
  public static final
  M.f
      unknownFields;

  public static final
  r.a
      positionStateDescriptor;
  public static final
  M.f
      accountInfoFieldTable;
  public static final
  r.a
      accountIdQueryDescriptor;
  public static final
  M.f
      accountIdQueryTable;
  public static final
  r.a
      changedPositionsDescriptor;
  public static final
  M.f
      changedPositionsTable;
  public static final
  r.a
      orderUpdateDescriptor;
  public static final
  M.f
      orderUpdateTable;
  public static final
  r.a
      accountModeDescriptor;
  public static final
  M.f
      accountTypeAccessorTable;
  public static final
  r.a
      descriptor;
  public static final
  M.f
      fieldAccessorTable;
  public static final
  r.a
      orderDescriptor;
  public static final
  M.f
      orderHistoryTable;
  public static final
  r.a
      accountDescriptor2;
  public static final
  M.f
      accountAccessorTable2;
  public static final
  r.a
      ordersChangedDescriptor;
  public static final
  M.f
      ordersChangedTable;
  public static final
  r.a
      positionStateDescriptor2;
  public static final
  M.f
      orderAccessorTable;
  public static final
  r.a
      orderDescriptor2;
  public static final
  M.f
      orderAccessorTable2;
  public static final
  r.a
      accountDescriptor3;
  public static final
  M.f
      accountAccessorTable3;
  public static final
  r.a
      orderModifyRequestDescriptor;
  public static final
  M.f
      accountFieldAccessorTable;
  public static final
  r.a
      accountDescriptor;
  public static final
  M.f
      accountAccessorTable;

  // Builds the file descriptor and binds each message type to its field accessor table.
  static {
    String[] descriptorData1 = {""};

    r.g fileDescriptor = r.g
        .o(descriptorData1,
            new r.g[0]);
    positionDescriptor =
        (r.a) fileDescriptor.m().get(0);
    unknownFields = new M.f(
        positionDescriptor,
        new String[]{"AccountId",});
    positionStateDescriptor =
        (r.a) fileDescriptor.m().get(1);
    accountInfoFieldTable = new M.f(
        positionStateDescriptor,
        new String[]{"Changed", "Orders",});
    accountIdQueryDescriptor =
        (r.a) fileDescriptor.m().get(2);
    accountIdQueryTable = new M.f(
        accountIdQueryDescriptor,
        new String[]{"AccountId",});
    changedPositionsDescriptor =
        (r.a) fileDescriptor.m().get(3);
    changedPositionsTable = new M.f(
        changedPositionsDescriptor,
        new String[]{"Changed", "Positions",});
    orderUpdateDescriptor =
        (r.a) fileDescriptor.m().get(4);
    orderUpdateTable = new M.f(
        orderUpdateDescriptor,
        new String[]{"State", "Order", "RequestId", "ResultCode", "ResultString", "Uuid", "PublishTime",});
    accountModeDescriptor =
        (r.a) fileDescriptor.m().get(5);
    accountTypeAccessorTable = new M.f(
        accountModeDescriptor,
        new String[]{"State", "Position", "RequestId", "ResultCode", "ResultString", "Uuid", "PublishTime",});
    descriptor =
        (r.a) fileDescriptor.m().get(6);
    fieldAccessorTable = new M.f(
        descriptor,
        new String[]{"", "Symbol", "Type", "Volume", "StopLoss", "TakeProfit", "Price", "Expiration", "TimeCreate",});
    orderDescriptor =
        (r.a) fileDescriptor.m().get(7);
    orderHistoryTable = new M.f(
        orderDescriptor,
        new String[]{"", "Symbol", "Type", "Volume", "StopLoss", "TakeProfit", "Price", "TimeCreate", "Swap", "Profit",});
    accountDescriptor2 =
        (r.a) fileDescriptor.m().get(8);
    accountAccessorTable2 = new M.f(
        accountDescriptor2,
        new String[]{"Login", "ServerType", "Uuid",});
    ordersChangedDescriptor =
        (r.a) fileDescriptor.m().get(9);
    ordersChangedTable = new M.f(
        ordersChangedDescriptor,
        new String[]{"Changed", "Orders",});
    positionStateDescriptor2 =
        (r.a) fileDescriptor.m().get(10);
    orderAccessorTable = new M.f(
        positionStateDescriptor2,
        new String[]{"Changed", "Positions",});
    orderDescriptor2 =
        (r.a) fileDescriptor.m().get(11);
    orderAccessorTable2 = new M.f(
        orderDescriptor2,
        new String[]{"State", "Order", "RequestId", "ResultCode", "ResultString", "Uuid", "PublishTime",});
    accountDescriptor3 =
        (r.a) fileDescriptor.m().get(12);
    accountAccessorTable3 = new M.f(
        accountDescriptor3,
        new String[]{"State", "Position", "RequestId", "ResultCode", "ResultString", "Uuid", "PublishTime",});
    orderModifyRequestDescriptor =
        (r.a) fileDescriptor.m().get(13);
    accountFieldAccessorTable = new M.f(
        orderModifyRequestDescriptor,
        new String[]{"", "Symbol", "Type", "VolumeInitial", "StopLoss", "TakeProfit", "PriceOrder", "Expiration", "TimeSetup",});
    accountDescriptor =
        (r.a) fileDescriptor.m().get(14);
    accountAccessorTable = new M.f(
        accountDescriptor,
        new String[]{"", "Symbol", "Action", "Volume", "StopLoss", "TakeProfit", "PriceOpen", "TimeCreate", "Storage", "Profit",});
  }


}
