package com;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class EventsProto {
   public static final com.google.protobuf.r.a queryDescriptor;
   public static final com.google.protobuf.M.f queryAccessorTable;
   public static final com.google.protobuf.r.a listDescriptor;
   public static final com.google.protobuf.M.f listAccessorTable;
   public static final com.google.protobuf.r.a eventDescriptor;
   public static final com.google.protobuf.M.f eventAccessorTable;

   static {
      com.google.protobuf.r.g file = com.google.protobuf.r.g.o(new String[]{""},
              new com.google.protobuf.r.g[]{DependencyProto.descriptor, com.google.protobuf.z0.h});
      queryDescriptor = (com.google.protobuf.r.a) file.m().get(0);
      String[] queryFieldNames = {"FromUpdatedAt", "CountryCodeList", "Symbol", "TimeFrom", "TimeTo", "ImportanceList",
              "CurrencyList", "", "CategoryList", "FromUpdatedAt", "Symbol", "TimeFrom", "TimeTo", ""};
      queryAccessorTable = new com.google.protobuf.M.f(queryDescriptor, queryFieldNames);
      // The other message types only get their accessor arrays sized; the tables are not kept.
      com.google.protobuf.r.a message1 = (com.google.protobuf.r.a) file.m().get(1);
      com.google.protobuf.M.f.a[] fieldAccessors1 = new com.google.protobuf.M.f.a[message1.o().size()];
      com.google.protobuf.M.f.c[] oneofAccessors1 = new com.google.protobuf.M.f.c[message1.r().size()];
      listDescriptor = (com.google.protobuf.r.a) file.m().get(2);
      String[] listFieldNames = {"Events"};
      listAccessorTable = new com.google.protobuf.M.f(listDescriptor, listFieldNames);
      com.google.protobuf.r.a message3 = (com.google.protobuf.r.a) file.m().get(3);
      com.google.protobuf.M.f.a[] fieldAccessors3 = new com.google.protobuf.M.f.a[message3.o().size()];
      com.google.protobuf.M.f.c[] oneofAccessors3 = new com.google.protobuf.M.f.c[message3.r().size()];
      eventDescriptor = (com.google.protobuf.r.a) file.m().get(4);
      String[] eventFieldNames = {"", "EventId", "Name", "Currency", "CountryCode", "Importance", "Actual", "Forecast",
              "Previous", "IsBetterThanExpectations", "UpdatedAt", "Unit", "IsSpeech", "IsReport", "Time", "Potency",
              "IsDeleted", "CanHaveValues", "IsAllDay", "CountryFlag", "IsTentative"};
      eventAccessorTable = new com.google.protobuf.M.f(eventDescriptor, eventFieldNames);
      com.google.protobuf.r.a message5 = (com.google.protobuf.r.a) file.m().get(5);
      com.google.protobuf.M.f.a[] fieldAccessors5 = new com.google.protobuf.M.f.a[message5.o().size()];
      com.google.protobuf.M.f.c[] oneofAccessors5 = new com.google.protobuf.M.f.c[message5.r().size()];
      com.google.protobuf.r.a message6 = (com.google.protobuf.r.a) file.m().get(6);
      com.google.protobuf.M.f.a[] fieldAccessors6 = new com.google.protobuf.M.f.a[message6.o().size()];
      com.google.protobuf.M.f.c[] oneofAccessors6 = new com.google.protobuf.M.f.c[message6.r().size()];
      com.google.protobuf.r.a message7 = (com.google.protobuf.r.a) file.m().get(7);
      com.google.protobuf.M.f.a[] fieldAccessors7 = new com.google.protobuf.M.f.a[message7.o().size()];
      com.google.protobuf.M.f.c[] oneofAccessors7 = new com.google.protobuf.M.f.c[message7.r().size()];
      com.google.protobuf.r.a message8 = (com.google.protobuf.r.a) file.m().get(8);
      com.google.protobuf.M.f.a[] fieldAccessors8 = new com.google.protobuf.M.f.a[message8.o().size()];
      com.google.protobuf.M.f.c[] oneofAccessors8 = new com.google.protobuf.M.f.c[message8.r().size()];
      com.google.protobuf.r.a message9 = (com.google.protobuf.r.a) file.m().get(9);
      com.google.protobuf.M.f.a[] fieldAccessors9 = new com.google.protobuf.M.f.a[message9.o().size()];
      com.google.protobuf.M.f.c[] oneofAccessors9 = new com.google.protobuf.M.f.c[message9.r().size()];
      com.google.protobuf.r.a message10 = (com.google.protobuf.r.a) file.m().get(10);
      com.google.protobuf.M.f.a[] fieldAccessors10 = new com.google.protobuf.M.f.a[message10.o().size()];
      com.google.protobuf.M.f.c[] oneofAccessors10 = new com.google.protobuf.M.f.c[message10.r().size()];
      com.google.protobuf.r.a message11 = (com.google.protobuf.r.a) file.m().get(11);
      com.google.protobuf.M.f.a[] fieldAccessors11 = new com.google.protobuf.M.f.a[message11.o().size()];
      com.google.protobuf.M.f.c[] oneofAccessors11 = new com.google.protobuf.M.f.c[message11.r().size()];
      com.google.protobuf.r.a message12 = (com.google.protobuf.r.a) file.m().get(12);
      com.google.protobuf.M.f.a[] fieldAccessors12 = new com.google.protobuf.M.f.a[message12.o().size()];
      com.google.protobuf.M.f.c[] oneofAccessors12 = new com.google.protobuf.M.f.c[message12.r().size()];
   }

   public static final class Event extends com.google.protobuf.M implements com.google.protobuf.k0 {
      private static final long serialVersionUID = 0L;
      public static final Event DEFAULT_INSTANCE = new Event();
      public static final com.google.protobuf.c PARSER = new com.google.protobuf.c() {
         @Override
         public final Object c(com.google.protobuf.k input, com.google.protobuf.z extensionRegistry)
                 throws com.google.protobuf.S {
            EventBuilder builder = Event.DEFAULT_INSTANCE.toBuilder();
            try {
               builder.readFrom(input, extensionRegistry);
            } catch (com.google.protobuf.S e) {
               builder.buildPartial();
               throw e;
            } catch (UninitializedMessageWrapper e) {
               com.google.protobuf.S ex = e.asInvalidProtocolBufferException();
               builder.buildPartial();
               throw ex;
            } catch (IOException e) {
               com.google.protobuf.S ex = new com.google.protobuf.S(e.getMessage(), e);
               builder.buildPartial();
               throw ex;
            }
            return builder.buildPartial();
         }
      };
      public com.google.protobuf.M0 actual_;
      public com.google.protobuf.M0 forecast_;
      public com.google.protobuf.M0 previous_;
      public com.google.protobuf.M0 revised_;
      public long eventId_;
      public long timestamp_;
      public volatile String name_;
      public volatile String currency_;
      public volatile String countryCode_;
      public volatile String importance_;
      public volatile String time_;
      public volatile String unit_;
      public boolean isBetterThanExpectations_;
      public boolean isSpeech_;
      public volatile String potency_;
      public volatile String description_;
      public boolean isDeleted_;
      public boolean canHaveValues_;
      public boolean isAllDay_;
      public volatile String countryFlag_;
      public boolean isTentative_;
      public byte memoizedIsInitialized;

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

      public Event(com.google.protobuf.M.a builder) {
         super(builder);
      }

      public final com.google.protobuf.M0 getActual() {
         com.google.protobuf.M0 actual = actual_;
         return actual == null ? com.google.protobuf.M0.f : actual;
      }

      public final String getCountryFlag() {
         String value = countryFlag_;
         if (value != null) {
            return value;
         }
         return countryFlag_ = ((Utf8Wrapper) (Object) value).toStringUtf8();
      }

      public final String getCurrency() {
         String value = currency_;
         if (value != null) {
            return value;
         }
         return currency_ = ((Utf8Wrapper) (Object) value).toStringUtf8();
      }

      public final com.google.protobuf.M0 getForecast() {
         com.google.protobuf.M0 forecast = forecast_;
         return forecast == null ? com.google.protobuf.M0.f : forecast;
      }

      public final String getImportance() {
         String value = importance_;
         if (value != null) {
            return value;
         }
         return importance_ = ((Utf8Wrapper) (Object) value).toStringUtf8();
      }

      public final com.google.protobuf.M0 getRevised() {
         com.google.protobuf.M0 revised = revised_;
         return revised == null ? com.google.protobuf.M0.f : revised;
      }

      public final String getDescription() {
         String value = description_;
         if (value != null) {
            return value;
         }
         return description_ = ((Utf8Wrapper) (Object) value).toStringUtf8();
      }

      public final com.google.protobuf.M0 getPrevious() {
         com.google.protobuf.M0 previous = previous_;
         return previous == null ? com.google.protobuf.M0.f : previous;
      }

      public final String getPotency() {
         String value = potency_;
         if (value != null) {
            return value;
         }
         return potency_ = ((Utf8Wrapper) (Object) value).toStringUtf8();
      }

      public final String getUnit() {
         String value = unit_;
         if (value != null) {
            return value;
         }
         return unit_ = ((Utf8Wrapper) (Object) value).toStringUtf8();
      }

      public final String getTime() {
         String value = time_;
         if (value != null) {
            return value;
         }
         return time_ = ((Utf8Wrapper) (Object) value).toStringUtf8();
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
         if (!b_4.equals(other.b_4)) return false;
         return true;
      }

      public final String getCountryCode() {
         String value = countryCode_;
         if (value != null) {
            return value;
         }
         return countryCode_ = ((Utf8Wrapper) (Object) value).toStringUtf8();
      }

      @Override
      public final com.google.protobuf.h0 getDefaultInstanceForType() {
         return DEFAULT_INSTANCE;
      }

      public final String getName() {
         String value = name_;
         if (value != null) {
            return value;
         }
         return name_ = ((Utf8Wrapper) (Object) value).toStringUtf8();
      }

      @Override
      public final MessageParser<Event> getParserForType() {
         return PARSER;
      }

      @Override
      public final int getSerializedSize() {
         int size = this.a_4;
         if (size != -1) {
            return size;
         }

         size = 0;
         if (eventId_ != 0L) {
            size += CodedOutputStream.j1(1, eventId_);
         }
         if (timestamp_ != 0L) {
            size += CodedOutputStream.j1(2, timestamp_);
         }
         if (!com.google.protobuf.M.t(name_)) {
            size += com.google.protobuf.M.k(3, name_);
         }
         if (!com.google.protobuf.M.t(currency_)) {
            size += com.google.protobuf.M.k(4, currency_);
         }
         if (!com.google.protobuf.M.t(countryCode_)) {
            size += com.google.protobuf.M.k(5, countryCode_);
         }
         if (!com.google.protobuf.M.t(importance_)) {
            size += com.google.protobuf.M.k(6, importance_);
         }
         if (actual_ != null) {
            size += CodedOutputStream.l1(7, getActual());
         }
         if (forecast_ != null) {
            size += CodedOutputStream.l1(8, getForecast());
         }
         if (previous_ != null) {
            size += CodedOutputStream.l1(9, getPrevious());
         }
         if (revised_ != null) {
            size += CodedOutputStream.l1(10, getRevised());
         }
         if (!com.google.protobuf.M.t(time_)) {
            size += com.google.protobuf.M.k(11, time_);
         }
         if (!com.google.protobuf.M.t(unit_)) {
            size += com.google.protobuf.M.k(12, unit_);
         }
         if (isBetterThanExpectations_) {
            size += CodedOutputStream.Y0(13);
         }
         if (isSpeech_) {
            size += CodedOutputStream.Y0(14);
         }
         if (!com.google.protobuf.M.t(potency_)) {
            size += com.google.protobuf.M.k(15, potency_);
         }
         if (!com.google.protobuf.M.t(description_)) {
            size += com.google.protobuf.M.k(16, description_);
         }
         if (isDeleted_) {
            size += CodedOutputStream.Y0(17);
         }
         if (canHaveValues_) {
            size += CodedOutputStream.Y0(18);
         }
         if (isAllDay_) {
            size += CodedOutputStream.Y0(19);
         }
         if (!com.google.protobuf.M.t(countryFlag_)) {
            size += com.google.protobuf.M.k(20, countryFlag_);
         }
         if (isTentative_) {
            size += CodedOutputStream.Y0(21);
         }
         return this.a_4 = b_4.getSerializedSize() + size;
      }

      @Override
      public final int hashCode() {
         int h = memoizedHashCode;
         if (h != 0) {
            return h;
         }
         h = HashUtil.addLong(HashUtil.addLong(HashHelper.seed(eventDescriptor, 779, 37, 1, 53), 37, 2, 53, eventId_),
                 37, 3, 53, timestamp_);
         h = ((getName().hashCode() + h) * 37 + 4) * 53;
         h = ((getCurrency().hashCode() + h) * 37 + 5) * 53;
         h = ((getCountryCode().hashCode() + h) * 37 + 6) * 53;
         h = getImportance().hashCode() + h;
         if (actual_ != null) {
            h = HashMix.step(h, 37, 7, 53) + getActual().hashCode();
         }
         if (forecast_ != null) {
            h = HashMix.step(h, 37, 8, 53) + getForecast().hashCode();
         }
         if (previous_ != null) {
            h = HashMix.step(h, 37, 9, 53) + getPrevious().hashCode();
         }
         h = HashMix.step(revised_ != null ? HashMix.step(h, 37, 10, 53) + getRevised().hashCode() : h, 37, 11, 53);
         h = ((getTime().hashCode() + h) * 37 + 12) * 53;
         h = HashBool.mix(HashBool.mix(((getUnit().hashCode() + h) * 37 + 13) * 53, isBetterThanExpectations_, 37, 14,
                 53), isSpeech_, 37, 15, 53);
         h = ((getPotency().hashCode() + h) * 37 + 16) * 53;
         h = HashBool.mix(HashBool.mix(HashBool.mix(((getDescription().hashCode() + h) * 37 + 17) * 53, isDeleted_,
                 37, 18, 53), canHaveValues_, 37, 19, 53), isAllDay_, 37, 20, 53);
         h = ((getCountryFlag().hashCode() + h) * 37 + 21) * 53;
         h = (com.google.protobuf.Q.b(isTentative_) + h) * 29;
         return memoizedHashCode = b_4.hashCode() + h;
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
      public final com.google.protobuf.h0.a newBuilderForType() {
         return DEFAULT_INSTANCE.toBuilder();
      }

      @Override
      public final com.google.protobuf.M.f r() {
         com.google.protobuf.M.f table = eventAccessorTable;
         table.c(Event.class, EventBuilder.class);
         return table;
      }

      @Override
      public final com.google.protobuf.h0.a v(com.google.protobuf.L parent) {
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
      public final Object w() {
         return new Event();
      }

      @Override
      public final void writeTo(CodedOutputStream output) throws IOException {
         if (eventId_ != 0L) {
            output.Z1(1, eventId_);
         }
         if (timestamp_ != 0L) {
            output.Z1(2, timestamp_);
         }
         if (!com.google.protobuf.M.t(name_)) {
            com.google.protobuf.M.B(output, 3, name_);
         }
         if (!com.google.protobuf.M.t(currency_)) {
            com.google.protobuf.M.B(output, 4, currency_);
         }
         if (!com.google.protobuf.M.t(countryCode_)) {
            com.google.protobuf.M.B(output, 5, countryCode_);
         }
         if (!com.google.protobuf.M.t(importance_)) {
            com.google.protobuf.M.B(output, 6, importance_);
         }
         if (actual_ != null) {
            output.N1(7, getActual());
         }
         if (forecast_ != null) {
            output.N1(8, getForecast());
         }
         if (previous_ != null) {
            output.N1(9, getPrevious());
         }
         if (revised_ != null) {
            output.N1(10, getRevised());
         }
         if (!com.google.protobuf.M.t(time_)) {
            com.google.protobuf.M.B(output, 11, time_);
         }
         if (!com.google.protobuf.M.t(unit_)) {
            com.google.protobuf.M.B(output, 12, unit_);
         }
         if (isBetterThanExpectations_) {
            output.B1(13, isBetterThanExpectations_);
         }
         if (isSpeech_) {
            output.B1(14, isSpeech_);
         }
         if (!com.google.protobuf.M.t(potency_)) {
            com.google.protobuf.M.B(output, 15, potency_);
         }
         if (!com.google.protobuf.M.t(description_)) {
            com.google.protobuf.M.B(output, 16, description_);
         }
         if (isDeleted_) {
            output.B1(17, isDeleted_);
         }
         if (canHaveValues_) {
            output.B1(18, canHaveValues_);
         }
         if (isAllDay_) {
            output.B1(19, isAllDay_);
         }
         if (!com.google.protobuf.M.t(countryFlag_)) {
            com.google.protobuf.M.B(output, 20, countryFlag_);
         }
         if (isTentative_) {
            output.B1(21, isTentative_);
         }
         b_4.writeTo(output);
      }

      public static final class EventBuilder extends com.google.protobuf.M.a implements com.google.protobuf.k0 {
         public boolean canHaveValues_;
         public boolean isAllDay_;
         public boolean isTentative_;
         // One bit per field that has been set, in field order.
         public int bitField0_;
         public long eventId_;
         public long timestamp_;
         public com.google.protobuf.M0 actual_;
         public com.google.protobuf.u0<com.google.protobuf.M0, com.google.protobuf.M0.b, Object> actualBuilder_;
         public com.google.protobuf.M0 forecast_;
         public com.google.protobuf.u0<com.google.protobuf.M0, com.google.protobuf.M0.b, Object> forecastBuilder_;
         public com.google.protobuf.M0 previous_;
         public com.google.protobuf.u0<com.google.protobuf.M0, com.google.protobuf.M0.b, Object> previousBuilder_;
         public com.google.protobuf.M0 revised_;
         public com.google.protobuf.u0<com.google.protobuf.M0, com.google.protobuf.M0.b, Object> revisedBuilder_;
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

         public EventBuilder(com.google.protobuf.M.b parent) {
            super(parent);
         }

         @Override
         public final com.google.protobuf.h0.a D1(com.google.protobuf.h0 other) {
            if (other instanceof Event) {
               mergeFrom((Event) other);
               return this;
            }
            super.k_4(other);
            return this;
         }

         @Override
         public final com.google.protobuf.M.a F_3(com.google.protobuf.I0 unknownFields) {
            this.d_3 = unknownFields;
            C();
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
                  result.actual_ = actualBuilder_ == null ? actual_ : actualBuilder_.b();
               }
               if ((from_bitField0_ & 0x00000080) != 0) {
                  result.forecast_ = forecastBuilder_ == null ? forecast_ : forecastBuilder_.b();
               }
               if ((from_bitField0_ & 0x00000100) != 0) {
                  result.previous_ = previousBuilder_ == null ? previous_ : previousBuilder_.b();
               }
               if ((from_bitField0_ & 0x00000200) != 0) {
                  result.revised_ = revisedBuilder_ == null ? revised_ : revisedBuilder_.b();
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
            B();
            return result;
         }

         public final com.google.protobuf.u0<com.google.protobuf.M0, com.google.protobuf.M0.b, Object> getActualFieldBuilder() {
            com.google.protobuf.u0<com.google.protobuf.M0, com.google.protobuf.M0.b, Object> fieldBuilder = actualBuilder_;
            if (fieldBuilder == null) {
               com.google.protobuf.M0 value;
               if (fieldBuilder == null) {
                  value = actual_;
                  if (value == null) {
                     value = com.google.protobuf.M0.f;
                  }
               } else {
                  value = fieldBuilder.d();
               }
               actualBuilder_ = new com.google.protobuf.u0<>(value, s(), this.c_4);
               actual_ = null;
            }
            return actualBuilder_;
         }

         public final com.google.protobuf.u0<com.google.protobuf.M0, com.google.protobuf.M0.b, Object> getForecastFieldBuilder() {
            com.google.protobuf.u0<com.google.protobuf.M0, com.google.protobuf.M0.b, Object> fieldBuilder = forecastBuilder_;
            if (fieldBuilder == null) {
               com.google.protobuf.M0 value;
               if (fieldBuilder == null) {
                  value = forecast_;
                  if (value == null) {
                     value = com.google.protobuf.M0.f;
                  }
               } else {
                  value = fieldBuilder.d();
               }
               forecastBuilder_ = new com.google.protobuf.u0<>(value, s(), this.c_4);
               forecast_ = null;
            }
            return forecastBuilder_;
         }

         public final com.google.protobuf.u0<com.google.protobuf.M0, com.google.protobuf.M0.b, Object> getRevisedFieldBuilder() {
            com.google.protobuf.u0<com.google.protobuf.M0, com.google.protobuf.M0.b, Object> fieldBuilder = revisedBuilder_;
            if (fieldBuilder == null) {
               com.google.protobuf.M0 value;
               if (fieldBuilder == null) {
                  value = revised_;
                  if (value == null) {
                     value = com.google.protobuf.M0.f;
                  }
               } else {
                  value = fieldBuilder.d();
               }
               revisedBuilder_ = new com.google.protobuf.u0<>(value, s(), this.c_4);
               revised_ = null;
            }
            return revisedBuilder_;
         }

         public final com.google.protobuf.u0<com.google.protobuf.M0, com.google.protobuf.M0.b, Object> getPreviousFieldBuilder() {
            com.google.protobuf.u0<com.google.protobuf.M0, com.google.protobuf.M0.b, Object> fieldBuilder = previousBuilder_;
            if (fieldBuilder == null) {
               com.google.protobuf.M0 value;
               if (fieldBuilder == null) {
                  value = previous_;
                  if (value == null) {
                     value = com.google.protobuf.M0.f;
                  }
               } else {
                  value = fieldBuilder.d();
               }
               previousBuilder_ = new com.google.protobuf.u0<>(value, s(), this.c_4);
               previous_ = null;
            }
            return previousBuilder_;
         }

         public final void mergeFrom(Event other) {
            if (other == Event.DEFAULT_INSTANCE) {
               return;
            }
            long eventId = other.eventId_;
            if (eventId != 0L) {
               eventId_ = eventId;
               bitField0_ |= 0x00000001;
               C();
            }
            long timestamp = other.timestamp_;
            if (timestamp != 0L) {
               timestamp_ = timestamp;
               bitField0_ |= 0x00000002;
               C();
            }
            if (!other.getName().isEmpty()) {
               name_ = other.name_;
               bitField0_ |= 0x00000004;
               C();
            }
            if (!other.getCurrency().isEmpty()) {
               currency_ = other.currency_;
               bitField0_ |= 0x00000008;
               C();
            }
            if (!other.getCountryCode().isEmpty()) {
               countryCode_ = other.countryCode_;
               bitField0_ |= 0x00000010;
               C();
            }
            if (!other.getImportance().isEmpty()) {
               importance_ = other.importance_;
               bitField0_ |= 0x00000020;
               C();
            }
            if (other.actual_ != null) {
               com.google.protobuf.M0 value = other.getActual();
               com.google.protobuf.u0<com.google.protobuf.M0, com.google.protobuf.M0.b, Object> fieldBuilder = actualBuilder_;
               if (fieldBuilder == null) {
                  int bits = bitField0_;
                  if ((bits & 0x00000040) != 0) {
                     com.google.protobuf.M0 current = actual_;
                     if (current != null && current != com.google.protobuf.M0.f) {
                        bitField0_ = bits | 0x00000040;
                        C();
                        getActualFieldBuilder().c().J(value);
                     } else {
                        actual_ = value;
                     }
                  } else {
                     actual_ = value;
                  }
               } else {
                  fieldBuilder.e(value);
               }
               bitField0_ |= 0x00000040;
               C();
            }
            if (other.forecast_ != null) {
               com.google.protobuf.M0 value = other.getForecast();
               com.google.protobuf.u0<com.google.protobuf.M0, com.google.protobuf.M0.b, Object> fieldBuilder = forecastBuilder_;
               if (fieldBuilder == null) {
                  int bits = bitField0_;
                  if ((bits & 0x00000080) != 0) {
                     com.google.protobuf.M0 current = forecast_;
                     if (current != null && current != com.google.protobuf.M0.f) {
                        bitField0_ = bits | 0x00000080;
                        C();
                        getForecastFieldBuilder().c().J(value);
                     } else {
                        forecast_ = value;
                     }
                  } else {
                     forecast_ = value;
                  }
               } else {
                  fieldBuilder.e(value);
               }
               bitField0_ |= 0x00000080;
               C();
            }
            if (other.previous_ != null) {
               com.google.protobuf.M0 value = other.getPrevious();
               com.google.protobuf.u0<com.google.protobuf.M0, com.google.protobuf.M0.b, Object> fieldBuilder = previousBuilder_;
               if (fieldBuilder == null) {
                  int bits = bitField0_;
                  if ((bits & 0x00000100) != 0) {
                     com.google.protobuf.M0 current = previous_;
                     if (current != null && current != com.google.protobuf.M0.f) {
                        bitField0_ = bits | 0x00000100;
                        C();
                        getPreviousFieldBuilder().c().J(value);
                     } else {
                        previous_ = value;
                     }
                  } else {
                     previous_ = value;
                  }
               } else {
                  fieldBuilder.e(value);
               }
               bitField0_ |= 0x00000100;
               C();
            }
            if (other.revised_ != null) {
               com.google.protobuf.M0 value = other.getRevised();
               com.google.protobuf.u0<com.google.protobuf.M0, com.google.protobuf.M0.b, Object> fieldBuilder = revisedBuilder_;
               if (fieldBuilder == null) {
                  int bits = bitField0_;
                  if ((bits & 0x00000200) != 0) {
                     com.google.protobuf.M0 current = revised_;
                     if (current != null && current != com.google.protobuf.M0.f) {
                        bitField0_ = bits | 0x00000200;
                        C();
                        getRevisedFieldBuilder().c().J(value);
                     } else {
                        revised_ = value;
                     }
                  } else {
                     revised_ = value;
                  }
               } else {
                  fieldBuilder.e(value);
               }
               bitField0_ |= 0x00000200;
               C();
            }
            if (!other.getTime().isEmpty()) {
               time_ = other.time_;
               bitField0_ |= 0x00000400;
               C();
            }
            if (!other.getUnit().isEmpty()) {
               unit_ = other.unit_;
               bitField0_ |= 0x00000800;
               C();
            }
            boolean isBetterThanExpectations = other.isBetterThanExpectations_;
            if (isBetterThanExpectations) {
               isBetterThanExpectations_ = isBetterThanExpectations;
               bitField0_ |= 0x00001000;
               C();
            }
            boolean isSpeech = other.isSpeech_;
            if (isSpeech) {
               isSpeech_ = isSpeech;
               bitField0_ |= 0x00002000;
               C();
            }
            if (!other.getPotency().isEmpty()) {
               potency_ = other.potency_;
               bitField0_ |= 0x00004000;
               C();
            }
            if (!other.getDescription().isEmpty()) {
               description_ = other.description_;
               bitField0_ |= 0x00008000;
               C();
            }
            boolean isDeleted = other.isDeleted_;
            if (isDeleted) {
               isDeleted_ = isDeleted;
               bitField0_ |= 0x00010000;
               C();
            }
            boolean canHaveValues = other.canHaveValues_;
            if (canHaveValues) {
               canHaveValues_ = canHaveValues;
               bitField0_ |= 0x00020000;
               C();
            }
            boolean isAllDay = other.isAllDay_;
            if (isAllDay) {
               isAllDay_ = isAllDay;
               bitField0_ |= 0x00040000;
               C();
            }
            if (!other.getCountryFlag().isEmpty()) {
               countryFlag_ = other.countryFlag_;
               bitField0_ |= 0x00080000;
               C();
            }
            boolean isTentative = other.isTentative_;
            if (isTentative) {
               isTentative_ = isTentative;
               bitField0_ |= 0x00100000;
               C();
            }
            super.z(other.b_4);
            C();
         }

         public final void readFrom(com.google.protobuf.k input, com.google.protobuf.z extensionRegistry)
                 throws IOException {
            if (extensionRegistry == null) {
               throw new NullPointerException();
            }
            try {
               boolean done = false;
               while (!done) {
                  int tag = input.F();
                  switch (tag) {
                     case 0:
                        done = true;
                        break;
                     case 8:
                        eventId_ = input.u();
                        bitField0_ |= 0x00000001;
                        break;
                     case 16:
                        timestamp_ = input.u();
                        bitField0_ |= 0x00000002;
                        break;
                     case 26:
                        name_ = input.E();
                        bitField0_ |= 0x00000004;
                        break;
                     case 34:
                        currency_ = input.E();
                        bitField0_ |= 0x00000008;
                        break;
                     case 42:
                        countryCode_ = input.E();
                        bitField0_ |= 0x00000010;
                        break;
                     case 50:
                        importance_ = input.E();
                        bitField0_ |= 0x00000020;
                        break;
                     case 58:
                        input.w(getActualFieldBuilder().c(), extensionRegistry);
                        bitField0_ |= 0x00000040;
                        break;
                     case 66:
                        input.w(getForecastFieldBuilder().c(), extensionRegistry);
                        bitField0_ |= 0x00000080;
                        break;
                     case 74:
                        input.w(getPreviousFieldBuilder().c(), extensionRegistry);
                        bitField0_ |= 0x00000100;
                        break;
                     case 82:
                        input.w(getRevisedFieldBuilder().c(), extensionRegistry);
                        bitField0_ |= 0x00000200;
                        break;
                     case 90:
                        time_ = input.E();
                        bitField0_ |= 0x00000400;
                        break;
                     case 98:
                        unit_ = input.E();
                        bitField0_ |= 0x00000800;
                        break;
                     case 104:
                        isBetterThanExpectations_ = input.l();
                        bitField0_ |= 0x00001000;
                        break;
                     case 112:
                        isSpeech_ = input.l();
                        bitField0_ |= 0x00002000;
                        break;
                     case 122:
                        potency_ = input.E();
                        bitField0_ |= 0x00004000;
                        break;
                     case 130:
                        description_ = input.E();
                        bitField0_ |= 0x00008000;
                        break;
                     case 136:
                        isDeleted_ = input.l();
                        bitField0_ |= 0x00010000;
                        break;
                     case 144:
                        canHaveValues_ = input.l();
                        bitField0_ |= 0x00020000;
                        break;
                     case 152:
                        isAllDay_ = input.l();
                        bitField0_ |= 0x00040000;
                        break;
                     case 162:
                        countryFlag_ = input.E();
                        bitField0_ |= 0x00080000;
                        break;
                     case 168:
                        isTentative_ = input.l();
                        bitField0_ |= 0x00100000;
                        break;
                     default:
                        if (!g().h(tag, input)) {
                           done = true; // end-group tag
                        }
                        break;
                  }
               }
            } catch (com.google.protobuf.S e) {
               throw e.j();
            } finally {
               C();
            }
         }

         @Override
         public final com.google.protobuf.h0.a Q1(com.google.protobuf.I0 unknownFields) {
            this.d_3 = unknownFields;
            C();
            return this;
         }

         @Override
         public final com.google.protobuf.h0 build() {
            Event result = buildPartial();
            if (!result.isInitialized()) {
               throw com.google.protobuf.a.a_2.m(result);
            }
            return result;
         }

         @Override
         public final com.google.protobuf.h0 getDefaultInstanceForType() {
            return Event.DEFAULT_INSTANCE;
         }

         @Override
         public final boolean isInitialized() {
            return true;
         }

         @Override
         public final com.google.protobuf.a.a_2 j_3(com.google.protobuf.k input, com.google.protobuf.z extensionRegistry)
                 throws IOException {
            readFrom(input, extensionRegistry);
            return this;
         }

         @Override
         public final com.google.protobuf.a.a_2 k_4(com.google.protobuf.h0 other) {
            if (other instanceof Event) {
               mergeFrom((Event) other);
               return this;
            }
            super.k_4(other);
            return this;
         }

         @Override
         public final void l(com.google.protobuf.I0 unknownFields) {
            super.z(unknownFields);
         }

         @Override
         public final com.google.protobuf.b.a mergeFrom_8(com.google.protobuf.k input,
                 com.google.protobuf.z extensionRegistry) throws IOException {
            readFrom(input, extensionRegistry);
            return this;
         }

         @Override
         public final com.google.protobuf.M.f t() {
            com.google.protobuf.M.f table = eventAccessorTable;
            table.c(Event.class, EventBuilder.class);
            return table;
         }

         @Override
         public final com.google.protobuf.r.a x() {
            return eventDescriptor;
         }

         @Override
         public final com.google.protobuf.M.a z(com.google.protobuf.I0 unknownFields) {
            super.z(unknownFields);
            return this;
         }

         @Override
         public final com.google.protobuf.h0.a mergeFrom(com.google.protobuf.k input,
                 com.google.protobuf.z extensionRegistry) throws IOException {
            readFrom(input, extensionRegistry);
            return this;
         }
      }
   }

   public static final class EventList extends com.google.protobuf.M implements com.google.protobuf.k0 {
      private static final long serialVersionUID = 0L;
      public static final EventList DEFAULT_INSTANCE = new EventList();
      public static final com.google.protobuf.c PARSER = new com.google.protobuf.c() {
         @Override
         public final Object c(com.google.protobuf.k input, com.google.protobuf.z extensionRegistry)
                 throws com.google.protobuf.S {
            EventListBuilder builder = EventList.DEFAULT_INSTANCE.toBuilder();
            try {
               builder.readFrom(input, extensionRegistry);
            } catch (com.google.protobuf.S e) {
               builder.buildPartial();
               throw e;
            } catch (UninitializedMessageWrapper e) {
               com.google.protobuf.S ex = e.asInvalidProtocolBufferException();
               builder.buildPartial();
               throw ex;
            } catch (IOException e) {
               com.google.protobuf.S ex = new com.google.protobuf.S(e.getMessage(), e);
               builder.buildPartial();
               throw ex;
            }
            return builder.buildPartial();
         }
      };
      public byte memoizedIsInitialized;
      public List<Event> events_;

      public EventList() {
         memoizedIsInitialized = -1;
         events_ = Collections.EMPTY_LIST;
      }

      public EventList(com.google.protobuf.M.a builder) {
         super(builder);
      }

      @Override
      public final EventListBuilder toBuilder() {
         if (this == DEFAULT_INSTANCE) {
            return new EventListBuilder();
         }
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
         if (!b_4.equals(other.b_4)) {
            return false;
         }
         return true;
      }

      @Override
      public final com.google.protobuf.h0 getDefaultInstanceForType() {
         return DEFAULT_INSTANCE;
      }

      @Override
      public final MessageParser<EventList> getParserForType() {
         return PARSER;
      }

      @Override
      public final int getSerializedSize() {
         int size = this.a_4;
         if (size != -1) {
            return size;
         }
         size = 0;
         for (int i = 0; i < events_.size(); i++) {
            size += CodedOutputStream.l1(1, events_.get(i));
         }
         return this.a_4 = b_4.getSerializedSize() + size;
      }

      @Override
      public final int hashCode() {
         int h = memoizedHashCode;
         if (h != 0) {
            return h;
         }
         h = listDescriptor.hashCode() + 779;
         h = (events_.size() > 0 ? HashMix.step(h, 37, 1, 53) + events_.hashCode() : h) * 29;
         return memoizedHashCode = b_4.hashCode() + h;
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
      public final com.google.protobuf.h0.a newBuilderForType() {
         return DEFAULT_INSTANCE.toBuilder();
      }

      @Override
      public final com.google.protobuf.M.f r() {
         com.google.protobuf.M.f table = listAccessorTable;
         table.c(EventList.class, EventListBuilder.class);
         return table;
      }

      @Override
      public final com.google.protobuf.h0.a v(com.google.protobuf.L parent) {
         EventListBuilder builder = new EventListBuilder(parent);
         builder.events_ = Collections.EMPTY_LIST;
         return builder;
      }

      @Override
      public final Object w() {
         return new EventList();
      }

      @Override
      public final void writeTo(CodedOutputStream output) throws IOException {
         for (int i = 0; i < events_.size(); i++) {
            output.N1(1, events_.get(i));
         }
         b_4.writeTo(output);
      }

      public static final class EventListBuilder extends com.google.protobuf.M.a implements com.google.protobuf.k0 {
         // Bit 1 set: events_ is a private mutable copy.
         public int bitField0_;
         public List<Event> events_;

         public EventListBuilder() {
            events_ = Collections.EMPTY_LIST;
         }

         public EventListBuilder(com.google.protobuf.M.b parent) {
            super(parent);
         }

         @Override
         public final com.google.protobuf.h0.a D1(com.google.protobuf.h0 other) {
            if (other instanceof EventList) {
               mergeFrom((EventList) other);
               return this;
            }
            super.k_4(other);
            return this;
         }

         @Override
         public final com.google.protobuf.M.a F_3(com.google.protobuf.I0 unknownFields) {
            this.d_3 = unknownFields;
            C();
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
            B();
            return result;
         }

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
               C();
            }
            super.z(other.b_4);
            C();
         }

         public final void readFrom(com.google.protobuf.k input, com.google.protobuf.z extensionRegistry)
                 throws IOException {
            if (extensionRegistry == null) {
               throw new NullPointerException();
            }
            try {
               boolean done = false;
               while (!done) {
                  int tag = input.F();
                  switch (tag) {
                     case 0:
                        done = true;
                        break;
                     case 10: {
                        Event event = input.v(Event.PARSER, extensionRegistry);
                        if ((bitField0_ & 1) == 0) {
                           events_ = new ArrayList<>(events_);
                           bitField0_ = 1 | bitField0_;
                        }
                        events_.add(event);
                        break;
                     }
                     default:
                        if (!g().h(tag, input)) {
                           done = true; // end-group tag
                        }
                        break;
                  }
               }
            } catch (com.google.protobuf.S e) {
               throw e.j();
            } finally {
               C();
            }
         }

         @Override
         public final com.google.protobuf.h0.a Q1(com.google.protobuf.I0 unknownFields) {
            this.d_3 = unknownFields;
            C();
            return this;
         }

         @Override
         public final com.google.protobuf.h0 build() {
            EventList result = buildPartial();
            if (!result.isInitialized()) {
               throw com.google.protobuf.a.a_2.m(result);
            }
            return result;
         }

         @Override
         public final com.google.protobuf.h0 getDefaultInstanceForType() {
            return EventList.DEFAULT_INSTANCE;
         }

         @Override
         public final boolean isInitialized() {
            return true;
         }

         @Override
         public final com.google.protobuf.a.a_2 j_3(com.google.protobuf.k input, com.google.protobuf.z extensionRegistry)
                 throws IOException {
            readFrom(input, extensionRegistry);
            return this;
         }

         @Override
         public final com.google.protobuf.a.a_2 k_4(com.google.protobuf.h0 other) {
            if (other instanceof EventList) {
               mergeFrom((EventList) other);
               return this;
            }
            super.k_4(other);
            return this;
         }

         @Override
         public final void l(com.google.protobuf.I0 unknownFields) {
            super.z(unknownFields);
         }

         @Override
         public final com.google.protobuf.b.a mergeFrom_8(com.google.protobuf.k input,
                 com.google.protobuf.z extensionRegistry) throws IOException {
            readFrom(input, extensionRegistry);
            return this;
         }

         @Override
         public final com.google.protobuf.M.f t() {
            com.google.protobuf.M.f table = listAccessorTable;
            table.c(EventList.class, EventListBuilder.class);
            return table;
         }

         @Override
         public final com.google.protobuf.r.a x() {
            return listDescriptor;
         }

         @Override
         public final com.google.protobuf.M.a z(com.google.protobuf.I0 unknownFields) {
            super.z(unknownFields);
            return this;
         }

         @Override
         public final com.google.protobuf.h0.a mergeFrom(com.google.protobuf.k input,
                 com.google.protobuf.z extensionRegistry) throws IOException {
            readFrom(input, extensionRegistry);
            return this;
         }
      }
   }

   public static final class Query extends com.google.protobuf.M implements com.google.protobuf.k0 {
      private static final long serialVersionUID = 0L;
      public static final Query DEFAULT_INSTANCE = new Query();
      public static final com.google.protobuf.c PARSER = new com.google.protobuf.c() {
         @Override
         public final Object c(com.google.protobuf.k input, com.google.protobuf.z extensionRegistry)
                 throws com.google.protobuf.S {
            QueryBuilder builder = Query.DEFAULT_INSTANCE.toBuilder();
            try {
               builder.readFrom(input, extensionRegistry);
            } catch (com.google.protobuf.S e) {
               builder.buildPartial();
               throw e;
            } catch (UninitializedMessageWrapper e) {
               com.google.protobuf.S ex = e.asInvalidProtocolBufferException();
               builder.buildPartial();
               throw ex;
            } catch (IOException e) {
               com.google.protobuf.S ex = new com.google.protobuf.S(e.getMessage(), e);
               builder.buildPartial();
               throw ex;
            }
            return builder.buildPartial();
         }
      };
      // Presence bits: 1 FromUpdatedAt, 2 Symbol, 4 TimeFrom, 8 TimeTo, 0x10 Id.
      public int bitField0_;
      public volatile String fromUpdatedAt_;
      public com.google.protobuf.V countryCodeList_;
      public volatile Object symbol_;
      public volatile String timeFrom_;
      public volatile String timeTo_;
      public com.google.protobuf.V importanceList_;
      public com.google.protobuf.V currencyList_;
      public long id_;
      public com.google.protobuf.V categoryList_;
      public byte memoizedIsInitialized;

      public Query() {
         fromUpdatedAt_ = "";
         com.google.protobuf.V empty = com.google.protobuf.V.c;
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

      public Query(com.google.protobuf.M.a builder) {
         super(builder);
      }

      public final String getFromUpdatedAt() {
         String value = fromUpdatedAt_;
         if (value != null) {
            return value;
         }
         return fromUpdatedAt_ = ((Utf8Wrapper) (Object) value).toStringUtf8();
      }

      public final String getSymbol() {
         Object ref = symbol_;
         if (ref instanceof String) {
            return (String) ref;
         }
         String s = ((Utf8Wrapper) ref).toStringUtf8();
         symbol_ = s;
         return s;
      }

      public final String getTimeFrom() {
         String value = timeFrom_;
         if (value != null) {
            return value;
         }
         return timeFrom_ = ((Utf8Wrapper) (Object) value).toStringUtf8();
      }

      public final String getTimeTo() {
         String value = timeTo_;
         if (value != null) {
            return value;
         }
         return timeTo_ = ((Utf8Wrapper) (Object) value).toStringUtf8();
      }

      public final boolean hasSymbol() {
         return (bitField0_ & 0x00000002) != 0;
      }

      public final boolean hasTimeFrom() {
         return (bitField0_ & 0x00000004) != 0;
      }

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
         if (!b_4.equals(other.b_4)) return false;
         return true;
      }

      @Override
      public final com.google.protobuf.h0 getDefaultInstanceForType() {
         return DEFAULT_INSTANCE;
      }

      @Override
      public final MessageParser<Query> getParserForType() {
         return PARSER;
      }

      @Override
      public final int getSerializedSize() {
         int size = this.a_4;
         if (size != -1) {
            return size;
         }

         size = 0;
         if ((bitField0_ & 0x00000001) != 0) {
            size += com.google.protobuf.M.k(1, fromUpdatedAt_);
         }
         {
            int dataSize = 0;
            for (int i = 0; i < countryCodeList_.b.size(); i++) {
               dataSize += com.google.protobuf.M.m(countryCodeList_.b.get(i));
            }
            size += dataSize;
            size += countryCodeList_.b.size();
         }
         if ((bitField0_ & 0x00000002) != 0) {
            size += com.google.protobuf.M.k(3, symbol_);
         }
         if ((bitField0_ & 0x00000004) != 0) {
            size += com.google.protobuf.M.k(4, timeFrom_);
         }
         if ((bitField0_ & 0x00000008) != 0) {
            size += com.google.protobuf.M.k(5, timeTo_);
         }
         {
            int dataSize = 0;
            for (int i = 0; i < importanceList_.b.size(); i++) {
               dataSize += com.google.protobuf.M.m(importanceList_.b.get(i));
            }
            size += dataSize;
            size += importanceList_.b.size();
         }
         {
            int dataSize = 0;
            for (int i = 0; i < currencyList_.b.size(); i++) {
               dataSize += com.google.protobuf.M.m(currencyList_.b.get(i));
            }
            size += dataSize;
            size += currencyList_.b.size();
         }
         if ((bitField0_ & 0x00000010) != 0) {
            size += CodedOutputStream.j1(10, id_);
         }
         {
            int dataSize = 0;
            for (int i = 0; i < categoryList_.b.size(); i++) {
               dataSize += com.google.protobuf.M.m(categoryList_.b.get(i));
            }
            size += dataSize;
            size += categoryList_.b.size();
         }
         return this.a_4 = b_4.getSerializedSize() + size;
      }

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
            h = HashMix.step(h, 37, 1, 53) + getFromUpdatedAt().hashCode();
         }
         if (countryCodeList_.b.size() > 0) {
            h = HashMix.step(h, 37, 2, 53) + countryCodeList_.hashCode();
         }
         if (hasSymbol()) {
            h = HashMix.step(h, 37, 3, 53) + getSymbol().hashCode();
         }
         if (hasTimeFrom()) {
            h = HashMix.step(h, 37, 4, 53) + getTimeFrom().hashCode();
         }
         if (hasTimeTo()) {
            h = HashMix.step(h, 37, 5, 53) + getTimeTo().hashCode();
         }
         if (importanceList_.b.size() > 0) {
            h = HashMix.step(h, 37, 8, 53) + importanceList_.hashCode();
         }
         if (currencyList_.b.size() > 0) {
            h = HashMix.step(h, 37, 9, 53) + currencyList_.hashCode();
         }
         if (hasId()) {
            h = HashMix.step(h, 37, 10, 53) + com.google.protobuf.Q.c(id_);
         }
         h = (categoryList_.b.size() > 0 ? HashMix.step(h, 37, 11, 53) + categoryList_.hashCode() : h) * 29;
         return memoizedHashCode = b_4.hashCode() + h;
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
      public final com.google.protobuf.h0.a newBuilderForType() {
         return DEFAULT_INSTANCE.toBuilder();
      }

      @Override
      public final com.google.protobuf.M.f r() {
         com.google.protobuf.M.f table = queryAccessorTable;
         table.c(Query.class, QueryBuilder.class);
         return table;
      }

      @Override
      public final com.google.protobuf.h0.a v(com.google.protobuf.L parent) {
         QueryBuilder builder = new QueryBuilder(parent);
         builder.fromUpdatedAt_ = "";
         com.google.protobuf.V empty = com.google.protobuf.V.c;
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
      public final Object w() {
         return new Query();
      }

      @Override
      public final void writeTo(CodedOutputStream output) throws IOException {
         if ((bitField0_ & 0x00000001) != 0) {
            com.google.protobuf.M.B(output, 1, fromUpdatedAt_);
         }
         for (int i = 0; i < countryCodeList_.b.size(); i++) {
            com.google.protobuf.M.B(output, 2, countryCodeList_.b.get(i));
         }
         if ((bitField0_ & 0x00000002) != 0) {
            com.google.protobuf.M.B(output, 3, symbol_);
         }
         if ((bitField0_ & 0x00000004) != 0) {
            com.google.protobuf.M.B(output, 4, timeFrom_);
         }
         if ((bitField0_ & 0x00000008) != 0) {
            com.google.protobuf.M.B(output, 5, timeTo_);
         }
         for (int i = 0; i < importanceList_.b.size(); i++) {
            com.google.protobuf.M.B(output, 8, importanceList_.b.get(i));
         }
         for (int i = 0; i < currencyList_.b.size(); i++) {
            com.google.protobuf.M.B(output, 9, currencyList_.b.get(i));
         }
         if ((bitField0_ & 0x00000010) != 0) {
            output.Z1(10, id_);
         }
         for (int i = 0; i < categoryList_.b.size(); i++) {
            com.google.protobuf.M.B(output, 11, categoryList_.b.get(i));
         }
         b_4.writeTo(output);
      }

      public static final class QueryBuilder extends com.google.protobuf.M.a implements com.google.protobuf.k0 {
         // One bit per field that has been set, in field order.
         public int bitField0_;
         public long id_;
         public String fromUpdatedAt_;
         public com.google.protobuf.V countryCodeList_;
         public Object symbol_;
         public String timeFrom_;
         public String timeTo_;
         public com.google.protobuf.V importanceList_;
         public com.google.protobuf.V currencyList_;
         public com.google.protobuf.V categoryList_;

         public QueryBuilder() {
            fromUpdatedAt_ = "";
            com.google.protobuf.V empty = com.google.protobuf.V.c;
            countryCodeList_ = empty;
            symbol_ = "";
            timeFrom_ = "";
            timeTo_ = "";
            importanceList_ = empty;
            currencyList_ = empty;
            categoryList_ = empty;
         }

         public QueryBuilder(com.google.protobuf.M.b parent) {
            super(parent);
         }

         @Override
         public final com.google.protobuf.h0.a D1(com.google.protobuf.h0 other) {
            if (other instanceof Query) {
               mergeFrom((Query) other);
               return this;
            }
            super.k_4(other);
            return this;
         }

         @Override
         public final com.google.protobuf.M.a F_3(com.google.protobuf.I0 unknownFields) {
            this.d_3 = unknownFields;
            C();
            return this;
         }

         @Override
         public final Query build() {
            Query result = buildPartial();
            if (!result.isInitialized()) {
               throw com.google.protobuf.a.a_2.m(result);
            }
            return result;
         }

         @Override
         public final Query buildPartial() {
            Query result = new Query(this);
            result.fromUpdatedAt_ = "";
            com.google.protobuf.V empty = com.google.protobuf.V.c;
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
                  to_bitField0_ = 0x00000001;
               }
               if ((from_bitField0_ & 0x00000002) != 0) {
                  com.google.protobuf.V list = countryCodeList_;
                  list.a = false;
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
                  com.google.protobuf.V list = importanceList_;
                  list.a = false;
                  result.importanceList_ = list;
               }
               if ((from_bitField0_ & 0x00000040) != 0) {
                  com.google.protobuf.V list = currencyList_;
                  list.a = false;
                  result.currencyList_ = list;
               }
               if ((from_bitField0_ & 0x00000080) != 0) {
                  result.id_ = id_;
                  to_bitField0_ |= 0x00000010;
               }
               if ((from_bitField0_ & 0x00000100) != 0) {
                  com.google.protobuf.V list = categoryList_;
                  list.a = false;
                  result.categoryList_ = list;
               }
               result.bitField0_ |= to_bitField0_;
            }
            B();
            return result;
         }

         public final void ensureCategoryListIsMutable() {
            if (!categoryList_.a) {
               categoryList_ = new com.google.protobuf.V(categoryList_);
            }
            bitField0_ |= 0x00000100;
         }

         public final void ensureCountryCodeListIsMutable() {
            if (!countryCodeList_.a) {
               countryCodeList_ = new com.google.protobuf.V(countryCodeList_);
            }
            bitField0_ |= 0x00000002;
         }

         public final void ensureImportanceListIsMutable() {
            if (!importanceList_.a) {
               importanceList_ = new com.google.protobuf.V(importanceList_);
            }
            bitField0_ |= 0x00000020;
         }

         public final void mergeFrom(Query other) {
            if (other == Query.DEFAULT_INSTANCE) {
               return;
            }
            if ((other.bitField0_ & 0x00000001) != 0) {
               fromUpdatedAt_ = other.fromUpdatedAt_;
               bitField0_ |= 0x00000001;
               C();
            }
            if (!other.countryCodeList_.isEmpty()) {
               if (countryCodeList_.isEmpty()) {
                  countryCodeList_ = other.countryCodeList_;
                  bitField0_ |= 0x00000002;
               } else {
                  ensureCountryCodeListIsMutable();
                  countryCodeList_.addAll(other.countryCodeList_);
               }
               C();
            }
            if (other.hasSymbol()) {
               symbol_ = other.symbol_;
               bitField0_ |= 0x00000004;
               C();
            }
            if (other.hasTimeFrom()) {
               timeFrom_ = other.timeFrom_;
               bitField0_ |= 0x00000008;
               C();
            }
            if (other.hasTimeTo()) {
               timeTo_ = other.timeTo_;
               bitField0_ |= 0x00000010;
               C();
            }
            if (!other.importanceList_.isEmpty()) {
               if (importanceList_.isEmpty()) {
                  importanceList_ = other.importanceList_;
                  bitField0_ |= 0x00000020;
               } else {
                  ensureImportanceListIsMutable();
                  importanceList_.addAll(other.importanceList_);
               }
               C();
            }
            if (!other.currencyList_.isEmpty()) {
               if (currencyList_.isEmpty()) {
                  currencyList_ = other.currencyList_;
                  bitField0_ |= 0x00000040;
               } else {
                  if (!currencyList_.a) {
                     currencyList_ = new com.google.protobuf.V(currencyList_);
                  }
                  bitField0_ |= 0x00000040;
                  currencyList_.addAll(other.currencyList_);
               }
               C();
            }
            if (other.hasId()) {
               id_ = other.id_;
               bitField0_ |= 0x00000080;
               C();
            }
            if (!other.categoryList_.isEmpty()) {
               if (categoryList_.isEmpty()) {
                  categoryList_ = other.categoryList_;
                  bitField0_ |= 0x00000100;
               } else {
                  ensureCategoryListIsMutable();
                  categoryList_.addAll(other.categoryList_);
               }
               C();
            }
            super.z(other.b_4);
            C();
         }

         public final void readFrom(com.google.protobuf.k input, com.google.protobuf.z extensionRegistry)
                 throws IOException {
            if (extensionRegistry == null) {
               throw new NullPointerException();
            }
            try {
               boolean done = false;
               while (!done) {
                  int tag = input.F();
                  switch (tag) {
                     case 0:
                        done = true;
                        break;
                     case 10:
                        fromUpdatedAt_ = input.E();
                        bitField0_ |= 0x00000001;
                        break;
                     case 18: {
                        String s = input.E();
                        ensureCountryCodeListIsMutable();
                        countryCodeList_.add(s);
                        break;
                     }
                     case 26:
                        symbol_ = input.E();
                        bitField0_ |= 0x00000004;
                        break;
                     case 34:
                        timeFrom_ = input.E();
                        bitField0_ |= 0x00000008;
                        break;
                     case 42:
                        timeTo_ = input.E();
                        bitField0_ |= 0x00000010;
                        break;
                     case 66: {
                        String s = input.E();
                        ensureImportanceListIsMutable();
                        importanceList_.add(s);
                        break;
                     }
                     case 74: {
                        String s = input.E();
                        if (!currencyList_.a) {
                           currencyList_ = new com.google.protobuf.V(currencyList_);
                        }
                        bitField0_ |= 0x00000040;
                        currencyList_.add(s);
                        break;
                     }
                     case 80:
                        id_ = input.u();
                        bitField0_ |= 0x00000080;
                        break;
                     case 90: {
                        String s = input.E();
                        ensureCategoryListIsMutable();
                        categoryList_.add(s);
                        break;
                     }
                     default:
                        if (!g().h(tag, input)) {
                           done = true; // end-group tag
                        }
                        break;
                  }
               }
            } catch (com.google.protobuf.S e) {
               throw e.j();
            } finally {
               C();
            }
         }

         @Override
         public final com.google.protobuf.h0.a Q1(com.google.protobuf.I0 unknownFields) {
            this.d_3 = unknownFields;
            C();
            return this;
         }

         @Override
         public final com.google.protobuf.h0 getDefaultInstanceForType() {
            return Query.DEFAULT_INSTANCE;
         }

         @Override
         public final boolean isInitialized() {
            return true;
         }

         @Override
         public final com.google.protobuf.a.a_2 j_3(com.google.protobuf.k input, com.google.protobuf.z extensionRegistry)
                 throws IOException {
            readFrom(input, extensionRegistry);
            return this;
         }

         @Override
         public final com.google.protobuf.a.a_2 k_4(com.google.protobuf.h0 other) {
            if (other instanceof Query) {
               mergeFrom((Query) other);
               return this;
            }
            super.k_4(other);
            return this;
         }

         @Override
         public final void l(com.google.protobuf.I0 unknownFields) {
            super.z(unknownFields);
         }

         @Override
         public final com.google.protobuf.b.a mergeFrom_8(com.google.protobuf.k input,
                 com.google.protobuf.z extensionRegistry) throws IOException {
            readFrom(input, extensionRegistry);
            return this;
         }

         @Override
         public final com.google.protobuf.M.f t() {
            com.google.protobuf.M.f table = queryAccessorTable;
            table.c(Query.class, QueryBuilder.class);
            return table;
         }

         @Override
         public final com.google.protobuf.r.a x() {
            return queryDescriptor;
         }

         @Override
         public final com.google.protobuf.M.a z(com.google.protobuf.I0 unknownFields) {
            super.z(unknownFields);
            return this;
         }

         @Override
         public final com.google.protobuf.h0.a mergeFrom(com.google.protobuf.k input,
                 com.google.protobuf.z extensionRegistry) throws IOException {
            readFrom(input, extensionRegistry);
            return this;
         }
      }
   }
}
