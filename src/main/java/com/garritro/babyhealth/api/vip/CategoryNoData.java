package com.garritro.babyhealth.api.vip;

/**
 * The "nothing to show" row of the member category content list; state says why: 3 = no network,
 * 4 = server error, 5 = no content.
 */
public class CategoryNoData implements ContentType {

    public static final int STATE_NO_NETWORK = 3;
    public static final int STATE_SERVER_ERROR = 4;
    public static final int STATE_NO_CONTENT = 5;

    private int state = STATE_NO_CONTENT;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    @Override
    public int getType() {
        return CategoryContentRspData.TYPE_NO_DATA;
    }

    @Override
    public int position() {
        return 1;
    }
}
