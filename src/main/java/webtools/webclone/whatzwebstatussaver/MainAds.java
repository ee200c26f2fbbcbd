package webtools.webclone.whatzwebstatussaver;

/**
 * Ad and store settings shared by the screens.
 */
public class MainAds {
    // Developer id of the store's developer page opened by the "more apps" entry (a placeholder).
    public static String MoreApps = "WebTools+WebClone";
}
