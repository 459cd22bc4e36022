/*
 * Writes a ServiceRequest into a Parcel and, as a Parcelable.Creator, rebuilds one of many object
 * kinds from a Parcel, chosen by an integer type. The type given to the constructor fixes which
 * branch createFromParcel reads and which element class newArray allocates, so the two switches
 * must keep the same numbering. Low-numbered branches read plain values in a fixed order. From 21
 * on, and in the default branch, the reader walks a run of headed fields up to an end position.
 * writeToParcel produces the headed layout that the default branch reads back.
 */
package unnamed;

import android.accounts.Account;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.android.customization.model.shadow.IconShadowOption;
import com.android.customization.model.stroke.IconStrokeOption;
import com.android.customization.picker.data.config.LauncherResetConfig;
import com.android.customization.picker.data.config.LayoutGravity;
import com.android.customization.picker.data.config.WidgetConfig;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;

public final class ParcelCreator implements Parcelable.Creator {
    /**
     * Set once in the constructor. Values 0 to 25 select a specific branch, and any other value,
     * negatives included, falls to the ServiceRequest branch in both methods.
     */
    public final int type;

    public ParcelCreator(int type) {
        this.type = type;
    }

    /**
     * Writes each ServiceRequest property as a numbered field inside an enclosing field. That
     * field is opened with beginField and closed by passing the value it returned to endField.
     * Fields go out with ids 1 to 8, then 10 to 15. The default branch of createFromParcel matches
     * fields by id rather than by position, so the ids here and there must agree.
     */
    public static void writeToParcel(ServiceRequest request, Parcel parcel, int flags) {
        int header = ParcelWriter.beginField(parcel, 20293);
        int version = request.version;
        // Each plain int gets a header carrying its id and size 4, followed by writeInt; booleans
        // follow the same pattern as 1 or 0.
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(version);
        int serviceId = request.serviceId;
        ParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(serviceId);
        int clientVersion = request.clientVersion;
        ParcelWriter.writeHeader(parcel, 3, 4);
        parcel.writeInt(clientVersion);
        ParcelWriter.writeString(parcel, 4, request.packageName);
        IBinder binder = request.binder;
        // A null binder is not written at all, so on reading field 5 is absent and requestBinder
        // stays null.
        if (binder != null) {
            int binderHeader = ParcelWriter.beginField(parcel, 5);
            parcel.writeStrongBinder(binder);
            ParcelWriter.endField(parcel, binderHeader);
        }
        ParcelWriter.writeTypedArray(parcel, 6, request.scopes, flags);
        Bundle extras = request.extras;
        // Null extras are also omitted. The reader starts with new Bundle() and replaces it only
        // when field 7 appears, so a request written with null extras reads back with an empty
        // Bundle, not null.
        if (extras != null) {
            int extrasHeader = ParcelWriter.beginField(parcel, 7);
            parcel.writeBundle(extras);
            ParcelWriter.endField(parcel, extrasHeader);
        }
        ParcelWriter.writeParcelable(parcel, 8, request.account, flags);
        ParcelWriter.writeTypedArray(parcel, 10, request.features, flags);
        ParcelWriter.writeTypedArray(parcel, 11, request.apiFeatures, flags);
        // For example, a true flag is written as a header with id 12 and size 4, followed by the
        // int 1.
        int connectionInfoRequested = request.connectionInfoRequested ? 1 : 0;
        ParcelWriter.writeHeader(parcel, 12, 4);
        parcel.writeInt(connectionInfoRequested);
        int timeout = request.timeout;
        ParcelWriter.writeHeader(parcel, 13, 4);
        parcel.writeInt(timeout);
        int attributionEnabled = request.attributionEnabled ? 1 : 0;
        ParcelWriter.writeHeader(parcel, 14, 4);
        parcel.writeInt(attributionEnabled);
        ParcelWriter.writeString(parcel, 15, request.attributionTag);
        ParcelWriter.endField(parcel, header);
    }

    /**
     * Every branch must consume exactly the values its writer produced, in the same order. A
     * Parcel has a single read cursor, so reading one value out of order shifts every value after
     * it.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.type) {
            case 0:
                return new androidx.fragment.app.b(parcel);
            case 1:
                // Reads valueFrom, valueTo, a list of Floats and stepSize, then takes element 0 of
                // a boolean array; an empty or absent array makes that access throw.
                RangeSavedState rangeState = new RangeSavedState(parcel);
                rangeState.valueFrom = parcel.readFloat();
                rangeState.valueTo = parcel.readFloat();
                ArrayList values = new ArrayList();
                rangeState.values = values;
                // Float's class loader is passed so that readList can resolve the boxed Float
                // values.
                parcel.readList(values, Float.class.getClassLoader());
                rangeState.stepSize = parcel.readFloat();
                rangeState.focused = parcel.createBooleanArray()[0];
                return rangeState;
            case 2:
                BundleSavedState bundleState = new BundleSavedState(parcel);
                bundleState.bundle = parcel.readBundle();
                return bundleState;
            case 3:
                return new LongValue(parcel.readLong());
            case 4:
                TextSavedState textState = new TextSavedState(parcel);
                // start, end and text are read in that order, which must match the order they were
                // written.
                textState.start = parcel.readInt();
                textState.end = parcel.readInt();
                textState.text = parcel.readString();
                return textState;
            case 5:
                IndexSavedState indexState = new IndexSavedState(parcel);
                indexState.index = parcel.readInt();
                return indexState;
            case 6:
                SelectionState selectionState = new SelectionState();
                selectionState.position = -1;
                selectionState.position = parcel.readInt();
                selectionState.item = (SelectionItem) parcel.readParcelable(SelectionItem.class.getClassLoader());
                return selectionState;
            case 7:
                TextRecord textRecord = new TextRecord();
                textRecord.id = parcel.readString();
                textRecord.name = parcel.readString();
                textRecord.title = parcel.readString();
                textRecord.description = parcel.readString();
                textRecord.url = parcel.readString();
                textRecord.imageUrl = parcel.readString();
                textRecord.kind = parcel.readString();
                textRecord.category = parcel.readString();
                textRecord.extra = parcel.readString();
                return textRecord;
            case 8:
                return new IconShadowOption(parcel);
            case 9:
                return new IconStrokeOption(parcel);
            case 10:
                return new PagerSavedState(parcel);
            case 11:
                // Reads a count, then that many WidgetConfig records back to back through
                // WidgetConfig.CREATOR. A negative count fails first in the ArrayList constructor,
                // which throws IllegalArgumentException.
                int widgetCount = parcel.readInt();
                ArrayList widgetList = new ArrayList<>(widgetCount);
                for (int widgetIndex = 0; widgetIndex != widgetCount; widgetIndex++) {
                    widgetList.add(WidgetConfig.CREATOR.createFromParcel(parcel));
                }
                // valueOf throws IllegalArgumentException when the string names no LayoutGravity
                // constant, and NullPointerException when the string is null.
                LayoutGravity gravity = LayoutGravity.valueOf(parcel.readString());
                // Any non-zero int counts as enabled here.
                boolean resetEnabled = parcel.readInt() != 0;
                int resetCount = parcel.readInt();
                long resetTime = parcel.readLong();
                return new LauncherResetConfig(widgetList, gravity, resetEnabled, resetCount, resetTime);
            case 12:
                IntegerSavedState integerState = new IntegerSavedState(parcel);
                // readValue returns whatever boxed value was written, and the cast throws
                // ClassCastException if that value was not an Integer.
                integerState.value = (Integer) parcel.readValue(IntegerSavedState.class.getClassLoader());
                return integerState;
            case 13:
                FlagSavedState flagState = new FlagSavedState(parcel);
                // Only exactly 1 gives true; 0, 2 or any other value gives false, unlike branch
                // 11, where any non-zero value counts as true.
                flagState.checked = parcel.readInt() == 1;
                flagState.extras = parcel.readBundle();
                return flagState;
            case 14:
                // Java evaluates arguments left to right, so the first int read is the first
                // argument. A parcel holding 3 then 7 yields IntPair.of(3, 7).
                return IntPair.of(parcel.readInt(), parcel.readInt());
            case 15:
                ModeSavedState modeState = new ModeSavedState(parcel);
                modeState.mode = parcel.readInt();
                return modeState;
            case 16:
                return new FloatValue(parcel.readFloat());
            case 17:
                IntArrayState arrayState = new IntArrayState();
                arrayState.start = parcel.readInt();
                arrayState.count = parcel.readInt();
                arrayState.enabled = parcel.readInt() == 1;
                int arrayLength = parcel.readInt();
                // The array is allocated and filled only for a positive length. For zero or a
                // negative length, values is left untouched and nothing more is read.
                if (arrayLength > 0) {
                    arrayState.values = new int[arrayLength];
                    parcel.readIntArray(arrayState.values);
                }
                return arrayState;
            case 18:
                TextPairSavedState textPairState = new TextPairSavedState(parcel);
                // Primary text is read before secondary text, and the writer must keep the same
                // order.
                textPairState.primaryText = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel);
                textPairState.secondaryText = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel);
                return textPairState;
            case 19:
                return new ViewSavedState(parcel);
            case 20:
                // Four strings and then four ints are read in exactly the order the WidgetConfig
                // constructor takes them.
                String readString3 = parcel.readString();
                String readString4 = parcel.readString();
                String readString5 = parcel.readString();
                String readString6 = parcel.readString();
                int readInt2 = parcel.readInt();
                int readInt3 = parcel.readInt();
                int readInt4 = parcel.readInt();
                int readInt5 = parcel.readInt();
                return new WidgetConfig(readString3, readString4, readString5, readString6, readInt2, readInt3, readInt4, readInt5);
            case 21:
                // readHeaderEnd gives the position where this object's fields stop. The loop reads
                // one header int per field and dispatches on its low 16 bits, which the char cast
                // extracts. Only field 1 is kept as text, and every other header is handed to
                // skipField so the cursor moves past that field. If field 1 never appears, text
                // stays null.
                int objectEnd = SearchSettings.readHeaderEnd(parcel);
                String text = null;
                while (parcel.dataPosition() < objectEnd) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        SearchSettings.skipField(parcel, header);
                    } else {
                        text = SearchSettings.readString(parcel, header);
                    }
                }
                // ensureAtEnd is called with the end position only after the loop has consumed
                // every field.
                SearchSettings.ensureAtEnd(parcel, objectEnd);
                return new dramerex.dg0(text);
            case 22:
                // This is the same headed-field walk. Fields may arrive in any order, a repeated
                // id overwrites the earlier value and unknown ids are skipped. Fields that never
                // appear keep the defaults set here: null for objects and 0 for version and
                // expiration.
                int signInEnd = SearchSettings.readHeaderEnd(parcel);
                String id = null;
                String idToken = null;
                String email = null;
                String displayName = null;
                Uri photoUrl = null;
                String serverAuthCode = null;
                String obfuscatedId = null;
                ArrayList grantedScopes = null;
                String givenName = null;
                String familyName = null;
                int signInVersion = 0;
                long expiration = 0;
                while (parcel.dataPosition() < signInEnd) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            signInVersion = SearchSettings.readInt(parcel, header);
                            break;
                        case 2:
                            id = SearchSettings.readString(parcel, header);
                            break;
                        case 3:
                            idToken = SearchSettings.readString(parcel, header);
                            break;
                        case 4:
                            email = SearchSettings.readString(parcel, header);
                            break;
                        case 5:
                            displayName = SearchSettings.readString(parcel, header);
                            break;
                        case 6:
                            photoUrl = (Uri) SearchSettings.readParcelable(parcel, header, Uri.CREATOR);
                            break;
                        case 7:
                            serverAuthCode = SearchSettings.readString(parcel, header);
                            break;
                        case '\b':
                            // The expiration is a raw long, so the header is checked against size
                            // 8 before readLong consumes the eight bytes.
                            SearchSettings.checkSize(parcel, header, 8);
                            expiration = parcel.readLong();
                            break;
                        case '\t':
                            obfuscatedId = SearchSettings.readString(parcel, header);
                            break;
                        case '\n':
                            // The scope list is size-prefixed. A size of zero gives null.
                            // Otherwise the list is read and the cursor is set to the start
                            // position plus the size, so the next header is read from the right
                            // place whatever createTypedArrayList consumed. For example, start 100
                            // and size 24 leave the cursor at 124.
                            int listSize = SearchSettings.readSize(parcel, header);
                            int listPosition = parcel.dataPosition();
                            if (listSize == 0) {
                                grantedScopes = null;
                                break;
                            }
                            grantedScopes = parcel.createTypedArrayList(Scope.CREATOR);
                            parcel.setDataPosition(listPosition + listSize);
                            break;
                        case 11:
                            givenName = SearchSettings.readString(parcel, header);
                            break;
                        case '\f':
                            familyName = SearchSettings.readString(parcel, header);
                            break;
                        default:
                            SearchSettings.skipField(parcel, header);
                            break;
                    }
                }
                SearchSettings.ensureAtEnd(parcel, signInEnd);
                return new GoogleSignInAccount(signInVersion, id, idToken, email, displayName, photoUrl, serverAuthCode, expiration, obfuscatedId, grantedScopes, givenName, familyName);
            case 23:
                // Field 1 is the version, field 2 a size-prefixed binder handled like the scope
                // list above, field 3 a ConnectionStatus, and fields 4 and 5 booleans. Any other
                // id reaches skipField in the chain below, and the final else handles only id 5.
                int responseEnd = SearchSettings.readHeaderEnd(parcel);
                int responseVersion = 0;
                IBinder responseBinder = null;
                ConnectionStatus connectionStatus = null;
                boolean responseEnabled = false;
                boolean responseExtra = false;
                while (parcel.dataPosition() < responseEnd) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        responseVersion = SearchSettings.readInt(parcel, header);
                    } else if (field == 2) {
                        int size = SearchSettings.readSize(parcel, header);
                        int dataPosition = parcel.dataPosition();
                        if (size != 0) {
                            responseBinder = parcel.readStrongBinder();
                            parcel.setDataPosition(dataPosition + size);
                        } else {
                            responseBinder = null;
                        }
                    } else if (field == 3) {
                        connectionStatus = (ConnectionStatus) SearchSettings.readParcelable(parcel, header, ConnectionStatus.CREATOR);
                    } else if (field == 4) {
                        responseEnabled = SearchSettings.readBoolean(parcel, header);
                    } else if (field != 5) {
                        SearchSettings.skipField(parcel, header);
                    } else {
                        responseExtra = SearchSettings.readBoolean(parcel, header);
                    }
                }
                SearchSettings.ensureAtEnd(parcel, responseEnd);
                return new AccountResponse(responseVersion, responseBinder, connectionStatus, responseEnabled, responseExtra);
            case 24:
                int featureEnd = SearchSettings.readHeaderEnd(parcel);
                boolean featureFlag = false;
                int legacyVersion = 0;
                // An absent field 3 leaves featureVersion at -1, while an absent field 2 leaves
                // legacyVersion at 0.
                long featureVersion = -1;
                String featureName = null;
                while (parcel.dataPosition() < featureEnd) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        featureName = SearchSettings.readString(parcel, header);
                    } else if (field == 2) {
                        legacyVersion = SearchSettings.readInt(parcel, header);
                    } else if (field == 3) {
                        SearchSettings.checkSize(parcel, header, 8);
                        featureVersion = parcel.readLong();
                    } else if (field != 4) {
                        SearchSettings.skipField(parcel, header);
                    } else {
                        featureFlag = SearchSettings.readBoolean(parcel, header);
                    }
                }
                SearchSettings.ensureAtEnd(parcel, featureEnd);
                return new FeatureInfo(featureVersion, legacyVersion, featureName, featureFlag);
            case 25:
                // Keeps id 1 as the version and id 2 as the name and skips every other id; absent
                // fields stay 0 and null.
                int scopeEnd = SearchSettings.readHeaderEnd(parcel);
                int scopeVersion = 0;
                String scopeName = null;
                while (parcel.dataPosition() < scopeEnd) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        scopeVersion = SearchSettings.readInt(parcel, header);
                    } else if (field != 2) {
                        SearchSettings.skipField(parcel, header);
                    } else {
                        scopeName = SearchSettings.readString(parcel, header);
                    }
                }
                SearchSettings.ensureAtEnd(parcel, scopeEnd);
                return new Scope(scopeVersion, scopeName);
            default:
                // Reads the layout that writeToParcel produces. scopes and both feature arrays
                // start as the shared empty arrays, bundle as a new empty Bundle, and the rest as
                // null, 0 or false. Id 9 has no case, so it is skipped like any unknown id.
                int requestEnd = SearchSettings.readHeaderEnd(parcel);
                Scope[] scopes = ServiceRequest.EMPTY_SCOPES;
                FeatureInfo[] apiFeatures = ServiceRequest.EMPTY_FEATURES;
                Bundle bundle = new Bundle();
                Account account = null;
                int serviceId = 0;
                int clientVersion = 0;
                String packageName = null;
                IBinder requestBinder = null;
                String attributionTag = null;
                int version = 0;
                int timeout = 0;
                FeatureInfo[] features = apiFeatures;
                boolean connectionInfoRequested = false;
                boolean attributionEnabled = false;
                while (parcel.dataPosition() < requestEnd) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            version = SearchSettings.readInt(parcel, header);
                            break;
                        case 2:
                            serviceId = SearchSettings.readInt(parcel, header);
                            break;
                        case 3:
                            clientVersion = SearchSettings.readInt(parcel, header);
                            break;
                        case 4:
                            packageName = SearchSettings.readString(parcel, header);
                            break;
                        case 5:
                            int binderSize = SearchSettings.readSize(parcel, header);
                            int binderPosition = parcel.dataPosition();
                            // A size of zero gives a null binder. Otherwise, after
                            // readStrongBinder the cursor is moved to the start position plus the
                            // size.
                            if (binderSize != 0) {
                                requestBinder = parcel.readStrongBinder();
                                parcel.setDataPosition(binderPosition + binderSize);
                                break;
                            } else {
                                requestBinder = null;
                                break;
                            }
                        case 6:
                            scopes = (Scope[]) SearchSettings.readTypedArray(parcel, header, Scope.CREATOR);
                            break;
                        case 7:
                            int bundleSize = SearchSettings.readSize(parcel, header);
                            int bundlePosition = parcel.dataPosition();
                            // A size of zero stores null here. An explicitly empty field 7
                            // therefore yields null, while a missing field 7 yields the empty
                            // Bundle created above.
                            if (bundleSize != 0) {
                                bundle = parcel.readBundle();
                                parcel.setDataPosition(bundlePosition + bundleSize);
                                break;
                            } else {
                                bundle = null;
                                break;
                            }
                        case 8:
                            account = (Account) SearchSettings.readParcelable(parcel, header, Account.CREATOR);
                            break;
                        case 10:
                            features = (FeatureInfo[]) SearchSettings.readTypedArray(parcel, header, FeatureInfo.CREATOR);
                            break;
                        case 11:
                            apiFeatures = (FeatureInfo[]) SearchSettings.readTypedArray(parcel, header, FeatureInfo.CREATOR);
                            break;
                        case 12:
                            connectionInfoRequested = SearchSettings.readBoolean(parcel, header);
                            break;
                        case 13:
                            timeout = SearchSettings.readInt(parcel, header);
                            break;
                        case 14:
                            attributionEnabled = SearchSettings.readBoolean(parcel, header);
                            break;
                        case 15:
                            attributionTag = SearchSettings.readString(parcel, header);
                            break;
                        default:
                            SearchSettings.skipField(parcel, header);
                            break;
                    }
                }
                SearchSettings.ensureAtEnd(parcel, requestEnd);
                return new ServiceRequest(version, serviceId, clientVersion, packageName, requestBinder, scopes, bundle, account, features, apiFeatures, connectionInfoRequested, timeout, attributionEnabled, attributionTag);
        }
    }

    /**
     * Despite its name, the int argument is the array length. Each branch allocates an array of
     * the element class that the same type builds in createFromParcel, so a type-14 creator
     * returns new IntPair[n].
     */
    @Override
    public final Object[] newArray(int type) {
        switch (this.type) {
            case 0:
                return new androidx.fragment.app.b[type];
            case 1:
                return new RangeSavedState[type];
            case 2:
                return new BundleSavedState[type];
            case 3:
                return new LongValue[type];
            case 4:
                return new TextSavedState[type];
            case 5:
                return new IndexSavedState[type];
            case 6:
                return new SelectionState[type];
            case 7:
                return null;
            case 8:
                return new IconShadowOption[type];
            case 9:
                return new IconStrokeOption[type];
            case 10:
                return new PagerSavedState[type];
            case 11:
                return new LauncherResetConfig[type];
            case 12:
                return new IntegerSavedState[type];
            case 13:
                return new FlagSavedState[type];
            case 14:
                return new IntPair[type];
            case 15:
                return new ModeSavedState[type];
            case 16:
                return new FloatValue[type];
            case 17:
                return new IntArrayState[type];
            case 18:
                return new TextPairSavedState[type];
            case 19:
                return new ViewSavedState[type];
            case 20:
                return new WidgetConfig[type];
            case 21:
                return new dramerex.dg0[type];
            case 22:
                return new GoogleSignInAccount[type];
            case 23:
                return new AccountResponse[type];
            case 24:
                return new FeatureInfo[type];
            case 25:
                return new Scope[type];
            default:
                return new ServiceRequest[type];
        }
    }
}
