/*
 * Packs many unrelated helpers into one class that shares three untyped slots, first, second and
 * third, plus an int kind tag. Each constructor fills the slots for one role, and each method
 * casts them to the types its role expects, so a method is only usable on an instance built by the
 * matching constructor; other combinations fail with ClassCastException or NullPointerException.
 * The roles include validating builders for AES, ECDSA and RSA key objects and for a work request,
 * a pooled-object front end, image stream readers that rewind a shared buffered stream, hit-node
 * tree upkeep with pointer event dispatch, constraint widget measuring, per-activity window info
 * fan-out, upload job scheduling, and color or wallpaper apply callbacks. Only onError, onSuccess
 * and the int constructor read kind.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.LauncherApps;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.PersistableBundle;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.android.customization.model.color.ColorApplyCallback;
import com.android.customization.model.color.ColorSectionController;
import com.bumptech.glide.load.ImageHeaderParser;
import com.example.search.SearchActivity;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.welrovan.oreo.R;
import com.torrovex.launcher.LauncherApplication;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.spec.ECPoint;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.UUID;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReentrantLock;
import java.util.zip.Adler32;

public final class ColorPickerTask
  implements ResourceConverter, ImageSource, ObjectPool, ActionClickListener, TaskCallback
{
  /**
   * Role tag, fixed at construction: most constructors hard-code it (2, 4, 11, 15, 16, 18, 23, 24,
   * 25), and the others take it as an argument. onError and onSuccess treat 7 specially, and the
   * int constructor treats 26 specially.
   */
  public final int kind;
  /**
   * The meaning of each slot depends on which constructor ran; the methods cast each slot to the
   * type their role stored there.
   */
  public Object first;
  public Object second;
  public Object third;

  /**
   * Seeds a work request builder: first holds a fresh random id, second a TaskSpec keyed by that
   * id with the class name as worker class, and third a one-element tag set holding the same name.
   * buildWorkRequest reads all three.
   */
  public ColorPickerTask(Class items)
  {
    kind = 18;
    // The getClass calls act as null checks: a null argument throws NullPointerException here,
    // before any slot is set.
    items.getClass();
    UUID randomUUID = UUID.randomUUID();
    randomUUID.getClass();
    this.first = randomUUID;
    this.second = new TaskSpec(Objects.requireNonNull(((UUID) this.first).toString()), null, items.getName(), null, null, null, 0L, 0L, 0L, null, 0, null, 0L, 0L, 0L, 0L, false, null, 0, 0L, 0, 0, null, null, 33554426);
    String[] elements = new String[]{items.getName()};
    // An insertion-ordered set sized for the one tag, so tags added later keep their order.
    Collection set = new LinkedHashSet(CollectionSizes.mapCapacity(elements.length));
    set.add(elements[0]);
    this.third = set;
  }

  public static void formatLog(String str, Object... args) {
    String.format(Locale.US, str, args);
  }

  /**
   * Like the other CanvasScope accessors below, this writes straight into the params of the scope
   * in third, so it needs an instance from the CanvasScope constructor.
   */
  public void setSettings(DensityInfo density) {
    CanvasScope scope = (CanvasScope) third;
    scope.params.density = density;
  }

  /**
   * Takes the key size in bytes. Only 16 and 32 pass, and the message reports bits, e.g. 24 gives
   * "Invalid key size 192". The stored value in first is what buildAesParameters later reads as
   * the key size.
   */
  public void setKeySize(int i) throws InvalidAlgorithmParameterException {
    if (i != 16 && i != 32) {
      throw new InvalidAlgorithmParameterException(String.format("Invalid key size %d; only 128-bit and 256-bit AES keys are supported", Integer.valueOf(i * 8)));
    }
    this.first = Integer.valueOf(i);
  }

  public void setKeyFormat(Direction direction) {
    CanvasScope scope = (CanvasScope) third;
    scope.params.direction = direction;
  }

  public void setCounter(long j) {
    CanvasScope scope = (CanvasScope) third;
    scope.params.size = j;
  }

  /**
   * Accepts tag sizes 10 through 16 inclusive; 9 or 17 throws. The value goes into second for
   * buildAesParameters.
   */
  public void setTagSize(int i) throws GeneralSecurityException {
    if (i < 10 || 16 < i) {
      throw new GeneralSecurityException(Messages.withValue(i, "Invalid tag size for AesCmacParameters: "));
    }
    this.second = Integer.valueOf(i);
  }

  /**
   * Zeroes the container's minimum width and height while the new size is applied, then puts the
   * saved minimums back, restoring a negative saved value as 0. After that it lays out the root
   * container from third, which is the constructor's container and need not be the argument.
   */
  public void measureAndLayout(WidgetContainer container, int pass, int width, int height) {
    Objects.requireNonNull(container);
    int minWidth = container.minWidth;
    int minHeight = container.minHeight;
    container.minWidth = 0;
    container.minHeight = 0;
    container.setWidth(width);
    container.setHeight(height);
    if (minWidth < 0) {
      container.minWidth = 0;
    } else {
      container.minWidth = minWidth;
    }
    if (minHeight < 0) {
      container.minHeight = 0;
    } else {
      container.minHeight = minHeight;
    }
    WidgetContainer root = (WidgetContainer) third;
    root.pass = pass;
    root.layout();
  }

  /**
   * Pops the most recently pushed value back into third. The throw after illegalState keeps the
   * method from going on if that call returns.
   */
  public void popStack() {
    ArrayList stack = (ArrayList) this.second;
    if (stack.isEmpty()) {
      Failures.illegalState("empty stack");
      throw null;
    } else {
      this.third = stack.remove(stack.size() - 1);
    }
  }

  /**
   * Rebuilds the list in first from scratch so it holds only children with MATCH_CONSTRAINT on
   * either axis (index 0 is horizontal, 1 is vertical). It then flags the container's graph for
   * rebuild, because the set of flexible widgets may have changed.
   */
  public void collectConstraintWidgets(WidgetContainer container) {
    ((ArrayList) this.first).clear();
    int size = container.children.size();
    for (int i = 0; i < size; i++) {
      Widget widget = (Widget) container.children.get(i);
      DimensionBehavior[] behaviors = widget.dimensionBehaviors;
      if (behaviors[0] == DimensionBehavior.MATCH_CONSTRAINT || behaviors[1] == DimensionBehavior.MATCH_CONSTRAINT) {
        ((ArrayList) this.first).add(widget);
      }
    }

    container.graph.needsRebuild = true;
  }

  /**
   * Return path of the pool: marks the item recycled, lets the resetter in second clear it, then
   * offers it to the pool in third and reports whether the pool took it. It pairs with acquire,
   * which clears the flag again.
   */
  @Override
  public boolean release(Object obj) {
    if (obj instanceof PoolableItem) {
      ((PoolableItem) obj).getStateVerifier().recycled = true;
    }
    ((Resetter) second).reset(obj);
    return ((SimpleObjectPool) this.third).release(obj);
  }

  /**
   * Each reader rewinds the shared buffered stream first, so every parser in the list in third
   * starts from byte zero even after an earlier read consumed part of it. The pool in second
   * supplies scratch buffers.
   */
  @Override
  public int readImageType() throws IOException {
    BufferedStream stream = (BufferedStream) ((SharedHolder) this.first).content;
    stream.reset();
    return Helpers.readOrientation((List) third, stream, (BufferPool) second);
  }

  /**
   * Prefers a pooled instance and falls back to the factory in first only when the pool returns
   * null. Level 2 is Log.VERBOSE, so creation is logged only when verbose logging is on for the
   * "FactoryPools" tag.
   */
  @Override
  public Object acquire() {
    Object item = ((SimpleObjectPool) this.third).acquire();
    if (item == null) {
      item = ((ItemFactory) this.first).create();
      if (Log.isLoggable("FactoryPools", 2)) {
        Log.v("FactoryPools", "Created new " + item.getClass());
      }
    }
    if (item instanceof PoolableItem) {
      ((PoolableItem) item).getStateVerifier().recycled = false;
    }
    return item;
  }

  /**
   * Clears the pointer-to-nodes map in third, then walks the list as a path down from the root
   * tree in second. While each entry matches an existing child, that child is reused and marked
   * attached. After the first miss, every later entry becomes a new node added under its parent.
   * Each node on the path records pointer id j and is added to j's list in the map. When z is set,
   * every root child is then asked to drop pointers that are not valid for each mapped id.
   */
  public void insertEntries(long j, List list, boolean z) {
    SharedHolder root = (SharedHolder) second;
    LongObjectMap nodesByPointer = (LongObjectMap) third;
    nodesByPointer.size = 0;
    long[] metadata = nodesByPointer.metadata;
    // The shared empty metadata array is left untouched; only a real table is refilled.
    if (metadata != MapConstants.EMPTY_METADATA) {
      ArrayHelpers.fillEmpty(metadata);
      long[] currentMetadata = nodesByPointer.metadata;
      int capacity = nodesByPointer.capacity;
      int groupIndex = capacity >> 3;
      long group = currentMetadata[groupIndex];
      // Marks the byte just past the last slot as 255. For example, capacity 7 gives group 0 and
      // shift 56, so the top byte of group 0 becomes 0xFF. The scan below treats any byte of 128
      // or more as not full, so it skips this byte.
      long sentinel = 255L << ((capacity & 7) << 3);
      currentMetadata[groupIndex] = ((~sentinel) & group) | sentinel;
    }
    Object[] values = nodesByPointer.values;
    ArrayHelpers.fill(0, nodesByPointer.capacity, null, values);
    // The growth budget is recomputed from capacity with size already at 0, so the whole loaded
    // capacity is available again.
    nodesByPointer.growthLimit = MapConstants.loadedCapacity(nodesByPointer.capacity) - nodesByPointer.size;
    int size = list.size();
    SharedHolder parent = root;
    boolean matching = true;
    for (int i = 0; i < size; i++) {
      InputNode inputNode = (InputNode) list.get(i);
      HitNode node = null;
      // Once one level fails to match, matching stays false, so deeper entries never look for
      // existing children and always build fresh nodes.
      if (matching) {
        NodeVector children = (NodeVector) parent.content;
        int count = children.size;
        for (int k = 0; k < count; k++) {
          HitNode child = (HitNode) children.items[k];
          if (Utils.areEqual(child.inputNode, inputNode)) {
            node = child;
            break;
          }
        }
        if (node != null) {
          node.attached = true;
          node.pointerIds.add(j);
          Object nodes = nodesByPointer.get(j);
          if (nodes == null) {
            nodes = new NodeList();
            nodesByPointer.put(j, nodes);
          }
          ((NodeList) nodes).add(node);
        } else {
          matching = false;
        }
      }
      if (node == null) {
        node = new HitNode(inputNode);
        node.pointerIds.add(j);
        Object nodes = nodesByPointer.get(j);
        if (nodes == null) {
          nodes = new NodeList();
          nodesByPointer.put(j, nodes);
        }
        ((NodeList) nodes).add(node);
        ((NodeVector) parent.content).add(node);
      }
      parent = node;
    }
    if (z) {
      long[] keys = nodesByPointer.keys;
      Object[] entries = nodesByPointer.values;
      long[] groups = nodesByPointer.metadata;
      // The metadata has one group more than the slot groups, so the last real group index is
      // length minus 2. A negative value means an empty table with nothing to scan.
      int lastGroup = groups.length - 2;
      if (lastGroup >= 0) {
        int groupIndex = 0;
        while (true) {
          long bits = groups[groupIndex];
          // groups whose slots are all empty or deleted are skipped
          if ((~bits << 7 & bits & 0x8080808080808080L) != -9187201950435737472L) {
            // Counts the slots to scan in this group. Before the last group, groupIndex -
            // lastGroup is negative, its complement is non-negative, and the shift yields 0, so 8
            // slots are scanned. At the last group the difference is 0, ~0 is -1, and -1 >>> 31 is
            // 1, so 7 slots are scanned, and the check below then ends the scan.
            int slots = 8 - ((~(groupIndex - lastGroup)) >>> 31);
            for (int slot = 0; slot < slots; slot++) {
              // A low byte below 128 has its high bit clear, which marks a full slot holding a key
              // and a value.
              if ((bits & 0xffL) < 128L) {
                int index = (groupIndex << 3) + slot;
                long pointerId = keys[index];
                NodeList nodes = (NodeList) entries[index];
                NodeVector children = (NodeVector) root.content;
                int count = children.size;
                if (count > 0) {
                  Object[] items = children.items;
                  int k = 0;
                  while (k < count) {
                    ((HitNode) items[k]).removeInvalidPointers(pointerId, nodes);
                    k++;
                  }
                }
              }
              // Moves the next slot's metadata byte into the low position.
              bits >>= 8;
            }
            if (slots != 8) {
              return;
            }
          }
          if (groupIndex == lastGroup) {
            return;
          } else {
            groupIndex++;
          }
        }
      }
    }
  }

  /**
   * Rewinds before decoding for the same reason as the readers: the stream may already have been
   * read for header checks.
   */
  @Override
  public Bitmap decodeBitmap(BitmapFactory.Options options) {
    BufferedStream stream = (BufferedStream) ((SharedHolder) this.first).content;
    stream.reset();
    return BitmapFactory.decodeStream(stream, null, options);
  }

  /**
   * Checks key size, then tag size, then variant, in that order. The first missing one is reported
   * through KeyErrors.fail, and null is returned if that call comes back.
   */
  public CmacParameters buildAesParameters() {
    Integer keySize;
    if ((keySize = (Integer) first) != null) {
      if (((Integer) second) == null) {
        KeyErrors.fail("tag size not set");
        return null;
      }
      if (((CmacVariant) third) == null) {
        KeyErrors.fail("variant not set");
        return null;
      }
      return new CmacParameters(keySize, (Integer) second, (CmacVariant) third);
    } else {
      KeyErrors.fail("key size not set");
      return null;
    }
  }

  /**
   * Sets the mark limit to the whole buffer, under the stream's own lock, so later resets can
   * return to the start as long as reads stay within what is buffered.
   */
  @Override
  public void rewind() {
    BufferedStream stream = (BufferedStream) ((SharedHolder) this.first).content;
    synchronized (stream) {
      stream.markLimit = stream.buffer.length;
    }
  }

  @Override
  public ImageHeaderParser.ImageType readHeaderType() throws IOException {
    BufferedStream stream = (BufferedStream) ((SharedHolder) this.first).content;
    stream.reset();
    return Helpers.readType((List) third, stream, (BufferPool) second);
  }

  /**
   * first holds the optional key id, second the parameters and third the secret bytes. The key's
   * byte length must equal the parameters' key size, so a 16-byte size with 32 bytes of material
   * fails. An id must be present exactly when the parameters require one. The variant then picks
   * the output prefix: NO_PREFIX uses the empty prefix, CRUNCHY uses the legacy prefix, and TINK
   * uses the tink prefix, each built from the id.
   */
  public GcmKey buildAesGcmKey() {
    ByteSequence prefix;
    if (((GcmParameters) second) == null || ((SecretBytes) third) == null) {
      KeyErrors.fail("Cannot build without parameters and/or key material");
      return null;
    }
    if (((GcmParameters) second).keySize != ((ByteSequence) ((SecretBytes) third).bytes).data.length) {
      KeyErrors.fail("Key size mismatch");
      return null;
    }
    if (((GcmParameters) second).hasIdRequirement() && ((Integer) this.first) == null) {
      KeyErrors.fail("Cannot create key without ID requirement with parameters with ID requirement");
      return null;
    }
    if (!((GcmParameters) second).hasIdRequirement()) {
      if ((Integer) this.first != null) {
        KeyErrors.fail("Cannot create key with ID requirement with parameters without ID requirement");
        return null;
      }
    }
    if (((GcmParameters) second).variant == VariantKind.AES_GCM_NO_PREFIX) {
      prefix = OutputPrefixes.EMPTY;
    } else if (((GcmParameters) second).variant == VariantKind.AES_GCM_CRUNCHY) {
      prefix = OutputPrefixes.legacyPrefix((Integer) this.first);
    } else if (((GcmParameters) second).variant == VariantKind.AES_GCM_TINK) {
      prefix = OutputPrefixes.tinkPrefix((Integer) this.first);
    } else {
      ErrorUtils.failUnknown(((GcmParameters) second).variant, "Unknown AesGcmParameters.Variant: ");
      return null;
    }
    return new GcmKey((GcmParameters) second, (SecretBytes) third, prefix, (Integer) this.first);
  }

  /**
   * Like the GCM builder, but it requires a public point in third and checks that the point lies
   * on the parameters' curve before any ID check. LEGACY and CRUNCHY share the legacy prefix.
   */
  public EcdsaKey buildEcdsaKey() {
    ByteSequence prefix;
    if (((EcdsaSettings) second) == null) {
      KeyErrors.fail("Cannot build without parameters");
      return null;
    }
    if (((ECPoint) this.third) == null) {
      KeyErrors.fail("Cannot build without public point");
      return null;
    }
    CurveUtils.checkPointOnCurve((ECPoint) this.third, ((EcdsaSettings) second).curve.spec.getCurve());
    if (((EcdsaSettings) second).hasIdRequirement() && ((Integer) this.first) == null) {
      KeyErrors.fail("Cannot create key without ID requirement with parameters with ID requirement");
      return null;
    }
    if (!((EcdsaSettings) second).hasIdRequirement()) {
      if ((Integer) this.first != null) {
        KeyErrors.fail("Cannot create key with ID requirement with parameters without ID requirement");
        return null;
      }
    }
    if (((EcdsaSettings) second).variant == VariantKind.ECDSA_NO_PREFIX) {
      prefix = OutputPrefixes.EMPTY;
    } else if (((EcdsaSettings) second).variant == VariantKind.ECDSA_LEGACY || ((EcdsaSettings) second).variant == VariantKind.ECDSA_CRUNCHY) {
      prefix = OutputPrefixes.legacyPrefix((Integer) this.first);
    } else if (((EcdsaSettings) second).variant == VariantKind.ECDSA_TINK) {
      prefix = OutputPrefixes.tinkPrefix((Integer) this.first);
    } else {
      ErrorUtils.failUnknown(((EcdsaSettings) second).variant, "Unknown EcdsaParameters.Variant: ");
      return null;
    }
    return new EcdsaKey((EcdsaSettings) second, (ECPoint) this.third, prefix, (Integer) this.first);
  }

  /**
   * Builds the request from the current id, spec and tags, then validates and adjusts the spec in
   * place.
   */
  public TaskRequest buildWorkRequest() {
    UUID id = (UUID) first;
    TaskSpec workSpec = (TaskSpec) second;
    Set tags = (Set) this.third;
    TaskRequest request = new TaskRequest(id, workSpec, tags);
    TaskConstraints constraints = ((TaskSpec) second).constraints;
    // Because && binds tighter than ||, content URI triggers count only on API 24 and up.
    // Battery-not-low, charging and idle count on every API level.
    boolean hasUnsupportedConstraint = Build.VERSION.SDK_INT >= 24 && constraints.hasContentUriTriggers()
        || constraints.requiresBatteryNotLow
        || constraints.requiresCharging
        || constraints.requiresDeviceIdle;
    TaskSpec spec = (TaskSpec) second;
    // Expedited specs may not carry those constraints or any initial delay; either case is
    // reported and returns null.
    if (spec.expedited) {
      if (hasUnsupportedConstraint) {
        RequestErrors.fail("Expedited jobs only support network and storage constraints");
        return null;
      }
      if (spec.initialDelay > 0L) {
        RequestErrors.fail("Expedited jobs cannot be delayed");
        return null;
      }
    }
    String traceTag = spec.traceTag;
    // Without a trace tag, it splits the worker class name on dots and takes the last piece, so
    // "a.b.Worker" gives "Worker". Any tag is cut to at most 127 characters.
    if (traceTag == null) {
      List parts = StringUtils.split(spec.workerClassName, new String[]{"."}, 6);
      String name;
      if (parts.size() == 1) {
        name = (String) parts.get(0);
      } else {
        name = (String) ListUtils.last(parts);
      }
      spec.traceTag = name.length() > 127 ? StringUtils.take(127, name) : name;
    } else if (traceTag.length() > 127) {
      ((TaskSpec) second).traceTag = StringUtils.take(127, traceTag);
    }

    // Gives the builder a new id and a spec copied under that id, with fresh input, output and
    // constraint objects, so building again yields a distinct request rather than one sharing the
    // previous spec's id.
    UUID randomUUID = UUID.randomUUID();
    randomUUID.getClass();
    this.first = randomUUID;

    String newId = randomUUID.toString();
    newId.getClass();
    TaskSpec current = (TaskSpec) this.second;
    current.getClass();
    second = new TaskSpec(newId, current.state, current.workerClassName, current.inputMergerClassName, new TaskData(current.input),
        new TaskData(current.output), current.initialDelay, current.intervalDuration, current.flexDuration, new TaskConstraints(current.constraints),
        current.runAttemptCount, current.backoffPolicy, current.backoffDelay, current.lastEnqueueTime, current.minimumRetention,
        current.scheduleRequestedAt, current.expedited, current.outOfQuotaPolicy, current.periodCount, current.nextScheduleTimeOverride,
        current.overrideGeneration, current.stopReason, current.traceTag, current.backOffOnSystemInterruptions, 524288);
    return request;
  }

  /**
   * The modulus in third must have exactly the bit length the parameters require. A 2048-bit
   * modulus against a required 3072 throws GeneralSecurityException here instead of going through
   * KeyErrors.fail.
   */
  public RsaKey buildRsaKey() throws GeneralSecurityException {
    ByteSequence prefix;
    if (((RsaSettings) second) == null) {
      KeyErrors.fail("Cannot build without parameters");
      return null;
    }
    if (((BigInteger) third) == null) {
      KeyErrors.fail("Cannot build without modulus");
      return null;
    }
    int bitLength = ((BigInteger) third).bitLength();
    if (bitLength != ((RsaSettings) second).modulusSize) {
      throw new GeneralSecurityException(Messages.withValues("Got modulus size ", bitLength, ((RsaSettings) second).modulusSize, ", but parameters requires modulus size "));
    }
    if (((RsaSettings) second).hasIdRequirement() && ((Integer) first) == null) {
      KeyErrors.fail("Cannot create key without ID requirement with parameters with ID requirement");
      return null;
    }
    if (!((RsaSettings) second).hasIdRequirement()) {
      if ((Integer) this.first != null) {
        KeyErrors.fail("Cannot create key with ID requirement with parameters without ID requirement");
        return null;
      }
    }
    // NO_PREFIX uses the empty prefix, LEGACY and CRUNCHY share the legacy prefix, and TINK uses
    // the tink prefix, each derived from the id in first.
    if (((RsaSettings) second).variant == RsaVariant.NO_PREFIX) {
      prefix = OutputPrefixes.EMPTY;
    } else if (((RsaSettings) second).variant == RsaVariant.LEGACY || ((RsaSettings) second).variant == RsaVariant.CRUNCHY) {
      prefix = OutputPrefixes.legacyPrefix((Integer) this.first);
    } else if (((RsaSettings) second).variant == RsaVariant.TINK) {
      prefix = OutputPrefixes.tinkPrefix((Integer) this.first);
    } else {
      ErrorUtils.failUnknown(((RsaSettings) second).variant, "Unknown RsaSsaPkcs1Parameters.Variant: ");
      return null;
    }
    return new RsaKey((RsaSettings) second, (BigInteger) this.third, prefix, (Integer) this.first);
  }

  /**
   * Drops every saved stack entry, makes the host in first the current value again, and resets
   * that host, returning the push and pop stack to its base.
   */
  public void resetPending() {
    ((ArrayList) this.second).clear();
    this.third = this.first;
    ((TaskHost) this.first).reset();
  }

  /**
   * Returns false at once when the root's prepare step declines, and then neither pass nor finish
   * runs. Otherwise each child gets the main pass and then the final pass, and every child is
   * visited even after one reports handling. The result is true when any child handled the event
   * in either pass.
   */
  public boolean dispatchEvent(InputEvent event, boolean z) {
    SharedHolder root = (SharedHolder) this.second;
    boolean prepared = root.prepare((ChangeMap) event.changes, (Coordinates) this.first, event, z);
    NodeVector children = (NodeVector) root.content;
    boolean mainDispatched = false;
    int dispatched = 0;
    if (!prepared) {
      return false;
    }
    int count = children.size;
    if (count > 0) {
      Object[] items = children.items;
      boolean anyMain = false;
      int k = 0;
      do {
        boolean result = ((HitNode) items[k]).dispatchMainPass(event, z);
        if (result) {
          dispatched = 1;
        }
        boolean combined = result || anyMain;
        k++;
        anyMain = combined;
      } while (k < count);
      mainDispatched = anyMain;
    }
    // Size and items are read again, so children added or removed during the main pass are
    // reflected in the final pass.
    int finalCount = children.size;
    if (finalCount > 0) {
      Object[] items = children.items;
      int k = 0;
      do {
        if (((HitNode) items[k]).dispatchFinalPass(event)) {
          dispatched = 1;
        }
        k++;
      } while (k < finalCount);
    }
    root.finish(event);
    return dispatched != 0 || mainDispatched;
  }

  /**
   * Saves the current value on the list in second before replacing it, so third is always the top.
   * For example, pushing A then B leaves the list ending in A with B current, and one popStack
   * makes A current again.
   */
  public void pushState(Object obj) {
    ((ArrayList) this.second).add(this.third);
    this.third = obj;
  }

  /**
   * Code 100 broadcasts a send-to-desktop action carrying the component as a string and shows a
   * success toast. Code 103 broadcasts a positioning action carrying the ComponentName and closes
   * the search activity, or shows an "Error" toast when there is no component or the context is
   * not a SearchActivity. Other codes do nothing.
   */
  @Override
  public void onActionClick(int i) {
    Context popupContext = ((ResultPopup) third).context;
    Context context = (Context) this.second;
    AppResult result = (AppResult) this.first;
    result.getClass();
    if (i != 100) {
      if (i == 103) {
        ComponentName component = result.intent.getComponent();
        if (component != null && context instanceof SearchActivity) {
          Intent intent = new Intent();
          intent.setAction(context.getPackageName() + ".ACTION_PISITIONING");
          intent.putExtra("componentName", component).setPackage(popupContext.getPackageName());
          // This second setPackage replaces the first, so the broadcast is limited to the
          // context's own package.
          intent.setPackage(context.getPackageName());
          context.sendBroadcast(intent);
          ((SearchActivity) context).finish();
          return;
        }
        Toast.makeText(context, "Error", Toast.LENGTH_SHORT).show();
        return;
      }
    } else {
      ComponentName component = result.intent.getComponent();
      if (component != null) {
        Intent intent = new Intent();
        intent.setAction(context.getPackageName() + ".ACTION_SEND_TO_DESKTOP");
        intent.putExtra("componentName", component.toString()).setPackage(popupContext.getPackageName());
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
        Toast.makeText(popupContext, R.string.send_to_desktop_success, Toast.LENGTH_SHORT).show();
      }
    }
  }

  /**
   * Kind 7 only clears the controller's pending callback. Every other kind takes the wallpaper
   * path.
   */
  @Override
  public void onError(Throwable th) {
    switch (this.kind) {
      case 7:
        Objects.toString(th);
        ColorSectionController.pendingCallback = null;
        break;
      default:
        WallpaperSetter setter = (WallpaperSetter) this.third;
        FragmentActivity fragmentActivity = (FragmentActivity) this.first;
        ((SharedPreferences) ((PrefsHolder) setter.prefsHolder).prefs).edit().putInt("pending_wallpaper_set_status", 0).apply();
        while (th != null) {
          if (th instanceof OutOfMemoryError) {
            break;
          }
          th = th.getCause();
        }
        // The dialog reference is cleared after dismissal, so a second callback does not dismiss
        // it again.
        Dialog dialog = (ProgressDialog) setter.progressDialog;
        if (dialog != null) {
          dialog.dismiss();
          setter.progressDialog = null;
        }
        ((Optional) setter.callback).ifPresent(new ActionConsumer(1, setter, fragmentActivity));
    }
  }

  /**
   * For kind 7, it announces the color change for accessibility and posts a color update with both
   * options when a selection handler exists. When more than one color is allowed, it also sets the
   * title to the current option count out of the maximum.
   */
  @Override
  public void onSuccess() {
    switch (this.kind) {
      case 7:
        ColorSectionController controller = ((ColorApplyCallback) this.third).controller;
        View view = controller.rootView;
        view.announceForAccessibility(view.getContext().getString(R.string.color_changed));
        if (controller.selectionHandler != null) {
          boolean enabled = AppUtils.getInstance().getSettings(controller.rootView.getContext()).isEnabled();
          View contentView = controller.contentView;
          ColorOptionItem firstOption = (ColorOptionItem) this.first;
          ColorOptionItem secondOption = (ColorOptionItem) this.second;
          contentView.post(new ColorUpdateTask(this, enabled, firstOption, secondOption, 1));
        }
        if (controller.titleView != null && Utils.maxColorCount(controller.context) > 1) {
          controller.titleView.setText(controller.context.getResources().getString(R.string.icon_color_section_title_up_to, Integer.valueOf(controller.colorOptions.size()), Integer.valueOf(Utils.maxColorCount(controller.context))));
          return;
        }
        return;
      // Repeats the error-path cleanup, then notifies the success listener in second last, after
      // the dialog is gone.
      default:
        WallpaperSetter setter = (WallpaperSetter) this.third;
        FragmentActivity fragmentActivity = (FragmentActivity) this.first;
        ((SharedPreferences) ((PrefsHolder) setter.prefsHolder).prefs).edit().putInt("pending_wallpaper_set_status", 0).apply();
        Dialog dialog = (ProgressDialog) setter.progressDialog;
        if (dialog != null) {
          dialog.dismiss();
          setter.progressDialog = null;
        }
        ((Optional) setter.callback).ifPresent(new ActionConsumer(1, setter, fragmentActivity));
        ((SuccessListener) this.second).onSuccess();
    }
  }

  public DrawCanvas getConfig() {
    CanvasScope scope = (CanvasScope) third;
    return scope.params.canvas;
  }

  /**
   * A bitmap drawable has its bitmap wrapped with the bitmap cache in first and goes to the bitmap
   * transcoder in second. An animated drawable goes to the transcoder in third. Any other drawable
   * yields null.
   */
  @Override
  public ReusableItem transformDrawable(ReusableItem resource, EncodeOptions options) {
    Drawable drawable = (Drawable) resource.get();

    if (drawable instanceof BitmapDrawable) {
      BitmapTranscoder transcoder = (BitmapTranscoder) second;
      Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
      return transcoder.transformDrawable(PooledBitmap.obtain((BitmapCache) first, bitmap), options);
    }

    if (drawable instanceof AnimatedDrawable) {
      return ((AnimationTranscoder) third).transformDrawable(resource, options);
    }

    return null;
  }

  public Object getHolder() {
    return third;
  }

  public long getCounter() {
    CanvasScope scope = (CanvasScope) third;
    return scope.params.size;
  }

  /**
   * System.mapLibraryName turns "mmkv" into the platform file name, e.g. "libmmkv.so" on Android,
   * located in the app's private "lib" directory, which getDir creates if it is absent.
   */
  public File getNativeLibraryFile(LauncherApplication launcherApplication) {
    ((LibraryLoader) this.second).getClass();
    String mapLibraryName = System.mapLibraryName("mmkv");
    return new File(launcherApplication.getDir("lib", 0), mapLibraryName);
  }

  /**
   * Fills the one Measurement in second with the widget's behaviors and current size, lets the
   * measurer set the measured values, then copies width, height and baseline back onto the widget.
   * The return value tells the caller whether another solver pass is needed.
   */
  public boolean resolveWidgetSize(int strategy, WidgetMeasurer measurer, Widget widget) {
    Measurement measurement = (Measurement) this.second;
    DimensionBehavior[] behaviors = widget.dimensionBehaviors;
    int[] matchDefaults = widget.matchConstraintDefaults;
    measurement.horizontalBehavior = behaviors[0];
    measurement.verticalBehavior = behaviors[1];
    measurement.horizontalDimension = widget.getWidth();
    measurement.verticalDimension = widget.getHeight();
    measurement.needsSolverPass = false;
    measurement.strategy = strategy;
    DimensionBehavior horizontal = measurement.horizontalBehavior;
    DimensionBehavior matchConstraint = DimensionBehavior.MATCH_CONSTRAINT;
    boolean horizontalMatch = horizontal == matchConstraint;
    boolean verticalMatch = measurement.verticalBehavior == matchConstraint;
    boolean horizontalRatio = horizontalMatch && widget.dimensionRatio > 0.0f;
    boolean verticalRatio = verticalMatch && widget.dimensionRatio > 0.0f;
    // A MATCH_CONSTRAINT axis with a positive ratio and a match default of 4 is measured as FIXED.
    // For example, a width of MATCH_CONSTRAINT with ratio 1.5 and matchDefaults[0] == 4 is
    // measured at its current width.
    if (horizontalRatio && matchDefaults[0] == 4) {
      measurement.horizontalBehavior = DimensionBehavior.FIXED;
    }
    if (verticalRatio && matchDefaults[1] == 4) {
      measurement.verticalBehavior = DimensionBehavior.FIXED;
    }
    ((androidx.constraintlayout.widget.b) measurer).b(widget, measurement);
    widget.setWidth(measurement.measuredWidth);
    widget.setHeight(measurement.measuredHeight);
    widget.hasBaseline = measurement.measuredHasBaseline;
    widget.setBaselineDistance(measurement.measuredBaseline);
    // The strategy is reset so the shared Measurement does not carry it into the next call.
    measurement.strategy = 0;
    return measurement.needsSolverPass;
  }

  public void cancelTask() {
    TaskHandle task = ((TaskHost) this.first).currentTask;
    if (task != null) {
      ((CancellableTask) task).cancel();
    }
  }

  /**
   * Records the info under the lock and returns early when it equals what is already stored for
   * the activity, so listeners hear only changes. The WeakHashMap lets an entry go once its
   * activity is no longer strongly reachable.
   */
  public void notifyActivityState(Activity activity, WindowInfo info) {
    WeakHashMap infoByActivity = (WeakHashMap) this.third;
    activity.getClass();
    ReentrantLock lock = (ReentrantLock) this.second;
    lock.lock();
    try {
      if (info.equals(infoByActivity.get(activity))) {
        return;
      }
      infoByActivity.put(activity, info);
    } finally {
      lock.unlock();
    }
    // Listeners are called outside the lock. Iterating the copy-on-write list walks a snapshot, so
    // listeners added or removed during callbacks do not disturb the loop. Only listeners bound to
    // this activity are updated.
    for (InfoListener listener : (CopyOnWriteArrayList<InfoListener>) ((ListenerRegistry) ((RegistryHolder) this.first).registry).listeners) {
      if (!listener.activity.equals(activity)) {
        continue;
      }
      listener.lastInfo = info;
      listener.callback.accept(info);
    }
  }

  /**
   * Schedules one JobScheduler job for each upload context, using an id that stays the same for
   * that context across calls.
   */
  public void scheduleUpload(TransportInfo transportInfo, int attempt, boolean force) {
    UploadScheduleConfig config = (UploadScheduleConfig) this.third;
    Context context = (Context) this.first;
    ComponentName componentName = new ComponentName(context, JobInfoSchedulerService.class);
    JobScheduler jobScheduler = (JobScheduler) context.getSystemService("jobscheduler");
    // The job id is the Adler32 checksum of the package name, backend name, priority as four
    // big-endian bytes, and any extras. Casting to int keeps the low 32 bits, so the id can be
    // negative.
    Adler32 checksum = new Adler32();
    checksum.update(context.getPackageName().getBytes(Charset.forName("UTF-8")));
    String backendName = transportInfo.backendName;
    checksum.update(backendName.getBytes(Charset.forName("UTF-8")));
    ByteBuffer buffer = ByteBuffer.allocate(4);
    UploadPriority priority = transportInfo.priority;
    checksum.update(buffer.putInt(PriorityMapper.toInt(priority)).array());
    byte[] extras = transportInfo.extras;
    if (extras != null) {
      checksum.update(extras);
    }
    int jobId = (int) checksum.getValue();
    // Unless forced, a pending job with the same id and an attempt number of at least this attempt
    // makes the call a no-op. A pending job with a lower attempt is replaced by the new schedule.
    if (!force) {
      Iterator<JobInfo> it = jobScheduler.getAllPendingJobs().iterator();
      while (it.hasNext()) {
        JobInfo jobInfo = it.next();
        // A pending job with no "attemptNumber" extra reads as 0.
        int attemptNumber = jobInfo.getExtras().getInt("attemptNumber");
        if (jobInfo.getId() == jobId) {
          if (attemptNumber >= attempt) {
            Helpers.logDebug("JobInfoScheduler", "Upload for context %s is already scheduled. Returning...", transportInfo);
            return;
          }
          break;
        }
      }
    }
    Cursor cursor = ((EventStore) this.second).getDatabase().rawQuery("SELECT next_request_ms FROM transport_contexts WHERE backend_name = ? and priority = ?", new String[]{backendName, String.valueOf(PriorityMapper.toInt(priority))});
    // With no stored row for this backend and priority, the next request time stays 0.
    long nextRequestMs = 0;
    try {
      if (cursor.moveToNext()) {
        nextRequestMs = cursor.getLong(0);
      }
    } finally {
      cursor.close();
    }
    JobInfo.Builder builder = new JobInfo.Builder(jobId, componentName);
    builder.setMinimumLatency(config.getScheduleDelay(priority, nextRequestMs, attempt));
    Set flags = ((UploadConfigValue) config.configs.get(priority)).flags;
    if (flags.contains(UploadFlag.NETWORK_UNMETERED)) {
      // 2 is JobInfo.NETWORK_TYPE_UNMETERED and 1 is NETWORK_TYPE_ANY.
      builder.setRequiredNetworkType(2);
    } else {
      builder.setRequiredNetworkType(1);
    }
    if (flags.contains(UploadFlag.DEVICE_CHARGING)) {
      builder.setRequiresCharging(true);
    }
    if (flags.contains(UploadFlag.DEVICE_IDLE)) {
      builder.setRequiresDeviceIdle(true);
    }
    // The extras carry the attempt, backend, priority and Base64-encoded extras with the job, so
    // they survive until it runs.
    PersistableBundle persistableBundle = new PersistableBundle();
    persistableBundle.putInt("attemptNumber", attempt);
    persistableBundle.putString("backendName", backendName);
    persistableBundle.putInt("priority", PriorityMapper.toInt(priority));
    if (extras != null) {
      persistableBundle.putString("extras", Base64.encodeToString(extras, 0));
    }
    builder.setExtras(persistableBundle);
    Object[] args = {transportInfo, Integer.valueOf(jobId), Long.valueOf(config.getScheduleDelay(priority, nextRequestMs, attempt)), Long.valueOf(nextRequestMs), Integer.valueOf(attempt)};
    if (Log.isLoggable(Helpers.buildTag("JobInfoScheduler"), 3)) {
      String.format("Scheduling upload for context %s with jobId=%d in %dms(Backend next call timestamp %d). Attempt %d", args);
    }
    jobScheduler.schedule(builder.build());
  }

  public void setConfig(DrawCanvas canvas) {
    CanvasScope scope = (CanvasScope) third;
    scope.params.canvas = canvas;
  }

  public ColorPickerTask(Object firstValue, Object secondValue, Object thirdValue, int kind) {
    this.kind = kind;
    this.first = firstValue;
    this.second = secondValue;
    this.third = thirdValue;
  }

  /**
   * Argument order differs from the other four-slot constructor: the first parameter goes to
   * third, the second to first and the third to second. The boolean only selects this overload.
   */
  public ColorPickerTask(Object thirdValue, Object firstValue, Object secondValue, int kind, boolean z) {
    this.kind = kind;
    this.first = firstValue;
    this.second = secondValue;
    this.third = thirdValue;
  }

  /**
   * Kind 11 holds an empty map, the application context (not the caller's), and the LauncherApps
   * system service.
   */
  public ColorPickerTask(Context context) {
    kind = 11;
    this.first = new HashMap();
    this.second = context.getApplicationContext();
    this.third = (LauncherApps) context.getSystemService("launcherapps");
  }

  /**
   * Kind 16 wraps the stream with the pool in a SharedHolder; readImageType, readHeaderType,
   * decodeBitmap and rewind all read that stream through first.
   */
  public ColorPickerTask(InputStream inputStream, ArrayList list, BufferPool pool) {
    kind = 16;
    AppUtils.checkNotNull(pool, "Argument must not be null");
    this.second = pool;
    AppUtils.checkNotNull(list, "Argument must not be null");
    this.third = list;
    this.first = new SharedHolder(inputStream, pool);
  }

  /**
   * Kind 26 sets first and second to the same shared empty list and leaves third null. Every other
   * kind gets an empty set, a loader and loader settings.
   */
  public ColorPickerTask(int kind) {
    this.kind = kind;
    switch (kind) {
      case 26:
        this.second = this.first = Collections.EMPTY_LIST;
        return;
      default:
        LibraryLoader loader = new LibraryLoader(28);
        LoaderSettings settings = new LoaderSettings(11);
        this.first = new HashSet<>();
        this.second = loader;
        this.third = settings;
        return;
    }
  }

  /**
   * Kind 15 starts the map on shared empty arrays before sizing it, so the table is allocated only
   * by initCapacity. second is the root whose children insertEntries and dispatchEvent work on.
   */
  public ColorPickerTask(Coordinates coordinates) {
    kind = 15;
    this.first = coordinates;
    this.second = new SharedHolder(15);
    LongObjectMap nodesByPointer = new LongObjectMap();
    nodesByPointer.metadata = MapConstants.EMPTY_METADATA;
    nodesByPointer.keys = LongArrays.EMPTY;
    nodesByPointer.values = ObjectArrays.EMPTY;
    nodesByPointer.initCapacity(MapConstants.unloadedCapacity(10));
    this.third = nodesByPointer;
  }

  /**
   * Sets only kind; all three slots stay null.
   */
  public ColorPickerTask(int kind, boolean z) {
    this.kind = kind;
  }

  /**
   * third holds the scope that the canvas getters and setters edit, and first holds a
   * ScopeTransform that is given this instance.
   */
  public ColorPickerTask(CanvasScope scope) {
    kind = 4;
    this.third = scope;

    int i = 10;
    this.first = new ScopeTransform(i, this);
  }

  /**
   * The same Measurement object is reused by every resolveWidgetSize call on this instance, and
   * first collects the widgets found by collectConstraintWidgets.
   */
  public ColorPickerTask(WidgetContainer container) {
    kind = 2;
    this.first = new ArrayList();
    this.second = new Measurement();
    this.third = container;
  }

  public ColorPickerTask(WallpaperSetter setter, WallpaperRequest request, FragmentActivity fragmentActivity, SuccessListener listener) {
    kind = 25;
    this.first = fragmentActivity;
    this.second = listener;
    this.third = setter;
  }

  /**
   * The host fills both first, as the base, and third, as the current value, with an empty stack
   * in second, so pushState and popStack start from the host.
   */
  public ColorPickerTask(TaskHost host) {
    kind = 24;
    this.first = host;
    this.second = new ArrayList();
    this.third = host;
  }

  /**
   * The lock and weak map back notifyActivityState; first supplies the listener registry.
   */
  public ColorPickerTask(RegistryHolder registryHolder) {
    kind = 23;
    this.first = registryHolder;
    this.second = new ReentrantLock();
    this.third = new WeakHashMap();
  }

}
