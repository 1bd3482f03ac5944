/*
 * Reports the loader target as a fixed string: getCurrentTarget always returns "fabric".
 */
package architectury_inject_chargedmobs_common_4cd7f9a9220b4b43bf7486e8e7076322_ffcfb9834d0fdf7819243e95b11f3fc3144357f508d07cc0c7941f1494b3d7bdChargedMobscommon211devjar;

@SuppressWarnings("all")
public final class PlatformMethods {
    public static String getCurrentTarget() {
        return "fabric";
    }
}
