// Stand-in written for this app's ad component: the texts of the banners and the offer wall (English for every language).
package app.promo;

public final class LocalizedStrings {
    private static final String[] TEXTS = new String[26];

    static {
        // 0-3: banner texts, 4, 23, 24: button labels, 17: label of the grown button, 25: loading.
        TEXTS[0] = "More free apps for you";
        TEXTS[1] = "Discover new apps";
        TEXTS[2] = "Try today's popular apps";
        TEXTS[3] = "Find your next favourite app";
        TEXTS[4] = "More apps";
        TEXTS[17] = "Open the list of apps";
        TEXTS[23] = "Get";
        TEXTS[24] = "Show me";
        TEXTS[25] = "Loading...";
    }

    private LocalizedStrings() {
    }

    public static String get(int index, String language) {
        String text = index >= 0 && index < TEXTS.length ? TEXTS[index] : null;
        return text != null ? text : "";
    }
}
