/*
 * Request body holding comment text and images, which turns plain image URLs into CommentImageInfo
 * objects.
 */
package com.garritro.lib.comment.model;

import android.text.TextUtils;

import com.garritro.lib.api.base.APIBaseBody;
import com.garritro.lib.util.Util;

import java.util.ArrayList;
import java.util.List;

public class CommentBody extends APIBaseBody {
    private String content;
    private List<CommentImageInfo> imgList;

    public CommentBody(String content, List<String> imgList) {
        this.content = content;
        // imgList stays null when Util.getCount reports no items; blank URLs are skipped, so input
        // that is all blank gives an empty list.
        if(Util.getCount(imgList) > 0) {
            this.imgList = new ArrayList<>();
            for (String img : imgList) {
                if (!TextUtils.isEmpty(img)) {
                    this.imgList.add(new CommentImageInfo(img));
                }
            }
        }
    }
}
