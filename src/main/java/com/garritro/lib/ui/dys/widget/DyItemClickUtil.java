/*
 * Keeps a set of clicked item ids in a single instance that is loaded once through Util.getCache
 * under a fixed key, or created new if nothing is cached. addClickId appends an id only if it is
 * absent and then writes the whole instance back. containsClickId loads the same instance and
 * searches the list linearly.
 */
package com.garritro.lib.ui.dys.widget;

import android.content.Context;
import android.view.View;

import com.garritro.lib.util.Util;

import java.util.ArrayList;
import java.util.List;

public class DyItemClickUtil {

    /**
     * Key under which the instance is both loaded and saved.
     */
    private static final String DYCLICK_ITEM_ID_CACHE="dy_item_click_cache";
    private List<String> clickIds;

    private static DyItemClickUtil instance;

    public static DyItemClickUtil getCache(Context context){
        return Util.getCache(context,DYCLICK_ITEM_ID_CACHE,DyItemClickUtil.class);
    }

    /**
     * The first call loads from the cache. Later calls reuse the in-memory instance, so cache
     * writes made outside this class after that are not seen.
     */
    private static void initCache(Context context){
        if(instance==null){
            instance=getCache(context);
        }
        if(instance==null){
            instance=new DyItemClickUtil();
        }
    }

    public static void addClickId(Context context,String id){
        initCache(context);
        boolean isExist=false;
        // An empty list, or one that Util.getCount counts as zero, is replaced by a new ArrayList
        // before the search.
        if(Util.getCount(instance.getClickIds())==0){
            instance.setClickIds(new ArrayList<>());
        }
        List<String> list=instance.getClickIds();
        // Duplicates are skipped, so ids stay unique and keep the order they were first added in.
        if(list.size()>0){
            for(int i=0;i<list.size();i++){
                if(list.get(i).equals(id)){
                    isExist=true;
                    break;
                }
            }
            if(!isExist){
                list.add(id);
            }
        }else{
            list.add(id);
        }

        // The save runs even when the id was already present.
        Util.saveCache(context,DYCLICK_ITEM_ID_CACHE,instance);
    }

    public static boolean containsClickId(Context context,String id){
        initCache(context);
        // Ids are compared with equals against each stored entry, so a null id returns false.
        if(instance!=null&&Util.getCount(instance.getClickIds())>0){
            for(String i:instance.getClickIds()){
                if(i.equals(id)){
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    public List<String> getClickIds(){
        return clickIds;
    }

    public void setClickIds(List<String> clickIds){
        this.clickIds=clickIds;
    }

    /**
     * 无用方法
     */
    public static void prepare(Context context){
    }


    /**
     * 曝光事件无用方法
     */
    public static void reportExposure(Context context,String id,View ... views){
    }

    /**
     * 点击事件统计，空实现
     */
    public  static void reportClick(Context context,String id,View ... views){
    }
}
