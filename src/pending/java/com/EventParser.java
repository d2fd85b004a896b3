/*
 * Serves as a single Function1 whose mode field picks one of three behaviours. Mode 0 turns a
 * response body holding a JSON array into a list of parsed campaign events. Mode 1 calls Y on a
 * layout node when b() is true. Any other mode builds a CampaignService from three dependencies
 * resolved out of a ServiceContainer. The shared static instances fix their mode at construction,
 * and invoke switches on it on every call.
 */
package com;

import androidx.compose.ui.node.LayoutNode;

import com.usabilla.sdk.ubform.Logger;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One Function1 class whose mode selects the behaviour: 0 parses events, 1 updates a layout node,
 * 2 builds a CampaignService.
 */
public final class EventParser extends kotlin.jvm.internal.Lambda implements Function1 {
    public static final EventParser parseEvents = new EventParser(1, 0);
    public static final EventParser renderLayout = new EventParser(1, 1);
    public static final EventParser resolveDependencies = new EventParser(1, 2);
    public final int mode;

    /**
     * The first argument goes to Lambda as the arity, 1 for each shared instance; the second is
     * stored as the mode.
     */
    public EventParser(int i, int i2) {
        super(i);
        this.mode = i2;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            switch (this.mode) {
                case 0:
                    ResponseBody responseBody = (ResponseBody) obj;
                    List events = new ArrayList();
                    JSONArray jSONArray = new JSONArray(responseBody.getBody());
                    int length = jSONArray.length();
                    // The index advances through i2 after the body whatever the outcome, so an
                    // element that fails to parse is skipped rather than retried, and an empty
                    // array yields an empty list.
                    for (int i = 0; i < length; ) {
                        int i2 = i + 1;
                        JSONObject jSONObject = jSONArray.getJSONObject(i);
                        try {
                            // lets the catch below see the parser's undeclared JSONException
                            if (false) {
                                throw (JSONException) null;
                            }
                            events.add(FileSystem.parseCampaign(jSONObject));
                        } catch (JSONException unused) {
                            // The failing element's id is read only for the log message; if that
                            // element has no id, getString throws, and the exception leaves invoke
                            // through the outer catch.
                            String string = jSONObject.getString("id");
                            Logger.a.logError("Parsing event in campaign with id " + string + " failed.");
                        }
                        i = i2;
                    }
                    return events;
                case 1:
                    LayoutNode layoutNode = (LayoutNode) obj;
                    if (layoutNode.b()) {
                        layoutNode.Y();
                    }
                    return Unit.INSTANCE;
                // Mode 2 and any mode not matched above both land here.
                default:
                    ServiceContainer serviceContainer = (ServiceContainer) obj;
                    return new CampaignService((RequestExecutor) ServiceContainer.resolve(serviceContainer, RequestExecutor.class),
                            (CampaignStore) ServiceContainer.resolve(serviceContainer, CampaignStore.class),
                            (CampaignSettings) ServiceContainer.resolve(serviceContainer, CampaignSettings.class));
            }
        } catch (Throwable throwable) {
            // Any throwable, checked or not, is rethrown unchanged without being wrapped.
            throw sneakyThrow(throwable);
        }
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
