/*
 * Binds the views of the activity_antes_add layout, whose root is a ScrollView, to typed final
 * fields so callers reach each view without repeated lookups. A caller either calls inflate, which
 * builds the layout and hands its root to bind, or calls bind directly on a view tree it already
 * has. bind looks up the twenty-one child ids in a fixed order and constructs the binding only
 * when every one resolves. The first id that does not resolve is named in a NullPointerException.
 * An instance holds nothing beyond the view references set once in its constructor.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.knowledge.widget.KnowledgeWebView;

public final class ActivityAntesAddBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; it is the same view that bind received, cast to
   * ScrollView.
   */
  @NonNull
  private final ScrollView root;

  @NonNull
  public final TextView antesDate;

  @NonNull
  public final TextView antesDateName;

  @NonNull
  public final TextView antesIntroduce;

  /**
   * Typed as KnowledgeWebView, so the view under the antes_introduce_content id must be that class
   * or a subclass, or the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final KnowledgeWebView antesIntroduceContent;

  @NonNull
  public final TextView antesName;

  @NonNull
  public final TextView antesPoint;

  @NonNull
  public final TextView antesPointContent;

  @NonNull
  public final TextView antesStatus;

  @NonNull
  public final TextView date;

  @NonNull
  public final RelativeLayout dateLayout;

  @NonNull
  public final FrameLayout editDatePicker;

  @NonNull
  public final LinearLayout freeLayout;

  @NonNull
  public final ImageView indicator;

  @NonNull
  public final ImageView indicatorNoe;

  @NonNull
  public final TextView itemLineNoe;

  /**
   * Held only as View, so any view class under the line id binds here.
   */
  @NonNull
  public final View line;

  /**
   * Separate from line: this one is bound to the lineView id and must be a TextView.
   */
  @NonNull
  public final TextView lineView;

  @NonNull
  public final LinearLayout recommendReadLayout;

  @NonNull
  public final TextView recommendReadName;

  @NonNull
  public final TextView status;

  @NonNull
  public final RelativeLayout statusLayout;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null.
   */
  private ActivityAntesAddBinding(@NonNull ScrollView root, @NonNull TextView antesDate,
      @NonNull TextView antesDateName, @NonNull TextView antesIntroduce,
      @NonNull KnowledgeWebView antesIntroduceContent, @NonNull TextView antesName,
      @NonNull TextView antesPoint, @NonNull TextView antesPointContent,
      @NonNull TextView antesStatus, @NonNull TextView date, @NonNull RelativeLayout dateLayout,
      @NonNull FrameLayout editDatePicker, @NonNull LinearLayout freeLayout,
      @NonNull ImageView indicator, @NonNull ImageView indicatorNoe,
      @NonNull TextView itemLineNoe, @NonNull View line, @NonNull TextView lineView,
      @NonNull LinearLayout recommendReadLayout, @NonNull TextView recommendReadName,
      @NonNull TextView status, @NonNull RelativeLayout statusLayout) {
    this.root = root;
    this.antesDate = antesDate;
    this.antesDateName = antesDateName;
    this.antesIntroduce = antesIntroduce;
    this.antesIntroduceContent = antesIntroduceContent;
    this.antesName = antesName;
    this.antesPoint = antesPoint;
    this.antesPointContent = antesPointContent;
    this.antesStatus = antesStatus;
    this.date = date;
    this.dateLayout = dateLayout;
    this.editDatePicker = editDatePicker;
    this.freeLayout = freeLayout;
    this.indicator = indicator;
    this.indicatorNoe = indicatorNoe;
    this.itemLineNoe = itemLineNoe;
    this.line = line;
    this.lineView = lineView;
    this.recommendReadLayout = recommendReadLayout;
    this.recommendReadName = recommendReadName;
    this.status = status;
    this.statusLayout = statusLayout;
  }

  /**
   * Returns the outermost view of the layout, the one to set as an activity's content or add to a
   * container.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return root;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere.
   */
  @NonNull
  public static ActivityAntesAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAntesAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the inflater can build layout params for the root. Attaching is
    // left false and done by hand below, so bind always gets the layout's own root rather than
    // parent.
    View root = inflater.inflate(R.layout.activity_antes_add, parent, false);
    // When attachToParent is true, parent must not be null, since it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    // The lookups run after any attach, so a missing id throws after the root has already joined
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityAntesAddBinding bind(@NonNull View rootView) {
    // Records the id being looked up so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this block with id still holding the id just tried, so the
    // code after the block can name the missing view. Reaching the return inside means all
    // twenty-one were found.
    missingId: {
      id = R.id.antes_date;
      // Lookups go in field order, so when several views are missing only the first in this
      // sequence is reported.
      TextView antesDate = ViewBindings.findChildViewById(rootView, id);
      if (antesDate == null) {
        break missingId;
      }

      id = R.id.antes_date_name;
      TextView antesDateName = ViewBindings.findChildViewById(rootView, id);
      if (antesDateName == null) {
        break missingId;
      }

      id = R.id.antes_introduce;
      TextView antesIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (antesIntroduce == null) {
        break missingId;
      }

      id = R.id.antes_introduce_content;
      KnowledgeWebView antesIntroduceContent = ViewBindings.findChildViewById(rootView, id);
      if (antesIntroduceContent == null) {
        break missingId;
      }

      id = R.id.antes_name;
      TextView antesName = ViewBindings.findChildViewById(rootView, id);
      if (antesName == null) {
        break missingId;
      }

      id = R.id.antes_point;
      TextView antesPoint = ViewBindings.findChildViewById(rootView, id);
      if (antesPoint == null) {
        break missingId;
      }

      id = R.id.antes_point_content;
      TextView antesPointContent = ViewBindings.findChildViewById(rootView, id);
      if (antesPointContent == null) {
        break missingId;
      }

      id = R.id.antes_status;
      TextView antesStatus = ViewBindings.findChildViewById(rootView, id);
      if (antesStatus == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.date_layout;
      RelativeLayout dateLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateLayout == null) {
        break missingId;
      }

      id = R.id.edit_date_picker;
      FrameLayout editDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (editDatePicker == null) {
        break missingId;
      }

      id = R.id.free_layout;
      LinearLayout freeLayout = ViewBindings.findChildViewById(rootView, id);
      if (freeLayout == null) {
        break missingId;
      }

      id = R.id.indicator;
      ImageView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.indicatornoe;
      ImageView indicatorNoe = ViewBindings.findChildViewById(rootView, id);
      if (indicatorNoe == null) {
        break missingId;
      }

      id = R.id.itemlinenoe;
      TextView itemLineNoe = ViewBindings.findChildViewById(rootView, id);
      if (itemLineNoe == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.lineView;
      TextView lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.recommend_read_layout;
      LinearLayout recommendReadLayout = ViewBindings.findChildViewById(rootView, id);
      if (recommendReadLayout == null) {
        break missingId;
      }

      id = R.id.recommend_read_name;
      TextView recommendReadName = ViewBindings.findChildViewById(rootView, id);
      if (recommendReadName == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.status_layout;
      RelativeLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      // The root cast runs only after every lookup succeeds, so a missing id is reported ahead of
      // a root that is not a ScrollView.
      return new ActivityAntesAddBinding((ScrollView) rootView, antesDate, antesDateName,
          antesIntroduce, antesIntroduceContent, antesName, antesPoint, antesPointContent,
          antesStatus, date, dateLayout, editDatePicker, freeLayout, indicator, indicatorNoe,
          itemLineNoe, line, lineView, recommendReadLayout, recommendReadName, status, statusLayout);
    }
    // getResourceName turns the numeric id into its full package:type/entry name; for example, a
    // missing date_layout gives a name ending in id/date_layout.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that name, and no partial binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
