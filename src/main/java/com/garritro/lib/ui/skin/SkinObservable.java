/*
 * Keeps a list of skin observers with no duplicates or nulls, and tells each one about a skin
 * change. Adding, removing and taking a snapshot hold the object's lock, while the observers
 * themselves are called outside it.
 */
package com.garritro.lib.ui.skin;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the skin observers and tells them about a skin change (newest first).
 */
public class SkinObservable {
    private final List<SkinObserver> observers = new ArrayList<>();

    public synchronized void addObserver(SkinObserver o) {
        if (o != null && !observers.contains(o)) {
            observers.add(o);
        }
    }

    public synchronized void deleteObserver(SkinObserver o) {
        observers.remove(o);
    }

    public void notifyUpdateSkin() {
        notifyUpdateSkin(null);
    }

    public void notifyUpdateSkin(Object arg) {
        SkinObserver[] copy;
        synchronized (this) {
            // Observers are called on a snapshot, so one may add or remove observers during the
            // loop without upsetting it.
            copy = observers.toArray(new SkinObserver[0]);
        }
        // Walks from the end of the list, so the most recently added observer hears first.
        for (int i = copy.length - 1; i >= 0; i--) {
            copy[i].updateSkin(this, arg);
        }
    }
}
