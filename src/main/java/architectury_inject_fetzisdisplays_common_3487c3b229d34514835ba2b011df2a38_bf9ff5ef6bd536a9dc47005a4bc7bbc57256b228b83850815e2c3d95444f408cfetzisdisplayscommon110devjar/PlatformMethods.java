/*
 * Tells shared code that the current target platform is always "forge", with no other branch.
 */
package architectury_inject_fetzisdisplays_common_3487c3b229d34514835ba2b011df2a38_bf9ff5ef6bd536a9dc47005a4bc7bbc57256b228b83850815e2c3d95444f408cfetzisdisplayscommon110devjar;

public final class PlatformMethods {
    public static String getCurrentTarget() {
        return "forge";
    }
}
