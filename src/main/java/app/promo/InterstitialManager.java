/*
 * Decides which configured interstitial events to show. loadEvents decodes the event list stored
 * in settings and reshapes it by the user's comeback preference; showFirstEligible walks that list
 * for one event type, builds load and show rules for each event the filter accepts and stops at
 * the first shown ad. lastShownTime, set by a successful show or a sampled report, blocks showing
 * for 2 s and further reports for 30 s, and is also what matches() reads when an instance serves
 * as the filter.
 */
package app.promo;

import android.content.Context;
import android.os.SystemClock;
import android.util.Base64;

import java.util.ArrayList;
import java.util.Iterator;

import api.DisplayMode;
import app.promo.InterstitialOptions;
import enums.EnumOrdinals;
import proto.DelayTrigger;
import proto.DelayTriggerBuilder;
import messages.OfferRule;
import proto.InterstitialEvent;
import proto.InterstitialEventBuilder;
import proto.InterstitialEventList;
import app.messages.AdPlacementType;
import com.google.protobuf.InvalidProtocolBufferException;
import app.ads.AdGate;
import sampling.SampledEventTask;
import app.ads2.AppContext;
import util.AppEnvironment;
import util.Preferences;
import app.ads2.PrefsFile;

public final class InterstitialManager implements EventFilter {
    /**
     * Two independent instances, each with its own timestamp and lock.
     */
    public static final InterstitialManager primary = new InterstitialManager();
    public static final InterstitialManager secondary = new InterstitialManager();
    /**
     * elapsedRealtime of the last show or sampled report; the no-argument constructor starts it at
     * Long.MIN_VALUE so the first call of either method passes its time check.
     */
    public long lastShownTime;

    public InterstitialManager() {
        lastShownTime = Long.MIN_VALUE;
    }

    public final synchronized void showFirstEligible(Context context, int eventType, EventFilter eventFilter) {
        // Example: with elapsedRealtime 10000, a show at 8500 blocks this call and a show at 8000
        // does not.
        if (this.lastShownTime <= SystemClock.elapsedRealtime() - 2000) {
            for (Object item : loadEvents()) {
                InterstitialEvent event = (InterstitialEvent) item;
                // unknown event types are treated as USER_COMEBACK (1)
                int type = event.eventType == 1 ? 1 : event.eventType == 2 ? 2 : 0;
                if (type == 0) {
                    type = 1;
                }
                // Only events of the requested type are considered; the filter then decides, and a
                // rejected event is skipped.
                if (type == eventType) {
                    if (eventFilter.matches(event)) {
                        r1.InterstitialRequest options = new r1.InterstitialRequest();
                        options.setAnalyticsName(event.analyticsName);
                        // Bit 128 marks screenType as set: 1 forces fullscreen, 2 dialog, and any
                        // other value keeps the request's default.
                        if ((event.fieldBits & 128) == 128) {
                            switch (event.screenType) {
                                case 1:
                                    options.screenType = DisplayMode.FULLSCREEN;
                                    break;
                                case 2:
                                    options.screenType = DisplayMode.DIALOG;
                                    break;
                            }
                        }
                        OfferRule loadRule;
                        // Bits 2, 4 and 8 mark loadRule, showRule and skipProbability as set; a
                        // missing rule is built by AdGate.newOfferRule from a number and two
                        // setting keys, and a missing probability is read from the "iskip" setting
                        // with 0.0 passed as default.
                        if ((event.fieldBits & 2) == 2) {
                            loadRule = event.loadRule;
                            if (loadRule == null) {
                                loadRule = OfferRule.DEFAULT_INSTANCE;
                            }
                        } else {
                            loadRule = AdGate.newOfferRule(0, "intldint", "intldsam");
                        }
                        OfferRule showRule;
                        if ((event.fieldBits & 4) == 4) {
                            showRule = event.showRule;
                            if (showRule == null) {
                                showRule = OfferRule.DEFAULT_INSTANCE;
                            }
                        } else {
                            showRule = AdGate.newOfferRule(86400, "intshint", "intshsam");
                        }
                        double skipProbability;
                        if ((event.fieldBits & 8) == 8) {
                            skipProbability = event.skipProbability;
                        } else {
                            skipProbability = AppServices.settings.getDouble("iskip", 0.0);
                        }
                        AdPlacementType source;
                        // When the switch map yields neither case, a warning names the type and
                        // the source stays null but is still passed to show.
                        switch (EventTypeSwitchMap.ordinalMap[EnumOrdinals.ordinal(type)]) {
                            case 1:
                                source = AdPlacementType.USER_COMEBACK_INTERSTITIAL_EVENT;
                                break;
                            case 2:
                                source = AdPlacementType.ACTIVITY_STARTED_INTERSTITIAL_EVENT;
                                break;
                            default:
                                AppContext.logWarning(new StringBuilder("Missing OfferWallSource for InterstitialEventType ")
                                        .append(type != 1 ? type != 2 ? "null" : "ACTIVITY_STARTED" : "USER_COMEBACK")
                                        .toString());
                                source = null;
                                break;
                        }
                        InterstitialBuilder builder = new InterstitialBuilder(new InterstitialOptions(options), loadRule, null, false);
                        // The ad is preloaded before show is tried; only a successful show updates
                        // the timestamp and ends the loop, otherwise the next matching event is
                        // tried.
                        builder.preloadFor(context);
                        boolean show = builder.show(context, showRule, skipProbability, source);
                        if (show) {
                            this.lastShownTime = SystemClock.elapsedRealtime();
                        }
                        if (show) {
                            return;
                        }
                    } else {
                        continue;
                    }
                }
            }
        }
    }

    public final synchronized void recordSampled(String eventName, String rateKey) {
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // The timestamp is taken even when the random draw skips reporting, so the next 30 s pass
        // silently either way.
        if (this.lastShownTime < elapsedRealtime - 30000) {
            this.lastShownTime = elapsedRealtime;
            int sampleExponent = AppServices.settings.getInt(3, rateKey);
            // reported with a probability of 1 / 2^sampleExponent
            if (Math.random() < 1.0d / ((double) (1 << sampleExponent))) {
                EventReporter reporter = EventReporter.getInstance();
                reporter.executor.submit(new SampledEventTask(sampleExponent, 2, reporter, eventName));
            }
        }
    }

    public static ArrayList loadEvents() {
        // A new list is built on every call from the stored string, so edits to it do not persist.
        ArrayList list = new ArrayList();
        String encoded = AppServices.settings.getString("actintevts", null);
        if (encoded != null) {
            try {
                // A malformed string or message is ignored and leaves the list empty.
                byte[] decoded = Base64.decode(encoded, Base64.URL_SAFE);
                list.addAll(InterstitialEventList.parseFrom(decoded).events);
            } catch (InvalidProtocolBufferException | IllegalArgumentException ignored) {
            }
        }
        PrefsFile preferences = Preferences.of(AppEnvironment.instance.context);
        // The stored preference, 0 when unset, indexes EnumOrdinals.values(3); the log text below
        // names modes 1, 2 and 3 FROM_DASHBOARD, OFF and ON.
        int mode = EnumOrdinals.values(3)[preferences.getInt(0, "usrcmbtr_conf")];
        switch (mode) {
            // Mode 1 keeps the stored list as it is.
            case 1:
                break;
            // Mode 2 removes every comeback event, including those of unknown type since they
            // resolve to 1, through the iterator so removal is legal during the walk.
            case 2:
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    int type = ((InterstitialEvent) it.next()).eventType;
                    int resolved = type == 1 ? 1 : type == 2 ? 2 : 0;
                    if (resolved == 0) {
                        resolved = 1;
                    }
                    if (resolved == 1) {
                        it.remove();
                    }
                }
                break;
            // Mode 3 guarantees a comeback event: if the stored list has none, a default one is
            // appended.
            case 3:
                boolean hasComeback = false;
                int size = list.size();
                for (int index = 0; index < size && !hasComeback; index++) {
                    int type = ((InterstitialEvent) list.get(index)).eventType;
                    int resolved = type == 1 ? 1 : type == 2 ? 2 : 0;
                    if (resolved == 0) {
                        resolved = 1;
                    }
                    if (resolved == 1) {
                        hasComeback = true;
                    }
                }
                if (!hasComeback) {
                    InterstitialEventBuilder eventBuilder = InterstitialEvent.DEFAULT_INSTANCE.newBuilder();
                    DelayTriggerBuilder triggerBuilder = DelayTrigger.DEFAULT_INSTANCE.newBuilder();
                    // Each copyOnWrite precedes a write to the builder's instance; the fieldBits
                    // set alongside each value mark it as present for readers such as
                    // showFirstEligible.
                    triggerBuilder.copyOnWrite();
                    DelayTrigger trigger = triggerBuilder.instance;
                    trigger.fieldBits |= 1;
                    // A 300000 ms delay, that is 5 minutes.
                    trigger.delayMillis = 300000L;
                    eventBuilder.copyOnWrite();
                    InterstitialEvent withTrigger = eventBuilder.instance;
                    withTrigger.trigger = triggerBuilder.build();
                    // triggerCase 2 marks the trigger as a DelayTrigger, the case matches() reads.
                    withTrigger.triggerCase = 2;
                    eventBuilder.copyOnWrite();
                    InterstitialEvent withType = eventBuilder.instance;
                    withType.fieldBits |= 1;
                    withType.eventType = 1;
                    eventBuilder.copyOnWrite();
                    InterstitialEvent withName = eventBuilder.instance;
                    withName.fieldBits |= 0x10;
                    withName.analyticsName = "event_user_comeback";
                    eventBuilder.copyOnWrite();
                    InterstitialEvent withSkip = eventBuilder.instance;
                    // With bit 8 set, showFirstEligible uses this 1.0 skip probability instead of
                    // the "iskip" setting.
                    withSkip.fieldBits = 8 | withSkip.fieldBits;
                    withSkip.skipProbability = 1.0;
                    list.add(eventBuilder.build());
                }
                break;
            default:
                // Any other mode is logged and the list is returned unchanged.
                AppContext.logError("Unhandled config: "
                        .concat(mode != 1 ? mode != 2 ? mode != 3 ? "null" : "ON" : "OFF" : "FROM_DASHBOARD"));
                break;
        }
        return list;
    }

    @Override
    public final boolean matches(InterstitialEvent event) {
        // The delay comes from the event's DelayTrigger only when triggerCase is 2, otherwise from
        // the default trigger, and is raised to at least 5000 before the comparison.
        long delay = (event.triggerCase == 2 ? (DelayTrigger) event.trigger : DelayTrigger.DEFAULT_INSTANCE).delayMillis;
        return this.lastShownTime >= Math.max(delay, 5000L);
    }

    public InterstitialManager(int ignored) {
    }
}
