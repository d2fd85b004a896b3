/*
 * Builds DeviceInfoMessage values in the protobuf-lite builder style: each mutator first calls
 * copyOnWrite and then hands the working instance to a static setter, adder or clearer on the
 * message class. Readers such as getDeviceId, getEventsList and getStatusCount query the working
 * instance without copying. Nested EventEntry and Batch values arrive as builders and are built at
 * the moment they are added.
 */
package com;

import android.os.Build;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class DeviceInfoBuilder extends ProtoBuilderBase implements ProtoMessageInfo {
    public DeviceInfoBuilder() {
        super(null);
        // The no-argument constructor always throws, so instances come only from the constructor
        // taking a message.
        throw null;
    }

    public final void setVersionCode(int i) {
        // Each mutator reads instance only after copyOnWrite returns, so the write goes to
        // whatever instance that call leaves in place; keep this order when adding setters.
        copyOnWrite();
        DeviceInfoMessage.setVersionCode((DeviceInfoMessage) this.instance, i);
    }

    public final void setVersionName(String str) {
        copyOnWrite();
        DeviceInfoMessage.setVersionName((DeviceInfoMessage) this.instance, str);
    }

    public final void setTimestamp(long j) {
        copyOnWrite();
        DeviceInfoMessage.setTimestamp((DeviceInfoMessage) this.instance, j);
    }

    public final void setDeviceModel() {
        String model = Build.MODEL;
        copyOnWrite();
        DeviceInfoMessage.setDeviceModel((DeviceInfoMessage) this.instance);
    }

    public final void setDurationMillis(long j) {
        copyOnWrite();
        DeviceInfoMessage.setDurationMillis((DeviceInfoMessage) this.instance, j);
    }

    public final void setLocale(String str) {
        copyOnWrite();
        DeviceInfoMessage.setLocale((DeviceInfoMessage) this.instance, str);
    }

    public final String getDeviceId() {
        // Reads the working instance without copyOnWrite, since nothing is changed.
        return ((DeviceInfoMessage) this.instance).getDeviceId();
    }

    public final List getEventsList() {
        // Wraps the list so callers cannot change the message's events through the returned view.
        return Collections.unmodifiableList(((DeviceInfoMessage) this.instance).getEventsList());
    }

    public final void setEnabled(boolean z) {
        copyOnWrite();
        DeviceInfoMessage.setEnabled((DeviceInfoMessage) this.instance, z);
    }

    public final void setEventAt(int i, EventEntryBuilder eventEntryBuilder) {
        copyOnWrite();
        // The entry builder is built before the call, and the built entry replaces the event at
        // index i.
        DeviceInfoMessage.setEventAt((DeviceInfoMessage) this.instance, i, (EventEntry) eventEntryBuilder.build());
    }

    public final void clearEvents() {
        copyOnWrite();
        // Removes all events in one call; addEvent and addAllEvents append to the list afterwards.
        DeviceInfoMessage.clearEvents((DeviceInfoMessage) this.instance);
    }

    public final void setSessionId(String str) {
        copyOnWrite();
        DeviceInfoMessage.setSessionId((DeviceInfoMessage) this.instance, str);
    }

    public final void setUserId(String str) {
        copyOnWrite();
        DeviceInfoMessage.setUserId((DeviceInfoMessage) this.instance, str);
    }

    public final void setStartTime(long j) {
        copyOnWrite();
        DeviceInfoMessage.setStartTime((DeviceInfoMessage) this.instance, j);
    }

    public final void setPlatform(String str) {
        copyOnWrite();
        DeviceInfoMessage.setPlatform((DeviceInfoMessage) this.instance, str);
    }

    public final void setDebugMode(boolean z) {
        copyOnWrite();
        DeviceInfoMessage.setDebugMode((DeviceInfoMessage) this.instance, z);
    }

    public final void clearDebugMode() {
        copyOnWrite();
        // Clearing resets the field on the working instance; set and clear pairs exist for debug
        // mode, end time, session id, user id and platform.
        DeviceInfoMessage.clearDebugMode((DeviceInfoMessage) this.instance);
    }

    public final void setEndTime(long j) {
        copyOnWrite();
        DeviceInfoMessage.setEndTime((DeviceInfoMessage) this.instance, j);
    }

    public final void setDurationTicks(long j) {
        copyOnWrite();
        DeviceInfoMessage.setDurationTicks((DeviceInfoMessage) this.instance, j);
    }

    public final void clearEndTime() {
        copyOnWrite();
        DeviceInfoMessage.clearEndTime((DeviceInfoMessage) this.instance);
    }

    public final void setAppName(String str) {
        copyOnWrite();
        DeviceInfoMessage.setAppName((DeviceInfoMessage) this.instance, str);
    }

    public final void setBundleId(String str) {
        copyOnWrite();
        DeviceInfoMessage.setBundleId((DeviceInfoMessage) this.instance, str);
    }

    public final void setFirstSeen(long j) {
        copyOnWrite();
        DeviceInfoMessage.setFirstSeen((DeviceInfoMessage) this.instance, j);
    }

    public final void setStatusCode(int i) {
        copyOnWrite();
        DeviceInfoMessage.setStatusCode((DeviceInfoMessage) this.instance, i);
    }

    public final int getStatusCount() {
        return ((DeviceInfoMessage) this.instance).getStatusCount();
    }

    public final void addAllEvents(ArrayList arrayList) {
        copyOnWrite();
        // Passes the whole list in one call instead of one addEvent per element, so copyOnWrite
        // runs once.
        DeviceInfoMessage.addAllEvents((DeviceInfoMessage) this.instance, arrayList);
    }

    public final void addAllItems(ArrayList arrayList) {
        copyOnWrite();
        // Like addAllEvents, the item list is handed over in a single call after one copyOnWrite.
        DeviceInfoMessage.addAllItems((DeviceInfoMessage) this.instance, arrayList);
    }

    public final void addEvent(EventEntryBuilder eventEntryBuilder) {
        copyOnWrite();
        // Builds the entry at this moment and appends the result to the events.
        DeviceInfoMessage.addEvent((DeviceInfoMessage) this.instance, (EventEntry) eventEntryBuilder.build());
    }

    public final void addBatch(BatchBuilder batchBuilder) {
        copyOnWrite();
        // Builds the batch at this moment and appends the result.
        DeviceInfoMessage.addBatch((DeviceInfoMessage) this.instance, (Batch) batchBuilder.build());
    }

    public final void clearItems() {
        copyOnWrite();
        DeviceInfoMessage.clearItems((DeviceInfoMessage) this.instance);
    }

    public final void clearSessionId() {
        copyOnWrite();
        DeviceInfoMessage.clearSessionId((DeviceInfoMessage) this.instance);
    }

    public final void clearUserId() {
        copyOnWrite();
        DeviceInfoMessage.clearUserId((DeviceInfoMessage) this.instance);
    }

    public final void clearPlatform() {
        copyOnWrite();
        DeviceInfoMessage.clearPlatform((DeviceInfoMessage) this.instance);
    }

    public final void setMemoryMb(int i) {
        copyOnWrite();
        DeviceInfoMessage.setMemoryMb((DeviceInfoMessage) this.instance, i);
    }

    public final void setCpuCount(int i) {
        copyOnWrite();
        DeviceInfoMessage.setCpuCount((DeviceInfoMessage) this.instance, i);
    }

    public final void setCarrier(String str) {
        copyOnWrite();
        DeviceInfoMessage.setCarrier((DeviceInfoMessage) this.instance, str);
    }

    public final void setRegion(String str) {
        copyOnWrite();
        DeviceInfoMessage.setRegion((DeviceInfoMessage) this.instance, str);
    }

    public final void setNetwork(String str) {
        copyOnWrite();
        DeviceInfoMessage.setNetwork((DeviceInfoMessage) this.instance, str);
    }

    public final void setScreenSize(String str) {
        copyOnWrite();
        DeviceInfoMessage.setScreenSize((DeviceInfoMessage) this.instance, str);
    }

    public final void setOsName(String str) {
        copyOnWrite();
        DeviceInfoMessage.setOsName((DeviceInfoMessage) this.instance, str);
    }

    public final void setBatteryLevel(int i) {
        copyOnWrite();
        DeviceInfoMessage.setBatteryLevel((DeviceInfoMessage) this.instance, i);
    }

    public final void setState(SessionState sessionState) {
        copyOnWrite();
        // The state value is passed to the message setter as given.
        DeviceInfoMessage.setState((DeviceInfoMessage) this.instance, sessionState);
    }

    public DeviceInfoBuilder(ProtoBase protoBase) {
        // Starts from the given message, passed straight to the base class, which the mutators
        // then update through copyOnWrite.
        super(protoBase);
    }
}
