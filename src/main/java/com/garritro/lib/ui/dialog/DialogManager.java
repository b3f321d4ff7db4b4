/*
 * Queues dialog builders and shows them one at a time through one lazily created shared instance.
 * add, requeue, remove, removeAll and tryShowNext all lead into showNext, which polls the priority
 * queue under a lock, shows at most one builder per call and puts skipped builders back
 * afterwards. A builder with priority above 99999 is tracked as topBuilder and can be shown over
 * the current dialog. A new builder with the same priority as topBuilder dismisses the old top
 * instead of being shown at once. The manager registers itself as the dismiss listener of each
 * builder it shows, so onDismiss clears the finished slot and calls showNext again.
 */
package com.garritro.lib.ui.dialog;

import android.app.Activity;
import android.content.DialogInterface;

import com.garritro.lib.eventbus.EventBusUtil;
import com.garritro.lib.eventbus.event.TopPriorityDialogCloseEvent;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.sys.BaseApplication;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.Util;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.PriorityBlockingQueue;

/**
 *  统一管理Dialog显示
 *  DialogManager.getInstance().add方法添加Builder
 */
public class DialogManager implements DialogInterface.OnDismissListener {

	private static final String TAG = "DialogManager";

	/**
	 * 对话框集合
	 */
	private PriorityBlockingQueue<BaseDialogBuilder> queue = new PriorityBlockingQueue<BaseDialogBuilder>();

	/**
	 * The dialog treated as current. It is set in showNext and cleared on dismiss, on removal, or
	 * when its activity is destroyed.
	 */
	private BaseDialogBuilder curBuilder;

	/**
	 * Builder with priority above 99999. It is set in add before it shows, or in showNext, and may
	 * be shown while curBuilder is still up.
	 */
	private BaseDialogBuilder topBuilder;

	/**
	 * Set by add when a new builder matches topBuilder's priority. It tells onDismiss to keep
	 * topBuilder and post no close event, and is then reset.
	 */
	private boolean samePriorityTop = false;

	private static DialogManager instance;

	private DialogManager() {
	}

	/**
	 * An exception from dismiss is only printed, so the manager is still detached as listener and
	 * the slot is still cleared.
	 */
	private void dismissCurrent() {
		LogUtil.i(TAG, "dismissCurrent curBuilder[" + curBuilder + "]");

		if(curBuilder != null) {
			try {
				curBuilder.dismiss();
			} catch (Throwable e) {
				e.printStackTrace();
			}
			curBuilder.removeOnDismissListener(this);
			curBuilder = null;
		}
	}

	/**
	 * The second check inside the class lock makes concurrent first calls create only one manager.
	 */
	public static DialogManager getInstance() {
		if (null == instance) {
			synchronized (DialogManager.class) {
				if (null == instance) {
					instance = new DialogManager();
				}
			}
		}
		return instance;
	}

	/**
	 * Returns true only if a show call in this pass returned true. Builders whose canDismiss is
	 * false are set aside and polling goes on. A builder whose activity is gone, or that is polled
	 * while the app is inactive, ends the pass. Every set-aside builder is offered back to the
	 * queue at the end.
	 */
	private boolean showNext() {
		boolean result = false;
		synchronized (this) {
			LogUtil.i(TAG, "next queue[" + queue + "] curBuilder[" + curBuilder + "]");
			// Holds polled builders that were not shown; re-adding them only after the loop keeps
			// the loop from polling them again in the same pass.
			List<BaseDialogBuilder> breakList = new ArrayList<BaseDialogBuilder>();
			// Keeps polling while nothing is showing, or while the showing dialog ranks below a
			// top builder that is not showing yet.
			while (queue != null && !queue.isEmpty() && (curBuilder == null || !curBuilder.isShowing() || topBuilder != null && !topBuilder.isShowing() && curBuilder.getPriority() < topBuilder
					.getPriority())) {
				BaseDialogBuilder temp = this.queue.poll();

				// 如果弹窗取到值  且不为空
				if (null != temp) {
					LogUtil.i(TAG, "next poll temp[" + temp + "]");

					if (temp.canDismiss()) {
						temp.initContext();
						if (temp.getContext() instanceof Activity && !((Activity) temp.getContext()).isDestroyed()) {
							// While the app is inactive the builder is kept for a later pass
							// instead of being shown.
							if(!BaseApplication.isActive()) {
								LogUtil.i(TAG, "BaseApplication isActive false");
								breakList.add(temp);
								break;
							}
							// While a dialog is showing and a top builder exists, a builder with
							// the top priority replaces topBuilder and is shown over curBuilder,
							// which stays as it is.
							if (curBuilder != null && curBuilder.isShowing() && topBuilder != null && temp.getPriority() == topBuilder.getPriority()) {
								topBuilder = temp;
								topBuilder.addOnDismissListener(this);

								LogUtil.i(TAG, "top show priority : " + temp.getPriority());
								result = topBuilder.show();
								// A failed show clears the slot again, so hasTopBuilder and later
								// passes do not see a dialog that never appeared.
								if (!result) {
									topBuilder = null;
								}
							}else {
								curBuilder = temp;
								curBuilder.addOnDismissListener(this);

								LogUtil.i(TAG, "cur show priority : " + temp.getPriority());
								result = curBuilder.show();
								if (!result) {
									curBuilder = null;
								}

								// Example: a builder with priority 100000 also becomes topBuilder,
								// but one with 99999 does not. If its show failed, curBuilder is
								// null here, so topBuilder is cleared too.
								if(temp.getPriority() > 99999) {
									topBuilder = curBuilder;
								}
							}
						}else {
							LogUtil.i(TAG, "show activity error return");
							breakList.add(temp);
							// Activity不存在时
							RouterUtil.openSkipDialog();
							break;
						}
						// Any builder that passes canDismiss ends the pass, so each call shows at
						// most one dialog.
						break;
					}else {
						LogUtil.i(TAG, "next temp not show");
						breakList.add(temp);
					}
				}
			}
			LogUtil.i(TAG, "next break list[" + breakList + "]");
			if(Util.getCount(breakList) > 0) {
				queue.addAll(breakList);
			}
		}
		LogUtil.i(TAG, "next result[" + result + "]");
		return result;
	}

	/**
	 *  添加弹窗至队列中
	 *  添加成功时，自动展现弹窗
	 */
	public void add(BaseDialogBuilder builder) {
		// A null builder is ignored. The builder is queued first, so either the showNext below or
		// a later dismiss callback can pick it up.
		if (builder != null) {
			LogUtil.i(TAG, "add builder[" + builder + "]");
			queue.offer(builder);

			// Same priority as the current top: the old top is dismissed with samePriorityTop set,
			// and the showNext in the dismiss callback is left to bring up the queued builder.
			if(topBuilder != null && builder.getPriority() == topBuilder.getPriority()) {
				LogUtil.i(TAG, "same priority top builder[" + builder + "]");
				samePriorityTop = true;
				topBuilder.dismiss();
			}else{
				// Example: with priority 100000 this builder becomes topBuilder before showNext,
				// so the while condition lets it poll even while a lower-priority dialog is
				// showing.
				if(builder.getPriority() > 99999) {
					topBuilder = builder;
					LogUtil.i(TAG, "init top builder[" + builder + "]");
				}

				showNext();
			}
		}
	}

	/**
	 * Returns the builders to the queue and tries to show one; a count of zero does nothing.
	 */
	public void requeue(List<BaseDialogBuilder> builderList) {
		int count = Util.getCount(builderList);
		LogUtil.i(TAG, "remove count[" + count + "] curBuilder[" + curBuilder + "]");
		if(count > 0) {
			queue.addAll(builderList);
			// 尝试展现弹窗
			showNext();
		}
	}

	/**
	 * Empties the queue and dismisses curBuilder; any exception is only printed.
	 */
	public void clearAll() {
		try {
			queue.clear();
			curBuilder.dismiss();
			curBuilder = null;
		}catch (Throwable e){
			e.printStackTrace();
		}
	}

	/**
	 * Drops every queued builder whose context field is this same activity object, dismissing
	 * each, then dismisses curBuilder if it belongs to that activity too.
	 */
	public void destroyActivity(Activity activity) {
		int count = Util.getCount(queue);
		LogUtil.i(TAG, "destoryActivity activity[" + activity + "] curBuilder[" + curBuilder + "]");
		if(count > 0) {
			Iterator<BaseDialogBuilder> iter = queue.iterator();
			while(iter.hasNext()) {
				BaseDialogBuilder builder = iter.next();
				if(builder != null && activity == builder.context) {
					builder.dismiss();
					iter.remove();
				}
			}
		}

		if(curBuilder != null && activity == curBuilder.context) {
			dismissCurrent();
		}
	}

	public BaseDialogBuilder getCurBuilder() {
		return curBuilder;
	}

	public boolean hasTopBuilder() {
		return topBuilder != null;
	}

	public boolean isCurShowing() {
		return curBuilder != null && curBuilder.isShowing();
	}

	/**
	 * The next dialog is shown only when the removed builder is the current one. Errors are
	 * printed and swallowed.
	 */
	public void remove(BaseDialogBuilder builder) {
		try {
			LogUtil.i(TAG, "remove builder[" + builder + "] curBuilder[" + curBuilder + "]");
			queue.remove(builder);
			// 取消当前显示的弹窗时，尝试展现下一弹窗
			if(builder == curBuilder) {
				dismissCurrent();
				// 尝试展现弹窗
				showNext();
			}
		}catch (Throwable e){
			e.printStackTrace();
		}
	}

	/**
	 * Same as remove, for a list; showNext runs only if the list holds curBuilder.
	 */
	public void removeAll(List<BaseDialogBuilder> builderList) {
		int count = Util.getCount(builderList);
		LogUtil.i(TAG, "remove count[" + count + "] curBuilder[" + curBuilder + "]");
		if(count > 0) {
			queue.removeAll(builderList);
			// 取消当前显示的弹窗时，尝试展现下一弹窗
			if(builderList.contains(curBuilder)) {
				dismissCurrent();
				// 尝试展现弹窗
				showNext();
			}
		}
	}

	/**
	 * Returns whether a dialog was shown.
	 */
	public boolean tryShowNext() {
		return showNext();
	}

	/**
	 * Runs for each builder the manager registered on. It clears the slot that finished, then
	 * tries the next dialog.
	 */
	@Override
	public void onDismiss(DialogInterface dialog) {
		LogUtil.i(TAG, "onDismiss");

		// A dismiss is handled as the top builder's only when the top dialog is no longer showing.
		// curBuilder is cleared there only when it is the top builder itself.
		if(topBuilder != null && !topBuilder.isShowing()) {
			topBuilder.removeOnDismissListener(this);
			// When add dismissed the top for a same-priority builder, topBuilder and curBuilder
			// are kept and no close event is posted.
			if(!samePriorityTop) {
				EventBusUtil.post(new TopPriorityDialogCloseEvent());
				if(topBuilder.equals(curBuilder)) {
					curBuilder = null;
				}
				topBuilder = null;
			}
			samePriorityTop = false;
		}else {
			if (curBuilder != null) {
				curBuilder.removeOnDismissListener(this);
				curBuilder = null;
			}
		}

		// 尝试展现下一弹窗
		showNext();
	}
}
