/*
 * Base model for a dynamically described view, holding its id, type, background, route lists for
 * click, show and hide, and a list of broadcast actions. Each instance registers itself on the
 * event bus when constructed and, on the main thread, handles DynBroadcastEvent by running the
 * first broadcast action whose id matches. When that action reports success, the model marks
 * itself changed and notifies its Observable observers, which lets views that watch the model
 * redraw. Subclasses override getView to choose the concrete view, and onActivityDestroy must be
 * called to unregister from the bus and drop the context.
 */
package com.garritro.lib.ui.dyn.model;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.garritro.lib.eventbus.EventBusUtil;
import com.garritro.lib.eventbus.event.DynBroadcastEvent;
import com.garritro.lib.ui.dyn.view.DynView;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.Util;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Observable;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DynViewInfo extends Observable implements Serializable {

	private static final String TAG = "DynViewInfo";
    protected int type;
    protected String id;
    protected String bg;
    protected ArrayList<String> click, hide, show;
	protected ArrayList<DynBroadcastInfo> broadcasts;
	/**
	 * Used only when running broadcast actions; it stays null until setContext is called.
	 */
	private Context context;

    public DynViewInfo() {
        super();

        // Every instance, including each nested description built from JSON, is subscribed here;
        // without a matching onActivityDestroy the bus keeps a reference to it.
        EventBusUtil.register(this);
    }

    public String getBg() {
        return bg;
    }

    public ArrayList<DynBroadcastInfo> getBroadcasts() {
        return broadcasts;
    }

    public ArrayList<String> getClick() {
        return click;
    }

    public ArrayList<String> getHide() {
        return hide;
    }

    public String getId() {
        return id;
    }

    public ArrayList<String> getShow() {
        return show;
    }

    public int getType() {
        return type;
    }

    public View getView(Context context) {
        return getView(context, null, 0);
    }

    public View getView(Context context, AttributeSet attributeSet) {
        return getView(context, attributeSet, 0);
    }

    /**
     * The two shorter overloads pass null attributes and 0 for the style; subclasses override only
     * this one.
     */
    public View getView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        return new DynView(context, attributeSet, defStyleAttr);
    }

    public void onActivityDestroy() {

		// After this the context is null, so a later close action would report not handled because
		// null is not an Activity.
		EventBusUtil.unregister(this);

		context = null;
    }

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onDynBroadcastEvent(DynBroadcastEvent event) {
        try {

        	LogUtil.i(TAG, "onDynRspEvent event[" + event + "]");

			if(event != null && Util.getCount(getBroadcasts()) > 0) {

				// Only the first broadcast with a matching id runs; later entries with the same id
				// are ignored.
				for(DynBroadcastInfo info : getBroadcasts()) {
					if(Util.stringEquals(info.getId(), event.getId())) {

						if(info.process(context, event, this)) {
							// setChanged is required before notifyObservers, otherwise Observable
							// skips the notification.
							setChanged();
							notifyObservers();
						}

						break;
					}
				}
			}

		} catch (Throwable e) {
        	e.printStackTrace();
		}
	}

    public void setBg(String bg) {
        this.bg = bg;
    }

	public void setBroadcast(ArrayList<DynBroadcastInfo> broadcasts) {
		this.broadcasts = broadcasts;
	}

    public void setClick(ArrayList<String> click) {
        this.click = click;
    }

    /**
     * Must be set before close or route actions can work, since process receives this context.
     */
    public void setContext(Context context) {
    	this.context = context;
	}

    public void setHide(ArrayList<String> hide) {
        this.hide = hide;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setShow(ArrayList<String> show) {
        this.show = show;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "[DynViewInfo type[" + type + "] id[" + id + "] bg[" + bg
                + "] click[" + click + "] show[" + show + "] hide[" + hide + "] broadcasts[" + broadcasts
                + "]]";
    }
}
