/*
 * List adapter for the home record feed. Each item's getItemDataType becomes its view type, and
 * getContentView builds the matching RecordItemBaseView subclass for that type or reuses the
 * recycled row, then binds the item into it. The view type is also stored on the row with setType,
 * which is how a later recycle decides whether the row can be reused. A single optional listener
 * receives the visibility changes passed in through notifyVisibleChanged.
 */
package com.garritro.babyhealth.biz.record.fragment;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.garritro.babyhealth.api.babylog.GetRecordHome;
import com.garritro.lib.ui.adapter.BaseRefreshAdapter;

/**
 * 首页列表适配器
 *
 */
public class NewRecordItemAdapter<T extends GetRecordHome.BaseRecordItemData> extends BaseRefreshAdapter<T> {

    /**
     * Only one listener is kept. Setting a new one replaces the old one, and null turns forwarding
     * off.
     */
    private AttachFragmentChangeListener attachFragmentChangeListener;

    public NewRecordItemAdapter(Context context) {
        super(context);
    }

    @Override
    public int getContentItemViewType(int position) {
        // Positions with no record object fall back to the base adapter's view type.
        GetRecordHome.BaseRecordItemData change = (GetRecordHome.BaseRecordItemData) getItem(position);
        if (change != null) {
            return change.getItemDataType();
        }
        return super.getContentItemViewType(position);
    }

    @Override
    public View getContentView(int position, View convertView, ViewGroup parent) {
        int viewType = getItemViewType(position);
        GetRecordHome.BaseRecordItemData baseRecordItemData = (GetRecordHome.BaseRecordItemData) getItem(position);
        // With no item at this position, the recycled view, which may be null, is handed back
        // without binding.
        if (baseRecordItemData == null) {
            return convertView;
        }

        // 视图的类型变了才需要创建新的View，其它情况复用
        if (convertView == null || convertView instanceof RecordItemBaseView && ((RecordItemBaseView) convertView).getType() != viewType) {// 需要创建item
            // Types map one to one to row classes, from 1 to 24; for example, an item with data
            // type 4 gets a RecordItemDayLogView. An unlisted type creates nothing and leaves
            // convertView as it was.
            switch (viewType) {
                case 20:
                    convertView = new RecordItemKnowledgeView(context);
                    break;
                case 12:
                    convertView = new RecordItemCategoryView(context);
                    break;
                case 24:
                    convertView = new RecordItemGrowQuizView(context);
                    break;
                case 8:
                    convertView = new RecordItemCourseView(context);
                    break;
                case 4:
                    convertView = new RecordItemDayLogView(context);
                    break;
                case 23:
                    convertView = new RecordItemDevelopQuizView(context);
                    break;
                case 1:
                    convertView = new RecordItemEducationView(context);
                    break;
                case 21:
                    convertView = new RecordItemEnlightenmentClassRoomView(context);
                    break;
                case 6:
                    convertView = new RecordItemGrowView(context);
                    break;
                case 3:
                    convertView = new RecordItemInspectionView(context);
                    break;
                case 2:
                    convertView = new RecordItemMealsView(context);
                    break;
                case 22:
                    convertView = new RecordItemMoreQuizView(context);
                    break;
                case 11:
                    convertView = new RecordItemPastLogView(context);
                    break;
                case 13:
                    convertView = new RecordItemQuizView(context);
                    break;
                case 7:
                    convertView = new RecordItemRecipeView(context);
                    break;
                case 5:
                    convertView = new RecordItemTaskView(context);
                    break;
                case 10:
                    convertView = new RecordItemVaccineView(context);
                    break;
                case 9:
                    convertView = new RecordItemReadView(context);
                    break;
                case 14:
                    convertView = new RecordItemEarlyEduView(context);
                    break;
                case 15:
                    convertView = new RecordItemEnlightenmentView(context);
                    break;
                case 16:
                    convertView = new RecordItemBabyListenView(context);
                    break;
                case 17:
                    convertView = new RecordItemParentChildView(context);
                    break;
                case 18:
                    // The card list row is the only row that is handed this adapter, right after
                    // it is built.
                    convertView = new RecordItemParentChildCardList(context);
                    ((RecordItemParentChildCardList) convertView).setAttachedAdapter(this);
                    break;
                case 19:
                    convertView = new RecordItemBabyChangeView(context);
                    break;
                default:
                    break;
            }

            // Tagging the new row with its type is what lets the reuse check above match it on the
            // next recycle.
            if (null != convertView) {
                ((RecordItemBaseView) convertView).setType(viewType);
            }
        }

        if (convertView instanceof RecordItemBaseView) {
            RecordItemBaseView itemView = (RecordItemBaseView) convertView;
            // Binding is skipped when the row's stored type differs from the item's data type,
            // leaving the row showing what it held before.
            if (itemView.getType() == baseRecordItemData.getItemDataType()) {
                itemView.setData(baseRecordItemData);
            }

            // Only the row at position getCount() - 1 is told it is last. Each call resets this
            // flag, so recycled rows lose an old last-row padding too.
            itemView.updateLastViewPadding(position == getCount() - 1);
        }

        return convertView;
    }

    /**
     * Does nothing when no listener is set.
     */
    public void notifyVisibleChanged(boolean isVisible) {
        if (attachFragmentChangeListener != null) {
            attachFragmentChangeListener.visibleChanged(isVisible);
        }
    }

    public void setAttachFragmentChangeListener(AttachFragmentChangeListener attachFragmentChangeListener) {
        this.attachFragmentChangeListener = attachFragmentChangeListener;
    }

    @Override
    public int getContentViewTypeCount() {
        // The types built in getContentView run up to 24, so a count of 25 leaves room for the
        // values 0 to 24.
        return 25;
    }

    public interface AttachFragmentChangeListener {
        void visibleChanged(boolean isVisible);
    }

}
