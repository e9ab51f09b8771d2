/*
 * Fetches update information over URLConnection, finds the newest version, compares dotted
 * versions and opens the update page. Both fetch methods read the whole body through read with the
 * same timeouts. fetchUpdateFromUrl swallows every failure and returns null. fetchStoreUpdate lets
 * IOException through and returns an empty version when the page shows none. isUpdateAvailable
 * compares such a version with the installed one.
 */
package updater;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.github.javiersantos.appupdater.enums.UpdateFrom;
import com.github.javiersantos.appupdater.objects.GitHub;
import com.github.javiersantos.appupdater.objects.Update;

import org.json.JSONObject;
import org.w3c.dom.Document;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Reads the latest version from an update file (XML or JSON) or a store page, and opens the
 * place an update is got from.
 * <p>
 * The update file holds the latest version and the address of the update:
 * {@code <update><latestVersion>7.2</latestVersion><url>https://…</url></update>} or
 * {@code {"latestVersion": "7.2", "url": "https://…"}}.
 */
public class UpdaterUtils {
    /**
     * Used for both the connect and the read timeout; each wait is capped at 15 seconds, but a
     * slow, steady stream can take longer in total.
     */
    public static final int TIMEOUT_MS = 15000;
    /**
     * Needs at least one dot: "Version 7.2.1" yields 7.2.1 and "Version: 3.0" yields 3.0, while a
     * bare "Version 7" does not match.
     */
    public static final Pattern STORE_VERSION = Pattern.compile("Version\\W+(\\d+(?:\\.\\d+)+)");

    /**
     * The update the file at url announces, or null when it can't be read or lacks a version.
     */
    public static Update fetchUpdateFromUrl(UpdateFrom updateFrom, String url) {
        // Any failure ends in the catch and returns null: the network, the parser, a missing XML
        // element (item(0) is then null), or a missing JSON key.
        try {
            byte[] body = read(new URL(url).openConnection());
            String version, link;
            if (updateFrom == UpdateFrom.XML) {
                Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new ByteArrayInputStream(body));
                version = doc.getElementsByTagName("latestVersion").item(0).getTextContent().trim();
                link = doc.getElementsByTagName("url").item(0).getTextContent().trim();
            } else {
                JSONObject json = new JSONObject(new String(body, "UTF-8"));
                version = json.getString("latestVersion").trim();
                link = json.getString("url").trim();
            }
            // A link that is not a valid URL throws MalformedURLException, which also yields null.
            return version.isEmpty() ? null : new Update(version, new URL(link));
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The latest version shown on the store page: for GitHub the tag its latest release
     * redirects to, otherwise the first "Version x.y" of the page; empty when none is shown.
     */
    public static Update fetchStoreUpdate(Context context, UpdateFrom updateFrom, GitHub gitHub) throws IOException {
        // The Play page is asked for with hl=en so that the "Version" label the pattern looks for
        // is in English.
        URL page = updateFrom == UpdateFrom.GITHUB
                ? new URL("https://github.com/" + gitHub.getGitHubUser() + "/" + gitHub.getGitHubRepo() + "/releases/latest")
                : new URL("https://play.google.com/store/apps/details?id=" + context.getPackageName() + "&hl=en");
        URLConnection connection = page.openConnection();
        String html = new String(read(connection), "UTF-8");
        String version = "";
        if (updateFrom == UpdateFrom.GITHUB) {
            // getURL after reading gives the address the connection ended at, so a redirect to
            // /releases/tag/v7.2 yields "v7.2", prefix kept.
            String path = connection.getURL().getPath();
            if (path.contains("/releases/tag/")) {
                version = Uri.decode(path.substring(path.lastIndexOf('/') + 1));
            }
        } else {
            Matcher m = STORE_VERSION.matcher(html);
            if (m.find()) {
                version = m.group(1);
            }
        }
        // The returned URL is the page asked for, not the redirect target.
        return new Update(version, page);
    }

    /**
     * Google Play: the store app, else its web page; otherwise the update's address.
     */
    public static void openUpdateUrl(Context context, UpdateFrom updateFrom, URL url) {
        // The web intent is built first because it is both the target for other sources and the
        // fallback for Google Play.
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse(url.toString()));
        Intent intent = updateFrom == UpdateFrom.GOOGLE_PLAY
                ? new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()))
                : web;
        // Starting from a non-activity context needs FLAG_ACTIVITY_NEW_TASK. Both intents get it,
        // since either may be the one started.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            web.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            context.startActivity(web);
        }
    }

    /**
     * Whether latest is newer than installed, comparing their numbers in order:
     * "7.1.3715" is newer than "7.1.3714.release", "7.1.3714" is not.
     */
    public static boolean isUpdateAvailable(String installed, String latest) {
        // Leading and trailing non-digits are cut, then runs of digits are split out:
        // "7.1.3714.release" becomes [7, 1, 3714].
        String[] a = installed.replaceAll("^\\D+|\\D+$", "").split("\\D+");
        String[] b = latest.replaceAll("^\\D+|\\D+$", "").split("\\D+");
        // Walks only latest's parts, and a missing installed part counts as 0. So "7.1" to "7.1.1"
        // is an update, while "7.1.1" to "7.1" is not. An empty latest splits to [""] and returns
        // false at once.
        for (int i = 0; i < b.length && !b[i].isEmpty(); i++) {
            long x = i < a.length && !a[i].isEmpty() ? Long.parseLong(a[i]) : 0;
            long y = Long.parseLong(b[i]);
            if (y != x) {
                return y > x;
            }
        }
        return false;
    }

    public static byte[] read(URLConnection connection) throws IOException {
        connection.setConnectTimeout(TIMEOUT_MS);
        connection.setReadTimeout(TIMEOUT_MS);
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // Copies 4096-byte chunks until end of stream. The whole body is held in memory, and
            // try-with-resources closes the stream.
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }
}
