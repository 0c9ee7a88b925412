package com.galriria.life.constant;

/**
 * Fixed values shared by several screens: the image host and the options of the fingerprint
 * capture.
 */
public class AppConstants {

    /**
     * Host of the images the server names by relative path (banners, profile photos, service and
     * product icons). Paths are joined by plain concatenation, so the value ends in "/". The
     * system property "app.websiteUrl" replaces the placeholder host; runs and tests point it at
     * the backend stand-in on this machine. It is read once when the class loads; code that moves
     * the host later (a test on a new port) sets the field again.
     */
    public static String websiteUrl = System.getProperty("app.websiteUrl", "https://wallet-service.example/");

    /**
     * Folder of the BBPS service icons under the image host. The server sends only the file name,
     * such as "gas.png".
     */
    public static String imageBBPSUrl = websiteUrl + "images/bbps/";

    /**
     * PidOptions XML handed to the RD-service capture intent as the "PID_OPTIONS" extra: one
     * finger (fCount 1), FMR+FIR data (fType 2), no iris or face, XML output (format 0), PID
     * version 2.0, a 10 s timeout and the production environment.
     */
    public static final String pidOptString = "<PidOptions ver=\"1.0\">"
            + "<Opts fCount=\"1\" fType=\"2\" iCount=\"0\" pCount=\"0\" format=\"0\" pidVer=\"2.0\" "
            + "timeout=\"10000\" posh=\"UNKNOWN\" env=\"P\" />"
            + "<CustOpts></CustOpts>"
            + "</PidOptions>";

    /**
     * Prefix put before the PID XML when the Fino bank AEPS service is activated. The bank issues
     * the real value with its onboarding; none is configured in this build, so the PID XML goes
     * to the server as captured.
     */
    public static final String finoBankWadthValue = "";

    /**
     * Prefix put before the PID XML when the Jio bank AEPS service is activated. As for Fino, no
     * value is configured in this build.
     */
    public static final String jioBankWadthValue = "";

    private AppConstants() {
    }
}
