/*
 * A one-argument function whose behaviour is chosen by an integer code. Code 0 takes an
 * SQLiteDatabase and syncs the campaigns table with a list of CampaignModel targets. It deletes
 * stored rows whose id is not among the targets, updates every target by id, inserts targets that
 * had no stored row, and returns the combined count of deleted, updated and inserted rows. Code 1
 * copies a finished job's outcome into a wrapped future, and any other code builds text for a
 * regex match from a mask model. Checked exceptions leave invoke unwrapped through rethrow.
 */
package com;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.usabilla.sdk.ubform.sdk.field.model.common.MaskModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CancellationException;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.text.MatchResult;

import org.json.JSONObject;

public final class CampaignDatabaseUpdater extends kotlin.jvm.internal.Lambda implements Function1 {
    /**
     * Selects the branch in invoke: 0 syncs the database, 1 completes a future, and anything else
     * produces mask text.
     */
    public final int type;
    /**
     * Payload for the chosen branch: the target campaign list, a FutureWrapper or a MaskModel,
     * each cast without checks.
     */
    public final Object arg;

    public CampaignDatabaseUpdater(int i, Object obj) {
        super(1);
        this.type = i;
        this.arg = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            switch (this.type) {
                case 0: {
                    SQLiteDatabase helper = (SQLiteDatabase) obj;
                    Iterable targets = (List) arg;
                    // Reads every stored row into a list of pairs, each holding the stored id
                    // first and a stored timestamp string second, so the cursor can be closed
                    // before any write.
                    Cursor cursor = helper.rawQuery("SELECT * FROM campaigns", null);
                    Iterable existingCampaigns;
                    try {
                        LazySequence rows = SequenceBuilder.generate(new CursorProvider(0, cursor));
                        CampaignRowMapper mapper = CampaignRowMapper.INSTANCE;
                        existingCampaigns = SequenceCollector.toList(new MappedSequence<>(rows, mapper));
                    } catch (Throwable th) {
                        // If mapping fails, the cursor is closed with the failure passed along,
                        // and the failure still propagates.
                        try {
                            throw th;
                        } finally {
                            GifDrawableEncoder.closeWithSuppressed(cursor, th);
                        }
                    }
                    GifDrawableEncoder.closeWithSuppressed(cursor, null);
                    ArrayList targetIds = new ArrayList<>(CollectionSizes.sizeOrDefault(targets, 10));
                    for (CampaignModel campaign : (Iterable<CampaignModel>) targets) {
                        targetIds.add(campaign.campaignId);
                    }
                    ArrayList existingIds = new ArrayList<>(CollectionSizes.sizeOrDefault(existingCampaigns, 10));
                    for (Pair pair : (Iterable<Pair>) existingCampaigns) {
                        existingIds.add((String) pair.getFirst());
                    }
                    // Stored ids that are absent from the targets. For example, stored {a,b,c} and
                    // targets {b,d} give [a,c].
                    ArrayList deletedIds = new ArrayList<>();
                    for (Object id : existingIds) {
                        if (!targetIds.contains((String) id)) {
                            deletedIds.add(id);
                        }
                    }
                    Iterator idIterator = deletedIds.iterator();
                    int delete = 0;
                    while (idIterator.hasNext()) {
                        // Adds up the rows each delete actually removed, so an id matching no row
                        // adds 0.
                        delete += helper.delete("campaigns", "id = ?", new String[]{(String) idIterator.next()});
                    }
                    // Stored rows whose id is still a target, kept in stored order; in the example
                    // above that is only b.
                    ArrayList existSince = new ArrayList<>();
                    for (Object elem : existingCampaigns) {
                        Pair pair = (Pair) elem;
                        ArrayList campaignIds = new ArrayList<>(CollectionSizes.sizeOrDefault(targets, 10));
                        for (CampaignModel campaign : (Iterable<CampaignModel>) targets) {
                            campaignIds.add(campaign.campaignId);
                        }
                        if (campaignIds.contains(pair.getFirst())) {
                            existSince.add(elem);
                        }
                    }
                    // For each kept stored row, takes the first target with the same id as a pair
                    // of that id and the target's lastModified. Every kept row has a match, so
                    // this list has the same length and order as existSince.
                    ArrayList campaignIdToLastModified = new ArrayList<>(CollectionSizes.sizeOrDefault(targets, 10));
                    for (Object stored : existSince) {
                        for (CampaignModel campaign : (Iterable<CampaignModel>) targets) {
                            String campaignId = campaign.campaignId;
                            if (kotlin.jvm.internal.Intrinsics.areEqual(campaignId, ((Pair) stored).getFirst())) {
                                String lastModified = campaign.lastModified;
                                campaignIdToLastModified.add(new Pair(campaignId, lastModified));
                                break;
                            }
                        }
                    }
                    // Both lists follow the stored order, so zip pairs each stored row with the
                    // incoming campaign of the same id.
                    List zipped = CollectionsKt.zip(existSince, campaignIdToLastModified);
                    ArrayList pendingPair = new ArrayList<>();
                    for (Object elem : zipped) {
                        // Pairs whose stored timestamp is empty are dropped here, so those
                        // campaigns always get their targeting rule rewritten.
                        if (((CharSequence) ((Pair) ((Pair) elem).getFirst()).getSecond()).length() > 0) {
                            pendingPair.add(elem);
                        }
                    }
                    // Campaigns whose stored version is not older than the incoming one keep their stored targeting rule
                    ArrayList filteredPair = new ArrayList<>();
                    for (Object elem : pendingPair) {
                        Pair pair = (Pair) elem;
                        if (DateParser.parseTimestamp((String) ((Pair) pair.getFirst()).getSecond()) >= DateParser.parseTimestamp((String) ((Pair) pair.getSecond()).getSecond())) {
                            filteredPair.add(elem);
                        }
                    }
                    // Ids whose targetingRuleByteArray column is left out of the update.
                    ArrayList filteredIds = new ArrayList<>(CollectionSizes.sizeOrDefault(filteredPair, 10));
                    for (Pair pair : (ArrayList<Pair>) filteredPair) {
                        filteredIds.add((String) ((Pair) pair.getFirst()).getFirst());
                    }
                    // Builds one ContentValues per target, including new ones; a target with no
                    // stored row yet matches nothing in the update below and adds 0.
                    ArrayList updateValues = new ArrayList<>(CollectionSizes.sizeOrDefault(targets, 10));
                    for (CampaignModel campaign : (Iterable<CampaignModel>) targets) {
                        ContentValues values = new ContentValues();
                        values.put("id", campaign.campaignId);
                        values.put("status", campaign.status);
                        values.put("formId", campaign.formId);
                        // Every other id gets the target's rule serialized as JSON holding
                        // options.rule, id and, when present, last_modified_at.
                        if (!filteredIds.contains(campaign.campaignId)) {
                            TargetingOptions targeting = campaign.targetingOptions;
                            JSONObject json = new JSONObject();
                            JSONObject options = new JSONObject();
                            options.put("rule", RuleSerializer.toJson(targeting.rule));
                            Unit unit = Unit.INSTANCE;
                            json.put("options", options);
                            json.put("id", targeting.id);
                            String lastModifiedAt = targeting.lastModifiedAt;
                            if (lastModifiedAt != null) {
                                json.put("last_modified_at", lastModifiedAt);
                            }
                            values.put("targetingRuleByteArray", json.toString());
                        }
                        values.put("targetingId", campaign.targetingId);
                        values.put("createdAt", campaign.createdAt);
                        values.put("lastModified", campaign.lastModified);
                        values.put("bannerPosition", campaign.bannerPosition.value);
                        // lastShown is not written here, so an update keeps the stored value; only
                        // inserts below set it.
                        values.put("resetDuration", Long.valueOf(campaign.resetDuration));
                        updateValues.add(values);
                    }
                    int sum;
                    if (updateValues.isEmpty()) {
                        sum = 0;
                    } else {
                        Iterator iterator3 = updateValues.iterator();
                        sum = 0;
                        while (iterator3.hasNext()) {
                            String[] whereArgs = new String[1];
                            ContentValues contentValues = (ContentValues) iterator3.next();
                            whereArgs[0] = contentValues.getAsString("id");
                            // Counts targets whose update touched at least one row; the negative
                            // check catches int wrap-around and throws through throwCountOverflow.
                            if (helper.update("campaigns", contentValues, "id = ? ", whereArgs) > 0) {
                                sum++;
                                if (sum < 0) {
                                    CountChecks.throwCountOverflow();
                                    throw null;
                                }
                            }
                        }
                    }
                    // These ids were read before the deletes, so deleted ids are still listed;
                    // those ids are no longer targets, so the insert filter comes out the same.
                    ArrayList idsToInsert = new ArrayList<>(CollectionSizes.sizeOrDefault(existingCampaigns, 10));
                    for (Pair pair : (Iterable<Pair>) existingCampaigns) {
                        idsToInsert.add((String) pair.getFirst());
                    }
                    ArrayList toInsert = new ArrayList<>();
                    for (Object elem : targets) {
                        if (!idsToInsert.contains(((CampaignModel) elem).campaignId)) {
                            toInsert.add(elem);
                        }
                    }
                    ArrayList insertValues = new ArrayList<>(CollectionSizes.sizeOrDefault(toInsert, 10));
                    for (CampaignModel insert : (ArrayList<CampaignModel>) toInsert) {
                        ContentValues values = new ContentValues();
                        values.put("id", insert.campaignId);
                        values.put("status", insert.status);
                        values.put("formId", insert.formId);
                        TargetingOptions targeting = insert.targetingOptions;
                        JSONObject json = new JSONObject();
                        JSONObject options = new JSONObject();
                        options.put("rule", RuleSerializer.toJson(targeting.rule));
                        Unit unit = Unit.INSTANCE;
                        json.put("options", options);
                        json.put("id", targeting.id);
                        String lastModifiedAt = targeting.lastModifiedAt;
                        if (lastModifiedAt != null) {
                            json.put("last_modified_at", lastModifiedAt);
                        }
                        values.put("targetingRuleByteArray", json.toString());
                        values.put("targetingId", insert.targetingId);
                        values.put("createdAt", insert.createdAt);
                        values.put("lastModified", insert.lastModified);
                        values.put("bannerPosition", insert.bannerPosition.value);
                        values.put("resetDuration", Long.valueOf(insert.resetDuration));
                        values.put("lastShown", Long.valueOf(insert.lastShown));
                        insertValues.add(values);
                    }
                    int sum2;
                    if (insertValues.isEmpty()) {
                        sum2 = 0;
                    } else {
                        sum2 = 0;
                        for (ContentValues cv : (ArrayList<ContentValues>) insertValues) {
                            // SQLiteDatabase.insert returns -1 on failure, so only a positive row
                            // id counts as inserted.
                            if (helper.insert("campaigns", null, cv) > 0L && ++sum2 < 0) {
                                CountChecks.throwCountOverflow();
                                throw null;
                            }
                        }
                    }
                    // Example: stored {a,b,c} with targets {b,d} gives 2 deletes, 1 update for b
                    // (d's update ran before its insert and matched nothing) and 1 insert for d,
                    // for a total of 4.
                    return delete + sum2 + sum;
                }
                case 1: {
                    Throwable th3 = (Throwable) obj;
                    FutureWrapper futureWrapper = (FutureWrapper) arg;
                    // A null throwable means normal completion, which is accepted only if the
                    // future is already done; otherwise IllegalArgumentException is thrown.
                    if (th3 == null) {
                        if (!futureWrapper.future.isDone()) {
                            throw new IllegalArgumentException("Failed requirement.");
                        }
                    } else if (th3 instanceof CancellationException) {
                        futureWrapper.future.cancel(true);
                    } else {
                        ResultFuture resultFuture = futureWrapper.future;
                        Throwable cause = th3.getCause();
                        resultFuture.setException(cause != null ? cause : th3);
                    }
                    return Unit.INSTANCE;
                }
                default: {
                    MatchResult matchResult = (MatchResult) obj;
                    String result = String.valueOf(((MaskModel) arg).b);
                    // The result depends on the match's length, not its text, together with the
                    // string form of the mask model's b field.
                    return kotlin.text.d.k(matchResult.getValue().length(), result);
                }
            }
        } catch (Throwable th) {
            // Failures from every branch leave through here, so runtime exceptions and errors also
            // pass out unchanged.
            throw rethrow(th);
        }
    }

    /**
     * Fixes the code at 0 to run the database sync against the given target list.
     */
    public CampaignDatabaseUpdater(CampaignStore store, List list) {
        super(1);
        this.type = 0;
        this.arg = list;
    }

    // Rethrows checked exceptions such as JSONException without wrapping them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
