/* Stand-in for the outside helper class helper.PermissionListenerHelper (not served by any registry): the default
   behaviour of permission-callback methods that the callers hand on to; by default nothing more is done. */
package helper;

public final class PermissionListenerHelper {

    private PermissionListenerHelper() {
    }

    /** Default handling after a permission request has been answered: nothing more to do. */
    public static void onPermissionRequestDone(Object listener) {
    }

    /** Default handling once a permission request flow has finished: nothing more to do. */
    public static void onRequestFinished(Object listener) {
    }
}
