// Stand-in for the UCS IM SDK (ConversationInfo): who a conversation is with and its kind; passed
// to screens through Intents.
package com.ucsrtcim.data.db;

import android.os.Parcel;
import android.os.Parcelable;

import com.ucsrtcim.data.CategoryId;

public class ConversationInfo implements Parcelable {
    private String targetId;
    private CategoryId categoryId = CategoryId.PERSONAL;
    private String conversationTitle;

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setCategoryId(CategoryId categoryId) {
        this.categoryId = categoryId;
    }

    /** By ordinal of CategoryId. */
    public void setCategoryId(int categoryId) {
        this.categoryId = CategoryId.values()[categoryId];
    }

    public CategoryId getCategoryId() {
        return categoryId;
    }

    public void setConversationTitle(String conversationTitle) {
        this.conversationTitle = conversationTitle;
    }

    public String getConversationTitle() {
        return conversationTitle;
    }

    public ConversationInfo() {
    }

    protected ConversationInfo(Parcel in) {
        targetId = in.readString();
        categoryId = CategoryId.values()[in.readInt()];
        conversationTitle = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(targetId);
        dest.writeInt(categoryId.ordinal());
        dest.writeString(conversationTitle);
    }

    public static final Creator<ConversationInfo> CREATOR = new Creator<ConversationInfo>() {
        @Override
        public ConversationInfo createFromParcel(Parcel in) {
            return new ConversationInfo(in);
        }

        @Override
        public ConversationInfo[] newArray(int size) {
            return new ConversationInfo[size];
        }
    };
}
