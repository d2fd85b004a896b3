/*
 * Builds eight static Services groups of Kotlin class references in one static initializer. Each
 * API class goes through ClassReferences.of, the resulting KClass values are placed in arrays, and
 * each array is wrapped in a Services. combinedTypes is instead built from the classes lists of
 * two local groups, passed through CollectionsKt.T. Nothing is reassigned after class
 * initialization, so every reader of a field gets the same Services instance.
 */
package com;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

/**
 * Fixed groups of API class references, all built once when the class loads. An exception here
 * makes the whole class unusable.
 */
public final class TypeGroups {
    /**
     * Each of the eight fields is assigned exactly once in the static block. Because they are
     * static final, Java rejects any other assignment, and every field holds the object created
     * there once initialization finishes.
     */
    @NotNull
    public static final Services analyticsTypes;
    @NotNull
    public static final Services cameraTypes;
    @NotNull
    public static final Services combinedTypes;
    @NotNull
    public static final Services locationTypes;
    @NotNull
    public static final Services mediaTypes;
    @NotNull
    public static final Services permissionTypes;
    @NotNull
    public static final Services sensorTypes;
    @NotNull
    public static final Services subsetTypes;

    static {
        // These fifteen lookups feed only the local services array, and the order of the lines
        // here is the order of that array. UserRegistrationApi, SessionApi and AuthApi come last,
        // in that order.
        kotlin.reflect.KClass userClass = ClassReferences.of(AccountService.class);
        kotlin.reflect.KClass userApiClass = ClassReferences.of(UserApi.class);
        kotlin.reflect.KClass giftCardClass = ClassReferences.of(GiftCardApi.class);
        kotlin.reflect.KClass depositClass = ClassReferences.of(DemoDepositApi.class);
        kotlin.reflect.KClass transferClass = ClassReferences.of(TransferApi.class);
        kotlin.reflect.KClass cardClass = ClassReferences.of(CardVerificationApi.class);
        kotlin.reflect.KClass countriesClass = ClassReferences.of(CountriesApi.class);
        kotlin.reflect.KClass emailClass = ClassReferences.of(EmailAvailabilityApi.class);
        kotlin.reflect.KClass transactionClass = ClassReferences.of(TransactionApi.class);
        kotlin.reflect.KClass referralClass = ClassReferences.of(ReferralApi.class);
        kotlin.reflect.KClass loyaltyClass = ClassReferences.of(LoyaltyApi.class);
        kotlin.reflect.KClass passwordClass = ClassReferences.of(PasswordApi.class);
        kotlin.reflect.KClass registrationClass = ClassReferences.of(UserRegistrationApi.class);
        kotlin.reflect.KClass sessionClass = ClassReferences.of(SessionApi.class);
        kotlin.reflect.KClass authClass = ClassReferences.of(AuthApi.class);
        // This fifteen-class group and publicServices exist only to build combinedTypes. Neither
        // is kept in its own field.
        Services services = new Services(new kotlin.reflect.KClass[]{userClass, userApiClass, giftCardClass, depositClass, transferClass, cardClass, countriesClass, emailClass, transactionClass, referralClass, loyaltyClass, passwordClass, registrationClass, sessionClass, authClass});
        // PublicApi is wrapped alone so that its classes list can be handed on in the same form as
        // the fifteen-class group's list.
        kotlin.reflect.KClass publicClass = ClassReferences.of(PublicApi.class);
        Services publicServices = new Services(new kotlin.reflect.KClass[]{publicClass});
        // publicServices.classes is the first argument and services.classes the second. The result
        // is cast to a raw List, so the compiler does not check its element type before it reaches
        // the Services constructor.
        combinedTypes = new Services((List) CollectionsKt.T(publicServices.classes, services.classes));
        // The lookups from DepositBonusApi through InsightsApi are used only by mediaTypes. None
        // of these classes appears in any other group in this block.
        kotlin.reflect.KClass depositBonusClass = ClassReferences.of(DepositBonusApi.class);
        kotlin.reflect.KClass promoCodeClass = ClassReferences.of(PromoCodeApi.class);
        kotlin.reflect.KClass countriesCacheClass = ClassReferences.of(CountriesCache.class);
        kotlin.reflect.KClass calendarClass = ClassReferences.of(CalendarApi.class);
        kotlin.reflect.KClass operationHistoryClass = ClassReferences.of(OperationHistoryApi.class);
        kotlin.reflect.KClass verificationClass = ClassReferences.of(VerificationApi.class);
        kotlin.reflect.KClass instrumentsClass = ClassReferences.of(InstrumentsApi.class);
        kotlin.reflect.KClass priceAlertClass = ClassReferences.of(PriceAlertApi.class);
        kotlin.reflect.KClass instrumentClass = ClassReferences.of(InstrumentApi.class);
        kotlin.reflect.KClass reportClass = ClassReferences.of(ReportApi.class);
        kotlin.reflect.KClass notificationClass = ClassReferences.of(NotificationApi.class);
        kotlin.reflect.KClass userApi2Class = ClassReferences.of(UserApi2.class);
        kotlin.reflect.KClass domainClass = ClassReferences.of(DomainApi.class);
        kotlin.reflect.KClass insightsClass = ClassReferences.of(InsightsApi.class);
        // Fourteen entries, kept in the order listed. Each group is defined only by its list:
        // analyticsTypes holds just OrderApi, cameraTypes just SettingsApi.
        mediaTypes = new Services(new kotlin.reflect.KClass[]{depositBonusClass, promoCodeClass, countriesCacheClass, calendarClass, operationHistoryClass, verificationClass, instrumentsClass, priceAlertClass, instrumentClass, reportClass, notificationClass, userApi2Class, domainClass, insightsClass});
        kotlin.reflect.KClass orderClass = ClassReferences.of(OrderApi.class);
        analyticsTypes = new Services(new kotlin.reflect.KClass[]{orderClass});
        kotlin.reflect.KClass settingsClass = ClassReferences.of(SettingsApi.class);
        cameraTypes = new Services(new kotlin.reflect.KClass[]{settingsClass});
        // permissionTypes is the only field built from an array of exactly two classes, Bootstrap
        // followed by CampaignInfo.
        kotlin.reflect.KClass bootstrapClass = ClassReferences.of(Bootstrap.class);
        kotlin.reflect.KClass campaignClass = ClassReferences.of(CampaignInfo.class);
        permissionTypes = new Services(new kotlin.reflect.KClass[]{bootstrapClass, campaignClass});
        // sensorTypes wraps only Factories and locationTypes only Navigation. Like analyticsTypes
        // and cameraTypes, each is a one-element group.
        kotlin.reflect.KClass factoriesClass = ClassReferences.of(Factories.class);
        sensorTypes = new Services(new kotlin.reflect.KClass[]{factoriesClass});
        kotlin.reflect.KClass navigationClass = ClassReferences.of(Navigation.class);
        locationTypes = new Services(new kotlin.reflect.KClass[]{navigationClass});
        // SessionApi, UserRegistrationApi and AuthApi are looked up again here. They are the same
        // classes as the last three entries of the first group, so subsetTypes overlaps it.
        kotlin.reflect.KClass sessionApiClass = ClassReferences.of(SessionApi.class);
        kotlin.reflect.KClass registrationApiClass = ClassReferences.of(UserRegistrationApi.class);
        kotlin.reflect.KClass authApiClass = ClassReferences.of(AuthApi.class);
        // The order here is SessionApi, UserRegistrationApi, AuthApi. The first two are swapped
        // compared with their order at the end of the fifteen-class group.
        subsetTypes = new Services(new kotlin.reflect.KClass[]{sessionApiClass, registrationApiClass, authApiClass});
    }
}
