/*
 * Holds the outcome of an account cancellation: an int code, a message and a list of Result items,
 * each pairing a code with a reason. Only Result implements Parcelable, so the items can be placed
 * in an Intent or a Bundle on their own, while the outer envelope cannot.
 */
package com.fenrazo.weibo.bean;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

/**
 * Response envelope of the account cancellation; on failure the reasons.
 */
public class CancellationBean {

    private int code;
    private String message;
    private List<Result> result;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<Result> getResult() {
        return result;
    }

    public static class Result implements Parcelable {

        /**
         * This code is a String, separate from the envelope's int code.
         */
        private String code;
        private String reason;

        public String getCode() {
            return code;
        }

        public String getReason() {
            return reason;
        }

        public Result() {
        }

        /**
         * Fields are read back in the order writeToParcel wrote them, code and then reason, and
         * changing one side without the other swaps the values.
         */
        protected Result(Parcel in) {
            code = in.readString();
            reason = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(code);
            dest.writeString(reason);
        }

        @Override
        public int describeContents() {
            // Returns 0 because the object holds no file descriptors.
            return 0;
        }

        /**
         * Android looks up this static CREATOR field by that exact name to rebuild Result objects
         * and arrays of them.
         */
        public static final Creator<Result> CREATOR = new Creator<Result>() {
            @Override
            public Result createFromParcel(Parcel in) {
                return new Result(in);
            }

            @Override
            public Result[] newArray(int size) {
                return new Result[size];
            }
        };
    }
}
