/*
 * Builds a QR code image together with a logo image and two lines of text, configured from XML
 * attributes at inflation and adjustable later through its setters. init reads sizes, colours,
 * texts and flags from the styled attributes, falling back to dimension and colour resources. It
 * then inflates the layout into this view and sizes the QR and logo images in pixels. setQRcode
 * renders the bitmap at the QR size read in init, and the text setters substitute fixed prompts
 * for empty text.
 */
package com.garritro.babyhealth.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.config.AppSchemeConfig;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.QRCodeUtil;
import com.garritro.lib.util.UIUtil;

/**
 * 带logo的二维码视图，下方显示两行文字
 */
public class QRCodeLogoView extends RelativeLayout {

    private static final String TAG = "QRCodeLogoView";

    private Context context = null;

    private ImageView qrcodeView = null;
    private TextView text1View = null;
    private TextView text2View = null;
    private ImageView logoView = null;

    /**
     * Pixel sizes read once in init; they also set the resolution of the generated QR bitmap.
     */
    private float qrcodeWidth = 0;
    private float qrcodeHeight = 0;
    private float logoWidth = 0;
    private float logoHeight = 0;

    public QRCodeLogoView(Context context) {
        this(context, null);
    }

    public QRCodeLogoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QRCodeLogoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        this.context = context;

        float def_qrcode_size = getResources().getDimension(R.dimen.qrcode_logo_view_qrcode_size);
        // With null attrs and defStyleAttr 0, every value below comes from its fallback.
        TypedArray typed_array = this.context.obtainStyledAttributes(attrs, R.styleable.QRCodeLogoView, defStyleAttr, 0);
        // getDimension returns pixels, already converted from dp or sp.
        qrcodeWidth = typed_array.getDimension(R.styleable.QRCodeLogoView_qrcode_logo_view_qrcode_width, def_qrcode_size);
        qrcodeHeight = typed_array.getDimension(R.styleable.QRCodeLogoView_qrcode_logo_view_qrcode_height, def_qrcode_size);
        logoWidth = typed_array.getDimension(R.styleable.QRCodeLogoView_qrcode_logo_view_logo_width, getResources().getDimension(R.dimen.qrcode_logo_view_logo_width));
        logoHeight = typed_array.getDimension(R.styleable.QRCodeLogoView_qrcode_logo_view_logo_height, getResources().getDimension(R.dimen.qrcode_logo_view_logo_height));
        String qrcode_text = typed_array.getString(R.styleable.QRCodeLogoView_qrcode_logo_view_qrcode_url);
        // The logo is shown unless the attribute is explicitly false.
        boolean logo_visible = typed_array.getBoolean(R.styleable.QRCodeLogoView_qrcode_logo_view_qrcode_show_logo, true);
        String text1_text = typed_array.getString(R.styleable.QRCodeLogoView_qrcode_logo_view_text1);
        String text2_text = typed_array.getString(R.styleable.QRCodeLogoView_qrcode_logo_view_text2);
        int text1_color = typed_array.getColor(R.styleable.QRCodeLogoView_qrcode_logo_view_text1_color, getResources().getColor(R.color.qrcode_logo_view_text));
        int text2_color = typed_array.getColor(R.styleable.QRCodeLogoView_qrcode_logo_view_text2_color, getResources().getColor(R.color.qrcode_logo_view_text));
        float text1_textsize = typed_array.getDimension(R.styleable.QRCodeLogoView_qrcode_logo_view_text1_size, getResources().getDimension(R.dimen.qrcode_logo_view_text_size));
        float text2_textsize = typed_array.getDimension(R.styleable.QRCodeLogoView_qrcode_logo_view_text2_size, getResources().getDimension(R.dimen.qrcode_logo_view_text_size));
        // Recycled only after all values are copied out; the array must not be read after this.
        typed_array.recycle();

        // Inflating with this as root attaches the layout's children directly, so the findViewById
        // calls below can find them.
        LayoutInflater.from(getContext()).inflate(R.layout.widget_qrcode_logo_view, this);

        qrcodeView = (ImageView) findViewById(R.id.qrcode_logo_qrcode);
        text1View = (TextView) findViewById(R.id.qrcode_logo_text1);
        text2View = (TextView) findViewById(R.id.qrcode_logo_text2);
        logoView = (ImageView) findViewById(R.id.qrcode_logo_logo);

        LogUtil.i(TAG, "init mQrcodeWidth[" + qrcodeWidth + "] mQrcodeHeight[" + qrcodeHeight + "]");
        // Float sizes are truncated to whole pixels.
        UIUtil.setRelativeLayoutParams(qrcodeView, (int) qrcodeWidth, (int) qrcodeHeight);

        // Logo sizing and image loading are guarded, so a failure there still lets the QR code and
        // texts below be set.
        try {
            LogUtil.i(TAG, "init mLogoWidth[" + logoWidth + "] mLogoHeight[" + logoHeight + "]");
            UIUtil.setRelativeLayoutParams(logoView, (int) logoWidth, (int) logoHeight);
            logoView.setImageResource(R.drawable.qrcode_logo_view_logo);
        } catch (Throwable e) {
            e.printStackTrace();
        }

        // No bitmap is generated when the attribute is absent, leaving the image as the layout
        // defines it, even though setQRcode would have used the default content.
        if (!TextUtils.isEmpty(qrcode_text)) {
            setQRcode(qrcode_text);
        }
        setLogoVisible(logo_visible);
        // Called even for null text so the fallback prompts appear.
        setText1(text1_text);
        text1View.setTextColor(text1_color);
        // COMPLEX_UNIT_PX because the size is already in pixels.
        text1View.setTextSize(TypedValue.COMPLEX_UNIT_PX, text1_textsize);
        setText2(text2_text);
        text2View.setTextColor(text2_color);
        text2View.setTextSize(TypedValue.COMPLEX_UNIT_PX, text2_textsize);
    }

    /**
     * 设置二维码内容
     */
    public void setQRcode(String qcode_text) {
        try {
            // Null or empty content is replaced by the app's default QR content.
            String qrcode_text = TextUtils.isEmpty(qcode_text) ? AppSchemeConfig.defaultQrcode : qcode_text;
            LogUtil.i(TAG, "setQRcode mQrcodeWidth[" + qrcodeWidth + "] mQrcodeHeight[" + qrcodeHeight + "]");
            // The bitmap is generated on the calling thread; any failure is printed and the
            // previous image stays.
            qrcodeView.setImageBitmap(QRCodeUtil.generateBitmap(qrcode_text, (int) qrcodeWidth, (int) qrcodeHeight));
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置第一行文字内容
     */
    public void setText1(String text1_text) {
        // Null or empty text falls back to a fixed long-press prompt.
        if (TextUtils.isEmpty(text1_text)) {
            text1View.setText("长按图片识别二维码");
        } else {
            text1View.setText(text1_text);
        }
    }

    /**
     * 设置第二行文字内容
     */
    public void setText2(String text2_text) {
        // Null or empty text falls back to a fixed second line.
        if (TextUtils.isEmpty(text2_text)) {
            text2View.setText("了解更多育儿知识");
        } else {
            text2View.setText(text2_text);
        }
    }

    /**
     * 是否显示logo
     */
    public void setLogoVisible(boolean visible) {
        if (visible) {
            logoView.setVisibility(View.VISIBLE);
        } else {
            // GONE also frees the logo's layout space, unlike INVISIBLE.
            logoView.setVisibility(View.GONE);
        }
    }
}
