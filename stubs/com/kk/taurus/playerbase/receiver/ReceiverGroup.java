/* Stand-in for the PlayerBase video player framework (not served by any registry): only the members this app calls, under the names its callers use; playback goes through android.media.MediaPlayer. */
package com.kk.taurus.playerbase.receiver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Receivers by key, in the order added, with the values they share. */
public class ReceiverGroup implements IReceiverGroup {
    private final Map<String, IReceiver> receivers = new LinkedHashMap<>();
    private final List<OnReceiverGroupChangeListener> changeListeners = new ArrayList<>();
    private final GroupValue groupValue;

    public ReceiverGroup() { this(null); }

    public ReceiverGroup(GroupValue groupValue) {
        this.groupValue = groupValue != null ? groupValue : new GroupValue();
    }

    @Override
    public void addReceiver(String key, IReceiver receiver) {
        if (key == null || receiver == null) return;
        if (receivers.containsKey(key)) removeReceiver(key);
        // This stub never calls the receiver's bind callback q() on add, nor d() on remove, unlike
        // PlayerBase, whose group calls both itself; here only a BaseVideoView attaching or
        // detaching the receiver calls them.
        receiver.setKey(key);
        receiver.bindGroup(this);
        receivers.put(key, receiver);
        for (OnReceiverGroupChangeListener l : new ArrayList<>(changeListeners)) l.onReceiverAdd(key, receiver);
    }

    @Override
    public void removeReceiver(String key) {
        IReceiver receiver = receivers.remove(key);
        if (receiver == null) return;
        for (OnReceiverGroupChangeListener l : new ArrayList<>(changeListeners)) l.onReceiverRemove(key, receiver);
    }

    @Override
    public IReceiver getReceiver(String key) { return receivers.get(key); }

    @Override
    public List<IReceiver> getReceivers() { return new ArrayList<>(receivers.values()); }

    @Override
    public GroupValue getGroupValue() { return groupValue; }

    @Override
    public void addOnReceiverGroupChangeListener(OnReceiverGroupChangeListener listener) {
        if (listener != null && !changeListeners.contains(listener)) changeListeners.add(listener);
    }

    @Override
    public void removeOnReceiverGroupChangeListener(OnReceiverGroupChangeListener listener) { changeListeners.remove(listener); }

    public void clearReceivers() {
        for (String key : new ArrayList<>(receivers.keySet())) removeReceiver(key);
    }
}
