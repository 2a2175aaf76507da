package com.ixletor.app.app.utils;

public class HtmlUtils {

    /**
     * The text of an HTML fragment: scripts, styles and tags removed.
     */
    public static String delHTMLTag(String htmlStr) {
        if (htmlStr == null) {
            return "";
        }
        return htmlStr.replaceAll("(?is)<script[^>]*?>.*?</script>", "")
                .replaceAll("(?is)<style[^>]*?>.*?</style>", "")
                .replaceAll("<[^>]+>", "")
                .trim();
    }
}
