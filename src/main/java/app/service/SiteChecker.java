package app.service;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.elvalio.itelmobiledialer.service.DialerService;
import com.elvalio.itelmobiledialer.util.DialerUtils;

import java.io.InputStream;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;

import logging.AppLog;

/**
 * Probes which sites the network reaches (ConnectionThread 0 adds 100 for www.google.com, 1 adds 1
 * for m.facebook.com), records the site kind and network type on DialerService, then runs next.
 */
public final class SiteChecker implements Runnable {
    // Site kinds by index: full internet, social sites only, neither (operator's free data).
    public static final String[] SITES = {"internet", "social", "free"};

    public final DialerService service;
    public final Runnable next;
    public final String tag = Long.toString(System.currentTimeMillis());
    public volatile int score;

    public SiteChecker(DialerService service, Runnable next) {
        this.service = service;
        this.next = next;
    }

    // Index of a site kind; 0 for none or an unknown one.
    public static int getSiteIndex(String site) {
        for (int i = 0; i < SITES.length; i++) {
            if (SITES[i].equals(site)) {
                return i;
            }
        }
        return 0;
    }

    public static byte[] buildRequest() {
        return "HEAD / HTTP/1.1\r\nConnection: close\r\n\r\n".getBytes(StandardCharsets.US_ASCII);
    }

    // Counts reply bytes until the end of the stream or the socket's read timeout.
    public static int countResponseBytes(InputStream in) {
        byte[] buffer = new byte[1024];
        int count = 0;
        try {
            for (int n; (n = in.read(buffer)) > 0; ) {
                count += n;
            }
        } catch (SocketTimeoutException e) {
            return count;
        } catch (Exception e) {
            AppLog.error(e);
        }
        return count;
    }

    @Override
    public final void run() {
        score = 0;
        Thread google = new ConnectionThread(this, 0);
        Thread facebook = new ConnectionThread(this, 1);
        google.start();
        facebook.start();
        try {
            google.join();
            facebook.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        int site = score >= 100 ? 0 : score == 1 ? 1 : 2;
        DialerService.currentSite = SITES[site];
        // Mobile data of the two known carriers gets its code (100 to 107, see AnalyticsTracker).
        int type = 0;
        if (DialerUtils.isMobileDataConnected(service)) {
            String operator = ((TelephonyManager) service.getSystemService(Context.TELEPHONY_SERVICE))
                    .getNetworkOperatorName().toLowerCase();
            if (operator.contains("etisalat")) {
                type = 101 + site;
            } else if (operator.startsWith("du")) {
                type = 104 + site;
            }
        }
        DialerService.activeCallCount = type;
        AppLog.logger.info("[%s] site check score %s: %s, network type %s", tag, score, SITES[site], type);
        if (next != null) {
            next.run();
        }
    }
}
