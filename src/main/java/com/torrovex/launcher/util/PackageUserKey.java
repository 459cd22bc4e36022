/*
 * Pairs a package name with a user so one map entry can stand for that package under that user.
 * Both equals and hashCode read the same two public fields, so a key must not be changed while it
 * sits in a hash map, or lookups will miss it.
 */
package com.torrovex.launcher.util;

import android.os.Process;
import android.os.UserHandle;

import java.util.Arrays;

/** An app's package for one user, as a map key (the widgets of a package, its shortcuts). */
public class PackageUserKey {

    public String mPackageName;
    public UserHandle mUser;

    public PackageUserKey(String packageName) {
        // The one-argument form means the calling process's own user.
        this(packageName, Process.myUserHandle());
    }

    public PackageUserKey(String packageName, UserHandle user) {
        mPackageName = packageName;
        mUser = user;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[] {mPackageName, mUser});
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof PackageUserKey)) {
            return false;
        }
        PackageUserKey other = (PackageUserKey) o;
        // Two keys match when both fields match, nulls included, which keeps this test consistent
        // with hashCode.
        return java.util.Objects.equals(mPackageName, other.mPackageName) && java.util.Objects.equals(mUser, other.mUser);
    }
}
