/*
 * Keeps daily push messages in the user database. It saves lists, deletes all messages for the
 * current child, reads one page of that child's messages newest first, and sorts in-memory lists
 * by push time. The read builds the query on an RxJava io thread and delivers to the main thread.
 * It wraps the rows in a DayPushMsgResponseData tagged "data_from_db" and passes it to onSuccess
 * as a first page. A stream error goes to onFailure with code -1. The child id is read from
 * UserInforUtil when each query is built, so results follow whichever child is current at that
 * moment.
 */
package com.garritro.babyhealth.biz.db;

import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.daypush.DayPushMessage;
import com.garritro.lib.api.daypush.DayPushMsgRequest;
import com.garritro.lib.db.UserDatabaseUtil;
import com.garritro.lib.util.UserInforUtil;
import com.garritro.lib.util.Util;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.sql.SQLException;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 每日推送消息本地数据库操作类
 */
public class DayPushMsgUtil {

    private static final String TAG = "DayPushMsgUtil";

    private DayPushMsgUtil() {

    }

    public static DayPushMsgUtil newInstance(){
        return new DayPushMsgUtil();
    }

    /**
     * Sorts in place by pushTime, ascending when asc is true and descending otherwise, and only
     * when Util.getCount reports at least one item.
     */
    public static void sort(List<DayPushMessage> dayPushMessageList, final boolean asc){
        if(Util.getCount(dayPushMessageList) > 0) {
            Collections.sort(dayPushMessageList, new Comparator<DayPushMessage>() {
                @Override
                public int compare(DayPushMessage obj1, DayPushMessage obj2) {
                    long time1 = obj1.getPushTime();
                    long time2 = obj2.getPushTime();
                    // Example: with asc true, times 5 and 3 return 1, so 5 sorts after 3. With asc
                    // false the same pair falls through to -1, so 5 sorts first.
                    if (time2 == time1) {
                        return 0;
                    }
                    if (asc) {
                        if(time2 < time1) {
                            return 1;
                        }
                    } else {
                        if(time2 > time1) {
                            return 1;
                        }
                    }
                    return -1;
                }
            });
        }
    }

    /**
     * 本地数据保存
     */
    public void addDayPushMsg(List<DayPushMessage> dpul){
        UserDatabaseUtil.createOrUpdateListData(dpul);
    }

    /**
     * 清空当前宝宝的全部消息
     */
    public void clearAllDayPushMsgs() {
        UserDatabaseUtil.delete(DayPushMessage.class, new UserDatabaseUtil.WhereUpdateListener<DayPushMessage, String>() {
            @Override
            public void updateWhere(Where<DayPushMessage, String> where) {
                // The id is read while the delete's where clause is built, so only messages of the
                // child current at that moment are removed.
                String childId = UserInforUtil.getCurChildId();
                try {
                    where.eq("childId", childId);
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 获取当前宝宝的最新消息列表(数据库)
     */
    public synchronized void getDayPushMsgsByDb(final int count, final int id, final APIBase.ResponseListener<DayPushMsgRequest.DayPushMsgResponseData> listener) {
        // synchronized covers only setting up the stream; the query runs later on an io thread, so
        // overlapping calls can still query in parallel.
        Observable.create(new ObservableOnSubscribe<List<DayPushMessage>>() {
            @Override
            public void subscribe(ObservableEmitter<List<DayPushMessage>> e) throws Exception {
                e.onNext( UserDatabaseUtil.query(DayPushMessage.class, new UserDatabaseUtil.WhereUpdateListener<DayPushMessage, String>() {

                    @Override
                    public void updateQueryBuilder(QueryBuilder<DayPushMessage, String> queryBuilder) {
                        try {
                            // Sorts newest first, skips id rows, then takes count rows, so id acts
                            // as an offset and not as a message id. For example, count 20 with id
                            // 40 returns the 41st to 60th newest.
                            queryBuilder.orderBy("pushTime", false).limit(count).offset(id);
                        } catch (SQLException e) {
                            // This failure report runs on the io thread, not on the main thread.
                            listener.onFailure(-1, "本地数据查询失败");
                            e.printStackTrace();
                        }
                    }


                    @Override
                    public void updateWhere(Where<DayPushMessage, String> where) {
                        String childId = UserInforUtil.getCurChildId();
                        try {
                            where.eq("childId", childId);
                        } catch (SQLException e) {
                            e.printStackTrace();
                        }
                    }
                }));
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<DayPushMessage>>() {
            @Override
            public void accept(List<DayPushMessage> dayPushMessages) throws Exception {
                DayPushMsgRequest.DayPushMsgResponseData responseData = new DayPushMsgRequest.DayPushMsgResponseData();
                // Tags the response with where its data came from.
                responseData.setFrom("data_from_db");
                responseData.setPushmsg(dayPushMessages);
                // firstPage is always passed as true, whatever offset was requested.
                listener.onSuccess(responseData, null, null, null, true);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Any exception from the query, or one thrown by the success consumer itself,
                // arrives here on the main thread.
                listener.onFailure(-1, "本地数据查询失败");
            }
        });
    }
}
