/*
 * A screen that creates a new recipe or edits an existing one: a cover image, a name, an age
 * range, a cooking time, an ingredients text, and a method text with photos. The static starters
 * put extras on the Intent, and onCreate reads them. onCreate picks the age index, either from the
 * recipe's month title or from the baby's age, and wires up the views. The right button checks the
 * fields in a fixed order and fills minAge, maxAge, useTime and ingredients.
 * Util.checkVerifyBeforePublish then calls back verifyCheckSuccess, which builds an AddRecipes or
 * UpdateRecipes request. Photo picks return through onActivityResult, and the isCoverSelect flag
 * decides whether they replace the cover or the method photos.
 */
package com.garritro.babyhealth.biz.assistedfood;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.APIEmptyResponseData;
import com.garritro.babyhealth.api.recipes.AddRecipes;
import com.garritro.babyhealth.api.recipes.DeleteRecipes;
import com.garritro.babyhealth.api.recipes.FindRecipesInfo;
import com.garritro.babyhealth.api.recipes.UpdateRecipes;
import com.garritro.babyhealth.biz.publish.RecipeRequestManager;
import com.garritro.babyhealth.biz.mine.widget.ListLinearLayout;
import com.garritro.babyhealth.biz.photo.CaptureImageSelectActivity;
import com.garritro.babyhealth.biz.photo.ImagePreviewActivity;
import com.garritro.babyhealth.biz.photo.model.PhotoSelectInfo;
import com.garritro.babyhealth.biz.photo.model.PosPhotoBean;
import com.garritro.babyhealth.biz.record.widget.RecordDesView;
import com.garritro.babyhealth.ui.BaseActivity;
import com.garritro.lib.util.BabyDateUtil;
import com.garritro.babyhealth.util.BroadcastUtil;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.DialogUtil;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.ProfileUtil;
import com.garritro.lib.util.SingleTextPickerUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.TextWatcherUtil;
import com.garritro.lib.util.ToastUtil;
import com.garritro.lib.util.UserInforUtil;
import com.garritro.lib.util.Util;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

/**
 * 辅食：宝宝食谱-创建新食谱
 */

public class RecipesAdd extends BaseActivity implements View.OnClickListener, SingleTextPickerUtil.OnSinglePickerUpdateListener, Util.VerifiedListener{
    /*名字最大长度*/
    private static final int MAX_NAME_LENGTH = 30;
    /*食材最大长度*/
    private static final int MAX_INGREDIENTS_LENGTH = 100;
    /*做法最大长度*/
    private static final int MAX_DES_LENGTH = 500;
    /**
     * Both request codes go to the same branch in onActivityResult. The destination of the
     * returned photos is decided by isCoverSelect, not by which code was used.
     */
    private static final int REQUEST_CAPTURE_COVER = 1000;
    private static final int REQUEST_PREVIEW = 1002;

    /**
     * Extra keys shared by the static starters and onCreate. The photo list travels under the
     * literal key "selected_photo" instead of a constant.
     */
    private static final String EXTRA_SOURCE = "source";
    private static final String EXTRA_FOOD_NAME = "foodname";
    private static final String EXTRA_FROM_CREATE = "foodfrom";
    private static final String EXTRA_TIME_QUANTUM = "timequantum";
    private static final String EXTRA_UPDATE_RECIPE = "updaterecipe";
    private static final String EXTRA_UPDATE_TYPE = "updatetype";
    private static final String EXTRA_UPDATE_IMG = "updateimg";

    /**
     * Delimiter between the positional fields of the saved draft string read by
     * restoreFromSaveFood. String.split treats it as a regular expression.
     */
    private static final String SAVE_FOOD_SEPARATOR = "#￥&#";

    /**
     * Placeholder stored in a draft field that has no value. restoreFromSaveFood skips any field
     * equal to it.
     */
    private static final String SAVE_FOOD_NULL_MARK = "nu@l`l";

    /**
     * The placeholder followed by the delimiter, which is one empty field in the draft format.
     */
    private static final String SAVE_FOOD_EMPTY_MARK = SAVE_FOOD_NULL_MARK + SAVE_FOOD_SEPARATOR;

    /**
     * Type codes passed to RecordDesView.show: 10 is used for the method view and 11 for the
     * ingredients view.
     */
    private static final int DES_TYPE_10 = 10;

    private static final int DES_TYPE_11 = 11;


    /**
     * 创建来源，发布时随食谱提交
     */
    private String source = null;

    /**
     * Either a local file path picked for the cover or, in edit mode, the server value from
     * recipeDetail.getPic(). It must be non-empty before publishing. getImagePaths compares it
     * with recipeDetail.getPic() to tell whether the cover changed.
     */
    private String coverPath;

    /*标记是不是主图选择,true是封面图选择，false是选择做法展示图*/
    private boolean isCoverSelect;

    /**
     * 每个月的信息
     */
    private String monthInfo;

    /**
     * 每个list对应的index
     */
    private int ageIndex;

    /**
     * 食谱详情对象
     */
    private FindRecipesInfo.RecipesDetail recipeDetail;

    /*判断是否是编辑模式*/
    private boolean isEditMode;

    /*判断是否是第一次进入: true-》是创建，false-》是编辑*/
    private boolean isFromCreate;
    /*编辑前食谱已有的图片*/
    private ArrayList<PosPhotoBean> updatePhotos;

    /**
     * Starts true and becomes false once any picker returns RESULT_OK with data. It is carried
     * across recreation through the saved instance state.
     */
    private boolean updateSave = true;

    /**
     * 用时
     */
    private int useTime;

    /**
     * minAge, maxAge and useTime are written only in onRightButtonClick. The two ages come from
     * AGE_RANGES[ageIndex], and a lower bound of 0 is sent as -1.
     */
    private int minAge;
    /**
     * 适合月龄
     */
    private int maxAge;
    /**
     * The ingredients text after replaceSymbols has collapsed its punctuation. It is set during
     * validation and read when the request is built.
     */
    private String ingredients;

    /**
     * Parallel to AGE_RANGES, and both are indexed by ageIndex. For example, index 3 is the 8-10
     * month title, which maps to "8-10", so minAge is 8 and maxAge is 10.
     */
    private static final String[] AGE_TITLES = {"孕期食谱", "6-7月龄", "7-8月龄", "8-10月龄", "10-12月龄", "12-18月龄", "18-24月龄", "2-3岁", "3岁以上"};

    /**
     * Each entry is "min-max" in months. Index 0 is the pregnancy entry "0-0", which is sent as
     * minAge -1 and maxAge 0.
     */
    private static final String[] AGE_RANGES = {"0-0", "6-7", "7-8", "8-10", "10-12", "12-18", "18-24", "24-36", "36-999"};

    /**
     * A single-column picker over AGE_TITLES. Its choice comes back through updateValue.
     */
    private SingleTextPickerUtil picker;
    /**
     * Assigned in initRightButton. Edit mode relabels it to save, and a non-empty method photo
     * selection enables it. Later uses are guarded with null checks.
     */
    private Button btnRight;

    /**
     * The add-cover prompt is shown on a plain create with no photos. It is hidden and replaced by
     * the change-cover link once a cover is picked.
     */
    private View coverAddView;
    private TextView changeCoverView;
    private RelativeLayout deleteLayout;

    private EditText etFoodName;
    private RecordDesView ingredientsView;
    private RecordDesView descView;
    private ListLinearLayout listAge;
    private EditText etUseTime;
    private ImageView coverImage;
    private Bitmap coverBitmap = null;

    /**
     * The target size of the cover image. coverHeight is 180 dp in pixels: on a density-3 screen
     * it is 540.
     */
    private int screenWidth = 0;
    private int coverHeight = 0;
    /**
     * The name from the Intent. It is shown as a hint on create and as text otherwise.
     * fillEditData replaces it with the possibly shortened server name.
     */
    private String foodName;


    /**
     * create with food name
     *
     * @param context
     * @param foodName
     * @param foodFrom
     */
    public static void startWithFoodName(Context context, String foodName, boolean foodFrom) {
        // foodFrom is stored as the create flag. When true, the name becomes only a hint and a
        // page view is counted.
        Intent intent = new Intent(context, RecipesAdd.class);
        intent.putExtra(EXTRA_FOOD_NAME, foodName);
        intent.putExtra(EXTRA_FROM_CREATE, foodFrom);
        context.startActivity(intent);
    }

    /**
     * edit with data
     *
     * @param context
     * @param detail
     * @param updateType
     */
    public static void startWithDetail(Context context, FindRecipesInfo.RecipesDetail detail, boolean updateType) {
        // The detail is attached only when non-null, and updateType becomes isEditMode. The create
        // flag is not set, so back and left-button presses on this screen go to confirmExitEdit.
        Intent intent = new Intent(context, RecipesAdd.class);
        if (null != detail) {
            intent.putExtra(EXTRA_UPDATE_RECIPE, detail);
        }
        intent.putExtra(EXTRA_UPDATE_TYPE, updateType);
        context.startActivity(intent);
    }

    /**
     * create with photos
     *
     * @param context
     * @param photoSelectInfo
     * @param selectedList
     */
    public static void startWithPhotos(Context context, PhotoSelectInfo photoSelectInfo, ArrayList<PosPhotoBean> selectedList) {
        // Always a create. The source and the name come from photoSelectInfo, and the photos are
        // attached only if there are any. onCreate uses the last photo as the cover and seeds the
        // method photos with the whole list.
        Intent intent = new Intent(context, RecipesAdd.class);
        if (Util.getCount(selectedList) > 0) {
            intent.putParcelableArrayListExtra("selected_photo", selectedList);
        }
        intent.putExtra(EXTRA_SOURCE, photoSelectInfo.getSource());
        intent.putExtra(EXTRA_FOOD_NAME, photoSelectInfo.getFoodName());
        intent.putExtra(EXTRA_FROM_CREATE, true);
        context.startActivity(intent);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The detail arrives as a Serializable extra, and it is what puts the screen into edit
        // behaviour.
        if (getIntent().hasExtra(EXTRA_UPDATE_RECIPE)) {
            recipeDetail = (FindRecipesInfo.RecipesDetail) getIntent().getSerializableExtra(EXTRA_UPDATE_RECIPE);
        }

        ArrayList<PosPhotoBean> selectedList = null;
        if (getIntent().hasExtra("selected_photo")) {
            selectedList = getIntent().getParcelableArrayListExtra("selected_photo");
        }

        isEditMode = getIntent().getBooleanExtra(EXTRA_UPDATE_TYPE, false);

        source = getIntent().getStringExtra(EXTRA_SOURCE);

        screenWidth = getResources().getDisplayMetrics().widthPixels;
        // 180 dp is converted to pixels so the crop height matches the layout on any density.
        coverHeight = (int) (180 * getResources().getDisplayMetrics().density);

        foodName = getIntent().getStringExtra(EXTRA_FOOD_NAME);

        isFromCreate = getIntent().getBooleanExtra(EXTRA_FROM_CREATE, false);

        // The page-view event is counted only for the create path.
        if (isFromCreate) {
            StatisticsUtil.onEvent(context, "recipe_home", "创建食谱详情页PV");
        }

        // The month title stored with the recipe is matched against AGE_TITLES. If nothing
        // matches, ageIndex keeps its default 0 while monthInfo keeps the server text.
        if (null != recipeDetail) {
            monthInfo = recipeDetail.getMonthInfo();
            for (int i = 0; i < AGE_TITLES.length; i++) {
                if (AGE_TITLES[i].equals(monthInfo)) {
                    ageIndex = i;
                    break;
                }
            }
        } else {
            // A pregnancy profile always selects the pregnancy entry at index 0.
            if (ProfileUtil.isPregnant(context)) {
                ageIndex = 0;
                monthInfo = AGE_TITLES[0];
            } else {
                // Upper bounds for AGE_TITLES. The first i with currentMonth < ageNums[i] wins.
                // Month 9 fails 0, 7 and 8, then passes 10, giving index 3. Month 6 gives index 1.
                // A month of 999 or more matches nothing, leaving ageIndex 0 and monthInfo null.
                int[] ageNums = {0, 7, 8, 10, 12, 18, 24, 36, 999};
                int currentMonth = BabyDateUtil.getBabyMonth();
                // When the premature option is on and the infant is preterm, the adjusted age
                // replaces the real one. A result of -1 falls back to 6 months, which picks index
                // 1.
                if (UserInforUtil.getPrematureOpen()) {
                    if (BabyDateUtil.isPretermInfant()) {
                        currentMonth = BabyDateUtil.getAdjustMonths();
                        if (currentMonth == -1) {
                            currentMonth = 6;
                        }
                    }
                }
                for (int i = 0; i < ageNums.length; i++) {
                    if (currentMonth < ageNums[i]) {
                        ageIndex = i;
                        monthInfo = AGE_TITLES[i];
                        break;
                    }
                }
            }
        }

        coverAddView = findViewById(R.id.add_cover);

        picker = new SingleTextPickerUtil(AGE_TITLES).setListener(this);

        coverImage = (ImageView) findViewById(R.id.foodmianimg);
        changeCoverView = (TextView) findViewById(R.id.change_cover);
        // A create with no incoming photos shows the add-cover prompt and hides the change link.
        // Every other case shows the change link.
        if (Util.getCount(selectedList) <= 0 && isFromCreate) {
            changeCoverView.setVisibility(View.GONE);
            if (isFromCreate) {
                coverAddView.setVisibility(View.VISIBLE);
            }
        } else {
            changeCoverView.setVisibility(View.VISIBLE);
        }

        changeCoverView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onAddCoverClick(v);
            }
        });

        // The last incoming photo becomes the cover, but only on the create path.
        PosPhotoBean selectedBean = Util.getItem(selectedList, Util.getCount(selectedList) - 1);
        if (isFromCreate && null != selectedBean) {
            coverPath = selectedBean.getPath();
            showCoverImage(coverPath);
        }

        etFoodName = (EditText) findViewById(R.id.food_name);
        // On create the name is only a hint, so the user must still type one to pass validation.
        if (isFromCreate) {
            etFoodName.setHint(foodName);
        } else {
            etFoodName.setText(foodName);
        }
        // Limits the name to MAX_NAME_LENGTH through the shared watcher.
        etFoodName.addTextChangedListener(new TextWatcherUtil.CustomTextWatcher(MAX_NAME_LENGTH, true));

        // The ingredients editor is capped at 100 and shown with type 11.
        ingredientsView = (RecordDesView) findViewById(R.id.record_Ingredients_view);
        if (null != ingredientsView) {
            ingredientsView.setMaxContentLen(MAX_INGREDIENTS_LENGTH);
            ingredientsView.setRelativeView(btnRight);
            ingredientsView.show(this, DES_TYPE_11);
        }

        // The method editor is capped at 500 and shown with type 10. Photos passed in the Intent
        // become its initial photo list.
        descView = (RecordDesView) findViewById(R.id.record_des_view);
        if (null != descView) {
            descView.setMaxContentLen(MAX_DES_LENGTH);
            descView.setEditColor(R.color.c4, R.color.c6);
            descView.setRelativeView(btnRight);
            descView.setVisibility(View.VISIBLE);
            descView.setEditTitle("做法", getResources().getDrawable(R.drawable.recipe_zuofa));
            descView.setEditTitleSize(16);
            descView.show(this, DES_TYPE_10);
            if (Util.getCount(selectedList) > 0) {
                descView.updateSelectedData(selectedList);
            }
        }
        listAge = (ListLinearLayout) findViewById(R.id.editadd_view);
        // A single row with the age icon and the current monthInfo. Taps on it reach onClick
        // through this listener.
        listAge.init(new int[]{R.drawable.recipe_age}, R.array.edit_recipesadd, new String[]{monthInfo}, this);
        etUseTime = (EditText) findViewById(R.id.newyongshicontent);
        // A use-time text that is exactly "0" is cleared, so a zero cannot stay as the whole
        // value.
        etUseTime.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().equals("0")) {
                    etUseTime.setText("");
                }
            }
        });

        deleteLayout = (RelativeLayout) findViewById(R.id.delete);

        // Edit behaviour needs both the flag and a detail. The button becomes a save button, the
        // fields are filled, and the delete row is shown.
        if (isEditMode && null != recipeDetail) {
            btnRight.setText("保存");
            fillEditData();
            deleteLayout.setVisibility(View.VISIBLE);
        }
        // Puts the cursor after a prefilled name so typing continues at its end.
        if (!isFromCreate && !TextUtils.isEmpty(foodName)) {
            etFoodName.setSelection(foodName.length());
        }
    }

    /**
     * Marks the next picker result as the cover before launching the picker. The content extra
     * value is read by CaptureImageSelectActivity.
     */
    public void onAddCoverClick(View v) {
        if (ButtonClickUtil.isFastDoubleClick(v)) {
            return;
        }
        isCoverSelect = true;
        Intent intent = new Intent(getApplicationContext(), CaptureImageSelectActivity.class);
        intent.putExtra("content", 1);
        startActivityForResult(intent, REQUEST_CAPTURE_COVER);
    }


    /**
     * Fills the form from recipeDetail. A server cover is loaded through a URL cropped to
     * screenWidth × coverHeight, and the placeholder drawable is used when there is none.
     */
    private void fillEditData() {
        setTitle("编辑食谱");
        coverPath = recipeDetail.getPic();

        if (!TextUtils.isEmpty(coverPath)) {
            String imgUrl = Util.getCropImageUrl(coverPath, screenWidth, coverHeight);
            ImageUtil.displayImage(imgUrl, coverImage, ImageUtil.getDefaultDisplayImageOptions(R.drawable.recipes_pic));
        } else {
            coverImage.setImageResource(R.drawable.recipes_pic);
        }

        // The concatenation always yields a non-null String. A name wider than 30 units by
        // getWidthLength is cut to its first 29 characters. For example, 40 Chinese characters
        // have width 40 and are cut, while 60 ASCII letters have width 30 and are kept whole.
        String name = "" + recipeDetail.getName();
        if (!TextUtils.isEmpty(name) && getWidthLength(name) > MAX_NAME_LENGTH) {
            foodName = name.substring(0, 29);
            etFoodName.setText(foodName);
        } else {
            etFoodName.setText(name);
            foodName = name;
        }

        // Shows the age title chosen in onCreate from the recipe's month text.
        listAge.getUpdateTextViews()[0].setText(AGE_TITLES[ageIndex]);
        etUseTime.setText(String.valueOf(recipeDetail.getUseTime()));
        ingredientsView.setDesContent(recipeDetail.getFoodMaterials());
        descView.setDesContent(recipeDetail.getContent());

        // Each server image becomes a PosPhotoBean holding its server id and URL. updatePhotos
        // keeps them as the baseline that getNewImagePaths compares against. They are also shown
        // in the method view, which enables the button.
        if (null != recipeDetail.getRecipesImg() && recipeDetail.getRecipesImg().size() > 0) {
            updatePhotos = new ArrayList<>();
            for (FindRecipesInfo.RecipesDetailImg img : recipeDetail.getRecipesImg()) {
                PosPhotoBean photoBean = new PosPhotoBean();
                photoBean.setServerImageId(img.getId());
                photoBean.setPath(img.getPicUrl());
                updatePhotos.add(photoBean);
            }
            if (null != descView) {
                descView.updateSelectedData(updatePhotos);
            }
            if (null != updatePhotos && updatePhotos.size() > 0) {
                if (null != btnRight) {
                    btnRight.setEnabled(true);
                }
            }
        }
    }

    /**
     * Decodes the file scaled to screen width, then centre-crops it to screenWidth × coverHeight.
     * If decoding gives null, the current image stays. coverBitmap is kept so it can be recycled
     * when the cover changes.
     */
    private void showCoverImage(String path) {
        if (null != coverImage) {
            Bitmap bitmap = ImageUtil.getScaledBitmap(path, screenWidth);
            if (null != bitmap) {
                coverBitmap = ImageUtil.centerSquareScaleBitmap(bitmap, screenWidth, coverHeight);
                coverImage.setImageBitmap(coverBitmap);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results carrying data are handled, and each such result clears
        // updateSave.
        if (resultCode == RESULT_OK && null != data) {
            updateSave = false;
            switch (requestCode) {
                case REQUEST_CAPTURE_COVER:
                case REQUEST_PREVIEW:
                    // onAddCoverClick sets the flag to true and onImagePreviewClick sets it to
                    // false before launching. It is also restored from saved state after
                    // recreation.
                    if (isCoverSelect) {
                        ArrayList<PosPhotoBean> selectedList = data.getParcelableArrayListExtra("selected_photo");
                        if (null != selectedList && selectedList.size() > 0) {
                            // The old bitmap is recycled only when the new first photo has a
                            // different path. The first returned photo becomes the cover, and the
                            // add prompt gives way to the change link.
                            if (!TextUtils.isEmpty(coverPath)) {
                                if (!coverPath.equals(selectedList.get(0).getPath())) {
                                    Util.recycle(coverBitmap);
                                    coverBitmap = null;
                                }
                            }
                            coverPath = selectedList.get(0).getPath();
                            if (null != coverAddView) {
                                coverAddView.setVisibility(View.GONE);
                            }
                            if (null != changeCoverView) {
                                changeCoverView.setVisibility(View.VISIBLE);
                            }
                            showCoverImage(coverPath);
                        }
                    } else {
                        // The returned list replaces the method view's photos as a whole. The
                        // button is enabled only when that list is non-empty.
                        ArrayList<PosPhotoBean> selectedList = data.getParcelableArrayListExtra("selected_photo");
                        if (null != descView) {
                            descView.updateSelectedData(selectedList);
                        }
                        if (null != selectedList && selectedList.size() > 0) {
                            if (null != btnRight) {
                                btnRight.setEnabled(true);
                            }
                        }
                    }
                    break;
            }
        }

    }

    /**
     * Asks for confirmation, then sends DeleteRecipes for the current recipe id. The success
     * handler acts only when its cache flag is true: it shows a toast, broadcasts the deleted id
     * and closes the screen. A failure does nothing. The dialog is dismissed as soon as the
     * request is issued, without waiting for the reply.
     */
    public void onDeleteClick(View v) {
        if (ButtonClickUtil.isFastDoubleClick(v)) {
            return;
        }
        DialogUtil.simpleMsgCancelTitleConfirmDialog(this, "确定要删除这个食谱吗？", "删除确认", new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                DeleteRecipes deleteRecipes = new DeleteRecipes(recipeDetail.getId());
                deleteRecipes.request(context, new APIBase.ResponseListener<APIEmptyResponseData>() {
                    @Override
                    public void onSuccess(APIEmptyResponseData data, String url, String cacheKey, String msg, boolean cache) {
                        if (cache) {
                            ToastUtil.show(context, "删除成功");
                            if (null != recipeDetail) {
                                BroadcastUtil.sendDeleteRecipeUpdate(context, recipeDetail.getId());
                            }
                            finish();
                        }

                    }

                    @Override
                    public void onFailure(int code, String msg) {

                    }
                });

                DialogUtil.cancelDialog(v);
            }
        });
    }

    /**
     * The view tag is split on File.separator, and the part after the first separator is parsed as
     * the row number. The tag must therefore contain that separator followed by a number. Row 0
     * opens the age picker at ageIndex over the full AGE_TITLES range.
     */
    @Override
    public void onClick(View view) {
        if (ButtonClickUtil.isFastDoubleClick(view)) {
            return;
        }
        if (null != view.getTag()) {
            String[] tags = ((String) view.getTag()).split(File.separator);
            int item = Integer.valueOf(tags[1]).intValue();
            switch (item) {
                // 0 月龄
                case 0:
                    picker.showSinglePicker(this, ageIndex, 0, AGE_TITLES.length-1, "适合月龄");
                    picker.updateLayout();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * The flag is cleared before the double-click check, so even an ignored tap marks the next
     * result as method photos. The tag "select_photo" opens the multi-picker with the current
     * photos and a title that includes their count. Any other tag is the path of the photo to
     * preview.
     */
    public void onImagePreviewClick(final View v) {
        isCoverSelect = false;
        if (ButtonClickUtil.isFastDoubleClick(v)) {
            return;
        }

        final String tag = (String) v.getTag();
        if (null == tag) {
            return;
        }

        ArrayList<PosPhotoBean> addedPhotoList = null;
        if (null != descView) {
            addedPhotoList = descView.getAddedPhotoList();
        }

        final ArrayList<PosPhotoBean> selectedList = addedPhotoList;
        if ("select_photo".equals(tag)) {
            Intent intent = new Intent(getApplicationContext(), CaptureImageSelectActivity.class);
            if (Util.getCount(selectedList) > 0) {
                intent.putParcelableArrayListExtra("selected_photo", selectedList);
            }
            intent.putExtra("content", 9);
            intent.putExtra("title", Util.getFormatString(getString(R.string.recipe_select_format), Util.getCount(selectedList)));

            PhotoSelectInfo info = new PhotoSelectInfo(true, null);
            intent.putExtra("additional_info", info);
            // This launch reuses the cover request code, which is harmless because
            // onActivityResult routes by isCoverSelect.
            startActivityForResult(intent, REQUEST_CAPTURE_COVER);
            return;
        }

        Intent intent = new Intent(this,
                ImagePreviewActivity.class);
        intent.putExtra("cur_path", (String) v.getTag());
        if (Util.getCount(selectedList) > 0) {
            intent.putParcelableArrayListExtra("selected_photo", selectedList);

        }
        startActivityForResult(intent, REQUEST_PREVIEW);
    }


    /**
     * getImagePaths runs before the request is built because, with an unchanged cover in edit
     * mode, it shortens coverPath, and the shortened value is what UpdateRecipes receives. The ids
     * of deleted images are computed only when a detail exists. Nothing is sent when
     * checkNetwork(true) fails.
     */
    private void publishRecipe() {
        ArrayList<PosPhotoBean> addedPhotoList = descView.getAddedPhotoList();
        List<String> newImagePaths = null;
        if (null != recipeDetail) {
            newImagePaths = getNewImagePaths(addedPhotoList);
        }
        List<String> imagePaths = getImagePaths(addedPhotoList);
        if (checkNetwork(true)) {
            DialogUtil.showLoadingDialog(context);
            if (isEditMode && null != recipeDetail) {
                UpdateRecipes updateRecipes;
                updateRecipes = new UpdateRecipes(recipeDetail.getId(), coverPath, etFoodName.getText().toString(), listAge.getUpdateTextViews()[0].getText().toString(), minAge, maxAge, useTime, ingredients, descView.getDesInfor(), newImagePaths, imagePaths);
                // An empty deletion list is cleared to null on the request.
                if (null != newImagePaths && newImagePaths.size() <= 0) {
                    updateRecipes.setDeleteRecipesImg(null);
                }
                // When the only entry is the unchanged-cover marker, there is no new cover or
                // local photo to upload, so the add list is cleared.
                if (null != imagePaths && imagePaths.size() > 0 && imagePaths.size() < 2 && imagePaths.get(0).toString().equals("updatedNot")) {
                    updateRecipes.setAddRecipesImg(null);
                }
                RecipeRequestManager.getInstance().request(this, updateRecipes);
            } else {
                AddRecipes addRecipes = new AddRecipes(coverPath, etFoodName.getText().toString(), minAge, maxAge, listAge.getUpdateTextViews()[0].getText().toString(), useTime, ingredients, descView.getDesInfor(), imagePaths);
                // The source is attached only to new recipes, and only when a starter supplied
                // one.
                if (!TextUtils.isEmpty(source)) {
                    addRecipes.setSource(source);
                }
                RecipeRequestManager.getInstance().request(this, addRecipes);
            }
        }
    }

    /**
     * Called by Util.checkVerifyBeforePublish once its check passes. This is the only path shown
     * into publishRecipe.
     */
    @Override
    public void verifyCheckSuccess() {
        publishRecipe();
    }

    /**
     * Checks run in order: cover, name, age text, use time, ingredients, method. The first gap
     * shows a toast and stops. The ages come from AGE_RANGES[ageIndex], not from the displayed
     * text. minAge, maxAge, useTime and ingredients are written before later checks, so a failed
     * attempt leaves partial values that the next attempt overwrites.
     */
    @Override
    public void onRightButtonClick(View v) {
        super.onRightButtonClick(v);
        if (ButtonClickUtil.isFastDoubleClick(v)) {
            return;
        }

        StatisticsUtil.onEvent(context, "recipe_home", "创建食谱详情页_发布食谱点击数");
        if (TextUtils.isEmpty(coverPath)) {
            ToastUtil.show(context, "您还没有上传封面图片哦！");
            return;
        }
        if (TextUtils.isEmpty(etFoodName.getText().toString())) {
            ToastUtil.show(context, "您还没有填写食谱名称哦！");
            return;
        }
        if (!TextUtils.isEmpty(listAge.getUpdateTextViews()[0].getText().toString())) {
            String[] split = AGE_RANGES[ageIndex].split("-");
            minAge = Integer.parseInt(split[0]);
            if (minAge == 0) {
                minAge = -1;
            }
            maxAge = Integer.parseInt(split[1]);
            if (TextUtils.isEmpty(etUseTime.getText().toString())) {
                ToastUtil.show(context, "您还没有填写用时！");
                return;
            }
            useTime = Util.parseInt(etUseTime.getText().toString());
            if (TextUtils.isEmpty(ingredientsView.getDesInfor())) {
                ToastUtil.show(context, "您还没有填写食材！");
                return;
            }
            ingredients = replaceSymbols(ingredientsView.getDesInfor());

            if (TextUtils.isEmpty(descView.getDesInfor())) {
                ToastUtil.show(context, "您还没有填写做法！");
                return;
            }
        } else {
            ToastUtil.show(context, "您还没有填写适合月龄！");
            return;
        }

        Util.checkVerifyBeforePublish(context, this);

    }

    /**
     * Every run of the listed ASCII or full-width punctuation or whitespace becomes one full-width
     * comma, then ASCII whitespace is trimmed. For example, "egg, milk  rice" becomes
     * "egg，milk，rice", and "egg." becomes "egg，" because trim leaves the comma. Any exception,
     * including the one thrown for a null input, returns str unchanged.
     */
    public static String replaceSymbols(String str) throws PatternSyntaxException {
        String regEx = "[`~!@#$%^&*()+=|{}',:;'\\[\\].<>?~！@#￥%……&*（）+|{}【】‘；：”“’，。、？\\s+?]+";
        try {
            Pattern p = Pattern.compile(regEx);
            Matcher m = p.matcher(str);
            String newStr = m.replaceAll("，").trim();
            return newStr;
        } catch (Exception e) {

        }
        return str;
    }

    /**
     * 获取原有图片中已被删除的图片id
     */
    private List<String> getNewImagePaths(List<PosPhotoBean> addPathList) {
        List<String> newAddPathList = new ArrayList<>();
        try {
            if (null != updatePhotos && updatePhotos.size() > 0) {
                if (null != addPathList && addPathList.size() > 0) {
                    if (!updatePhotos.equals(addPathList)) {
                        boolean no;
                        for (int i = 0; i < updatePhotos.size(); i++) {
                            no = true;
                            for (int j = 0; j < addPathList.size(); j++) {
                                if (updatePhotos.get(i).getPath().equals(addPathList.get(j).getPath())) {
                                    no = false;
                                    break;
                                }
                            }
                            if (no) {
                                newAddPathList.add("" + updatePhotos.get(i).getServerImageId());
                            }
                        }
                    }
                } else {
                    for (int i = 0; i < updatePhotos.size(); i++) {
                        newAddPathList.add("" + updatePhotos.get(i).getServerImageId());

                    }
                }
            }
            return newAddPathList;
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * 从所有的获取加入新的
     */
    private List<String> getImagePaths(List<PosPhotoBean> addPathList) {
        List<String> newAddPathList = new ArrayList<>();
        try {
            if (null != recipeDetail) {
                if (!coverPath.equals(recipeDetail.getPic())) {
                    newAddPathList.add(coverPath);
                } else {
                    newAddPathList.add("updatedNot");
                    coverPath = coverPath.substring(21, coverPath.length());
                }
                if (null != addPathList && addPathList.size() > 0) {
                    /*添加网址的过滤*/
                    for (int i = 0; i < addPathList.size(); i++) {
                        if (!(addPathList.get(i).getPath().startsWith("http") || addPathList.get(i).getPath().startsWith("https://"))) {
                            newAddPathList.add(addPathList.get(i).getPath());
                        }

                    }
                }
            } else {
                newAddPathList.add(coverPath);
                if (null != addPathList && addPathList.size() > 0) {
                    for (int i = 0; i < addPathList.size(); i++) {
                        newAddPathList.add(addPathList.get(i).getPath());
                    }
                }
            }
            return newAddPathList;
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * Reads a draft string and applies its fields by position: 0 cover path, 1 age text, 2 use
     * time, 3 ingredients, 4 method, 5 photo paths joined by "!". Empty fields and placeholder
     * fields are skipped, and fields after 5 are ignored. Restored photos get their position as
     * server id and replace updatePhotos.
     */
    private void restoreFromSaveFood() {
        String statusFood = com.garritro.babyhealth.util.ProfileUtil.getSaveFood(this);
        if (!TextUtils.isEmpty(statusFood)) {
            String[] split = statusFood.split(SAVE_FOOD_SEPARATOR);
            if (null != split && split.length > 0) {
                for (int i = 0; i < split.length; i++) {
                    switch (i) {
                        case 0:
                            if (!TextUtils.isEmpty(split[i]) && !split[i].equals(SAVE_FOOD_NULL_MARK)) {
                                coverPath = split[i];
                                showCoverImage(coverPath);
                            }
                            break;
                        case 1:
                            if (!TextUtils.isEmpty(split[i]) && !split[i].equals(SAVE_FOOD_NULL_MARK)) {
                                listAge.getUpdateTextViews()[0].setText(split[i] + "");
                            }
                            break;
                        case 2:
                            if (!TextUtils.isEmpty(split[i]) && !split[i].equals(SAVE_FOOD_NULL_MARK)) {
                                etUseTime.setText(split[i] + "");
                            }
                            break;
                        case 3:
                            if (!TextUtils.isEmpty(split[i]) && !split[i].equals(SAVE_FOOD_NULL_MARK)) {
                                ingredientsView.setDesContent(split[i] + "");
                            }
                            break;
                        case 4:
                            if (!TextUtils.isEmpty(split[i]) && !split[i].equals(SAVE_FOOD_NULL_MARK)) {
                                descView.setDesContent(split[i] + "");
                            }
                            break;
                        case 5:
                            if (!TextUtils.isEmpty(split[i]) && !split[i].equals(SAVE_FOOD_NULL_MARK)) {
                                String[] photos = split[5].split("!");
                                if (null != photos && photos.length > 0) {
                                    updatePhotos = new ArrayList<>();
                                    for (int j = 0; j < photos.length; j++) {
                                        if (!photos[j].equals(SAVE_FOOD_SEPARATOR)) {
                                            PosPhotoBean photoBean = new PosPhotoBean();
                                            photoBean.setServerImageId(j);
                                            photoBean.setPath(photos[j]);
                                            updatePhotos.add(photoBean);
                                        }
                                    }

                                    if (null != descView) {
                                        descView.updateSelectedData(updatePhotos);
                                    }
                                    if (null != updatePhotos && updatePhotos.size() > 0) {
                                        if (null != btnRight) {
                                            btnRight.setEnabled(true);
                                        }
                                    }

                                }
                            }
                            break;
                        default:
                            break;

                    }
                }
            }
        }
    }

    /**
     * 修改确认取消
     */
    private void confirmExitEdit() {
        // Only the description text and the photo count are compared. Other edits leave without a
        // prompt. This is reached whenever the page is not a plain create; without a recipeDetail
        // the create discard prompt is shown instead.
        if (null == recipeDetail) {
            confirmLeave();
            return;
        }
        ArrayList<PosPhotoBean> posPhotoBeans = descView.getAddedPhotoList();
        if (!recipeDetail.getContent().equals(descView.getDesInfor())) {
            showDiscardChangesDialog();
        } else {
            // Needs getRecipesImg() to be non-null. Only the counts are compared, so swapping one
            // photo for another leaves without a prompt.
            if (posPhotoBeans.size() != recipeDetail.getRecipesImg().size()) {
                showDiscardChangesDialog();
            } else {
                finish();
            }
        }
    }

    /**
     * The confirm button's tag carries the Dialog, which is cancelled before the screen closes.
     * Declining keeps the user on the page.
     */
    private void showDiscardChangesDialog() {
        DialogUtil.simpleMsgCancelConfirmDialog(this,
                "确定要放弃本次操作吗?当前的修改将不会被保存哦！", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (null != v.getTag() && (v.getTag() instanceof Dialog)) {
                            ((Dialog) v.getTag()).cancel();
                        }
                        finish();
                    }
                });
    }

    /**
     * Same flow as showDiscardChangesDialog, but with the create-mode message saying the recipe
     * will not be saved.
     */
    private void showDiscardConfirmDialog() {
        DialogUtil.simpleMsgCancelConfirmDialog(this, "确认要放弃本次操作吗？当前的食谱将不会被保存哦", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != v.getTag() && (v.getTag() instanceof Dialog)) {
                    ((Dialog) v.getTag()).cancel();
                }
                finish();
            }
        });
    }

    /**
     * Characters 1 to 126 count as half a unit and all others as one, and the total is rounded
     * half up. "ab中" gives 0.5 + 0.5 + 1 = 2, and "abc" gives 1.5, which rounds to 2.
     */
    private long getWidthLength(CharSequence chars) {
        double count = 0;
        for (int i = 0; i < chars.length(); i++) {
            char charat = chars.charAt(i);
            if (charat > 0 && charat < 127) {
                count = count + 0.5;
            } else {
                count++;
            }
        }
        return Math.round(count);
    }

    /**
     * Picker callback. The index is stored and the row text is set from AGE_TITLES only when value
     * is empty. A non-empty value changes nothing.
     */
    @Override
    public void updateValue(int index, String value) {
        if (TextUtils.isEmpty(value)) {
            ageIndex = index;
            listAge.getUpdateTextViews()[0].setText(AGE_TITLES[index]);
        }
    }

    /**
     * Key names pair with onSaveInstanceState. Each view is filled only when its saved value is
     * non-empty. The method photos are refilled from the "updateSelected" list, which is also
     * restored into updatePhotos.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (null != savedInstanceState) {
            isCoverSelect = savedInstanceState.getBoolean("isMainImg");
            String path = savedInstanceState.getString("picPath");
            if (!TextUtils.isEmpty(path)) {
                coverPath = path;
                showCoverImage(coverPath);
            }
            int id = savedInstanceState.getInt("Arrayid");
            if (id >= 0) {
                ageIndex = id;
            }
            isEditMode = savedInstanceState.getBoolean("udateType");
            isFromCreate = savedInstanceState.getBoolean("isFromCreate");
            updateSave = savedInstanceState.getBoolean("updateSave");

            FindRecipesInfo.RecipesDetail detailRecord = (FindRecipesInfo.RecipesDetail) savedInstanceState.getSerializable("recipesDetail");
            if (detailRecord != null) {
                recipeDetail = detailRecord;
            }
            ArrayList<PosPhotoBean> updateImgs = (ArrayList) savedInstanceState.getSerializable("updateSelected");
            if (updateImgs != null) {
                updatePhotos = updateImgs;
            }

            String name = savedInstanceState.getString("name");
            if (null != etFoodName && !TextUtils.isEmpty(name)) {
                etFoodName.setText(name);
            }
            String statusYueling = savedInstanceState.getString("yueling");
            if (null != listAge && !TextUtils.isEmpty(statusYueling)) {
                listAge.getUpdateTextViews()[0].setText(statusYueling);
            }

            String yongshi = savedInstanceState.getString("yongshi");
            if (null != etUseTime && !TextUtils.isEmpty(yongshi)) {
                etUseTime.setText(yongshi);
            }
            String shicai = savedInstanceState.getString("shicai");
            if (null != ingredientsView && !TextUtils.isEmpty(shicai)) {
                ingredientsView.setDesContent(shicai + "");
            }
            String zuofa = savedInstanceState.getString("zuofa");
            if (null != descView && !TextUtils.isEmpty(zuofa)) {
                descView.setDesContent(zuofa + "");
            }

            List<PosPhotoBean> statusPhotoList = (ArrayList<PosPhotoBean>) savedInstanceState.getSerializable("updateSelected");
            if (null != descView && null != statusPhotoList && statusPhotoList.size() > 0) {
                descView.updateSelectedData(updatePhotos);
            }


        }

    }

    /**
     * updatePhotos is saved only when non-null. The age, ingredients and method texts are saved
     * only when non-empty. The current method photos go under "posPhotoBean" only when the method
     * text is non-empty.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putBoolean("isMainImg", isCoverSelect);
        outState.putString("picPath", coverPath);
        outState.putInt("Arrayid", ageIndex);
        outState.putBoolean("udateType", isEditMode);
        outState.putBoolean("isFromCreate", isFromCreate);
        outState.putBoolean("updateSave", updateSave);
        outState.putSerializable("recipesDetail", recipeDetail);
        if (null != updatePhotos) {
            outState.putSerializable("updateSelected", updatePhotos);
        }
        outState.putString("name", etFoodName.getText().toString());
        if (null != listAge && !TextUtils.isEmpty(listAge.getUpdateTextViews()[0].getText().toString())) {
            outState.putString("yueling", listAge.getUpdateTextViews()[0].getText().toString());
        }
        outState.putString("yongshi", etUseTime.getText().toString());
        if (null != ingredientsView && !TextUtils.isEmpty(ingredientsView.getDesInfor())) {
            outState.putString("shicai", ingredientsView.getDesInfor());
        }

        if (null != descView && !TextUtils.isEmpty(descView.getDesInfor())) {
            outState.putString("zuofa", descView.getDesInfor());
            outState.putSerializable("posPhotoBean", descView.getAddedPhotoList());
        }
        super.onSaveInstanceState(outState);
    }


    @Override
    protected void onResume() {
        super.onResume();
        setHelperState(false);
    }

    /**
     * Consumes the back key on key-down. A plain create asks to discard the recipe, and every
     * other case goes through confirmExitEdit.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        int action = event.getAction();
        if (keyCode == KeyEvent.KEYCODE_BACK
                && action == KeyEvent.ACTION_DOWN) {
            if (isFromCreate && !isEditMode) {
                confirmLeave();
            } else {
                confirmExitEdit();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Keeps the reference used for enabling and relabelling, and starts it as the publish button.
     */
    @Override
    public void initRightButton(Button btnRight) {
        super.initRightButton(btnRight);
        this.btnRight = btnRight;
        btnRight.setText("发布");
    }

    /**
     * Replaces the left button's listener with the same routing as the back key, behind a
     * double-click guard.
     */
    @Override
    public void initLeftButton(Button button) {
        super.initLeftButton(button);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ButtonClickUtil.isFastDoubleClick(v)) {
                    return;
                }

                if (isFromCreate && !isEditMode) {
                    confirmLeave();
                } else {
                    confirmExitEdit();
                }

            }
        });
    }

    private void confirmLeave() {
        showDiscardConfirmDialog();
    }

    /**
     * Uses the same create-or-edit routing as the back key.
     */
    @Override
    public void onLeftButtonClick(View v) {
        if (isFromCreate && !isEditMode) {
            confirmLeave();
        } else {
            confirmExitEdit();
        }
    }

    @Override
    public int getContentView() {
        return R.layout.activity_recipes_add;
    }

    /**
     * The create title. fillEditData switches it to the edit title.
     */
    @Override
    public Object getTitleString() {
        return "创建食谱";
    }
}
