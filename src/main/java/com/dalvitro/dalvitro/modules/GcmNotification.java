/*
 * Parcelable carrier of a push message's four strings. The Parcel constructor reads them in the
 * order writeToParcel writes them: message, relatedType, relatedID, relatedLink. CREATOR calls
 * that constructor, so adding or reordering a field means changing both places together.
 */
package com.dalvitro.dalvitro.modules;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A push message as it travels in the "FcmMessage" extra: its text and the target it opens
 * (relatedType picks the screen, relatedID or relatedLink names what to show).
 */
public class GcmNotification implements Parcelable {
    public String message;
    public String relatedType;
    public String relatedID;
    public String relatedLink;

    public GcmNotification(String message, String relatedType, String relatedID, String relatedLink) {
        this.message = message;
        this.relatedType = relatedType;
        this.relatedID = relatedID;
        this.relatedLink = relatedLink;
    }

    /**
     * The read order must match writeToParcel exactly, or the values land in the wrong fields.
     */
    protected GcmNotification(Parcel in) {
        message = in.readString();
        relatedType = in.readString();
        relatedID = in.readString();
        relatedLink = in.readString();
    }

    /**
     * flags is not consulted, since all four values are plain strings.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(message);
        dest.writeString(relatedType);
        dest.writeString(relatedID);
        dest.writeString(relatedLink);
    }

    @Override
    public int describeContents() {
        // 0 because none of the fields holds a file descriptor.
        return 0;
    }

    /**
     * Android uses this to rebuild the object and to size arrays when unparcelling.
     */
    public static final Creator<GcmNotification> CREATOR = new Creator<GcmNotification>() {
        @Override
        public GcmNotification createFromParcel(Parcel in) {
            return new GcmNotification(in);
        }

        @Override
        public GcmNotification[] newArray(int size) {
            return new GcmNotification[size];
        }
    };
}
