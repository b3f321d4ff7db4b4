/* Stand-in for android-gif-drawable (its native decoder can't load on this host): only the members this app calls; GIFs decode with android.graphics. */
package pl.droidsonroids.gif;

/** Told each time an animation has played once through. */
public interface AnimationListener {
    /** @param loopNumber 0-based number of the loop just finished */
    void onAnimationCompleted(int loopNumber);
}
