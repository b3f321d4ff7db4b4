/*
 * A composite view that inflates a layout holding a QR code image, a logo image and two lines of
 * text, and configures them from XML attributes. init reads the sizes, colors, texts, the QR
 * content and whether to show the logo. It sizes the QR and logo views, then applies each value
 * through the public setters, which callers can also use later. The QR bitmap is generated at the
 * same pixel size as its view.
 */
package com.garritro.lib.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garritro.lib.R;
import com.garritro.lib.constants.Url;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.QRCodeUtil;
import com.garritro.lib.util.UIUtil;

public class QRCodeLogoView extends RelativeLayout {

    private static final String TAG = QRCodeLogoView.class.getSimpleName();

    private Context mContext = null;

    private ImageView mQRCodeView = null;
    private TextView mTextView1 = null;
    private TextView mTextView2 = null;
    private ImageView mLogoView = null;

    /**
     * Pixel sizes from getDimension, kept as floats and truncated to int when applied; the QR size
     * is also the bitmap size.
     */
    private float mQrcodeWidth = 0;
    private float mQrcodeHeight = 0;
    private float mLogoWidth = 0;
    private float mLogoHeight = 0;

    public QRCodeLogoView(Context context) {
        this(context,  null);
    }

    public QRCodeLogoView(Context context, AttributeSet attrs) {
        this(context,  attrs, 0);
    }

    public QRCodeLogoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        mContext = context;
        // Width and height share one default, so leaving both unset gives a square code.
        float defQrcodeSize = getResources().getDimension(R.dimen.qrcode_logo_view_qrcode_size);
        TypedArray a = mContext.obtainStyledAttributes(attrs,
                R.styleable.QRCodeLogoView, defStyleAttr, 0);
        mQrcodeWidth = a.getDimension(R.styleable.QRCodeLogoView_qrcode_logo_view_qrcode_width, defQrcodeSize);
        mQrcodeHeight = a.getDimension(R.styleable.QRCodeLogoView_qrcode_logo_view_qrcode_height, defQrcodeSize);
        mLogoWidth = a.getDimension(R.styleable.QRCodeLogoView_qrcode_logo_view_logo_width, getResources().getDimension(R.dimen.qrcode_logo_view_logo_width));
        mLogoHeight = a.getDimension(R.styleable.QRCodeLogoView_qrcode_logo_view_logo_height, getResources().getDimension(R.dimen.qrcode_logo_view_logo_height));
        String qrcodeUrl = a.getString(R.styleable.QRCodeLogoView_qrcode_logo_view_qrcode_url);
        boolean showLogo = a.getBoolean(R.styleable.QRCodeLogoView_qrcode_logo_view_qrcode_show_logo, true);
        String text1 = a.getString(R.styleable.QRCodeLogoView_qrcode_logo_view_text1);
        String text2 = a.getString(R.styleable.QRCodeLogoView_qrcode_logo_view_text2);
        int color1 = a.getColor(R.styleable.QRCodeLogoView_qrcode_logo_view_text1_color, getResources().getColor(R.color.qrcode_logo_view_text));
        int color2 = a.getColor(R.styleable.QRCodeLogoView_qrcode_logo_view_text2_color, getResources().getColor(R.color.qrcode_logo_view_text));
        float textSize1 = a.getDimension(R.styleable.QRCodeLogoView_qrcode_logo_view_text1_size, getResources().getDimension(R.dimen.qrcode_logo_view_text_size));
        float textSize2 = a.getDimension(R.styleable.QRCodeLogoView_qrcode_logo_view_text2_size, getResources().getDimension(R.dimen.qrcode_logo_view_text_size));
        // Recycled before inflating, once every value needed later has been copied out.
        a.recycle();

        // Attaches the inflated children directly to this layout, so the findViewById calls below
        // find them.
        LayoutInflater.from(this.getContext()).inflate(R.layout.widget_qrcode_logo_view, this);

        mQRCodeView = (ImageView) findViewById(R.id.qrcode_logo_qrcode);
        mTextView1 = findViewById(R.id.qrcode_logo_text1);
        mTextView2 = findViewById(R.id.qrcode_logo_text2);
        mLogoView = findViewById(R.id.qrcode_logo_logo);

        LogUtil.i(TAG, "init mQrcodeWidth[" + mQrcodeWidth + "] mQrcodeHeight[" + mQrcodeHeight + "]");
        UIUtil.setRelativeLayoutParams(mQRCodeView, (int) mQrcodeWidth, (int) mQrcodeHeight);
        // A failure while sizing or loading the logo is printed and does not stop the rest of
        // init.
        try {
            LogUtil.i(TAG, "init mLogoWidth[" + mLogoWidth + "] mLogoHeight[" + mLogoHeight + "]");
            UIUtil.setRelativeLayoutParams(mLogoView, (int) mLogoWidth, (int) mLogoHeight);
            mLogoView.setImageResource(R.drawable.qrcode_logo_view_logo);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        // With no url attribute, no bitmap is generated here. setQRcode itself would instead fall
        // back to the download url for an empty value.
        if(!TextUtils.isEmpty(qrcodeUrl)) {
            setQRcode(qrcodeUrl);
        }
        setLogoVisible(showLogo);
        // A missing text attribute yields null, which setText1 and setText2 replace with their
        // default text.
        setText1(text1);
        mTextView1.setTextColor(color1);
        // getDimension already returned pixels, so the unit must be px; the default sp unit would
        // scale the size a second time.
        mTextView1.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize1);
        setText2(text2);
        mTextView2.setTextColor(color2);
        mTextView2.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize2);
    }

    public void setLogoVisible(boolean isVisible) {
        // GONE also takes the logo out of the layout, not just out of sight.
        if(isVisible) {
            mLogoView.setVisibility(VISIBLE);
        } else {
            mLogoView.setVisibility(GONE);
        }
    }

    /**
     * Generates the bitmap at the sizes read in init, and an empty url becomes
     * Url.APP_DOWNLOAD_URL. Any failure, including one from QRCodeUtil, is printed and the
     * previous image stays.
     */
    public void setQRcode(String url) {
        try {
            if (TextUtils.isEmpty(url)) {
                url = Url.APP_DOWNLOAD_URL;
            }
            LogUtil.i(TAG, "setQRcode mQrcodeWidth[" + mQrcodeWidth + "] mQrcodeHeight[" + mQrcodeHeight + "]");
            Bitmap bitmap = QRCodeUtil.generateBitmap(url, (int) mQrcodeWidth, (int) mQrcodeHeight);
            mQRCodeView.setImageBitmap(bitmap);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    public void setText1(String text) {
        // Null or empty text falls back to a fixed default prompt; setText2 follows the same rule
        // with its own default.
        if(TextUtils.isEmpty(text)) {
            mTextView1.setText("长按图片识别二维码");
        } else {
            mTextView1.setText(text);
        }
    }

    public void setText2(String text) {
        if(TextUtils.isEmpty(text)) {
            mTextView2.setText("了解更多育儿知识");
        } else {
            mTextView2.setText(text);
        }
    }
}
