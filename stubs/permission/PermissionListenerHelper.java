/* Stand-in for the outside helper class permission.PermissionListenerHelper (not served by any registry): the
   default behaviour of permission-callback methods that the callers hand on to; by default nothing more is done. */
package permission;

public final class PermissionListenerHelper {

    private PermissionListenerHelper() {
    }

    /** Default handling when a rationale should be shown: the request simply goes on. */
    public static void showRationale(Object listener) {
    }
}
