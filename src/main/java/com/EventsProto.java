/*
 * Defines three protobuf messages, an event record, a list of events and a query filter, each with
 * its own builder, all bound to descriptors that the static block builds once. Reading goes from
 * PARSER into the builder's mergeFromInput tag loop and then buildPartial, which copies only the
 * fields whose builder bits are set into a new message. Writing goes through getSerializedSize and
 * writeTo, which must emit the same fields in the same order. Messages memoize size and hash after
 * the first call. toBuilder and mergeFrom carry data back into a builder, where bitField0_ records
 * touched fields and lists are copied before their first change.
 */
package com;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class EventsProto {
   /**
    * Descriptor and reflection-table pairs for Query, EventList and Event, assigned once in the
    * static block below; the messages and builders hand them to the library through
    * getDescriptorForType and internalGetFieldAccessorTable.
    */
   public static final com.google.protobuf.Descriptors.Descriptor queryDescriptor;
   public static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable queryAccessorTable;
   public static final com.google.protobuf.Descriptors.Descriptor listDescriptor;
   public static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable listAccessorTable;
   public static final com.google.protobuf.Descriptors.Descriptor eventDescriptor;
   public static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable eventAccessorTable;

   static {
      // The file descriptor is built from the embedded descriptor data with StructProto's
      // descriptor as its dependency, which is what lets the Event fields typed as
      // google.protobuf.Value resolve.
      com.google.protobuf.Descriptors.FileDescriptor file = com.google.protobuf.Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{""},
              new com.google.protobuf.Descriptors.FileDescriptor[]{com.google.protobuf.StructProto.getDescriptor()});
      // Each class is bound to its message by position in the file's message list, so indices 0, 2
      // and 4 must stay in step with the descriptor data.
      queryDescriptor = (com.google.protobuf.Descriptors.Descriptor) file.getMessageTypes().get(0);
      // The accessor table pairs these camel-case names with the descriptor's fields by position
      // and, past the field count, with its oneofs; it looks up the matching accessor methods
      // reflectively on first use, so the order and spelling here must match the descriptor.
      String[] queryFieldNames = {"FromUpdatedAt", "CountryCodeList", "Symbol", "TimeFrom", "TimeTo", "ImportanceList",
              "CurrencyList", "", "CategoryList", "FromUpdatedAt", "Symbol", "TimeFrom", "TimeTo", ""};
      queryAccessorTable = new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(queryDescriptor, queryFieldNames);
      // EventList's table has a single name, for its one repeated field of Event messages.
      listDescriptor = (com.google.protobuf.Descriptors.Descriptor) file.getMessageTypes().get(2);
      String[] listFieldNames = {"Events"};
      listAccessorTable = new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(listDescriptor, listFieldNames);
      // Event's names follow the same positional rule as the query table above; reordering them
      // would attach reflective accessors to the wrong fields.
      eventDescriptor = (com.google.protobuf.Descriptors.Descriptor) file.getMessageTypes().get(4);
      String[] eventFieldNames = {"", "EventId", "Name", "Currency", "CountryCode", "Importance", "Actual", "Forecast",
              "Previous", "IsBetterThanExpectations", "UpdatedAt", "Unit", "IsSpeech", "IsReport", "Time", "Potency",
              "IsDeleted", "CanHaveValues", "IsAllDay", "CountryFlag", "IsTentative"};
      eventAccessorTable = new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(eventDescriptor, eventFieldNames);
   }

   /**
    * Event record with 21 fields numbered 1 to 21: two int64s, string attributes, four
    * google.protobuf.Value payloads and several flags. Presence follows proto3 defaults: zero
    * numbers, empty strings and false flags count as unset and are not written, while a Value
    * field is unset only when null. Instances come from EventBuilder.buildPartial, from PARSER or
    * from the no-argument constructor.
    */
   public static final class Event extends com.google.protobuf.GeneratedMessageV3 implements com.google.protobuf.MessageOrBuilder {
      private static final long serialVersionUID = 0L;
      /**
       * Shared empty instance: toBuilder and the builder's mergeFrom compare against it by
       * identity to skip copying, and getDefaultInstanceForType returns it.
       */
      public static final Event DEFAULT_INSTANCE = new Event();
      /**
       * Parses by merging the input into a fresh builder and returning buildPartial, so no
       * initialization check runs. Every failure leaves as InvalidProtocolBufferException: an
       * UninitializedMessageException is converted with asInvalidProtocolBufferException and any
       * other IOException is wrapped with its message kept; each catch calls buildPartial before
       * rethrowing.
       */
      public static final com.google.protobuf.Parser<Event> PARSER = new com.google.protobuf.AbstractParser<Event>() {
         @Override
         public final Event parsePartialFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                 throws com.google.protobuf.InvalidProtocolBufferException {
            EventBuilder builder = Event.DEFAULT_INSTANCE.toBuilder();
            try {
               builder.mergeFromInput(input, extensionRegistry);
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
               builder.buildPartial();
               throw e;
            } catch (com.google.protobuf.UninitializedMessageException e) {
               com.google.protobuf.InvalidProtocolBufferException ex = e.asInvalidProtocolBufferException();
               builder.buildPartial();
               throw ex;
            } catch (IOException e) {
               com.google.protobuf.InvalidProtocolBufferException ex = new com.google.protobuf.InvalidProtocolBufferException(e.getMessage(), e);
               builder.buildPartial();
               throw ex;
            }
            return builder.buildPartial();
         }
      };
      /**
       * Each Value field counts as present only when non-null; equals, hashCode, getSerializedSize
       * and writeTo all test the raw field, while the getters hide null behind the default Value,
       * so use the raw field to tell an unset payload from one set to an empty Value.
       */
      public com.google.protobuf.Value actual_;
      public com.google.protobuf.Value forecast_;
      public com.google.protobuf.Value previous_;
      public com.google.protobuf.Value revised_;
      /**
       * Plain proto3 int64s: 0 is both the default and the unset marker, so an event id or
       * timestamp of 0 is never serialized and the builder's mergeFrom never copies it.
       */
      public long eventId_;
      public long timestamp_;
      /**
       * String fields use "" as the unset value: writeTo and getSerializedSize skip them when
       * empty, and the builder's mergeFrom keeps the target's string when the source's is empty.
       */
      public volatile String name_;
      public volatile String currency_;
      public volatile String countryCode_;
      public volatile String importance_;
      public volatile String time_;
      public volatile String unit_;
      /**
       * Flags serialize only when true; a false flag takes no bytes, and a merge can set a flag
       * but never clear it.
       */
      public boolean isBetterThanExpectations_;
      public boolean isSpeech_;
      public volatile String potency_;
      public volatile String description_;
      public boolean isDeleted_;
      public boolean canHaveValues_;
      public boolean isAllDay_;
      public volatile String countryFlag_;
      public boolean isTentative_;
      /**
       * Initialization cache: -1 means not yet checked and 1 means checked; Event has no required
       * fields, so isInitialized always settles on 1.
       */
      public byte memoizedIsInitialized;

      /**
       * Builds the empty state used by DEFAULT_INSTANCE and newInstance: numbers 0, flags false,
       * strings "", and the Value fields left null so they count as absent.
       */
      public Event() {
         eventId_ = 0L;
         timestamp_ = 0L;
         name_ = "";
         currency_ = "";
         countryCode_ = "";
         importance_ = "";
         time_ = "";
         unit_ = "";
         isBetterThanExpectations_ = false;
         isSpeech_ = false;
         potency_ = "";
         description_ = "";
         isDeleted_ = false;
         canHaveValues_ = false;
         isAllDay_ = false;
         countryFlag_ = "";
         isTentative_ = false;
         memoizedIsInitialized = -1;
         name_ = "";
         currency_ = "";
         countryCode_ = "";
         importance_ = "";
         time_ = "";
         unit_ = "";
         potency_ = "";
         description_ = "";
         countryFlag_ = "";
      }

      /**
       * Only hands the builder to the library's constructor, which takes its unknown fields; every
       * other field stays at its Java default, and buildPartial overwrites each one right after
       * calling this.
       */
      public Event(com.google.protobuf.GeneratedMessageV3.Builder builder) {
         super(builder);
      }

      /**
       * Never returns null: an unset payload reads as the default Value, so callers that need
       * presence must check actual_ instead; getForecast, getPrevious and getRevised follow the
       * same pattern.
       */
      public final com.google.protobuf.Value getActual() {
         com.google.protobuf.Value actual = actual_;
         return actual == null ? com.google.protobuf.Value.getDefaultInstance() : actual;
      }

      /**
       * Returns the stored flag string, which is "" when the field is unset.
       */
      public final String getCountryFlag() {
         String value = countryFlag_;
         if (value != null) {
            return value;
         }
         return countryFlag_ = ((com.google.protobuf.ByteString) (Object) value).toStringUtf8();
      }

      public final String getCurrency() {
         String value = currency_;
         if (value != null) {
            return value;
         }
         return currency_ = ((com.google.protobuf.ByteString) (Object) value).toStringUtf8();
      }

      public final com.google.protobuf.Value getForecast() {
         com.google.protobuf.Value forecast = forecast_;
         return forecast == null ? com.google.protobuf.Value.getDefaultInstance() : forecast;
      }

      public final String getImportance() {
         String value = importance_;
         if (value != null) {
            return value;
         }
         return importance_ = ((com.google.protobuf.ByteString) (Object) value).toStringUtf8();
      }

      public final com.google.protobuf.Value getRevised() {
         com.google.protobuf.Value revised = revised_;
         return revised == null ? com.google.protobuf.Value.getDefaultInstance() : revised;
      }

      public final String getDescription() {
         String value = description_;
         if (value != null) {
            return value;
         }
         return description_ = ((com.google.protobuf.ByteString) (Object) value).toStringUtf8();
      }

      public final com.google.protobuf.Value getPrevious() {
         com.google.protobuf.Value previous = previous_;
         return previous == null ? com.google.protobuf.Value.getDefaultInstance() : previous;
      }

      public final String getPotency() {
         String value = potency_;
         if (value != null) {
            return value;
         }
         return potency_ = ((com.google.protobuf.ByteString) (Object) value).toStringUtf8();
      }

      public final String getUnit() {
         String value = unit_;
         if (value != null) {
            return value;
         }
         return unit_ = ((com.google.protobuf.ByteString) (Object) value).toStringUtf8();
      }

      public final String getTime() {
         String value = time_;
         if (value != null) {
            return value;
         }
         return time_ = ((com.google.protobuf.ByteString) (Object) value).toStringUtf8();
      }

      @Override
      public final EventBuilder toBuilder() {
         if (this == DEFAULT_INSTANCE) {
            return new EventBuilder();
         }
         EventBuilder builder = new EventBuilder();
         builder.mergeFrom(this);
         return builder;
      }

      @Override
      public final boolean equals(Object obj) {
         if (obj == this) {
            return true;
         }
         if (!(obj instanceof Event)) {
            return super.equals(obj);
         }
         Event other = (Event) obj;

         if (eventId_ != other.eventId_) return false;
         if (timestamp_ != other.timestamp_) return false;
         if (!getName().equals(other.getName())) return false;
         if (!getCurrency().equals(other.getCurrency())) return false;
         if (!getCountryCode().equals(other.getCountryCode())) return false;
         if (!getImportance().equals(other.getImportance())) return false;
         // Example: both null passes this check and skips the next; one null and one set fails
         // here; both set goes on to compare the two Values.
         if ((actual_ != null) != (other.actual_ != null)) return false;
         if (actual_ != null && !getActual().equals(other.getActual())) return false;
         if ((forecast_ != null) != (other.forecast_ != null)) return false;
         if (forecast_ != null && !getForecast().equals(other.getForecast())) return false;
         if ((previous_ != null) != (other.previous_ != null)) return false;
         if (previous_ != null && !getPrevious().equals(other.getPrevious())) return false;
         if ((revised_ != null) != (other.revised_ != null)) return false;
         if (revised_ != null && !getRevised().equals(other.getRevised())) return false;
         if (!getTime().equals(other.getTime())) return false;
         if (!getUnit().equals(other.getUnit())) return false;
         if (isBetterThanExpectations_ != other.isBetterThanExpectations_) return false;
         if (isSpeech_ != other.isSpeech_) return false;
         if (!getPotency().equals(other.getPotency())) return false;
         if (!getDescription().equals(other.getDescription())) return false;
         if (isDeleted_ != other.isDeleted_) return false;
         if (canHaveValues_ != other.canHaveValues_) return false;
         if (isAllDay_ != other.isAllDay_) return false;
         if (!getCountryFlag().equals(other.getCountryFlag())) return false;
         if (isTentative_ != other.isTentative_) return false;
         if (!getUnknownFields().equals(other.getUnknownFields())) return false;
         return true;
      }

      /**
       * Returns the stored country code; for Event strings an unset field and one set to "" read
       * the same, because "" is never serialized.
       */
      public final String getCountryCode() {
         String value = countryCode_;
         if (value != null) {
            return value;
         }
         return countryCode_ = ((com.google.protobuf.ByteString) (Object) value).toStringUtf8();
      }

      @Override
      public final com.google.protobuf.Message getDefaultInstanceForType() {
         return DEFAULT_INSTANCE;
      }

      public final String getName() {
         String value = name_;
         if (value != null) {
            return value;
         }
         return name_ = ((com.google.protobuf.ByteString) (Object) value).toStringUtf8();
      }

      @Override
      public final com.google.protobuf.Parser<Event> getParserForType() {
         return PARSER;
      }

      @Override
      public final int getSerializedSize() {
         int size = this.memoizedSize;
         if (size != -1) {
            return size;
         }

         size = 0;
         if (eventId_ != 0L) {
            size += com.google.protobuf.CodedOutputStream.computeInt64Size(1, eventId_);
         }
         if (timestamp_ != 0L) {
            size += com.google.protobuf.CodedOutputStream.computeInt64Size(2, timestamp_);
         }
         if (!com.google.protobuf.GeneratedMessageV3.isStringEmpty(name_)) {
            size += com.google.protobuf.GeneratedMessageV3.computeStringSize(3, name_);
         }
         if (!com.google.protobuf.GeneratedMessageV3.isStringEmpty(currency_)) {
            size += com.google.protobuf.GeneratedMessageV3.computeStringSize(4, currency_);
         }
         if (!com.google.protobuf.GeneratedMessageV3.isStringEmpty(countryCode_)) {
            size += com.google.protobuf.GeneratedMessageV3.computeStringSize(5, countryCode_);
         }
         if (!com.google.protobuf.GeneratedMessageV3.isStringEmpty(importance_)) {
            size += com.google.protobuf.GeneratedMessageV3.computeStringSize(6, importance_);
         }
         if (actual_ != null) {
            size += com.google.protobuf.CodedOutputStream.computeMessageSize(7, getActual());
         }
         if (forecast_ != null) {
            size += com.google.protobuf.CodedOutputStream.computeMessageSize(8, getForecast());
         }
         if (previous_ != null) {
            size += com.google.protobuf.CodedOutputStream.computeMessageSize(9, getPrevious());
         }
         if (revised_ != null) {
            size += com.google.protobuf.CodedOutputStream.computeMessageSize(10, getRevised());
         }
         if (!com.google.protobuf.GeneratedMessageV3.isStringEmpty(time_)) {
            size += com.google.protobuf.GeneratedMessageV3.computeStringSize(11, time_);
         }
         if (!com.google.protobuf.GeneratedMessageV3.isStringEmpty(unit_)) {
            size += com.google.protobuf.GeneratedMessageV3.computeStringSize(12, unit_);
         }
         if (isBetterThanExpectations_) {
            // Flags are only counted when true, so the value passed is the literal true. Flags 13
            // and 14 have one-byte tags and cost 2 bytes each when set; flags 17 to 21 have tags
            // from 136 to 168, which need two varint bytes, so each costs 3.
            size += com.google.protobuf.CodedOutputStream.computeBoolSize(13, true);
         }
         if (isSpeech_) {
            size += com.google.protobuf.CodedOutputStream.computeBoolSize(14, true);
         }
         if (!com.google.protobuf.GeneratedMessageV3.isStringEmpty(potency_)) {
            size += com.google.protobuf.GeneratedMessageV3.computeStringSize(15, potency_);
         }
         if (!com.google.protobuf.GeneratedMessageV3.isStringEmpty(description_)) {
            size += com.google.protobuf.GeneratedMessageV3.computeStringSize(16, description_);
         }
         if (isDeleted_) {
            size += com.google.protobuf.CodedOutputStream.computeBoolSize(17, true);
         }
         if (canHaveValues_) {
            size += com.google.protobuf.CodedOutputStream.computeBoolSize(18, true);
         }
         if (isAllDay_) {
            size += com.google.protobuf.CodedOutputStream.computeBoolSize(19, true);
         }
         if (!com.google.protobuf.GeneratedMessageV3.isStringEmpty(countryFlag_)) {
            size += com.google.protobuf.GeneratedMessageV3.computeStringSize(20, countryFlag_);
         }
         if (isTentative_) {
            size += com.google.protobuf.CodedOutputStream.computeBoolSize(21, true);
         }
         // Unknown fields are counted last and the total is cached, so later calls return
         // memoizedSize straight away.
         return this.memoizedSize = getUnknownFields().getSerializedSize() + size;
      }

      @Override
      public final int hashCode() {
         int h = memoizedHashCode;
         if (h != 0) {
            return h;
         }
         h = PositionProto.hashStep(PositionProto.hashStep(PositionProto.hashStep(eventDescriptor, 779, 37, 1, 53), 37, 2, 53, eventId_),
                 37, 3, 53, timestamp_);
         h = ((getName().hashCode() + h) * 37 + 4) * 53;
         h = ((getCurrency().hashCode() + h) * 37 + 5) * 53;
         h = ((getCountryCode().hashCode() + h) * 37 + 6) * 53;
         h = getImportance().hashCode() + h;
         // Presence-gated, matching the presence check in equals: an absent actual_ leaves h
         // unchanged here instead of mixing in the default Value's hash.
         if (actual_ != null) {
            h = PositionProto.hashStep(h, 37, 7, 53) + getActual().hashCode();
         }
         if (forecast_ != null) {
            h = PositionProto.hashStep(h, 37, 8, 53) + getForecast().hashCode();
         }
         if (previous_ != null) {
            h = PositionProto.hashStep(h, 37, 9, 53) + getPrevious().hashCode();
         }
         h = PositionProto.hashStep(revised_ != null ? PositionProto.hashStep(h, 37, 10, 53) + getRevised().hashCode() : h, 37, 11, 53);
         h = ((getTime().hashCode() + h) * 37 + 12) * 53;
         h = PositionProto.hashStep(com.google.protobuf.Internal.hashBoolean(isSpeech_) + PositionProto.hashStep(com.google.protobuf.Internal.hashBoolean(isBetterThanExpectations_) + ((getUnit().hashCode() + h) * 37 + 13) * 53, 37, 14, 53), 37, 15, 53);
         h = ((getPotency().hashCode() + h) * 37 + 16) * 53;
         h = PositionProto.hashStep(com.google.protobuf.Internal.hashBoolean(isAllDay_) + PositionProto.hashStep(com.google.protobuf.Internal.hashBoolean(canHaveValues_) + PositionProto.hashStep(com.google.protobuf.Internal.hashBoolean(isDeleted_) + ((getDescription().hashCode() + h) * 37 + 17) * 53, 37, 18, 53), 37, 19, 53), 37, 20, 53);
         h = ((getCountryFlag().hashCode() + h) * 37 + 21) * 53;
         h = (com.google.protobuf.Internal.hashBoolean(isTentative_) + h) * 29;
         return memoizedHashCode = getUnknownFields().hashCode() + h;
      }

      @Override
      public final boolean isInitialized() {
         byte isInitialized = memoizedIsInitialized;
         if (isInitialized == 1) return true;
         if (isInitialized == 0) return false;

         memoizedIsInitialized = 1;
         return true;
      }

      @Override
      public final com.google.protobuf.Message.Builder newBuilderForType() {
         return DEFAULT_INSTANCE.toBuilder();
      }

      @Override
      public final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
         com.google.protobuf.GeneratedMessageV3.FieldAccessorTable table = eventAccessorTable;
         table.ensureFieldAccessorsInitialized(Event.class, EventBuilder.class);
         return table;
      }

      @Override
      public final com.google.protobuf.Message.Builder newBuilderForType(com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
         EventBuilder builder = new EventBuilder(parent);
         builder.name_ = "";
         builder.currency_ = "";
         builder.countryCode_ = "";
         builder.importance_ = "";
         builder.time_ = "";
         builder.unit_ = "";
         builder.potency_ = "";
         builder.description_ = "";
         builder.countryFlag_ = "";
         return builder;
      }

      @Override
      public final Object newInstance(com.google.protobuf.GeneratedMessageV3.UnusedPrivateParameter unused) {
         return new Event();
      }

      @Override
      public final void writeTo(com.google.protobuf.CodedOutputStream output) throws IOException {
         if (eventId_ != 0L) {
            output.writeInt64(1, eventId_);
         }
         if (timestamp_ != 0L) {
            output.writeInt64(2, timestamp_);
         }
         if (!com.google.protobuf.GeneratedMessageV3.isStringEmpty(name_)) {
            com.google.protobuf.GeneratedMessageV3.writeString(output, 3, name_);
         }
         if (!com.google.protobuf.GeneratedMessageV3.isStringEmpty(currency_)) {
            com.google.protobuf.GeneratedMessageV3.writeString(output, 4, currency_);
         }
         if (!com.google.protobuf.GeneratedMessageV3.isStringEmpty(countryCode_)) {
            com.google.protobuf.GeneratedMessageV3.writeString(output, 5, countryCode_);
         }
         if (!com.google.protobuf.GeneratedMessageV3.isStringEmpty(importance_)) {
            com.google.protobuf.GeneratedMessageV3.writeString(output, 6, importance_);
         }
         if (actual_ != null) {
            output.writeMessage(7, getActual());
         }
         if (forecast_ != null) {
            output.writeMessage(8, getForecast());
         }
         if (previous_ != null) {
            output.writeMessage(9, getPrevious());
         }
         if (revised_ != null) {
            output.writeMessage(10, getRevised());
         }
         if (!com.google.protobuf.GeneratedMessageV3.isStringEmpty(time_)) {
            com.google.protobuf.GeneratedMessageV3.writeString(output, 11, time_);
         }
         if (!com.google.protobuf.GeneratedMessageV3.isStringEmpty(unit_)) {
            com.google.protobuf.GeneratedMessageV3.writeString(output, 12, unit_);
         }
         if (isBetterThanExpectations_) {
            output.writeBool(13, isBetterThanExpectations_);
         }
         if (isSpeech_) {
            output.writeBool(14, isSpeech_);
         }
         if (!com.google.protobuf.GeneratedMessageV3.isStringEmpty(potency_)) {
            com.google.protobuf.GeneratedMessageV3.writeString(output, 15, potency_);
         }
         if (!com.google.protobuf.GeneratedMessageV3.isStringEmpty(description_)) {
            com.google.protobuf.GeneratedMessageV3.writeString(output, 16, description_);
         }
         if (isDeleted_) {
            output.writeBool(17, isDeleted_);
         }
         if (canHaveValues_) {
            output.writeBool(18, canHaveValues_);
         }
         if (isAllDay_) {
            output.writeBool(19, isAllDay_);
         }
         if (!com.google.protobuf.GeneratedMessageV3.isStringEmpty(countryFlag_)) {
            com.google.protobuf.GeneratedMessageV3.writeString(output, 20, countryFlag_);
         }
         if (isTentative_) {
            output.writeBool(21, isTentative_);
         }
         getUnknownFields().writeTo(output);
      }

      /**
       * Mutable counterpart of Event. Bit 1 << (n - 1) of bitField0_ stands for field n, so 0x40
       * is actual_ (field 7) and 0x100000 is isTentative_ (field 21). Each Value is held either in
       * its plain field or, once its get...FieldBuilder has run, in a SingleFieldBuilderV3 that
       * then owns it while the plain field is set to null.
       */
      public static final class EventBuilder extends com.google.protobuf.GeneratedMessageV3.Builder<EventBuilder> implements com.google.protobuf.MessageOrBuilder {
         public boolean canHaveValues_;
         public boolean isAllDay_;
         public boolean isTentative_;
         // One bit per field that has been set, in field order.
         public int bitField0_;
         public long eventId_;
         public long timestamp_;
         public com.google.protobuf.Value actual_;
         public com.google.protobuf.SingleFieldBuilderV3<com.google.protobuf.Value, com.google.protobuf.Value.Builder, com.google.protobuf.ValueOrBuilder> actualBuilder_;
         public com.google.protobuf.Value forecast_;
         public com.google.protobuf.SingleFieldBuilderV3<com.google.protobuf.Value, com.google.protobuf.Value.Builder, com.google.protobuf.ValueOrBuilder> forecastBuilder_;
         public com.google.protobuf.Value previous_;
         public com.google.protobuf.SingleFieldBuilderV3<com.google.protobuf.Value, com.google.protobuf.Value.Builder, com.google.protobuf.ValueOrBuilder> previousBuilder_;
         public com.google.protobuf.Value revised_;
         public com.google.protobuf.SingleFieldBuilderV3<com.google.protobuf.Value, com.google.protobuf.Value.Builder, com.google.protobuf.ValueOrBuilder> revisedBuilder_;
         public boolean isBetterThanExpectations_;
         public boolean isSpeech_;
         public boolean isDeleted_;
         public String name_;
         public String currency_;
         public String countryCode_;
         public String importance_;
         public String time_;
         public String unit_;
         public String potency_;
         public String description_;
         public String countryFlag_;

         /**
          * Strings start at "", the same unset value the message uses; numbers, flags and Value
          * fields keep their Java defaults.
          */
         public EventBuilder() {
            name_ = "";
            currency_ = "";
            countryCode_ = "";
            importance_ = "";
            time_ = "";
            unit_ = "";
            potency_ = "";
            description_ = "";
            countryFlag_ = "";
         }

         public EventBuilder(com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
            super(parent);
         }

         @Override
         public final EventBuilder mergeFrom(com.google.protobuf.Message other) {
            if (other instanceof Event) {
               mergeFrom((Event) other);
               return this;
            }
            super.mergeFrom(other);
            return this;
         }

         @Override
         public final EventBuilder setUnknownFields(com.google.protobuf.UnknownFieldSet unknownFields) {
            super.setUnknownFields(unknownFields);
            onChanged();
            return this;
         }

         @Override
         public final Event buildPartial() {
            Event result = new Event(this);
            result.eventId_ = 0L;
            result.timestamp_ = 0L;
            result.name_ = "";
            result.currency_ = "";
            result.countryCode_ = "";
            result.importance_ = "";
            result.time_ = "";
            result.unit_ = "";
            result.isBetterThanExpectations_ = false;
            result.isSpeech_ = false;
            result.potency_ = "";
            result.description_ = "";
            result.isDeleted_ = false;
            result.canHaveValues_ = false;
            result.isAllDay_ = false;
            result.countryFlag_ = "";
            result.isTentative_ = false;
            result.memoizedIsInitialized = -1;
            // Example: bitField0_ = 0x41 copies only eventId_ (0x1) and actual_ (0x40); every
            // other field keeps the value just reset above. A zero mask skips all the checks.
            int from_bitField0_ = bitField0_;
            if (from_bitField0_ != 0) {
               if ((from_bitField0_ & 0x00000001) != 0) {
                  result.eventId_ = eventId_;
               }
               if ((from_bitField0_ & 0x00000002) != 0) {
                  result.timestamp_ = timestamp_;
               }
               if ((from_bitField0_ & 0x00000004) != 0) {
                  result.name_ = name_;
               }
               if ((from_bitField0_ & 0x00000008) != 0) {
                  result.currency_ = currency_;
               }
               if ((from_bitField0_ & 0x00000010) != 0) {
                  result.countryCode_ = countryCode_;
               }
               if ((from_bitField0_ & 0x00000020) != 0) {
                  result.importance_ = importance_;
               }
               if ((from_bitField0_ & 0x00000040) != 0) {
                  // When a field builder exists it holds the current payload, since the plain
                  // field was nulled when it was made, so its build() is used; otherwise the plain
                  // reference is copied.
                  result.actual_ = actualBuilder_ == null ? actual_ : actualBuilder_.build();
               }
               if ((from_bitField0_ & 0x00000080) != 0) {
                  result.forecast_ = forecastBuilder_ == null ? forecast_ : forecastBuilder_.build();
               }
               if ((from_bitField0_ & 0x00000100) != 0) {
                  result.previous_ = previousBuilder_ == null ? previous_ : previousBuilder_.build();
               }
               if ((from_bitField0_ & 0x00000200) != 0) {
                  result.revised_ = revisedBuilder_ == null ? revised_ : revisedBuilder_.build();
               }
               if ((from_bitField0_ & 0x00000400) != 0) {
                  result.time_ = time_;
               }
               if ((from_bitField0_ & 0x00000800) != 0) {
                  result.unit_ = unit_;
               }
               if ((from_bitField0_ & 0x00001000) != 0) {
                  result.isBetterThanExpectations_ = isBetterThanExpectations_;
               }
               if ((from_bitField0_ & 0x00002000) != 0) {
                  result.isSpeech_ = isSpeech_;
               }
               if ((from_bitField0_ & 0x00004000) != 0) {
                  result.potency_ = potency_;
               }
               if ((from_bitField0_ & 0x00008000) != 0) {
                  result.description_ = description_;
               }
               if ((from_bitField0_ & 0x00010000) != 0) {
                  result.isDeleted_ = isDeleted_;
               }
               if ((from_bitField0_ & 0x00020000) != 0) {
                  result.canHaveValues_ = canHaveValues_;
               }
               if ((from_bitField0_ & 0x00040000) != 0) {
                  result.isAllDay_ = isAllDay_;
               }
               if ((from_bitField0_ & 0x00080000) != 0) {
                  result.countryFlag_ = countryFlag_;
               }
               if ((from_bitField0_ & 0x00100000) != 0) {
                  result.isTentative_ = isTentative_;
               }
            }
            onBuilt();
            return result;
         }

         /**
          * Creates the nested builder on first call, seeded with the current actual_ or the
          * default Value when none is set, and attached to this builder as parent so edits through
          * it mark this builder changed. The plain field is then nulled so the payload has a
          * single owner. The presence bit is not touched here; callers set 0x40 themselves.
          */
         public final com.google.protobuf.SingleFieldBuilderV3<com.google.protobuf.Value, com.google.protobuf.Value.Builder, com.google.protobuf.ValueOrBuilder> getActualFieldBuilder() {
            com.google.protobuf.SingleFieldBuilderV3<com.google.protobuf.Value, com.google.protobuf.Value.Builder, com.google.protobuf.ValueOrBuilder> fieldBuilder = actualBuilder_;
            if (fieldBuilder == null) {
               com.google.protobuf.Value value;
               if (fieldBuilder == null) {
                  value = actual_;
                  if (value == null) {
                     value = com.google.protobuf.Value.getDefaultInstance();
                  }
               } else {
                  value = fieldBuilder.getMessage();
               }
               actualBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<>(value, getParentForChildren(), isClean());
               actual_ = null;
            }
            return actualBuilder_;
         }

         /**
          * Same lazy handover as getActualFieldBuilder, for forecast_, whose presence bit is 0x80.
          */
         public final com.google.protobuf.SingleFieldBuilderV3<com.google.protobuf.Value, com.google.protobuf.Value.Builder, com.google.protobuf.ValueOrBuilder> getForecastFieldBuilder() {
            com.google.protobuf.SingleFieldBuilderV3<com.google.protobuf.Value, com.google.protobuf.Value.Builder, com.google.protobuf.ValueOrBuilder> fieldBuilder = forecastBuilder_;
            if (fieldBuilder == null) {
               com.google.protobuf.Value value;
               if (fieldBuilder == null) {
                  value = forecast_;
                  if (value == null) {
                     value = com.google.protobuf.Value.getDefaultInstance();
                  }
               } else {
                  value = fieldBuilder.getMessage();
               }
               forecastBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<>(value, getParentForChildren(), isClean());
               forecast_ = null;
            }
            return forecastBuilder_;
         }

         /**
          * Same lazy handover, for revised_, whose presence bit is 0x200.
          */
         public final com.google.protobuf.SingleFieldBuilderV3<com.google.protobuf.Value, com.google.protobuf.Value.Builder, com.google.protobuf.ValueOrBuilder> getRevisedFieldBuilder() {
            com.google.protobuf.SingleFieldBuilderV3<com.google.protobuf.Value, com.google.protobuf.Value.Builder, com.google.protobuf.ValueOrBuilder> fieldBuilder = revisedBuilder_;
            if (fieldBuilder == null) {
               com.google.protobuf.Value value;
               if (fieldBuilder == null) {
                  value = revised_;
                  if (value == null) {
                     value = com.google.protobuf.Value.getDefaultInstance();
                  }
               } else {
                  value = fieldBuilder.getMessage();
               }
               revisedBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<>(value, getParentForChildren(), isClean());
               revised_ = null;
            }
            return revisedBuilder_;
         }

         /**
          * Same lazy handover, for previous_, whose presence bit is 0x100.
          */
         public final com.google.protobuf.SingleFieldBuilderV3<com.google.protobuf.Value, com.google.protobuf.Value.Builder, com.google.protobuf.ValueOrBuilder> getPreviousFieldBuilder() {
            com.google.protobuf.SingleFieldBuilderV3<com.google.protobuf.Value, com.google.protobuf.Value.Builder, com.google.protobuf.ValueOrBuilder> fieldBuilder = previousBuilder_;
            if (fieldBuilder == null) {
               com.google.protobuf.Value value;
               if (fieldBuilder == null) {
                  value = previous_;
                  if (value == null) {
                     value = com.google.protobuf.Value.getDefaultInstance();
                  }
               } else {
                  value = fieldBuilder.getMessage();
               }
               previousBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<>(value, getParentForChildren(), isClean());
               previous_ = null;
            }
            return previousBuilder_;
         }

         /**
          * Merges another event into this builder by proto3 rules: each number, string or flag is
          * copied only when it is non-default in other, overwriting what is here, and its bit is
          * recorded. Example: this builder has name "a" and eventId_ 3, other has name "" and
          * eventId_ 7; afterwards the name stays "a" and eventId_ becomes 7. Merging
          * DEFAULT_INSTANCE returns at once because every field there is unset.
          */
         public final void mergeFrom(Event other) {
            if (other == Event.DEFAULT_INSTANCE) {
               return;
            }
            long eventId = other.eventId_;
            if (eventId != 0L) {
               eventId_ = eventId;
               bitField0_ |= 0x00000001;
               onChanged();
            }
            long timestamp = other.timestamp_;
            if (timestamp != 0L) {
               timestamp_ = timestamp;
               bitField0_ |= 0x00000002;
               onChanged();
            }
            if (!other.getName().isEmpty()) {
               name_ = other.name_;
               bitField0_ |= 0x00000004;
               onChanged();
            }
            if (!other.getCurrency().isEmpty()) {
               currency_ = other.currency_;
               bitField0_ |= 0x00000008;
               onChanged();
            }
            if (!other.getCountryCode().isEmpty()) {
               countryCode_ = other.countryCode_;
               bitField0_ |= 0x00000010;
               onChanged();
            }
            if (!other.getImportance().isEmpty()) {
               importance_ = other.importance_;
               bitField0_ |= 0x00000020;
               onChanged();
            }
            // A present payload in other is merged in one of three ways: into the existing field
            // builder if there is one; into a new field builder when this builder already holds a
            // non-default Value under bit 0x40, so the two payloads are merged through
            // Value.Builder.mergeFrom instead of one replacing the other; or else by taking
            // other's Value reference outright. Bit 0x40 is set in every case.
            if (other.actual_ != null) {
               com.google.protobuf.Value value = other.getActual();
               com.google.protobuf.SingleFieldBuilderV3<com.google.protobuf.Value, com.google.protobuf.Value.Builder, com.google.protobuf.ValueOrBuilder> fieldBuilder = actualBuilder_;
               if (fieldBuilder == null) {
                  int bits = bitField0_;
                  if ((bits & 0x00000040) != 0) {
                     com.google.protobuf.Value current = actual_;
                     if (current != null && current != com.google.protobuf.Value.getDefaultInstance()) {
                        bitField0_ = bits | 0x00000040;
                        onChanged();
                        getActualFieldBuilder().getBuilder().mergeFrom(value);
                     } else {
                        actual_ = value;
                     }
                  } else {
                     actual_ = value;
                  }
               } else {
                  fieldBuilder.mergeFrom(value);
               }
               bitField0_ |= 0x00000040;
               onChanged();
            }
            if (other.forecast_ != null) {
               com.google.protobuf.Value value = other.getForecast();
               com.google.protobuf.SingleFieldBuilderV3<com.google.protobuf.Value, com.google.protobuf.Value.Builder, com.google.protobuf.ValueOrBuilder> fieldBuilder = forecastBuilder_;
               if (fieldBuilder == null) {
                  int bits = bitField0_;
                  if ((bits & 0x00000080) != 0) {
                     com.google.protobuf.Value current = forecast_;
                     if (current != null && current != com.google.protobuf.Value.getDefaultInstance()) {
                        bitField0_ = bits | 0x00000080;
                        onChanged();
                        getForecastFieldBuilder().getBuilder().mergeFrom(value);
                     } else {
                        forecast_ = value;
                     }
                  } else {
                     forecast_ = value;
                  }
               } else {
                  fieldBuilder.mergeFrom(value);
               }
               bitField0_ |= 0x00000080;
               onChanged();
            }
            if (other.previous_ != null) {
               com.google.protobuf.Value value = other.getPrevious();
               com.google.protobuf.SingleFieldBuilderV3<com.google.protobuf.Value, com.google.protobuf.Value.Builder, com.google.protobuf.ValueOrBuilder> fieldBuilder = previousBuilder_;
               if (fieldBuilder == null) {
                  int bits = bitField0_;
                  if ((bits & 0x00000100) != 0) {
                     com.google.protobuf.Value current = previous_;
                     if (current != null && current != com.google.protobuf.Value.getDefaultInstance()) {
                        bitField0_ = bits | 0x00000100;
                        onChanged();
                        getPreviousFieldBuilder().getBuilder().mergeFrom(value);
                     } else {
                        previous_ = value;
                     }
                  } else {
                     previous_ = value;
                  }
               } else {
                  fieldBuilder.mergeFrom(value);
               }
               bitField0_ |= 0x00000100;
               onChanged();
            }
            if (other.revised_ != null) {
               com.google.protobuf.Value value = other.getRevised();
               com.google.protobuf.SingleFieldBuilderV3<com.google.protobuf.Value, com.google.protobuf.Value.Builder, com.google.protobuf.ValueOrBuilder> fieldBuilder = revisedBuilder_;
               if (fieldBuilder == null) {
                  int bits = bitField0_;
                  if ((bits & 0x00000200) != 0) {
                     com.google.protobuf.Value current = revised_;
                     if (current != null && current != com.google.protobuf.Value.getDefaultInstance()) {
                        bitField0_ = bits | 0x00000200;
                        onChanged();
                        getRevisedFieldBuilder().getBuilder().mergeFrom(value);
                     } else {
                        revised_ = value;
                     }
                  } else {
                     revised_ = value;
                  }
               } else {
                  fieldBuilder.mergeFrom(value);
               }
               bitField0_ |= 0x00000200;
               onChanged();
            }
            if (!other.getTime().isEmpty()) {
               time_ = other.time_;
               bitField0_ |= 0x00000400;
               onChanged();
            }
            if (!other.getUnit().isEmpty()) {
               unit_ = other.unit_;
               bitField0_ |= 0x00000800;
               onChanged();
            }
            boolean isBetterThanExpectations = other.isBetterThanExpectations_;
            if (isBetterThanExpectations) {
               isBetterThanExpectations_ = isBetterThanExpectations;
               bitField0_ |= 0x00001000;
               onChanged();
            }
            boolean isSpeech = other.isSpeech_;
            if (isSpeech) {
               isSpeech_ = isSpeech;
               bitField0_ |= 0x00002000;
               onChanged();
            }
            if (!other.getPotency().isEmpty()) {
               potency_ = other.potency_;
               bitField0_ |= 0x00004000;
               onChanged();
            }
            if (!other.getDescription().isEmpty()) {
               description_ = other.description_;
               bitField0_ |= 0x00008000;
               onChanged();
            }
            boolean isDeleted = other.isDeleted_;
            if (isDeleted) {
               isDeleted_ = isDeleted;
               bitField0_ |= 0x00010000;
               onChanged();
            }
            boolean canHaveValues = other.canHaveValues_;
            if (canHaveValues) {
               canHaveValues_ = canHaveValues;
               bitField0_ |= 0x00020000;
               onChanged();
            }
            boolean isAllDay = other.isAllDay_;
            if (isAllDay) {
               isAllDay_ = isAllDay;
               bitField0_ |= 0x00040000;
               onChanged();
            }
            if (!other.getCountryFlag().isEmpty()) {
               countryFlag_ = other.countryFlag_;
               bitField0_ |= 0x00080000;
               onChanged();
            }
            boolean isTentative = other.isTentative_;
            if (isTentative) {
               isTentative_ = isTentative;
               bitField0_ |= 0x00100000;
               onChanged();
            }
            // Unknown fields from other are merged after the known ones, and onChanged runs even
            // when nothing else changed.
            super.mergeUnknownFields(other.getUnknownFields());
            onChanged();
         }

         /**
          * Reads tag after tag until tag 0 (end of input) or an end-group tag that the
          * unknown-field set declines. Each known tag is (field number << 3) | wire type: 8 is
          * field 1 as a varint, 26 field 3 length-delimited, 130 field 16 length-delimited, 168
          * field 21 as a varint. When a field occurs twice, numbers and strings take the last
          * occurrence and a Value is merged. Tags the switch does not list, including a known
          * field with an unexpected wire type, go to the unknown-field set.
          */
         public final void mergeFromInput(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                 throws IOException {
            // A null registry fails at once with NullPointerException, before any bytes are
            // consumed.
            if (extensionRegistry == null) {
               throw new NullPointerException();
            }
            try {
               boolean done = false;
               while (!done) {
                  int tag = input.readTag();
                  switch (tag) {
                     case 0:
                        done = true;
                        break;
                     case 8:
                        eventId_ = input.readInt64();
                        bitField0_ |= 0x00000001;
                        break;
                     case 16:
                        timestamp_ = input.readInt64();
                        bitField0_ |= 0x00000002;
                        break;
                     case 26:
                        // readStringRequireUtf8 rejects malformed UTF-8 with an
                        // InvalidProtocolBufferException, so a bad name fails the whole parse
                        // instead of being stored.
                        name_ = input.readStringRequireUtf8();
                        bitField0_ |= 0x00000004;
                        break;
                     case 34:
                        currency_ = input.readStringRequireUtf8();
                        bitField0_ |= 0x00000008;
                        break;
                     case 42:
                        countryCode_ = input.readStringRequireUtf8();
                        bitField0_ |= 0x00000010;
                        break;
                     case 50:
                        importance_ = input.readStringRequireUtf8();
                        bitField0_ |= 0x00000020;
                        break;
                     case 58:
                        // The payload is parsed straight into the nested builder, so a second
                        // occurrence of field 7 merges into the first rather than replacing it.
                        input.readMessage(getActualFieldBuilder().getBuilder(), extensionRegistry);
                        bitField0_ |= 0x00000040;
                        break;
                     case 66:
                        input.readMessage(getForecastFieldBuilder().getBuilder(), extensionRegistry);
                        bitField0_ |= 0x00000080;
                        break;
                     case 74:
                        input.readMessage(getPreviousFieldBuilder().getBuilder(), extensionRegistry);
                        bitField0_ |= 0x00000100;
                        break;
                     case 82:
                        input.readMessage(getRevisedFieldBuilder().getBuilder(), extensionRegistry);
                        bitField0_ |= 0x00000200;
                        break;
                     case 90:
                        time_ = input.readStringRequireUtf8();
                        bitField0_ |= 0x00000400;
                        break;
                     case 98:
                        unit_ = input.readStringRequireUtf8();
                        bitField0_ |= 0x00000800;
                        break;
                     case 104:
                        isBetterThanExpectations_ = input.readBool();
                        bitField0_ |= 0x00001000;
                        break;
                     case 112:
                        isSpeech_ = input.readBool();
                        bitField0_ |= 0x00002000;
                        break;
                     case 122:
                        potency_ = input.readStringRequireUtf8();
                        bitField0_ |= 0x00004000;
                        break;
                     case 130:
                        description_ = input.readStringRequireUtf8();
                        bitField0_ |= 0x00008000;
                        break;
                     case 136:
                        isDeleted_ = input.readBool();
                        bitField0_ |= 0x00010000;
                        break;
                     case 144:
                        canHaveValues_ = input.readBool();
                        bitField0_ |= 0x00020000;
                        break;
                     case 152:
                        isAllDay_ = input.readBool();
                        bitField0_ |= 0x00040000;
                        break;
                     case 162:
                        countryFlag_ = input.readStringRequireUtf8();
                        bitField0_ |= 0x00080000;
                        break;
                     case 168:
                        isTentative_ = input.readBool();
                        bitField0_ |= 0x00100000;
                        break;
                     default:
                        if (!getUnknownFieldSetBuilder().mergeFieldFrom(tag, input)) {
                           done = true; // end-group tag
                        }
                        break;
                  }
               }
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
               // If the protobuf exception wraps an underlying IOException, that IOException is
               // rethrown in its place.
               throw e.unwrapIOException();
            } finally {
               // Runs on success and failure alike, so fields already read before an error are
               // still reported to a parent builder.
               onChanged();
            }
         }

         @Override
         public final com.google.protobuf.Message build() {
            Event result = buildPartial();
            if (!result.isInitialized()) {
               throw com.google.protobuf.AbstractMessage.Builder.newUninitializedMessageException(result);
            }
            return result;
         }

         @Override
         public final com.google.protobuf.Message getDefaultInstanceForType() {
            return Event.DEFAULT_INSTANCE;
         }

         @Override
         public final boolean isInitialized() {
            return true;
         }

         @Override
         public final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            com.google.protobuf.GeneratedMessageV3.FieldAccessorTable table = eventAccessorTable;
            table.ensureFieldAccessorsInitialized(Event.class, EventBuilder.class);
            return table;
         }

         @Override
         public final com.google.protobuf.Descriptors.Descriptor getDescriptorForType() {
            return eventDescriptor;
         }

         @Override
         public final EventBuilder mergeFrom(com.google.protobuf.CodedInputStream input,
                 com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
            mergeFromInput(input, extensionRegistry);
            return this;
         }
      }
   }

   /**
    * Message with a single repeated field 1 holding Event messages. Its list is shared, not
    * copied, between builder and message: buildPartial hands over the builder's list after making
    * it unmodifiable, and the builder copies it again before any later change.
    */
   public static final class EventList extends com.google.protobuf.GeneratedMessageV3 implements com.google.protobuf.MessageOrBuilder {
      private static final long serialVersionUID = 0L;
      /**
       * Empty shared instance, compared by identity in toBuilder and the builder's mergeFrom.
       */
      public static final EventList DEFAULT_INSTANCE = new EventList();
      /**
       * Same error handling as Event.PARSER; each Event element inside is parsed by Event.PARSER
       * during the tag loop.
       */
      public static final com.google.protobuf.Parser<EventList> PARSER = new com.google.protobuf.AbstractParser<EventList>() {
         @Override
         public final EventList parsePartialFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                 throws com.google.protobuf.InvalidProtocolBufferException {
            EventListBuilder builder = EventList.DEFAULT_INSTANCE.toBuilder();
            try {
               builder.mergeFromInput(input, extensionRegistry);
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
               builder.buildPartial();
               throw e;
            } catch (com.google.protobuf.UninitializedMessageException e) {
               com.google.protobuf.InvalidProtocolBufferException ex = e.asInvalidProtocolBufferException();
               builder.buildPartial();
               throw ex;
            } catch (IOException e) {
               com.google.protobuf.InvalidProtocolBufferException ex = new com.google.protobuf.InvalidProtocolBufferException(e.getMessage(), e);
               builder.buildPartial();
               throw ex;
            }
            return builder.buildPartial();
         }
      };
      public byte memoizedIsInitialized;
      /**
       * Elements in wire order; an empty list means the field is absent.
       */
      public List<Event> events_;

      /**
       * Starts from Collections.EMPTY_LIST, which is immutable, so nothing may add to it in place.
       */
      public EventList() {
         memoizedIsInitialized = -1;
         events_ = Collections.EMPTY_LIST;
      }

      public EventList(com.google.protobuf.GeneratedMessageV3.Builder builder) {
         super(builder);
      }

      @Override
      public final EventListBuilder toBuilder() {
         if (this == DEFAULT_INSTANCE) {
            return new EventListBuilder();
         }
         // Merges this list into a blank builder, which adopts the list reference rather than
         // copying it.
         EventListBuilder builder = new EventListBuilder();
         builder.mergeFrom(this);
         return builder;
      }

      @Override
      public final boolean equals(Object obj) {
         if (obj == this) {
            return true;
         }
         if (!(obj instanceof EventList)) {
            return super.equals(obj);
         }
         EventList other = (EventList) obj;
         if (!events_.equals(other.events_)) {
            return false;
         }
         if (!getUnknownFields().equals(other.getUnknownFields())) {
            return false;
         }
         return true;
      }

      @Override
      public final com.google.protobuf.Message getDefaultInstanceForType() {
         return DEFAULT_INSTANCE;
      }

      @Override
      public final com.google.protobuf.Parser<EventList> getParserForType() {
         return PARSER;
      }

      @Override
      public final int getSerializedSize() {
         int size = this.memoizedSize;
         if (size != -1) {
            return size;
         }
         size = 0;
         for (int i = 0; i < events_.size(); i++) {
            size += com.google.protobuf.CodedOutputStream.computeMessageSize(1, events_.get(i));
         }
         return this.memoizedSize = getUnknownFields().getSerializedSize() + size;
      }

      @Override
      public final int hashCode() {
         int h = memoizedHashCode;
         if (h != 0) {
            return h;
         }
         h = listDescriptor.hashCode() + 779;
         // The list's hash and field number are folded in only for a non-empty list, so an empty
         // list hashes like no list, matching equals; the multiply by 29 happens either way.
         h = (events_.size() > 0 ? PositionProto.hashStep(h, 37, 1, 53) + events_.hashCode() : h) * 29;
         return memoizedHashCode = getUnknownFields().hashCode() + h;
      }

      @Override
      public final boolean isInitialized() {
         byte isInitialized = memoizedIsInitialized;
         if (isInitialized == 1) return true;
         if (isInitialized == 0) return false;

         memoizedIsInitialized = 1;
         return true;
      }

      @Override
      public final com.google.protobuf.Message.Builder newBuilderForType() {
         return DEFAULT_INSTANCE.toBuilder();
      }

      @Override
      public final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
         com.google.protobuf.GeneratedMessageV3.FieldAccessorTable table = listAccessorTable;
         table.ensureFieldAccessorsInitialized(EventList.class, EventListBuilder.class);
         return table;
      }

      @Override
      public final com.google.protobuf.Message.Builder newBuilderForType(com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
         EventListBuilder builder = new EventListBuilder(parent);
         builder.events_ = Collections.EMPTY_LIST;
         return builder;
      }

      @Override
      public final Object newInstance(com.google.protobuf.GeneratedMessageV3.UnusedPrivateParameter unused) {
         return new EventList();
      }

      @Override
      public final void writeTo(com.google.protobuf.CodedOutputStream output) throws IOException {
         for (int i = 0; i < events_.size(); i++) {
            output.writeMessage(1, events_.get(i));
         }
         getUnknownFields().writeTo(output);
      }

      /**
       * Builder for EventList. A list taken from a message or from mergeFrom is shared and
       * read-only with bit 1 clear; the first change copies it into an ArrayList and sets the bit,
       * so the builder never writes into a list a message can see.
       */
      public static final class EventListBuilder extends com.google.protobuf.GeneratedMessageV3.Builder<EventListBuilder> implements com.google.protobuf.MessageOrBuilder {
         // Bit 1 set: events_ is a private mutable copy.
         public int bitField0_;
         public List<Event> events_;

         /**
          * Starts with the immutable empty list and bit 1 clear, so the first added event triggers
          * a copy.
          */
         public EventListBuilder() {
            events_ = Collections.EMPTY_LIST;
         }

         public EventListBuilder(com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
            super(parent);
         }

         @Override
         public final EventListBuilder mergeFrom(com.google.protobuf.Message other) {
            if (other instanceof EventList) {
               mergeFrom((EventList) other);
               return this;
            }
            super.mergeFrom(other);
            return this;
         }

         @Override
         public final EventListBuilder setUnknownFields(com.google.protobuf.UnknownFieldSet unknownFields) {
            super.setUnknownFields(unknownFields);
            onChanged();
            return this;
         }

         @Override
         public final EventList buildPartial() {
            EventList result = new EventList(this);
            result.memoizedIsInitialized = -1;
            if ((bitField0_ & 1) != 0) {
               events_ = Collections.unmodifiableList(events_);
               bitField0_ &= ~1;
            }
            result.events_ = events_;
            onBuilt();
            return result;
         }

         /**
          * Appends other's events to this builder. An empty list here simply adopts other's list
          * reference with the ownership bit cleared; otherwise the list is copied once into an
          * ArrayList if not already owned and other's events are appended. Example: [a] merged
          * with [b, c] gives [a, b, c]; an empty list merged with [b, c] reuses other's list
          * object.
          */
         public final void mergeFrom(EventList other) {
            if (other == EventList.DEFAULT_INSTANCE) {
               return;
            }
            if (!other.events_.isEmpty()) {
               if (events_.isEmpty()) {
                  events_ = other.events_;
                  bitField0_ &= ~1;
               } else {
                  if ((bitField0_ & 1) == 0) {
                     events_ = new ArrayList<>(events_);
                     bitField0_ |= 1;
                  }
                  events_.addAll(other.events_);
               }
               onChanged();
            }
            super.mergeUnknownFields(other.getUnknownFields());
            onChanged();
         }

         /**
          * Same loop shape as Event's, with one known tag: 10 is field 1 length-delimited, and
          * each element is fully parsed with Event.PARSER and appended, so input order becomes
          * list order.
          */
         public final void mergeFromInput(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                 throws IOException {
            if (extensionRegistry == null) {
               throw new NullPointerException();
            }
            try {
               boolean done = false;
               while (!done) {
                  int tag = input.readTag();
                  switch (tag) {
                     case 0:
                        done = true;
                        break;
                     case 10: {
                        Event event = input.readMessage(Event.PARSER, extensionRegistry);
                        // Copy-on-write: the first add after construction, adoption or a build
                        // copies the shared list into a private ArrayList and records ownership in
                        // bit 1.
                        if ((bitField0_ & 1) == 0) {
                           events_ = new ArrayList<>(events_);
                           bitField0_ = 1 | bitField0_;
                        }
                        events_.add(event);
                        break;
                     }
                     default:
                        if (!getUnknownFieldSetBuilder().mergeFieldFrom(tag, input)) {
                           done = true; // end-group tag
                        }
                        break;
                  }
               }
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
               throw e.unwrapIOException();
            } finally {
               onChanged();
            }
         }

         @Override
         public final com.google.protobuf.Message build() {
            EventList result = buildPartial();
            if (!result.isInitialized()) {
               throw com.google.protobuf.AbstractMessage.Builder.newUninitializedMessageException(result);
            }
            return result;
         }

         @Override
         public final com.google.protobuf.Message getDefaultInstanceForType() {
            return EventList.DEFAULT_INSTANCE;
         }

         @Override
         public final boolean isInitialized() {
            return true;
         }

         @Override
         public final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            com.google.protobuf.GeneratedMessageV3.FieldAccessorTable table = listAccessorTable;
            table.ensureFieldAccessorsInitialized(EventList.class, EventListBuilder.class);
            return table;
         }

         @Override
         public final com.google.protobuf.Descriptors.Descriptor getDescriptorForType() {
            return listDescriptor;
         }

         @Override
         public final EventListBuilder mergeFrom(com.google.protobuf.CodedInputStream input,
                 com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
            mergeFromInput(input, extensionRegistry);
            return this;
         }
      }
   }

   /**
    * Filter message with four optional strings (fields 1, 3, 4, 5) and an optional int64 id (field
    * 10) whose presence lives in bitField0_, plus four repeated string lists (fields 2, 8, 9, 11).
    * Unlike Event, an optional field set to "" or 0 still counts as present and is serialized. The
    * message and builder number their bits differently, and QueryBuilder.buildPartial translates
    * between the two layouts.
    */
   public static final class Query extends com.google.protobuf.GeneratedMessageV3 implements com.google.protobuf.MessageOrBuilder {
      private static final long serialVersionUID = 0L;
      /**
       * Empty shared instance with no bits set and all lists empty, used for identity shortcuts in
       * toBuilder and the builder's mergeFrom.
       */
      public static final Query DEFAULT_INSTANCE = new Query();
      /**
       * Same parse and error handling as Event.PARSER, driven by the query tag loop.
       */
      public static final com.google.protobuf.Parser<Query> PARSER = new com.google.protobuf.AbstractParser<Query>() {
         @Override
         public final Query parsePartialFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                 throws com.google.protobuf.InvalidProtocolBufferException {
            QueryBuilder builder = Query.DEFAULT_INSTANCE.toBuilder();
            try {
               builder.mergeFromInput(input, extensionRegistry);
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
               builder.buildPartial();
               throw e;
            } catch (com.google.protobuf.UninitializedMessageException e) {
               com.google.protobuf.InvalidProtocolBufferException ex = e.asInvalidProtocolBufferException();
               builder.buildPartial();
               throw ex;
            } catch (IOException e) {
               com.google.protobuf.InvalidProtocolBufferException ex = new com.google.protobuf.InvalidProtocolBufferException(e.getMessage(), e);
               builder.buildPartial();
               throw ex;
            }
            return builder.buildPartial();
         }
      };
      // Presence bits: 1 FromUpdatedAt, 2 Symbol, 4 TimeFrom, 8 TimeTo, 0x10 Id.
      public int bitField0_;
      /**
       * Optional string value; meaningful only when its presence bit is set, and reads as ""
       * otherwise.
       */
      public volatile String fromUpdatedAt_;
      /**
       * Repeated string lists; on a built message each is either the shared immutable empty list
       * or a builder list frozen with makeImmutable, so messages share them without copying.
       */
      public com.google.protobuf.LazyStringArrayList countryCodeList_;
      /**
       * Declared as Object so it can hold either a String or a ByteString; getSymbol converts a
       * ByteString once and caches the String here.
       */
      public volatile Object symbol_;
      public volatile String timeFrom_;
      public volatile String timeTo_;
      public com.google.protobuf.LazyStringArrayList importanceList_;
      public com.google.protobuf.LazyStringArrayList currencyList_;
      /**
       * Meaningful only when presence bit 0x10 is set; 0 with the bit set is a present id of 0.
       */
      public long id_;
      public com.google.protobuf.LazyStringArrayList categoryList_;
      public byte memoizedIsInitialized;

      /**
       * All four lists start as the same immutable empty instance; the builder's copy-on-write
       * checks replace it before any add.
       */
      public Query() {
         fromUpdatedAt_ = "";
         com.google.protobuf.LazyStringArrayList empty = com.google.protobuf.LazyStringArrayList.emptyList();
         countryCodeList_ = empty;
         symbol_ = "";
         timeFrom_ = "";
         timeTo_ = "";
         importanceList_ = empty;
         currencyList_ = empty;
         id_ = 0L;
         categoryList_ = empty;
         memoizedIsInitialized = -1;
         fromUpdatedAt_ = "";
         countryCodeList_ = empty;
         symbol_ = "";
         timeFrom_ = "";
         timeTo_ = "";
         importanceList_ = empty;
         currencyList_ = empty;
         categoryList_ = empty;
      }

      public Query(com.google.protobuf.GeneratedMessageV3.Builder builder) {
         super(builder);
      }

      /**
       * Returns the stored value whether or not the field is present, so "" can mean unset or set
       * to empty; check bit 0x1 for presence.
       */
      public final String getFromUpdatedAt() {
         String value = fromUpdatedAt_;
         if (value != null) {
            return value;
         }
         return fromUpdatedAt_ = ((com.google.protobuf.ByteString) (Object) value).toStringUtf8();
      }

      /**
       * When a ByteString is stored, the call decodes it as UTF-8 and caches the String back into
       * symbol_, so later calls skip the decode.
       */
      public final String getSymbol() {
         Object ref = symbol_;
         if (ref instanceof String) {
            return (String) ref;
         }
         String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
         symbol_ = s;
         return s;
      }

      public final String getTimeFrom() {
         String value = timeFrom_;
         if (value != null) {
            return value;
         }
         return timeFrom_ = ((com.google.protobuf.ByteString) (Object) value).toStringUtf8();
      }

      public final String getTimeTo() {
         String value = timeTo_;
         if (value != null) {
            return value;
         }
         return timeTo_ = ((com.google.protobuf.ByteString) (Object) value).toStringUtf8();
      }

      /**
       * Reads the message's bit 0x2; the builder tracks the symbol under 0x4 instead.
       */
      public final boolean hasSymbol() {
         return (bitField0_ & 0x00000002) != 0;
      }

      /**
       * Message bit 0x4; the builder uses 0x8 for the same field.
       */
      public final boolean hasTimeFrom() {
         return (bitField0_ & 0x00000004) != 0;
      }

      /**
       * Message bit 0x8; the builder uses 0x10 for the same field.
       */
      public final boolean hasTimeTo() {
         return (bitField0_ & 0x00000008) != 0;
      }

      @Override
      public final QueryBuilder toBuilder() {
         if (this == DEFAULT_INSTANCE) {
            return new QueryBuilder();
         }
         QueryBuilder builder = new QueryBuilder();
         builder.mergeFrom(this);
         return builder;
      }

      @Override
      public final boolean equals(Object obj) {
         if (obj == this) {
            return true;
         }
         if (!(obj instanceof Query)) {
            return super.equals(obj);
         }
         Query other = (Query) obj;

         boolean hasFromUpdatedAt = (bitField0_ & 0x00000001) != 0;
         if (hasFromUpdatedAt != ((other.bitField0_ & 0x00000001) != 0)) return false;
         if (hasFromUpdatedAt && !getFromUpdatedAt().equals(other.getFromUpdatedAt())) return false;
         if (!countryCodeList_.equals(other.countryCodeList_)) return false;
         if (hasSymbol() != other.hasSymbol()) return false;
         if (hasSymbol() && !getSymbol().equals(other.getSymbol())) return false;
         if (hasTimeFrom() != other.hasTimeFrom()) return false;
         if (hasTimeFrom() && !getTimeFrom().equals(other.getTimeFrom())) return false;
         if (hasTimeTo() != other.hasTimeTo()) return false;
         if (hasTimeTo() && !getTimeTo().equals(other.getTimeTo())) return false;
         if (!importanceList_.equals(other.importanceList_)) return false;
         if (!currencyList_.equals(other.currencyList_)) return false;
         if (hasId() != other.hasId()) return false;
         if (hasId() && id_ != other.id_) return false;
         if (!categoryList_.equals(other.categoryList_)) return false;
         if (!getUnknownFields().equals(other.getUnknownFields())) return false;
         return true;
      }

      @Override
      public final com.google.protobuf.Message getDefaultInstanceForType() {
         return DEFAULT_INSTANCE;
      }

      @Override
      public final com.google.protobuf.Parser<Query> getParserForType() {
         return PARSER;
      }

      @Override
      public final int getSerializedSize() {
         int size = this.memoizedSize;
         if (size != -1) {
            return size;
         }

         size = 0;
         if ((bitField0_ & 0x00000001) != 0) {
            size += com.google.protobuf.GeneratedMessageV3.computeStringSize(1, fromUpdatedAt_);
         }
         {
            // Example: countryCodeList_ ["ab", "cd"] gives dataSize 3 + 3 = 6, a length byte plus
            // two characters each, then 2 tag bytes, 8 in all. getRaw passes each element as
            // stored, String or ByteString, so stored bytes are sized without decoding.
            int dataSize = 0;
            for (int i = 0; i < countryCodeList_.size(); i++) {
               dataSize += com.google.protobuf.GeneratedMessageV3.computeStringSizeNoTag(countryCodeList_.getRaw(i));
            }
            size += dataSize;
            size += countryCodeList_.size();
         }
         if ((bitField0_ & 0x00000002) != 0) {
            size += com.google.protobuf.GeneratedMessageV3.computeStringSize(3, symbol_);
         }
         if ((bitField0_ & 0x00000004) != 0) {
            size += com.google.protobuf.GeneratedMessageV3.computeStringSize(4, timeFrom_);
         }
         if ((bitField0_ & 0x00000008) != 0) {
            size += com.google.protobuf.GeneratedMessageV3.computeStringSize(5, timeTo_);
         }
         {
            int dataSize = 0;
            for (int i = 0; i < importanceList_.size(); i++) {
               dataSize += com.google.protobuf.GeneratedMessageV3.computeStringSizeNoTag(importanceList_.getRaw(i));
            }
            size += dataSize;
            size += importanceList_.size();
         }
         {
            int dataSize = 0;
            for (int i = 0; i < currencyList_.size(); i++) {
               dataSize += com.google.protobuf.GeneratedMessageV3.computeStringSizeNoTag(currencyList_.getRaw(i));
            }
            size += dataSize;
            size += currencyList_.size();
         }
         if ((bitField0_ & 0x00000010) != 0) {
            size += com.google.protobuf.CodedOutputStream.computeInt64Size(10, id_);
         }
         {
            int dataSize = 0;
            for (int i = 0; i < categoryList_.size(); i++) {
               dataSize += com.google.protobuf.GeneratedMessageV3.computeStringSizeNoTag(categoryList_.getRaw(i));
            }
            size += dataSize;
            size += categoryList_.size();
         }
         return this.memoizedSize = getUnknownFields().getSerializedSize() + size;
      }

      /**
       * Message bit 0x10; the builder tracks the id under 0x80.
       */
      public final boolean hasId() {
         return (bitField0_ & 0x00000010) != 0;
      }

      @Override
      public final int hashCode() {
         int h = memoizedHashCode;
         if (h != 0) {
            return h;
         }
         h = queryDescriptor.hashCode() + 779;
         if ((bitField0_ & 0x00000001) != 0) {
            h = PositionProto.hashStep(h, 37, 1, 53) + getFromUpdatedAt().hashCode();
         }
         if (countryCodeList_.size() > 0) {
            h = PositionProto.hashStep(h, 37, 2, 53) + countryCodeList_.hashCode();
         }
         if (hasSymbol()) {
            h = PositionProto.hashStep(h, 37, 3, 53) + getSymbol().hashCode();
         }
         if (hasTimeFrom()) {
            h = PositionProto.hashStep(h, 37, 4, 53) + getTimeFrom().hashCode();
         }
         if (hasTimeTo()) {
            h = PositionProto.hashStep(h, 37, 5, 53) + getTimeTo().hashCode();
         }
         if (importanceList_.size() > 0) {
            h = PositionProto.hashStep(h, 37, 8, 53) + importanceList_.hashCode();
         }
         if (currencyList_.size() > 0) {
            h = PositionProto.hashStep(h, 37, 9, 53) + currencyList_.hashCode();
         }
         if (hasId()) {
            // Internal.hashLong combines the high and low 32-bit halves of the id into one int
            // before it is added.
            h = PositionProto.hashStep(h, 37, 10, 53) + com.google.protobuf.Internal.hashLong(id_);
         }
         h = (categoryList_.size() > 0 ? PositionProto.hashStep(h, 37, 11, 53) + categoryList_.hashCode() : h) * 29;
         return memoizedHashCode = getUnknownFields().hashCode() + h;
      }

      @Override
      public final boolean isInitialized() {
         byte isInitialized = memoizedIsInitialized;
         if (isInitialized == 1) return true;
         if (isInitialized == 0) return false;

         memoizedIsInitialized = 1;
         return true;
      }

      @Override
      public final com.google.protobuf.Message.Builder newBuilderForType() {
         return DEFAULT_INSTANCE.toBuilder();
      }

      @Override
      public final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
         com.google.protobuf.GeneratedMessageV3.FieldAccessorTable table = queryAccessorTable;
         table.ensureFieldAccessorsInitialized(Query.class, QueryBuilder.class);
         return table;
      }

      @Override
      public final com.google.protobuf.Message.Builder newBuilderForType(com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
         QueryBuilder builder = new QueryBuilder(parent);
         builder.fromUpdatedAt_ = "";
         com.google.protobuf.LazyStringArrayList empty = com.google.protobuf.LazyStringArrayList.emptyList();
         builder.countryCodeList_ = empty;
         builder.symbol_ = "";
         builder.timeFrom_ = "";
         builder.timeTo_ = "";
         builder.importanceList_ = empty;
         builder.currencyList_ = empty;
         builder.categoryList_ = empty;
         return builder;
      }

      @Override
      public final Object newInstance(com.google.protobuf.GeneratedMessageV3.UnusedPrivateParameter unused) {
         return new Query();
      }

      @Override
      public final void writeTo(com.google.protobuf.CodedOutputStream output) throws IOException {
         if ((bitField0_ & 0x00000001) != 0) {
            com.google.protobuf.GeneratedMessageV3.writeString(output, 1, fromUpdatedAt_);
         }
         for (int i = 0; i < countryCodeList_.size(); i++) {
            com.google.protobuf.GeneratedMessageV3.writeString(output, 2, countryCodeList_.getRaw(i));
         }
         if ((bitField0_ & 0x00000002) != 0) {
            com.google.protobuf.GeneratedMessageV3.writeString(output, 3, symbol_);
         }
         if ((bitField0_ & 0x00000004) != 0) {
            com.google.protobuf.GeneratedMessageV3.writeString(output, 4, timeFrom_);
         }
         if ((bitField0_ & 0x00000008) != 0) {
            com.google.protobuf.GeneratedMessageV3.writeString(output, 5, timeTo_);
         }
         for (int i = 0; i < importanceList_.size(); i++) {
            com.google.protobuf.GeneratedMessageV3.writeString(output, 8, importanceList_.getRaw(i));
         }
         for (int i = 0; i < currencyList_.size(); i++) {
            com.google.protobuf.GeneratedMessageV3.writeString(output, 9, currencyList_.getRaw(i));
         }
         if ((bitField0_ & 0x00000010) != 0) {
            output.writeInt64(10, id_);
         }
         for (int i = 0; i < categoryList_.size(); i++) {
            com.google.protobuf.GeneratedMessageV3.writeString(output, 11, categoryList_.getRaw(i));
         }
         getUnknownFields().writeTo(output);
      }

      /**
       * Mutable counterpart of Query, with its own bit layout: 0x1 fromUpdatedAt_, 0x2
       * countryCodeList_, 0x4 symbol_, 0x8 timeFrom_, 0x10 timeTo_, 0x20 importanceList_, 0x40
       * currencyList_, 0x80 id_, 0x100 categoryList_. For a list the bit means it should be handed
       * to the message; whether it must be copied before an add is decided by isModifiable, not by
       * the bit.
       */
      public static final class QueryBuilder extends com.google.protobuf.GeneratedMessageV3.Builder<QueryBuilder> implements com.google.protobuf.MessageOrBuilder {
         // One bit per field that has been set, in field order.
         public int bitField0_;
         public long id_;
         public String fromUpdatedAt_;
         public com.google.protobuf.LazyStringArrayList countryCodeList_;
         public Object symbol_;
         public String timeFrom_;
         public String timeTo_;
         public com.google.protobuf.LazyStringArrayList importanceList_;
         public com.google.protobuf.LazyStringArrayList currencyList_;
         public com.google.protobuf.LazyStringArrayList categoryList_;

         /**
          * Same empty starting values as Query's constructor, with all lists sharing the immutable
          * empty instance.
          */
         public QueryBuilder() {
            fromUpdatedAt_ = "";
            com.google.protobuf.LazyStringArrayList empty = com.google.protobuf.LazyStringArrayList.emptyList();
            countryCodeList_ = empty;
            symbol_ = "";
            timeFrom_ = "";
            timeTo_ = "";
            importanceList_ = empty;
            currencyList_ = empty;
            categoryList_ = empty;
         }

         public QueryBuilder(com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
            super(parent);
         }

         @Override
         public final QueryBuilder mergeFrom(com.google.protobuf.Message other) {
            if (other instanceof Query) {
               mergeFrom((Query) other);
               return this;
            }
            super.mergeFrom(other);
            return this;
         }

         @Override
         public final QueryBuilder setUnknownFields(com.google.protobuf.UnknownFieldSet unknownFields) {
            super.setUnknownFields(unknownFields);
            onChanged();
            return this;
         }

         @Override
         public final Query build() {
            Query result = buildPartial();
            if (!result.isInitialized()) {
               throw com.google.protobuf.AbstractMessage.Builder.newUninitializedMessageException(result);
            }
            return result;
         }

         @Override
         public final Query buildPartial() {
            Query result = new Query(this);
            result.fromUpdatedAt_ = "";
            com.google.protobuf.LazyStringArrayList empty = com.google.protobuf.LazyStringArrayList.emptyList();
            result.countryCodeList_ = empty;
            result.symbol_ = "";
            result.timeFrom_ = "";
            result.timeTo_ = "";
            result.importanceList_ = empty;
            result.currencyList_ = empty;
            result.id_ = 0L;
            result.categoryList_ = empty;
            result.memoizedIsInitialized = -1;
            int from_bitField0_ = bitField0_;
            if (from_bitField0_ != 0) {
               int to_bitField0_ = 0;
               if ((from_bitField0_ & 0x00000001) != 0) {
                  result.fromUpdatedAt_ = fromUpdatedAt_;
                  // Plain assignment works here because to_bitField0_ is still 0 at the first bit.
                  to_bitField0_ = 0x00000001;
               }
               if ((from_bitField0_ & 0x00000002) != 0) {
                  com.google.protobuf.LazyStringArrayList list = countryCodeList_;
                  // After this the builder's list is no longer modifiable, so
                  // ensureCountryCodeListIsMutable copies it before the next add and the built
                  // message's list stays unchanged.
                  list.makeImmutable();
                  result.countryCodeList_ = list;
               }
               if ((from_bitField0_ & 0x00000004) != 0) {
                  result.symbol_ = symbol_;
                  to_bitField0_ |= 0x00000002;
               }
               if ((from_bitField0_ & 0x00000008) != 0) {
                  result.timeFrom_ = timeFrom_;
                  to_bitField0_ |= 0x00000004;
               }
               if ((from_bitField0_ & 0x00000010) != 0) {
                  result.timeTo_ = timeTo_;
                  to_bitField0_ |= 0x00000008;
               }
               if ((from_bitField0_ & 0x00000020) != 0) {
                  com.google.protobuf.LazyStringArrayList list = importanceList_;
                  list.makeImmutable();
                  result.importanceList_ = list;
               }
               if ((from_bitField0_ & 0x00000040) != 0) {
                  com.google.protobuf.LazyStringArrayList list = currencyList_;
                  list.makeImmutable();
                  result.currencyList_ = list;
               }
               if ((from_bitField0_ & 0x00000080) != 0) {
                  result.id_ = id_;
                  to_bitField0_ |= 0x00000010;
               }
               if ((from_bitField0_ & 0x00000100) != 0) {
                  com.google.protobuf.LazyStringArrayList list = categoryList_;
                  list.makeImmutable();
                  result.categoryList_ = list;
               }
               // result.bitField0_ is still 0 from the Java default, so after this it holds
               // exactly the translated bits.
               result.bitField0_ |= to_bitField0_;
            }
            onBuilt();
            return result;
         }

         /**
          * Copy-on-write guard: a list that is not modifiable, such as the shared empty list, a
          * list frozen by buildPartial or one adopted from another query, is replaced by a
          * modifiable copy before any add. The list's bit is set in both cases so buildPartial
          * hands the list over.
          */
         public final void ensureCategoryListIsMutable() {
            if (!categoryList_.isModifiable()) {
               categoryList_ = new com.google.protobuf.LazyStringArrayList(categoryList_);
            }
            bitField0_ |= 0x00000100;
         }

         /**
          * Same guard for countryCodeList_, with bit 0x2.
          */
         public final void ensureCountryCodeListIsMutable() {
            if (!countryCodeList_.isModifiable()) {
               countryCodeList_ = new com.google.protobuf.LazyStringArrayList(countryCodeList_);
            }
            bitField0_ |= 0x00000002;
         }

         /**
          * Same guard for importanceList_, with bit 0x20; currencyList_ has no helper, and the
          * same check with bit 0x40 appears inline in mergeFrom and mergeFromInput.
          */
         public final void ensureImportanceListIsMutable() {
            if (!importanceList_.isModifiable()) {
               importanceList_ = new com.google.protobuf.LazyStringArrayList(importanceList_);
            }
            bitField0_ |= 0x00000020;
         }

         /**
          * Merges a built query: optional fields are copied whenever present in other, including
          * empty values, and overwrite this builder's, so presence carries across; symbol_ is
          * copied raw, String or ByteString. Lists are appended: an empty list here adopts other's
          * list reference, otherwise it is made mutable and other's entries are added. Example:
          * countryCodeList_ ["a"] merged with ["b"] gives ["a", "b"].
          */
         public final void mergeFrom(Query other) {
            if (other == Query.DEFAULT_INSTANCE) {
               return;
            }
            if ((other.bitField0_ & 0x00000001) != 0) {
               fromUpdatedAt_ = other.fromUpdatedAt_;
               bitField0_ |= 0x00000001;
               onChanged();
            }
            if (!other.countryCodeList_.isEmpty()) {
               if (countryCodeList_.isEmpty()) {
                  // Adoption shares other's frozen list; the next add goes through the
                  // copy-on-write guard, so other's list itself is not changed.
                  countryCodeList_ = other.countryCodeList_;
                  bitField0_ |= 0x00000002;
               } else {
                  ensureCountryCodeListIsMutable();
                  countryCodeList_.addAll(other.countryCodeList_);
               }
               onChanged();
            }
            if (other.hasSymbol()) {
               symbol_ = other.symbol_;
               bitField0_ |= 0x00000004;
               onChanged();
            }
            if (other.hasTimeFrom()) {
               timeFrom_ = other.timeFrom_;
               bitField0_ |= 0x00000008;
               onChanged();
            }
            if (other.hasTimeTo()) {
               timeTo_ = other.timeTo_;
               bitField0_ |= 0x00000010;
               onChanged();
            }
            if (!other.importanceList_.isEmpty()) {
               if (importanceList_.isEmpty()) {
                  importanceList_ = other.importanceList_;
                  bitField0_ |= 0x00000020;
               } else {
                  ensureImportanceListIsMutable();
                  importanceList_.addAll(other.importanceList_);
               }
               onChanged();
            }
            if (!other.currencyList_.isEmpty()) {
               if (currencyList_.isEmpty()) {
                  currencyList_ = other.currencyList_;
                  bitField0_ |= 0x00000040;
               } else {
                  if (!currencyList_.isModifiable()) {
                     currencyList_ = new com.google.protobuf.LazyStringArrayList(currencyList_);
                  }
                  bitField0_ |= 0x00000040;
                  currencyList_.addAll(other.currencyList_);
               }
               onChanged();
            }
            if (other.hasId()) {
               id_ = other.id_;
               bitField0_ |= 0x00000080;
               onChanged();
            }
            if (!other.categoryList_.isEmpty()) {
               if (categoryList_.isEmpty()) {
                  categoryList_ = other.categoryList_;
                  bitField0_ |= 0x00000100;
               } else {
                  ensureCategoryListIsMutable();
                  categoryList_.addAll(other.categoryList_);
               }
               onChanged();
            }
            super.mergeUnknownFields(other.getUnknownFields());
            onChanged();
         }

         /**
          * Same loop shape as Event's: tags 10, 26, 34 and 42 read the optional strings of fields
          * 1, 3, 4 and 5 and set their builder bits; 18, 66, 74 and 90 append one string each to
          * the lists of fields 2, 8, 9 and 11; 80 reads the id as a varint. The last occurrence of
          * an optional field wins, list entries keep their input order, and strings must be valid
          * UTF-8 or parsing stops with an exception.
          */
         public final void mergeFromInput(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                 throws IOException {
            if (extensionRegistry == null) {
               throw new NullPointerException();
            }
            try {
               boolean done = false;
               while (!done) {
                  int tag = input.readTag();
                  switch (tag) {
                     case 0:
                        done = true;
                        break;
                     case 10:
                        fromUpdatedAt_ = input.readStringRequireUtf8();
                        bitField0_ |= 0x00000001;
                        break;
                     case 18: {
                        // The string is read before the list is made mutable, so a read error
                        // leaves the list and its bit as they were.
                        String s = input.readStringRequireUtf8();
                        ensureCountryCodeListIsMutable();
                        countryCodeList_.add(s);
                        break;
                     }
                     case 26:
                        symbol_ = input.readStringRequireUtf8();
                        bitField0_ |= 0x00000004;
                        break;
                     case 34:
                        timeFrom_ = input.readStringRequireUtf8();
                        bitField0_ |= 0x00000008;
                        break;
                     case 42:
                        timeTo_ = input.readStringRequireUtf8();
                        bitField0_ |= 0x00000010;
                        break;
                     case 66: {
                        String s = input.readStringRequireUtf8();
                        ensureImportanceListIsMutable();
                        importanceList_.add(s);
                        break;
                     }
                     case 74: {
                        String s = input.readStringRequireUtf8();
                        if (!currencyList_.isModifiable()) {
                           currencyList_ = new com.google.protobuf.LazyStringArrayList(currencyList_);
                        }
                        bitField0_ |= 0x00000040;
                        currencyList_.add(s);
                        break;
                     }
                     case 80:
                        id_ = input.readInt64();
                        bitField0_ |= 0x00000080;
                        break;
                     case 90: {
                        String s = input.readStringRequireUtf8();
                        ensureCategoryListIsMutable();
                        categoryList_.add(s);
                        break;
                     }
                     default:
                        if (!getUnknownFieldSetBuilder().mergeFieldFrom(tag, input)) {
                           done = true; // end-group tag
                        }
                        break;
                  }
               }
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
               throw e.unwrapIOException();
            } finally {
               // Runs even after an error, so whatever was merged before the failure is still
               // reported to a parent builder.
               onChanged();
            }
         }

         @Override
         public final com.google.protobuf.Message getDefaultInstanceForType() {
            return Query.DEFAULT_INSTANCE;
         }

         @Override
         public final boolean isInitialized() {
            return true;
         }

         @Override
         public final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            com.google.protobuf.GeneratedMessageV3.FieldAccessorTable table = queryAccessorTable;
            table.ensureFieldAccessorsInitialized(Query.class, QueryBuilder.class);
            return table;
         }

         @Override
         public final com.google.protobuf.Descriptors.Descriptor getDescriptorForType() {
            return queryDescriptor;
         }

         @Override
         public final QueryBuilder mergeFrom(com.google.protobuf.CodedInputStream input,
                 com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
            // Library entry point for parsing into this builder; returns this for chaining.
            mergeFromInput(input, extensionRegistry);
            return this;
         }
      }
   }
}
