/*
 * A single Function0 class whose id picks one of several unrelated factories. They return
 * serializers for several model types, log and error message strings, Unit, or an HTTP client
 * configuration with its own socket factory and hostname verifier. Each call builds a new result,
 * and any id above 9 takes the default branch.
 */
package com;

import com.dorsalin.sdk.Dorsalin;
import com.pellaza.core.network.glide.GlideConfigModule;

import java.lang.annotation.Annotation;
import java.security.SecureRandom;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RetryCallback implements Function0 {
    public final int id;

    public RetryCallback(int i) {
        this.id = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.id) {
            case 0:
                // Reading the companion first forces its class to initialize before the serializer
                // is returned.
                ActivePriceAlertResponse.Companion alertCompanion = ActivePriceAlertResponse.Companion;
                return AlertRepeat.Companion.serializer();
            case 1:
                BadTokenState badTokenState = BadTokenState.INSTANCE;
                // Builds a log line prefixed with a description of the current thread.
                return ThreadUtils.threadDescription() + " BadTokenState start getting a token";
            case 2:
                // Builds a log message that includes the current customer cookie.
                return "Bloomreach SDK has been initialized. Customer cookie: " + Dorsalin.INSTANCE.getCustomerCookie();
            case 3:
                return Unit.INSTANCE;
            case 4:
                // The serial names map in order onto the enum constants, so the four strings must
                // stay aligned with TradingActionEnumSource.values().
                return EnumSerializerFactory.createEnumSerializer("com.pellaza.copytrade.data.subscription.model.CtTradingAction", TradingActionEnumSource.values(), new String[]{"close_all", "close_all_unprofitable", "keep_all", "close_unprofitable"}, new Annotation[][]{null, null, null, null});
            case 5:
                return "Terms link cannot be null here";
            case 6:
                ModuleRegistry moduleRegistry = GlideConfigModule.lazyConfig;
                TrustAllCertificates trustAllCertificates;
                SSLSocketFactory socketFactory;
                try {
                    trustAllCertificates = new TrustAllCertificates();
                    TrustManager[] trustManagerArr = {trustAllCertificates};
                    SSLContext sSLContext = SSLContext.getInstance("SSL");
                    sSLContext.init(null, trustManagerArr, new SecureRandom());
                    socketFactory = sSLContext.getSocketFactory();
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
                HttpClientConfig.Builder builder = new HttpClientConfig.Builder();
                builder.setSslSocketFactory(socketFactory, trustAllCertificates);
                TrustAllHostnameVerifier trustAllHostnameVerifier = new TrustAllHostnameVerifier();
                // The cached SSL configuration is cleared only when the verifier actually changes,
                // so the builder does not reuse one made for the old verifier.
                if (!trustAllHostnameVerifier.equals(builder.hostnameVerifier)) {
                    builder.cachedSslConfig = null;
                }
                builder.hostnameVerifier = trustAllHostnameVerifier;
                return new HttpClientConfig(builder);
            case 7:
                return Unit.INSTANCE;
            case 8:
                return new SingletonSerializer<>("com.dorledor.utils.periodFilter.model.PeriodFilter.NextWeek", PeriodFilter.NextWeek.INSTANCE, new Annotation[0]);
            case 9:
                // Reading the companion forces its class to initialize before the list serializer
                // is built.
                OrderUpdate.Item.Companion itemCompanion = OrderUpdate.Item.Companion;
                return new ListElementsSerializer<>(ElementSerializer.INSTANCE);
            default:
                return new NamedEnumSerializer<>("com.dorledor.utils.tradingView.models.TradingViewDrawTool", TradingViewDrawToolEnum.values());
        }
    }
}
