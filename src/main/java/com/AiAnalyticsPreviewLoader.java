/*
 * Decides what the AI analytics preview screen shows. It sums the USD value of visible MT4/MT5
 * accounts held in USD, EUR or JPY, divides that sum by 100, and compares the result with the
 * configured minimum balance to choose between the full daily limit and the free daily limit. It
 * zeroes the stored count of analyses done when no report exists for today and keeps the stored
 * count of analyses left in step. It returns a chart, limit, condition or error result. Chart
 * results come from buildChartPreview, which combines the stored chart bitmap, the stored
 * instrument name and the current timeframe and indicator flow values.
 */
package com;

import android.graphics.Bitmap;

import com.pellaza.pa.markets.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlinx.collections.immutable.ImmutableMap;
import kotlinx.coroutines.flow.StateFlow;

import org.jetbrains.annotations.NotNull;

public final class AiAnalyticsPreviewLoader extends CommandHandler<PreviewInput, Object, PreviewResult> {

   /**
    * Supplies the AiAnalyticsLimits (daily limit, free daily limit, minimum balance), loaded again
    * on each buildState call.
    */
   @NotNull
   public final AiConfigProvider dataSource;
   /**
    * Holds the timeframe and indicator StateFlows whose current values feed the report parameters
    * and the warning level.
    */
   @NotNull
   public final ScreenPresenter settingsState;
   /**
    * Per-day counters, the free flag, the instrument name and the storage holding the chart bitmap
    * and cached report; buildState both reads and writes it.
    */
   @NotNull
   public final AiAnalyticsReportRepo previewState;
   /**
    * Provides the accounts summed for the balance check.
    */
   @NotNull
   public final AccountsRepository reportsSource;
   @NotNull
   public final ResourceProvider resources;

   public AiAnalyticsPreviewLoader(@NotNull AiConfigProvider dataSource, @NotNull ScreenPresenter settingsState, @NotNull AiAnalyticsReportRepo previewState, @NotNull AccountsRepository reportsSource, @NotNull ResourceProvider resources) {
      super(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(PreviewInput.class), false);
      this.dataSource = dataSource;
      this.settingsState = settingsState;
      this.previewState = previewState;
      this.reportsSource = reportsSource;
      this.resources = resources;
   }

   @Override
   public final Object buildState(kotlinx.coroutines.CoroutineScope scope, Object input) {
      PreviewInput previewInput = (PreviewInput) input;

      List<Account> instruments = findEligibleInstruments();
      double totalUsdEquivalent = calculateTotalUsdEquivalent(instruments);
      // Example: accounts worth 2,500 USD in total give 25.0, which is compared with
      // getMinBalance() as is.
      double balanceHundreds = totalUsdEquivalent / 100;

      AiAnalyticsLimits config = dataSource.load();
      boolean isReportGeneratedToday = previewState.isReportGeneratedToday();
      // With no report for today the done counter is zeroed before either branch, so the day's
      // counting starts at zero.
      if (!isReportGeneratedToday) {
         previewState.setAnalysesDoneToday(0);
      }

      int totalAllowed = config.getDailyLimit();
      // Holds getFreeDailyLimit(); below the threshold it replaces totalAllowed as the allowance
      // and the daily count.
      int usedCount = config.getFreeDailyLimit();
      double accountThreshold = config.getMinBalance();

      ResourceProvider res = this.resources;

      // Check main balance threshold
      if (!(balanceHundreds < accountThreshold)) {
         // The free flag, set by the low-balance branch, is cleared here and the left count is
         // reset to the full daily limit, so both counts passed below equal totalAllowed.
         if (previewState.isAnalyticsAnalysesFree()) {
            previewState.setAnalyticsAnalysesFree(false);
            previewState.setAnalysesLeftToday(totalAllowed);
            // A missing stored chart bitmap is logged and ends in an error result with the generic
            // error string; the same check repeats in the other chart branches.
            Bitmap chartBitmap = previewState.storage.readBitmap("previous_ai_analytics_chart");
            if (chartBitmap == null) {
               Logger3.log(2, "AIPreview", null, () -> "Error loading chart bitmap");
               return new PreviewResult.ErrorResult(res.getString(R.string.app_toast_general_something_went_wrong));
            }
            ChartAnalysisState.ChartAnalysis.ChartData chartData = buildChartPreview(
               totalAllowed, totalAllowed, chartBitmap,
               new AnalysisCondition.AnalysisCountResetTime(0), config
            );
            return new PreviewResult.ChartResult(chartData);
         } else {
            // Without a report today the full daily limit is used and written back as the left
            // count; otherwise the stored left count is used.
            boolean reportGenerated = previewState.isReportGeneratedToday();
            int effectiveLeft = reportGenerated
               ? previewState.getAnalysesLeftToday()
               : totalAllowed;
            if (!reportGenerated) {
               previewState.setAnalysesLeftToday(totalAllowed);
            }

            // Zero or fewer left gives a limit result; its flag tells whether a non-empty cached
            // report string is stored.
            if (effectiveLeft <= 0) {
               boolean reportExists = previewState.storage.readString("ai_analytics_report").length() > 0;
               return new PreviewResult.LimitResult(totalAllowed, reportExists);
            } else {
               Bitmap chartBitmap = previewState.storage.readBitmap("previous_ai_analytics_chart");
               if (chartBitmap == null) {
                  Logger3.log(2, "AIPreview", null, () -> "Error loading chart bitmap");
                  return new PreviewResult.ErrorResult(res.getString(R.string.app_toast_general_something_went_wrong));
               }
               ChartAnalysisState.ChartAnalysis.ChartData chartData = buildChartPreview(
                  effectiveLeft, totalAllowed, chartBitmap,
                  new AnalysisCondition.AnalysisCountResetTime(0), config
               );
               return new PreviewResult.ChartResult(chartData);
            }
         }
      } else {
         // Setting the free flag here makes the next call above the threshold reset the left count
         // to the full limit.
         previewState.setAnalyticsAnalysesFree(true);

         // On a day without a report the left count starts at the free limit, e.g. free limit 2
         // gives effectiveLeft 2.
         boolean reportGenerated = previewState.isReportGeneratedToday();
         int effectiveLeft;
         if (reportGenerated) {
            effectiveLeft = previewState.getAnalysesLeftToday();
         } else {
            previewState.setAnalysesLeftToday(usedCount);
            effectiveLeft = usedCount;
         }

         // Carries the gap between daily and free limits (e.g. 5 - 2 = 3) and the threshold
         // formatted with a trailing '+'.
         AnalysisCondition.ExtraAnalysesCondition extraCondition =
            new AnalysisCondition.ExtraAnalysesCondition(
               totalAllowed - usedCount,
               AccountCardFormatter.INSTANCE.format(accountThreshold, "", false, false, 15) + '+'
            );

         if (effectiveLeft > 0) {
            Bitmap chartBitmap = previewState.storage.readBitmap("previous_ai_analytics_chart");
            if (chartBitmap == null) {
               Logger3.log(2, "AIPreview", null, () -> "Error loading chart bitmap");
               return new PreviewResult.ErrorResult(res.getString(R.string.app_toast_general_something_went_wrong));
            }
            // Here the daily count passed is the free limit, not totalAllowed.
            ChartAnalysisState.ChartAnalysis.ChartData chartData = buildChartPreview(
               effectiveLeft, usedCount, chartBitmap, extraCondition, config
            );
            return new PreviewResult.ChartResult(chartData);
         } else {
            // No analyses left below the threshold: returns the condition plus whether a cached
            // report is stored.
            String cachedReport = previewState.storage.readString("ai_analytics_report");
            boolean hasReport = cachedReport.length() > 0;
            return new PreviewResult.ConditionResult(extraCondition, hasReport);
         }
      }
   }

   /**
    * Keeps accounts that are not hidden, whose platform info type is MT4 or MT5 and whose currency
    * is USD, EUR or JPY; a missing platform or info leaves the type null before the check.
    */
   private List<Account> findEligibleInstruments() {
      Iterable<Account> allInstruments = reportsSource.accounts();
      ArrayList<Account> eligible = new ArrayList<>();

      for (Account instrument : allInstruments) {
         if (!instrument.hidden) {
            Account.PlatformInfo info = null;
            Account.InstrumentPlatform platform = instrument.platform;
            if (platform != null) {
               info = platform.info();
            }
            Account.PlatformType platformType = null;
            if (info != null) {
               platformType = info.type;
            }

            if (!ArrayUtils2.contains(platformType,
               new Account.PlatformType[]{
                  Account.PlatformType.MT4, Account.PlatformType.MT5})) {
               continue;
            }

            if (ArrayUtils2.contains(instrument.currency,
               new String[]{"USD", "EUR", "JPY"})) {
               eligible.add(instrument);
            }
         }
      }
      return eligible;
   }

   /**
    * Converts with fixed factors and sums, e.g. 1000 USD + 1000 EUR + 100000 JPY gives 1000 + 1100
    * + 700 = 2800; any other currency adds nothing.
    */
   private double calculateTotalUsdEquivalent(List<Account> instruments) {
      ArrayList<Double> usdValues = new ArrayList<>();

      for (Account instrument : instruments) {
         String currency = instrument.currency;
         long amount = instrument.amount;

         Number converted = null;
         switch (currency) {
            case "USD":
               converted = amount;
               break;
            case "EUR":
               converted = amount * 1.1;
               break;
            case "JPY":
               converted = amount * 0.007;
               break;
         }
         if (converted != null) {
            usdValues.add(converted.doubleValue());
         }
      }

      double total = 0.0;
      for (Double value : usdValues) {
         total += value;
      }
      return total;
   }

   /**
    * Assembles ChartData from the given counts, bitmap and condition, plus values read at call
    * time: whether a cached report string is non-empty, the instrument name ("???" after a log
    * when null), the timeframe code and an indicator map.
    */
   public final ChartAnalysisState.ChartAnalysis.ChartData buildChartPreview(
      int analysesCountLeft,
      int analysesCountDaily,
      Bitmap bitmap,
      AnalysisCondition analysisAdditionalInfo,
      AiAnalyticsLimits config) {

      boolean hasReportForToday = previewState.storage.readString("ai_analytics_report").length() > 0;
      String instrumentName = previewState.getInstrumentName();
      if (instrumentName == null) {
         Logger3.log(2, "AIAnalyticsReportPreview",
            null, () -> "instrument symbol cannot be null");
         instrumentName = "???";
      }

      StateFlow<ChartConfig.ChartModel> timeFrameFlow = settingsState.timeFrameFlow;
      StateFlow<List<IndicatorType>> indicatorsFlow = settingsState.indicatorsFlow;

      // Locale.ENGLISH keeps the upper-casing independent of the device locale.
      String timeframeCode = TimeframeFormatter.toIntervalCode((ChartConfig.ChartModel) timeFrameFlow.getValue()).toUpperCase(Locale.ENGLISH);

      Iterable<IndicatorType> indicators = (Iterable<IndicatorType>) indicatorsFlow.getValue();
      List<Integer> indicatorIds = new ArrayList<>(CollectionSizeHelper.sizeOrDefault(indicators, 10));
      for (IndicatorType indicator : indicators) {
         indicatorIds.add(indicator.id);
      }

      // The map comes from GroupingCounter.countByKey over the collected indicator ids.
      ImmutableMap<Integer, Integer> indicatorIdsMap = EventListFactory.create(GroupingCounter.countByKey(new IndicatorIdList(indicatorIds)));

      AiReportParamsInfo aiParams = new AiReportParamsInfo(instrumentName, timeframeCode, indicatorIdsMap);

      // Two checks combine: a 1- or 5-minute timeframe, and fewer than three indicators; e.g. 5
      // minutes with two indicators gives BOTH, any other timeframe with three indicators gives
      // NONE.
      WarningType warningType;
      boolean degradedTimeFrame = ArrayUtils2.contains(timeFrameFlow.getValue(),
         new ChartConfig.ChartModel[]{ChartConfig.ChartModel.MINUTE_1, ChartConfig.ChartModel.MINUTE_5});
      boolean degradedIndicators = ((List) indicatorsFlow.getValue()).size() < 3;

      if (degradedTimeFrame && degradedIndicators) {
         warningType = WarningType.BOTH;
      } else if (degradedTimeFrame) {
         warningType = WarningType.TIME_FRAME;
      } else if (degradedIndicators) {
         warningType = WarningType.INDICATORS;
      } else {
         warningType = WarningType.NONE;
      }

      return new ChartAnalysisState.ChartAnalysis.ChartData(
         bitmap,
         analysesCountLeft,
         analysesCountDaily,
         config,
         aiParams,
         warningType,
         analysisAdditionalInfo,
         hasReportForToday);
   }
}
