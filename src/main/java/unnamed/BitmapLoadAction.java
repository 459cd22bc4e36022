/*
 * Runs one of two coroutine bodies, chosen by a tag set in the constructor. The four-argument
 * constructor sets up a body that launches two child coroutines in the scope it is given. The
 * five-argument constructor sets up a body that stores a loaded bitmap in a cache and puts it in
 * an image view. It does so only while the view is attached, and it sets the image only if the
 * view's root still marks this entry as its current job. Callers go through invoke, which builds a
 * fresh copy through create with the same captured values and runs that copy once.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import android.graphics.Bitmap;

import com.welrovan.oreo.R;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class BitmapLoadAction extends SuspendLambda implements Function2<Object, Object, Object> {
   // selects which of the two merged coroutine bodies this instance runs
   public final int kind;
   /**
    * Holds the image holder for the image body but the coroutine scope for the setup body; for the
    * setup body, create writes the scope here after construction.
    */
   public Object L$0;
   public final Object captured1;
   public final Object captured2;
   public final Object captured3;

   public BitmapLoadAction(ImageLoadHolder holder, BitmapCacheHost cacheHost, Entry entry, Bitmap bitmap, Continuation continuation) {
      super(2, continuation);
      this.kind = 1;
      this.L$0 = holder;
      this.captured1 = cacheHost;
      this.captured2 = entry;
      this.captured3 = bitmap;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      switch(this.kind) {
      case 0:
         BitmapLoadAction action = new BitmapLoadAction((SetupTarget)this.captured1, (SetupSource)this.captured2, (SetupPayload)this.captured3, continuation);
         // The setup body reads its scope from L$0 in invokeSuspend, so the value passed to create
         // must be stored here.
         action.L$0 = value;
         return action;
      default:
         // The image body's copy ignores value and carries the holder over from L$0 instead.
         return new BitmapLoadAction((ImageLoadHolder)this.L$0, (BitmapCacheHost)this.captured1, (Entry)this.captured2, (Bitmap)this.captured3, continuation);
      }
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      switch(this.kind) {
      case 0:
         ((BitmapLoadAction)this.create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
         return Unit.INSTANCE;
      default:
         ((BitmapLoadAction)this.create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
         return Unit.INSTANCE;
      }
   }

   @Override
   public final Object invokeSuspend(Object result) {
      switch(this.kind) {
      case 0:
         ResultKt.throwOnFailure(result);
         CoroutineScope scope = (CoroutineScope)this.L$0;
         SetupTarget target = (SetupTarget)this.captured1;
         // Both children share the target, and each gets one other captured value; this body
         // returns right after launching them, without waiting for either.
         Builders.launch(scope, null, CoroutineStart.UNDISPATCHED, new LauncherSetupCoroutine(target, (SetupSource)this.captured2, null, 4), 1);
         Builders.launch(scope, null, CoroutineStart.UNDISPATCHED, new PayloadCoroutine(target, (SetupPayload)this.captured3, null, 5), 1);
         return Unit.INSTANCE;
      default:
         Bitmap bitmap = (Bitmap)this.captured3;
         Entry entry = (Entry)this.captured2;
         ResultKt.throwOnFailure(result);
         ImageHolder holder = ((ImageLoadHolder)this.L$0).holder;
         // If the view is detached, the bitmap is dropped: it is neither cached nor shown.
         if (holder.imageView.isAttachedToWindow()) {
            ((BitmapCacheHost)this.captured1).cache.put(entry, bitmap);
            // The bitmap is cached whenever the view is attached, but it is set on the view only
            // if CoroutineUtils.isCurrent accepts the root's tag_job tag for this entry.
            if (CoroutineUtils.isCurrent(holder.getRoot().getTag(R.id.tag_job), entry)) {
               holder.imageView.setImageBitmap(bitmap);
            }
         }

         return Unit.INSTANCE;
      }
   }

   public BitmapLoadAction(SetupTarget target, SetupSource source, SetupPayload payload, Continuation continuation) {
      super(2, continuation);
      this.kind = 0;
      this.captured1 = target;
      this.captured2 = source;
      this.captured3 = payload;
   }
}
