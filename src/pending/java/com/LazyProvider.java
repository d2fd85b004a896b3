/*
 * A single Function0 type whose kind, fixed at construction, picks the value that invoke returns.
 * These values are serializers for several model types, a date format, a CPU count, or fixed
 * values. Each call builds its value anew, with nothing cached. Kinds 0 to 13 have their own
 * cases, and any other kind, negative ones included, falls to the default serializer.
 */
package com;

import android.text.format.DateFormat;

import java.io.File;
import java.lang.annotation.Annotation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LazyProvider implements Function0 {
	public final int kind;

	public LazyProvider(int i) {
		this.kind = i;
	}

	@Override
	public final Object invoke() {
		switch (this.kind) {
			case 0:
				// Reading the companion field first forces that class to initialize before the
				// serializer lookup.
				Account.PlatformInfo.Companion companion0 = Account.PlatformInfo.Companion;
				return Account.PlatformType.Companion.serializer();
			case 1:
				// The serial names tp, ct and pa are matched by position to AppType.values(), so
				// reordering the enum changes the mapping; all three annotation entries are null.
				return EnumSerializers.createAnnotated("com.pellaza.appInfoUtils.AppType", AppType.values(), new String[]{"tp", "ct", "pa"}, new Annotation[][]{null, null, null});
			case 2:
				LogTag logTag = LogTags.DEFAULT;
				return null;
			case 3:
				Object obj;
				try {
					Result4.Companion companion = Result4.Companion;
					// Counts the entries accepted by CpuDirectoryFilter. A null listing counts as
					// 1, and the result is never below 1.
					File[] listFiles = new File("/sys/devices/system/cpu/").listFiles(new CpuDirectoryFilter());
					obj = Integer.max(1, listFiles != null ? listFiles.length : 1);
				} catch (Throwable th) {
					Result4.Companion companion2 = Result4.Companion;
					obj = new Result4.Failure(th);
				}
				// Any thrown error becomes 1. The result is the larger of this count and
				// availableProcessors, e.g. 8 entries and 6 processors give 8.
				Object obj2 = obj instanceof Result4.Failure ? 1 : obj;
				return Integer.valueOf(Integer.max(((Number) obj2).intValue(), Runtime.getRuntime().availableProcessors()));
			case 4:
				// Asks the platform for the locale's best pattern with abbreviated month, day,
				// 24-hour hour and minute.
				return DateFormats.createDateFormat(DateFormat.getBestDateTimePattern(DateFormats.locale, "MMMdHHmm"));
			case 5:
				return new NamedEnumSerializer<>("com.dorledor.data.depositBonus.model.DepositBonusStatus", DepositBonusStatus.values());
			case 6:
				EconomicCalendarEventListResponse.Companion companion3 = EconomicCalendarEventListResponse.Companion;
				return new ArrayListSerializer<>(EconomicCalendarEventResponse.EconomicCalendarEventResponseSerializer.INSTANCE);
			case 7:
				KProperty<Object>[] kPropertyArr = RemoteConfig.$$delegatedProperties;
				return Boolean.FALSE;
			case 8:
				return Unit.INSTANCE;
			case 9:
				FileDataList.Companion companion5 = FileDataList.Companion;
				return new ArrayListSerializer<>(FileData.FileDataSerializer.INSTANCE);
			case 10:
				FoundationValue foundationValue = androidx.compose.foundation.f.a_4;
				return NoIndication.INSTANCE;
			case 11:
				// Returns a fresh LongBox starting at 0 on each call.
				return new LongBox(0L);
			case 12:
				return "User logged in on another device! Logout";
			case 13:
				TransferSettings.AccountsRelations.AccountsRelationsCompanion companion4 = TransferSettings.AccountsRelations.Companion;
				return new ArrayListSerializer<>(TransferSettings.TransferAccount.TransferAccountSerializer.INSTANCE);
			default:
				PcDynamicFieldZone.Companion companion6 = PcDynamicFieldZone.Companion;
				return PcDynamicFieldZone.Section.Companion.serializer();
		}
	}
}
