/*
 * Backs the knowledge tab of a search list, turning each search result into one of three row
 * layouts: a chatbot answer card, a full-width fixed picture, or a knowledge, audio or course row
 * with optional recommended keywords. getView picks the layout from getItemViewType. On first use
 * it inflates the layout and stores a holder as the view's tag; on recycled views it reuses that
 * holder. It then hands off to bindAiItem, the inline picture binding, or bindKnowledgeItem. The
 * keyword, expanded flag and fragment set through the setters are read during binding and clicks:
 * the keyword goes into statistics and into the chat opened from the chatbot card, and the
 * fragment supplies scene and A/B codes for reporting.
 */
package com.garritro.babyhealth.biz.knowledge.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.ikeywordclick.FindHotKeyWords;
import com.garritro.babyhealth.api.search.SearchKnows;
import com.garritro.babyhealth.biz.knowledge.KeywordViewUtil;
import com.garritro.babyhealth.biz.knowledge.widget.KeywordView;
import com.garritro.babyhealth.biz.knowledge.widget.SearchKnowledgeFragment;
import com.garritro.babyhealth.biz.search.event.SearchRecommendKeyworClickEvent;
import com.garritro.babyhealth.biz.virtualmoney.util.ComponentModelUtil;
import com.garritro.lib.comment.util.TextSpanUtil;
import com.garritro.lib.eventbus.EventBusUtil;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.ui.view.BaseTextView;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.ScreenUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.TextImageSpanUtil;
import com.garritro.lib.util.Util;
import com.garritro.lib.util.WithoutDoubleClickCheckListener;

import io.viva.videoplayer.utils.StringUtils;

import java.util.List;

/**
 * The result list is kept by reference as passed in, so changes the caller makes to it appear once
 * the list view is told the data set changed.
 */
public class SearchKnowledgeAdapter extends BaseAdapter {

    private static final int DEFAULT_PAGE_SIZE = 34;

    private List<SearchKnows.SearchResult> results;

    private Context context;

    private int imageSize;

    /**
     * Six dp converted to pixels, passed to displayRoundImage when drawing the fixed picture row.
     */
    private int margin;

    /**
     * Screen width less the common_margin dimension; the fixed picture is stretched to this width
     * and its height is scaled to keep the bitmap's proportions.
     */
    private int contentWidth;

    /**
     * Search text of the current query, sent with click statistics and passed to the chat screen
     * opened from the chatbot card.
     */
    private String keyword;

    /**
     * When false, chatbot answer text is cut short with a "查看全文>>" link that opens the full
     * answer; when true, the whole text is shown.
     */
    private boolean expanded;

    /**
     * May be null, in which case click statistics are sent with empty scene and A/B test strings.
     */
    private SearchKnowledgeFragment fragment;

    public SearchKnowledgeAdapter(Context context, List<SearchKnows.SearchResult> results) {
        super();
        this.context = context;
        this.results = results;
        imageSize = context.getResources().getDimensionPixelSize(R.dimen.search_topic_image_size);
        margin = Util.dpToPixel(context, 6);
        contentWidth = ScreenUtil.getScreenWidth(context) - Util.getPixelFromDimen(context, R.dimen.common_margin);
    }

    @Override
    public int getCount() {
        return Util.getCount(results);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Fixed-configuration picture results (fixed config type above zero and model code
     * SEARCH_FIXED_PIC) map to type 3 whatever their knowledge type is. Other results use
     * getSearchKnowledgeType directly, and type 1 is later drawn as the chatbot card. A missing
     * item falls back to BaseAdapter's default of type 0.
     */
    @Override
    public int getItemViewType(int position) {
        SearchKnows.SearchResult result = getItem(position);
        if (result != null) {
            if (result.getFixedConfigType() > 0 && "SEARCH_FIXED_PIC".equals(result.getModelCode())) {
                return 3;
            }
            return result.getSearchKnowledgeType();
        }
        return super.getItemViewType(position);
    }

    /**
     * ListView keeps a separate recycle pool per view type, so this count must exceed every value
     * getItemViewType returns; with 4, types 0 to 3 are allowed.
     */
    @Override
    public int getViewTypeCount() {
        return 4;
    }

    @Override
    public SearchKnows.SearchResult getItem(int position) {
        return Util.getItem(results, position);
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        // On each path exactly one of the three holders matches the type and the other two are set
        // to null, which keeps the final locals definitely assigned.
        final ViewHolder viewHolder;
        final AIViewHolder aiViewHolder;
        final FixedImageHolder fixedImageHolder;
        int type = getItemViewType(position);
        if (view == null) {
            if (type == 1) {
                view = LayoutInflater.from(context).inflate(R.layout.search_knowledge_ai_item, parent, false);
                aiViewHolder = new AIViewHolder(view);
                view.setTag(aiViewHolder);
                viewHolder = null;
                fixedImageHolder = null;
            } else if (type == 3) {
                view = LayoutInflater.from(context).inflate(R.layout.search_fix_type_image, parent, false);
                fixedImageHolder = new FixedImageHolder();
                fixedImageHolder.image = (ImageView) view.findViewById(R.id.fix_type_image);
                view.setTag(fixedImageHolder);
                viewHolder = null;
                aiViewHolder = null;
            } else {
                view = LayoutInflater.from(context).inflate(R.layout.search_knowledge_item, parent, false);
                viewHolder = new ViewHolder(view);
                view.setTag(viewHolder);
                aiViewHolder = null;
                fixedImageHolder = null;
            }
        } else {
            // Casting the tag is valid because ListView only hands back a recycled view that was
            // created for the same view type.
            if (type == 1) {
                aiViewHolder = (AIViewHolder) view.getTag();
                viewHolder = null;
                fixedImageHolder = null;
            } else if (type == 3) {
                fixedImageHolder = (SearchKnowledgeAdapter.FixedImageHolder) view.getTag();
                viewHolder = null;
                aiViewHolder = null;
            } else {
                viewHolder = (ViewHolder) view.getTag();
                aiViewHolder = null;
                fixedImageHolder = null;
            }
        }
        if (type == 1) {
            bindAiItem(position, aiViewHolder);
        } else if (type == 3) {
            // A missing result leaves the picture view without a new load.
            SearchKnows.SearchResult result = getItem(position);
            if (result != null) {
                ImageUtil.displayRoundImage(result.getImgUrl(), fixedImageHolder.image, margin, new ImageUtil.ImageLoadingListener() {
                    @Override
                    public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                        // The width check guards the aspect-ratio division below. For example,
                        // with contentWidth 1000 and a 750×300 bitmap, the view becomes 1000 wide
                        // and 1000*300/750 = 400 high, computed in integer arithmetic.
                        if (view != null && bitmap != null && bitmap.getWidth() > 0) {
                            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                            if (layoutParams != null) {
                                layoutParams.width = contentWidth;
                                layoutParams.height = layoutParams.width * bitmap.getHeight() / bitmap.getWidth();
                                view.setLayoutParams(layoutParams);
                            }
                        }
                    }
                });
            }
        } else {
            bindKnowledgeItem(position, viewHolder);
        }
        return view;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    /**
     * Read only while binding chatbot rows, so a change affects rows bound afterwards.
     */
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    static class FixedImageHolder {
        ImageView image;
    }

    /**
     * Holds the views of the knowledge, course and keyword sections of one shared layout; binding
     * switches which sections are visible rather than inflating different layouts.
     */
    static class ViewHolder {
        TextView topicTitle;
        TextView topicReadCount;
        TextView topicContent;
        ImageView audioIcon;

        View knowledgeView;
        BaseTextView knowledgeTitle;
        BaseTextView knowledgeContent;
        ImageView vipTag;

        View vipView;

        View courseView;
        TextView courseTitle;
        TextView courseContent;
        ImageView courseImage;

        View keywordLayout;
        KeywordView keywordView;


        public ViewHolder(View view) {
            topicTitle = (TextView) view.findViewById(R.id.topic_title);
            topicReadCount = (TextView) view.findViewById(R.id.topic_read_count);
            topicContent = (TextView) view.findViewById(R.id.topic_content);
            audioIcon = (ImageView) view.findViewById(R.id.audio_icon);

            knowledgeView = view.findViewById(R.id.knowledge_view);
            knowledgeTitle = (BaseTextView) view.findViewById(R.id.ktitle);
            knowledgeContent = (BaseTextView) view.findViewById(R.id.content);
            vipTag = (ImageView) view.findViewById(R.id.iv_search_vip_tag);

            vipView = view.findViewById(R.id.search_knowledge_vip);

            courseView = view.findViewById(R.id.course_view);
            courseTitle = (TextView) view.findViewById(R.id.course_title_view);
            courseContent = (TextView) view.findViewById(R.id.course_content_view);
            courseImage = (ImageView) view.findViewById(R.id.course_image_view);

            keywordLayout = view.findViewById(R.id.search_knowledge_keyword_layout);
            keywordView = (KeywordView) view.findViewById(R.id.search_knowledge_keyword_view);
        }
    }

    /**
     * Chooses the section by model code: KNWL shows plain knowledge text, VOCE and LEAT add a
     * leading icon, and any other code switches to the course section with a cover image. A null
     * holder or missing result leaves the row as it was.
     */
    private void bindKnowledgeItem(int position, final ViewHolder viewHolder) {
        final SearchKnows.SearchResult result = getItem(position);
        if (viewHolder != null && result != null) {
            // Every section's visibility is reset first, because a reused holder may still show
            // state from a different result bound earlier.
            viewHolder.keywordLayout.setVisibility(View.GONE);
            viewHolder.vipView.setVisibility(View.GONE);
            viewHolder.knowledgeView.setVisibility(View.VISIBLE);
            viewHolder.courseView.setVisibility(View.GONE);

            String modelCode = result.getModelCode();
            if ("KNWL".equals(modelCode)) {
                viewHolder.knowledgeTitle.setText(Util.getHtml(result.getTitle()));
                viewHolder.knowledgeContent.setText(Util.getHtml(result.getContent()));

                viewHolder.audioIcon.setVisibility(View.GONE);
            } else if ("VOCE".equals(modelCode) || "LEAT".equals(modelCode)) {
                viewHolder.knowledgeTitle.setText(Util.getHtml(result.getTitle()));
                viewHolder.knowledgeContent.setText(Util.getHtml(result.getContent()));

                viewHolder.audioIcon.setVisibility(View.VISIBLE);
                // VOCE shows the audio icon and LEAT the lecture tag.
                int iconResId = "VOCE".equals(modelCode) ? R.drawable.k_audio_icon : R.drawable.dy_lecture_tag_bg;
                ImageUtil.displayImage(ImageUtil.getDrawableResUri(iconResId), viewHolder.audioIcon);
            } else {
                viewHolder.knowledgeView.setVisibility(View.GONE);
                viewHolder.courseView.setVisibility(View.VISIBLE);

                // The album icon is the default for every non-knowledge code; only CORZ gets the
                // course icon.
                int iconResId = R.drawable.k_album_icon;
                if ("CORZ".equals(modelCode)) {
                    iconResId = R.drawable.k_course_icon;
                }
                // An empty title gets plain empty text instead of going through buildPrefixedIcon.
                if (TextUtils.isEmpty(result.getTitle())) {
                    viewHolder.courseTitle.setText("");
                } else {
                    viewHolder.courseTitle.setText(TextSpanUtil.buildPrefixedIcon(context, result.getTitle(), iconResId));
                }
                viewHolder.courseContent.setText(Util.getHtml(result.getContent()));
                ImageUtil.displayImage(result.getImgUrl(), viewHolder.courseImage);
            }

            if (result.getIsCharge()) {
                viewHolder.vipTag.setVisibility(View.VISIBLE);
            } else {
                viewHolder.vipTag.setVisibility(View.GONE);
            }

            // The keyword row appears only for flagged results; otherwise it stays hidden from the
            // reset above.
            if (result.isRecommendKeyword()) {
                viewHolder.keywordLayout.setVisibility(View.VISIBLE);
                KeywordViewUtil.initKeywordView(context, viewHolder.keywordView, KeywordViewUtil.genMarginLayoutParams(context, R.dimen.keyword_item_height, R.dimen.search_keyword_item_horizontal_margin, R.dimen.search_keyword_item_vertical_margin), R.drawable.shape_corner18_with_c2_bg, 14, result.getSearchRecommendList(), view -> {
                    try {
                        // Each keyword chip's tag holds its index in getSearchRecommendList, and
                        // the matching entry is posted as a click event. Any failure, such as a
                        // tag that is not an Integer, is caught and printed, so a tap cannot crash
                        // the list.
                        if (view != null && view.getTag() != null) {
                            FindHotKeyWords.KeyWordInfor keyWordInfor = Util.getItem(result.getSearchRecommendList(), (int) view.getTag());
                            if (keyWordInfor != null) {
                                EventBusUtil.post(new SearchRecommendKeyworClickEvent(keyWordInfor));
                            }
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                });
            }
        }
    }

    /**
     * Views of the chatbot answer card; the bottom view serves only as an extra tap area.
     */
    class AIViewHolder {
        TextView titleView;

        TextView contentView;

        View audioLayout;
        TextView audioTime;

        View bottomView;

        public AIViewHolder(View view) {
            bottomView = view.findViewById(R.id.search_ai_bottom);
            titleView = (TextView) view.findViewById(R.id.search_ai_title);
            contentView = (TextView) view.findViewById(R.id.search_ai_content);
            audioLayout = view.findViewById(R.id.search_ai_audio_layout);
            audioTime = (TextView) view.findViewById(R.id.search_ai_audio_time);
        }
    }

    /**
     * Sends two statistics events for a chatbot answer click, labelled with the knowledge tab, the
     * current keyword and the result's id and title. The list position is always reported as 1.
     */
    private void reportItemClick(SearchKnows.SearchResult result) {
        if (result != null) {
            String scene = "";
            String abTest = "";
            if (fragment != null) {
                scene = fragment.getSceneCode();
                abTest = fragment.getAbTestType();
            }
            StatisticsUtil.onGioClickSearchListItem("知识", keyword, String.valueOf(result.getId()), "机器人回答", result.getTitle(), result.getOpsRequestMisc(), result.getPkId(), 1, scene, abTest);
            StatisticsUtil.onGioClickSearchListTop1("知识", keyword, String.valueOf(result.getId()), "机器人回答", result.getTitle(), scene, abTest);
        }
    }

    /**
     * Reports the click and then opens the question-and-answer chat seeded with the search
     * keyword, not with anything taken from the result.
     */
    private void openKnowledge(SearchKnows.SearchResult result, View view) {
        reportItemClick(result);
        RouterUtil.openQaChatWithContent(keyword, 2);
    }

    /**
     * Reached from the "查看全文>>" link and behaves exactly like a tap on the content.
     */
    private void openFullText(SearchKnows.SearchResult result) {
        reportItemClick(result);
        RouterUtil.openQaChatWithContent(keyword, 2);
    }

    /**
     * Title and bottom taps replay the content view's click listener, so they share its
     * double-click guard and its reporting.
     */
    private static void clickTitle(AIViewHolder viewHolder, View view) {
        viewHolder.contentView.callOnClick();
    }

    private static void clickBottom(AIViewHolder viewHolder, View view) {
        viewHolder.contentView.callOnClick();
    }

    /**
     * Does nothing, not even reporting, when the audio has no hyperlink.
     */
    private void openAudioLink(SearchKnows.ChatbotReplyDetailAudio audio, SearchKnows.SearchResult result, View view) {
        if (audio.getHyperlink() != null) {
            reportItemClick(result);
            ComponentModelUtil.openSkip(context, audio.getHyperlink().getSkipModel());
        }
    }

    /**
     * Fills the chatbot card from the result's reply detail and wires all its listeners again on
     * every bind, because the holder is reused across rows.
     */
    private void bindAiItem(int position, final AIViewHolder aiViewHolder) {
        final SearchKnows.SearchResult result = getItem(position);
        // A row without a chatbot reply detail has its parts hidden and its listeners cleared.
        if (aiViewHolder != null && result != null && result.getChatbotReplyDetailBean() != null) {
            final SearchKnows.ChatbotReplyDetailBean detail = result.getChatbotReplyDetailBean();
            if (Util.isNotEmpty(detail.getTitle())) {
                aiViewHolder.titleView.setVisibility(View.VISIBLE);
                aiViewHolder.titleView.setText(detail.getTitle());
            } else {
                aiViewHolder.titleView.setVisibility(View.GONE);
            }
            // Listeners are replaced on each bind so a recycled card never opens the previous
            // row's result.
            aiViewHolder.contentView.setOnClickListener(new WithoutDoubleClickCheckListener(v -> openKnowledge(result, v)));
            aiViewHolder.titleView.setOnClickListener(v -> clickTitle(aiViewHolder, v));
            aiViewHolder.bottomView.setOnClickListener(v -> clickBottom(aiViewHolder, v));
            if (Util.isNotEmpty(detail.getContent())) {
                aiViewHolder.contentView.setVisibility(View.VISIBLE);
                aiViewHolder.contentView.setText(detail.getContent());
                // Width example: on a 1080-pixel screen at density 3, 15 dp is 45 px, so the text
                // area is 1080 − 180 = 900 px. The shortened text replaces the plain text set just
                // above.
                if (!expanded) {
                    int width = ScreenUtil.getScreenWidth(context) - Util.dpToPixel(context, 15) * 4;
                    TextImageSpanUtil.setTextWithoutDrawable(context, aiViewHolder.contentView, detail.getContent(), "查看全文>>", 5, width, () -> openFullText(result));
                }
            } else {
                aiViewHolder.contentView.setVisibility(View.GONE);
            }

            SearchKnows.ChatbotReplyDetailAudio audio = detail.getAudio();
            if (audio != null) {
                aiViewHolder.audioLayout.setVisibility(View.VISIBLE);
                aiViewHolder.audioLayout.setOnClickListener(new WithoutDoubleClickCheckListener(v -> openAudioLink(audio, result, v)));
                // The duration is in seconds and is multiplied by 1000L to get milliseconds in
                // long arithmetic, so 75 becomes 75000. The shown text always starts with a fixed
                // "00:00 | ".
                aiViewHolder.audioTime.setText("00:00 | " + StringUtils.formatDurationColon(audio.getDuration() * 1000L));
            } else {
                aiViewHolder.audioLayout.setVisibility(View.GONE);
            }
        } else if (aiViewHolder != null) {
            aiViewHolder.titleView.setVisibility(View.GONE);
            aiViewHolder.contentView.setVisibility(View.GONE);
            aiViewHolder.audioLayout.setVisibility(View.GONE);
            aiViewHolder.titleView.setOnClickListener(null);
            aiViewHolder.contentView.setOnClickListener(null);
            aiViewHolder.bottomView.setOnClickListener(null);
            aiViewHolder.audioLayout.setOnClickListener(null);
        }
    }

    public void setFragment(SearchKnowledgeFragment fragment) {
        this.fragment = fragment;
    }
}
