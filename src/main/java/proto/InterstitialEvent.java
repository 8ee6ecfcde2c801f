// Stand-in written for this app's ad component (compile-only): one configured lifecycle interstitial.
package proto;

import messages.OfferRule;

public final class InterstitialEvent {
    public static final InterstitialEvent DEFAULT_INSTANCE = new InterstitialEvent();

    /** Bits: 1 eventType, 2 loadRule, 4 showRule, 8 skipProbability, 0x10 analyticsName, 128 screenType. */
    public int fieldBits;
    /** 1 USER_COMEBACK, 2 ACTIVITY_STARTED. */
    public int eventType;
    /** 1 FULLSCREEN, 2 DIALOG. */
    public int screenType;
    public OfferRule loadRule;
    public OfferRule showRule;
    public double skipProbability;
    public String analyticsName = "";
    /** A DelayTrigger when triggerCase is 2, an app.messages.ActivityCondition when it is 7. */
    public Object trigger;
    public int triggerCase;

    public InterstitialEventBuilder newBuilder() {
        return new InterstitialEventBuilder(this);
    }

    public InterstitialEvent copy() {
        InterstitialEvent event = new InterstitialEvent();
        event.fieldBits = fieldBits;
        event.eventType = eventType;
        event.screenType = screenType;
        event.loadRule = loadRule;
        event.showRule = showRule;
        event.skipProbability = skipProbability;
        event.analyticsName = analyticsName;
        event.trigger = trigger;
        event.triggerCase = triggerCase;
        return event;
    }
}
