/*
 * Rebuilds objects from a Parcel, with one creator class serving many parcelable types. The type
 * number given to the constructor picks both the layout that createFromParcel reads and the
 * element type that newArray allocates, so the two switches must stay in step. Types 0 to 13 read
 * fixed sequences of values in the writer's order. Types 14 to 22 and the default instead read a
 * header-delimited block of tagged fields through the Preconditions helpers, looping until the
 * parcel position reaches the block's end, so those fields may arrive in any order.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.android.customization.model.decorator.IconMarkBean;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Each instance is bound to one type for its whole life, so each parcelable class that relies on
 * it needs its own ParcelCreator3 object.
 */
public final class ParcelCreator3 implements Parcelable.Creator {
    /**
     * Read by both switches: values 0 to 22 select a specific layout, and every other value
     * selects the BundleState layout.
     */
    public final int type;

    public ParcelCreator3(int type) {
        this.type = type;
    }

    /**
     * Each case consumes the bytes of one object and returns it; its case number matches the case
     * in newArray that allocates arrays of the same class.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // For the fixed layouts, reads are positional: each read must match the writer's order and
        // width exactly, or every later value shifts.
        switch (type) {
            case 0: {
                // Type 0 reads a single int; types 4, 9 and 13 likewise read one or four ints and
                // pass them to constructors.
                IntHolder holder = new IntHolder();
                holder.value = parcel.readInt();
                return holder;
            }
            case 1: {
                // getClass() is called only so that a null parcel throws NullPointerException
                // before any read.
                parcel.getClass();
                int intMessage = parcel.readInt();
                // A presence int precedes the Intent. A value of 0 leaves data null, and any other
                // value makes Intent.CREATOR read an Intent from the current position.
                Intent data = parcel.readInt() != 0 ? (Intent) Intent.CREATOR.createFromParcel(parcel) : null;
                return new IntentResult(intMessage, data);
            }
            case 2:
                // Types 2, 7 and 10 pass the parcel straight to the object's constructor, and
                // nothing is read here.
                return new ParcelReader(parcel);
            case 3: {
                SettingsState state = new SettingsState(0);
                state.alpha = 255;
                state.number = -2;
                state.maxCharacterCount = -2;
                state.maxNumber = -2;
                state.visible = Boolean.TRUE;
                state.id = parcel.readInt();
                // Optional settings are read as boxed values through readSerializable, so a null
                // written for an unset value comes back as null rather than 0. The casts throw
                // ClassCastException if the stream holds another type in that slot.
                state.backgroundColor = (Integer) parcel.readSerializable();
                state.textColor = (Integer) parcel.readSerializable();
                state.textAppearanceResId = (Integer) parcel.readSerializable();
                state.backgroundShapeResId = (Integer) parcel.readSerializable();
                state.backgroundShapeOverlayResId = (Integer) parcel.readSerializable();
                state.textShapeResId = (Integer) parcel.readSerializable();
                state.textShapeOverlayResId = (Integer) parcel.readSerializable();
                state.alpha = parcel.readInt();
                // readString can return null, so text, contentDescription and quantityDescription
                // may be null afterwards.
                state.text = parcel.readString();
                state.number = parcel.readInt();
                state.maxCharacterCount = parcel.readInt();
                state.maxNumber = parcel.readInt();
                state.contentDescription = parcel.readString();
                state.quantityDescription = parcel.readString();
                state.quantityResId = parcel.readInt();
                state.gravity = (Integer) parcel.readSerializable();
                state.width = (Integer) parcel.readSerializable();
                state.height = (Integer) parcel.readSerializable();
                state.textWidth = (Integer) parcel.readSerializable();
                state.textHeight = (Integer) parcel.readSerializable();
                state.horizontalOffset = (Integer) parcel.readSerializable();
                state.verticalOffset = (Integer) parcel.readSerializable();
                state.largeFontVerticalOffset = (Integer) parcel.readSerializable();
                state.additionalHorizontalOffset = (Integer) parcel.readSerializable();
                state.additionalVerticalOffset = (Integer) parcel.readSerializable();
                state.visible = (Boolean) parcel.readSerializable();
                // The Locale is also read as a Serializable object rather than through a dedicated
                // Parcel method.
                state.locale = (Locale) parcel.readSerializable();
                state.autoAdjust = (Boolean) parcel.readSerializable();
                return state;
            }
            case 4: {
                int value = parcel.readInt();
                return new IntValue(value);
            }
            case 5: {
                BoolHolder boolHolder = new BoolHolder(parcel);
                // Only an int of exactly 1 becomes true; 0, 2 and -1 all read as false.
                boolHolder.value = (parcel.readInt() == 1);
                return boolHolder;
            }
            case 6: {
                StringHolder sHolder = new StringHolder(parcel);
                sHolder.value = parcel.readString();
                return sHolder;
            }
            case 7:
                return new IconMarkBean(parcel);
            case 8: {
                parcel.getClass();
                // The IntentSender is required: if readParcelable yields null, the getClass() call
                // on the next line throws NullPointerException. The Intent read after it may be
                // null.
                Parcelable parcelable = parcel.readParcelable(IntentSender.class.getClassLoader());
                parcelable.getClass();
                IntentSender intentSender = (IntentSender) parcelable;
                Intent intent = (Intent) parcel.readParcelable(Intent.class.getClassLoader());
                int flagsMask = parcel.readInt();
                int flagsValues = parcel.readInt();
                return new PendingAction(intentSender, intent, flagsMask, flagsValues);
            }
            case 9: {
                int id = parcel.readInt();
                return new IdHolder(id);
            }
            case 10:
                return new ParcelData(parcel);
            case 11: {
                ListState listState = new ListState();
                listState.anchorPosition = parcel.readInt();
                listState.visibleAnchorPosition = parcel.readInt();
                // Each array is length-prefixed. A size of 0 or less allocates nothing and reads
                // no elements, leaving the field as the ListState constructor set it; a size of 3
                // means exactly three ints follow.
                int offsetsSize = parcel.readInt();
                listState.offsetsSize = offsetsSize;
                if (offsetsSize > 0) {
                    parcel.readIntArray(listState.offsets = new int[offsetsSize]);
                }
                int lookupSize = parcel.readInt();
                listState.lookupSize = lookupSize;
                if (lookupSize > 0) {
                    parcel.readIntArray(listState.lookup = new int[lookupSize]);
                }
                // Three flags follow as ints in this fixed order, and each is true only when it
                // equals 1.
                listState.reverseLayout = parcel.readInt() == 1;
                listState.anchorLayoutFromEnd = parcel.readInt() == 1;
                listState.lastLayoutRtl = parcel.readInt() == 1;
                // The span items are read with SpanItem's class loader so that their class can be
                // resolved while unparceling.
                listState.fullSpanItems = parcel.readArrayList(SpanItem.class.getClassLoader());
                return listState;
            }
            case 12: {
                TextHolder textHolder = new TextHolder(parcel);
                textHolder.value = parcel.readString();
                return textHolder;
            }
            case 13: {
                int first = parcel.readInt();
                int second = parcel.readInt();
                int third = parcel.readInt();
                int fourth = parcel.readInt();
                return new QuadInt(first, second, third, fourth);
            }
            case 14: {
                // readHeader yields the position at which this object's block ends, and the loop
                // below reads tagged fields until the cursor reaches that position.
                int end = Preconditions.readHeader(parcel);
                String firstText = null;
                String secondText = null;
                int firstValue = 0;
                int secondValue = 0;
                int thirdValue = 0;

                // The loop stops as soon as the cursor reaches end, so a block with no fields
                // yields an object built from the initial 0 and null values.
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Only the low 16 bits of each header choose the field; for example,
                    // 0x00100003 & 0xffff is 3, so that field is read into firstText.
                    switch (header & '\uffff') {
                        case 1:
                            firstValue = Preconditions.readInt(parcel, header);
                            break;
                        case 2:
                            secondValue = Preconditions.readInt(parcel, header);
                            break;
                        case 3:
                            firstText = Preconditions.createString(parcel, header);
                            break;
                        case 4:
                            secondText = Preconditions.createString(parcel, header);
                            break;
                        case 5:
                            thirdValue = Preconditions.readInt(parcel, header);
                            break;
                        default:
                            // Ids with no case are handed to skipField. Any field the block does
                            // not contain keeps the 0 or null it was initialised with.
                            Preconditions.skipField(parcel, header);
                            break;
                    }
                }

                Preconditions.ensureAtEnd(parcel, end);
                // The constructor takes firstValue, secondValue, thirdValue and then the two
                // strings, which differs from the field-id order 1, 2, 5, 3, 4.
                return new dramerex.ei2(firstValue, secondValue, thirdValue, firstText, secondText);
            }
            case 15: {
                byte[] bytes = null;
                int firstValue = 0;
                int secondValue = 0;

                int end = Preconditions.readHeader(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch (header & '\uffff') {
                        case 1:
                            firstValue = Preconditions.readInt(parcel, header);
                            break;
                        case 2:
                            // For a byte-array field, readSize gives the field's length. A length
                            // of 0 leaves bytes null without reading an array.
                            int size = Preconditions.readSize(parcel, header);
                            int dataPosition = parcel.dataPosition();
                            if (size == 0) {
                                bytes = null;
                                break;
                            } else {
                                bytes = parcel.createByteArray();
                                // After createByteArray, the cursor is set to the field's start
                                // plus its size, so the next header is read from the field's end
                                // whatever createByteArray consumed; for a start of 40 and a size
                                // of 12, reading resumes at 52.
                                parcel.setDataPosition(dataPosition + size);
                                break;
                            }
                        case 3:
                            secondValue = Preconditions.readInt(parcel, header);
                            break;
                        default:
                            Preconditions.skipField(parcel, header);
                            break;
                    }
                }

                Preconditions.ensureAtEnd(parcel, end);
                // The argument order differs from the field-id order: the bytes from field 2 come
                // first, then the ints from fields 1 and 3.
                return new dramerex.gi2(bytes, firstValue, secondValue);
            }
            case 16: {
                int end = Preconditions.readHeader(parcel);
                byte[] bytes = null;
                int value = 0;


                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch (header & '\uffff') {
                        case 1:
                            value = Preconditions.readInt(parcel, header);
                            break;
                        case 2:
                            int size = Preconditions.readSize(parcel, header);
                            int dataPosition = parcel.dataPosition();
                            if (size == 0) {
                                bytes = null;
                                break;
                            } else {
                                bytes = parcel.createByteArray();
                                parcel.setDataPosition(dataPosition + size);
                                break;
                            }
                        default:
                            Preconditions.skipField(parcel, header);
                            break;
                    }
                }

                Preconditions.ensureAtEnd(parcel, end);
                // Type 16 follows the byte-array handling of type 15 without the third field; ts0
                // takes the int before the bytes, the reverse of gi2.
                return new dramerex.ts0(value, bytes);
            }
            case 17: {
                int value = 0;
                int end = Preconditions.readHeader(parcel);
                ArrayList arrayList = null;


                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch (header & '\uffff') {
                        case 1:
                            value = Preconditions.readInt(parcel, header);
                            break;
                        case 2:
                            Parcelable.Creator<ChildItem> creator = ChildItem.CREATOR;
                            int size = Preconditions.readSize(parcel, header);
                            int dataPosition = parcel.dataPosition();
                            if (size == 0) {
                                arrayList = null;
                                break;
                            }
                            // The list elements are built by ChildItem.CREATOR, and as with byte
                            // arrays the cursor then moves to the field's end. A zero-size field
                            // leaves the list null rather than empty.
                            arrayList = parcel.createTypedArrayList(creator);
                            parcel.setDataPosition(dataPosition + size);
                            break;
                        default:
                            Preconditions.skipField(parcel, header);
                            break;
                    }
                }

                Preconditions.ensureAtEnd(parcel, end);
                return new ParcelableList(value, arrayList);
            }
            case 18: {
                ArrayList<String> values = null;
                String name = null;

                int end = Preconditions.readHeader(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch (header & '\uffff') {
                        case 1:
                            int size = Preconditions.readSize(parcel, header);
                            int dataPosition = parcel.dataPosition();
                            if (size == 0) {
                                values = null;
                                break;
                            }
                            // Field 1 holds a string list read with createStringArrayList, and
                            // field 2 holds the name, which the NamedList constructor takes first.
                            values = parcel.createStringArrayList();
                            parcel.setDataPosition(dataPosition + size);
                            break;
                        case 2:
                            name = Preconditions.createString(parcel, header);
                            break;
                        default:
                            Preconditions.skipField(parcel, header);
                            break;
                    }
                }

                Preconditions.ensureAtEnd(parcel, end);
                return new NamedList(name, values);
            }
            case 19: {
                int value = 0;
                Event eventItem = null;
                AccountResolutionRequest defaultCameraRequested = null;


                int end = Preconditions.readHeader(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch (header & '\uffff') {
                        case 1:
                            value = Preconditions.readInt(parcel, header);
                            break;
                        case 2:
                            // Nested parcelables are built by createParcelable with the given
                            // CREATOR; the casts tie field 2 to Event and field 3 to
                            // AccountResolutionRequest.
                            eventItem = (Event) Preconditions.createParcelable(parcel, header, Event.CREATOR);
                            break;
                        case 3:
                            defaultCameraRequested = (AccountResolutionRequest) Preconditions
                                    .createParcelable(parcel, header, AccountResolutionRequest.CREATOR);
                            break;
                        default:
                            Preconditions.skipField(parcel, header);
                            break;
                    }
                }

                Preconditions.ensureAtEnd(parcel, end);
                return new ExtraInfo(value, eventItem, defaultCameraRequested);
            }
            case 20: {
                int version = 0;
                int firstValue = 0;
                int secondValue = 0;
                Scope[] scopeArr = null;


                int end = Preconditions.readHeader(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch (header & '\uffff') {
                        case 1:
                            // Field 1 is stored as version and passed first; the Scope array in
                            // field 4 is built with Scope.CREATOR.
                            version = Preconditions.readInt(parcel, header);
                            break;
                        case 2:
                            firstValue = Preconditions.readInt(parcel, header);
                            break;
                        case 3:
                            secondValue = Preconditions.readInt(parcel, header);
                            break;
                        case 4:
                            scopeArr = (Scope[]) Preconditions.createTypedArray(parcel, header, Scope.CREATOR);
                            break;
                        default:
                            Preconditions.skipField(parcel, header);
                            break;
                    }
                }

                Preconditions.ensureAtEnd(parcel, end);
                return new ScopeInfo(version, firstValue, secondValue, scopeArr);
            }
            case 21: {
                boolean firstFlag = false;
                boolean secondFlag = false;
                int firstValue = 0;
                int secondValue = 0;
                int thirdValue = 0;


                int end = Preconditions.readHeader(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch (header & '\uffff') {
                        case 1:
                            firstValue = Preconditions.readInt(parcel, header);
                            break;
                        case 2:
                            // Fields 2 and 3 are booleans read with readBoolean, yet the FlagsInfo
                            // constructor takes the three ints before the two flags.
                            firstFlag = Preconditions.readBoolean(parcel, header);
                            break;
                        case 3:
                            secondFlag = Preconditions.readBoolean(parcel, header);
                            break;
                        case 4:
                            secondValue = Preconditions.readInt(parcel, header);
                            break;
                        case 5:
                            thirdValue = Preconditions.readInt(parcel, header);
                            break;
                        default:
                            Preconditions.skipField(parcel, header);
                            break;
                    }
                }

                Preconditions.ensureAtEnd(parcel, end);
                return new FlagsInfo(firstValue, secondValue, thirdValue, firstFlag, secondFlag);
            }
            case 22: {
                Event event = null;
                int statusCode = 0;
                String message = null;
                PendingIntent pendingIntent = null;


                int end = Preconditions.readHeader(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch (header & '\uffff') {
                        case 1:
                            statusCode = Preconditions.readInt(parcel, header);
                            break;
                        case 2:
                            message = Preconditions.createString(parcel, header);
                            break;
                        case 3:
                            // The PendingIntent in field 3 and the Event in field 4 each go
                            // through createParcelable with their own CREATOR.
                            pendingIntent = (PendingIntent) Preconditions.createParcelable(parcel, header, PendingIntent.CREATOR);
                            break;
                        case 4:
                            event = (Event) Preconditions.createParcelable(parcel, header, Event.CREATOR);
                            break;
                        default:
                            Preconditions.skipField(parcel, header);
                            break;
                    }
                }

                Preconditions.ensureAtEnd(parcel, end);
                // A block that holds only field 1 gives a Status with that code and a null
                // message, PendingIntent and event.
                return new Status(statusCode, message, pendingIntent, event);
            }
            // Every type outside 0 to 22, including negative ones, lands here and produces a
            // BundleState.
            default: {
                int end = Preconditions.readHeader(parcel);
                Bundle bundle = null;
                ItemInfo2[] itemArr = null;
                int code = 0;
                AuxInfo auxInfo = null;


                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch (header & '\uffff') {
                        case 1:
                            int size = Preconditions.readSize(parcel, header);
                            int dataPosition = parcel.dataPosition();
                            if (size != 0) {
                                // The Bundle is read with readBundle and no class loader, and the
                                // cursor then jumps to the field's end as for the other sized
                                // fields; a zero size leaves bundle null.
                                bundle = parcel.readBundle();
                                parcel.setDataPosition(dataPosition + size);
                                break;
                            } else {
                                bundle = null;
                                break;
                            }
                        case 2:
                            // Field 2 is an ItemInfo2 array built with its CREATOR, and field 4 is
                            // a single AuxInfo.
                            itemArr = (ItemInfo2[]) Preconditions.createTypedArray(parcel, header, ItemInfo2.CREATOR);
                            break;
                        case 3:
                            code = Preconditions.readInt(parcel, header);
                            break;
                        case 4:
                            auxInfo = (AuxInfo) Preconditions.createParcelable(parcel, header, AuxInfo.CREATOR);
                            break;
                        default:
                            Preconditions.skipField(parcel, header);
                            break;
                    }
                }

                Preconditions.ensureAtEnd(parcel, end);
                // The fields are copied onto the BundleState only after ensureAtEnd returns, so
                // nothing is built if that call throws.
                BundleState bundleState = new BundleState();
                bundleState.bundle = bundle;
                bundleState.items = itemArr;
                bundleState.code = code;
                bundleState.auxInfo = auxInfo;
                return bundleState;
            }
        }
    }

    /**
     * Allocates an empty array whose element type matches the class that createFromParcel builds
     * for the same type number; for type 22 and a size of 4, it returns a Status array of four
     * nulls.
     */
    @Override
    public final Object[] newArray(int size) {
        switch (type) {
            case 0:
                return new IntHolder[size];
            case 1:
                return new IntentResult[size];
            case 2:
                return new ParcelReader[size];
            case 3:
                return new SettingsState[size];
            case 4:
                return new IntValue[size];
            case 5:
                return new BoolHolder[size];
            case 6:
                return new StringHolder[size];
            case 7:
                return new IconMarkBean[size];
            case 8:
                return new PendingAction[size];
            case 9:
                return new IdHolder[size];
            case 10:
                return new ParcelData[size];
            case 11:
                return new ListState[size];
            case 12:
                return new TextHolder[size];
            case 13:
                return new QuadInt[size];
            case 14:
                return new dramerex.ei2[size];
            case 15:
                return new dramerex.gi2[size];
            case 16:
                return new dramerex.ts0[size];
            case 17:
                return new ParcelableList[size];
            case 18:
                return new NamedList[size];
            case 19:
                return new ExtraInfo[size];
            case 20:
                return new ScopeInfo[size];
            case 21:
                return new FlagsInfo[size];
            case 22:
                return new Status[size];
            default:
                return new BundleState[size];
        }
    }
}
