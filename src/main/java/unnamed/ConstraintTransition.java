/*
 * Describes one animated transition between two constraint sets of a MotionScene. It is built in
 * one of three ways: from a Transition XML element, for a given start set, or by copying another
 * transition's timing. Every constructor resets the same defaults first and then takes its
 * duration from the scene. The XML constructor reads styled attributes by index and, as a side
 * effect, loads any referenced layouts into the scene's shared constraintSets array, so the scene
 * gains sets that only a transition names.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.SparseArray;
import android.util.TypedValue;
import android.util.Xml;

import androidx.constraintlayout.widget.ConstraintSet;

import com.welrovan.oreo.R;

import java.util.ArrayList;

public final class ConstraintTransition {

    /**
     * Set by the XML constructor only when no end constraint set was given.
     */
    public boolean isDefault = false;
    public ArrayList keyFrames;
    /**
     * -1 means no end set; the start-set constructor sets it to R.id.view_transition instead.
     */
    public int endConstraintSetId;
    public int startConstraintSetId;
    public int transitionId;
    public int pathMotion;
    public final ArrayList onClicks;
    public final MotionScene motionScene;
    public OnSwipeHandler onSwipe;
    public int constraintFlags;
    public float stagger;
    public String interpolatorName;
    public int interpolatorId;
    /**
     * -2 means interpolatorId names a resource and -1 means interpolatorName holds a plain string;
     * any other value comes straight from an integer attribute.
     */
    public int interpolatorType;
    public int duration;
    public int priority;
    public boolean enabled;
    public int transitionFlags;

    public ConstraintTransition(MotionScene motionScene, Context context, XmlResourceParser parser) {
      this.transitionId = -1;
      this.isDefault = false;
      this.keyFrames = new ArrayList<>();
      this.onSwipe = null;
      this.onClicks = new ArrayList<>();
      this.priority = 0;
      this.enabled = false;
      this.pathMotion = -1;
      this.startConstraintSetId = -1;
      this.endConstraintSetId = -1;
      this.interpolatorType = 0;
      this.interpolatorName = null;
      this.interpolatorId = -1;
      this.duration = 400;
      this.stagger = 0.0f;
      this.transitionFlags = 0;
      this.constraintFlags = 0;
      // The scene's defaults override the 400 and 0 set just above, so the scene decides the
      // starting duration and flags.
      this.duration = motionScene.defaultDuration;
      // This is the scene's own array, not a copy, so layouts loaded below become visible to the
      // scene.
      SparseArray constraintSets = motionScene.constraintSets;
      this.transitionFlags = motionScene.defaultFlags;
      this.motionScene = motionScene;
      // Index values below are positions in StyleableIds.TRANSITION, and the array must be
      // recycled at the end.
      TypedArray styledAttributes = context.obtainStyledAttributes(Xml.asAttributeSet(parser), StyleableIds.TRANSITION);
      int count = styledAttributes.getIndexCount();

      for (int i = 0; i < count; ++i) {
        int index = styledAttributes.getIndex(i);
        // For the start set, a layout resource is parsed into a new ConstraintSet and registered
        // under its own id, while an xml resource id is replaced by whatever id the scene resolves
        // it to.
        if (index == 2) {
          this.startConstraintSetId = styledAttributes.getResourceId(index, -1);
          // getResourceTypeName throws Resources.NotFoundException for an id that is not a
          // resource, such as -1.
          String resourceTypeName = context.getResources().getResourceTypeName(this.startConstraintSetId);
          if ("layout".equals(resourceTypeName)) {
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.load(context, this.startConstraintSetId);
            constraintSets.append(this.startConstraintSetId, constraintSet);
          } else if ("xml".equals(resourceTypeName)) {
            this.startConstraintSetId = motionScene.resolveXmlId(context, this.startConstraintSetId);
          }
        } else if (index == 3) {
          // Defaults to the current end id, -1, but is otherwise handled the same way as the start
          // set.
          this.endConstraintSetId = styledAttributes.getResourceId(index, this.endConstraintSetId);
          String resourceTypeName = context.getResources().getResourceTypeName(this.endConstraintSetId);
          if ("layout".equals(resourceTypeName)) {
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.load(context, this.endConstraintSetId);
            constraintSets.append(this.endConstraintSetId, constraintSet);
          } else if ("xml".equals(resourceTypeName)) {
            this.endConstraintSetId = motionScene.resolveXmlId(context, this.endConstraintSetId);
          }
        } else {
          TypedValue typedValue;
          // The interpolator attribute may be a reference, a string or an integer. TypedValue.type
          // tells them apart: 1 is TYPE_REFERENCE and 3 is TYPE_STRING.
          if (index == 6) {
            typedValue = styledAttributes.peekValue(index);
            if (typedValue.type == 1) {
              this.interpolatorId = styledAttributes.getResourceId(index, -1);
              if (this.interpolatorId != -1) {
                this.interpolatorType = -2;
              }
            } else if (typedValue.type == 3) {
              this.interpolatorName = styledAttributes.getString(index);
              if (this.interpolatorName != null) {
                // A slash after the first character makes the string count as a resource path,
                // which is resolved to an id; otherwise the string is kept as a name with type -1.
                if (this.interpolatorName.indexOf("/") > 0) {
                  this.interpolatorId = styledAttributes.getResourceId(index, -1);
                  this.interpolatorType = -2;
                } else {
                  this.interpolatorType = -1;
                }
              }
            } else {
              this.interpolatorType = styledAttributes.getInteger(index, this.interpolatorType);
            }
          } else if (index == 4) {
            this.duration = styledAttributes.getInt(index, this.duration);
            // Floors the duration at 8; for example 0 or -5 in the XML becomes 8, while 400 passes
            // unchanged.
            if (this.duration < 8) {
              this.duration = 8;
            }
          } else if (index == 8) {
            this.stagger = styledAttributes.getFloat(index, this.stagger);
          } else if (index == 1) {
            this.priority = styledAttributes.getInteger(index, this.priority);
          } else if (index == 0) {
            this.transitionId = styledAttributes.getResourceId(index, this.transitionId);
          } else if (index == 9) {
            this.enabled = styledAttributes.getBoolean(index, this.enabled);
          } else if (index == 7) {
            // These three attributes use fixed fallbacks (-1, 0, 0) rather than the field's
            // current value, so a present flags attribute replaces the scene's default flags.
            this.pathMotion = styledAttributes.getInteger(index, -1);
          } else if (index == 5) {
            this.transitionFlags = styledAttributes.getInteger(index, 0);
          } else if (index == 10) {
            this.constraintFlags = styledAttributes.getInteger(index, 0);
          }
        }
      }

      if (this.endConstraintSetId == -1) {
        this.isDefault = true;
      }

      // Returns the TypedArray to the system pool; it must not be read after this.
      styledAttributes.recycle();
    }

    /**
     * Goes from the given start set to the fixed R.id.view_transition end set, with the scene's
     * duration and flags and nothing parsed.
     */
    public ConstraintTransition(MotionScene motionScene, int startConstraintSetId) {
      this.transitionId = -1;
      this.isDefault = false;
      this.keyFrames = new ArrayList<>();
      this.onSwipe = null;
      this.onClicks = new ArrayList<>();
      this.priority = 0;
      this.enabled = false;
      this.pathMotion = -1;
      this.startConstraintSetId = -1;
      this.endConstraintSetId = -1;
      this.interpolatorType = 0;
      this.interpolatorName = null;
      this.interpolatorId = -1;
      this.duration = 400;
      this.stagger = 0.0f;
      this.transitionFlags = 0;
      this.constraintFlags = 0;
      this.transitionId = -1;
      this.motionScene = motionScene;
      this.endConstraintSetId = R.id.view_transition;
      this.startConstraintSetId = startConstraintSetId;
      this.duration = motionScene.defaultDuration;
      this.transitionFlags = motionScene.defaultFlags;
    }

    /**
     * Copies motion and timing settings from another transition, but not its start or end ids,
     * which stay -1. keyFrames is shared by reference, so frames added to one transition show up
     * in the other. With null nothing is copied and the scene's duration is kept. Unlike the other
     * constructors, transitionFlags is not taken from the scene here.
     */
    public ConstraintTransition(MotionScene motionScene, ConstraintTransition transition) {
      this.transitionId = -1;
      this.isDefault = false;
      this.keyFrames = new ArrayList<>();
      this.onSwipe = null;
      this.onClicks = new ArrayList<>();
      this.priority = 0;
      this.enabled = false;
      this.pathMotion = -1;
      this.startConstraintSetId = -1;
      this.endConstraintSetId = -1;
      this.interpolatorType = 0;
      this.interpolatorName = null;
      this.interpolatorId = -1;
      this.duration = 400;
      this.stagger = 0.0f;
      this.transitionFlags = 0;
      this.constraintFlags = 0;
      this.motionScene = motionScene;
      this.duration = motionScene.defaultDuration;
      if (transition != null) {
        this.pathMotion = transition.pathMotion;
        this.interpolatorType = transition.interpolatorType;
        this.interpolatorName = transition.interpolatorName;
        this.interpolatorId = transition.interpolatorId;
        this.duration = transition.duration;
        this.keyFrames = transition.keyFrames;
        this.stagger = transition.stagger;
        this.transitionFlags = transition.transitionFlags;
      }
    }
}
